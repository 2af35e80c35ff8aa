package com.dianping.portal.feature;

import android.view.View;

/**
 * Each method returns a custom state view, or null to keep the default one.
 */
public interface CustomLoadingViewInterface {

    /**
     * 使用自定义的loading状态view, null为使用默认view
     *
     * @return
     */
    View loadingView();

    /**
     * 使用自定义的loading失败状态view, null为使用默认view
     *
     * @return
     */
    View loadingFailedView();

    /**
     * 使用自定义的为空状态view, null为使用默认view
     *
     * @return
     */
    View emptyView();
}
