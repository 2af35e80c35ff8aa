/*
 * Adapts the library's IKnbInitialization hook to this app: the context the library passes in goes
 * straight to KnbInitializer.init, which registers KnbHostInfo as the protocol.
 */
package com.sankuai.wme.knb.standard;

import android.content.Context;

import com.meituan.android.knb.protocol.IKnbInitialization;
import com.meituan.android.paladin.Paladin;

public class StandardKNBInitialization implements IKnbInitialization {

    static {
        Paladin.record(6629118806459506187L);
    }

    @Override
    public final void init(Context context) {
        KnbInitializer.init(context);
    }
}
