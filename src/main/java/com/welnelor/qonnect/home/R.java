package com.welnelor.qonnect.home;

public final class R {
  private R() {}
}
