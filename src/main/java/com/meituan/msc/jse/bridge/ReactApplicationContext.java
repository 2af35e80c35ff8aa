package com.meituan.msc.jse.bridge;

import android.content.Context;

/**
 * The {@link ReactContext} of a whole page runtime, built on the application context.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
