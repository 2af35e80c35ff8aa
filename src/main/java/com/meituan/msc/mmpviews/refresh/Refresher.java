/*
 * Operations a pull-to-refresh view offers: enabling, triggered state, background, default style,
 * threshold, and finishing a refresh.
 */
package com.meituan.msc.mmpviews.refresh;

public interface Refresher {
    void setRefresherEnable(boolean enable);

    void setRefresherTriggered(boolean triggered);

    void setRefresherBackground(String value);

    void setRefresherDefaultStyle(String value);

    void setRefresherThreshold(double value);

    void finishRefresh();
}
