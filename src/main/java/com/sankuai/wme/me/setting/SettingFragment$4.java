/*
 * rx Subscriber that receives PoiInfo values and passes each one, along with the fragment captured
 * at construction, to SettingFragment.onPoiInfoLoaded. onCompleted and onError are empty, so only
 * onNext has any effect on the fragment.
 */
package com.sankuai.wme.me.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

import rx.Subscriber;

public final class SettingFragment$4 extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment this$0;

    public SettingFragment$4(SettingFragment settingFragment) {
        this.this$0 = settingFragment;
    }

    @Override
    public final void onNext(Object obj) {
        // The raw Subscriber type delivers Object, so the cast comes first. A value of another
        // type throws ClassCastException here, before the PatchProxy check.
        PoiInfo poiInfo = (PoiInfo) obj;
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "aadb2ca3d3757212adb656deff1dc8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "aadb2ca3d3757212adb656deff1dc8a6");
        } else {
            // The callee is static, so the fragment is passed explicitly as this$0.
            SettingFragment.onPoiInfoLoaded(this.this$0, poiInfo);
        }
    }

    private void handlePoiInfo(PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "aadb2ca3d3757212adb656deff1dc8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "aadb2ca3d3757212adb656deff1dc8a6");
            return;
        }
        SettingFragment.onPoiInfoLoaded(this.this$0, poiInfo);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
