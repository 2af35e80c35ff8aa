/*
 * Lists a product's attributes as stacked rows, with one inflated item per entry showing a 1-based
 * label, the name, the comma-joined tag values and a delete control. setData stores the given list
 * by reference and rebuilds all rows from it. A delete tap, handled in
 * RetailFoodAttributeShowView$1, removes that entry from the same list through the static
 * accessors and calls setData again. Each method first lets a patch registered on patchRedirect
 * take over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetailFoodAttributeShowView extends LinearLayout {

    /**
     * Static patch hook shared by all instances; when it handles a method, that method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;
    /**
     * Starts empty and then becomes whatever setData was last given, null included. It is the
     * caller's own list object, not a copy.
     */
    private List<WmProductSpuAttrVo> attrs;

    // Static accessors used by the delete click listener
    public static List readAttrs(RetailFoodAttributeShowView retailFoodAttributeShowView) {
        Exist.b(Exist.a() ? 1 : 0);
        return retailFoodAttributeShowView.attrs;
    }

    /**
     * Raw-typed setter used by the delete listener; it stores and returns its argument without a
     * copy or check.
     */
    public static List writeAttrs(RetailFoodAttributeShowView retailFoodAttributeShowView, List list) {
        retailFoodAttributeShowView.attrs = list;
        return list;
    }

    public RetailFoodAttributeShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b16f3faa7eb2586a3b88379eade6ba0d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b16f3faa7eb2586a3b88379eade6ba0d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting from an empty list makes getAttrs non-null until setData is given null.
        attrs = new ArrayList<>();
        initInflater();
    }

    public RetailFoodAttributeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "07abb63463b9f3cca280862e861e94e9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "07abb63463b9f3cca280862e861e94e9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList<>();
        initInflater();
    }

    public RetailFoodAttributeShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "1733fb7d3476bea4184c34a5064a78c5", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "1733fb7d3476bea4184c34a5064a78c5", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList<>();
        initInflater();
    }

    private void initInflater() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8b0e8168e8e3adc871bddbb75eee0433", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8b0e8168e8e3adc871bddbb75eee0433", new Class[0], Void.TYPE);
        } else {
            this.inflater = LayoutInflater.from(getContext());
        }
    }

    public void setData(List<WmProductSpuAttrVo> attrs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{attrs}, this, patchRedirect, false, "4ebed531f7cd9b08bc2dc9279d3e8314", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, patchRedirect, false, "4ebed531f7cd9b08bc2dc9279d3e8314", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is stored before the rebuild, so a patch that takes over the rebuild below
        // still leaves the new list in place.
        this.attrs = attrs;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "da0e8f35e02e884022e9c0381b7daa47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "da0e8f35e02e884022e9c0381b7daa47", new Class[0], Void.TYPE);
            return;
        }
        // Old rows are cleared first; without this, each call would append a second full set.
        removeAllViews();
        if (this.attrs != null) {
            for (int i = 0; i < this.attrs.size(); i++) {
                // With a null parent, the item root's own layout attributes are not applied, so
                // addView gives it the LinearLayout defaults.
                View view = this.inflater.inflate(R.layout.edit_food_attri_view_item, null);
                WmProductSpuAttrVo spuAttrVo = this.attrs.get(i);
                // A patch for row binding replaces only the text and listener setup; the row is
                // still added below.
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i), spuAttrVo}, this, patchRedirect, false, "939e20275e6418efe5aabe6afaca2be9", 4611686018427387904L, new Class[]{View.class, int.class, WmProductSpuAttrVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i), spuAttrVo}, this, patchRedirect, false, "939e20275e6418efe5aabe6afaca2be9", new Class[]{View.class, int.class, WmProductSpuAttrVo.class}, Void.TYPE);
                } else {
                    ViewHolder viewHolder = new ViewHolder(view);
                    // The label is 1-based: index 0 shows 属性1 and index 2 shows 属性3.
                    viewHolder.mTvAttrNum.setText("属性" + (i + 1));
                    viewHolder.mTvFormatName.setText("属性名称:" + spuAttrVo.name);
                    viewHolder.mTvFormatTag.setText("属性标签:" + joinSubAttrValues(spuAttrVo.wmProductSpuSubAttrVos));
                    // Each listener keeps this pass's index i. That index stays correct because a
                    // delete redraws all rows and hands out fresh indices.
                    viewHolder.mTvDelete.setOnClickListener(new RetailFoodAttributeShowView$1(this, i));
                }
                addView(view);
            }
        }
    }

    /**
     * Joins sub-attribute values with commas and then cuts the trailing comma. For values a, b and
     * c, the builder holds "a,b,c," and the result is "a,b,c".
     */
    private String joinSubAttrValues(List<WmProductSpuSubAttrVo> subAttrs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{subAttrs}, this, patchRedirect, false, "d91c6f1a280447097b7e6d9aa83147c6", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{subAttrs}, this, patchRedirect, false, "d91c6f1a280447097b7e6d9aa83147c6", new Class[]{List.class}, String.class);
        } else if (subAttrs == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (WmProductSpuSubAttrVo subAttr : subAttrs) {
                builder.append(subAttr.value);
                builder.append(",");
            }
            // The length is 0 only for an empty list; otherwise the last character is the comma
            // the loop added.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString();
            }
            return "";
        }
    }

    /**
     * Holds one row's four text views. Its constructor binds them through
     * RetailFoodAttributeShowView$ViewHolder$$ViewInjector, so the item layout must provide all
     * four ids.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @InjectView(R.id.tv_delete)
        public TextView mTvDelete;
        @InjectView(R.id.tv_format_name)
        public TextView mTvFormatName;
        @InjectView(R.id.tv_format_tag)
        public TextView mTvFormatTag;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Returns the stored list itself, so edits to it change this view's state but show on screen
     * only after setData runs again.
     */
    public final List<WmProductSpuAttrVo> getAttrs() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.attrs;
    }
}
