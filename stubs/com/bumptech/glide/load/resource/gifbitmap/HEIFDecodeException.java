// Stand-in for the HEIF decode failure of the app's modified Glide (not the original); only the message constructor callers use.
package com.bumptech.glide.load.resource.gifbitmap;

/** Thrown when the native HEIF decoder reports a failure. */
public class HEIFDecodeException extends Exception {
    public HEIFDecodeException(String message) {
        super(message);
    }
}
