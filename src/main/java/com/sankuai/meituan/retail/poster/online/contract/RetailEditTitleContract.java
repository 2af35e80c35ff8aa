/*
 * Declares the two sides of the title-editing screen. The view supplies its Fragment arguments,
 * host activity, title and display configs, installs a given title adapter, shows a download
 * progress or dismisses loading, and accepts a map of title fonts. The presenter exposes loading
 * fonts and saving the title.
 */
package com.sankuai.meituan.retail.poster.online.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.online.adapter.RetailEditPosterTitleAdapter;

import java.util.HashMap;
import java.util.List;

public interface RetailEditTitleContract {
    interface EditTitleView extends ViewHost {

        void setupAdapter(@NonNull RetailEditPosterTitleAdapter adapter);

        /**
         * 用于外面向内部提供Fragment的参数
         */
        Bundle getArgs();

        /**
         * 返回fragment的承载Activity
         *
         * @return FragmentActivity
         */
        FragmentActivity getHostActivity();

        void dismissLoading();

        void showDownloading();

        String getTitle();

        List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> getDisplayConfigs();

        /**
         * Takes a non-null map; RetailEditTitleFragment's implementation ignores an empty one.
         */
        void setTitleFonts(@NonNull HashMap<String, String> fontMap);
    }

    interface EditTitlePresenter extends MarkerInterface {

        void loadFonts();

        void saveTitle();
    }
}
