/*
 * Shows a list of product attributes as one inflated row each. setData stores the caller's list by
 * reference and rebuilds every row from it. Each row shows a number starting at 1, the attribute
 * name, and its sub-attribute values joined by commas. Each row's delete button runs
 * FoodAttributeShowView$1, which removes that index from the list and calls setData again. The
 * static accessors let that handler reach the private list.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

public class FoodAttributeShowView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutInflater inflater;
    private List<WmProductSpuAttrVo> attrList;

    static {
        b.a("cf391a766740d6ad77ad43dd73487345");
    }

    /**
     * Returns the live list, so removal through it changes this view's state.
     */
    public static List attrListOf(FoodAttributeShowView view) {
        return view.attrList;
    }

    /**
     * Assigns the field directly, without rebuilding rows, and returns the same list.
     */
    public static List setAttrList(FoodAttributeShowView view, List attrList) {
        view.attrList = attrList;
        return attrList;
    }

    /**
     * Each of the three constructors starts with an empty list and caches an inflater before any
     * setData call.
     */
    public FoodAttributeShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "77338e8647f1e7c171576d6dbdcf1aa0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "77338e8647f1e7c171576d6dbdcf1aa0");
            return;
        }
        this.attrList = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0f03b4d4a18f23d324ef54c44d9d6236", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0f03b4d4a18f23d324ef54c44d9d6236");
            return;
        }
        this.attrList = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d6b1011f19b88405a6c7f3b3a9d38f10", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d6b1011f19b88405a6c7f3b3a9d38f10");
            return;
        }
        this.attrList = new ArrayList<>();
        initInflater();
    }

    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9a1592177c20ceac5fc5a9a6001eea5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9a1592177c20ceac5fc5a9a6001eea5");
            return;
        }
        this.inflater = LayoutInflater.from(getContext());
    }

    /**
     * A null list is allowed: rebuildViews then clears all rows and stops.
     */
    public void setData(List<WmProductSpuAttrVo> attrList) {
        if (PatchProxy.isSupport(new Object[]{attrList}, this, changeQuickRedirect, false, "116c3f9ed181777809880e1079aa637f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrList}, this, changeQuickRedirect, false, "116c3f9ed181777809880e1079aa637f");
            return;
        }
        this.attrList = attrList;
        rebuildViews();
    }

    private void rebuildViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55cb57e71ca6428c256595f520f41ecb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55cb57e71ca6428c256595f520f41ecb");
            return;
        }
        // Rows are cleared before the null check, so a null list still empties the view.
        removeAllViews();
        if (this.attrList == null) {
            return;
        }
        for (int i = 0; i < attrList.size(); i++) {
            // With a null root, the row gets no layout params from this view at inflate time.
            View view = inflater.inflate(b.a(R.layout.edit_food_attri_view_item), null);
            // Text and listener are set before the row is added, and rows are added in list order,
            // so child i shows attrList[i].
            bindItemView(view, i, attrList.get(i));
            addView(view);
        }
    }

    /**
     * Fills one row: "属性" plus the 1-based number (index 0 gives "属性1"), then "属性名称:" with the
     * name and "属性标签:" with the joined sub-values.
     */
    private void bindItemView(View view, final int position, WmProductSpuAttrVo vo) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), vo}, this, changeQuickRedirect, false, "71e65598edf050883b524b420ac604fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), vo}, this, changeQuickRedirect, false, "71e65598edf050883b524b420ac604fc");
            return;
        }
        ViewHolder holder = new ViewHolder(view);
        holder.mTvAttrNum.setText("属性" + (position + 1));
        holder.mTvFormatName.setText("属性名称:" + vo.name);
        holder.mTvFormatTag.setText("属性标签:" + joinSubAttrValues(vo.wmProductSpuSubAttrVos));
        // The listener keeps this index until the next rebuild replaces the row.
        holder.mTvDelete.setOnClickListener(new FoodAttributeShowView$1(this, position));
    }

    /**
     * Joins each sub-attribute value followed by a comma, then drops the final comma; values
     * "small" and "large" give "small,large,", then "small,large".
     */
    private String joinSubAttrValues(List<WmProductSpuSubAttrVo> values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "667df129f295781db3d79e872ff03672", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "667df129f295781db3d79e872ff03672");
        }
        // A missing sub-attribute list shows as an empty label.
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (WmProductSpuSubAttrVo vo : values) {
            sb.append(vo.value).append(",");
        }
        // An empty list leaves the builder empty, so there is no trailing comma to delete.
        if (sb.length() < 1) {
            return "";
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<WmProductSpuAttrVo> getAttrList() {
        return this.attrList;
    }

    /**
     * Holds one row's four text views; ButterKnife.bind fills them when the holder is created.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131494533)
        public TextView mTvAttrNum;
        @BindView(2131494574)
        public TextView mTvDelete;
        @BindView(2131494624)
        public TextView mTvFormatName;
        @BindView(2131494625)
        public TextView mTvFormatTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
