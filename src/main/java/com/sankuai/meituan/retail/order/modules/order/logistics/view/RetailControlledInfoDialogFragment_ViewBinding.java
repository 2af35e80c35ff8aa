/*
 * Binds a RetailControlledInfoDialogFragment to an inflated layout. The constructor looks up four
 * TextViews by resource id and stores them in the fragment's fields. It then attaches debounced
 * click listeners to six more views, and each listener calls one of the fragment's no-argument
 * click handlers. Those six views are also kept in this binding so that unbind can later detach
 * their listeners and drop every reference. Construction has to happen before unbind, and unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailControlledInfoDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound. It is non-null from construction until unbind, and unbind reads a
     * null here as a sign that it has already run.
     */
    public RetailControlledInfoDialogFragment target;
    /**
     * The six View fields hold the clickable views only so that unbind can clear their listeners;
     * this binding never assigns them to any fragment field.
     */
    public View viewLastWeekInfo;
    public View viewLastWeekDownload;
    public View viewThisWeekInfo;
    public View viewThisWeekDownload;
    public View viewClose;
    public View viewOk;

    static {
        Paladin.record(5887720403537268311L);
    }

    /**
     * source must contain every id looked up below; a required lookup throws if the view is
     * missing, and the quoted string in its message names the field or method it was meant for.
     */
    @UiThread
    public RetailControlledInfoDialogFragment_ViewBinding(final RetailControlledInfoDialogFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, accessDispatch runs the patch and
        // the method returns at once, so none of the bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cc704bccda4b449a9d7ea02c84df4fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8cc704bccda4b449a9d7ea02c84df4fa");
            return;
        }
        this.target = target;
        // The four rate and target TextViews are only stored on the fragment and get no listener,
        // so unbind just nulls them.
        target.tvLastWeekRate = Utils.findRequiredViewAsType(source, R.id.tv_lastweek_rate, "field 'tvLastWeekRate'", TextView.class);
        target.tvLastWeekTarget = Utils.findRequiredViewAsType(source, R.id.tv_lastweek_target, "field 'tvLastWeekTarget'", TextView.class);
        target.tvThisWeekRate = Utils.findRequiredViewAsType(source, R.id.tv_thisweek_rate, "field 'tvThisWeekRate'", TextView.class);
        target.tvThisWeekTarget = Utils.findRequiredViewAsType(source, R.id.tv_thisweek_target, "field 'tvThisWeekTarget'", TextView.class);
        // This view is fetched untyped because it is only a click target; it is kept in
        // viewLastWeekInfo and not on the fragment.
        View view = Utils.findRequiredView(source, R.id.tv_lastweek_info, "method 'clickLastWeekInfo'");
        this.viewLastWeekInfo = view;
        // DebouncingOnClickListener ignores further clicks until it is re-enabled after the
        // current one is handled, so a fast double tap reaches clickLastWeekInfo only once; the
        // five listeners below behave the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                // The clicked view is not used. Each listener calls its handler on the final
                // target captured by the constructor, which is why the listeners must be removed
                // in unbind.
                target.clickLastWeekInfo();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_lastweek_download, "method 'clickLastWeekDownload'");
        this.viewLastWeekDownload = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.clickLastWeekDownload();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_thisweek_info, "method 'clickThisWeekInfo'");
        this.viewThisWeekInfo = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.clickThisWeekInfo();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_thisweek_download, "method 'clickThisWeekDownload'");
        this.viewThisWeekDownload = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.clickThisWeekDownload();
            }
        });
        // Close and OK follow the same pattern: they have separate handlers, and this binding does
        // nothing about dismissing the dialog.
        View view5 = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
        this.viewClose = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.clickClose();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
        this.viewOk = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.clickOk();
            }
        });
    }

    /**
     * Releases references in three steps: the fragment's TextView fields are nulled, each stored
     * view has its listener detached, and then this binding's own view fields are cleared.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailControlledInfoDialogFragment retailControlledInfoDialogFragment = this.target;
        // target doubles as the bound flag. If it is already null, unbind has run before and
        // control falls through to the throw below.
        if (retailControlledInfoDialogFragment != null) {
            this.target = null;
            retailControlledInfoDialogFragment.tvLastWeekRate = null;
            retailControlledInfoDialogFragment.tvLastWeekTarget = null;
            retailControlledInfoDialogFragment.tvThisWeekRate = null;
            retailControlledInfoDialogFragment.tvThisWeekTarget = null;
            // The listener is removed before the field is nulled because each listener holds the
            // fragment, and the view would otherwise keep the fragment reachable.
            this.viewLastWeekInfo.setOnClickListener(null);
            this.viewLastWeekInfo = null;
            this.viewLastWeekDownload.setOnClickListener(null);
            this.viewLastWeekDownload = null;
            this.viewThisWeekInfo.setOnClickListener(null);
            this.viewThisWeekInfo = null;
            this.viewThisWeekDownload.setOnClickListener(null);
            this.viewThisWeekDownload = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewOk.setOnClickListener(null);
            this.viewOk = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
