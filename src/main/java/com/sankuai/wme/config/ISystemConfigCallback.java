/*
 * Adapter contract through which modules receive the full server configuration JSON after the
 * known keys are applied.
 */
package com.sankuai.wme.config;

import android.support.annotation.NonNull;

import com.sankuai.wme.adapter.Adapter;

import org.json.JSONObject;

public interface ISystemConfigCallback extends Adapter {

    void onSystemConfigReceived(@NonNull JSONObject object);
}
