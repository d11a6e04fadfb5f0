package com.zallenix.psychiatry;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
