package com.zalvarex.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalvarex.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cxt";
  public static final int API_VERSION = 113;
  public static final boolean IS_TEST = false;
}
