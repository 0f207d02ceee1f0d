package com.gardator.phototext;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
