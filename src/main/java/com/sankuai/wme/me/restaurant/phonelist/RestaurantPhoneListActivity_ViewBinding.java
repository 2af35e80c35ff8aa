/*
 * Connects RestaurantPhoneListActivity's view fields to views found under a source view and routes
 * taps on the add-new-phone row to the activity's addNewPhone method. The constructor fills the
 * fields and keeps the clicked view in viewAddNewPhone; unbind then nulls those fields and
 * detaches the listener, after which the binding cannot be used again. Each method first asks
 * PatchProxy whether a replacement is registered and, if it is, dispatches there and skips its own
 * body.
 */
package com.sankuai.wme.me.restaurant.phonelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantPhoneListActivity_ViewBinding<T extends RestaurantPhoneListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind can remove the click listener set on it; the target's mAddNewPhoneLayout
     * field points at the same view.
     */
    private View viewAddNewPhone;

    static {
        PaladinResolver.record("9085f0ccdf24f841ec448bf6af979afb");
    }

    @UiThread
    public RestaurantPhoneListActivity_ViewBinding(final T target, View source) {
        Object[] args = new Object[]{target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e013055d187d4ce8fdf80bbf8cf6ef47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e013055d187d4ce8fdf80bbf8cf6ef47");
            return;
        }
        this.target = target;
        // Utils.findRequiredViewAsType fails, naming the quoted field in its message, if the id is
        // absent under source or the view has another type.
        target.mPhoneListView = Utils.findRequiredViewAsType(source, R.id.edit_phone_listview, "field 'mPhoneListView'", ListView.class);
        // One lookup serves both the field and the click binding, so the listener is attached to
        // exactly the view the field holds.
        View view = Utils.findRequiredView(source, R.id.add_new_phone, "field 'mAddNewPhoneLayout' and method 'addNewPhone'");
        target.mAddNewPhoneLayout = Utils.castView(view, R.id.add_new_phone, "field 'mAddNewPhoneLayout'", LinearLayout.class);
        this.viewAddNewPhone = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
        // finished the current one, so a quick double tap runs addNewPhone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] clickArgs = {v};
                if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "6f55a22276c66966b1d9f1bb2d57bda3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "6f55a22276c66966b1d9f1bb2d57bda3");
                } else {
                    target.addNewPhone();
                }
            }
        });
        target.mAddButton = Utils.findRequiredViewAsType(source, R.id.add_phone_button, "field 'mAddButton'", ImageView.class);
        target.mTxHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTxHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0db7d307451303191e0ff7dc61658e50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0db7d307451303191e0ff7dc61658e50");
            return;
        }
        T t = this.target;
        if (t == null) {
            // target is null only after an earlier unbind, so a second call fails here instead of
            // touching cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPhoneListView = null;
        t.mAddNewPhoneLayout = null;
        t.mAddButton = null;
        t.mTxHint = null;
        this.viewAddNewPhone.setOnClickListener(null);
        this.viewAddNewPhone = null;
        // Cleared last; this null is what the check above relies on to detect a repeated unbind.
        this.target = null;
    }
}
