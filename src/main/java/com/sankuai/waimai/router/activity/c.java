package com.sankuai.waimai.router.activity;

import android.content.Intent;
import android.net.Uri;

import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;

/**
 * Handles a route by starting one activity, given as a class or by its class name. The intent
 * carries the request's uri as its data and each query parameter of the uri as a string extra;
 * components.h.a then adds the request's extras, flags and request code and starts it, and the
 * request ends with the code that gives (200 started, 404 no such activity).
 */
public class c extends h {
    private final String className;

    public c(Class<?> activityClass) {
        this(activityClass.getName());
    }

    public c(String className) {
        this.className = className;
    }

    @Override
    public boolean a(j request) {
        return true;
    }

    @Override
    public void a(j request, g callback) {
        Intent intent = new Intent();
        intent.setClassName(request.d_3, className);
        Uri uri = request.e;
        intent.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        callback.a(com.sankuai.waimai.router.components.h.a(request, intent));
    }
}
