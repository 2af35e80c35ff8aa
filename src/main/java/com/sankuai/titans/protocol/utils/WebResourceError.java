// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.utils;

/** A load error of a web resource: its error code and description (as android.webkit.WebResourceError). */
public class WebResourceError {
    private final int errorCode;
    private final CharSequence description;

    public WebResourceError(int errorCode, CharSequence description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public CharSequence getDescription() {
        return description;
    }
}
