package com.welnelor.qonnect.advanced_tou;

public final class R {
  private R() {}
}
