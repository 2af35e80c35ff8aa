/*
 * Activity that shows one image with a progress overlay and a pair of choice buttons, and lets a
 * WhiteBgTransferPresenter drive it through the VideoBindView callbacks: showTransferProgress,
 * showBottomButtons, updateImage and setResultFinish. Butter Knife binds the views in
 * onActivityCreated; before that the callbacks find null views and do nothing. Tapping either
 * button hands the choice to the presenter, which ends the page through setResultFinish. Back,
 * home and each choice are reported to WhiteBgTransferTracker, which also receives how long the
 * loading overlay stayed visible, timed with mShowLoadingTime and mIsShowLoadingFist.
 */
package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.VideoBindContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.presenter.WhiteBgTransferPresenter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

public class RetailWhiteBgImageTransferActivity extends RetailMVPActivity<WhiteBgTransferPresenter> implements VideoBindContract.VideoBindView {

    /**
     * PatchProxy reads this hook at the start of each method; when it reports a replacement,
     * accessDispatch runs instead and the written body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound fields stay null until ButterKnife.bind runs in onActivityCreated, which is why the
     * callbacks check them.
     */
    @BindView(R.layout.retail_im_chat_header)
    public Group gProgress;

    @BindView(R.layout.retail_product_dynamic_category_attribute_text_line)
    public ImageView ivPic;

    @BindView(R.layout.retail_view_divider_horizontal)
    public LinearLayout llBtns;

    @BindView(2131495807)
    public ProgressBar pbLoading;

    @BindView(2131498106)
    public TextView tvOriginPic;

    @BindView(2131498115)
    public TextView tvPbLine1;

    @BindView(2131498116)
    public TextView tvPbLine2;

    @BindView(2131498386)
    public TextView tvWhiteBgPic;

    @BindView(2131498578)
    public View vPbBg;

    /**
     * True until the first showTransferProgress(true), so the first loading period is timed from
     * onActivityCreated rather than from that show call.
     */
    public boolean mIsShowLoadingFist;

    /**
     * Start time in milliseconds of the current loading period, subtracted when loading is hidden.
     */
    public long mShowLoadingTime;

    static {
        Paladin.record(9201590367872858190L);
    }

