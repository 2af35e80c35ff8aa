/*
 * Carries the status code and message of a failed HTTP response through an Rx error stream;
 * RecognizeTask2 uses httpCode as its failure code. It calls super() with no message, so
 * getMessage returns null, and the text is held only in reason.
 */
package com.meituan.android.edfu.cardscanner.rx;

import com.meituan.android.paladin.Paladin;

public class ServerException extends Throwable {
    static {
        Paladin.record(5951978069082712838L);
    }
    public int httpCode;
    public String reason;
    public ServerException(int httpCode, String reason) {
        super();
        this.httpCode = httpCode;
        this.reason = reason;
    }
    public int getHttpCode() {
        return httpCode;
    }
    public String getReason() {
        return reason;
    }
    /**
     * Mutable holder for the same two values; ResponseTransformer assigns its public fields
     * directly.
     */
    public static final class ServerExceptionBuilder {
        public int httpCode;
        public String reason;
        private ServerExceptionBuilder setHttpCode(int httpCode) {
            this.httpCode = httpCode;
            return this;
        }
        private ServerExceptionBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }
        private ServerException build() {
            return new ServerException(this.httpCode, this.reason);
        }
    }
}
