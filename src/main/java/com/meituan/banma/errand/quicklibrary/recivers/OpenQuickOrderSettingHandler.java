/*
 * Opens the quick-order settings screen when this receiver's exec runs, starting from the app's
 * current activity rather than from the context passed to exec. It passes showMt as false, so the
 * Meituan settings group on that screen stays hidden whatever the stored setting is.
 */
package com.meituan.banma.errand.quicklibrary.recivers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.activity.QuickPublishSettingsActivityV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OpenQuickOrderSettingHandler extends BaseReceiver {
    public static final String OPEN_ACTION = "paotuib:open_quick_order_setting_view";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("2639e24cf621aaadf3940ad82edc4454");
    }

    @Override
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "2ad475b2077e06608fc493694c007d70", 4611686018427387904L)) {
            Activity activity = AppContext.getCurrentActivity();
            // A null or finishing current activity makes the call a silent no-op: nothing is
            // launched and no error is reported.
            if (activity != null && !activity.isFinishing()) {
                QuickPublishSettingsActivityV2.start(activity, false);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "2ad475b2077e06608fc493694c007d70");
    }
}
