/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.manager.download.exception;

/** A bundle download failed; code tells why (e.g. 18004: the archive could not be unzipped), httpCode is the server's status when known. */
public class DownloadException extends Exception {

    private final int code;
    private final int httpCode;

    public DownloadException(int code) {
        this(code, 0);
    }

    public DownloadException(int code, int httpCode) {
        super("mach download error " + code + (httpCode != 0 ? " http " + httpCode : ""));
        this.code = code;
        this.httpCode = httpCode;
    }

    public int getErrorType() {
        return code;
    }

    public String getErrorDesc() {
        return getMessage();
    }

    public int getHttpCode() {
        return httpCode;
    }
}
