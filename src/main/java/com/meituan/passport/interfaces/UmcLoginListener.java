/*
 * Declares the callbacks for a login attempt. onResult reports a code and message, and onLogin
 * delivers a bean holding the identifiers and access token.
 */
package com.meituan.passport.interfaces;

public interface UmcLoginListener {

    void onResult(int code, String message);

    void onLogin(UMCLoginResultBean umcLoginResultBean);

    final class UMCLoginResultBean {
        public String uniqueId;
        public String accessToken;
        public String sessionId;
        public String extraData;

        /**
         * Only uniqueId and accessToken are printed; sessionId and extraData are left out.
         */
        @Override
        public String toString() {
            return "UMCLoginResultBean{" +
                    "uniqueId='" + uniqueId + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    '}';
        }
    }
}
