/*
 * Shows a list of product videos with pull-to-refresh and paging, a line summarising video storage
 * use, and two ways to start an upload (a menu item and an "upload now" view). The
 * VideoManagerPresenter built by getPresenterFactory drives loading and calls back through the
 * View2 methods (initRecyclerViewAdapter, refreshVideoSpace, onRefreshComplete,
 * onLoadMoreComplete, onLoadPageEnd). The header and footer listeners call refresh and loadMore on
 * that presenter. mVideoSpaceBean, stored by refreshVideoSpace, is the shared state that decides
 * whether an upload request opens the upload picker or the storage-full dialog. Most methods first
 * ask PatchProxy whether a redirect is registered on changeQuickRedirect; if so, the call is
 * dispatched there and the method's own body is skipped.
 */
package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoSpaceContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retail.presenter.VideoManagerPresenter;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.view.adapter.RetailVideoManagerAdapter;
import com.sankuai.meituan.retail.widget.RetailUploadVideoDialog;
import com.sankuai.meituan.retail.widget.RetailVideoSpaceDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

public class RetailVideoManagerActivity extends RetailMVPActivity<VideoManagerPresenter> implements VideoSpaceContract.View2 {
    /**
     * Divisor applied to sizeSum and sizeLimit before formatting for display, so a sizeSum of 2048
     * is passed to formatNumber as 2.0 and 512 as 0.5.
     */
    public static final double UNIT_G = 1024.0;
    /**
     * Request code used with startForResult when an item click opens the edit-video route.
     */
    public static final int REQ_ITEM_CLICK = 100;
    public static final int REQ_FREE_SHOOT_CLICK = 101;
    public static final int REQ_UPLOAD_LOCAL_VIDEO_CLICK = 102;
    /**
     * Checked by PatchProxy.isSupport at the top of each method; while it holds no redirect for a
     * method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.view_comment_choice_card)
    public LinearLayout mVideoManagerRoot;
    @BindView(R.layout.retail_select_hot_sale_tab_item)
    public EmptyRecyclerView mRecyclerView;
    @BindView(R.layout.roo_bottomsheet_title)
    public LinearLayout mLlEmpty;
    @BindView(2131498375)
    public TextView mVideoSpace;
    @BindView(2131498360)
    public TextView mTvUploadNow;
    @BindView(2131496204)
    public PullToRefreshView mRefreshView;
    /**
     * Null until the presenter first calls refreshVideoSpace; isVideoSpaceFull treats null as not
     * full, so an upload request made before the first load opens the upload picker rather than
     * the full dialog.
     */
    public VideoSpaceBean mVideoSpaceBean;
    /**
     * Created in the constructor so they already exist when initView registers them on
     * mRefreshView.
     */
    public RefreshListener mRefreshListener;
    public LoadMoreListener mLoadMoreListener;

