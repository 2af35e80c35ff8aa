/*
 * Performs the ButterKnife binding for FoodSaleTimeItemView. The constructor finds the begin, end
 * and divider text views by id and assigns them to the target. It attaches debounced click
 * listeners to the begin and end views that call setBeginTime and setEndTime. Both clicked views
 * are kept so that unbind can detach their listeners after the target's fields are nulled. A
 * second unbind throws.
 */
package com.sankuai.meituan.retail.modules.food.view;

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

public class FoodSaleTimeItemView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6965862442258487272L);
    }

    public FoodSaleTimeItemView target;

    /**
     * Held only so that unbind can detach the begin listener.
     */
    public View beginClickView;

    /**
     * Held only so that unbind can detach the end listener.
     */
    public View endClickView;

    @UiThread
    private FoodSaleTimeItemView_ViewBinding(FoodSaleTimeItemView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "9ac640cbdb371513b41fc950ac6d9ee6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "9ac640cbdb371513b41fc950ac6d9ee6");
            return;
        }
    }

    @UiThread
    public FoodSaleTimeItemView_ViewBinding(FoodSaleTimeItemView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bf5e19a1b8a7aafd8678fd7291c0d97b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bf5e19a1b8a7aafd8678fd7291c0d97b");
            return;
        }
        this.target = target;
        View view;
        // Throws if the id is missing. The description string names both the field and the click
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_time_begin, "field 'tvTimeBegin' and method 'setBeginTime'");
        target.tvTimeBegin = Utils.castView(view, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);

        beginClickView = view;
        // Debounced, so a quick double tap on the begin field triggers setBeginTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clicked) {
                target.setBeginTime();
            }
        });
        // The variable view is reassigned to the end text view inside the argument list, before
        // castView runs. So endClickView and the listener below refer to the end view, not the
        // begin view.
        target.tvTimeEnd = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'setEndTime'"), R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        endClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clicked) {
                target.setEndTime();
            }
        });
        // The divider is only bound as a field and gets no click listener.
        target.tvDividingTV = Utils.findRequiredViewAsType(source, R.id.tv_dividing_line, "field 'tvDividingTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodSaleTimeItemView target = this.target;
        // Guards against a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTimeBegin = null;
        target.tvTimeEnd = null;
        target.tvDividingTV = null;

        // The listeners are removed through the stored views, because the target's text view
        // fields were nulled just above.
        beginClickView.setOnClickListener(null);
        beginClickView = null;
        endClickView.setOnClickListener(null);
        endClickView = null;
    }
}
