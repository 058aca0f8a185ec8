package com.nortevex.customer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final boolean AUTO_TEST = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.nortevex.customer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qq";
    public static final int VERSION_CODE = 400030000;
    public static final String VERSION_NAME = "4.3.0";
}
