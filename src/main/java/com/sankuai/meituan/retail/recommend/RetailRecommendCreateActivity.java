/*
 * Shows a list of recommended products tied to one product id (spuId), lets the user check
 * entries, and then leaves either to a batch edit page or to a single-product page. onCreate
 * styles the status bar, shows the user guide and reads the source. onPresenterCreated then binds
 * the views, builds the adapter and passes the intent data to the presenter. The presenter calls
 * back through refreshList, refreshBtmLine, stopPullRefresh, the loading-dialog methods and
 * jumpToEditProductsActivity, and check state is kept there rather than here. Every analytics
 * event is sent under the page id cid, with source and spuId attached so events from one visit can
 * be tied together.
 */
package com.sankuai.meituan.retail.recommend;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.model.RecommendProductBean;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.recommend.dialog.RecommendDialogHelper;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The annotation names the presenter class that RetailMVPActivity creates; getPresenter() is
 * null-checked throughout, so every presenter call here is skipped when none is attached.
 */
@PresenterProvider(RecommendCreatePresenter.class)
public class RetailRecommendCreateActivity extends RetailMVPActivity<RecommendCreatePresenter> implements RecommendContract.View2, EditProductsNavigator<RubikCubeVerifiedBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page identifier passed as the first argument to every AnalyticsHelper.createBuilder call in
     * this class.
     */
    public static final String cid = "c_vhzk0nvp";
    /**
     * Intent extra keys: spu id and total count are read in handleIntent, the parcelable list is
     * forwarded to the presenter, and the source is read in onCreate.
     */
    public static final String KEY_SPU_ID = "KEY_SPU_ID";
    public static final String KEY_TOTAL_COUNT = "KEY_TOTAL_COUNT";
    public static final String KEY_RECOMMEND_LIST = "KEY_RECOMMEND_LIST";
    public static final String KEY_OCEAN_SOURCE = "KEY_OCEAN_SOURCE";
    public RecyclerView recyclerView;
    public DefaultMultiTypeAdapter adapter;
    /**
     * Backing list that is handed to the adapter in initRecyclerView; refreshList refills this
     * same instance in place.
     */
    public List<Object> dataList;
    /**
     * Read from the intent in handleIntent with a default of 0, then attached to analytics events
     * and to both outgoing routes.
     */
    public long spuId;
    /**
     * Latch so that the scroll listener sends its browse report at most once for each activity
     * instance.
     */
    public boolean hasBrowsed;
    public PullToRefreshView pullToRefreshView;
    public TextView chooseCount;
    public BRooButton button;
    public RecommendDialogHelper dialogManager;
    /**
     * Beans already reported as shown. This keeps handleViewAttachedItem to one report per bean
     * even when a row is attached again after scrolling back, with duplicates judged by the bean's
     * own equals and hashCode.
     */
    public HashSet<RecommendProductBean> viewedSet;
    /**
     * Value of the KEY_OCEAN_SOURCE extra, 0 when absent, sent as source_id in every event.
     */
    public int source;

    static {
        Paladin.record(-4254633146883544580L);
    }

    /**
     * The collections and the dialog helper are created here, so they exist before onCreate, which
     * calls dialogManager.showUserGuide.
     */
    public RetailRecommendCreateActivity() {
        // When PatchProxy reports support for this method, the call is passed to accessDispatch
        // and the body below is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae0d7fb509b39fcb033994d2d70ff02c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae0d7fb509b39fcb033994d2d70ff02c");
            return;
        }
        dataList = new ArrayList<>();
        dialogManager = new RecommendDialogHelper();
        viewedSet = new HashSet<>();
    }

    /**
     * Wires the list. It must run after recyclerView has been looked up and before handleIntent,
     * because refreshList uses adapter.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cc10bb42bd5cd98772bd832c66d33aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cc10bb42bd5cd98772bd832c66d33aa");
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with zero deltas after a layout changes the
                // visible range, so this report can fire without a user drag; the flag limits it
                // to the first such call.
                if (hasBrowsed) return;
                hasBrowsed = true;

                AnalyticsHelper.createBuilder(cid, "b_shangou_online_e_69w0l4qi_mv")
                        .addParam("source_id", source)
                        .addParam("spu_id", spuId)
                        .sendView();
            }
        });

        // Two row types are registered by item class: RecommendProductBean rows are products, and
        // String items render the "more" row whose action is the Runnable below.
        adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(RecommendProductBean.class, new RecommendProductAdapter(new RecommendProductAdapter.ProductActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProductChecked(RecommendProductBean bean, boolean isChecked) {

                if (PatchProxy.isSupport(new Object[]{bean, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69ec46cefccaabf936b476b6e624c340", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bean, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69ec46cefccaabf936b476b6e624c340");
                    return;
                }
                // Check state is stored by the presenter; this row is then rebound in place.
                // indexOf finds the bean's current position, and the same index is also sent as
                // the event's index.
                if (getPresenter() != null && bean != null) {
                    getPresenter().setProductChecked(bean, isChecked);
                    int indexOf = adapter.items.indexOf(bean);
                    adapter.notifyItemChanged(indexOf);

                    AnalyticsHelper.createBuilder(cid, "b_ixvoza_online_e_alr4pz04_mc")
                            .addParam("source_id", source)
                            .addParam("st_spu_id", bean.getSpId())
                            .addParam("index", indexOf)
                            .addParam("op_res", isChecked ? 1 : 0)
                            .addParam("op_type", 0)
                            .addParam("select_time", System.currentTimeMillis())
                            .addParam("spu_id", spuId)
                            .addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                            .sendClick();
                }
            }

            @Override
            public final void onProductAttached(RecommendProductAdapter.ProductViewHolder holder, RecommendProductBean bean) {

                if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, "d15d50400e5e0e827095fb9bce37bbab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{holder, bean}, this, changeQuickRedirect, false, "d15d50400e5e0e827095fb9bce37bbab");
                    return;
                }
                // Attach callbacks drive the per-item exposure report; the holder's adapter
                // position is used as its index.
                if (bean != null)
                    handleViewAttachedItem(bean, holder.getAdapterPosition());
            }

        }));
        adapter.registerViewType(String.class, new RecommendMoreAdapter((new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The activity finishes whenever a presenter exists, whether or not a product is
                // selected; the route to the single-product page is opened only when
                // getSelectedProduct returns one.
                if (getPresenter() != null) {
                    RecommendProductBean bean = getPresenter().getSelectedProduct();
                    if (bean != null) {
                        // The guide dialog is stopped before leaving, and the batch-create report
                        // is sent with false to mark the single-product path, unlike
                        // jumpToEditProductsActivity.
                        dialogManager.stopShowing();
                        MagicCubeReport.reportRecommendBatchCreate(false, spuId);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=retail/product/recommend")
                                .a("spuId", bean.getSpId())
                                .a("ocean_recommend_spu_id", spuId)
                                .a("firstCategoryId", bean.getFirstCategoryId())
                                .a("secondCategoryId", bean.getSecondCategoryId())
                                .a("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                                .a(RetailRecommendCreateActivity.this);

                        AnalyticsHelper.createBuilder(cid, "b_ixvoza_online_e_ibdcx2ix_mc")
                                .addParam("source_id", source)
                                .addParam("spuId", spuId)
                                .addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                                .addParam("select_time", System.currentTimeMillis())
                                .sendClick();
                    }
                    finish();
                }
            }
        })));

        // dataList is empty at this point; later contents arrive through refreshList.
        adapter.setItems(dataList);
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a check rebinds the row at once instead
        // of cross-fading it.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Sends one exposure event for each distinct bean. The contains/add pair means a bean seen at
     * position 2, scrolled away and attached again, is not reported a second time.
     */
    public void handleViewAttachedItem(RecommendProductBean bean, int adapterPosition) {
        if (PatchProxy.isSupport(new Object[]{bean, adapterPosition}, this, changeQuickRedirect, false, "73f9d9fff9f0e35364307906e51d6359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean, adapterPosition}, this, changeQuickRedirect, false, "73f9d9fff9f0e35364307906e51d6359");
            return;
        }
        if (viewedSet.contains(bean)) return;
        viewedSet.add(bean);
        AnalyticsHelper.createBuilder(cid, "b_ixvoza_online_e_6en593au_mv")
                .addParam("st_spu_id", bean.getSpId())
                .addParam("index", adapterPosition)
                .addParam("source_id", source)
                .addParam("spu_id", spuId)
                .addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                .addParam("select_time", System.currentTimeMillis())
                .sendView();
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b0df002b56bbfa90a64743f19fd0247", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b0df002b56bbfa90a64743f19fd0247");
        }
        // The layout id is passed through Paladin.trace before being returned to the base class.
        return Paladin.trace(R.layout.retail_product_recommend_create);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b66d745fd59bf4ff92b0a2554302cc69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b66d745fd59bf4ff92b0a2554302cc69");
            return;
        }
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the M check. On older devices the
        // default status bar stays, and on newer ones content is laid out under a transparent bar
        // with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        this.dialogManager.showUserGuide(this);
        // source is read before the page-view report below so that the report carries it.
        source = IntentExtras.getIntExtra(getIntent(), KEY_OCEAN_SOURCE, 0);
        String requestId = OceanAcrossPageUtil.getInstance().requestId;
        AnalyticsHelper.createBuilder(cid,"b_ixvoza_online_e_zwwv1rqn_mv")
                .addParam("source_id",source)
                .addParam("spu_id",spuId)
                .addParam("trace_id", TextUtils.isEmpty(requestId) ? "0" : requestId)
                .addParam("select_time",System.currentTimeMillis())
                .sendView();
    }

    @Override
    public void onPresenterCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aa911b04ce3ad9f0a747a41c30f84af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aa911b04ce3ad9f0a747a41c30f84af");
            return;
        }
        // Views are looked up here rather than in onCreate because handleIntent, which runs at the
        // end of this method, needs the presenter.
        super.onPresenterCreated();
        chooseCount = (TextView) findViewById(R.id.text_choose_count);
        button = (BRooButton) findViewById(R.id.retail_btn_right);
        button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The bottom button is only enabled when refreshBtmLine saw a positive count. The
                // click reports and then hands off to the presenter's loadRecommends, and the
                // guide dialog is stopped either way.
                if (getPresenter() != null) {
                    AnalyticsHelper.createBuilder(cid, "b_ixvoza_online_e_pmg1tr7a_mc").addParam("source_id", source)
                            .addParam("spu_num", getPresenter().getView())
                            .addParam("list", getPresenter().getTitle())
                            .addParam("spu_id", spuId)
                            .addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                            .addParam("select_time", System.currentTimeMillis())
                            .sendClick();

                    getPresenter().loadRecommends();
                }
                dialogManager.stopShowing();
            }
        });

        pullToRefreshView = (PullToRefreshView) findViewById(R.id.refresh_goods);
        // Only footer pulls are enabled. Each pull gives the presenter a Runnable that resets the
        // footer, and stopPullRefresh later turns footer pulls off.
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(true);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (getPresenter() != null)
                    getPresenter().setMoreClickListener(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            pullToRefreshView.resetFooter();
                        }
                    });
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                onCloseClick();
            }
        });
        // recyclerView must be assigned before initRecyclerView, which dereferences it right away.
        recyclerView=(RecyclerView)findViewById(R.id.list_view);
        initRecyclerView();
        // Runs last so that adapter, button and chooseCount exist for any presenter callbacks the
        // loaded data triggers.
        handleIntent();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27c514b3b9a173e6968a6c9916db6bc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27c514b3b9a173e6968a6c9916db6bc6");
            return;
        }
        // With no intent or presenter, nothing is loaded; spuId stays 0 and the list stays empty.
        if (getIntent() == null || getPresenter() == null) {
            return;
        }
        // Missing extras fall back to spuId 0 and totalCount 0. getParcelableArrayListExtra
        // returns null when the list extra is absent, and that null is passed to the presenter
        // unchanged.
        spuId = IntentExtras.getLongExtra(getIntent(), KEY_SPU_ID, 0L);
        int totalCount = IntentExtras.getIntExtra(getIntent(), KEY_TOTAL_COUNT, 0);

        final ArrayList<RecommendProductBean> list = getIntent().getParcelableArrayListExtra(KEY_RECOMMEND_LIST);
        getPresenter().onRecommendsLoaded(spuId, totalCount, list);
    }

    private void onCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c856c87aa631f891e2204fb55b58e61e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c856c87aa631f891e2204fb55b58e61e");
            return;
        }
        // The dialog helper counts closes; it returns true when its limit is reached.
        boolean shouldClose = this.dialogManager.recordCloseReachedLimit();
        // 连续关闭次数达到上限时返回结果 2
        if (shouldClose) {
            setResult(2);
        }
        AnalyticsHelper.createBuilder(cid, "b_ixvoza_online_e_ccisj3rk_mc").addParam("source_id", source)
                .addParam("spu_id", spuId)
                .addParam("trace_id", OceanAcrossPageUtil.getInstance().requestId)
                .addParam("select_time", System.currentTimeMillis())
                .sendClick();
        // finish runs after setResult, so the caller receives result 2 only on the close that
        // reaches the limit and the default result otherwise.
        finish();
    }

    @Override
    public void refreshList(@NonNull List<Object> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "925f370bdd9f4cf356914e613d5f4cec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "925f370bdd9f4cf356914e613d5f4cec");
            return;
        }
        if (list.isEmpty()) {
            finish();
            return;
        }
        // clear runs before addAll, so the list passed in must not be dataList itself, or it would
        // be emptied first.
        dataList.clear();
        dataList.addAll(list);
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBtmLine(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "9af2cae4706d4297524bbd535560b651", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "9af2cae4706d4297524bbd535560b651");
            return;
        }
        button.setEnabled(count>0);
        chooseCount.setText(String.valueOf(count));
    }

    @Override
    public void stopPullRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc13a1d48ae3f8df9da0bef87813e14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc13a1d48ae3f8df9da0bef87813e14");
            return;
        }
        pullToRefreshView.setFooterRefreshale(false);
    }

    @Override
    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33874ec0e0a35a78e305301eec9fd032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33874ec0e0a35a78e305301eec9fd032");
            return;
        }
        showProgressDialog();
    }

    @Override
    public void cancelLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d319f7dd6dab9e43c46a10b7e1c9a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d319f7dd6dab9e43c46a10b7e1c9a07");
            return;
        }
        hiddenProgressDialog();
    }

    /**
     * Presenter callback for the batch path. The products to edit are placed in the
     * CompleteProductManager singleton with edit type 3, the route below carries edit_type 3, and
     * the bean must be non-null.
     */
    @Override
    public void jumpToEditProductsActivity(RubikCubeVerifiedBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "079610e6b346e1163f9f9dc04f1ece59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "079610e6b346e1163f9f9dc04f1ece59");
            return;
        }
        CompleteProductManager.getInstance().setRubikProducts(bean.getEditSpuList(), 3);
        MagicCubeReport.reportRecommendBatchCreate(true, spuId);
        // Unlike the single-product route, this one passes no trace_id; finish then removes this
        // screen from the back stack.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/createlist")
                .b("edit_type", 3)
                .b("ocean_recommend_entry_type", 1)
                .a("ocean_recommend_spu_id", spuId)
                .a(RetailRecommendCreateActivity.this);
        finish();
    }

    @Override
    public RetailRecommendCreateActivity getActivity() {
        return this;
    }
}
