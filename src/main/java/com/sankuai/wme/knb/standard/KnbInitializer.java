/*
 * Starts the KNB library by handing initWithProtocol a new KnbHostInfo built around the given
 * context; each call creates a fresh host info object.
 */
package com.sankuai.wme.knb.standard;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

public final class KnbInitializer {

    static {
        Paladin.record(-886707441973206350L);
    }

    public static void init(Context context) {
        com.meituan.android.knb.core.init.KnbInitializer.initWithProtocol(new KnbHostInfo(context));
    }
}
