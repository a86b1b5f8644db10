package com.welnelor.qonnect.main;

public final class R {
  private R() {}
}
