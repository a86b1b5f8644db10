package com.welnelor.qonnect.location;

public final class R {
  private R() {}
}
