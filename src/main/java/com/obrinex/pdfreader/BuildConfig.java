package com.obrinex.pdfreader;

/**
 * The build's constants, as the Android build would generate them for a release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obrinex.pdfreader";
  public static final String BUILD_TYPE = "release";
}
