/*
 * Forwards speech requests to the user ability held by the SmartGuideSDK singleton and keeps no
 * state of its own.
 */
package com.sankuai.wme.asg.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

public class SpeakAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9024357118528816305L);
    }

    public void speak(String content) {
        Object[] args = {content};
        ChangeQuickRedirect redirect = SpeakAction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8cf86758f1125614448654f884e306f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8cf86758f1125614448654f884e306f7");
            return;
        }
        // The content goes out with the fixed second argument "tuanmijia"; this method neither
        // checks nor alters content.
        SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().speak(content, "tuanmijia");
    }

    public void stop() {
        // stop calls the ability's stop directly, with no PatchProxy check before it.
        SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().stop();
    }
}
