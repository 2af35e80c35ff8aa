/*
 * Screen where a merchant creates a new poster or edits an existing one: a picture, a list of
 * linked products and an effective time period, which are then submitted to the server. The intent
 * extra key_poster_id sets the mode. 0 means add and any other value means edit, and many handlers
 * read mPosterId to choose titles, analytics and the response handler. Server detail arrives
 * through two ViewModel LiveData streams, while picture, time and product choices return through
 * onActivityResult from routed screens. confirmPublish validates the fields, addPoster builds the
 * request from mModel and the adapter's products, and the matching callback reports the outcome
 * and finishes.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.poster.detail.PosterDetailPresenter;
import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailViewModel;
import com.sankuai.meituan.retail.poster.detail.RetailPosterProductDetailAdapter;
import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.utils.PosterScheduleUtils;
import com.sankuai.meituan.retail.poster.viewmodel.RetailPosterEffectiveTimePeriodViewModel;
import com.sankuai.meituan.retail.poster.widget.RetailAddPosterPreviewDialog;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.retail.util.RetailAnalytics;
import com.sankuai.meituan.retail.view.widget.RetailAddPosterImageDialog;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextResources;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meituan.permission.PermissionHandler;

import rx.Observable;
import rx.functions.Action0;

/**
 * 商家编辑海报详情页面或者添加页面
 */
