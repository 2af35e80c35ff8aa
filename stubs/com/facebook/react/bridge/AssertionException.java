// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** Thrown by SoftAssertions when a condition does not hold. */
public class AssertionException extends RuntimeException {

    public AssertionException(String detailMessage) {
        super(detailMessage);
    }
}
