// Stand-in for MRN's JSCallExceptionHandler (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import com.facebook.react.bridge.ReadableArray;

/**
 * Told about each JS exception of a page, with its title and stack.
 */
public interface JSCallExceptionHandler {
    void handleException(String title, ReadableArray stacks);
}
