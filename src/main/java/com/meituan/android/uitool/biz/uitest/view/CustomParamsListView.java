/*
 * Parameter list whose contents are regenerated each time a view is selected. Every provider class
 * named in UiTestConfig is created by reflection and asked for items describing the selected host,
 * and the combined result is then rendered.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.uitool.biz.uitest.base.ItemProvider;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.android.uitool.biz.uitest.UiTestConfig;

/**
 * UiTest 参数列表
 */
public class CustomParamsListView extends CustomListView {

    public CustomParamsListView(Context context) {
        super(context);
    }

    public CustomParamsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setCurrentClickedItem(UiTestHost host) {
        currentClickedItem = host;
        loadParamItems(host);
        refreshViews();
    }

    /**
     * 加载参数item
     *
     * @param wrapper 当前点击的View
     */
    private void loadParamItems(UiTestHost wrapper) {
        items.clear();

        for (String providerClazz : UiTestConfig.getInstance().providerClassNames) {
            try {
                // Each name must resolve to a class with a public no-argument constructor that
                // implements ItemProvider. A failing provider is printed and skipped, so the
                // others still contribute, in configuration order.
                ItemProvider itemProvider = (ItemProvider) Class.forName(providerClazz).newInstance();
                items.addAll(itemProvider.createItems(wrapper));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
