// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original): the group of URI routers.
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;

import com.meituan.msc.modules.container.IntentInstrumentationBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the scheme routers (MMP, KNB) as one link of the chain; asks them in order.
 */
public class n extends IntentInstrumentationBase {
    public final List<IntentInstrumentationBase> c = new CopyOnWriteArrayList<>();

    public n(Context context) {
        super(context);
    }

    public void a(IntentInstrumentationBase router) {
        if (router != null) {
            c.add(router);
        }
    }

    @Override
    public boolean processIntent(Context context, Intent intent, boolean isStartActivity) {
        for (IntentInstrumentationBase router : c) {
            if (router.processIntent(context, intent, isStartActivity)) {
                return true;
            }
        }
        return false;
    }
}
