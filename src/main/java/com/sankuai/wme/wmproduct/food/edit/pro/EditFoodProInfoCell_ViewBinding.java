/*
 * Binds eleven views from a view tree into fields of an EditFoodProInfoCell and clears them again.
 * The constructor looks up each view by resource id, casts it to the field's type and stores it on
 * the target. unbind() later sets those same fields and its own target reference to null. The
 * binding holds the target from construction until unbind(), and unbind() may run only once per
 * binding.
 */
package com.sankuai.wme.wmproduct.food.edit.pro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormMultiEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.FoodEditVideoUpLoadEntry;

public class EditFoodProInfoCell_ViewBinding<T extends EditFoodProInfoCell> implements Unbinder {
    /**
     * Each method passes this to PatchProxy.isSupport; when that check succeeds, the arguments go
     * to PatchProxy.accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        // Executes once at class load, recording this class with PaladinResolver.
        PaladinResolver.record("24ce79cbd9103f58eec19091c577f8fa");
    }

    @UiThread
    public EditFoodProInfoCell_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fdadf0fd33cf08b80c17f91039dcea6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fdadf0fd33cf08b80c17f91039dcea6");
            return;
        }
        // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field
        // when an id is absent or has another type, so a layout lacking any of these ids fails
        // here rather than leaving a null field.
        this.target = t;
        t.mEntryProCellTime = Utils.findRequiredViewAsType(view, R.id.entry_pro_cell_time, "field 'mEntryProCellTime'", EditFoodFormMultiEntry.class);
        t.mEntryProUnit = Utils.findRequiredViewAsType(view, R.id.entry_pro_unit, "field 'mEntryProUnit'", EditFoodFormEntry.class);
        t.mEntryProFoodSpecial = Utils.findRequiredViewAsType(view, R.id.entry_pro_food_special, "field 'mEntryProFoodSpecial'", EditFoodFormEntry.class);
        t.mEntryProHotWordRecommend = Utils.findRequiredViewAsType(view, R.id.entry_pro_hot_word_recommend, "field 'mEntryProHotWordRecommend'", EditFoodFormEntry.class);
        t.mEntryProMinPurchase = Utils.findRequiredViewAsType(view, R.id.entry_pro_min_purchase, "field 'mEntryProMinPurchase'", EditFoodFormEntry.class);
        t.mEntryProFoodVideo = Utils.findRequiredViewAsType(view, R.id.entry_pro_food_video, "field 'mEntryProFoodVideo'", FoodEditVideoUpLoadEntry.class);
        t.mFlProEntry = Utils.findRequiredViewAsType(view, R.id.fl_pro_entry, "field 'mFlProEntry'", FrameLayout.class);
        t.mTvProEntry = Utils.findRequiredViewAsType(view, R.id.tv_pro_entry, "field 'mTvProEntry'", TextView.class);
        t.mFlProEntryData = Utils.findRequiredViewAsType(view, R.id.ll_pro_entry_data, "field 'mFlProEntryData'", LinearLayout.class);
        t.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        t.mLineHotWord = Utils.findRequiredViewAsType(view, R.id.line_hot_word, "field 'mLineHotWord'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8c1fec394e157305506e6ea6d2306d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8c1fec394e157305506e6ea6d2306d3");
            return;
        }
        // A null target means unbind() already ran, so a second call throws instead of passing
        // silently.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field releases the target's hold on the views; any later use of
        // these fields in the cell sees null.
        t.mEntryProCellTime = null;
        t.mEntryProUnit = null;
        t.mEntryProFoodSpecial = null;
        t.mEntryProHotWordRecommend = null;
        t.mEntryProMinPurchase = null;
        t.mEntryProFoodVideo = null;
        t.mFlProEntry = null;
        t.mTvProEntry = null;
        t.mFlProEntryData = null;
        t.mTvEmpty = null;
        t.mLineHotWord = null;
        this.target = null;
    }
}
