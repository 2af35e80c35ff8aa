/*
 * A FrameLayout row that edits one food attribute: a name field capped at 6 characters and a set
 * of value tags held by a FoodAttrTagFlowLayout. Text typed into the tag field becomes a tag when
 * that field loses focus or the add icon is clicked. Both paths go through submitTagInput and then
 * addTag, which rejects empty text, duplicates and any tag past the tenth. The owner learns of
 * name edits, tag additions and deletions, focus moves and delete clicks through four optional
 * listeners. Each listener is null-checked, so events that fire before its setter is called are
 * dropped.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.attr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproduct.food.view.FoodAttrTagFlowLayout;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 编辑商品-属性条目
 */

public class EditFoodAttrItem extends FrameLayout {

    /**
     * 没有输入框处于焦点
     */
    public static final int FOCUS_NONE = -1;

    /**
     * 焦点处于属性名称
     */
    public static final int FOCUS_ATTR_NAME = 0;

    /**
     * 焦点处于属性值（标签）
     */
    public static final int FOCUS_ATTR_TAG = 1;

    /**
     * Values for the type argument of OnTagChangedListener: ADD comes from addTag and DELETE from
     * the flow layout's delete callback.
     */
    public static final int TAG_CHANGE_ADD = 0;

    public static final int TAG_CHANGE_DELETE = 1;


    @BindView(R.id.ed_attr_name)
    public EditText mEdAttrName;

    @BindView(R.id.ed_attr_tag)
    public EditText mEdAttrTag;

    @BindView(R.id.flt_tags)
    public FoodAttrTagFlowLayout flTags;

    @BindView(R.id.img_add_tag)
    public ImageView mImgAddTag;

    @BindView(R.id.tv_attr_num)
    public TextView mTvAttrNum;

    /**
     * Row position shown in the header label, and passed back unchanged to the delete listener; it
     * is 0 until setIndex is called.
     */
    private int index;

    private OnFocusChangeListener focusChangeListener = null;

    private OnDeleteClickListener deleteClickListener = null;

    private OnTagChangedListener tagChangedListener = null;

    private OnAttrNameChangedListener attrNameChangedListener = null;

    public EditFoodAttrItem(@NonNull Context context) {
        super(context);
        setupViews(context);
    }

