/*
 * Declares the view and presenter sides of a poster title editor. The view takes the title
 * adapter, receives selected fonts as a map, exposes its host activity, page arguments and display
 * configs, and toggles progress. The presenter loads title data and saves the title. getNetWorkTag
 * is the only default method, and it is built on getHostActivity.
 */
package com.sankuai.meituan.retail.health.poster.online.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.online.adapter.RetailHealthEditPosterTitleAdapter;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import java.util.HashMap;
import java.util.List;

public interface RetailHealthEditTitleContract {

    interface EditTitleView extends ViewHost {

        void setTitleAdapter(@NonNull RetailHealthEditPosterTitleAdapter adapter);

        void onTitleFontSelected(@NonNull HashMap<String, String> downloadedMap);

        FragmentActivity getHostActivity();


        void dismissProgress();

        void showDownloading();

        String getTitle();

        List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> getDisplayConfigs();

        Bundle getPageArguments();

        /** Network tag of the host activity; empty when the host is no BaseTitleBackActivity. */
        default String getNetWorkTag() {
            FragmentActivity host = getHostActivity();
            // If getHostActivity returns null, instanceof is false, so a detached host also yields
            // the empty string.
            return host instanceof BaseTitleBackActivity ? ((BaseTitleBackActivity) host).getNetWorkTag() : "";
        }
    }

    interface EditTitlePresenter extends MarkerInterface {

        void loadTitleData();

        void saveTitle();

    }

}
