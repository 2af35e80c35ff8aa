package com.sankuai.meituan.retail.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.workbench2.model.ImportantMsg;

import java.util.List;

/**
 * Contract between the old workbench screen (home/view/WorkbenchFragment) and WorkbenchPresenter.
 */
public final class WorkbenchContract {

    public interface WorkbenchView extends ViewHost {
        /**
         * The important-message banner; null hides it.
         */
        void updateImportantInfo(@Nullable ImportantMsg.ImportantInfo importantInfo);

        /**
         * The store title; singlePoi true means there is no other store to switch to.
         */
        void updatePoiTitle(boolean singlePoi, @NonNull String poiName);

        /**
         * The store's menu entries, never null.
         */
        void updateMenu(@NonNull List<RetailMenuConfig> list);
    }
}