    public RetailWhiteBgImageTransferActivity() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "ff30104a9d32ba0b0ff71647b95b58cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "ff30104a9d32ba0b0ff71647b95b58cc");
            return;
        }
        // Starting true means the first show does not overwrite the time taken in
        // onActivityCreated.
        this.mIsShowLoadingFist = true;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] arr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "2f56613f7bd8a701ab6b5e83c456b9ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "2f56613f7bd8a701ab6b5e83c456b9ac");
            return;
        }
        super.onActivityCreated(bundle);
        // Only after this call are the views non-null.
        ButterKnife.bind(this);
        setTitle("");
        // Example: created at 1000 ms, first show at 1200 ms and hide at 3000 ms gives a reported
        // 2000 ms, because the first show keeps this value.
        this.mShowLoadingTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "b7389a52eadeb9dec34af396b3ed9763", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "b7389a52eadeb9dec34af396b3ed9763");
            return;
        }
        super.onResume();
        WhiteBgTransferTracker.onPageResume(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] arr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "bbf1e390531bcfea84a9260d1abd2221", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "bbf1e390531bcfea84a9260d1abd2221")).booleanValue();
        } else if (menuItem.getItemId() == 16908332) {
            manualBack();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "6a7d305b4b447f78904e16f1eef90b30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "6a7d305b4b447f78904e16f1eef90b30");
        } else {
            // super.onBackPressed is not called, so the back key always goes through tracking and
            // finish in manualBack.
            manualBack();
        }
    }

    private void manualBack() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "11ad3f02d96672ea581159d2c0a5aab6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "11ad3f02d96672ea581159d2c0a5aab6");
            return;
        }
        // The back event is tracked before finish so it is recorded while the page is still open.
        WhiteBgTransferTracker.onBack();
        finish();
    }

    @Override
    public int getLayoutId() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "90119a8202370145da16330a77115480", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "90119a8202370145da16330a77115480")).intValue();
        }
        // The layout id is passed through Paladin.trace and returned as the layout id for the
        // page.
        return Paladin.trace(R.layout.retail_layout_white_bg_image_transfer);
    }

    @Override
    public PresenterProvider2<WhiteBgTransferPresenter> getPresenterFactory() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "87e8416cc8c37c8df0360d325c18af4b", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "87e8416cc8c37c8df0360d325c18af4b");
        }
        // Each getPresenter call builds a new WhiteBgTransferPresenter with no arguments.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] arr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "bcc0e458c84e5fddad2eb08bffe169b3", 4611686018427387904L)
                        ? (WhiteBgTransferPresenter) PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "bcc0e458c84e5fddad2eb08bffe169b3")
                        : new WhiteBgTransferPresenter();
            }

            private WhiteBgTransferPresenter createPresenter() {
                Object[] arr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "bcc0e458c84e5fddad2eb08bffe169b3", 4611686018427387904L)) {
                    return (WhiteBgTransferPresenter) PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "bcc0e458c84e5fddad2eb08bffe169b3");
                }
                return new WhiteBgTransferPresenter();
            }
        };
    }

    @Override
    public void showTransferProgress(boolean show) {
        // The flag is boxed as a Byte of 1 or 0 for the patch check.
        Object[] arr = {Byte.valueOf(show ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "307cbd05fb05f4c33614d5c8362a894c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "307cbd05fb05f4c33614d5c8362a894c");
        } else if (this.gProgress != null) {
            if (show) {
                // Later shows restart the timer: a show at 5000 ms and a hide at 5500 ms reports
                // 500 ms.
                if (!this.mIsShowLoadingFist) {
                    this.mShowLoadingTime = System.currentTimeMillis();
                }
                this.mIsShowLoadingFist = false;
                WhiteBgTransferTracker.onLoadingShown();
            } else {
                // The hide report uses whatever start time is stored, even if no show happened
                // since the last hide.
                WhiteBgTransferTracker.onLoadingHidden(System.currentTimeMillis() - this.mShowLoadingTime);
            }
            // GONE removes the overlay from layout entirely while hidden.
            this.gProgress.setVisibility(!show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showBottomButtons(boolean show) {
        Object[] arr = {Byte.valueOf(show ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "cd721ced572dfb2ae411e7356fff9d21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "cd721ced572dfb2ae411e7356fff9d21");
        } else if (this.llBtns != null) {
            // INVISIBLE keeps the buttons' space, so the layout does not shift when they appear.
            this.llBtns.setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void updateImage(String url) {
        Object[] arr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "398be4332bd2c5b6fe84badd7278924a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "398be4332bd2c5b6fe84badd7278924a");
        } else if (this.ivPic != null && !TextUtils.isEmpty(url)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            // The load request is tied to this activity's lifecycle.
            builder.lifeCycle = this;
            ImageConfig.Builder urlBuilder = builder.load(url);
            urlBuilder.useDiskCache = true;
            // retail_img_defalut is set as the showImg drawable for this load.
            urlBuilder.showImg = Paladin.trace(R.drawable.retail_img_defalut);
            urlBuilder.fadeIn = true;
            urlBuilder.into(this.ivPic);
        }
    }

    @Override
    public View getPopupAnchorView() {
        // Returns null until views are bound.
        return this.tvOriginPic;
    }

    @Override
    public void setResultFinish(int resultCode, Intent data) {
        Object[] arr = {Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "73fc1afa52e05e3824fe386351c826bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "73fc1afa52e05e3824fe386351c826bc");
            return;
        }
        // The result is set before finish so the caller receives it.
        setResult(resultCode, data);
        finish();
    }

    /**
     * Uses the same id as tvOriginPic, so tapping that text runs this handler.
     */
    @OnClick(2131498106)
    public void onOriginBtnClick() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "4acde7a6a22f9343a7f3805d6b740899", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "4acde7a6a22f9343a7f3805d6b740899");
        } else if (getPresenter() != null) {
            WhiteBgTransferPresenter presenter = getPresenter();
            Object[] presenterArr = new Object[0];
            ChangeQuickRedirect presenterRedirect = WhiteBgTransferPresenter.changeQuickRedirect;
            // The presenter's own patch hook is checked here, and a replacement skips both
            // tracking and finishing.
            if (PatchProxy.isSupport(presenterArr, presenter, presenterRedirect, false, "38b9b3a4aca5598ea2346b6677807f88", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArr, presenter, presenterRedirect, false, "38b9b3a4aca5598ea2346b6677807f88");
            } else {
                WhiteBgTransferTracker.onKeepOriginClick(presenter.transferUrl, presenter.imageUrl);
                // Finishes with the presenter's transferUrl and false as the second argument.
                presenter.finishWithResult(presenter.transferUrl, false);
            }
        }
    }

    @OnClick(2131498386)
    public void onWhiteBgBtnClick() {
        Object[] arr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect2, false, "967c26dc5ab8a63c22d8377808509100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect2, false, "967c26dc5ab8a63c22d8377808509100");
        } else if (getPresenter() != null) {
            WhiteBgTransferPresenter presenter = getPresenter();
            Object[] presenterArr = new Object[0];
            ChangeQuickRedirect presenterRedirect = WhiteBgTransferPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(presenterArr, presenter, presenterRedirect, false, "57aa16cfc115b5ec25ec56ddc423722b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(presenterArr, presenter, presenterRedirect, false, "57aa16cfc115b5ec25ec56ddc423722b");
            } else {
                WhiteBgTransferTracker.onUseWhiteBgClick(presenter.transferUrl, presenter.imageUrl);
                // Finishes with imageUrl and true, mirroring the other button's transferUrl and
                // false.
                presenter.finishWithResult(presenter.imageUrl, true);
            }
        }
    }

    @Override
    public FragmentActivity getPageActivity() {
        return this;
    }

    @Override
    public boolean isNewTheme() {
        // Always reports the new theme for this page.
        return true;
    }
}
