/*
 * Lets a host supply its own views for the loading-more and loading-more-failed states, with null
 * keeping the defaults.
 */
package com.dianping.portal.feature;

import android.view.View;

public interface CustomLoadingMoreViewInterface {

    /**
     * 使用自定义的loading更多状态view, null为使用默认view
     *
     * @return
     */
    View loadingMoreView();

    /**
     * 使用自定义的loading更多失败状态view, null为使用默认view
     *
     * @return
     */
    View loadingMoreFailedView();
}
