// Stand-in for com.sankuai.meituan.scheme.SchemeRouter (the old scheme router SDK, not the original): routes hand on to the app's RouteBuilder/WmRouterHelper.
package com.sankuai.meituan.scheme;

import android.app.Activity;
import android.content.Context;

import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.common.AppEnv;

import java.io.Serializable;

public class SchemeRouter {

    private static final SchemeRouter INSTANCE = new SchemeRouter();

    public static SchemeRouter getInstance() {
        return INSTANCE;
    }

    /** A route to a page path, e.g. "/retail/edit/search". */
    public Route from(String path) {
        return new Route(path);
    }

    /** A route to a full url (scheme or web page). */
    public Route to(String url) {
        return new Route(url);
    }

    public Route withUrl(String url) {
        return new Route(url);
    }

    public static class Route {
        private final RouteBuilder builder;

        Route(String uri) {
            builder = new RouteBuilder(uri);
        }

        public Route withParam(String key, int value) {
            builder.putInt(key, value);
            return this;
        }

        public Route withParam(String key, long value) {
            builder.putLong(key, value);
            return this;
        }

        public Route withParam(String key, boolean value) {
            builder.putBoolean(key, value);
            return this;
        }

        public Route withParam(String key, String value) {
            builder.putString(key, value);
            return this;
        }

        public Route withParam(String key, Serializable value) {
            builder.putSerializable(key, value);
            return this;
        }

        public void startForResult(Activity activity, int requestCode) {
            builder.launchForResult(activity, requestCode);
        }

        public void start(Context context) {
            builder.launch(context);
        }

        /** Opens the route from the application context. */
        public void go() {
            builder.launch(AppEnv.getApplicationContext());
        }

        public void open() {
            go();
        }
    }
}
