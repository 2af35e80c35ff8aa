/*
 * Contract between a dynamic page and each of its components. init hands the component the hosting
 * activity, the page renderer and its attribute bean T. After that the host can read the
 * component's view and key, and ask it to refresh. The host also forwards activity events (create,
 * save state, new intent, activity result, detach), page show and visibility changes, touch events
 * on the root view, loading state and the scroll view the component sits in.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.sankuai.meituan.retail.framework.DynamicPageRenderer;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.Map;

public interface DynamicComponentCallback<T extends DynamicAttrBean> {
    void init(RetailDynamicBaseActivity activity, DynamicPageRenderer dynamicPageRenderer, T attr);

    RetailDynamicBaseActivity getActivity();

    View getView();

    void refresh();

    @Deprecated
    Map<String, String> getExtraParams();

    boolean isAllowed(boolean isHeader);

    String getKey();

    void bindScrollView(@NonNull ScrollView scrollView);

    void onPageShow();

    void onCreate(Bundle savedInstanceState);

    void onSaveState(Bundle outState);

    void onDetach();

    boolean onInterceptTouch(View rootView, MotionEvent motionEvent);

    void onNewIntent(Intent intent);

    void setLoading(boolean loading);

    void onVisibilityChanged(boolean visible);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
