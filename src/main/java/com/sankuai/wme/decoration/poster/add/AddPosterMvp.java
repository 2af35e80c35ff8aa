/*
 * Declares the contract of the add/edit poster screen. It holds two view interfaces that a
 * presenter drives, a state interface that AddPosterModel implements, and int annotations that
 * limit which constants may be passed. AddPosterView covers the poster preview, linked products,
 * time range and submit button, and gets its progress calls from ProgressView. AddPosterOptionView
 * covers the title, the pickers, the show-type choice and the final submission. Each pair of
 * constants uses 0 and 1, so only the annotations separate, for example, TYPE_NEW from
 * MODE_DEFAULT.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Description: 添加/编辑 海报Mvp
 */

public interface AddPosterMvp {


    /**
     * 编辑类型，新建，编辑
     */
    @IntDef({AddPosterOptionView.TYPE_NEW, AddPosterOptionView.TYPE_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    @interface EditType {
    }

    /**
     * 选择类型，默认，自定义
     */
    @IntDef({AddPosterView.MODE_DEFAULT, AddPosterView.MODE_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    @interface SelectType {
    }

    /**
     * With SOURCE retention, this check exists only for lint at compile time; at runtime any int
     * is accepted.
     */
    @IntDef({AddPosterOptionView.SHOW_IMMEDIATELY, AddPosterOptionView.SHOW_CUSTOM_TIME})
    @Retention(RetentionPolicy.SOURCE)
    @interface SetPosterShowTime {
    }

    /**
     * 是否可用
     */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    @interface Enable {
    }

    /**
     * Shared by views that can block the page with a progress indicator; hideProgress is the
     * matching call after showProgress.
     */
    interface ProgressView {

        void showProgress(String s);

        void hideProgress();
    }

    interface AddPosterView extends ProgressView {
        /**
         * 选择类型，默认，自定义
         */
        int MODE_DEFAULT = 0;
        int MODE_CUSTOM = 1;

        /**
         * 展示海报
         */
        void showPoster(String imageUrl);

        void showUpdatePosterImageDialog();

        void showLinkedProduct(@NonNull ArrayList<WmProductSpuVo> list);

        void showTimeDuration(@NonNull String startTime, @NonNull String endTime, @NonNull String duration);

        /**
         * 展示选择时间的Dialog
         */
        void showSelectTimeDialog();

        /**
         * 创建成功
         */
        void onSubmitSuccess();

        /**
         * 跳转到编辑页面
         */
        void jumpEditPosterOnline(ShopPosterManagerTemplateVo posterVo);

        /**
         * 显示提交按钮是否可用
         */
        void displaySubmit(@Enable int enable);

        /**
         * 显示自定义有效时间的View
         */
        void showCustomView(String id);

        /**
         * 展示时长异常
         */
        void showDurationError(String message);
    }

    interface AddPosterOptionView {
        /**
         * 新建，编辑
         */
        int TYPE_NEW = 0;
        int TYPE_EDIT = 1;

        /**
         * 立即展示，自定义展示时间
         */
        int SHOW_IMMEDIATELY = 0;
        int SHOW_CUSTOM_TIME = 1;

        /**
         * Interface fields are implicitly public static final, so these labels are shared
         * constants, not per-view state.
         */
        String showOptionText = "立即展示";
        String hideOptionText = "保存暂不展示";
        String customOptionText = "自定义展示时间";

        void finishPage();

        /**
         * 设置标题
         */
        void setTitleRes(@IdRes int id);

        /**
         * 选择图片
         */
        void openImagePicker();

        void refreshPage();

        /**
         * 自定义类型
         */
        void setShowType(int showType);


        void setTitleResWithText(@IdRes int id, String text);

        /**
         * 选择展示时间
         */
        void openTimePicker();

        /**
         * 添加商品
         */
        void openProductPicker();

        /**
         * 显示结束时间
         */
        void showEffectiveTime(long effectiveTime);


        int getShowType();

        /**
         * The three text arguments may be null, while finalDuration is a primitive long and picUrl
         * has no nullability annotation.
         */
        void submitPoster(@Nullable String startTime, @Nullable String endTime, @Nullable String detailDuration, long finalDuration, String picUrl);

        /**
         * 清除选项
         */
        void clearSelection();

        /**
         * 展示图片
         */
        void showPosterImage(String url);

        /**
         * 展示商品
         */
        void showLinkedProducts(@Nullable ArrayList<WmProductSpuVo> products);

        void setSubmitEnabled(boolean isEnabled);

        /**
         * 关闭页面
         */
        void dismissPage();
    }

    /**
     * AddPosterModel implements this contract, and each of its getters returns exactly what the
     * paired setter last stored.
     */
    interface AddPosterState {

        String getPosterImageUrl();

        void setPosterImageUrl(String url);

        ArrayList<WmProductSpuVo> getLinkedProducts();

        void setLinkedProducts(ArrayList<WmProductSpuVo> products);

        PosterEffectiveTimePeriodModel getEffectiveTimePeriod();

        void setEffectiveTimePeriod(PosterEffectiveTimePeriodModel time);

        void setEndDate(String endDate);

        String getEndDate();

        String getStartDate();

        void setStartDate(String date);

        void setDuration(String duration);

        String getDuration();

        void setDurationText(String text);

        String getDurationText();

        long getStartTimestamp();

        void setStartTimestamp(long timestamp);

        void setEndTimestamp(long timestamp);

        long getEndTimestamp();
    }
}
