package com.welnelor.qonnect.signin;

public final class R {
  private R() {
  }
}
