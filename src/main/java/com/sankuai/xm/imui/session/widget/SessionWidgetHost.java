package com.sankuai.xm.imui.session.widget;

import android.view.View;

/**
 * The conversation screen as host of its widgets.
 */
public interface SessionWidgetHost {
    /**
     * The root view of the conversation.
     */
    View getHostView();
}
