package com.sankuai.xm.chatkit.panel;

import android.content.Context;

/**
 * A custom tab host registered in ChatKitSendPanelConfig for a tab type (the smileys tab): the
 * send panel asks its click listener first (true means the click was handled there) and otherwise
 * creates the tab host through getNewTabHost; isBindEditView tells the smileys controller whether
 * the host writes into the edit view.
 */
public abstract class TabHostDetail {

    public enum TabType {
        SMILEY
    }

    public interface OnTabClickListener {
        /**
         * @return true when the click was handled and no tab host should be opened
         */
        boolean onClick();
    }

    private final OnTabClickListener onTabClickListener;
    private final boolean bindEditView;

    public TabHostDetail(OnTabClickListener onTabClickListener, boolean bindEditView) {
        this.onTabClickListener = onTabClickListener;
        this.bindEditView = bindEditView;
    }

    public OnTabClickListener getOnTabClickListener() {
        return onTabClickListener;
    }

    public boolean isBindEditView() {
        return bindEditView;
    }

    public abstract BaseTabHost getNewTabHost(Context context);
}
