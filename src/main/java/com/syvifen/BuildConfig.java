package com.syvifen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
