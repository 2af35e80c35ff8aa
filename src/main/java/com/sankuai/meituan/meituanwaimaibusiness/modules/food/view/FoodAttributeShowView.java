/*
 * Lists a product's attributes as stacked rows, each showing the attribute's number, name and
 * comma-joined tag values, plus a delete button. setData stores the list, and refreshViews
 * rebuilds every row from it. A row's delete click removes that attribute from the same list and
 * calls setData again. getAttrList returns the stored list itself, so callers read the result of
 * deletions from it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FoodAttributeShowView extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Held by reference, not copied, so deletes remove entries in place and the list passed to
     * setData changes too. It is null after setData(null).
     */
    private List<WmProductSpuAttrVo> attrs;
    private LayoutInflater inflater;

    public FoodAttributeShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "4e943fae0709214b78c2b4978d434f3d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "4e943fae0709214b78c2b4978d434f3d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Set to an empty list rather than null, so getAttrList has a list before setData is
        // called.
        attrs = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "ede6e15af6e7d01b9e837d861c90f6d6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "ede6e15af6e7d01b9e837d861c90f6d6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "0f9f8746fa6a7bbe84e995c16a3eee54", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "0f9f8746fa6a7bbe84e995c16a3eee54", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList<>();
        initInflater();
    }

    /**
     * All three constructors call this. When the PatchProxy check succeeds, the redirect runs
     * instead and inflater is left unset.
     */
    private void initInflater() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d4949815ffce689bb1245d0f1cfffe4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d4949815ffce689bb1245d0f1cfffe4c", new Class[0], Void.TYPE);
        } else {
            inflater = LayoutInflater.from(getContext());
        }
    }


    // 全量数据
    public void setData(List<WmProductSpuAttrVo> attrs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{attrs}, this, quickRedirect, false, "6df616e6f61dbd7136099dd28a08e21c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, quickRedirect, false, "6df616e6f61dbd7136099dd28a08e21c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.attrs = attrs;
        refreshViews();
    }

    private void refreshViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "52459e027de8df1271b325b4558f6eae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "52459e027de8df1271b325b4558f6eae", new Class[0], Void.TYPE);
            return;
        }
        // Removing every row first keeps rows from piling up across calls. A null attrs leaves the
        // view empty.
        removeAllViews();
        if (attrs != null) {
            for (int i = 0; i < attrs.size(); i++) {
                // Each row is inflated with no parent, so the item layout's root parameters are
                // not applied until addView.
                View item = inflater.inflate(R.layout.edit_food_attri_view_item, null);
                bindItem(item, i, attrs.get(i));
                addView(item);
            }
        }
    }

    private void bindItem(View item, final int position, WmProductSpuAttrVo vo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), vo}, this, quickRedirect, false, "d38dde31a4af3939297deba2dc3784c8", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, WmProductSpuAttrVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), vo}, this, quickRedirect, false, "d38dde31a4af3939297deba2dc3784c8", new Class[]{View.class, Integer.TYPE, WmProductSpuAttrVo.class}, Void.TYPE);
            return;
        }
        // A new holder is made for each row and not kept. The listener below therefore captures
        // position rather than the row.
        ViewHolder holder = new ViewHolder(item);
        // Numbering is 1-based, so the first attribute, at position 0, shows as 属性1.
        holder.mTvAttrNum.setText("属性" + (position + 1));
        holder.mTvFormatName.setText("属性名称:" + vo.name);
        // A null value list gives an empty tag text, because joinValues returns "" for null.
        holder.mTvFormatTag.setText("属性标签:" + joinValues(vo.wmProductSpuSubAttrVos));
        holder.mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "92fde644c84605a2b72d4a2f1bf7adf9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "92fde644c84605a2b72d4a2f1bf7adf9", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // For example, with rows 1, 2, 3, deleting row 2 removes index 1 and rebuilds. The
                // former row 3 becomes row 2 with position 1. Captured positions stay valid only
                // because each delete redraws every row.
                attrs = getAttrList();
                attrs.remove(position);
                setData(attrs);
            }
        });
    }

    /**
     * Appends each value followed by a comma: values A, B, C give "A,B,C,", and then the last
     * comma is dropped to give "A,B,C". An empty list leaves the builder empty, so nothing is
     * deleted and "" is returned.
     */
    private String joinValues(List<WmProductSpuSubAttrVo> subAttrVos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{subAttrVos}, this, quickRedirect, false, "28712d8a3d0a9b491921fe6e9800a7b2", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{subAttrVos}, this, quickRedirect, false, "28712d8a3d0a9b491921fe6e9800a7b2", new Class[]{List.class}, String.class);
        }
        if (null == subAttrVos) return "";
        StringBuilder builder = new StringBuilder();
        for (WmProductSpuSubAttrVo subAttrVo : subAttrVos) {
            builder.append(subAttrVo.value);
            builder.append(",");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }


    /**
     * Returns the live list, or null after setData(null). Unlike the flow layout's getData, there
     * is no empty-list fallback here.
     */
    public final List<WmProductSpuAttrVo> getAttrList() {
        Exist.b(Exist.a() ? 1 : 0);
        return attrs;
    }

    /**
     * Holds the four TextViews of one row. The constructor fills them through ButterKnife from the
     * given row view.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.item)
        public TextView mTvAttrNum;
        @BindView(com.sankuai.meituan.shell.R.id.tv_device_type)
        public TextView mTvFormatTag;
        @BindView(com.sankuai.meituan.shell.R.id.tv_login_location)
        public TextView mTvFormatName;
        @BindView(com.sankuai.meituan.shell.R.id.tv_reason_text_count)
        public TextView mTvDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
