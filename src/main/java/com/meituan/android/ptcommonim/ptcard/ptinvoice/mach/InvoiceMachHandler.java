package com.meituan.android.ptcommonim.ptcard.ptinvoice.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sankuai.waimai.mach.Mach;

import java.util.Map;

/**
 * Hears the events the invoice card's script sends out; each is written to the log.
 */
public class InvoiceMachHandler implements Mach.JsEventCallback {

    private static final String TAG = "InvoiceMachHandler";

    public final Context context;

    public InvoiceMachHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onJsEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        Log.i(TAG, "invoice card event " + eventType);
    }
}
