package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;

import java.util.List;

/**
 * Contract between the workbench screen (workbench/view/WorkbenchFragment) and WorkbenchPresenter,
 * with the view methods that screen implements.
 */
public final class WorkbenchContract {

    public interface WorkbenchView extends ViewHost {
        /**
         * The store title; singlePoi true means there is no other store to switch to.
         */
        void showPoi(boolean singlePoi, @NonNull String poiName);

        /**
         * The store's menu entries, never null.
         */
        void showMenus(@NonNull List<RetailMenuConfig> list);

        /**
         * The message banner; an empty link hides it.
         */
        void showMessage(String title, String link);

        /**
         * Tag the presenter's requests carry.
         */
        String getRequestTag();
    }
}
