// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/** An operation named a view tag that is not known, or could not be carried out on it. */
public class IllegalViewOperationException extends RuntimeException {

    public IllegalViewOperationException(String msg) {
        super(msg);
    }
}
