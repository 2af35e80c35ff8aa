/*
 * Single-text variant of the label row. The three-argument constructor inflates
 * item_food_label_name into this LinearLayout and binds mLabelName, and setLabelName writes text
 * into it.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelItemName extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.label_name)
    public TextView mLabelName;

    static {
        PaladinResolver.register("5f9758a90bc4c1f3b3ae7280f16e4c0c");
    }

    /**
     * The PatchProxy check runs after this(context, null) has finished inflating, so it cannot
     * prevent the layout from being built.
     */
    public FoodLabelItemName(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "619ae05488d36959020ea509e5cd543a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "619ae05488d36959020ea509e5cd543a");
        }
    }

    public FoodLabelItemName(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "34c6d282f0681d42122191c1644b5146", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "34c6d282f0681d42122191c1644b5146");
        }
    }

    /**
     * defStyleAttr reaches only PatchProxy; super is called with context and attrs alone.
     */
    public FoodLabelItemName(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "a490b5f34add451af0552eda540b72e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "a490b5f34add451af0552eda540b72e6");
            return;
        }
        // Inflating with this as the parent attaches the layout and returns this view, so
        // ButterKnife finds label_name among this view's children.
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_food_label_name), this);
        ButterKnife.bind(this, view);
    }

    /**
     * Works only after construction has bound mLabelName; the text is written directly, with no
     * null or empty check.
     */
    public void setLabelName(String labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, patchRedirect, false, "b35b98cc055f2b2b68fd38aad66b256d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, patchRedirect, false, "b35b98cc055f2b2b68fd38aad66b256d");
        } else {
            mLabelName.setText(labels);
        }
    }
}
