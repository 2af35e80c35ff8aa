/*
 * Shows local videos in a two-column grid for the user to choose from. A LocalVideoSelectPresenter
 * from getPresenterFactory supplies the adapter and drives the screen through the VideoSelectView
 * callbacks. jump2LocalVideoActivity stores a page path under "path_key"; getPagePathFromIntent
 * reads it back, and it is forwarded when an item opens LocalVideoSelectActivity for a result.
 * onActivityCreated must bind the views before initView sets up the list, and an OK result from
 * the selection screen closes this screen too.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoSelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.LocalVideoSelectPresenter;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.utils.SpuIntentUtils;
import com.sankuai.meituan.retail.widget.GridSpacingItemDecoration;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 选择本地视频
 */
public class LocalVideoActivity extends RetailMVPActivity<LocalVideoSelectPresenter> implements VideoSelectContract.VideoSelectView {
    /**
     * Patch hook read by the PatchProxy guard at the top of this class's methods; when a
     * registered redirect accepts a call, the redirect handles it, the method body is skipped, and
     * any return value comes from the redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3204131762919676225L);
    }

    /**
     * Filled by ButterKnife.bind in onActivityCreated through LocalVideoActivity_ViewBinding; it
     * is null before binding and again after unbind.
     */
    @BindView(R.id.list_view)
    public EmptyRecyclerView mRecyclerView;

