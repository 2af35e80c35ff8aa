/*
 * Contract for a group info page. The presenter refreshes members or everything and opens notice
 * or detail screens from a Context. The view redraws its member, info and notice sections and
 * supplies the group id from its launching Intent, a lifecycle owner and a network tag.
 */
package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface GroupInfoContract {
    interface GroupInfoView extends ViewHost {
        void updateGroupMemberView();

        void updateGroupInfoView();

        void updateGroupNoticeView();

        LifecycleOwner getPageLifecycleOwner();

        long getGidByIntent();

        String getNetTag();
    }

    interface GroupInfoPresenter extends MarkerInterface {
        void openGroupNotice(Context context);

        void openGroupDetail(Context context);

        void refreshMembers();

        void refreshAll();
    }
}
