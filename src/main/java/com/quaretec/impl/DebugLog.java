/*
 * Both logging methods are private with empty bodies, so they record nothing.
 */
package com.quaretec.impl;

public final class DebugLog {
    private static void logInfo(String message) {
    }

    private static void logError(Throwable t) {
    }
}
