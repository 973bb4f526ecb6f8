package com.rensadex.intelligence;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rensadex.intelligence";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 135;
  public static final String VERSION_NAME = "2.5.2";
  // Field from build type: release
  public static final String BASE_WEb_URL = "https://web.prod.app.example/api/intelligent-base-api/";
  // Field from build type: release
  public static final String BASE_IoT_URL = "";
  // Field from build type: release
  public static final String BASE_H5_URL_DOMAIN = "";
  // Field from build type: release
  public static final String BASE_H5_URL = "https://web.prod.app.example/intelligent-base-web/#/pages/";
  // Field from build type: release
  public static final String BASE_INSGESTION_URL = "https://ingestion.app.example/";
}
