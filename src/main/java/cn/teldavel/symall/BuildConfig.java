package cn.teldavel.symall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.teldavel.symall";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20240528;
  public static final String VERSION_NAME = "3.6.9";
}