    public EditFoodAttrItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(Context context) {
        // attachToRoot is true, so the layout's children become children of this view; this must
        // happen before ButterKnife.bind, which looks them up.
        LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.edit_food_attr_item), this, true);

        ButterKnife.bind(this);

        FoodUtil.setEditTextMaxLength(mEdAttrName, 6);

        // 触摸事件，获取焦点
        mEdAttrName.setOnTouchListener((v, event) -> {
            // On ACTION_DOWN the field is made focusable and asked for focus; returning false
            // still lets the EditText handle the touch itself, such as placing the cursor.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mEdAttrName.setFocusable(true);
                mEdAttrName.setFocusableInTouchMode(true);
                mEdAttrName.requestFocus();
            }
            return false;
        });
        mEdAttrTag.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mEdAttrTag.setFocusable(true);
                mEdAttrTag.setFocusableInTouchMode(true);
                mEdAttrTag.requestFocus();
            }
            return false;
        });

        // 焦点状态回调
        mEdAttrName.setOnFocusChangeListener((v, hasFocus) -> {
            // The check runs only when focus is lost: an empty or all-space name shows an error,
            // and a non-empty one clears any earlier error.
            if (!hasFocus) {
                if (TextUtils.isEmpty(getAttrName())) {
                    mEdAttrName.setError("不能为空");
                } else {
                    mEdAttrName.setError(null);
                    FoodUtil.isEditTextLegal(mEdAttrName, 6);
                }
            }
            // The listener is told about both gaining and losing focus, tagged as the name field.
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChanged(this, FOCUS_ATTR_NAME, hasFocus);
            }
        });
        mEdAttrName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears the error only once there is text, and the listener receives the
                // trimmed name, so "  Size " arrives as "Size".
                if (!TextUtils.isEmpty(s)) {
                    mEdAttrName.setError(null);
                }
                if (attrNameChangedListener != null) {
                    attrNameChangedListener.onAttrNameChanged(EditFoodAttrItem.this, s.toString().trim());
                }
            }
        });

        mEdAttrTag.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Leaving the tag field commits whatever was typed, so tapping elsewhere adds the
                // tag without pressing the add icon.
                submitTagInput();
            }
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChanged(this, FOCUS_ATTR_TAG, hasFocus);
            }
        });
        mEdAttrTag.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The add icon is enabled only while the tag field has text, including after the
                // field is cleared on submit.
                if (TextUtils.isEmpty(mEdAttrTag.getText().toString())) {
                    mImgAddTag.setEnabled(false);
                } else {
                    mImgAddTag.setEnabled(true);
                }
            }
        });
        // Starts disabled because the tag field starts empty and the watcher has not fired yet.
        mImgAddTag.setEnabled(false);
        // Deletions made inside the flow layout reach the owner as TAG_CHANGE_DELETE with the
        // removed tag's text.
        flTags.setOnItemDeletedListener(tag -> {
            if (tagChangedListener != null) {
                tagChangedListener.onTagChanged(EditFoodAttrItem.this, tag, TAG_CHANGE_DELETE);
            }
        });
    }

    /**
     * 提交标签输入框中的内容，尝试添加一个标签
     */
    private void submitTagInput() {
        String tag = mEdAttrTag.getText().toString();
        // The field is cleared before addTag runs, so input that addTag rejects, such as a
        // duplicate or an 11th tag, is discarded rather than left for editing.
        mEdAttrTag.getText().clear();
        addTag(tag);
    }

    /**
     * Which field has focus: FOCUS_ATTR_NAME, FOCUS_ATTR_TAG or FOCUS_NONE.
     */
    public int getFocusedPosition() {
        // The name field is checked first; if neither field has focus, FOCUS_NONE is returned.
        if (mEdAttrName.hasFocus()) {
            return FOCUS_ATTR_NAME;
        }
        if (mEdAttrTag.hasFocus()) {
            return FOCUS_ATTR_TAG;
        }
        return FOCUS_NONE;
    }

    /**
     * 设置属性名称的错误提示
     * @param error 要显示的错误信息
     */
    public void setAttrNameError(@NonNull String error) {
        mEdAttrName.setError(error);
        // Moving focus here takes it from the tag field if that field had it, which makes its
        // focus listener submit any pending tag text.
        mEdAttrName.requestFocus();
    }

    /**
     * 设置属性值的错误提示
     * @param error 要显示的错误信息
     */
    public void setAttrTagError(@NonNull String error) {
        mEdAttrTag.setError(error);
        mEdAttrTag.requestFocus();
    }

    /**
     * 设置当前的索引
     * @param index 索引
     */
    public void setIndex(int index) {
        this.index = index;
        // index is the format argument of the prefix string, so setIndex(2) shows that string
        // filled with 2.
        this.mTvAttrNum.setText(getContext().getString(R.string.edit_food_attr_prefix, index));
    }

    /**
     * 获取当前条目的索引
     * @return 索引
     */
    private int getIndex() {
        return index;
    }

    /**
     * 设置属性的名称
     * @param name 属性名称
     */
    public void setAttrName(@NonNull String name) {
        mEdAttrName.setText(name);
    }

    /**
     * 获取当前属性的名称
     * @return 属性的名称
     */
    @NonNull
    public final String getAttrName() {
        // Trimmed, so a name of only spaces reads as empty, which is what the focus check above
        // treats as missing.
        return mEdAttrName.getText().toString().trim();
    }

    /**
     * 添加一个标签
     * @param tag 要添加的标签
     */
    public final void addTag(String tag) {
        // Checks run in this order: empty input is ignored, a full list of 10 shows a toast, and
        // an exact duplicate is ignored silently. The text is not trimmed, so " a" and "a" count
        // as different tags.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        ArrayList<WmProductSpuSubAttrVo> tags = getTags();
        if (tags.size() >= 10) {
            ToastUtils2.show(R.string.food_attr_tag_full);
            return;
        }
        for (WmProductSpuSubAttrVo food : tags) {
            if (TextUtils.equals(food.value, tag)) {
                return;
            }
        }
        // A new list is built from the current tags plus the new one and handed to the flow
        // layout, which replaces its data.
        ArrayList<WmProductSpuSubAttrVo> tagList = new ArrayList<>(tags);
        tagList.add(new WmProductSpuSubAttrVo(tag));
        setAttrTags(tagList);
        if (tagChangedListener != null) {
            tagChangedListener.onTagChanged(EditFoodAttrItem.this, tag, TAG_CHANGE_ADD);
        }
    }

    /**
     * 设置属性值的标签列表
     * @param tags 要设置的属性值列表
     */
    public void setAttrTags(ArrayList<WmProductSpuSubAttrVo> tags) {
        // Replaces the shown tags wholesale and does not notify tagChangedListener; only addTag
        // and flow-layout deletions report changes.
        flTags.setData(tags);
    }

    /**
     * 获取标签列表
     * @return 标签列表
     */
    @NonNull
    public final ArrayList<WmProductSpuSubAttrVo> getTags() {
        return flTags.getDataOrEmpty();
    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        if (deleteClickListener != null) {
            // Passes the index last given to setIndex, so the owner must keep indexes current when
            // rows are removed or reordered.
            deleteClickListener.onDeleteClick(EditFoodAttrItem.this, index);
        }
    }

    @OnClick(R.id.img_add_tag)
    public void onImgAddTagClicked() {
        // 上报添加属性标签的点击
        SeedManager.getInstance().getSeedStore().saveLog("30000197", "click_add_food_attribute_label");
        // After submitting, focus is requested on the number label. If the tag field loses focus
        // as a result, submitTagInput runs again, but the field is already empty, so addTag
        // returns early.
        submitTagInput();
        mTvAttrNum.requestFocus();
    }

    /**
     * 设置删除按钮点击回调
     * @param listener Listener
     */
    public void setOnDeleteClickListener(@NonNull OnDeleteClickListener listener) {
        // Each setter keeps a single listener, and a later call replaces the earlier one.
        this.deleteClickListener = listener;
    }

    /**
     * 设置焦点变化回调
     * @param listener Listener
     */
    public void setOnFocusChangeListener(@NonNull OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    /**
     * 设置标签变化回调（点击增加和点击删除）
     * @param listener Listener
     */
    public void setOnTagChangedListener(@NonNull OnTagChangedListener listener) {
        this.tagChangedListener = listener;
    }

    /**
     * 设置属性名称内容变化回调
     * @param listener Listener
     */
    public void setOnAttrNameChangedListener(@NonNull OnAttrNameChangedListener listener) {
        this.attrNameChangedListener = listener;
    }

    /**
     * 获取带有焦点的位置
     * @return {@link #FOCUS_ATTR_NAME}、{@link #FOCUS_ATTR_TAG}、{@link #FOCUS_NONE}
     */
    private int getFocusedAttrType() {
        // Same checks in the same order as getFocusedPosition.
        if (mEdAttrName.hasFocus()) {
            return FOCUS_ATTR_NAME;
        } else if (mEdAttrTag.hasFocus()) {
            return FOCUS_ATTR_TAG;
        }
        return FOCUS_NONE;
    }

    /**
     * Restricts the type argument of onTagChanged to the two TAG_CHANGE constants at compile time;
     * SOURCE retention means the annotation is gone at runtime.
     */
    @IntDef({TAG_CHANGE_ADD, TAG_CHANGE_DELETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagChangeType {

    }

    /**
     * 删除按钮点击的回调监听
     */
    public interface OnDeleteClickListener {

        /**
         * 删除按钮被点击
         * @param item 被点击的项
         * @param index index
         */
        void onDeleteClick(@NonNull EditFoodAttrItem item, int index);
    }

    /**
     * 焦点改变的回调监听
     */
    public interface OnFocusChangeListener {

        /**
         * 焦点改变
         * @param item Item
         * @param type 焦点所属的属性类型
         * @param hasFocus 是否有焦点
         */
        void onFocusChanged(@NonNull EditFoodAttrItem item, int type, boolean hasFocus);
    }

    /**
     * 标签内容发生变化
     */
    public interface OnTagChangedListener {

        /**
         * 标签内容发生变化
         * @param item Item
         * @param tag 被添加或移除的标签
         * @param type
         *             添加标签（{@link #TAG_CHANGE_ADD}） or
         *             移除标签（{@link #TAG_CHANGE_DELETE}）
         */
        void onTagChanged(@NonNull EditFoodAttrItem item, String tag, @TagChangeType int type);
    }

    /**
     * 属性名称发生变化
     */
    public interface OnAttrNameChangedListener {

        /**
         * 属性名称发生变化
         * @param item Item
         * @param attrName 最新的属性名称内容
         */
        void onAttrNameChanged(@NonNull EditFoodAttrItem item, String attrName);
    }
}
