package com.jq.jdzzdldgame.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jq.jdzzdldgame.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1024.512.66";
  public static final int VERSION_CODE = 258;
}