public class RetailPosterDetailActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final class PosterSaveCallback extends ResponseSubscriber<StringResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterSaveCallback() {
            // When PatchProxy reports support for a call, accessDispatch handles it instead. Most
            // methods below open with the same check, and where it returns early the normal body
            // is skipped.
            if (PatchProxy.isSupport(new Object[]{RetailPosterDetailActivity.this}, this, changeQuickRedirect, false, "27e6cfe6f65e0f22e81efe0169898732", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailPosterDetailActivity.this}, this, changeQuickRedirect, false, "27e6cfe6f65e0f22e81efe0169898732");
            }
        }

        /**
         * Used by doSaveRequest when mPosterId is 0. It shows the finished toast and picks the add
         * or edit analytics name from mPosterId.
         */
        @Override
        public final void onSuccess(StringResponse stringResponse) {
            ToastUtils.showToastRes(R.string.retail_shop_submit_finished);
            if (RetailPosterDetailActivity.this.mPosterId == 0) {
                RetailAnalytics.reportSuccess("retail_add_poster", "add_poster_success");
            } else {
                RetailAnalytics.reportSuccess("retail_edit_poster", "edit_poster_success");
            }
            // The poster list route is started before this screen finishes. The event is posted
            // sticky, so a subscriber that registers after this post still receives
            // UPDATE_LIST_AFTER_ADD.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/list").start(RetailPosterDetailActivity.this);
            EventBus.getDefault().postSticky("UPDATE_LIST_AFTER_ADD");
            RetailPosterDetailActivity.this.finish();
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            if (RetailPosterDetailActivity.this.mPosterId == 0) {
                RetailAnalytics.reportFailure("retail_add_poster", "add_poster_fail");
            } else {
                RetailAnalytics.reportSuccess("retail_edit_poster", "edit_poster_fail");
            }
            // A response with code 100 opens the modify dialog showing the server message. Any
            // other error, or a wrapper without a response, goes to the default ResponseSubscriber
            // handling.
            if (responseWrapper != null && responseWrapper.response != null && ((StringResponse) responseWrapper.response).code == 100) {
                RetailPosterDetailActivity.this.showModifyDialog(responseWrapper);
            } else {
                super.handleError(responseWrapper);
            }
        }
    }

    /**
     * Response handler that doSaveRequest uses whenever mPosterId is not 0.
     */
    private final class PosterUpdateCallback extends ResponseSubscriber<StringResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterUpdateCallback() {
        }

        @Override
        public final void onSuccess(StringResponse stringResponse) {
            ToastUtils.showToastRes(R.string.retail_shop_submit_finished);
            // mPosterImgChanged, set only in afterUploadPic, picks the event, so listeners can
            // tell a picture edit from other edits. These are plain posts, so only subscribers
            // registered at that moment receive them.
            if (RetailPosterDetailActivity.this.mPosterImgChanged) {
                EventBus.getDefault().post("UPDATE_LIST_AFTER_EDIT_PIC");
            } else {
                EventBus.getDefault().post("UPDATE_LIST_AFTER_EDIT");
            }
            RetailPosterDetailActivity.this.finish();
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // Same code-100 check as the save callback, with the same fallback to the default
            // handling.
            if (responseWrapper != null && responseWrapper.response != null && ((StringResponse) responseWrapper.response).code == 100) {
                RetailPosterDetailActivity.this.showModifyDialog(responseWrapper);
            } else {
                super.handleError(responseWrapper);
            }
        }
    }

    @BindView(R.layout.paybase__bubble_label_layout)
    public ConstraintLayout mDetailRootLy;
    /**
     * Latest poster detail, filled by the detail LiveData observer or created in onActivityResult.
     * It stays null in add mode until one of those runs. updateValidDateAndTime writes the edited
     * date, week and time into its poster.
     */
    public RetailPosterDetailData mDetailData;
    @BindView(R.layout.pxe_cell_brief_view_desc)
    public TextView mEditLinkFood;
    @BindView(R.layout.pxe_cell_bitmap_info)
    public TextView mEditPosterPic;
    @BindView(R.layout.pxe_color_layout)
    public TextView mEditValidTime;
    @BindView(R.layout.pxe_mock_loading_dialog)
    public EmptyView mEmptyView;
    /**
     * Registered on the support fragment manager in init, without recursion into child fragments.
     */
    public EditValidTimeFragmentLifecycleCallbacks mFragmentLifecycleCallbacks;
    @BindView(R.layout.retail_product_video_select_layout)
    public TextView mLinkFoodNum;
    /**
     * Time-period settings that addPoster sends. They are rebuilt from server detail through the
     * presenter, or replaced by the model returned for request 1003.
     */
    public RetailPosterEffectiveTimePeriodModel mModel;
    public PosterDetailPresenter mPosterDetailPresenter;
    /**
     * 0 means a new poster. It is read once from the key_poster_id extra in init.
     */
    public long mPosterId;
    /**
     * Becomes true only when a non-empty picture URL comes back from a picture screen.
     */
    public boolean mPosterImgChanged;
    /**
     * Picture URL used for both preview and submit. It comes from server detail in updateUI or
     * from a picture result in afterUploadPic.
     */
    public String mPosterImgUrl;
    /**
     * The id bound here is also one of the click targets of showPopupWindow, so tapping the
     * picture opens the picture source choice.
     */
    @BindView(2131495930)
    public ImageView mPosterPic;
    /**
     * Holds the linked products. editLinkFood, confirmPublish and createLinkProduct all convert
     * its products field before use.
     */
    public RetailPosterProductDetailAdapter mPosterProductDetailAdapter;
    @BindView(2131495937)
    public EmptyRecyclerView mPosterProductListRecyclerView;
    /**
     * Null until onCreateOptionsMenu runs. Both colour methods check for that.
     */
    public MenuItem mPreviewItem;
    /**
     * Shown in edit mode and hidden in add mode.
     */
    @BindView(2131496862)
    public RelativeLayout mRlAlredayBottom;
    /**
     * Shown in add mode and hidden in edit mode.
     */
    @BindView(2131496866)
    public RelativeLayout mRlBottom;
    public ArrayList<RetailWmProductSpuVo> mSelectedSpuVoList;
    @BindView(2131497264)
    public Switch mShowPosterSwitch;
    /**
     * Bound to confirmPublish. In edit mode onActivityResult also clicks it programmatically.
     */
    @BindView(2131497892)
    public TextView mTvConfirm;
    @BindView(2131498130)
    public TextView mTvPosterImg;
    @BindView(2131498584)
    public TextView mValidDate;
    @BindView(2131498589)
    public TextView mValidWeek;

    static {
        Paladin.record(7563432130650214071L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Views must be bound after setContentView and before init, because init reads the bound
        // views straight away.
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_activity_poster_detail));
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        // Reports the page view with the current poster id before the base class resumes.
        SeedTracker.showShelfPage(this, this.mPosterId);
        super.onResume();
    }

    private void init() {
        // A missing extra yields 0, which puts the screen in add mode.
        this.mPosterId = getIntent().getLongExtra("key_poster_id", 0L);
        if (this.mPosterId == 0) {
            setTitle(R.string.retail_add_poster);
            ViewUtils2.show(this.mRlBottom);
            ViewUtils2.hide(this.mRlAlredayBottom);
        } else {
            ViewUtils2.hide(this.mRlBottom);
            ViewUtils2.show(this.mRlAlredayBottom);
        }
        // The presenter is created before the observers below, which use it to convert detail data
        // and which skip their work while it is null.
        this.mPosterDetailPresenter = new PosterDetailPresenter(this);
        // The empty view appears while the adapter has no rows. The following lines set its image,
        // text, colours, size and margin.
        this.mPosterProductListRecyclerView.setEmptyView(this.mEmptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.mPosterProductListRecyclerView.setLayoutManager(linearLayoutManager);
        this.mPosterProductListRecyclerView.setHasFixedSize(false);
        this.mPosterProductListRecyclerView.setNestedScrollingEnabled(false);
        this.mPosterProductDetailAdapter = new RetailPosterProductDetailAdapter(this);
        this.mPosterProductListRecyclerView.setAdapter(this.mPosterProductDetailAdapter);
        this.mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_shop_good_empty), getResources().getString(R.string.retail_shop_link_product_immediate));
        this.mEmptyView.emptyText.setTextColor(TextResources.getColor(R.color.retail_product_new_edit_left_text_color_yellow));
        this.mEmptyView.emptyText.setBackgroundResource(Paladin.trace(R.drawable.retail_poster_link_product_bg));
        this.mEmptyView.emptyText.setTextSize(14.0f);
        // The cast requires the empty view's parent to be a ConstraintLayout. The 4dp top margin
        // is converted to pixels for the device density.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mEmptyView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dpToPx(4.0f);
        this.mEmptyView.setLayoutParams(layoutParams);
        this.mEmptyView.layoutEmpty.setBackgroundColor(getResources().getColor(R.color.white));
        this.mFragmentLifecycleCallbacks = new EditValidTimeFragmentLifecycleCallbacks(this);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.mFragmentLifecycleCallbacks, false);
        // Only invalidates the options menu, so onCreateOptionsMenu runs again.
        setMenuVisible(true);
        // Each detail value replaces mDetailData, refreshes the views and then rebuilds mModel
        // from it through the presenter.
        ViewModelProviders.of(this).get(RetailPosterDetailViewModel.class).detailData.observe(this, new Observer<RetailPosterDetailData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable RetailPosterDetailData retailPosterDetailData) {
                if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "6c98e3ca90b720d7dd06ab54656a8a0b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "6c98e3ca90b720d7dd06ab54656a8a0b");
                    return;
                }
                RetailPosterDetailActivity.this.mDetailData = retailPosterDetailData;
                RetailPosterDetailActivity.this.updateUI(RetailPosterDetailActivity.this.mDetailData);
                RetailPosterDetailActivity.this.initTimeModel(retailPosterDetailData);
            }
        });
        // Applies a time-period model to the date and week views. The week text, weeks value and
        // times pass straight to updateValidDateAndTime.
        ViewModelProviders.of(this).get(RetailPosterEffectiveTimePeriodViewModel.class).modelLiveData.observe(this, new Observer<RetailPosterEffectiveTimePeriodModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
                if (PatchProxy.isSupport(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "21c3cddd173a0db40a0567cef881d1ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "21c3cddd173a0db40a0567cef881d1ad");
                } else if (RetailPosterDetailActivity.this.mPosterDetailPresenter != null) {
                    // beginDay and endDay arrive in seconds and are scaled to milliseconds here.
                    // model.week becomes the display text and weeks the stored value.
                    String str = retailPosterEffectiveTimePeriodModel.weeks;
                    String str2 = retailPosterEffectiveTimePeriodModel.times;
                    String str3 = retailPosterEffectiveTimePeriodModel.week;
                    // mModel is not replaced on this path. When times is non-empty,
                    // updateValidDateAndTime copies timeList from whatever mModel already holds.
                    RetailPosterDetailActivity.this.updateValidDateAndTime(RetailPosterDetailActivity.this.getValidDateStr(retailPosterEffectiveTimePeriodModel.beginDay * 1000L, retailPosterEffectiveTimePeriodModel.endDay * 1000L), str3, str, str2);
                }
            }
        });
        // Only an existing poster triggers a detail load. In add mode the screen starts from the
        // defaults set next.
        if (this.mPosterDetailPresenter != null && this.mPosterId != 0) {
            this.mPosterDetailPresenter.onActivityIdSelected(this.mPosterId);
        }
        // LiveData dispatches only once the activity is started, so these defaults appear first
        // and any later detail or time model overwrites them.
        initValidTime();
    }

    private void initTimeModel(RetailPosterDetailData retailPosterDetailData) {
        if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "12f6e40da5379fa34b6ddd6c5c0211a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "12f6e40da5379fa34b6ddd6c5c0211a5");
            return;
        }
        // The presenter must exist here. init guarantees this by creating it before observing the
        // detail stream.
        this.mModel = this.mPosterDetailPresenter.convertToTimePeriodModel(retailPosterDetailData);
    }

    private void initValidTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef5eef7c6a6895650f8db2578dc3fde9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef5eef7c6a6895650f8db2578dc3fde9");
            return;
        }
        // Defaults mean always shown, all week, which keeps the date and week fields non-empty for
        // the submit check.
        this.mValidDate.setText(R.string.retail_poster_shelves_always_show);
        this.mValidWeek.setText(R.string.retail_poster_all_week_time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retail_poster_detail, menu);
        // The preview item is looked up again on each inflation. It is then painted with the
        // disabled colour, so recreating the menu resets that colour even when a picture is
        // already set.
        this.mPreviewItem = menu.findItem(R.id.poster_detail_preview);
        updateMenuDisable();
        return super.onCreateOptionsMenu(menu);
    }

    private void updateMenuDisable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad70b8d4aec8647e5bda2836167a453d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad70b8d4aec8647e5bda2836167a453d");
        } else if (this.mPreviewItem != null) {
            // The span covers the whole title, from 0 to its length. Only the colour changes, and
            // the item stays clickable.
            SpannableString spannableString = new SpannableString(this.mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_shop_add_poster_online_text_disable_color)), 0, spannableString.length(), 0);
            this.mPreviewItem.setTitle(spannableString);
        }
    }

    private void updateMenuEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "512cc85a1fa378a306756f226deba3b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "512cc85a1fa378a306756f226deba3b3");
        } else if (this.mPreviewItem != null) {
            // Same whole-title span as the disabled variant, using the normal colour. It is called
            // once a picture URL arrives.
            SpannableString spannableString = new SpannableString(this.mPreviewItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_shop_add_poster_online_text_normal_color)), 0, spannableString.length(), 0);
            this.mPreviewItem.setTitle(spannableString);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Preview opens a dialog for mPosterImgUrl, or shows a toast when no picture is set. Both
        // paths report tracking and consume the event.
        if (menuItem.getItemId() == R.id.poster_detail_preview) {
            if (!TextUtils.isEmpty(this.mPosterImgUrl)) {
                RetailAddPosterPreviewDialog.newInstance(this.mPosterImgUrl).show(getSupportFragmentManager(), getNetWorkTag());
            } else {
                ToastUtils.showToastRes(R.string.retail_poster_add_picture_first);
            }
            SeedTracker.reportShelfSort(this.mPosterId);
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar home button behaves like the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @OnClick({2131493912})
    public void editValidTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81825b2f3279808cfa49d99447ee1973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81825b2f3279808cfa49d99447ee1973");
            return;
        }
        // The tracking call is reported before the presenter is asked to open the time editor.
        SeedTracker.reportShelfRemove(this.mPosterId);
        if (this.mPosterDetailPresenter != null) {
            // mDetailData may still be null here, in add mode or before the detail arrives. The
            // presenter receives it as it is.
            this.mPosterDetailPresenter.showPosterDetail(this.mDetailData);
        }
    }

    @OnClick({2131493907})
    public void editLinkFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b17087bc49f19a50c76fbc46aaf2a132", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b17087bc49f19a50c76fbc46aaf2a132");
            return;
        }
        // In edit mode the presenter opens its product list with the current rows. In add mode the
        // goods picker is routed to directly.
        if (this.mPosterId != 0) {
            if (this.mPosterDetailPresenter != null) {
                // The converted list is kept in mSelectedSpuVoList, which a later picker result
                // overwrites.
                this.mSelectedSpuVoList = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
                this.mPosterDetailPresenter.showProductList(this.mSelectedSpuVoList);
            }
        } else {
            createLinkProduct();
        }
        SeedTracker.reportShelfSwitch(this.mPosterId);
    }

    /**
     * Bound to the poster image, the picture hint text and one more view. Each tap goes through
     * the storage permission check before the picture source choice opens.
     */
    @OnClick({2131495930, 2131498130, 2131493906})
    public void showPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "996f2de728903b3db5bc5d373496d915", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "996f2de728903b3db5bc5d373496d915");
            return;
        }
        showUpdatePosterImageDialog(this);
        SeedTracker.reportShelfExpose(this.mPosterId);
    }

    @OnClick({2131493935})
    public void goToBindGoods() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca91bbdafeb18be57d7450ebf2486b61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca91bbdafeb18be57d7450ebf2486b61");
        } else {
            // Uses the same goods picker route as editLinkFood in add mode, whatever the mode.
            createLinkProduct();
        }
    }

    @OnClick({2131497892})
    public void confirmPublish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3be6ac20c7ea535187c1d852da4778ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3be6ac20c7ea535187c1d852da4778ff");
            return;
        }
        // The adapter rows are converted first, so the check and the request use the same list.
        this.mSelectedSpuVoList = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
        // An empty picture URL, date text, week text or product list stops the submit with a
        // toast. checkCommit tests the same fields but only recolours the button, so this check is
        // what actually blocks the submit.
        if (TextUtils.isEmpty(this.mPosterImgUrl) || TextUtils.isEmpty(this.mValidDate.getText().toString()) || TextUtils.isEmpty(this.mValidWeek.getText().toString()) || this.mSelectedSpuVoList == null || this.mSelectedSpuVoList.isEmpty()) {
            ToastUtils.showToast("数据没填全");
            return;
        }
        uploadPicThenAddPoster(this.mSelectedSpuVoList, this.mModel);
        SeedTracker.reportOrderConfirm();
    }

    private void uploadPicThenAddPoster(List<RetailWmProductSpuVo> list, RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
        if (PatchProxy.isSupport(new Object[]{list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "3209de4481526ff7286b44fb4dc9230b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "3209de4481526ff7286b44fb4dc9230b");
            return;
        }
        // The progress shown here is hidden by the terminate action that addPoster attaches to the
        // request.
        showProgress(R.string.retail_setting);
        addPoster(this.mPosterImgUrl, list, retailPosterEffectiveTimePeriodModel);
    }

    private void addPoster(String str, List<RetailWmProductSpuVo> list, RetailPosterEffectiveTimePeriodModel retailPosterEffectiveTimePeriodModel) {
        if (PatchProxy.isSupport(new Object[]{str, list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "9be05ad6abefb2a2b8edddcb872440d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, list, retailPosterEffectiveTimePeriodModel}, this, changeQuickRedirect, false, "9be05ad6abefb2a2b8edddcb872440d3");
            return;
        }
        // One request serves both modes: id 0 creates a poster and any other id updates that
        // poster.
        long j = this.mPosterId;
        // A null model sends shelve type 0, zero for both days, and empty week and time-list
        // strings.
        int shelveType = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.shelveType : 0;
        // Days go out in the units held by the model. Only the display paths multiply them by
        // 1000.
        long beginDay = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.beginDay : 0L;
        long endDay = retailPosterEffectiveTimePeriodModel != null ? retailPosterEffectiveTimePeriodModel.endDay : 0L;
        String week = retailPosterEffectiveTimePeriodModel != null ? getWeekString(retailPosterEffectiveTimePeriodModel.week) : "";
        String timeList = retailPosterEffectiveTimePeriodModel != null ? JsonUtils2.toJson(retailPosterEffectiveTimePeriodModel.timeList) : "";
        List<Long> spuIds = new ArrayList<>();
        // Only product ids are sent. For example, rows with ids 11 and 12 give the list 11, 12,
        // which JsonUtils2.toJson then serializes.
        for (RetailWmProductSpuVo retailWmProductSpuVo : list) {
            spuIds.add(Long.valueOf(retailWmProductSpuVo.id));
        }
        Observable<StringResponse> addPoster = DecorationRepository.addPoster2(j, "", str, shelveType, beginDay, endDay, week, timeList, JsonUtils2.toJson(spuIds));
        // In RxJava, doOnTerminate runs on both completion and error, so the progress dialog is
        // hidden whatever the server answers.
        doSaveRequest(addPoster.doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                RetailPosterDetailActivity.this.hideProgress();
            }
        }));
    }

    private String getWeekString(String str) {
        // Converts the model's week text into the form sent in the request, using
        // PosterScheduleUtils.formatWeekdaysJson.
        return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "56d78d394c2a086fa68d34d32913e361", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "56d78d394c2a086fa68d34d32913e361") : PosterScheduleUtils.formatWeekdaysJson(str);
    }

    private void doSaveRequest(Observable<StringResponse> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "0397218edad092bd8eac0f4a6d365944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "0397218edad092bd8eac0f4a6d365944");
        } else if (this.mPosterId == 0) {
            WMNetwork.request(observable, new PosterSaveCallback(), getNetWorkTag());
        } else {
            WMNetwork.request(observable, new PosterUpdateCallback(), getNetWorkTag());
        }
    }

    /**
     * Requires responseWrapper.response to be non-null, which both callers check before calling.
     */
    private void showModifyDialog(@NonNull ResponseWrapper<StringResponse> responseWrapper) {
        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "8a0854a97c2dba1e993451091c0fdf24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "8a0854a97c2dba1e993451091c0fdf24");
            return;
        }
        // The dialog cannot be cancelled by back or outside taps. Its message is the server's msg,
        // and each of its two buttons only dismisses it.
        new WmAlertDialog.Builder(this).setCancelable(false).setTitleRes(R.string.retail_poster_modified_period).setMessage(responseWrapper.response.msg).setPositiveButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setNegativeButtonRes(R.string.retail_poster_go_to_modify, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    public void showUpdatePosterImageDialog(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "7c57de4c54ccf7cc18390f63f921a3bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "7c57de4c54ccf7cc18390f63f921a3bb");
        } else {
            // Asks for storage write permission with an explanatory message. Only the granted
            // callback opens the picture source popup.
            PermissionChecker2.checkWithAction(activity, new String[]{"Storage.write"}, "读取编辑图片前需要您授予存储权限,否则应用不可直接进行该功能，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", "dj-57ac9f87587049fd", false, new PermissionHandler.SimpleCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGranted() {
                    // mPosterPic is handed to the popup together with a listener for its two
                    // options.
                    RetailAddPosterImageDialog.show(activity, RetailPosterDetailActivity.this.mPosterPic, new RetailAddPosterImageDialog.PosterImageDialogListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onUploadClicked(PopupWindow popupWindow) {
                            if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "61674c9d611070a463408821bdf8284f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "61674c9d611070a463408821bdf8284f");
                                return;
                            }
                            SeedTracker.reportShelfClick(RetailPosterDetailActivity.this.mPosterId);
                            // Local picture selection starts with request code 1001.
                            // onActivityResult accepts the returned data when the result code is
                            // 1001.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/local_select_picture").startForResult(RetailPosterDetailActivity.this, 1001);
                        }

                        @Override
                        public final void onOnlineMakeClicked(PopupWindow popupWindow) {
                            if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "fd24dace5eaffaede9d2765ed36e1915", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "fd24dace5eaffaede9d2765ed36e1915");
                                return;
                            }
                            SeedTracker.reportShelfAdd(RetailPosterDetailActivity.this.mPosterId);
                            // Online picture making starts with request code 1002, matched in
                            // onActivityResult by a result code of 1002.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/add_poster_online").startForResult(RetailPosterDetailActivity.this, 1002);
                        }
                    });
                }
            }, null);
        }
    }

    private void updateUI(RetailPosterDetailData retailPosterDetailData) {
        if (PatchProxy.isSupport(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "5c0cb0b8c13f239860da6ab825c233e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailPosterDetailData}, this, changeQuickRedirect, false, "5c0cb0b8c13f239860da6ab825c233e1");
        } else if (retailPosterDetailData != null) {
            // Products replace the adapter rows only when the detail has at least one, so an empty
            // server list leaves the current rows in place.
            if (this.mPosterProductDetailAdapter != null && !CollectionUtil.isEmpty(retailPosterDetailData.product)) {
                this.mPosterProductDetailAdapter.updateProducts(retailPosterDetailData.product);
            }
            if (retailPosterDetailData.poster != null) {
                boolean z = true;
                // Status 1 turns the switch on, and any other status turns it off.
                if (retailPosterDetailData.poster.status != 1) {
                    z = false;
                }
                this.mShowPosterSwitch.setChecked(z);
                this.mValidDate.setText(retailPosterDetailData.poster.date);
                String str = retailPosterDetailData.poster.week;
                String str2 = retailPosterDetailData.poster.time;
                // For example, week Mon-Fri and time 09:00-18:00 show as Mon-Fri (09:00-18:00).
                this.mValidWeek.setText(str + " (" + str2 + ")");
                this.mLinkFoodNum.setText(TextResources.getFormattedString(R.string.retail_poster_detail_page_link_product_num, String.valueOf(retailPosterDetailData.poster.spuCount)));
                // The hint text is hidden because the poster already has a server picture.
                ViewUtils2.hide(this.mTvPosterImg);
                // The server URL becomes the preview and submit source. mPosterImgChanged keeps
                // its value.
                this.mPosterImgUrl = retailPosterDetailData.poster.picUrl;
                ImageLoaderConfig.createConfig().load(this.mPosterImgUrl).into(this.mPosterPic);
            }
        }
    }

    public void setMenuVisible(boolean z) {
        // The flag is boxed as a byte only for the dispatch check.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c7e87065a90727b6ee95e87d627e6bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c7e87065a90727b6ee95e87d627e6bb8");
            return;
        }
        // Invalidating makes the menu rebuild, which re-applies the disabled preview colour.
        supportInvalidateOptionsMenu();
    }

    private void checkCommit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2addaf9deae9188d920ee4e53e8b4ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2addaf9deae9188d920ee4e53e8b4ed");
        } else if (TextUtils.isEmpty(this.mPosterImgUrl) || TextUtils.isEmpty(this.mValidDate.getText().toString()) || TextUtils.isEmpty(this.mValidWeek.getText().toString()) || this.mPosterProductDetailAdapter == null || this.mPosterProductDetailAdapter.products == null || this.mPosterProductDetailAdapter.products.isEmpty()) {
            this.mTvConfirm.setTextColor(TextResources.getColor(R.color.retail_shop_button_yellow_unenable_textColor));
            this.mTvConfirm.setBackgroundColor(TextResources.getColor(R.color.retail_shop_button_yellow_unenable_background));
        } else {
            this.mTvConfirm.setTextColor(TextResources.getColor(R.color.retail_shop_button_yellow_enable_textColor));
            this.mTvConfirm.setBackgroundColor(TextResources.getColor(R.color.retail_shop_button_yellow_enable_background));
        }
    }

    private void afterUploadPic(@NonNull Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "256afb13bf759924c557854f9d86b451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "256afb13bf759924c557854f9d86b451");
        } else if (intent != null) {
            // The url extra overwrites mPosterImgUrl even when it is empty or missing, so a blank
            // result also clears the previous picture for preview and submit.
            this.mPosterImgUrl = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(this.mPosterImgUrl)) {
                // A non-empty URL marks the picture as changed, hides the hint, loads the image
                // and restores the normal preview colour.
                this.mPosterImgChanged = true;
                ViewUtils2.hide(this.mTvPosterImg);
                ImageLoaderConfig.createConfig().load(this.mPosterImgUrl).into(this.mPosterPic);
                updateMenuEnable();
                return;
            }
            // With an empty URL the preview title is painted with the disabled colour.
            updateMenuDisable();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The privacy hooks bracket the whole handling, including the case where the intent is
        // null.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        if (intent != null) {
            // Branches are tried in order: result code 1001 or 1002 for pictures, then request
            // code 1003 for the time period, then request code 12 with RESULT_OK for products.
            if (i2 == 1001) {
                afterUploadPic(intent);
                RetailAnalytics.reportSuccess("retail_add_poster_local", "add_poster_local_success");
            } else if (i2 == 1002) {
                afterUploadPic(intent);
                RetailAnalytics.reportSuccess("retail_add_poster_online", "add_poster_online_success");
            } else if (i == 1003) {
                // The returned model replaces mModel, so the next submit sends these settings.
                this.mModel = (RetailPosterEffectiveTimePeriodModel) intent.getParcelableExtra("RetailPosterEffectiveTimePeriodModel");
                if (this.mModel != null) {
                    // In add mode no detail has been loaded, so an empty detail is created for
                    // updateValidDateAndTime to write into.
                    if (this.mDetailData == null) {
                        this.mDetailData = new RetailPosterDetailData();
                    }
                    this.mDetailData.poster.shelveType = this.mModel.shelveType;
                    String str = "";
                    String str2 = "";
                    String str3 = "";
                    String str4 = "";
                    // shelveType 1 is a dated schedule. The days are scaled from seconds to
                    // milliseconds, and the weeks value is passed on only in this case.
                    if (this.mModel.shelveType == 1) {
                        str = getValidDateStr(this.mModel.beginDay * 1000L, this.mModel.endDay * 1000L);
                        str2 = this.mModel.week;
                        str4 = this.mModel.weeks;
                        StringBuilder sb = new StringBuilder();
                        // For example, durations 08:00-10:00 and 14:00-16:00 join to
                        // 08:00-10:00;14:00-16:00; before the last separator is removed.
                        for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo timeDurationVo : this.mModel.timeList) {
                            sb.append(timeDurationVo.getTimeString());
                            sb.append(";");
                        }
                        // Drop the trailing separator
                        str3 = sb.toString().endsWith(";") ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
                    } else if (this.mModel.shelveType == 2) {
                        // Type 2 fills the date, week and time with the not-set string and leaves
                        // the weeks value empty.
                        str = getString(R.string.retail_shop_not_set);
                        str2 = getString(R.string.retail_shop_not_set);
                        str3 = getString(R.string.retail_shop_not_set);
                    } else if (this.mModel.shelveType == 0) {
                        // Type 0 shows the always-shown date, all-week and always-time texts. Any
                        // other type leaves all four strings empty, so only the week view is
                        // cleared.
                        str = getString(R.string.retail_poster_shelves_always_show);
                        str2 = getString(R.string.retail_poster_all_week);
                        str3 = getString(R.string.retail_shop_always_time);
                    }
                    // For types 0 and 2 the week text is non-empty but the weeks value is empty,
                    // so poster.weeks becomes an empty string.
                    updateValidDateAndTime(str, str2, str4, str3);
                }
            } else if (i == 12 && i2 == -1) {
                // A null selection converts to an empty row list, and the count then shows 0.
                this.mSelectedSpuVoList = intent.getParcelableArrayListExtra("RetailPosterSelectGoodsList");
                this.mPosterProductDetailAdapter.updateProducts(changeDataFromSpu(this.mSelectedSpuVoList));
                this.mLinkFoodNum.setText(TextResources.getFormattedString(R.string.retail_poster_detail_page_link_product_num, String.valueOf(this.mSelectedSpuVoList == null ? 0 : this.mSelectedSpuVoList.size())));
            }
            // Runs after every result that carries an intent, matched or not, so the button colour
            // follows the current fields.
            checkCommit();
            // An existing poster is saved right away
            if (this.mPosterId != 0) {
                // performClick runs the bound confirmPublish. If a field is missing, that method
                // shows its toast instead of saving.
                this.mTvConfirm.performClick();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Maps picker items to adapter rows. tagId becomes its decimal string, for example 305 becomes
     * "305", and price takes skuMaxPrice. A null or empty input returns an empty list.
     */
    public ArrayList<RetailPosterDetailData.ProductItem> changeDataFromSpu(ArrayList<RetailWmProductSpuVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "a84bc1e1fd8075a772e2bdba98b84eb9", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "a84bc1e1fd8075a772e2bdba98b84eb9");
        }
        ArrayList<RetailPosterDetailData.ProductItem> arrayList2 = new ArrayList<>();
        if (arrayList != null && !arrayList.isEmpty()) {
            for (RetailWmProductSpuVo retailWmProductSpuVo : arrayList) {
                RetailPosterDetailData.ProductItem productItem = new RetailPosterDetailData.ProductItem();
                productItem.spuId = retailWmProductSpuVo.id;
                productItem.tagId = String.valueOf(retailWmProductSpuVo.tagId);
                productItem.productName = retailWmProductSpuVo.name;
                productItem.price = retailWmProductSpuVo.skuMaxPrice;
                productItem.tagName = retailWmProductSpuVo.tagName;
                productItem.picture = retailWmProductSpuVo.getPicUrl();
                arrayList2.add(productItem);
            }
        }
        return arrayList2;
    }

    /**
     * Reverse mapping used before submit and before opening pickers. Stock is carried over but the
     * picture is not.
     */
    public ArrayList<RetailWmProductSpuVo> changeDataFromInfo(ArrayList<RetailPosterDetailData.ProductItem> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "8f89a10dcdfcc2790f7e171fa6081e5a", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "8f89a10dcdfcc2790f7e171fa6081e5a");
        }
        ArrayList<RetailWmProductSpuVo> arrayList2 = new ArrayList<>();
        if (arrayList != null && !arrayList.isEmpty()) {
            for (RetailPosterDetailData.ProductItem productItem : arrayList) {
                RetailWmProductSpuVo retailWmProductSpuVo = new RetailWmProductSpuVo();
                retailWmProductSpuVo.id = productItem.spuId;
                // Long.parseLong throws NumberFormatException for a null or non-numeric tagId.
                // Strings written by changeDataFromSpu come from String.valueOf on a long and
                // always parse.
                retailWmProductSpuVo.tagId = Long.parseLong(productItem.tagId);
                retailWmProductSpuVo.name = productItem.productName;
                retailWmProductSpuVo.price = productItem.price;
                retailWmProductSpuVo.stock = productItem.stock;
                retailWmProductSpuVo.tagName = productItem.tagName;
                arrayList2.add(retailWmProductSpuVo);
            }
        }
        return arrayList2;
    }

    private String getValidDateStr(long j, long j2) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2)}, this, changeQuickRedirect, false, "10903ece00b6e0a99c92ace6b70d649b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2)}, this, changeQuickRedirect, false, "10903ece00b6e0a99c92ace6b70d649b");
        }
        // Both arguments are epoch milliseconds, formatted in the device's default time zone. For
        // example, 1000000000000 gives 2001/09/09 in UTC, and the two dates are joined by the
        // separator in the middle.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(j)) + " 至 " + new SimpleDateFormat("yyyy/MM/dd").format(new Date(j2));
    }

    /**
     * Arguments are the date text, the week display text, the stored weeks value and the time
     * text. mDetailData and its poster must be non-null. When the time text is non-empty, mModel
     * must be non-null too.
     */
    private void updateValidDateAndTime(String str, String str2, String str3, String str4) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "6833a06a3e42bf33576e845686d0a096", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "6833a06a3e42bf33576e845686d0a096");
            return;
        }
        // An empty date leaves both the view and the stored date untouched.
        if (!TextUtils.isEmpty(str)) {
            this.mValidDate.setText(str);
            this.mDetailData.poster.date = str;
        }
        StringBuilder sb = new StringBuilder();
        // weeks is stored only when a non-empty week text comes with it.
        if (!TextUtils.isEmpty(str2)) {
            sb.append(str2);
            this.mDetailData.poster.weeks = str3;
        }
        // For example, week Mon, Tue with time 08:00-10:00 shows Mon, Tue (08:00-10:00). An empty
        // week with that time shows the bracketed part after a leading space.
        if (!TextUtils.isEmpty(str4)) {
            sb.append(" (");
            sb.append(str4);
            sb.append(")");
            this.mDetailData.poster.time = str4;
            // The list comes from mModel, not from the arguments, so it reflects the last model
            // stored there.
            this.mDetailData.poster.timeList = this.mModel.timeList;
        }
        // The week view is always overwritten, and becomes blank when both the week and time texts
        // are empty.
        this.mValidWeek.setText(sb.toString());
    }

    private void createLinkProduct() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57ad0b4fe791fd2faf9a7d24f2680bbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57ad0b4fe791fd2faf9a7d24f2680bbb");
            return;
        }
        // The current rows are sent as the preselected goods. The route is tagged with its origin
        // and started under request code 12, which onActivityResult handles.
        ArrayList<RetailWmProductSpuVo> changeDataFromInfo = changeDataFromInfo(this.mPosterProductDetailAdapter.products);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/selectGoods").putExtra("from", "PosterDetailActivity").putExtra("RetailPosterSelectGoodsList", changeDataFromInfo).startForResult(this, 12);
    }
}