    /**
     * Registered as the list's empty view in initRecyclerViewAdapter, not in initView.
     */
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    /**
     * Static entry point. pagePath travels as the "path_key" extra and is what
     * getPagePathFromIntent returns in the new screen.
     */
    public static void jump2LocalVideoActivity(Context packageContext, String pagePath) {
        Object[] objArr = {packageContext, pagePath};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        // For this static method the guard gets a null receiver and the static flag true; if a
        // redirect claims the call, it does the launch and nothing below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a11b3ac5a6ce03cf07c3c135126e6b74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a11b3ac5a6ce03cf07c3c135126e6b74");
            return;
        }
        Intent intent = new Intent(packageContext, LocalVideoActivity.class);
        intent.putExtra("path_key", pagePath);
        // SpuIntentUtils receives both the caller and the intent before the launch, so anything it
        // puts on the intent must be added before startActivity.
        SpuIntentUtils.copySpuFromActivity(packageContext, intent);
        packageContext.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3bf878e8a2d21052e8ec0a772b3cde31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3bf878e8a2d21052e8ec0a772b3cde31");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initView, because initView dereferences mRecyclerView, which
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d77001a1f0a9bb144bda09b7f7331a77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d77001a1f0a9bb144bda09b7f7331a77");
            return;
        }
        setTitle(R.string.retail_product_video_local_select_title);
        RecyclerAnimations.disableAnimations(mRecyclerView);
        // The decoration's column count of 2 must match the span count of 2 in getLayoutManager,
        // or the spacing would not line up with the grid; the 14 dp gap goes through
        // DisplayUtil2.dpToPx first.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil2.dpToPx(14.0F), false));
        mRecyclerView.setLayoutManager(getLayoutManager());
    }

    /**
     * Returns a new two-span GridLayoutManager on each call unless a patch redirect supplies
     * another manager.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9dddb568340f980e476c8eb7e24edd54", 4611686018427387904L) ? (RecyclerView.LayoutManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9dddb568340f980e476c8eb7e24edd54") : new GridLayoutManager(this, 2);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        // The layout id is passed through Paladin.trace before it goes to the base activity; a
        // redirect's result is unboxed from Integer.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "746556eca8a6f071f6c0485e232f224a", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "746556eca8a6f071f6c0485e232f224a")).intValue() : Paladin.trace(R.layout.retail_product_video_local_layout);
    }

    @Override
    public PresenterProvider2<LocalVideoSelectPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e118113512170ce47808bbed7892b4e", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e118113512170ce47808bbed7892b4e");
        }
        // Each call returns a new anonymous provider. Its own changeQuickRedirect field is
        // separate from the activity's, so a patch for getPresenter is looked up on the provider
        // class.
        return new PresenterProvider2<LocalVideoSelectPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public LocalVideoSelectPresenter getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Builds a new presenter on every call rather than reusing one.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "041cc385eacee032bf32f095d94a0427", 4611686018427387904L) ? (LocalVideoSelectPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "041cc385eacee032bf32f095d94a0427") : new LocalVideoSelectPresenter();
            }
        };
    }

    /**
     * Called by the presenter with its adapter; mEmptyView is attached as the empty view right
     * after the adapter is set.
     */
    @Override // com.sankuai.meituan.retail.VideoSelectContract.VideoSelectView
    public void initRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b33eec789957b9adf0d45d1af395cfb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b33eec789957b9adf0d45d1af395cfb0");
            return;
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override // com.sankuai.meituan.retail.VideoSelectContract.VideoSelectView
    public String getPagePathFromIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9603ed9a98e4fe1b1885048e9ef5fb08", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9603ed9a98e4fe1b1885048e9ef5fb08");
        }
        // Falls back to "" when there is no intent or no "path_key" extra, so callers never get
        // null. For example, a launch that skipped jump2LocalVideoActivity yields "".
        String result = "";
        if (getIntent() != null) {
            result = getIntent().getStringExtra("path_key");
        }
        return result == null ? "" : result;
    }

    @Override // com.sankuai.meituan.retail.VideoSelectContract.VideoSelectView
    public void clickItemOceanReport() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c401d4c2d4853b24daa971cc63c05f04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c401d4c2d4853b24daa971cc63c05f04");
        } else {
            oceanClickItem();
        }
    }

    @Override // com.sankuai.meituan.retail.VideoSelectContract.VideoSelectView
    public void startLocalVideoSelectActivity(ProductVideoBean productVideoBean) {
        Object[] objArr = {productVideoBean};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b95a429dd5c8cfbf692ec313e44bb17d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b95a429dd5c8cfbf692ec313e44bb17d");
            return;
        }
        Intent intent = new Intent(this, LocalVideoSelectActivity.class);
        intent.putExtra("local_video_select_key", (Parcelable) productVideoBean);
        intent.putExtra("path_key", getPagePathFromIntent());
        startActivityForResult(intent, 1);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed0f452909318e02f67e75d123bfe88f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed0f452909318e02f67e75d123bfe88f");
            return;
        }
        // PrivacyAspect.beforeActivityResult and afterActivityResult bracket the result handling. Code added here must stay
        // between them.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        String pagePath = getPagePathFromIntent();
        // RESULT_OK (-1) from request 1 means a video was confirmed, so this screen finishes as
        // well. Any other OK result reopens pagePath as a route, but only when it equals the video
        // chooser route. For example, request 2 with -1 and that path opens the route, while a
        // cancelled result (0) does nothing.
        if (requestCode == 1 && resultCode == -1) {
            finish();
        } else if (resultCode == -1 && "/retail/food/video/VideoChooseActivity".equals(pagePath)) {
            // The route is built from the shared PageContext and the path, then opened from this
            // activity.
            MemoryGcHook.createRoute(PageContext.getInstance(), pagePath).open(this);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Always true, and it has no patch guard, unlike the other methods here.
     */
    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override // com.sankuai.meituan.retail.VideoSelectContract.VideoSelectView
    public String reportOceanCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4bea289c5cc196fd5bb6add8e72a2edd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4bea289c5cc196fd5bb6add8e72a2edd");
        }
        return "c_ixvoza_online_e_sxunfak1";
    }

    public void oceanClickItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1fd7181f69d9d19ec6c6fc687d816c23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1fd7181f69d9d19ec6c6fc687d816c23");
        } else {
            // Builds an event from reportOceanCid's page id and a fixed event id, then sends it as
            // a click.
            AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_fht8keph_mc").sendClick();
        }
    }
}
