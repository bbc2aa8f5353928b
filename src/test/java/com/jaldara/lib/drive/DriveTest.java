/*
 * Runs the stub share server as a child process, takes its base URL from the first stdout line,
 * and checks page parsing and the verification-code flow over real HTTP.
 */
package com.jaldara.lib.drive;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.apache.http.impl.client.*;
import org.junit.*;

public class DriveTest {
	static Process pan;
	static BufferedReader out;
	static String base, page = "file_url=\"x.apk\" file_size=9";
	static CloseableHttpClient client = HttpClients.createDefault();

	@BeforeClass
	public static void startPan() throws IOException {
		Path dir = Files.createTempDirectory("pan");
		Files.write(dir.resolve("a.apk"), page.getBytes());
		// Port 0 picks a free port; a.apk holds the page text served at /f/a.apk.
		pan = new ProcessBuilder("java", "stubs/PanServer.java", "0", dir.toString()).start();
		out = new BufferedReader(new InputStreamReader(pan.getInputStream()));
		base = out.readLine();
	}

	@AfterClass
	public static void stopPan() {
		pan.destroy();
	}

	@Test
	public void thunderParsesPage() {
		assertEquals("x.apk", new ThunderDrive().getSecondUrl(client, base + "/f/a.apk", base));
		assertNull(new ThunderDrive().parseSecondUrl("\" file_size=9 file_url=\""));
		new ThunderDrive().setConfig("thunder_start", "file_url=\"x.");
		assertEquals("apk", new ThunderDrive().parseSecondUrl(page));
		// Reset because the setting is shared and would leak into other tests.
		new ThunderDrive().setConfig("thunder_start", null);
	}

	@Test
	public void baiduAsksVcodeAfterDlink() throws IOException {
		Drive drive = DriveManager.getInstance().createInstance(-2, client);
		String share = base + "/s/a.apk", dlink = base + "/f/a.apk";
		assertEquals(dlink, drive.getDownloadUrl(share));
		// The first success made the server demand a code, so a bare request now fails.
		assertNull(drive.getDownloadUrl(share));
		assertTrue(drive.isShowVcode());
		assertEquals("wrong vcode", drive.verifyVcode("0"));
		assertTrue(drive.isShowVcode());
		// Reads the line the server printed after the first success; substring(6) drops the "vcode
		// " prefix.
		assertEquals(dlink, drive.verifyVcode(out.readLine().substring(6)));
		assertNull(drive.getDownloadUrl(base + "/s/b.apk"));
		assertFalse(drive.isShowVcode());
		assertNull(DriveManager.getInstance().createInstance(1, client));
	}
}
