/*
 * Reveals one component on the main thread: when its controller reports fold state 0, it sets the
 * fold LiveData to 1 and posts the scroll to run after that change; otherwise it scrolls right
 * away.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

final class ShowFoldedViewTask implements Runnable {
    DynamicAttrComponent2 component;
    private DynamicMapCounter counter;

    ShowFoldedViewTask(DynamicMapCounter counter, DynamicAttrComponent2 component) {
        this.counter = counter;
        this.component = component;
    }

    @Override
    public void run() {
        if (componentNeedExpandFoldDetailList()) {
            if (null != component.controller && null != component.controller.getCurrentFoldLiveData()) {
                component.controller.getCurrentFoldLiveData().setValue(1);
                //展开后再滚动到该组件
                component.rootView.post(new ScrollToFoldedViewTask(this));
            }
            // Returns even if the fold LiveData is null, in which case no scroll happens.
            return;
        }
        component.scrollToView();
    }

    private boolean componentNeedExpandFoldDetailList() {
        return null != component.controller
                && component.controller.getCurrentFoldState() == 0;
    }
}
