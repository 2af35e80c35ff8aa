/*
 * A full-width popup that shows category tags in a four-column grid and hangs directly under an
 * anchor view, filling the screen below it. The constructor builds the content once, and setTags
 * and selectTag pass data and selection straight to the grid adapter. A tag click travels from the
 * adapter to this window's onTagClick and on to listener. A click on the root view or the grid
 * container closes the popup.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.adapter.RetailTagBaseAdapter;
import com.sankuai.meituan.retail.modules.exfood.selector.adapter.TagGridAdapter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.List;

public final class AllTagPopupWindow extends PopupWindow implements RetailTagBaseAdapter.OnTagClickListener, View.OnClickListener {

    /**
     * Used to inflate the layout and to resolve the background color.
     */
    public final Context context;
    public TagGridAdapter adapter;
    /**
     * Receives the tag clicks that onTagClick forwards; while it is null, clicks are dropped.
     */
    public RetailTagBaseAdapter.OnTagClickListener listener;
    public RecyclerView recyclerView;

    public AllTagPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_popup_foods_selector_all_tag), null);
        recyclerView = view.findViewById(R.id.list_first_tag_all);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagGridAdapter();
        // Routes grid clicks through this window so they can be forwarded to listener.
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);// 设置可触摸
        setOutsideTouchable(true);// 设置点击外部区域是否可消失
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.retail_transparent)));
        // Both the root view and the grid container dismiss the popup when clicked, so tapping
        // empty space around the tags closes it.
        view.setOnClickListener(this);
        view.findViewById(R.id.gird_root_view).setOnClickListener(this);
    }

    /**
     * Repeats the constructor's setup, replacing the content view, grid adapter and click wiring
     * with fresh instances.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_popup_foods_selector_all_tag), null);
        recyclerView = view.findViewById(R.id.list_first_tag_all);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagGridAdapter();
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);// 设置可触摸
        setOutsideTouchable(true);// 设置点击外部区域是否可消失
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.retail_transparent)));
        view.setOnClickListener(this);
        view.findViewById(R.id.gird_root_view).setOnClickListener(this);
    }

    /**
     * Replaces the standard drop-down with an absolute screen position under parent and sizes the
     * window to the screen height left below it, so parent must already be measured. Example: a
     * 1920-pixel display with parent at y=300 and 100 pixels tall gives height 1520, shown at
     * y=400.
     */
    @Override
    public void showAsDropDown(@NonNull View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int y = location[1];
        setHeight(DisplayUtil2.getDisplayMetrics(AppEnv.getContext()).heightPixels - y - parent.getMeasuredHeight());
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, y + parent.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Passes a grid tag click on to listener unchanged, if one is set.
     */
    @Override
    public void onTagClick(CategoryValue tag, int position) {
        if (null != listener) listener.onTagClick(tag, position);
    }

    /**
     * 改变选中中的一级标签
     *
     * @param index 列表索引值
     */
    public void selectTag(int index) {
        if (null != adapter) adapter.selectAt(index);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    private void setListener(RetailTagBaseAdapter.OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置标签数据
     *
     * @param data 列表数据
     */
    public void setTags(List<CategoryValue> data, @Nullable int index) {
        if (null != adapter) adapter.setTags(data, index);
    }

}
