/*
 * MVP contract pairing a view that reports reply success or failure with a presenter that acts on
 * a suggestion id and an action string.
 */
package com.sankuai.meituan.retail.home.task;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface TaskContract {

    interface TaskView extends ViewHost {

        String getNetTag();

        void replySuccess();

        void replyFail();
    }

    interface TaskPresenter extends MarkerInterface {

        void onTaskAction(long suggestionId, String action);
    }
}
