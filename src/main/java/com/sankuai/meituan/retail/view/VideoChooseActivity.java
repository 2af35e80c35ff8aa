/*
 * Shows a two-column grid of product videos that a presenter fills, and routes the chosen video to
 * the page named in its launch intent. jump2ChooseActivity starts a fixed route for a result,
 * carrying a path key, an edit flag and the poi and category ids. On creation the views are bound
 * and configured. The presenter then drives the page through the PageListContract.View2 callbacks:
 * the adapter, the loading dialog, refresh and load-more resets, and the end-of-list signal. On an
 * OK result, the presenter's selectedVideo is sent to the route stored under path_key. Most
 * methods first offer the call to PatchProxy and return early if it takes it.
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
import com.sankuai.meituan.retail.PageListContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.presenter.VideoChoosePresenter;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.utils.SpuIntentUtils;
import com.sankuai.meituan.retail.widget.GridSpacingItemDecoration;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

public class VideoChooseActivity extends RetailMVPActivity<VideoChoosePresenter> implements PageListContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views are assigned by VideoChooseActivity_ViewBinding through ids refresh_goods and
     * list_view. They stay null until ButterKnife.bind runs in onActivityCreated.
     */
    @BindView(R.layout.retail_select_hot_sale_tab_item)
    public RecyclerView mRecyclerView;
    @BindView(2131496204)
    public PullToRefreshView mRefreshView;

    /**
     * Created once in the constructor and reused; initView registers them as the header and footer
     * listeners of mRefreshView.
     */
    public RefreshListener mRefreshListener;
    public LoadMoreListener mLoadMoreListener;

    static {
        Paladin.record(-2696220446330499880L);
    }

    /**
     * If PatchProxy takes the call, the body is skipped and both listeners stay null; initView
     * would then register null listeners.
     */
    public VideoChooseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0e017ab11f4766fefd7e760a35232f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0e017ab11f4766fefd7e760a35232f4");
            return;
        }
        this.mRefreshListener = new RefreshListener();
        this.mLoadMoreListener = new LoadMoreListener();
    }

    /**
     * Shorter overload that passes editPageFlutter false and requestCode -1 to the six-argument
     * version.
     */
    public static void jump2ChooseActivity(Context context, String entityKey, long poiId, long shopCategoryId) {
        if (PatchProxy.isSupport(new Object[]{context, entityKey, new Long(poiId), new Long(shopCategoryId)}, null, changeQuickRedirect, true, "7f30f05dfb259f0b7202282ddf818f6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, entityKey, new Long(poiId), new Long(shopCategoryId)}, null, changeQuickRedirect, true, "7f30f05dfb259f0b7202282ddf818f6b");
        } else {
            jump2ChooseActivity(context, entityKey, poiId, shopCategoryId, false, -1);
        }
    }

    /**
     * Builds a route from a fixed URI and adds path_key and isEditPageFlutter.
     * SpuIntentUtils.putSpuIds adds poiId and shopCategoryId to that same builder, and then it is
     * started for a result with requestCode. path_key is the key onActivityResult later reads from
     * its page intent to pick the destination route.
     */
    public static void jump2ChooseActivity(Context context, String entityKey, long poiId, long shopCategoryId, boolean editPageFlutter, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{context, entityKey, new Long(poiId), new Long(shopCategoryId), new Byte(editPageFlutter ? (byte) 1 : (byte) 0), new Integer(requestCode)}, null, changeQuickRedirect, true, "e0a3c24b358417c1c3cfca055e1d61a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, entityKey, new Long(poiId), new Long(shopCategoryId), new Byte(editPageFlutter ? (byte) 1 : (byte) 0), new Integer(requestCode)}, null, changeQuickRedirect, true, "e0a3c24b358417c1c3cfca055e1d61a0");
            return;
        }
        SpuIntentUtils.putSpuIds(poiId, shopCategoryId,
                MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_choose_page&flap_entry=VideoChoosePage&moduleName=reco_sc_e_flutter")
                        .putString("path_key", entityKey)
                        .putBoolean("isEditPageFlutter", editPageFlutter))
                .startForResult(context, requestCode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1784307cae9297a51c813bdaeac6da70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1784307cae9297a51c813bdaeac6da70");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // ButterKnife.bind fills mRecyclerView and mRefreshView through the generated binding.
        // initView dereferences both, so it must run after the bind and never before.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "428a311591b9f334dc378a62f03b21d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "428a311591b9f334dc378a62f03b21d0");
            return;
        }
        super.onNewIntent(intent);
        // The new intent is passed on only when a presenter exists; if there is none yet, the
        // intent is dropped instead of failing.
        if (getPresenter() != null) {
            getPresenter().handleIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4251697691c91fe15e571e6edaa9a1dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4251697691c91fe15e571e6edaa9a1dc");
            return;
        }
        // beforeActivityResult and afterActivityResult bracket the whole body, including the super
        // call and the route start.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            // The destination is this page's own path_key extra, and the payload is whatever the
            // presenter holds as selectedVideo. If nothing is selected, no route is started, and
            // any result code other than -1 is ignored.
            String pathKey = getPageIntent().getStringExtra("path_key");
            ProductVideoBean video = getPresenter().selectedVideo;
            if (video != null) {
                // Reopens the caller's route from this activity with is_back_start_type 3 and the
                // video under select_video_key. The Parcelable cast succeeds only if
                // ProductVideoBean implements Parcelable at runtime.
                MemoryGcHook.createRoute(PageContext.getInstance(), pathKey)
                        .putInt("is_back_start_type", 3)
                        .putParcelable("select_video_key", (Parcelable) video)
                        .start(this);
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80f62052505cad77151585cf51d8aa72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80f62052505cad77151585cf51d8aa72");
            return;
        }
        setTitle(R.string.retail_product_video_choose_title);
        // Item animations are turned off before any adapter is attached. The decoration's column
        // count of 2 matches the span of 2 that getLayoutManager returns, with spacing of 14 dp.
        // Header and footer pulls both start enabled; onLoadPageEnd can later disable the footer.
        RecyclerAnimations.disableAnimations(this.mRecyclerView);
        this.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil2.dpToPx(14.0f), false));
        this.mRecyclerView.setLayoutManager(getLayoutManager());
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setHeaderRefreshable(true);
        this.mRefreshView.setOnHeaderRefreshListener(this.mRefreshListener);
        this.mRefreshView.setOnFooterRefreshListener(this.mLoadMoreListener);
    }

    /**
     * Returns a new two-column grid on each call; initView uses it once, and its span must agree
     * with the decoration's count of 2.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f65467369bde5b92cd5350cf3ca0aee0", 4611686018427387904L)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f65467369bde5b92cd5350cf3ca0aee0");
        }
        return new GridLayoutManager(this, 2);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29807a01a91216387c98cd8b90f67531", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29807a01a91216387c98cd8b90f67531")).intValue();
        }
        // The layout must contain views with ids refresh_goods and list_view, because the binding
        // requires both and fails without them.
        return Paladin.trace(R.layout.retail_product_video_choose_list_layout);
    }

    @Override
    public PresenterProvider2<VideoChoosePresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e23bca93b0751506c0d9c494d6175f98", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e23bca93b0751506c0d9c494d6175f98");
        }
        // The provider's getPresenter builds a fresh VideoChoosePresenter on each call unless
        // PatchProxy takes it, so the caller must keep the instance it gets.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9e1c3896733c11ac60470e84dcdb463", 4611686018427387904L)
                        ? (VideoChoosePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9e1c3896733c11ac60470e84dcdb463")
                        : new VideoChoosePresenter();
            }

            private VideoChoosePresenter createPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9e1c3896733c11ac60470e84dcdb463", 4611686018427387904L)) {
                    return (VideoChoosePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9e1c3896733c11ac60470e84dcdb463");
                }
                return new VideoChoosePresenter();
            }
        };
    }

    @Override
    public String getNetworkTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84ca355cb5981ae9cd8baddaa5c1eccd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84ca355cb5981ae9cd8baddaa5c1eccd");
        }
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6c24598d0393fd862c2386ecfeca49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6c24598d0393fd862c2386ecfeca49");
        } else {
            // Shows a progress dialog with a fixed loading message; dismissLoading hides it with
            // hideProgress.
            showProgress("数据加载中");
        }
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5fddd5fc5cefcec22429db743ec5953", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5fddd5fc5cefcec22429db743ec5953");
        } else {
            hideProgress();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6d53a35521021e313b00ec59893c227", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6d53a35521021e313b00ec59893c227");
        } else {
            // Resets the header after a refresh, and onLoadMoreComplete resets the footer after a
            // page load. Each resets only its own end.
            this.mRefreshView.resetHeader();
        }
    }

    @Override
    public void onLoadMoreComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90827a194cc6b269191aa42c8fbc096d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90827a194cc6b269191aa42c8fbc096d");
        } else {
            this.mRefreshView.resetFooter();
        }
    }

    @Override
    public void onLoadPageEnd(boolean isEnd) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "96c92a6636702531cd69ef0f524288d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "96c92a6636702531cd69ef0f524288d5");
        } else {
            // Footer pulling is the inverse of isEnd: isEnd true disables load-more, and false
            // enables it. onHeaderRefresh also enables it again.
            this.mRefreshView.setFooterRefreshale(!isEnd);
        }
    }

    @Override
    public void initRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "63d15b2bb776323ab8fb40449efe5f96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "63d15b2bb776323ab8fb40449efe5f96");
        } else {
            // The RecyclerView has no adapter until this runs, so the grid stays empty before the
            // first call.
            this.mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public Intent getPageIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "180377b3ced004ee3a463124d981054c", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "180377b3ced004ee3a463124d981054c");
        }
        // This intent is the source of path_key in onActivityResult.
        return getIntent();
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    /**
     * On a header pull, the footer is enabled again first, because an earlier onLoadPageEnd(true)
     * may have disabled it. After that, setRefreshEnabled(false) is called on the presenter if one
     * exists.
     */
    private final class RefreshListener implements PullToRefreshView.HeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshListener() {
        }

        @Override
        public final void onHeaderRefresh(PullToRefreshView v) {
            VideoChooseActivity.this.mRefreshView.setFooterRefreshale(true);
            if (VideoChooseActivity.this.getPresenter() != null) {
                VideoChooseActivity.this.getPresenter().setRefreshEnabled(false);
            }
        }
    }

    /**
     * On a footer pull, setLoadMoreEnabled(false) is passed to the presenter if one exists;
     * without a presenter the pull has no effect here.
     */
    private final class LoadMoreListener implements PullToRefreshView.FooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LoadMoreListener() {
        }

        @Override
        public final void onFooterRefresh(PullToRefreshView v) {
            if (VideoChooseActivity.this.getPresenter() != null) {
                VideoChooseActivity.this.getPresenter().setLoadMoreEnabled(false);
            }
        }
    }
}
