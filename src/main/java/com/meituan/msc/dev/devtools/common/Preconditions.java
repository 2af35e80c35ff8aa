package com.meituan.msc.dev.devtools.common;

/** Argument checks for the devtools code. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns reference, throwing NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
