package com.welnelor.data;

public final class R { private R() {} }
