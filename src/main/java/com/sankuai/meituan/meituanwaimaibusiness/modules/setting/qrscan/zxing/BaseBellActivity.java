/*
 * Base activity that listens for audition started and stopped broadcasts inside the app and passes
 * each one to setAuditionState, together with the mRadioBtnAudition button. onCreate fetches the
 * LocalBroadcastManager before registering, because registerReceiver uses it. onDestroy
 * unregisters the receiver, so it lives for the lifetime of the activity. setAuditionState does
 * nothing here, and the button field starts null; what the UI does is left to whatever assigns the
 * button and overrides the method.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;

import pnf.this_.object.does.not.Exist;

public class BaseBellActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in registerReceiver; stays null if onCreate's body never runs, which
     * unRegisterReceiver checks for.
     */
    private AuditionBroadcastReceiver auditionBroadcastReceiver;
    /**
     * LocalBroadcastManager delivers only broadcasts sent within this app's process, so broadcasts
     * from other apps never reach the receiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    public RadioButton mRadioBtnAudition;

    public BaseBellActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb88674bc518d599533b9c85b47ed073", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb88674bc518d599533b9c85b47ed073", new Class[0], Void.TYPE);
        } else {
            // Runs only when no patch claims the constructor.
            this.mRadioBtnAudition = null;
        }
    }

    /**
     * Declared as an inner class rather than a static nested one, so it can reach the enclosing
     * activity's button and setAuditionState.
     */
    public class AuditionBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AuditionBroadcastReceiver() {
            if (PatchProxy.isSupport(new Object[]{BaseBellActivity.this}, this, changeQuickRedirect, false, "5568be1f970e5ea13ede51d42f5d60e2", 4611686018427387904L, new Class[]{BaseBellActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseBellActivity.this}, this, changeQuickRedirect, false, "5568be1f970e5ea13ede51d42f5d60e2", new Class[]{BaseBellActivity.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "4755790c5a813711671cdfc2d2c4e6e6", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "4755790c5a813711671cdfc2d2c4e6e6", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // The filter lets only the two audition actions through; an action other than these
            // two would fall through both branches and do nothing.
            String action = intent.getAction();
            if (action.equals("android.media.AUDITION_STARTED")) {
                // Passes the button field as it is when the broadcast arrives, which is null if
                // nothing has assigned it.
                BaseBellActivity.this.setAuditionState(BaseBellActivity.this.mRadioBtnAudition, true);
            } else if (action.equals("android.media.AUDITION_STOPED")) {
                BaseBellActivity.this.setAuditionState(BaseBellActivity.this.mRadioBtnAudition, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "76b52521d460a17569e57a5ddb7743f9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "76b52521d460a17569e57a5ddb7743f9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this);
        registerReceiver();
    }

    /**
     * Empty hook that onReceive calls with true on start and false on stop; it is public and
     * non-final, so a subclass can override it.
     */
    public void setAuditionState(RadioButton radioButton, boolean z) {
    }

    private void registerReceiver() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9d804b6437c1c7b147a61ea1fbb60ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9d804b6437c1c7b147a61ea1fbb60ee", new Class[0], Void.TYPE);
            return;
        }
        this.auditionBroadcastReceiver = new AuditionBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.AUDITION_STARTED");
        intentFilter.addAction("android.media.AUDITION_STOPED");
        // Relies on localBroadcastManager, which onCreate sets just before calling this method;
        // calling it earlier would throw NullPointerException.
        this.localBroadcastManager.registerReceiver(this.auditionBroadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52c4d93ce6dff880e42885c9b5275a49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52c4d93ce6dff880e42885c9b5275a49", new Class[0], Void.TYPE);
        } else if (this.auditionBroadcastReceiver != null) {
            this.localBroadcastManager.unregisterReceiver(this.auditionBroadcastReceiver);
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c54f9575bf28f3c7b23c26b02cf6ef2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c54f9575bf28f3c7b23c26b02cf6ef2c", new Class[0], Void.TYPE);
            return;
        }
        // The superclass teardown runs first, then the receiver is removed, so no audition
        // broadcast is handled after onDestroy finishes.
        super.onDestroy();
        unRegisterReceiver();
    }
}
