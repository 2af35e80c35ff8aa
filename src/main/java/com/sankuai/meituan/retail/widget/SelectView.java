/*
 * Selectable option chip built in code: a centered single-line label and a check icon in the
 * bottom-right corner, over a selector background. A tap runs SelectClickListener. Deselecting
 * needs deselectPermission; selecting needs selectPermission and, when maxOptionSize is positive,
 * fewer than that many selected values in the attached SkuAttrAdapter. A permitted tap flips
 * selected, which drives the background, text color and icon through setSelectState, then informs
 * onSelectChangeListener of the new state. Callers set permissions, the limit and the adapter
 * before taps arrive.
 */
package com.sankuai.meituan.retail.widget;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.component.base.ClickComponent;
import com.sankuai.meituan.retail.view.adapter.SkuAttrAdapter;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 可以选中状态的view
 */
public class SelectView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView contentTextView;
    public ImageView selectIcon;

    /**
     * Created once in initViews and set as this view's click listener; bindSelectState hands it a
     * LiveData.
     */
    public SelectClickListener clickListener; //点击监听
    /**
     * Mirrors the View selected state set in setSelectState; read through getSelectedState.
     */
    public boolean selected = false;
    /**
     * When true, setSelectState leaves the check icon untouched.
     */
    public boolean iconHidden = false;
    /**
     * Zero or negative means no selection limit.
     */
    public int maxOptionSize = 0;
    /**
     * Each flag gates one direction of a tap; a blocked tap shows a no-permission toast and
     * changes nothing.
     */
    public boolean selectPermission = true;
    public boolean deselectPermission = true;
    /**
     * Source of the current selection count used against maxOptionSize; without it the limit never
     * blocks.
     */
    public SkuAttrAdapter skuTagAdapter;
    public OnSelectChangeListener onSelectChangeListener;
    /**
     * Anchor for the limit toast; only the two-argument constructor assigns it, and the
     * one-argument constructor reaches it through that one.
     */
    public View rootView;

    static {
        Paladin.record(-5933803482211851293L);
    }

    public void setPermission(boolean selectPermission, boolean deselectPermission) {
        this.selectPermission = selectPermission;
        this.deselectPermission = deselectPermission;
    }

    public SelectView(Context context) {
        this(context, null);
    }


    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        rootView = this;
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        contentTextView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTextView.setTextSize(13);
        contentTextView.setSingleLine();
        // The color selector and the background selector below both follow setSelected, which
        // setSelectState calls on the label and on this view.
        ColorStateList colors = getResources().getColorStateList(R.color.retail_product_city_name_color_selector);
        contentTextView.setTextColor(colors);
        layoutParams.addRule(CENTER_IN_PARENT);
        contentTextView.setLayoutParams(layoutParams);
        addView(contentTextView);

        setBackgroundResource(Paladin.trace(R.drawable.retail_product_dynamic_flavor_selector));

        // Runs before the listener is attached, so selectIcon exists before any tap can reach
        // setSelectState.
        initIcon();
        clickListener = new SelectClickListener();
        setOnClickListener(clickListener);
    }

    private void initIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c35b96c3da903c4a44b3a13ac91a3ba8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c35b96c3da903c4a44b3a13ac91a3ba8");
            return;
        }
        selectIcon = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        selectIcon.setLayoutParams(layoutParams);
        selectIcon.setImageResource(Paladin.trace(R.drawable.retail_product_dynamic_feature_icon));
        // INVISIBLE rather than GONE keeps the icon's space in the layout while unselected.
        selectIcon.setVisibility(INVISIBLE);
        addView(selectIcon);
    }

    public void setText(String text) {
        contentTextView.setText(text);
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public void setSelectState(boolean select) {
        if (PatchProxy.isSupport(new Object[]{new Byte(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b7362bc5ef25972fcb9bbc64ebb9c0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b7362bc5ef25972fcb9bbc64ebb9c0d");
            return;
        }
        // Sets the flag and both selected states together so the background, text color and icon
        // stay in step.
        selected = select;
        setSelected(selected);
        contentTextView.setSelected(selected);
        if (!iconHidden) {
            selectIcon.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 影藏SelectView右下角的勾勾标记
     */
    public void setIconHidden(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "755588364d6e5748d6e27d92a4746175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "755588364d6e5748d6e27d92a4746175");
            return;
        }
        // Hides the icon at once whatever the argument is; after passing false the icon stays
        // hidden until the next setSelectState.
        this.iconHidden = hidden;
        selectIcon.setVisibility(INVISIBLE);
    }

    public boolean getSelectedState() {
        return selected;
    }

    /**
     * Goes through setSelectState, so the visuals and the flag change together.
     */
    private void toggleSelect() {
        setSelectState(!selected);
    }


    public void setImageViewResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "d86777dfd8826d58c11199f66a18025d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "d86777dfd8826d58c11199f66a18025d");
        } else {
            selectIcon.setImageResource(resId);
        }
    }

    private final class SelectClickListener extends ClickComponent {

        private SelectClickListener() {
            if (PatchProxy.isSupport(new Object[]{SelectView.this}, this, changeQuickRedirect, false, "583d438af25cc81ba0211a6ef131f027", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SelectView.this}, this, changeQuickRedirect, false, "583d438af25cc81ba0211a6ef131f027");
            }
        }

        /**
         * Example: unselected, selectPermission true, maxOptionSize 2 and the adapter reporting 2
         * selected values, so isOptionLimitReached is true, pass stays false and the toast says
         * the maximum is 2.
         */
        @Override
        public void onClick(View view) {
            boolean pass = false;
            // Deselecting checks only deselectPermission; the option limit never blocks it.
            if (selected) {
                if (!deselectPermission) {
                    ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
                    return;
                }
                pass = true;
            } else {
                if (!selectPermission) {
                    ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
                    return;
                }
                // A non-positive limit skips the count check entirely.
                if (maxOptionSize <= 0) {
                    pass = true;
                } else {
                    pass = !isOptionLimitReached();
                }
            }
            // State is toggled before notifyFinished and the listener, so the listener receives
            // the new value.
            if (pass) {
                toggleSelect();
                notifyFinished();
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.onSelectChanged(getSelectedState());
                }
            } else {
                ToastUtils2.showViewToast(rootView, "当前商品最大仅支持" + (maxOptionSize) + "个属性值");
            }
        }

    }

    public void setOnSelectChangeListener(final OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean selected);
    }

    /**
     * 设置最多选中的属性值个数
     */
    public void setOptionMaxSize(final int size) {
        this.maxOptionSize = size;
    }

    /**
     * 设置商品属性adapter
     */
    public void setSkuTagAdapter(final SkuAttrAdapter skuTagAdapter) {
        this.skuTagAdapter = skuTagAdapter;
    }

    private void bindSelectState(final MutableLiveData<Boolean> liveData) {
        if (PatchProxy.isSupport(new Object[]{liveData}, this, changeQuickRedirect, false, "72291030617d86c1f3e17b876c81517a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{liveData}, this, changeQuickRedirect, false, "72291030617d86c1f3e17b876c81517a");
        } else {
            // Stored on the click listener, not on this view.
            clickListener.liveData = liveData;
        }
    }

    /**
     * @return true属性值超过阈值
     */
    private boolean isOptionLimitReached() {
        // Returns false when there is no positive limit or no adapter. Otherwise the count of the
        // adapter's selected values is compared with the limit using >=, so reaching the limit
        // already blocks a new selection; for example, a limit of 3 with 3 selected gives true.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6979f75f7c3f8ce95201c19ffb2cd835", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6979f75f7c3f8ce95201c19ffb2cd835")).booleanValue();
        } else if (maxOptionSize <= 0) {
            return false;
        } else if (skuTagAdapter == null) {
            return false;
        } else {
            return CollectionUtils2.size(skuTagAdapter.getSelectedValues()) >= maxOptionSize;
        }
    }
}
