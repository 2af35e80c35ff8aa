/*
 * A vertical LinearLayout that edits a list of product attributes, one inflated row per
 * AttributeValue, each with a name field and a flow of tag chips. setData stores the list and
 * rebuilds every row; bindItem wires a row's focus, text and click listeners. getData walks the
 * child rows in the same order as attributeValues and writes the typed name and current tags back
 * into those entries. Rows are index-aligned with attributeValues, so deleting a row reads all
 * rows first, removes one entry and rebuilds the whole layout. Focus changes are reported to an
 * optional OnAttributeEventListener as one of the three event codes.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性控件
 */
public class FoodAttributeView extends LinearLayout {
    static {
        Paladin.record(3266021289339913881L);
    }

    /**
     * Event codes passed to OnAttributeEventListener: 0 for a lost focus, 1 when a name field
     * gains focus, 2 when a tag field gains focus.
     */
    public static final int EVENT_FOCUS_LOST = 0;
    public static final int EVENT_NAME_FOCUS = 1;
    public static final int EVENT_TAG_FOCUS = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing entries; the child at index i is the row built from entry i, and getData looks
     * entries up by child index.
     */
    public List<AttributeValue> attributeValues = new ArrayList<>();
    public LayoutInflater inflater;
    public OnAttributeEventListener focusListener;
    /**
     * Holds the tag names of the row last handled by addTag, rebuilt from that row's tags on every
     * call.
     */
    public List<String> tagNames = new ArrayList<>();

    public FoodAttributeView(Context context) {
        super(context);
        init();
    }

