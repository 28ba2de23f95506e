package com.melrinex.various;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
