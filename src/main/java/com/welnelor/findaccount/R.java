package com.welnelor.findaccount;

public final class R {

    private R() {
        // Private constructor to prevent instantiation
    }
}
