package com.welnelor.qonnect.energy;

public final class R {
  private R() {}
}
