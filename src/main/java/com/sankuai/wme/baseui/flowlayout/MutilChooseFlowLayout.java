/*
 * Extends the flow layout with toggleable label tags. addTag builds a LabelTextView for each
 * ChooseItem, appends it as a child and records the item. It also attaches a click handler that
 * flips the view between select states 0 and 1, updates item.selected and reports item.index to
 * the listener. setSelect, setUnSelect and clearSelection restyle children by child position,
 * using the style stored from the first addTag. Of these, only clearSelection also resets the
 * items and notifies the listener.
 */
package com.sankuai.wme.baseui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.customview.LabelTextView;

import java.util.ArrayList;

/**
 * 多选流式布局
 */

public class MutilChooseFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    /**
     * Created lazily by addTag; clearSelection does nothing while it is null.
     */
    public ArrayList<ChooseItem> items;
    public OnItemMutilChooseListener listener;
    /**
     * Taken from the first addTag call only and used by setItemSelected. Click handlers use the
     * style passed to their own addTag call.
     */
    public LabelStyle style;

    static {
        Paladin.record(6836868886483206140L);
    }

    public MutilChooseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置tag选中、未选中的监听
     */
    public void setOnItemMutilChooseListener(OnItemMutilChooseListener listener) {
        this.listener = listener;
    }

    /**
     * 为MutilFlowLayout添加view
     * @param item 每个view的信息
     * @param style view的样式
     * @return 返回添加的那个view
     */
    public LabelTextView addTag(final ChooseItem item, LabelStyle style) {
        if (PatchProxy.isSupport(new Object[]{item, style}, this, changeQuickRedirect, false, "bdf3ff7a75afdb3d6d7d2202b4c2f53c", 4611686018427387904L)) {
            return (LabelTextView) PatchProxy.accessDispatch(new Object[]{item, style}, this, changeQuickRedirect, false, "bdf3ff7a75afdb3d6d7d2202b4c2f53c");
        }
        if (items == null){
            items = new ArrayList<>();
        }
        if (this.style == null) {
            this.style = style;
        }
        // The view is added as the last child, so its child position equals the number of children
        // there were before the call.
        final LabelTextView view = LabelViewFactory.createLabelTextView(context, style, item);
        addView(view);
        items.add(item);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select state 0 becomes 1 and 1 becomes 0. Both the int and boolean forms are
                // set, the text colour follows the new state, and padding is reapplied from the
                // style config. Any other state value is left unchanged.
                if (view.getSelect() == 0) {
                    view.setSelect(1);
                    view.setSelect(true);
                    view.setTextColor(style.getTextColor(context, true));
                    view.setPadding(style.config.paddingHorizontal, style.config.paddingVertical, style.config.paddingHorizontal, style.config.paddingVertical);
                    item.selected = true;
                    if (listener != null) {
                        // The listener receives item.index, not the child position.
                        listener.onItemSelected(view, item.index);
                    }
                } else if (view.getSelect() == 1) {
                    view.setSelect(0);
                    view.setSelect(false);
                    view.setTextColor(style.getTextColor(context, false));
                    view.setPadding(style.config.paddingHorizontal, style.config.paddingVertical, style.config.paddingHorizontal, style.config.paddingVertical);
                    item.selected = false;
                    if (listener != null) {
                        listener.onItemDeselected(view, item.index);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 清除所有选择
     */
    public final void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be039b55ae889bff812cc729f28eac86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be039b55ae889bff812cc729f28eac86");
            return;
        }
        if (items != null) {
            // The listener is told about the clearing once, before any state changes, and no
            // per-item deselect callbacks follow.
            if (listener != null) {
                listener.onSelectionCleared();
            }
            for (ChooseItem tfi : this.items) {
                tfi.selected = false;
            }
            // Goes by child position, so setItemSelected passes over any child that is not a
            // LabelTextView, such as an EditText.
            for (int i = 0; i < getChildCount(); i ++)  {
                setUnSelect(i);
            }
        }
    }

    /**
     * 不选中第i个view
     */
    public void setUnSelect(int index){
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "bf842fcbba379413467850cc345e80b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "bf842fcbba379413467850cc345e80b7");
            return;
        }
        setItemSelected(index, false);
    }
    /**
     * 选中第i个view
     */
    public void setSelect(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "f9b4629c164f7d6349a91f0896a0f9b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "f9b4629c164f7d6349a91f0896a0f9b5");
            return;
        }
        setItemSelected(index, true);
    }

    /**
     * 改变第index个view的选中样式，填充style的样式到选中的view上
     * @param index index个view
     * @param selected 是否选中
     */
    private void setItemSelected(int index, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{index, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "f02b09063de59021dcac0a3f99a29053", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "f02b09063de59021dcac0a3f99a29053");
            return;
        }
        // index is a child position. An out-of-range index makes getChildAt return null, which
        // fails the instanceof check, so nothing happens. Unlike a click, this changes neither
        // item.selected nor calls the listener.
        View child = getChildAt(index);
        if (child instanceof LabelTextView) {
            LabelTextView view = (LabelTextView) child;
            view.setSelect(selected ? 1 : 0);
            view.setSelect(selected);
            view.setTextColor(style.getTextColor(context, selected));
            view.setPadding(style.config.paddingHorizontal, style.config.paddingVertical, style.config.paddingHorizontal, style.config.paddingVertical);
        }
    }

    /**
     * Callbacks for user toggles and for clearSelection; setSelect and setUnSelect do not call it.
     */
    public interface OnItemMutilChooseListener {
        void onSelectionCleared();

        void onItemSelected(LabelTextView view, int position);

        void onItemDeselected(LabelTextView view, int position);
    }
}
