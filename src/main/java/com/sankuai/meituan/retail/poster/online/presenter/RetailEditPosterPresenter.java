/*
 * Presenter for a title-editing screen that, once a view attaches, reads the view's display
 * configs, installs a title adapter built from them, then downloads the constructor's font names
 * through the FontManager singleton. On success it hides the loading state and hands the font map
 * to the view. On failure it logs, shows a toast and starts a countdown that finishes the host
 * activity after delayMillis. Detaching cancels that countdown, and saving cancels the pending
 * font load.
 */
package com.sankuai.meituan.retail.poster.online.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.online.adapter.RetailEditPosterTitleAdapter;
import com.sankuai.meituan.retail.poster.online.contract.RetailEditTitleContract;
import com.sankuai.meituan.retail.poster.online.contract.RetailEditTitleContract.EditTitleView;
import com.sankuai.meituan.retail.util.ActivityFinishTimer;
import com.dianping.codelog.NovaCodeLog;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;

public final class RetailEditPosterPresenter extends BasePresenter2
        implements RetailEditTitleContract.EditTitlePresenter {
    /**
     * 需要下载的字体名
     */
    public List<String> fontNames;

    /**
     * 下载失败后finish的倒计时
     */
    public ActivityFinishTimer countDownTimer;

    /**
     * Title展示数据集合
     */
    public List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs;

    /**
     * Title Adapter
     */
    public RetailEditPosterTitleAdapter titleAdapter;

    /**
     * Activity finish延迟时间
     */
    public final int delayMillis = 2000;


    /**
     * Stores the given list reference; loadFonts later downloads exactly these names.
     */
    public RetailEditPosterPresenter(List<String> fontNames) {
        super();
        this.fontNames = fontNames;
    }

    @Override
    public void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // Casts to EditTitleView, so a host of any other type throws ClassCastException before
        // anything attaches.
        bindEvent((EditTitleView) viewHost, bundle);
    }

    private void bindEvent(EditTitleView viewHost, @Nullable Bundle bundle) {
        // The base attach runs before loadFonts, which does nothing while the inherited view field
        // is null.
        super.attachView(viewHost, bundle);
        loadFonts();
    }

    /**
     * 加载字体
     */
    @Override
    public void loadFonts() {
        if (view != null) {
            displayConfigs = ((EditTitleView) view).getDisplayConfigs();
            // With null or empty configs no adapter is built, no loading indicator appears and no
            // download starts.
            if (!CollectionUtil.isEmpty(displayConfigs)) {
                titleAdapter = new RetailEditPosterTitleAdapter(((EditTitleView) view).getHostActivity(), displayConfigs);
                ((EditTitleView) view).setupAdapter(titleAdapter);
                // Downloads the constructor's names, not names derived from displayConfigs.
                downloadFonts(fontNames);
            }
        }
    }

    /**
     * 下载字体
     */
    private void downloadFonts(final List<String> fontNames2Download) {
        // A null or empty font list skips the download entirely, so neither callback fires and no
        // countdown starts.
        if (view != null && !CollectionUtil.isEmpty(fontNames2Download)) {
            ((EditTitleView) view).showDownloading();
            FontManager.getInstance().loadFonts(((EditTitleView) view).getHostActivity(),
                    ((EditTitleView) view).getTitle(),
                    fontNames2Download,
                    new FontCallback(){
                        @Override
                        public void onFontsReady(HashMap<String, String> fontScType) {
                            NovaCodeLog.i(RetailEditPosterPresenter.class, "retail_font_download", "font_download_success");
                            // Checked again when the callback arrives; if view is null, success is
                            // only logged.
                            if (view != null) {
                                ((EditTitleView) view).dismissLoading();
                                ((EditTitleView) view).setTitleFonts(fontScType);
                            }
                        }

                        @Override
                        public void onRefresh() {
                            // onRefresh is the failure path: it always logs and shows the toast,
                            // even when no view is attached.
                            NovaCodeLog.e(RetailEditPosterPresenter.class, "retail_font_download", "font_download_fail");
                            ToastUtils2.showToastRes(R.string.retail_download_font_error);
                            if (view != null) {
                                ((EditTitleView) view).dismissLoading();
                                // A new timer replaces any earlier reference, counting down
                                // delayMillis (2000 ms) before finishing the activity.
                                countDownTimer = new ActivityFinishTimer(((EditTitleView) view).getHostActivity(), delayMillis);
                                countDownTimer.start();
                            }
                        }
                    });
        }
    }

    @Override
    public void saveTitle() {
        // Saving only cancels FontManager's pending load; it does not touch the timer.
        FontManager.getInstance().onCancel();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling and clearing the timer stops a failure countdown that is still running when
        // the view detaches.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
