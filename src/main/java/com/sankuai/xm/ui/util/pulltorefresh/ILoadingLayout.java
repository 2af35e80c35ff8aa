package com.sankuai.xm.ui.util.pulltorefresh;

import android.graphics.drawable.Drawable;

/**
 * The loading view shown over (start) or under (end) a pull-to-refresh view: its labels for
 * pulling, refreshing and release-to-refresh, and its icon (null: none).
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setLoadingDrawable(Drawable drawable);
}
