/*
 * Declares a single call that starts polling, given a homepage request id and an application
 * Context.
 */
package com.sankuai.wme.adapter.config;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;

public interface IConfigPolling extends AdapterModule {

    void startPolling(String homepageRequestId, Context appContext);
}
