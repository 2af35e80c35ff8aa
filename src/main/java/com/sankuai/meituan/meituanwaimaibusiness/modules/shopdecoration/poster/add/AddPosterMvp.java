/*
 * Defines the contract for the add-poster screen: a presenter for loading, image choice, product
 * linking and submission; a data source for the form state, which AddPosterModel implements; and a
 * view that renders the screen and shows progress. Integer constants and source-retained IntDef
 * annotations limit which ints the submit-state and type parameters accept.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public interface AddPosterMvp {

    interface AddPosterPresenter {

        /**
         * TYPE_NEW and TYPE_EDIT are the values the EditType annotation allows.
         */
        int TYPE_NEW = 0;
        int TYPE_EDIT = 1;
        /**
         * ENABLE_OFF and ENABLE_ON are the values the Enable annotation on setSubmitState allows.
         */
        int ENABLE_OFF = 0;
        int ENABLE_ON = 1;

        /**
         * 进入页面后的执行的方法
         */
        void start();

        /**
         * Presenter对页面的View数据进行加载完毕后回调的方法
         */
        void onLoadFinished();

        /**
         * 选择海报的方法的实现
         */
        void chooseImage();

        /**
         * 设置关联的产品
         *
         * @param products 新的产品列表
         */
        void setLinkedProducts(@Nullable ArrayList<WmProductSpuVo> products);

        /**
         * 提交海报
         *
         * @param posterUrl     海报的链接
         * @param productIds    被关联的商品ID
         * @param effectiveTime 对应的提交参数
         */
        void submitPoster(@Nullable String posterUrl, @Nullable String productIds, @Nullable String effectiveTime,
                          long id);

        void setTitle(@IdRes int type);

        /**
         * 设置提交按钮
         *
         * @param enable 是否设置提交按钮可点击
         */
        void setSubmitState(@Enable int enable);
    }

    /**
     * Getters and setters only; AddPosterModel stores each value as given, so start time, end time
     * and duration are never derived from the time period.
     */
    interface AddPosterDataSource {
        String getImageUrl();

        void setImageUrl(String photo);

        ArrayList<WmProductSpuVo> getProducts();

        void setProducts(ArrayList<WmProductSpuVo> products);

        PosterEffectiveTimePeriodModel getTimePeriod();

        void setTimePeriod(PosterEffectiveTimePeriodModel timePeriod);


        void setEndTime(String endTime);

        String getEndTime();

        String getStartTime();

        void setStartTime(String startTime);

        long getDuration();

        void setDuration(long duration);
    }

    /**
     * Extends ProgressView, so any implementation of the screen view must also show and hide a
     * loading indicator.
     */
    interface PosterMvpView extends ProgressView {

        /**
         * These share the values 0 and 1 with ENABLE_OFF and ENABLE_ON; only the SelectType and
         * Enable annotations keep the two pairs apart, and only when lint checks them.
         */
        int SUBMIT_DISABLED = 0;
        int SUBMIT_ENABLED = 1;

        /**
         * 展示或更新商家海报图片
         *
         * @param posterUrl 海报的url
         */
        void showPoster(String posterUrl);

        /**
         * 展示关联的产品
         *
         * @param products 要关联的产品
         */
        void showLinkedProduct(@NonNull final ArrayList<WmProductSpuVo> products);

        /**
         * 展示起始和结束的日历
         *
         * @param startTime 开始日期
         * @param endTime   结束日期
         * @param duration  有效天数
         */
        void showTimeDuration(@NonNull String startTime, @NonNull String endTime, @NonNull String duration);

        void showUpdatePosterImageDialog();

        /**
         * 时长选择不正确
         */
        void showDurationError(String message);

        /**
         * 提交方法后回调的方法
         */
        void onSubmitSuccess();

        /**
         * 在提交按钮处展示不同的状态
         */
        void displaySubmit(@SelectType int enable);
    }

    interface ProgressView {
        /**
         * 往页面上展示正在加载的view
         */
        void showProgress(String hint);

        /**
         * 移除页面上正在加载的Progress view
         */
        void hideProgress();
    }

    /**
     * SOURCE retention keeps these annotations out of the class files. They only let lint check
     * that an argument is one of the listed constants, so displaySubmit(2) would be flagged.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PosterMvpView.SUBMIT_DISABLED, PosterMvpView.SUBMIT_ENABLED})
    @interface SelectType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AddPosterPresenter.TYPE_NEW, AddPosterPresenter.TYPE_EDIT})
    @interface EditType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AddPosterPresenter.ENABLE_OFF, AddPosterPresenter.ENABLE_ON})
    @interface Enable {
    }
}
