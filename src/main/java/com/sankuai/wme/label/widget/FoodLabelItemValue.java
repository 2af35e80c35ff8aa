/*
 * Shows a single label value as text. The view inflates item_food_label_value into itself and
 * binds its label_value TextView to mLabelValue, and setLabelValue writes a string into it. The
 * one- and two-argument constructors chain into the three-argument one, which does the inflating
 * and binding, so an instance is ready to use once constructed.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelItemValue extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Filled by ButterKnife.bind in the three-argument constructor, and null before that runs.
     */
    @BindView(R.id.label_value)
    public TextView mLabelValue;

    static {
        PaladinResolver.record("48291c93535b16e6581696d6c42946b0");
    }

    public FoodLabelItemValue(Context context, @Nullable AttributeSet attrs) {
        // The delegated constructor has already inflated and bound the layout before the patch
        // check below runs, so a dispatch here cannot skip that work.
        this(context, attrs, -1);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8c6a7d4dba205cbab1d2e27d5869192", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8c6a7d4dba205cbab1d2e27d5869192");
            return;
        }
    }

    public FoodLabelItemValue(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5dae451f5526d2cdd2cac6bb6e00da3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5dae451f5526d2cdd2cac6bb6e00da3");
            return;
        }
    }

    public FoodLabelItemValue(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When PatchProxy dispatches here instead, the layout is never inflated and mLabelValue
        // stays null, so setLabelValue would fail.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5f61037063a6aaf77c9943787902af6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5f61037063a6aaf77c9943787902af6");
            return;
        }
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the binding searches the new children; a layout without a TextView with id label_value
        // makes bind throw.
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_food_label_value), this));
    }

    public void setLabelValue(String labelValue) {
        Object[] objArr = {labelValue};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e4860162c73d8fb3de3b136acaada74f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e4860162c73d8fb3de3b136acaada74f");
            return;
        }
        // Relies on mLabelValue having been bound by the constructor; TextView shows a null string
        // as empty text.
        this.mLabelValue.setText(labelValue);
    }
}
