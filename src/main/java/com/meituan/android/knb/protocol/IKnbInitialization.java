/*
 * A one-step initialization hook that receives an Android Context.
 */
package com.meituan.android.knb.protocol;

import android.content.Context;

public interface IKnbInitialization {
    void init(Context context);
}
