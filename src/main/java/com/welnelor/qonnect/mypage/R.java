package com.welnelor.qonnect.mypage;

public final class R {
  private R() {
  }
}
