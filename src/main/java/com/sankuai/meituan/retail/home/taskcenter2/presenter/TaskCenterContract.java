package com.sankuai.meituan.retail.home.taskcenter2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CenterTask;

/**
 * Contract between the task center page (TaskCenterFragment2) and its presenter.
 */
public interface TaskCenterContract {

    interface TaskCenterView extends ViewHost {
        /**
         * Shows the loaded tasks; a null task shows only the empty growth section.
         */
        void showCenterTask(CenterTask task);

        /**
         * Tag the page's requests are sent under.
         */
        String getRequestTag();
    }
}
