package com.sankuai.waimai.router.components;

import android.util.Log;

import com.sankuai.waimai.router.core.d;

/**
 * The plain error listener for the router (core.d.a(listener)): writes each error to the log.
 * Subclasses report further and call this first.
 */
public class f implements d.a {

    @Override
    public void a(Throwable error) {
        Log.e("WMRouter", error == null ? "" : String.valueOf(error.getMessage()), error);
    }
}
