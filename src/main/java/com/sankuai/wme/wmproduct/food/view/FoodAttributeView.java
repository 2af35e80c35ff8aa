/*
 * Edits a product's attributes, each a name plus a set of tag values, as a vertical list of
 * inflated row views. setData rebuilds every row from value objects, and addAttr appends one empty
 * row, up to 10 rows. collectAttrs reads the rows back from the views, not from the stored list,
 * and keeps only rows that have a name and at least one tag. Listeners wired in createHolder check
 * the name when it loses focus, commit a typed tag on focus loss or on the add button, and report
 * focus changes to an optional FocusListener. Holders are rebuilt from row views whenever needed,
 * so the views themselves carry the state.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.util.ArrayList;

public class FoodAttributeView extends LinearLayout {
    /**
     * Told which field of a row gained or lost focus. The name argument is the row's attribute
     * name for tag-field events and is empty for name-field events.
     */
    public interface FocusListener {
        void onFocusStateChanged(int attrFoucus, String name);
    }

    /**
     * Values passed as the first argument of onFocusStateChanged.
     */
    public static final int FOCUS_LOST = 0;
    public static final int FOCUS_NAME = 1;
    public static final int FOCUS_TAG = 2;
    private FocusListener focusListener;

    private LayoutInflater layoutInflater;
    /**
     * The last list given to setData. collectAttrs never reads it, so it does not track edits made
     * in the rows.
     */
    private ArrayList<WmProductSpuAttrVo> attrs;
    /**
     * Tag values of the row most recently passed to commitTag, replaced on every call. It is a
     * single list, not one per row.
     */
    public ArrayList<String> tags;

    public FoodAttributeView(Context context) {
        super(context);
        attrs = new ArrayList<>();
        tags = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = new ArrayList<>();
        this.tags = new ArrayList<>();
        initInflater();
    }

    public FoodAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = new ArrayList<>();
        this.tags = new ArrayList<>();
        initInflater();
    }

    private void initInflater() {
        layoutInflater = LayoutInflater.from(getContext());
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Null clears every row and leaves attrs null. For example, a list of three attrs produces
     * rows labelled with positions 1, 2 and 3.
     */
    public void setData(ArrayList<WmProductSpuAttrVo> attrs) {
        removeAllViews();
        this.attrs = attrs;
        if (this.attrs == null) {
            return;
        }

        for (int i = 0; i < this.attrs.size(); i++) {
            ViewHolder vh = createHolder(i);
            WmProductSpuAttrVo attr = attrs.get(i);
            bindAttr(attr, vh);
            addView(vh.getRootView());
        }
    }

    /**
     * Counts the rows already present, including those from setData. With 10 rows it shows a toast
     * and returns false without adding a row.
     */
    public final boolean addAttr() {
        int currentCount = getChildCount();
        if (currentCount >= 10) {
            ToastUtils2.show(getContext(), R.string.food_attr_full);
            return false;
        }

        View view = createHolder(currentCount).getRootView();
        addView(view);
        return true;
    }

    /**
     * Rows with an empty name or no tags are dropped without error, so a half-filled row simply
     * does not appear in the result.
     */
    public final ArrayList<WmProductSpuAttrVo> collectAttrs() {
        ArrayList<WmProductSpuAttrVo> attrs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            WmProductSpuAttrVo wmProductSpuAttrVo = toAttrVo(childAt);
            if (wmProductSpuAttrVo != null
                    && !TextUtils.isEmpty(wmProductSpuAttrVo.name)
                    && !CollectionUtils2.isEmpty(wmProductSpuAttrVo.wmProductSpuSubAttrVos)) {
                attrs.add(wmProductSpuAttrVo);
            }
        }
        return attrs;
    }

    private WmProductSpuAttrVo toAttrVo(View childAt) {
        // A fresh holder bound to an existing row reaches the same child views that createHolder
        // wired.
        ViewHolder vh = new ViewHolder(childAt);

        WmProductSpuAttrVo attr = new WmProductSpuAttrVo();
        attr.name = vh.mEdAttrName.getText().toString();
        attr.wmProductSpuSubAttrVos = vh.mFlTags.getDataOrEmpty();
        return attr;
    }

    private ViewHolder createHolder(final int index) {
        // Inflated with this view as parent for layout params but not attached. Callers add the
        // returned root themselves.
        View view = layoutInflater.inflate(R.layout.edit_food_attri_item, this, false);
        final ViewHolder holder = new ViewHolder(view);
        // The label uses the position at creation time, index + 1.
        holder.mTvAttrNum.setText(getContext().getString(R.string.edit_food_attr_prefix, index + 1));

        FoodUtil.setEditTextMaxLength(holder.mEdAttrName, 6);

        holder.mEdAttrName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (null != FoodAttributeView.this.focusListener) {
                        focusListener.onFocusStateChanged(FOCUS_NAME, "");
                    }
                } else {
                    // An empty name shows an error. Otherwise the error is cleared and the same
                    // length limit of 6 is checked.
                    if (TextUtils.isEmpty(holder.mEdAttrName.getText().toString())) {
                        holder.mEdAttrName.setError("不能为空");
                    } else {
                        holder.mEdAttrName.setError(null);
                        FoodUtil.isEditTextLegal(holder.mEdAttrName, 6);
                    }

                    if (null != FoodAttributeView.this.focusListener) {
                        focusListener.onFocusStateChanged(FOCUS_LOST, "");
                    }
                }
            }
        });

        holder.mEdAttrTag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (null != FoodAttributeView.this.focusListener) {
                        focusListener.onFocusStateChanged(2,holder.mEdAttrName.getText().toString());
                    }
                } else {
                    // Losing focus commits whatever was typed, so a tag is added without pressing
                    // the button. The input is then cleared.
                    commitTag(holder);
                    holder.mEdAttrTag.getText().clear();
                    if (null != FoodAttributeView.this.focusListener) {
                        focusListener.onFocusStateChanged(0, holder.mEdAttrName.getText().toString());
                    }
                }
            }
        });

        holder.mEdAttrTag.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The add button is enabled only while the tag input holds text.
                if (TextUtils.isEmpty(holder.mEdAttrTag.getText().toString())) {
                    holder.mImgAddTag.setEnabled(false);
                } else {
                    holder.mImgAddTag.setEnabled(true);
                }
            }
        });

        // Starts disabled because the input is empty and the watcher fires only on later changes.
        holder.mImgAddTag.setEnabled(false);
        holder.mImgAddTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SeedManager.getInstance().getSeedStore().saveLog("30000197","click_add_food_attribute_label");
                commitTag(holder);
                holder.mEdAttrTag.getText().clear();
                // If focus does move here, the tag input's focus-loss handler runs with empty
                // text, so commitTag returns without adding the tag a second time.
                holder.mTvAttrNum.requestFocus();
            }
        });

        holder.mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SeedManager.getInstance().getSeedStore().saveLog("30000053","click_delete_food_attribute");
                // Remove this item's own view; its creation index is stale once earlier items are deleted
                removeView(holder.getRootView());
            }
        });

        return holder;
    }

    /**
     * A null attr leaves the freshly created row empty.
     */
    private void bindAttr(@Nullable WmProductSpuAttrVo childAt, ViewHolder holder) {
        if (childAt != null) {
            holder.mEdAttrName.setText(childAt.name);
            holder.mFlTags.setData(childAt.wmProductSpuSubAttrVos);
        }
    }

    /**
     * The annotated fields are filled by the ButterKnife binding in the constructor.
     */
    static class ViewHolder {


        private View rootView;

        public final View getRootView() {
            return rootView;
        }

        @BindView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.ed_attr_name)
        public EditText mEdAttrName;
        @BindView(R.id.ed_attr_tag)
        public EditText mEdAttrTag;
        @BindView(R.id.img_add_tag)
        public ImageView mImgAddTag;
        @BindView(R.id.fl_tags)
        public FoodAttrTagFlowLayout mFlTags;

        public ViewHolder(View view) {
            rootView = view;
            // Binds at construction, so every holder is usable at once. rootView is what callers
            // add to or remove from this layout.
            ButterKnife.bind(this, view);
        }
    }

    // Adds the typed tag unless it is empty, already present, or the list already holds 10 tags.
    private void commitTag(ViewHolder holder) {
        String tag = holder.mEdAttrTag.getText().toString();
        // Reads the row's current tags before checking, so duplicates are judged against what the
        // row shows now.
        ArrayList<WmProductSpuSubAttrVo> dataOrEmpty = holder.mFlTags.getDataOrEmpty();
        tags = FoodAttrTagFlowLayout.extractValues(dataOrEmpty);

        // An exact string match counts as a duplicate. For example, with tags [a, b], typing "a"
        // returns here and typing "c" goes on.
        if (TextUtils.isEmpty(tag) || tags.contains(tag)) {
            return;
        }

        // A row holding 10 tags accepts no more, and the typed text is dropped.
        if (dataOrEmpty.size() >= 10) {
            return;
        }

        tags.add(tag);
        // The new tag goes into the list from getDataOrEmpty, which is passed back through setData
        // so the flow layout shows it.
        dataOrEmpty.add(new WmProductSpuSubAttrVo(tag));
        holder.mFlTags.setData(dataOrEmpty);
    }
}
