package com.dianping.titans.js;

import com.dianping.titans.ui.ITitleBar;

/**
 * A JS host that is a KNB web container, which has a title bar.
 */
public interface KNBJsHost extends JsHost {

    /**
     * @return the title bar of the page
     */
    ITitleBar getTitleBarHost();
}
