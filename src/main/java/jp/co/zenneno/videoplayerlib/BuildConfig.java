package jp.co.zenneno.videoplayerlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "jp.co.zenneno.videoplayerlib";
  public static final String BUILD_TYPE = "release";
  public static final String BC_SDK_VERSION = "6.16.1";
}
