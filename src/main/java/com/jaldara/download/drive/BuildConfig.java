package com.jaldara.download.drive;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
