/*
 * Connects the push scene interface to PushManager2. prepare registers two data filters,
 * handlePush forwards raw JSON for dispatch, and release clears the registered filters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushCommonFilter;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushFlutterFilter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushManager2;
import com.sankuai.wme.push.adaptor.PushSceneAdapter;

public class PushWaiIMaiSecenAdaptor implements PushSceneAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1606261051082255868L);
    }

    @Override
    public final void prepare() {
        // The filters are added only when AppEnv.isSamePackage() is true; otherwise pushes are
        // dispatched with whatever filters are already registered.
        if (AppEnv.isSamePackage()) {
            // Each call to prepare calls addPushDataFilter again with new filter instances.
            PushManager2.getInstance().addPushDataFilter(new PushCommonFilter());
            PushManager2.getInstance().addPushDataFilter(new PushFlutterFilter());
        }
    }

    @Override
    public final void release() {
        PushManager2.getInstance().clearPushDataFilter();
    }

    @Override
    public final void handlePush(String json) {
        PushManager2.getInstance().dispatchPush(json);
    }
}
