/*
 * Connects the popup's view holder to the views of its inflated layout and routes their clicks
 * back to it. The constructor finds each view by id and stores it in the holder's public fields.
 * For eight of them (seven filter labels plus the blank area) it also installs a click listener
 * that calls the matching holder method. It keeps its own reference to each clickable view so that
 * unbind can later remove those listeners. The binding must be constructed first, and unbind may
 * run only once; after it the holder's view fields are null.
 */
package com.sankuai.wme.order.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * T is generic so the same binding serves any ViewHolder subtype; target stays non-null from
 * construction until unbind finishes.
 */
public class FilterHistoryOrderPopupWindow$ViewHolder_ViewBinding<T extends FilterHistoryOrderPopupWindow.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder that receives the views; unbind nulls it last and checks it for null to detect a
     * second call.
     */
    public T target;
    /**
     * Views that carry click listeners, kept only so unbind can detach them; the three views bound
     * without listeners have no field here.
     */
    public View viewBlank;
    public View viewCancel;
    public View viewOrderAll;
    public View viewPayAll;
    public View viewPayOffline;
    public View viewPayOnline;
    public View viewReceive;
    public View viewUncomplete;

    @UiThread
    public FilterHistoryOrderPopupWindow$ViewHolder_ViewBinding(final T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch redirect claims this constructor, the call is forwarded to it and none of the
        // bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd04303831ee6a2e0fa3b6b9337ca28e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd04303831ee6a2e0fa3b6b9337ca28e");
            return;
        }
        this.target = target;
        // Utils.findRequiredView throws if the id is missing under source; the description names
        // the field and method so the error says what could not be bound.
        View findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_order_all, "field 'txtFilterOrderAll' and method 'filterOrderAll'");
        // castView checks the found view against TextView before it is assigned to the holder
        // field.
        target.txtFilterOrderAll = Utils.castView(findRequiredView, R.id.txt_filter_order_all, "field 'txtFilterOrderAll'", TextView.class);
        this.viewOrderAll = findRequiredView;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the handler
        // once; the anonymous class captures the final target parameter.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterOrderAll();
            }
        });
        // The same three steps repeat for each remaining label: look up the view, cast it into the
        // holder, then attach a listener that calls its handler.
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_uncomplete, "field 'txtFilterUncomplete' and method 'filterUncomplete'");
        target.txtFilterUncomplete = Utils.castView(findRequiredView, R.id.txt_filter_uncomplete, "field 'txtFilterUncomplete'", TextView.class);
        this.viewUncomplete = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterUncomplete();
            }
        });
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_receive, "field 'txtFilterReceive' and method 'filterReceive'");
        target.txtFilterReceive = Utils.castView(findRequiredView, R.id.txt_filter_receive, "field 'txtFilterReceive'", TextView.class);
        this.viewReceive = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterReceive();
            }
        });
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_cancel, "field 'txtFilterCancel' and method 'filterCancel'");
        target.txtFilterCancel = Utils.castView(findRequiredView, R.id.txt_filter_cancel, "field 'txtFilterCancel'", TextView.class);
        this.viewCancel = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterCancel();
            }
        });
        // The pay-method labels start here; their handlers clear and select within the pay list
        // instead of the order list.
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_pay_all, "field 'txtFilterPayAll' and method 'filterPayAll'");
        target.txtFilterPayAll = Utils.castView(findRequiredView, R.id.txt_filter_pay_all, "field 'txtFilterPayAll'", TextView.class);
        this.viewPayAll = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterPayAll();
            }
        });
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_pay_offline, "field 'txtFilterPayOffline' and method 'filterPayOffline'");
        target.txtFilterPayOffline = Utils.castView(findRequiredView, R.id.txt_filter_pay_offline, "field 'txtFilterPayOffline'", TextView.class);
        this.viewPayOffline = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterPayOffline();
            }
        });
        findRequiredView = Utils.findRequiredView(source, R.id.txt_filter_pay_online, "field 'txtFilterPayOnline' and method 'filterPayOnline'");
        target.txtFilterPayOnline = Utils.castView(findRequiredView, R.id.txt_filter_pay_online, "field 'txtFilterPayOnline'", TextView.class);
        this.viewPayOnline = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.filterPayOnline();
            }
        });
        // These three views get fields only. The complete button receives its listener in the
        // popup constructor, and the two containers are the roots scanned for filter labels.
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.llOrderFiler = Utils.findRequiredViewAsType(source, R.id.ll_order_filer, "field 'llOrderFiler'", LinearLayout.class);
        target.llPayFiler = Utils.findRequiredViewAsType(source, R.id.ll_pay_filer, "field 'llPayFiler'", LinearLayout.class);
        // The blank area is clickable so that onBlank can close the popup.
        findRequiredView = Utils.findRequiredView(source, R.id.ll_blank, "field 'llBlank' and method 'onBlank'");
        target.llBlank = Utils.castView(findRequiredView, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
        this.viewBlank = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.onBlank();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch redirect claims this call, it runs instead and nothing below is cleared.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47c085b902b3b35fd74e342e0a2d98b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47c085b902b3b35fd74e342e0a2d98b4");
            return;
        }
        T obj = this.target;
        // A null target means unbind already ran; a second call fails here before it can reach the
        // view fields, which are already null.
        if (obj == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder fields drops its references to the layout views.
        obj.txtFilterOrderAll = null;
        obj.txtFilterUncomplete = null;
        obj.txtFilterReceive = null;
        obj.txtFilterCancel = null;
        obj.txtFilterPayAll = null;
        obj.txtFilterPayOffline = null;
        obj.txtFilterPayOnline = null;
        obj.btnComplete = null;
        obj.llOrderFiler = null;
        obj.llPayFiler = null;
        obj.llBlank = null;
        // Each listener is removed before the reference is dropped, so the views no longer call
        // into the holder after unbind.
        this.viewOrderAll.setOnClickListener(null);
        this.viewOrderAll = null;
        this.viewUncomplete.setOnClickListener(null);
        this.viewUncomplete = null;
        this.viewReceive.setOnClickListener(null);
        this.viewReceive = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewPayAll.setOnClickListener(null);
        this.viewPayAll = null;
        this.viewPayOffline.setOnClickListener(null);
        this.viewPayOffline = null;
        this.viewPayOnline.setOnClickListener(null);
        this.viewPayOnline = null;
        this.viewBlank.setOnClickListener(null);
        this.viewBlank = null;
        // Nulling target last is what marks the binding as cleared for the check above.
        this.target = null;
    }
}
