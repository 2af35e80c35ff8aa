package com.meituan.android.common.weaver.interfaces;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * An event passed to IWeaver.weave; it has a type and creation time and converts to and from JSON.
 */
public interface WeaverEvent {

    String getType();

    long createMs();

    JSONObject toJson();

    void fromJson(@NonNull String type, @NonNull JSONObject jsonEvent, long createMs);
}
