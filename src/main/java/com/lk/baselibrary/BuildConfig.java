package com.lk.baselibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lk.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.1.2";
  // Fields from build type: release
  public static final String API_HOST = "https://api.service.example/";
  public static final String BASE_API_HOST = "https://api.service.example/getway/";
  public static final String MQTT_BORKER = "tcp://push.service.example:1883";
}
