package com.sankuai.reco.refreshhoverlayout.base;

/**
 * A header behavior that a refresh header view can listen to, enable and collapse after a refresh.
 */
public interface HoverRefreshable {
    void setHoverRefreshListener(HoverRefreshListener listener);

    void setRefreshEnabled(boolean enabled);

    void finishRefresh();
}
