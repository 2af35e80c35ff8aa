// Stand-in for the multi-process SDK's MPTransactionTooLargeException (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

/**
 * Thrown when data to be handed to another process is larger than the SDK can carry.
 */
public class MPTransactionTooLargeException extends RuntimeException {
    public MPTransactionTooLargeException(String message) {
        super(message);
    }
}
