/*
 * Factory contract, usable through the Adapter type it extends, that builds a BaseOrderController
 * for a given Context.
 */
package com.sankuai.wme.orderapi.controller;

import android.content.Context;

import com.sankuai.wme.adapter.Adapter;

public interface IOrderController extends Adapter {
    BaseOrderController createController(Context context);
}
