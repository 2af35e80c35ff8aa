/*
 * Tags intents launched from an activity with a "launchRefer" extra naming that activity.
 * bindActivity keeps a weak reference that processIntent uses as the source when it gets a
 * non-activity context. onActivityPostCreate removes the extra from any non-container activity and
 * drops that reference.
 */
package com.meituan.msc.modules.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.NamedPage;
import com.meituan.msc.common.lib.IContainerActivity;
import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public final class LaunchReferInterceptor extends IntentInstrumentationBase {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LAUNCH_REFER_TAG = "MSCLaunchRefer";
    /**
     * Weak so the stored activity can still be collected; onActivityPostCreate clears it and sets
     * it to null.
     */
    public WeakReference<Activity> activityRef;

    static {
        Paladin.record(-2464731978880276656L);
    }

    public LaunchReferInterceptor(Context context) {
        super(context);
    }

    @Override
    public final boolean bindActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return true;
    }

    @Override
    public final boolean onActivityPostCreate(@NonNull Activity activity, Bundle savedInstanceState) {
        // Container activities keep their extra and the bound reference; any other activity loses
        // both.
        if (!IContainerActivity.class.isAssignableFrom(activity.getClass())) {
            activity.getIntent().removeExtra("launchRefer");
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
        }
        return true;
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, boolean shouldInterceptIntent) {
        if (shouldInterceptIntent) {
            try {
                Activity activity = null;
                // The calling context is preferred over the bound activity; with neither, the
                // intent is left untagged.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else if (activityRef != null) {
                    activity = activityRef.get();
                }
                if (activity == null) {
                    return false;
                }
                String launchRefer;
                // A NamedPage supplies its page name; any other activity gives its fully qualified
                // class name, such as "com.example.HomeActivity".
                if (NamedPage.class.isAssignableFrom(activity.getClass())) {
                    launchRefer = ((NamedPage) activity).getName();
                } else {
                    launchRefer = activity.getClass().getName();
                }
                intent.putExtra("launchRefer", launchRefer);
                ReporterLogger.info(LAUNCH_REFER_TAG, "processIntent launchRefer:", launchRefer);
            } catch (Exception e) {
                ReporterLogger.error(LAUNCH_REFER_TAG, "processIntent e: ", e.toString());
            }
        }
        // Returns false on every path, whether or not the extra was added or an exception was
        // logged.
        return false;
    }

}
