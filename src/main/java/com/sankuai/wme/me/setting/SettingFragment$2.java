/*
 * Click listener that starts a complaint check for a captured IMConditionBd. It records a tracking
 * event for the activity, then requests checkComplaint from ComplainBDRequest over WMNetwork. The
 * reply goes to SettingFragment$2$1, which reads this listener's activity, bd and fragment fields.
 */
package com.sankuai.wme.me.setting;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.im.utils.ImTrackUtils;
import com.sankuai.wme.utils.RequestTagUtils;

public final class SettingFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment this$0;
    public final IMConditionBd val$bd;
    public final FragmentActivity val$activity;

    public SettingFragment$2(SettingFragment settingFragment, IMConditionBd iMConditionBd, FragmentActivity fragmentActivity) {
        this.this$0 = settingFragment;
        this.val$bd = iMConditionBd;
        this.val$activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d0eb4c41b3f05bd4ff3cff28be73f79b", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d0eb4c41b3f05bd4ff3cff28be73f79b");
        } else if (this.val$bd != null) {
            ImTrackUtils.track(this.val$activity);
            // The request is tagged with the activity's tag from RequestTagUtils. The callback is
            // given this listener so it can reach the captured values.
            WMNetwork.request(WMNetwork.getService(ComplainBDRequest.class).checkComplaint(), new SettingFragment$2$1(this), RequestTagUtils.getTag(this.val$activity));
        }
    }
}
