/*
 * Wires PoiStatActivity's view fields and its order-list click to the views under a given root,
 * and undoes that in unbind. The constructor finds each id with ButterKnife's required lookups,
 * which throw when a view is missing or of the wrong type, stores the views on the target and
 * keeps the order-list view so its listener can be removed later. unbind clears every field, the
 * listener and the target, and a second call throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard;

public class PoiStatActivity_ViewBinding<T extends PoiStatActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Doubles as the bound state: null after unbind, which the next unbind checks.
     */
    protected T target;

    private View orderListView;

    static {
        PaladinResolver.trace("dc031c47ea61f8fb45995f699a2e6be3");
    }

    /**
     * Must run on the main thread, as it touches views.
     */
    @UiThread
    public PoiStatActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c442fe6faf61c79261085813ff9492a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c442fe6faf61c79261085813ff9492a6");
            return;
        }
        this.target = target;

        target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", CalendarCard.class);
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'mTvOnlineCount'", TextView.class);
        target.mTvOnlineAmount = Utils.findRequiredViewAsType(source, R.id.tv_online_amount, "field 'mTvOnlineAmount'", TextView.class);
        target.mTvOfflineCount = Utils.findRequiredViewAsType(source, R.id.tv_offline_count, "field 'mTvOfflineCount'", TextView.class);
        target.mTvOfflineAmount = Utils.findRequiredViewAsType(source, R.id.tv_offline_amount, "field 'mTvOfflineAmount'", TextView.class);
        // The description names the field and the method, and appears in the error thrown if
        // tv_orde_list is absent.
        View view = Utils.findRequiredView(source, R.id.tv_orde_list, "field 'mTvOrderList' and method 'goOrderList'");
        target.mTvOrderList = Utils.castView(view, R.id.tv_orde_list, "field 'mTvOrderList'", TextView.class);
        // Kept only so unbind can remove the click listener.
        orderListView = view;
        // A debouncing listener ignores a repeat click that comes before its reset, so a fast
        // double tap opens the order list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d295e046eacbd7c2f9d3c84f8e357a31", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d295e046eacbd7c2f9d3c84f8e357a31");
                    return;
                }
                // Uses the constructor's target parameter, not this.target, so it does not see
                // unbind clearing the field; unbind removes this listener instead.
                target.goOrderList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac9351e3a28c4f53867ac543e2bd3b0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac9351e3a28c4f53867ac543e2bd3b0f");
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCalendar = null;
        target.mTvTotalCount = null;
        target.mTvTotalAmount = null;
        target.mTvOnlineCount = null;
        target.mTvOnlineAmount = null;
        target.mTvOfflineCount = null;
        target.mTvOfflineAmount = null;
        target.mTvOrderList = null;

        // The listener goes before the reference, or the view would keep calling goOrderList on
        // the activity.
        orderListView.setOnClickListener(null);
        orderListView = null;
        this.target = null;
    }
}
