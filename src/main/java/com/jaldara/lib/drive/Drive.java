package com.jaldara.lib.drive;

/**
 * 网盘驱动接口
 * 
 */
public interface Drive {
	/**
	 * 判断是否需要输入验证码
	 */
	public boolean isShowVcode();

	/**
	 * 提交用户校验码<br/>
	 * ！注：成功会返回真实下载地址，失败会返回服务器返回的错误信息；<br/>
	 * 
	 * @param vcode
	 */
	public String verifyVcode(String vcode);

	/**
	 * 获取真实下载地址
	 * 
	 * @param baseurl
	 */
	public String getDownloadUrl(String baseurl);
}
