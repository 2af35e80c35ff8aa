/*
 * Callback that receives a Context when the push token broadcast arrives.
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.content.Context;

public interface PushInitCallback {
    void onInit(Context context);
}
