// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original): the router chain.
package com.meituan.msc.modules.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks its routers in the order they were added; the first that takes an intent (or activity
 * event) ends the walk.
 */
public class j extends IntentInstrumentationBase {
    /** The MSC and MMP schemes the chain was built with. */
    public static volatile Uri mscSchema;
    public static volatile Uri mmpSchema;

    public final List<IntentInstrumentationBase> routers = new CopyOnWriteArrayList<>();

    public j(Context context) {
        super(context);
    }

    public static void a(Uri msc) {
        mscSchema = msc;
    }

    public static void b(Uri mmp) {
        mmpSchema = mmp;
    }

    public void a(IntentInstrumentationBase router) {
        if (router != null) {
            routers.add(router);
        }
    }

    @Override
    public boolean processIntent(Context context, Intent intent, boolean isStartActivity) {
        for (IntentInstrumentationBase router : routers) {
            if (router.processIntent(context, intent, isStartActivity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean bindActivity(Activity activity) {
        for (IntentInstrumentationBase router : routers) {
            if (router.bindActivity(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onActivityPostCreate(Activity activity, Bundle savedInstanceState) {
        for (IntentInstrumentationBase router : routers) {
            if (router.onActivityPostCreate(activity, savedInstanceState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * What the chain is built from: a the context; b fusion containers on; c MMP routing on (needs
     * f); d KNB routing on (needs h); e the MMP router's flag; f/g/h the MMP, MSC and KNB schemes;
     * i extra interceptors added after the built-in routers.
     */
    public static class a {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final Context a;
        public boolean b;
        public boolean c;
        public boolean d;
        public boolean e;
        public Uri f;
        public Uri g;
        public Uri h;
        public List<IntentInstrumentationBase> i = new ArrayList<>();

        public a(Context context) {
            this.a = context;
        }
    }
}
