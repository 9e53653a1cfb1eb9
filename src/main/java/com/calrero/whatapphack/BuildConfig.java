package com.calrero.whatapphack;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
