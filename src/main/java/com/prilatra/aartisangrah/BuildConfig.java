package com.prilatra.aartisangrah;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.prilatra.aartisangrah";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "4.0";
}
