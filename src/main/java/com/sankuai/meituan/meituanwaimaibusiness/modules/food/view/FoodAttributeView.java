/*
 * Shows an editable list of food attributes as one inflated row per WmProductSpuAttrVo, each with
 * a numbered label, a name field, a tag input with an add button, a tag flow layout and a delete
 * button. setData stores the list, and refreshViews rebuilds every row through bindAttrView, which
 * wires that row's listeners. Edits stay in the views until collectAttrs reads each row back into
 * its attribute object through readAttrFromView. Focus changes go to an optional AttrFocusListener
 * as a state code plus text, and new tags pass through addTag, which enforces non-empty, unique
 * and at most ten tags.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuSubAttrVo;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;
import java.util.List;

public class FoodAttributeView extends LinearLayout {
    /**
     * State codes passed to AttrFocusListener.onFocusResult. bindAttrView passes the matching
     * literals 0, 1 and 2 directly rather than these names.
     */
    public static final int STATE_LOST_FOCUS = 0;
    public static final int STATE_GAINED_FOCUS = 1;
    public static final int STATE_TAG_FOCUS = 2;
    /**
     * Patch hook checked at the top of each method through PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect patchRedirect;
    private AttrFocusListener focusListener;
    private LayoutInflater inflater;
    /**
     * Attributes shown, kept in step with the child rows. collectAttrs and the delete handler rely
     * on child i matching attrs.get(i).
     */
    private List<WmProductSpuAttrVo> attrs;
    /**
     * Tag values of the attribute last handled by addTag, recomputed from that row's flow layout
     * on each call.
     */
    public List<String> tags;

    /**
     * Receives focus events from the rows. state is one of the STATE_ constants, and text is the
     * row's attribute name for tag-field events or empty for name-field events.
     */
    public interface AttrFocusListener {
        void onFocusResult(int state, String text);
    }

    /**
     * Holds one row's views. Each construction binds the fields from the given row view with
     * ButterKnife, so bindAttrView and readAttrFromView each make their own holder for the same
     * row.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.tv_device_name)
        public EditText mEdAttrName;
        @BindView(com.sankuai.meituan.shell.R.id.tv_login_time)
        public EditText mEdAttrTag;
        @BindView(com.sankuai.meituan.shell.R.id.rb_sale_time_auto)
        public FoodAttrTagFlowLayout mFlTags;
        @BindView(com.sankuai.meituan.shell.R.id.tv_action)
        public ImageView mImgAddTag;
        @BindView(com.sankuai.meituan.shell.R.id.item)
        public TextView mTvAttrNum;
        @BindView(com.sankuai.meituan.shell.R.id.tv_reason_text_count)
        public TextView mTvDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public FoodAttributeView(Context context) {
        super(context);
        // If a patch is registered for this constructor, it runs instead, and the lists and
        // inflater below are not set up.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c81431050cc1290563ab0d33ece3d953", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c81431050cc1290563ab0d33ece3d953", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting with empty lists lets collectAttrs and refreshViews work before setData is
        // called, yielding no rows.
        this.attrs = new ArrayList();
        this.tags = new ArrayList();
        initInflater();
    }

    public FoodAttributeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "423420e64ad4418d35bf0cebabe20930", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "423420e64ad4418d35bf0cebabe20930", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList();
        this.tags = new ArrayList();
        initInflater();
    }

    public FoodAttributeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, patchRedirect, false, "8365f78af172dffe7c76db90a4b14a1b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, patchRedirect, false, "8365f78af172dffe7c76db90a4b14a1b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.attrs = new ArrayList();
        this.tags = new ArrayList();
        initInflater();
    }

    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec5c12273aa40b2007d8af3e6af0b140", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec5c12273aa40b2007d8af3e6af0b140", new Class[0], Void.TYPE);
        } else {
            // Cached so refreshViews can inflate one row per attribute.
            this.inflater = LayoutInflater.from(getContext());
        }
    }

    public void setFocusListener(AttrFocusListener attrFocusListener) {
        this.focusListener = attrFocusListener;
    }

    public void setData(List<WmProductSpuAttrVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "9bf2fcfa1c28073a898244e68e34f0f7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "9bf2fcfa1c28073a898244e68e34f0f7", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is kept by reference, so the delete handler's later removal acts on the list
        // held here.
        this.attrs = list;
        refreshViews();
    }

    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "05860dc4c1e45b12f432cb51080abd15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "05860dc4c1e45b12f432cb51080abd15", new Class[0], Void.TYPE);
            return;
        }
        // Every row is discarded and rebuilt, so each row's listeners capture a fresh index. A
        // null list leaves the view empty.
        removeAllViews();
        if (this.attrs != null) {
            int i = 0;
            while (i < this.attrs.size()) {
                // The row is inflated without a parent and added below, so its layout params come
                // from addView's defaults rather than the layout's root attributes.
                View itemView = this.inflater.inflate(R.layout.edit_food_attri_item, null);
                bindAttrView(itemView, i, this.attrs.get(i));
                addView(itemView);
                i++;
            }
        }
    }

    private void bindAttrView(View view, final int i, WmProductSpuAttrVo wmProductSpuAttrVo) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), wmProductSpuAttrVo}, this, patchRedirect, false, "6e918167e4023afc037ab5b80f3ecade", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, WmProductSpuAttrVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), wmProductSpuAttrVo}, this, patchRedirect, false, "6e918167e4023afc037ab5b80f3ecade", new Class[]{View.class, Integer.TYPE, WmProductSpuAttrVo.class}, Void.TYPE);
            return;
        }
        final ViewHolder viewHolder = new ViewHolder(view);
        // Rows are numbered from 1, so index 0 shows 属性1.
        viewHolder.mTvAttrNum.setText("属性" + (i + 1));
        // Name input is limited to 6 characters, the same limit checked again when the field loses
        // focus.
        FoodUtil.setEditTextMaxLength(viewHolder.mEdAttrName, 6);
        viewHolder.mEdAttrName.setText(wmProductSpuAttrVo.name);
        viewHolder.mEdAttrName.setOnFocusChangeListener(new OnFocusChangeListener() {
            public ChangeQuickRedirect patchRedirect;

            public final void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4df4e55d7d17e6c32b6f1002167d54de", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4df4e55d7d17e6c32b6f1002167d54de", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (hasFocus) {
                    if (FoodAttributeView.this.focusListener != null) {
                        FoodAttributeView.this.focusListener.onFocusResult(1, "");
                    }
                } else {
                    // On leaving the name field, an empty name gets an error. A non-empty name has
                    // its error cleared and is checked by FoodUtil.isEditTextLegal with the same
                    // limit of 6.
                    if (TextUtils.isEmpty(viewHolder.mEdAttrName.getText().toString())) {
                        viewHolder.mEdAttrName.setError("不能为空");
                    } else {
                        viewHolder.mEdAttrName.setError(null);
                        FoodUtil.isEditTextLegal(viewHolder.mEdAttrName, 6);
                    }
                    if (FoodAttributeView.this.focusListener != null) {
                        FoodAttributeView.this.focusListener.onFocusResult(0, "");
                    }
                }
            }
        });
        // The flow layout starts with this attribute's sub-attribute list as its tags.
        viewHolder.mFlTags.setData(wmProductSpuAttrVo.wmProductSpuSubAttrVos);
        viewHolder.mEdAttrTag.setOnFocusChangeListener(new OnFocusChangeListener() {
            public ChangeQuickRedirect patchRedirect;

            public final void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "20741fee5f95e53b46b2be94290075fb", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "20741fee5f95e53b46b2be94290075fb", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (hasFocus) {
                    if (FoodAttributeView.this.focusListener != null) {
                        // Tag-field focus reports state 2 with this row's current name, not the
                        // tag text.
                        FoodAttributeView.this.focusListener.onFocusResult(2, viewHolder.mEdAttrName.getText().toString());
                    }
                } else {
                    // Leaving the tag field commits whatever was typed as a tag, then empties the
                    // field so the same text is not offered again.
                    FoodAttributeView.this.addTag(viewHolder);
                    viewHolder.mEdAttrTag.getText().clear();
                    if (FoodAttributeView.this.focusListener != null) {
                        FoodAttributeView.this.focusListener.onFocusResult(0, viewHolder.mEdAttrName.getText().toString());
                    }
                }
            }
        });
        viewHolder.mEdAttrTag.addTextChangedListener(new TextWatcher() {
            public ChangeQuickRedirect patchRedirect;

            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "115948265faefe4010d29c1524e9f406", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "115948265faefe4010d29c1524e9f406", new Class[]{Editable.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(viewHolder.mEdAttrTag.getText().toString())) {
                    viewHolder.mImgAddTag.setEnabled(false);
                } else {
                    viewHolder.mImgAddTag.setEnabled(true);
                }
            }

            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // It starts disabled because the tag field is empty when the row is built.
        viewHolder.mImgAddTag.setEnabled(false);
        viewHolder.mImgAddTag.setOnClickListener(new OnClickListener() {
            public ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "668a54e88a731bd49dd2f1050d2dd907", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "668a54e88a731bd49dd2f1050d2dd907", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                SeedManager.getInstance().getSeedStore().saveLog("30000197", "click_add_food_attribute_label");
                FoodAttributeView.this.addTag(viewHolder);
                viewHolder.mEdAttrTag.getText().clear();
                // Moving focus to the number label takes it off the tag field. If that fires the
                // tag field's focus-loss handler, addTag sees the already-cleared text and adds
                // nothing.
                viewHolder.mTvAttrNum.requestFocus();
            }
        });
        viewHolder.mTvDelete.setOnClickListener(new OnClickListener() {
            public ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8b0837aafeed6948b1c01a6a8284320e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8b0837aafeed6948b1c01a6a8284320e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                SeedManager.getInstance().getSeedStore().saveLog("30000053", "click_delete_food_attribute");
                // Current edits are read back first so rebuilding the rows keeps them. Then the
                // entry at this row's index is removed, and setData redraws all rows and renumbers
                // the rest. For example, deleting row 2 of 3 leaves the former row 3 shown as 属性2.
                FoodAttributeView.this.attrs = FoodAttributeView.this.collectAttrs();
                FoodAttributeView.this.attrs.remove(i);
                FoodAttributeView.this.setData(FoodAttributeView.this.attrs);
            }
        });
    }

    private void addTag(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, patchRedirect, false, "69e3772090165a03b138a8394271f00d", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, patchRedirect, false, "69e3772090165a03b138a8394271f00d", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        // Existing tags come from the flow layout's current data, not from the attribute model.
        String tagText = viewHolder.mEdAttrTag.getText().toString();
        List<WmProductSpuSubAttrVo> subAttrs = viewHolder.mFlTags.getData();
        this.tags = FoodAttrTagFlowLayout.toValues(subAttrs);
        // A tag is added only if it is non-empty, not already present, and fewer than 10 tags
        // exist. For example, with tags [a, b], typing b does nothing and typing c gives [a, b,
        // c]. With 10 tags, any new text is ignored.
        if (!TextUtils.isEmpty(tagText) && !this.tags.contains(tagText) && subAttrs.size() < 10) {
            this.tags.add(tagText);
            subAttrs.add(new WmProductSpuSubAttrVo(tagText));
            viewHolder.mFlTags.setData(subAttrs);
        }
    }

    public final List<WmProductSpuAttrVo> collectAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e1ef5b06d819fe065c9078d880f73d23", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e1ef5b06d819fe065c9078d880f73d23", new Class[0], List.class);
        }
        List result = new ArrayList();
        // Child i is paired with attrs.get(i), which relies on refreshViews having added one child
        // per attribute in order. Null entries are left out of the result, so the returned list
        // can be shorter than the child count.
        for (int i = 0; i < getChildCount(); i++) {
            if (this.attrs.get(i) != null) {
                result.add(readAttrFromView(getChildAt(i), this.attrs.get(i)));
            }
        }
        return result;
    }

    private WmProductSpuAttrVo readAttrFromView(View view, WmProductSpuAttrVo wmProductSpuAttrVo) {
        if (PatchProxy.isSupport(new Object[]{view, wmProductSpuAttrVo}, this, patchRedirect, false, "6e754bf6ab656c43dc3287078e80a9ac", 4611686018427387904L, new Class[]{View.class, WmProductSpuAttrVo.class}, WmProductSpuAttrVo.class)) {
            return (WmProductSpuAttrVo) PatchProxy.accessDispatch(new Object[]{view, wmProductSpuAttrVo}, this, patchRedirect, false, "6e754bf6ab656c43dc3287078e80a9ac", new Class[]{View.class, WmProductSpuAttrVo.class}, WmProductSpuAttrVo.class);
        }
        // A new holder rebinds the same row view so its current field values can be read.
        ViewHolder viewHolder = new ViewHolder(view);
        // The passed attribute object is updated in place and returned, so the objects in attrs
        // also hold the edited name and tags afterwards.
        wmProductSpuAttrVo.name = viewHolder.mEdAttrName.getText().toString();
        wmProductSpuAttrVo.wmProductSpuSubAttrVos = viewHolder.mFlTags.getData();
        return wmProductSpuAttrVo;
    }
}
