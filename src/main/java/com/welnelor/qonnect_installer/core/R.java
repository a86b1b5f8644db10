package com.welnelor.qonnect_installer.core;

public final class R {
  private R() {
  }
}
