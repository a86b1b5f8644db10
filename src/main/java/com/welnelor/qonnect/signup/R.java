package com.welnelor.qonnect.signup;

public final class R {
  private R() {
  }
}
