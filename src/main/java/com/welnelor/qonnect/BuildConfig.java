package com.welnelor.qonnect;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welnelor.qonnect";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Prod";

  public static final int VERSION_CODE = 1749726265;

  public static final String VERSION_NAME = "3.4.2";
}
