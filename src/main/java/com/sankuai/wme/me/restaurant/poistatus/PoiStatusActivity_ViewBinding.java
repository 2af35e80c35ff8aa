/*
 * Connects PoiStatusActivity's fields to views under a source root and routes clicks on three
 * views to activity methods. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. The open-time view, the change-status button and the close
 * view also get debounced listeners that call editTime, changePoiStatus and closePage. This class
 * keeps references to those three views only so unbind can detach their listeners; unbind clears
 * every field it set and succeeds once per binding.
 */
package com.sankuai.wme.me.restaurant.poistatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;

public class PoiStatusActivity_ViewBinding<T extends PoiStatusActivity> implements Unbinder {
    /**
     * Redirect hook for this class; each anonymous listener below declares its own field of the
     * same name, which shadows this one inside that listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields get filled; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    protected T target;
    /**
     * Kept apart from target.mOpenTime so the listener can still be removed after unbind has
     * nulled that field.
     */
    private View openTimeView;
    private View changeStatusView;
    /**
     * The target has no field for the close view; this reference exists only so its listener can
     * be removed.
     */
    private View closeView;

    static {
        com.meituan.android.paladin.b.a("639438d23380b4e891a344c7ce35237c");
    }

    @UiThread
    public PoiStatusActivity_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = PoiStatusActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2398f79a29294087d46b48c045a6f20c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2398f79a29294087d46b48c045a6f20c");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_status, "field 'mStatus'", TextView.class);
        // A view that is both stored and clicked is found once and then cast; its description
        // names the field and the method, for the error message.
        View view = Utils.findRequiredView(source, R.id.txt_poi_status_open_time, "field 'mOpenTime' and method 'editTime'");
        target.mOpenTime = Utils.castView(view, R.id.txt_poi_status_open_time, "field 'mOpenTime'", TextView.class);
        this.openTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = new Object[]{view};
                // Reads the anonymous class's own hook, not the one on
                // PoiStatusActivity_ViewBinding.
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "38769b1810590ffd806801c75e9d2e56", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "38769b1810590ffd806801c75e9d2e56");
                } else {
                    // target here is the constructor parameter captured by the listener, so it
                    // still reaches the activity after this.target is nulled; unbind removes the
                    // listener to stop further calls.
                    target.editTime();
                }
            }
        });
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_description, "field 'mDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_poi_status_change_status, "field 'mBtnOperation' and method 'changePoiStatus'");
        target.mBtnOperation = Utils.castView(view, R.id.btn_poi_status_change_status, "field 'mBtnOperation'", Button.class);
        this.changeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = new Object[]{view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "0b0943bd88521dc26f5b73e8ced480ba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "0b0943bd88521dc26f5b73e8ced480ba");
                } else {
                    target.changePoiStatus();
                }
            }
        });
        target.mOperationDescription = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_action_description, "field 'mOperationDescription'", TextView.class);
        target.mPoiLogo = Utils.findRequiredViewAsType(source, R.id.poi_logo, "field 'mPoiLogo'", OvalImageView.class);
        target.mSvNotice = Utils.findRequiredViewAsType(source, R.id.sv_notice, "field 'mSvNotice'", LinearLayout.class);
        target.mTvNoticeDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_desc, "field 'mTvNoticeDesc'", TextView.class);
        target.mTvNoticeSubDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_sub_desc, "field 'mTvNoticeSubDesc'", TextView.class);
        target.mTvCheckNotice = Utils.findRequiredViewAsType(source, R.id.tv_check_notice, "field 'mTvCheckNotice'", TextView.class);
        target.mRlPoiBalanceStatus = Utils.findRequiredViewAsType(source, R.id.rl_poi_balance_status, "field 'mRlPoiBalanceStatus'", RelativeLayout.class);
        target.mTvPoiBalanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_poi_balance_status, "field 'mTvPoiBalanceStatus'", TextView.class);
        // Bound only to a method, so findRequiredView is used and no cast is made.
        view = Utils.findRequiredView(source, R.id.poi_status_close, "method 'closePage'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = new Object[]{view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "4314ffc05898867b784abc40b7350cbf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "4314ffc05898867b784abc40b7350cbf");
                } else {
                    target.closePage();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiStatusActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19ecda5a84906b3ad43075038483a9ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19ecda5a84906b3ad43075038483a9ce");
            return;
        }
        // The fields cleared here mirror those assigned in the constructor; a field added there
        // must also be nulled here.
        T t = this.target;
        if (t != null) {
            t.mStatus = null;
            t.mOpenTime = null;
            t.mDescription = null;
            t.mBtnOperation = null;
            t.mOperationDescription = null;
            t.mPoiLogo = null;
            t.mSvNotice = null;
            t.mTvNoticeDesc = null;
            t.mTvNoticeSubDesc = null;
            t.mTvCheckNotice = null;
            t.mRlPoiBalanceStatus = null;
            t.mTvPoiBalanceStatus = null;
            // Listeners are detached before the view references are dropped, because each
            // anonymous listener holds the activity.
            this.openTimeView.setOnClickListener(null);
            this.openTimeView = null;
            this.changeStatusView.setOnClickListener(null);
            this.changeStatusView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            // Nulling target last marks the binding as cleared.
            this.target = null;
            return;
        }
        // A second unbind lands here, as does one after the constructor returned early through the
        // redirect and never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
