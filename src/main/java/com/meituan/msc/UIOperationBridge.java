/*
 * Declares UI operations addressed by integer tag or native id: prop updates, layout size and
 * position, and commands by id or by name, along with the StatsProvider statistics. updateProps
 * and setLayoutPosition are confined to the UI thread.
 */
package com.meituan.msc;

import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.facebook.infer.annotation.ThreadConfined;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;

public interface UIOperationBridge extends StatsProvider {
    @UiThread
    @ThreadConfined("UI")
    void updateProps(int tagId, ReadableMap changedProps);

    void setLayoutSize(int tagId, int size);

    void dispatchCommand(int nativeId, int commandId, @Nullable ReadableArray commandArgs);

    void dispatchCommandByName(int nativeId, String commandName, @Nullable ReadableArray commandArgs);

    @UiThread
    @ThreadConfined("UI")
    void setLayoutPosition(int nativeId, int cssX, int cssY);

    <T> T getComponent();
}
