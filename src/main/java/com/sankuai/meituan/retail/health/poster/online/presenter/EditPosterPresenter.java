/*
 * Runs the poster title editing screen. On attach it reads display configs from the view, builds a
 * title adapter from them, and then asks the FontManager singleton for the fonts named at
 * construction. On success it hides the progress and passes the font map to the view. On failure
 * it logs, shows a toast and starts an ActivityFinishTimer on the host activity. Because the view
 * can be gone by the time a callback runs, each callback checks it again, and detachView cancels
 * any pending timer.
 */
package com.sankuai.meituan.retail.health.poster.online.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.online.adapter.RetailHealthEditPosterTitleAdapter;
import com.sankuai.meituan.retail.health.poster.online.contract.RetailHealthEditTitleContract.EditTitlePresenter;
import com.sankuai.meituan.retail.health.poster.online.contract.RetailHealthEditTitleContract.EditTitleView;
import com.sankuai.meituan.retail.health.util.ShopDecorateSniffer;
import com.sankuai.meituan.retail.util.ActivityFinishTimer;
import com.sankuai.wme.font.FontCallback;
import com.sankuai.wme.font.FontManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;

public final class EditPosterPresenter extends BasePresenter2 implements EditTitlePresenter {
    /**
     * Most methods check this redirect first; when PatchProxy reports support, the call goes to
     * accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Within this class it is set only by the font failure callback and is cancelled and cleared
     * in detachView.
     */
    public ActivityFinishTimer countdownTimer;
    /**
     * Cached from the view by loadTitleData; a null or empty list stops setup before any adapter
     * or font work happens.
     */
    public List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs;
    /**
     * Names handed to FontManager once the adapter is in place; a null or empty list skips the
     * download and the progress indicator.
     */
    public List<String> fontNames;
    public int delayMillis;
    public RetailHealthEditPosterTitleAdapter titleAdapter;

    static {
        Paladin.record(-5079845662782490216L);
    }

    /**
     * Keeps a reference to the caller's list. When a patch handles construction, delayMillis and
     * fontNames keep their default values of 0 and null.
     */
    public EditPosterPresenter(List<String> fontNames) {
        Object[] objArr = {fontNames};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "472d024e551d72e7c1cbabedf67a52d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "472d024e551d72e7c1cbabedf67a52d9");
        } else {
            this.delayMillis = 2000;
            this.fontNames = fontNames;
        }
    }

    @Override
    public final void attachView(ViewHost host, @Nullable Bundle bundle) {
        // Casts the host to EditTitleView, so attaching any other ViewHost throws
        // ClassCastException.
        initPosterView((EditTitleView) host, bundle);
    }

    private void initPosterView(EditTitleView titleView, @Nullable Bundle bundle) {
        Object[] objArr = {titleView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41947a78d999c03bed5fe52988b681f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41947a78d999c03bed5fe52988b681f0");
            return;
        }
        // The base attach runs before loadTitleData, which does nothing while this.view is null.
        super.attachView(titleView, bundle);
        loadTitleData();
    }

    @Override
    public final void loadTitleData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43c9c630ef0135feb4d02245bacaf1f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43c9c630ef0135feb4d02245bacaf1f0");
        } else if (this.view == null) {
        } else {
            // Configs are read from the view again on every call and replace any list cached
            // earlier.
            this.displayConfigs = ((EditTitleView) this.view).getDisplayConfigs();
            // Returns early when the configs are null or empty, which leaves titleAdapter unset
            // and starts no font download.
            if (CollectionUtil.isEmpty(this.displayConfigs)) {
                return;
            }
            // Each call builds a new adapter and passes it to the view.
            this.titleAdapter = new RetailHealthEditPosterTitleAdapter(((EditTitleView) this.view).getHostActivity(), this.displayConfigs);
            ((EditTitleView) this.view).setTitleAdapter(this.titleAdapter);
            // The fonts come from the constructor's list, not from the display configs.
            downloadFonts(this.fontNames);
        }
    }

    private void downloadFonts(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "235ba2fbbfd0988ee637a664996549f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "235ba2fbbfd0988ee637a664996549f4");
            return;
        }
        // Returns before showProgress when there is no view or no names, so no dismissProgress is
        // needed later.
        if (this.view == null || CollectionUtil.isEmpty(list)) {
            return;
        }
        ((EditTitleView) this.view).showDownloading();
        FontCallback fontCallback = new FontCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Success is logged before the view check, so it is recorded even if the page detached
            // during the download. The map goes to the view unchanged.
            @Override
            public final void onFontsReady(HashMap<String, String> fontHashMap) {
                Object[] objArr2 = {fontHashMap};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ce238d2e8cfc68ffd14c0a3ae03db4ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ce238d2e8cfc68ffd14c0a3ae03db4ff");
                    return;
                }
                ShopDecorateSniffer.logInfo("retail_font_download", "font_download_success");
                if (EditPosterPresenter.this.view == null) {
                    return;
                }
                ((EditTitleView) EditPosterPresenter.this.view).dismissProgress();
                ((EditTitleView) EditPosterPresenter.this.view).onTitleFontSelected(fontHashMap);
            }

            // The error log and the toast happen even with no view. The finish timer is created
            // only while a view is still attached.
            @Override
            public final void onRefresh() {
                ShopDecorateSniffer.logError("retail_font_download", "font_download_fail");
                ToastUtils2.showToastRes(R.string.retail_download_font_error);
                if (EditPosterPresenter.this.view == null) {
                    return;
                }
                ((EditTitleView) EditPosterPresenter.this.view).dismissProgress();
                // close the page after a short delay when the fonts could not be loaded
                EditPosterPresenter.this.countdownTimer = new ActivityFinishTimer(((EditTitleView) EditPosterPresenter.this.view).getHostActivity(), 2000L);
                EditPosterPresenter.this.countdownTimer.start();
            }
        };
        // The activity and the network tag are read from the view at call time. Results that
        // arrive after detach are dropped by the callbacks' null checks.
        FontManager.getInstance().loadFonts(((EditTitleView) this.view).getHostActivity(), ((EditTitleView) this.view).getNetWorkTag(), list, fontCallback);
    }

    @Override
    public final void saveTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0ea5902ccf97b69127450a82a46525c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0ea5902ccf97b69127450a82a46525c");
        } else {
            // Only releases FontManager; this method does not touch the view or the title data.
            FontManager.getInstance().release();
        }
    }

    @Override
    public final void detachView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1aaa7d9582be7d9085fbf8ec49e1b9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1aaa7d9582be7d9085fbf8ec49e1b9b");
            return;
        }
        // Base detach runs first. Nulling the timer afterwards means a second detach finds nothing
        // to cancel.
        super.detachView();
        ActivityFinishTimer activityFinishTimer = this.countdownTimer;
        if (activityFinishTimer != null) {
            activityFinishTimer.cancel();
            this.countdownTimer = null;
        }
    }
}
