/*
 * Contract for a group chat page. The view supplies the group id, session id, request tag and host
 * Activity, and shows the title, mentioned users and user info the presenter delivers. The
 * presenter loads a group by id, refreshes it, sends mentions and opens settings.
 */
package com.sankuai.meituan.retail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgAtUserNumVO;
import com.sankuai.xm.im.session.SessionId;

/**
 * 群聊接口
 */
public interface GroupChatContract {

    interface GroupChatView extends ViewHost {
        long getGroupId();

        String getRequestTag();

        void dismissLoading();

        void showTitle(String title);

        void showAtUsers(long[] uids, String atNumMsg);

        void showAtUserNum(ImGroupMsgAtUserNumVO vo);

        void showUserInfo(long context, String model);

        LifecycleOwner getLifecycleOwner();

        SessionId getSessionId();

        Activity getActivity();
    }

    interface GroupChatPresenter extends MarkerInterface {
        void loadGroupById(long groupId);

        void refreshGroupInfo();

        /**
         * Takes the same three arguments as Activity.onActivityResult, so the page can forward its
         * own result call here.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void sendAtMessage();

        void openGroupSettings();
    }

}
