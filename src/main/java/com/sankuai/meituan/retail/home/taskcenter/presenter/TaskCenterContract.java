package com.sankuai.meituan.retail.home.taskcenter.presenter;

import android.support.v4.app.FragmentManager;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskAward;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskFinishBean;

import java.util.List;

/**
 * Contract between the two-stage task center page (TaskCenterFragment) and its presenter.
 */
public interface TaskCenterContract {

    interface TaskCenterView extends ViewHost {
        /**
         * Id of the task activity the page shows; 0 lets the server pick the current one.
         */
        long getActivityId();

        String getPageName();

        void showActivity(String title, String activityName, String bgUrl);

        void showSecondActivity(String title, String activityName, String bgUrl);

        void setSecondActivityVisible(boolean visible);

        void hideSecondActivity();

        void showUnusedAwardCount(int unusedCount);

        void showSecondUnusedAwardCount(int unusedCount);

        void showTaskFinishDialog(TaskFinishBean finishBean);

        void showRewardDialog(TaskFinishBean finishBean);

        void showAwardList(List<TaskAward> awardList);

        void showError(boolean show, boolean isNetMode);

        void showProgress(boolean show);

        void setHoverEnabled(boolean enable);

        void stopRefresh();

        FragmentManager provideFragmentManager();
    }
}
