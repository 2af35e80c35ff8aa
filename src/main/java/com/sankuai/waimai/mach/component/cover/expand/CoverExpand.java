/*
 * Lays out every carousel item side by side as a horizontal strip, starting from a given item.
 * CoverContainer passes it the shared adapter and the current index. This view builds its children
 * only the first time it gets an adapter, then leaves itself invisible for the container to
 * reveal.
 */
package com.sankuai.waimai.mach.component.cover.expand;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.component.cover.flipper.FlipperAdapter;

/**
 * 轮播图的展开视图，将所有子项横向依次平铺
 */
public class CoverExpand extends FrameLayout {
    static {
        PaladinResolver.register("4ed4200cdc42ee2d7b8ed0712e44c618");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CoverExpand";

    /**
     * Kept from the most recent setAdapter call, even when that call does not rebuild the
     * children.
     */
    private FlipperAdapter adapter;

    public CoverExpand(@NonNull Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d991f5d7dae27e7222657329a61158ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d991f5d7dae27e7222657329a61158ae");
            return;
        }
    }

    public CoverExpand(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8835cc4233146422d8121f492cf457db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8835cc4233146422d8121f492cf457db");
            return;
        }
    }

    public CoverExpand(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2594a8b5aecc552582b4dae22caa534a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2594a8b5aecc552582b4dae22caa534a");
            return;
        }
    }

    /**
     * Children are created only while the view is empty; later calls store the new adapter but
     * keep the existing child views and their order.
     */
    public void setAdapter(FlipperAdapter adapter2, int i) {
        Object[] objArr = {adapter2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a139ef090105b530a7141357f1774ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a139ef090105b530a7141357f1774ec6");
            return;
        }
        this.adapter = adapter2;
        if (getChildCount() == 0) {
            populateChildren(i);
        }
    }

    private void populateChildren(int currentIndex) {
        Object[] objArr = {Integer.valueOf(currentIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db5e7331b171414c8d908c396e1331df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db5e7331b171414c8d908c396e1331df");
            return;
        }
        // 从当前项开始依次横向排列所有子项
        int startIndex = currentIndex;
        int index = 0;
        // Visits count positions, wrapping with modulo. With 3 items and a start of 1, adapter
        // items 1, 2 and 0 are placed in that order; with no items the loop is skipped and the
        // view stays empty.
        while (startIndex < currentIndex + adapter.getCount()) {
            // Passes null as the reusable view, asking the adapter for a view for each position.
            View child = adapter.getView(startIndex % adapter.getCount(), null, this);
            // Children share the frame's origin and are spread only by translation; for a width of
            // 100 and spacing of 10 the offsets are 0, 110 and 220.
            child.setTranslationX((float) ((adapter.getItemWidth() + adapter.getItemSpacing()) * index));
            addView(child);
            startIndex++;
            index++;
        }
        // Ends invisible so the strip is not seen until CoverContainer shows it through
        // CoverViewHelper.
        setVisibility(View.INVISIBLE);
    }
}
