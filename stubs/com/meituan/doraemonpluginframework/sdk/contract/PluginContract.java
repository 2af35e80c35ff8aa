// Stand-in for the Doraemon plugin framework's PluginContract (com.meituan.doraemonpluginframework.sdk.contract, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.doraemonpluginframework.sdk.contract;

import org.json.JSONObject;

/**
 * Types container plugins and their hosts exchange around network requests.
 */
public final class PluginContract {

    private PluginContract() {
    }

    /** Where a plugin that takes over a request sends its answer. */
    public interface RequestCallback {
        void onSuccess(JSONObject result);

        void onFail(int error, String msg);
    }

    /** A failed request's error code and message, as a plugin may rewrite them. */
    public static class FailResult {
        public int code;
        public String message;

        public FailResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
