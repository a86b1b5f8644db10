package com.welnelor.qonnect.products;

public final class R {
  private R() {
  }
}
