package com.altaren.trexhunt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
