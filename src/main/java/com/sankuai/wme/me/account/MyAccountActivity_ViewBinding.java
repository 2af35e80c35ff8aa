/*
 * Connects an account screen's layout to its activity: the constructor looks up eight views in the
 * source view, writes them into the target's fields, and attaches debounced click listeners to
 * four of them that forward to the target's handlers (setCheckSwitch, onLoginHistoryClick,
 * bindOrRebind, modifyPassword). The four clickable views are also kept in this binder's own
 * fields so that unbind can later detach their listeners. The constructor runs first and unbind
 * may run only once, since a second call throws. Every method first offers the call to PatchProxy
 * and returns early when it reports a redirect.
 */
package com.sankuai.wme.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
    static {
        b.a("a144d9306f906119d3c110467cb1b8f6");
    }

    /**
     * Static redirect handle that each method reads and passes to PatchProxy.isSupport before
     * doing any of its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being filled in; unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    protected T target;
    /**
     * Clickable views are held here, apart from the target's fields, so unbind can still reach
     * them to clear their listeners; for the modify-password row this is the only reference,
     * because the target has no field for it.
     */
    private View checkSwitchView;
    private View loginHistoryContainerView;
    private View bindPhoneContainerView;
    private View modifyPasswordView;

    @UiThread
    public MyAccountActivity_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc8dc63f15fbe5018ac643a56c4bee8b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc8dc63f15fbe5018ac643a56c4bee8b");
            return;
        }
        // Stored before any lookup so unbind can find the target even though the lookups below may
        // throw midway.
        this.target = target;
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.txt_my_account_name, "field 'mAccountName'", TextView.class);
        target.mBindStatus = Utils.findRequiredViewAsType(source, R.id.txt_my_account_bind_status, "field 'mBindStatus'", TextView.class);
        target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.txt_my_account_bind_phone, "field 'mBindPhone'", TextView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // same view is needed twice: cast to MTSwitch for the target's field, and as a plain View
        // for the listener and for unbind.
        View checkSwitch = Utils.findRequiredView(source, R.id.switch_check_device_setting, "field 'mCheckSwitch' and method 'setCheckSwitch'");
        target.mCheckSwitch = Utils.castView(checkSwitch, R.id.switch_check_device_setting, "field 'mCheckSwitch'", MTSwitch.class);
        this.checkSwitchView = checkSwitch;
        // ButterKnife's DebouncingOnClickListener ignores taps fired in quick succession, so a
        // double tap reaches setCheckSwitch once; target is final so this anonymous listener can
        // call it.
        checkSwitch.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "986e4aaff7890512b0c4d4ebfaa1d08b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "986e4aaff7890512b0c4d4ebfaa1d08b");
                    return;
                }
                // The handler takes no argument, so the tapped view itself is not passed on.
                target.setCheckSwitch();
            }
        });
        target.mLoginHistoryDeviceName = Utils.findRequiredViewAsType(source, R.id.login_history_device_name, "field 'mLoginHistoryDeviceName'", TextView.class);
        target.mLoginHistoryTime = Utils.findRequiredViewAsType(source, R.id.login_history_time, "field 'mLoginHistoryTime'", TextView.class);
        // Same pattern as the switch: one lookup serves the LinearLayout field on the target and
        // the listener that calls onLoginHistoryClick.
        View loginHistoryContainer = Utils.findRequiredView(source, R.id.login_history_container, "field 'mLoginHistoryContainer' and method 'onLoginHistoryClick'");
        target.mLoginHistoryContainer = Utils.castView(loginHistoryContainer, R.id.login_history_container, "field 'mLoginHistoryContainer'", LinearLayout.class);
        this.loginHistoryContainerView = loginHistoryContainer;
        loginHistoryContainer.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "6cac5734d88a3ab5b5f5e145809f7b86", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "6cac5734d88a3ab5b5f5e145809f7b86");
                    return;
                }
                target.onLoginHistoryClick();
            }
        });
        // A tap anywhere on the bind-phone row calls bindOrRebind; the activity decides inside
        // that handler whether it is a first bind or a rebind.
        View accountBindPhoneContainer = Utils.findRequiredView(source, R.id.ll_my_account_bind_phone, "field 'mAccountBindPhoneContainer' and method 'bindOrRebind'");
        target.mAccountBindPhoneContainer = Utils.castView(accountBindPhoneContainer, R.id.ll_my_account_bind_phone, "field 'mAccountBindPhoneContainer'", LinearLayout.class);
        this.bindPhoneContainerView = accountBindPhoneContainer;
        accountBindPhoneContainer.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8da5a1bc86f276c510ae71d957eeec61", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "8da5a1bc86f276c510ae71d957eeec61");
                    return;
                }
                target.bindOrRebind();
            }
        });
        // Only a method binding: the row is not stored on the target, so modifyPasswordView is the
        // sole handle unbind has to detach this listener.
        View modifyPassword = Utils.findRequiredView(source, R.id.ll_my_account_modify_password, "method 'modifyPassword'");
        this.modifyPasswordView = modifyPassword;
        modifyPassword.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "2d911a86941a129a5fe3a9bab7998150", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "2d911a86941a129a5fe3a9bab7998150");
                    return;
                }
                target.modifyPassword();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1196a2b8b8f2aedb644adafbc9bfd7c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1196a2b8b8f2aedb644adafbc9bfd7c1");
            return;
        }
        // Read into a local first; a null here means unbind already ran, and control falls through
        // to the exception.
        T target = this.target;
        if (target != null) {
            target.mAccountName = null;
            target.mBindStatus = null;
            target.mBindPhone = null;
            target.mCheckSwitch = null;
            target.mLoginHistoryDeviceName = null;
            target.mLoginHistoryTime = null;
            target.mLoginHistoryContainer = null;
            target.mAccountBindPhoneContainer = null;
            this.checkSwitchView.setOnClickListener(null);
            this.checkSwitchView = null;
            this.loginHistoryContainerView.setOnClickListener(null);
            this.loginHistoryContainerView = null;
            this.bindPhoneContainerView.setOnClickListener(null);
            this.bindPhoneContainerView = null;
            this.modifyPasswordView.setOnClickListener(null);
            this.modifyPasswordView = null;
            // Cleared last, so the binder counts as spent only after every view and listener has
            // been released.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
