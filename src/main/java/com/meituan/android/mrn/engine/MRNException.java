// Stand-in for MRN's MRNException (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

/**
 * Failure inside the MRN engine while a page is set up.
 */
public class MRNException extends RuntimeException {
    public MRNException(String message) {
        super(message);
    }

    public MRNException(String message, Throwable cause) {
        super(message, cause);
    }
}
