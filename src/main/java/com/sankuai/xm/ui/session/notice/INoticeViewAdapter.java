/*
 * Contract for a notice view: newNoticeView creates the view and bindNoticeView fills it with
 * data.
 */
package com.sankuai.xm.ui.session.notice;

import android.content.Context;
import android.view.View;

public interface INoticeViewAdapter {
    void bindNoticeView(Context context, Object obj);

    View newNoticeView(Context context);
}
