package com.draretix.android.chandrachud.housewarming;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.android.sample.housewarming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "0.1.0";
  /**
   * Base URL of the Pokemon API.
   */
  public static final String POKEAPI_API_URL = "http://pokeapi.co/api/v2/";
}
