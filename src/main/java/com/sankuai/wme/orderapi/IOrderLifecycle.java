/*
 * Adapter contract exposing a single no-argument onLifecycle hook.
 */
package com.sankuai.wme.orderapi;

import com.sankuai.wme.adapter.Adapter;

public interface IOrderLifecycle extends Adapter {

    void onLifecycle();
}
