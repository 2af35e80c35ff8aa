/*
 * Handles a successful order submission by sending an errandSubmitOrderSuccess event stamped with
 * SntpClock's current time in whole seconds, then telling QuickPublishEnv that an order was
 * submitted. The event is sent before that notification. Neither the receiving context nor the
 * intent is read.
 */
package com.meituan.banma.errand.quicklibrary.recivers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.android.time.SntpClock;
import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.utility.EventNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitOrderSuccessHandler extends BaseReceiver {
    /**
     * Action constant for this handler. Because exec reads no extras from the intent, the event
     * carries only the timestamp.
     */
    public static final String OPEN_ACTION = "paotuib:submit_order_success";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("af74cfaca98c19346c93644391d04e3f");
    }

    @Override
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "ab0e0c963ced81281947e9b3a3eb6ea7", 4611686018427387904L)) {
            // Uses the application context rather than the receiving one. The value of SntpClock.currentTimeMillis() is
            // divided by 1000, dropping the remainder, before the int cast, so 12345678 becomes
            // 12345.
            EventNotifier.sendEvent(AppContext.getContext(), "errandSubmitOrderSuccess", (int) (SntpClock.currentTimeMillis() / 1000), null);
            QuickPublishEnv.notifyOrderSubmitted();
        } else {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "ab0e0c963ced81281947e9b3a3eb6ea7");
        }
    }
}
