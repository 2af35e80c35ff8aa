package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMTopMsgData;

import java.util.List;

/**
 * Contract of the (deprecated) message-centre page RetailIMChatFragment and its presenter. Written
 * from the page's overrides.
 */
public interface IMContract {

    interface IMContractView extends ViewHost {

        /** Shows the chat list through the given adapter. */
        void bindAdapter(RecyclerView.Adapter adapter);

        /** Shows the list only while the bubble is visible and the list is not empty. */
        void updateListVisibility(boolean bubbleVisible, boolean emptyViewVisible);

        void initChatList();

        /** Titles, tags and icons of the five top message tabs, by position. */
        void setTopMessages(List<IMTopMsgData> topMsgList);

        /** Badge counts of the five top message tabs. */
        void updateDotBadges(int majorCount, int functionCount, int activeCount, int marketCount, int systemCount);

        void setMajorMsgVisible(boolean visible);

        /** Text of the major-message banner and the tag its click hands back. */
        void setMajorMsg(String msg, String tag);

        void showBusyState();

        void showOnlineState();

        void showAutoSendState(String autoSendText, String defaultText);

        String getAutoSendText();

        String getDefaultText();

        /** 0 online, 1 busy. */
        int getStateTag();

        boolean isBubbleShown();

        void setBubbleShown(boolean shown);

        void setServiceGrade(double serviceGrade, String integer, String decimal);

        void resetServiceGrade();

        void showNotice(int notice);

        void showSettingDialog(String title);

        String getPageTag();

        FragmentActivity getHostActivity();

        LifecycleOwner getLifecycleOwner();
    }
}
