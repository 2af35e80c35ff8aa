/*
 * Row view that pairs a label name with its value text. Each constructor chains to the
 * three-argument one, which inflates item_food_label into this LinearLayout and binds the two
 * TextViews through ButterKnife. Two private helpers fill both texts from an array and measure the
 * row's natural height.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelItem extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.label_name)
    public TextView mLabelName;
    @BindView(R.id.label_value)
    public TextView mLabelValue;

    static {
        PaladinResolver.register("c5c1b850942a9482c8e7759401e0ab17");
    }

    /**
     * Chains with null attributes and then -1; the PatchProxy check runs only after the chained
     * constructor has already inflated and bound the layout, so a dispatch here cannot skip that
     * work.
     */
    public FoodLabelItem(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "06b9b118f70dd2e18190b7eb1b8b3acb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "06b9b118f70dd2e18190b7eb1b8b3acb");
        }
    }

    public FoodLabelItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "6f63432295b70be11e55f86f4d824396", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "6f63432295b70be11e55f86f4d824396");
        }
    }

    /**
     * defStyleAttr is passed only to PatchProxy; super receives just context and attrs.
     */
    public FoodLabelItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "85ccd99714276536a5a91d07552770c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "85ccd99714276536a5a91d07552770c5");
            return;
        }
        // With a parent and no attach flag, inflate attaches the layout to this view and returns
        // this view, so ButterKnife binds against the item itself.
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_food_label), this);
        ButterKnife.bind(this, view);
    }

    private void setLabelTexts(String[] labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, patchRedirect, false, "98f89ad5502068f0b7b4cd97f83403a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, patchRedirect, false, "98f89ad5502068f0b7b4cd97f83403a3");
            return;
        }
        // Needs at least two entries: index 0 goes to the name and index 1 to the value. A null or
        // shorter array leaves both texts unchanged, and entries past index 1 are ignored.
        if (labels == null || labels.length < 2) {
            return;
        }
        mLabelName.setText(labels[0]);
        mLabelValue.setText(labels[1]);
    }

    private int measureHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec1949f1c3a6db8458b008c7881bf68d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec1949f1c3a6db8458b008c7881bf68d")).intValue();
        }
        // Both specs are UNSPECIFIED with size 0, so the row reports the height its current
        // content wants with no parent limit; texts set after this call are not reflected in the
        // returned value.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
}
