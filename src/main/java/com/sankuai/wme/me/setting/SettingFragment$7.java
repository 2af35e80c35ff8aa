/*
 * Click listener for a notice item built from a PoiShippingTimeData. When the data has a notice
 * URL and the fragment still has an activity, it sends a tracking event carrying the notice title
 * and then opens the URL through Router.
 */
package com.sankuai.wme.me.setting;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.me.restaurant.poistatus.request.PoiShippingTimeData;
import com.sankuai.wme.ocean.OceanTracker;

public final class SettingFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment this$0;
    public final PoiShippingTimeData val$data;

    public SettingFragment$7(SettingFragment settingFragment, PoiShippingTimeData poiShippingTimeData) {
        this.this$0 = settingFragment;
        this.val$data = poiShippingTimeData;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8876e6ba6282389ab04583cfcd6030db", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8876e6ba6282389ab04583cfcd6030db");
            return;
        }
        FragmentActivity activity = this.this$0.getActivity();
        // A null or empty noticeUrl, or a detached fragment, makes the click do nothing at all,
        // not even tracking. Events are therefore sent only for clicks that go on to navigation.
        if (!TextUtils.isEmpty(this.val$data.noticeUrl) && activity != null) {
            OceanTracker.create(this.this$0, "c_waimai_e_me", "b_waimai_e_me_notice_mc").setKeys(new String[]{"b_waimai_e_me_notice_title"}).setValues(new Object[]{this.val$data.noticeTitle}).build().send();
            Router.getInstance().build(this.val$data.noticeUrl).navigate(activity);
        }
    }
}
