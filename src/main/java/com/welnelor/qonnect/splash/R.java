package com.welnelor.qonnect.splash;

public final class R {
  private R() {
  }
}
