package com.selbelix.paymd.vnbpaysdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
