/*
 * Mutable request record that carries routing input to `MCPageRouter`, plus a fluent Builder that
 * collects it. `Builder.start` copies the collected values and the calling Activity into a fresh
 * request and dispatches it through the shared router. While parsing, the router writes back
 * `toType`, `path`, `uri` and `toMiniAppId`, so the fields are public and are changed after
 * construction.
 */
package com.meituan.doraemon.api.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.doraemon.api.log.MCLog;

public class RouterPageRequest {
    /**
     * Request code used when `withRequestCode` is never called.
     */
    public static int DEF_REQUEST_CODE = -1;
    public RouterPageType toType;
    public String path;
    public String fromMiniAppId;
    public String toMiniAppId;
    public int requestCode;
    public IRouterCallback callback;
    public Bundle bundle;
    /**
     * When set before dispatch, the router uses it unchanged and skips path parsing.
     */
    public Uri uri;
    public Activity ctx;

    @Override
    public String toString() {
        return "RouterPageRequest{" +
                "toType=" + toType +
                ", path='" + path + '\'' +
                ", fromMiniAppId='" + fromMiniAppId + '\'' +
                ", toMiniAppId='" + toMiniAppId + '\'' +
                ", requestCode=" + requestCode +
                ", callback=" + callback +
                ", bundle=" + bundle +
                ", uri=" + uri +
                ", ctx=" + ctx +
                '}';
    }

    public static class Builder {
        private RouterPageType toType;
        private String path;
        private String fromMiniAppId;
        private String toMiniAppId;
        private int requestCode = DEF_REQUEST_CODE;
        private IRouterCallback callback;
        private Bundle bundle;
        private Uri uri;

        /**
         * The path constructor leaves uri null and the Uri constructor leaves path null; if both
         * end up set, uri wins.
         */
        public Builder(String path) {
            this.path = path;
        }

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Kept only when a uri is preset; otherwise the router replaces it with the type deduced
         * from the path.
         */
        public Builder withType(RouterPageType type) {
            this.toType = type;
            return this;
        }

        public Builder withBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder from(String fromMiniAppId) {
            this.fromMiniAppId = fromMiniAppId;
            return this;
        }

        /**
         * A value set here stops the router from filling it from the "miniappid" query parameter.
         */
        public Builder to(String toMiniAppId) {
            this.toMiniAppId = toMiniAppId;
            return this;
        }

        public Builder withUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder withRequestCode(int code) {
            this.requestCode = code;
            return this;
        }

        public Builder withCallback(IRouterCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * A non-Activity context is logged and returns false without dispatching anything.
         */
        public boolean start(Context ctx) {
            if (ctx instanceof Activity) {
                return start((Activity) ctx);
            } else {
                MCLog.logan("RouterPageRequest", "start()入参context不为activity");
                return false;
            }
        }

        /**
         * Each call builds a new request from the current values, so one Builder can start several
         * pages; objects such as the bundle and callback are shared by reference.
         */
        public boolean start(Activity ctx) {
            RouterPageRequest requestInfo = new RouterPageRequest();
            requestInfo.callback = callback;
            requestInfo.bundle = bundle;
            requestInfo.fromMiniAppId = fromMiniAppId;
            requestInfo.toMiniAppId = toMiniAppId;
            requestInfo.path = path;
            requestInfo.toType = toType;
            requestInfo.uri = uri;
            requestInfo.requestCode = requestCode;
            requestInfo.ctx = ctx;
            return MCPageRouter.getInstance().start(requestInfo);
        }
    }
}
