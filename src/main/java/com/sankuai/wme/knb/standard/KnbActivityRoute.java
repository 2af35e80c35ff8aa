/*
 * Binds the router superclass to the library's StandardKnbActivity by passing that activity class
 * to its constructor; there is no other behaviour.
 */
package com.sankuai.wme.knb.standard;

import com.meituan.android.knb.core.StandardKnbActivity;
import com.meituan.android.paladin.Paladin;

public final class KnbActivityRoute extends com.sankuai.waimai.router.activity.c {

    static {
        Paladin.record(1267909723470777570L);
    }

    public KnbActivityRoute() {
        super(StandardKnbActivity.class);
    }
}
