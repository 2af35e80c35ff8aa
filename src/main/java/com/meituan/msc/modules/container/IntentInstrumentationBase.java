package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

/**
 * Base of the MSC routers and interceptors: an instrumentation hook that is asked about each
 * intent about to be started and told when activities are bound and post-created. Every hook
 * returns false (not handled) unless a subclass overrides it.
 */
public abstract class IntentInstrumentationBase extends MTInstrumentation {
    /** Extra set on an intent once a router has processed it. */
    public static final String EXTRA_INTENT_PROCESSED = "msc_intent_processed";

    public final Context context;

    public IntentInstrumentationBase(Context context) {
        this.context = context;
    }

    /**
     * Called for an intent about to be started; true when this router took it over.
     */
    public boolean processIntent(Context context, Intent intent, boolean isStartActivity) {
        return false;
    }

    /** Each activity start asks processIntent first, so a router can rewrite the intent before it is started. */
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode, Bundle options) {
        processIntent(who, intent, true);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    public boolean bindActivity(Activity activity) {
        return false;
    }

    public boolean onActivityPostCreate(Activity activity, Bundle savedInstanceState) {
        return false;
    }

    public boolean isIntentProcessed(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_INTENT_PROCESSED, false);
    }
}
