package com.zenvatix.wec.core;

public final class R {

    /**
     * Standard constructor
     */
    private R() {
    }
}