    public FoodAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FoodAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
    }

    public void setFocusListener(OnAttributeEventListener listener) {
        this.focusListener = listener;
    }

    /**
     * 移除所有属性行，再按数据重新创建并添加
     */
    public void setData(List<AttributeValue> values) {
        // When PatchProxy reports a replacement for this method, the call is forwarded and the row
        // rebuild below is skipped.
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "5f547caab03fbe444625ff2468845e46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "5f547caab03fbe444625ff2468845e46");
            return;
        }
        // The caller's list is kept by reference, so getData later writes into the same
        // AttributeValue objects.
        this.attributeValues = values;
        removeAllViews();
        if (this.attributeValues == null) {
            return;
        }
        for (int i = 0; i < this.attributeValues.size(); i++) {
            // Each row is inflated detached and then appended, so the child order matches the list
            // order.
            View itemView = inflater.inflate(Paladin.trace(R.layout.retail_edit_food_attri_item), null);
            bindItem(itemView, i, this.attributeValues.get(i));
            addView(itemView);
        }
    }

    /**
     * 获取界面上所有属性行
     *
     * @return 属性
     */
    public List<AttributeValue> getData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a9da3e6e69bb1cab9c75b40d3b117370", 4611686018427387904L)) {
            return (List<AttributeValue>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a9da3e6e69bb1cab9c75b40d3b117370");
        }
        List<AttributeValue> values = new ArrayList<>();
        // Walks the children, not the list, and skips null entries, so the result can hold fewer
        // items than there are rows.
        for (int i = 0; i < getChildCount(); i++) {
            if (attributeValues.get(i) == null) {
                continue;
            }
            View itemView = getChildAt(i);
            AttributeValue value = readValue(itemView, attributeValues.get(i));
            values.add(value);
        }
        return values;
    }

    /**
     * 将界面的输入值回写实体
     */
    private AttributeValue readValue(View itemView, AttributeValue attributeValue) {
        if (PatchProxy.isSupport(new Object[]{itemView, attributeValue}, this, changeQuickRedirect, false, "cf3f6732837780cac69f6833ed3a8bd2", 4611686018427387904L)) {
            return (AttributeValue) PatchProxy.accessDispatch(new Object[]{itemView, attributeValue}, this, changeQuickRedirect, false, "cf3f6732837780cac69f6833ed3a8bd2");
        }
        // A fresh ViewHolder only looks up the row's views; the typed text and tags live in those
        // views, not in a holder.
        ViewHolder viewHolder = new ViewHolder(itemView);
        attributeValue.setName(viewHolder.mEdAttrName.getText().toString());
        attributeValue.setWmProductSpuSubAttrVos(viewHolder.mFlTags.getData());
        return attributeValue;
    }

    /**
     * 遍历实体集合，填充界面
     */
    private void populateViews() {
        // Rebuilds the rows from attributeValues in the same way as setData, but without the
        // PatchProxy check.
        removeAllViews();
        if (this.attributeValues == null) {
            return;
        }
        for (int i = 0; i < this.attributeValues.size(); i++) {
            View itemView = inflater.inflate(Paladin.trace(R.layout.retail_edit_food_attri_item), null);
            bindItem(itemView, i, this.attributeValues.get(i));
            addView(itemView);
        }
    }

    /**
     * 绑定单个属性
     */
    private void bindItem(View itemView, int position, AttributeValue value) {
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(position), value}, this, changeQuickRedirect, false, "a4779fbcf08840b2901e30d5a3afd843", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position), value}, this, changeQuickRedirect, false, "a4779fbcf08840b2901e30d5a3afd843");
            return;
        }
        final ViewHolder viewHolder = new ViewHolder(itemView);
        // The label counts from one: position 0 shows "属性1", and position 2 shows "属性3".
        viewHolder.mTvAttrNum.setText("属性" + (position + 1));
        // The name field is capped at 6 characters.
        FoodUtil.setEditTextMaxLength(viewHolder.mEdAttrName, 6);
        viewHolder.mEdAttrName.setText(value != null ? value.getName() : "");
        viewHolder.mEdAttrName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (focusListener != null) {
                        focusListener.onAttributeEvent(EVENT_NAME_FOCUS, "");
                    }
                } else {
                    // On losing focus, an empty name gets the "不能为空" error; otherwise the error is
                    // cleared and FoodUtil.isEditTextLegal is applied with the same limit of 6.
                    if (TextUtils.isEmpty(viewHolder.mEdAttrName.getText().toString())) {
                        viewHolder.mEdAttrName.setError("不能为空");
                    } else {
                        viewHolder.mEdAttrName.setError(null);
                        FoodUtil.isEditTextLegal(viewHolder.mEdAttrName, 6);
                    }
                    if (focusListener != null) {
                        focusListener.onAttributeEvent(EVENT_FOCUS_LOST, "");
                    }
                }
            }
        });
        // A null entry gives the tag layout null, and the name field is set to an empty string.
        viewHolder.mFlTags.setData(value != null ? value.getWmProductSpuSubAttrVos() : null);
        viewHolder.mEdAttrTag.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (focusListener != null) {
                        focusListener.onAttributeEvent(EVENT_TAG_FOCUS, viewHolder.mEdAttrName.getText().toString());
                    }
                } else {
                    // Leaving the tag field commits the typed text as a tag and clears the field
                    // before the listener is told.
                    addTag(viewHolder);
                    viewHolder.mEdAttrTag.getText().clear();
                    if (focusListener != null) {
                        focusListener.onAttributeEvent(EVENT_FOCUS_LOST, viewHolder.mEdAttrName.getText().toString());
                    }
                }
            }
        });
        viewHolder.mEdAttrTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //如果有内容，让“+”号控件可用
                if (TextUtils.isEmpty(viewHolder.mEdAttrTag.getText().toString())) {
                    viewHolder.mImgAddTag.setEnabled(false);
                } else {
                    viewHolder.mImgAddTag.setEnabled(true);
                }
            }
        });
        // Starts disabled because a new row's tag field is empty; the watcher above enables it
        // once text is typed.
        viewHolder.mImgAddTag.setEnabled(false);
        viewHolder.mImgAddTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is committed and the field cleared before focus moves away. If the tag
                // field had focus, its focus-lost handler then runs addTag on an empty string,
                // which adds nothing.
                addTag(viewHolder);
                viewHolder.mEdAttrTag.getText().clear();
                viewHolder.mTvAttrNum.requestFocus();
            }
        });
        viewHolder.mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData first copies every row's typed text into its entry, so edits in other
                // rows survive the rebuild. position is the index captured when this row was
                // bound, and setData re-binds all rows with fresh indexes.
                attributeValues = getData();
                attributeValues.remove(position);
                setData(attributeValues);
            }
        });
    }

    private void addTag(final ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "753575029ae4f8104934d38f3bc4e040", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "753575029ae4f8104934d38f3bc4e040");
            return;
        }
        String tagName = viewHolder.mEdAttrTag.getText().toString();
        List<WmProductSpuSubAttrVo> tagValues = viewHolder.mFlTags.getData();
        tagNames = FoodAttrTagFlowLayout.extractValues(tagValues);
        // A tag is added only if it is non-empty and not already present: with tags "A" and "B",
        // typing "B" changes nothing and typing "C" adds a third chip.
        if (!TextUtils.isEmpty(tagName) && !tagNames.contains(tagName)) {
            //每个属性最多10个标签
            if (tagValues.size() >= 10) {
                return;
            }
            tagNames.add(tagName);
            tagValues.add(new WmProductSpuSubAttrVo(tagName));
            viewHolder.mFlTags.setData(tagValues);
        }
    }

    /**
     * Callback for the event codes above; nameText is the row's attribute name for tag-field
     * events and an empty string for name-field events.
     */
    public interface OnAttributeEventListener {
        /**
         * @param eventType 0：失去焦点 1：获得属性名焦点 2：获得标签焦点
         * @param nameText  属性名内容
         */
        void onAttributeEvent(int eventType, String nameText);
    }

    /**
     * Holds one row's views; the constructor fills the fields through ButterKnife from the row
     * view passed in.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @BindView(R.id.ed_attr_name)
        public EditText mEdAttrName;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.ed_attr_tag)
        public EditText mEdAttrTag;
        @BindView(R.id.img_add_tag)
        public ImageView mImgAddTag;
        @BindView(R.id.fl_tags)
        public FoodAttrTagFlowLayout mFlTags;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
