/*
 * Base for instrumentation hooks that pass an intent on to onMatchedIntent only when its data URI
 * matches the configured mscUri through UriMatcher2; subclasses decide the result.
 */
package com.meituan.msc.modules.container;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.msc.modules.router.UriMatcher2;

/**
 * 判断startActivity的intent是否满足指定校验规则，再决定是否进行拦截
 */
public abstract class IntentInterceptor extends IntentInstrumentationBase {
    public Uri mscUri;

    /**
     * mscUri must be assigned before processIntent runs.
     */
    public IntentInterceptor(Context context) {
        super(context);
    }

    private IntentInterceptor(Context context, Uri mscUri) {
        super(context);
        this.mscUri = mscUri;
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, boolean isStartActivity) {
        // A missing mscUri is a setup error, so every call throws instead of quietly not matching.
        if (mscUri == null) {
            throw new IllegalArgumentException("Please set mscUri when create MSCIntentInstrumentation");
        }
        Uri intentUri = intent.getData();
        // Intents with no data, or with an opaque URI such as a mailto: address, are never matched
        // and give false.
        if (intentUri != null && intentUri.isHierarchical()) {
            if (UriMatcher2.matches(intentUri, mscUri)) {
                return onMatchedIntent(context, intent, isStartActivity);
            }
        }
        return false;
    }

    public abstract boolean onMatchedIntent(Context context, Intent intent, boolean isStartActivity);
}
