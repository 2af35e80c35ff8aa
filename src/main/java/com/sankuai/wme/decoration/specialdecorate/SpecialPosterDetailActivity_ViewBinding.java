/*
 * Binds the views of a poster detail screen to fields of the target activity, and later clears
 * them. The constructor looks up each required view by id, casts it to the field's type and stores
 * it on the target. It also attaches a debounced click handler to the edit-product view, which
 * calls the target's editLinkFood. unbind nulls every bound field, detaches that listener and
 * drops the target, so calling it a second time throws. The constructor, unbind and the click
 * handler each first ask PatchProxy whether a redirect applies; if so, they hand off the call and
 * skip their own body.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class SpecialPosterDetailActivity_ViewBinding<T extends SpecialPosterDetailActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Holds the raw edit-product view so unbind can still remove its click listener after the
     * target's field has been nulled.
     */
    private View editLinkFoodView;

    static {
        PaladinResolver.a("fc5b2f2e67aa1814fcf4a8c68e211982");
    }

    @UiThread
    public SpecialPosterDetailActivity_ViewBinding(final T target, View source) {
        Object[] objArr = new Object[]{target, source};
        // When a redirect applies, none of the fields below are set and target stays null.
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "25e286332f382c07a351e6439b97fffc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "25e286332f382c07a351e6439b97fffc");
            return;
        }
        this.target = target;
        target.mPosterPic = Utils.findRequiredViewAsType(source, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        target.mShowPosterSwitch = Utils.findRequiredViewAsType(source, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", Switch.class);
        // findRequiredView throws if the id is absent. The description string is used only in that
        // error message, which is why it names both the field and the click method.
        View editLinkFood = Utils.findRequiredView(source, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        // Casts the same view found above, so the field and the listener share one view.
        target.mEditLinkFood = Utils.castView(editLinkFood, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editLinkFoodView = editLinkFood;
        // The debouncing listener filters out rapid repeat clicks before doClick runs.
        editLinkFood.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr2 = {view};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "886d3a176b92c1932052fa350e12b983", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "886d3a176b92c1932052fa350e12b983");
                } else {
                    // Uses the target passed to the constructor, not this.target. Removing the
                    // listener in unbind is what stops these calls.
                    target.editLinkFood();
                }
            }
        });
        target.mLinkFoodNum = Utils.findRequiredViewAsType(source, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        target.mFoodList = Utils.findRequiredViewAsType(source, R.id.poster_product_list, "field 'mFoodList'", SimpleListView.class);
        target.mValidTitle = Utils.findRequiredViewAsType(source, R.id.valid_title, "field 'mValidTitle'", TextView.class);
        target.mEditValidTime = Utils.findRequiredViewAsType(source, R.id.edit_valid_time, "field 'mEditValidTime'", TextView.class);
        target.mValidDateTitle = Utils.findRequiredViewAsType(source, R.id.valid_date_title, "field 'mValidDateTitle'", TextView.class);
        target.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target.mValidWeekTitle = Utils.findRequiredViewAsType(source, R.id.valid_week_title, "field 'mValidWeekTitle'", TextView.class);
        target.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        target.mValidTimeDay = Utils.findRequiredViewAsType(source, R.id.valid_time_day, "field 'mValidTimeDay'", TextView.class);
        // These two constraint-layout Groups let the activity switch the visibility of their
        // referenced views together.
        target.llDateGroup = Utils.findRequiredViewAsType(source, R.id.ll_date_group, "field 'llDateGroup'", Group.class);
        target.llCustomDateGroup = Utils.findRequiredViewAsType(source, R.id.ll_custom_date_group, "field 'llCustomDateGroup'", Group.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "b8b9a3331ad3a1959fd70f1e1e96bd05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "b8b9a3331ad3a1959fd70f1e1e96bd05");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run, or the constructor was redirected before
        // assigning it.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPosterPic = null;
        t.mShowPosterSwitch = null;
        t.mEditLinkFood = null;
        t.mLinkFoodNum = null;
        t.mFoodList = null;
        t.mValidTitle = null;
        t.mEditValidTime = null;
        t.mValidDateTitle = null;
        t.mValidDate = null;
        t.mValidWeekTitle = null;
        t.mValidWeek = null;
        t.mValidTimeDay = null;
        t.llDateGroup = null;
        t.llCustomDateGroup = null;
        // The stored view is used here because t.mEditLinkFood was already cleared above.
        this.editLinkFoodView.setOnClickListener(null);
        this.editLinkFoodView = null;
        // Clearing target last makes any later unbind call fail the null check above.
        this.target = null;
    }
}