    public RetailVideoManagerActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        // When the redirect is taken here, the two listener fields are not created and stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3da074029a85ca780d876ae61ccf9c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3da074029a85ca780d876ae61ccf9c9");
            return;
        }
        this.mRefreshListener = new RefreshListener();
        this.mLoadMoreListener = new LoadMoreListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c1e7fc3ab620e063e9cc833545724ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c1e7fc3ab620e063e9cc833545724ba");
            return;
        }
        // The super call comes first, then the views are bound, then initView configures them.
        // Calling initView before ButterKnife.bind would find every @BindView field still null.
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6fea5c20cb562d85ae573940f48e6673", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6fea5c20cb562d85ae573940f48e6673");
            return;
        }
        super.onNewIntent(intent);
        // Each new intent delivered to this existing activity makes the presenter load its data
        // again from the start.
        getPresenter().loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca9d9a21bc072d8c48533250ae974785", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca9d9a21bc072d8c48533250ae974785")).booleanValue();
        }
        // Supplies the menu whose video_upload_item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.retail_product_video_manager_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27b7972a3f6e8c948a8f399a4561a671", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27b7972a3f6e8c948a8f399a4561a671")).booleanValue();
        }
        int id = item.getItemId();
        // The upload menu item shares showUploadDialog with onClickUploadNow. Returning true
        // consumes the event; any other item falls through to the superclass.
        if (id == R.id.video_upload_item) {
            showUploadDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e3c923be4fea9b6ad5d933779dd2371", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e3c923be4fea9b6ad5d933779dd2371");
            return;
        }
        setTitle(R.string.retail_product_video_manager_title);
        RecyclerAnimations.disableAnimations(this.mRecyclerView);
        // A LinearLayoutManager built with only a context lays items out in a single vertical
        // list.
        this.mRecyclerView.setLayoutManager(getLayoutManager());
        // Header and footer pulls both start enabled. The footer is later switched off by
        // onLoadPageEnd(true) and switched back on by RefreshListener before each refresh.
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setHeaderRefreshable(true);
        this.mRefreshView.setOnHeaderRefreshListener(this.mRefreshListener);
        this.mRefreshView.setOnFooterRefreshListener(this.mLoadMoreListener);
    }

    public void showUploadDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "390ab2159f484e6edd4867d8df604ca9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "390ab2159f484e6edd4867d8df604ca9");
        } else if (isVideoSpaceFull(this.mVideoSpaceBean)) {
            showVideoSpaceFullDialog(this.mVideoSpaceBean);
        } else {
            // The picker popup is anchored to mVideoManagerRoot and offers two choices, each of
            // which logs a click event before it navigates.
            RetailUploadVideoDialog.show(this, this.mVideoManagerRoot, new RetailUploadVideoDialog.UploadVideoListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFreeShoot(PopupWindow popupWindow) {
                    RetailVideoManagerActivity.this.oceanClickFreeShoot();
                    // Opens the video-advice route and passes this page's own route under
                    // path_key.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/videoAdviceActivity")
                            .withString("path_key", "/retail/food/video/videoManagerActivity").start(RetailVideoManagerActivity.this);
                }

                @Override
                public final void onLocalVideo(PopupWindow popupWindow) {
                    RetailVideoManagerActivity.this.oceanClickLocalUpload();
                    // Opens the local video picker and gives it this page's route as the origin
                    // path.
                    LocalVideoActivity.jump2LocalVideoActivity(RetailVideoManagerActivity.this, "/retail/food/video/videoManagerActivity");
                }
            });
        }
    }

    private boolean isVideoSpaceFull(VideoSpaceBean videoSpaceBean) {
        Object[] objArr = {videoSpaceBean};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a87333e1cfc4d672d303228031a43b19", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a87333e1cfc4d672d303228031a43b19")).booleanValue();
        }
        // Full once no more than 50 of the limit remains
        return videoSpaceBean != null && videoSpaceBean.sizeLimit - videoSpaceBean.sizeSum <= 50.0d;
    }

    /**
     * Shows the storage dialog with a given progress value and text. Its confirm button only
     * dismisses it. The dialog is shown first, and only then is the per-POI "already shown" flag
     * saved.
     */
    public void showVideoSpaceFullDialog(int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c264941a9eaac42d562428acd92074dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c264941a9eaac42d562428acd92074dd");
            return;
        }
        RetailVideoSpaceDialog retailVideoSpaceDialog = new RetailVideoSpaceDialog(this);
        retailVideoSpaceDialog.setConfirmListener(new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
        // i is the whole-number percentage worked out by the VideoSpaceBean overload, and str is
        // its formatted usage text.
        retailVideoSpaceDialog.setProgress(i);
        retailVideoSpaceDialog.setProgressText(str);
        retailVideoSpaceDialog.show();
        // The flag is read from the POI's local preferences and saved only when it is not yet set,
        // so repeat showings cause no extra writes. Once it is set, refreshVideoSpace stops
        // opening this dialog on its own.
        LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
        if (!localSPForPoi.isHasShowVideoFullDialog()) {
            localSPForPoi.setHasShowVideoFullDialog(true);
            RetailInfoHelper.saveLocalSP(localSPForPoi);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a77b2af8e36370c7204c030169b7d129", 4611686018427387904L)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a77b2af8e36370c7204c030169b7d129");
        }
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4020fce598447419bce897fafc0a18b1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4020fce598447419bce897fafc0a18b1")).intValue();
        }
        return Paladin.trace(R.layout.retail_activity_video_manager);
    }

    @Override
    public PresenterProvider2<VideoManagerPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb4767ba070dc0143861d60b1a8c9c8a", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb4767ba070dc0143861d60b1a8c9c8a");
        }
        // Each getPresenter call on this provider builds a new VideoManagerPresenter with no
        // arguments.
        return new PresenterProvider2<VideoManagerPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final VideoManagerPresenter getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3eaa21a2d407dc4e2c75e938e614f5bc", 4611686018427387904L)) {
                    return (VideoManagerPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3eaa21a2d407dc4e2c75e938e614f5bc");
                }
                return new VideoManagerPresenter();
            }
        };
    }

    @Override
    public String getNetworkTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4eddb2535e3d18645d849eb94e383dcf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4eddb2535e3d18645d849eb94e383dcf");
        }
        // The network tag is derived from this activity instance through ObjectIdentity.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public Context getPageContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ff6d1b3d1f0b84b32025fa625aed0f8", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ff6d1b3d1f0b84b32025fa625aed0f8");
        }
        // Returns the activity's context; the item-click route reaches it through presenter.view
        // to start the edit page for a result.
        return getContext();
    }

    @Override
    public void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c3f06701b4b3ee8d35cf1baa3e085286", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c3f06701b4b3ee8d35cf1baa3e085286");
        } else {
            // Shows a progress indicator with the video-manager loading text; dismissLoading hides
            // it again.
            showProgress(TextResources.getString13(R.string.retail_video_manager_loading));
        }
    }

    @Override
    public void dismissLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9257680984463a673d172aa1d5134b4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9257680984463a673d172aa1d5134b4e");
        } else {
            hideProgress();
        }
    }

    @Override
    public void onRefreshComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34b6a9938ee0c0278c2b7a3b373864d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34b6a9938ee0c0278c2b7a3b373864d5");
        } else {
            // Ends the header's refreshing state after a pull-down refresh has finished.
            this.mRefreshView.resetHeader();
        }
    }

    @Override
    public void onLoadMoreComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3134b57b798c2c4490891700bcee56a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3134b57b798c2c4490891700bcee56a5");
        } else {
            // Ends the footer's loading state after a page load; whether further pages may be
            // loaded is set separately by onLoadPageEnd.
            this.mRefreshView.resetFooter();
        }
    }

    @Override
    public void onLoadPageEnd(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "170f109178cc469c37a4a97e2ab34f6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "170f109178cc469c37a4a97e2ab34f6e");
        } else {
            // z true means the last page has been reached, so footer pulls are turned off. z false
            // turns them back on.
            this.mRefreshView.setFooterRefreshale(!z);
        }
    }

    @Override
    public void initRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed703612f192cf2f148523d59c3519ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed703612f192cf2f148523d59c3519ae");
            return;
        }
        // The adapter is set first and mLlEmpty is registered as the list's empty view after it.
        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.setEmptyView(this.mLlEmpty);
        // Only a RetailVideoManagerAdapter gets an item click listener; any other adapter is shown
        // without click handling.
        if (adapter instanceof RetailVideoManagerAdapter) {
            ((RetailVideoManagerAdapter) adapter).listener = new RetailVideoManagerAdapter.OnVideoClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onVideoClick(int i, ProductVideoBean bean) {
                    Object[] objArr2 = {Integer.valueOf(i), bean};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "5694e6fc3f6001bb83c4f8c378d4a1f9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "5694e6fc3f6001bb83c4f8c378d4a1f9");
                        return;
                    }
                    // Opens the video editor for the clicked item
                    BasePresenter2 presenter = RetailVideoManagerActivity.this.getPresenter();
                    // Runs the presenter's own redirect check inline with
                    // VideoManagerPresenter.changeQuickRedirect, so a redirect registered for the
                    // presenter's click handling still takes precedence here.
                    Object[] objArr3 = {Integer.valueOf(i), bean};
                    ChangeQuickRedirect changeQuickRedirect3 = VideoManagerPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr3, presenter, changeQuickRedirect3, false, "553f853fe8fbcd29c46723369a74efc1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr3, presenter, changeQuickRedirect3, false, "553f853fe8fbcd29c46723369a74efc1");
                    } else {
                        // The clicked bean is passed as a Parcelable under video_modify_key
                        // together with its list position. The context comes from the presenter's
                        // view cast to View2, which resolves to getPageContext, and REQ_ITEM_CLICK
                        // is the request code.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/editVideoActivity")
                                .withParcelable("video_modify_key", (Parcelable) bean).withInt("position", i)
                                .startForResult(((VideoSpaceContract.View2) presenter.view).getPageContext(), REQ_ITEM_CLICK);
                    }
                }
            };
        }
    }

    @Override
    public void refreshVideoSpace(VideoSpaceBean videoSpaceBean) {
        Object[] objArr = {videoSpaceBean};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16005eca133788452c2fc6ceb40f1ca6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16005eca133788452c2fc6ceb40f1ca6");
            return;
        }
        // The bean is stored before the fullness check, because showUploadDialog later reads the
        // same field.
        this.mVideoSpaceBean = videoSpaceBean;
        // Worked example: sumCount 3, sizeSum 512 and sizeLimit 2048 fill the summary with "3",
        // formatNumber(0.5) and formatNumber(2.0).
        this.mVideoSpace.setText(getString(R.string.retail_string_space_desc, String.valueOf(videoSpaceBean.sumCount), NumberFormatUtils.formatNumber(Double.valueOf(videoSpaceBean.sizeSum / UNIT_G)), NumberFormatUtils.formatNumber(Double.valueOf(videoSpaceBean.sizeLimit / UNIT_G))));
        // The dialog opens on its own only while the local "already shown" flag is unset; once it
        // has been shown once, later refreshes stay silent.
        if (isVideoSpaceFull(this.mVideoSpaceBean) && !RetailInfoHelper.getLocalSPForPoi().isHasShowVideoFullDialog()) {
            showVideoSpaceFullDialog(this.mVideoSpaceBean);
        }
    }

    public void showVideoSpaceFullDialog(VideoSpaceBean videoSpaceBean) {
        Object[] objArr = {videoSpaceBean};
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee4fec9e648d20525e51e6c05df54e25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee4fec9e648d20525e51e6c05df54e25");
            return;
        }
        try {
            // With a null bean nothing is shown. Any exception raised while building the text or
            // showing the dialog is logged rather than passed to the caller.
            if (videoSpaceBean != null) {
                // The percentage is truncated by the int cast. For example, sizeSum 980 and
                // sizeLimit 1024 give 0.957 × 100 = 95.7, which becomes 95. The text is built from
                // the same three values as the space summary.
                showVideoSpaceFullDialog((int) ((videoSpaceBean.sizeSum / videoSpaceBean.sizeLimit) * 100.0d), getString(R.string.retail_video_space_dialog_progress, String.valueOf(videoSpaceBean.sumCount), NumberFormatUtils.formatNumber(Double.valueOf(videoSpaceBean.sizeSum / UNIT_G)), NumberFormatUtils.formatNumber(Double.valueOf(videoSpaceBean.sizeLimit / UNIT_G))));
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @OnClick({2131498360})
    public void onClickUploadNow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78ae9d3cbae52dff7ab8b42fb41fba70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78ae9d3cbae52dff7ab8b42fb41fba70");
        } else {
            // Same entry point as the upload menu item, so the full-space check applies here too.
            showUploadDialog();
        }
    }

    public void oceanClickFreeShoot() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "586182f352a93a557fdc39e07534bee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "586182f352a93a557fdc39e07534bee1");
        } else {
            // Sends a click event tagged with the page id from reportOceanCid.
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_s3uoadlp_mc").sendClick();
        }
    }

    public void oceanClickLocalUpload() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "71d74b9ce0654764624e3bdaeacc896d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "71d74b9ce0654764624e3bdaeacc896d");
        } else {
            // Click event for the local-video choice, sent under the same page id.
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_lbatezir_mc").sendClick();
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String reportOceanCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailVideoManagerActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b58dc9b1aed50130388abec86e939348", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b58dc9b1aed50130388abec86e939348");
        }
        // Page id used by both oceanClick methods when they build their events.
        return "c_ixvoza_online_e_73kemgca";
    }

    private final class LoadMoreListener implements PullToRefreshView.FooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LoadMoreListener() {
            Object[] objArr = {RetailVideoManagerActivity.this};
            ChangeQuickRedirect changeQuickRedirect = LoadMoreListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "464630462eaaa3743ca62df2f3eb5d7f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "464630462eaaa3743ca62df2f3eb5d7f");
            }
        }

        @Override
        public final void onFooterRefresh(PullToRefreshView view) {
            // A footer pull asks the presenter for the next page with loadMore(false); the footer
            // returns to idle only when onLoadMoreComplete is called.
            RetailVideoManagerActivity.this.getPresenter().loadMore(false);
        }
    }

    private final class RefreshListener implements PullToRefreshView.HeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshListener() {
            Object[] objArr = {RetailVideoManagerActivity.this};
            ChangeQuickRedirect changeQuickRedirect = RefreshListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e116f41efce6da6fc759cf775530a4f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e116f41efce6da6fc759cf775530a4f");
            }
        }

        @Override
        public final void onHeaderRefresh(PullToRefreshView view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = RefreshListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d78c9a58f338797a4d925224f4265ce4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d78c9a58f338797a4d925224f4265ce4");
                return;
            }
            // The footer is re-enabled before refreshing because an earlier onLoadPageEnd(true)
            // may have turned it off. Without this, paging would stay disabled after the list
            // reloads from the top.
            RetailVideoManagerActivity.this.mRefreshView.setFooterRefreshale(true);
            RetailVideoManagerActivity.this.getPresenter().refresh(false);
        }
    }

    static {
        Paladin.record(6988312160526379549L);
    }
}
