/*
 * Binds the two time labels of a FoodSaleTimeItemView to fields and click handlers, and undoes
 * that binding on demand. The public constructor finds tv_time_begin and tv_time_end in a source
 * view, casts each to TextView, stores it on the target, and keeps the raw view here so unbind can
 * later detach its listener. Clicks go through debouncing listeners that call setBeginTime or
 * setEndTime on the target. unbind may run once after construction; it nulls the target's fields,
 * removes both listeners and drops every reference held here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.sankuai.wme.wmproduct.food.view.FoodSaleTimeItemView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodSaleTimeItemView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null target is how a repeated unbind call is detected.
     */
    private FoodSaleTimeItemView target;
    /**
     * Kept only so unbind can remove the click listener set on the begin view.
     */
    private View viewTimeBegin;
    private View viewTimeEnd;

    @UiThread
    private FoodSaleTimeItemView_ViewBinding(FoodSaleTimeItemView target) {
        // Searches the target itself for the ids, so both labels must be inside the item view; the
        // redirect check below runs after binding is done and does not undo it.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "7f20df40833c44b12ed7d782729e1fd8", 6917529027641081856L, new Class[]{FoodSaleTimeItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "7f20df40833c44b12ed7d782729e1fd8", new Class[]{FoodSaleTimeItemView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodSaleTimeItemView_ViewBinding(final FoodSaleTimeItemView target, View source) {
        // When PatchProxy reports the call as redirected through changeQuickRedirect,
        // accessDispatch runs instead and the method returns before any field is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "65b72214c4bcb36fd2efc2996e39c959", 6917529027641081856L, new Class[]{FoodSaleTimeItemView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "65b72214c4bcb36fd2efc2996e39c959", new Class[]{FoodSaleTimeItemView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView throws if tv_time_begin is missing from source, putting the quoted
        // description in the message; castView throws in the same way if the view is not a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_time_begin, "field 'tvTimeBegin' and method 'setBeginTime'");
        target.tvTimeBegin = Utils.castView(view, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
        this.viewTimeBegin = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap calls setBeginTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "645b7f4e10924840d67615bcd6db2c6c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "645b7f4e10924840d67615bcd6db2c6c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the captured constructor parameter rather than this.target, so the handler
                // reaches the view until unbind removes the listener.
                target.setBeginTime();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'setEndTime'");
        target.tvTimeEnd = Utils.castView(view2, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        this.viewTimeEnd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a87103f03cf1fea5df28b8805daa526d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a87103f03cf1fea5df28b8805daa526d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setEndTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f38bb7aabe70b000bb76b5905c02405", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f38bb7aabe70b000bb76b5905c02405", new Class[0], Void.TYPE);
            return;
        }
        FoodSaleTimeItemView target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTimeBegin = null;
        target.tvTimeEnd = null;
        // Listeners are cleared before the view references are dropped, because the views cannot
        // be reached after that.
        this.viewTimeBegin.setOnClickListener(null);
        this.viewTimeBegin = null;
        this.viewTimeEnd.setOnClickListener(null);
        this.viewTimeEnd = null;
    }
}
