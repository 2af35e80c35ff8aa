/*
 * Rewrites the data URI of activity intents so that matching pages open in one configured default
 * container page. Every launch override and both newActivity overrides pass the intent through
 * processIntent before handing it to the parent. processIntent calls mapIntentUri, which
 * normalizes the URI, asks mapStandardUri whether it qualifies, and copies the URI's query onto
 * the default URI; a rewritten intent then gets a marker extra. When the same intent later reaches
 * newActivity, the marker is removed and reported as a rewrite, so the class name is resolved
 * again from the changed intent.
 */
package com.meituan.android.mrn.router;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import com.facebook.common.logging.b;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.horn.StandardContainerConfig;
import com.meituan.android.mrn.container.ContainerRouteHelper;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.utils.ParamTolerance;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public final class MRNRouterInstrumentation extends MTInstrumentation {
    public static final String ROUTER_TAG = "MRNRouterInstrumentation";
    /**
     * Extra key set after a URI rewrite; while it is present, processIntent skips mapping, so a
     * rewritten intent is not mapped a second time.
     */
    public static final String INTENT_FLAG_EXTRA = "MRNIntentInstrumentation";

    /**
     * Used by newActivity(ClassLoader, ...), which receives no Context of its own, both for
     * processIntent and for activity resolution.
     */
    public Context context;
    /**
     * Created on first use in mapIntentUri when the login check is on, then reused.
     */
    public MRNLoginIntentProcessor loginInterceptor = null;

    static {
        Paladin.record(-958258860204289983L);
    }

    public MRNRouterInstrumentation(Context context) {
        this.context = context;
    }

    @Override
    public final ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode) {
        // Forwards to the seven-argument parent form with no options bundle, after the intent may
        // have been rewritten.
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, null);
    }

    @Override
    public final ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options) {
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public final ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target, Intent intent, int requestCode) {
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, null);
    }

    @Override
    public final ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
                                                  Intent intent, int requestCode, Bundle options) {
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }


    @Override
    public final ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
    }

    @Override
    public final ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                                  Intent intent, int requestCode, Bundle options) {
        processIntent(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public final Activity newActivity(Class<?> clazz, Context context, IBinder token,
                                      Application application, Intent intent, ActivityInfo info, CharSequence title,
                                      Activity parent, String id, Object lastNonConfigurationInstance)
            throws InstantiationException, IllegalAccessException {
        // The class is already chosen here, so processIntent runs only for its effect on the
        // intent and its result is ignored.
        processIntent(context, intent);
        return super.newActivity(clazz, context, token, application, intent, info, title,
                parent, id, lastNonConfigurationInstance);
    }

    @Override
    public final Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // A true result means the intent's target changed, either now or at start time, so the
        // requested className may no longer match it.
        if (processIntent(context, intent)) {
            if (intent.getComponent() != null) {
                className = intent.getComponent().getClassName();
            } else {
                // With no explicit component, the best default-category match is resolved; if
                // nothing resolves, the passed className stays.
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info != null && info.activityInfo != null) {
                    className = info.activityInfo.name;
                }
            }
        }
        return super.newActivity(cl, className, intent);
    }

    private boolean processIntent(Context who, Intent intent) {
        b.b(ROUTER_TAG, "processIntent");
        if (intent == null) {
            return false;
        }
        boolean isNeedModifyRouter = false;
        try {
            // The marker means the intent was already rewritten when it was started.
            if (intent.hasExtra(INTENT_FLAG_EXTRA)) {
                // Removing the marker keeps it out of the new activity's extras and lets a later
                // launch of the same intent be mapped afresh.
                intent.removeExtra(INTENT_FLAG_EXTRA);
                return true;
            }
            isNeedModifyRouter = mapIntentUri(who, intent);
            if (isNeedModifyRouter) {
                intent.putExtra(INTENT_FLAG_EXTRA, true);
            }
        } catch (Exception e) {
            // The intent is treated as not rewritten here, because isNeedModifyRouter is still
            // false if mapIntentUri threw.
            b.b(ROUTER_TAG, "failed to process Intent: " + e.getMessage());
        }
        return isNeedModifyRouter;
    }

    private boolean mapIntentUri(Context context, Intent intent) {
        Uri intentUri = intent.getData();
        // Opaque URIs such as mailto:x have no authority or path to map, so they pass through
        // unchanged.
        if (intentUri == null || !intentUri.isHierarchical()) {
            return false;
        }
        if (StandardContainerConfig.instance.isMRNStStandardContainerLoginCheckEnabled() && context instanceof Activity) {
            if (loginInterceptor == null) {
                loginInterceptor = new MRNLoginIntentProcessor();
            }
            // A true result means the login processor handled the intent itself, so no mapping
            // happens.
            if (loginInterceptor.processIntent((Activity) context, intent)) {
                return false;
            }
        }
        // Callers can opt out by setting this extra to false; when it is absent it defaults to
        // true.
        if (!intent.getBooleanExtra("route_standard_container", true)) {
            return false;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(intentUri.getScheme());
        builder.authority(intentUri.getAuthority());
        builder.path(intentUri.getPath());
        Uri normalizedUri = builder.build();
        Uri targetUri = mapStandardUri(
                intentUri, normalizedUri);
        if (targetUri != null) {
            Uri mappingTargetUri = MrnStandardConfig.getInstance().defaultUri.buildUpon()
                    .encodedQuery(targetUri.getEncodedQuery()).build();
            intent.setData(mappingTargetUri);
            // The source URI is kept in this extra because the data now points at the default URI.
            intent.putExtra("originalUri", intentUri.toString());
            b.b(ROUTER_TAG, "Uri Mapping, srcUri: " + intentUri.toString()
                    + ", targetUri: " + mappingTargetUri.toString());
            return true;
        }
        return false;
    }


    private Uri mapStandardUri(Uri srcUri, Uri standardUri) {
        // Only a non-null result leads to a rewrite, so a disabled container leaves every intent
        // as it is.
        if (!StandardContainerConfig.instance.isStandardContainerEnabled()) {
            return null;
        }
        // Matching uses the normalized URI, so pages that differ only in query parameters match
        // alike.
        boolean matchStandardUri = StandardContainerConfig.instance
                .shouldCornerCastUri(standardUri.toString());
        if (!matchStandardUri) {
            return null;
        }
        if (StandardContainerConfig.instance.isStandardContainerAllPagesOpen()) {
            // With all pages open, the original URI is used as is, query included.
            return srcUri;
        } else {
            // A null result from ParamTolerance.checkUrl rejects the page.
            Uri pureStUri = ParamTolerance.checkUrl(srcUri);
            if (pureStUri != null) {
                String tempRouteKey = ContainerRouteHelper.getRouteKey(pureStUri);
                String tempBundleName = ContainerRouteHelper.getBundleNameFromUri(pureStUri);
                MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(tempBundleName);
                // Two cases are accepted: a default standard page whose bundle is null or
                // standard, or a standard container page whose bundle is standard; any other
                // combination falls through to null.
                if (StandardContainerConfig.instance.isDefaultStandardPage(tempRouteKey) &&
                        ContainerRouteHelper.isNullOrStandardBundle(bundle)) {
                    return pureStUri;
                } else if (StandardContainerConfig.instance.isStandardContainerPage(tempRouteKey) &&
                        ContainerRouteHelper.isStandardBundle(bundle)) {
                    return pureStUri;
                }
            }
            return null;
        }
    }
}
