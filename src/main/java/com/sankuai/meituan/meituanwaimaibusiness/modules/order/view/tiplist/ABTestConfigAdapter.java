package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

/**
 * Takes back a tip whose state the tip list changed (TipListAdapter's ignore and scheme actions).
 * Written from its callers (not the original): the changed tip is published again through
 * TipListCallbacks, which replaces the held tip of its type and tells the listeners.
 */
public final class ABTestConfigAdapter {
    private static final ABTestConfigAdapter INSTANCE = new ABTestConfigAdapter();

    private ABTestConfigAdapter() {
    }

    public static ABTestConfigAdapter getInstance() {
        return INSTANCE;
    }

    public void updateTip(TipItem tipItem) {
        TipListCallbacks.getInstance().addTip(tipItem);
    }
}
