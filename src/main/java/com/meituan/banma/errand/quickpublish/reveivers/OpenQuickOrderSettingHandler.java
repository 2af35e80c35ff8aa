/*
 * Opens the quick-publish settings screen on top of whatever activity is currently in front when
 * exec is called with a context and intent. If PatchProxy reports a redirect for exec, the call is
 * dispatched there and the body is skipped. Otherwise the foreground activity comes from
 * AppContext and QuickPublishSettingsActivityV2 is started from it with the flag true.
 */
package com.meituan.banma.errand.quickpublish.reveivers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.activity.QuickPublishSettingsActivityV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OpenQuickOrderSettingHandler extends BaseReceiver {
    /**
     * Action string for opening the settings screen; nothing in this class compares it against the
     * incoming intent.
     */
    public static final String OPEN_ACTION = "paotuib:open_quick_order_setting_view";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("64622ab0dce6100d17f9b5941df29f2b");
    }

    @Override
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a0af04f2c24e18f03c05138087b08a28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a0af04f2c24e18f03c05138087b08a28");
            return;
        }
        Activity activity = AppContext.getCurrentActivity();
        // With no foreground activity, or one already finishing, there is nothing to start the
        // screen from, so the request is dropped silently without any message.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        QuickPublishSettingsActivityV2.start(activity, true);
    }
}
