/*
 * Shows the products of one category in a paged, pull-to-refresh grid and sends the merchant to
 * the product edit route, either with a chosen product or with only the category and its
 * attributes. onCreate reads the category from the intent, requests the first page from
 * ProductListPresenter and wires the refresh header and footer to listeners that request again.
 * The ProductListContract callbacks onGetProductList and onLoadPageEnd update the list and footer.
 * Item taps go through onClickAdapterChildView to jumpEditProduct, behind a confirm dialog when
 * isEdited is set. The tvFunction button fetches the category's attributes through
 * CategoryAttrAndValuePresenter and hands them to back2Edit.
 */
package com.sankuai.meituan.retail.view.category.productlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductListContract;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;
import com.sankuai.meituan.retail.modules.exfood.view.model.PopupBuilderConfig;
import com.sankuai.meituan.retail.presenter.category.productlist.ProductListPresenter;
import com.sankuai.meituan.retail.service.CategoryAttrAndValuePresenter;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.view.adapter.category.productlist.ProductListAdapter;
import com.sankuai.meituan.retail.widget.rv.infoadapter.OnChildClickListener;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends RetailBaseActivity implements ProductListContract.ProductListView, OnChildClickListener {
    /**
     * Passed to each PatchProxy.isSupport check below; when a check succeeds, accessDispatch runs
     * instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.refresh_goods)
    public PullToRefreshView mRefreshView;

    @BindView(R.id.list_view)
    public EmptyRecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    @BindView(R.id.tvCategory)
    public TextView tvCategory;

    /**
     * Listeners, presenter and adapter exist from construction, before onCreate, so the presenter
     * holds this view from the start and initView attaches these same instances.
     */
    public final RefreshListener mRefreshListener = new RefreshListener();
    public final LoadMoreListener mLoadMoreListener = new LoadMoreListener();
    public final ProductListPresenter mPresenter = new ProductListPresenter(this);
    public final ProductListAdapter mAdapter = new ProductListAdapter();

    // 为 true 时，跳转编辑前先弹窗确认替换
    public boolean isEdited = false;
    /**
     * Set to -1 when the intent has no category tree value, and left at 0 if there is no intent at
     * all; every presenter request passes this value.
     */
    public long categoryId;
    /**
     * May stay null when the extra is missing; back2Edit checks it, onClickUseCategory reads its
     * id directly.
     */
    public CategoryTreeValue mTreeValue;

    static {
        Paladin.record(2525460899566622102L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_category_product_list));
        // Must follow setContentView so the bound views exist; tvCategory is written a few lines
        // below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (null != intent) {
            mTreeValue = intent.getParcelableExtra("category_tree_value");

            // For example, a tree value with id 1203 gives categoryId 1203, and a missing extra
            // gives -1.
            categoryId = mTreeValue != null ? mTreeValue.id : -1;

            isEdited = IntentExtras.getBooleanExtra(intent, "is_edited", false);

            // One path string fills both the header text view and the action bar title.
            String title = mPresenter.getCategoryPath(mTreeValue);
            tvCategory.setText(title);
            setActionBarTitle(title);
        }

        // Runs even without an intent, in which case categoryId is still 0.
        mPresenter.selectProduct(categoryId, true);

        initView();
    }

    private void initView() {
        // Both pull directions start enabled; onLoadPageEnd can turn footer pulling off and
        // onHeaderRefresh turns it back on.
        this.mRefreshView.setHeaderRefreshable(true);
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setOnHeaderRefreshListener(mRefreshListener);
        this.mRefreshView.setOnFooterRefreshListener(mLoadMoreListener);

        // Spacing 5 and horizontal orientation are set on the builder before build() attaches the
        // resulting config to the list.
        PopupBuilderConfig.Builder config = PopupBuilderConfig.Builder.create();
        config.spacing = 5;
        config.orientation = LinearLayout.HORIZONTAL;
        config.build().attachTo(mRecyclerView);

        // Transparent dividers of size 1 over the grey background with insets of 16, so the
        // background colour shows between items.
        GridDividerDecoration mDecoration = GridDividerDecoration.Builder.create()
                .setDividerSize(1)
                .setDividerColor(ContextUtil.getColor(android.R.color.transparent))
                .setBackgroundColor(ContextUtil.getColor(R.color.retail_product_base_color_F4F4F5))
                .setInsets(16)
                .build();
        mRecyclerView.addItemDecoration(mDecoration);

        // Inflated with the list as layout parent but not attached (false), then added through the
        // adapter and hidden until onLoadPageEnd(true) shows it.
        mFootView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_view_load_more_footer), mRecyclerView, false);
        this.mAdapter.addFooterView(mFootView);
        mFootView.setVisibility(View.GONE);

        this.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setChildClickListener(this);
    }

    /**
     * Assigned once in initView; only onLoadPageEnd changes its visibility afterwards.
     */
    public View mFootView;

    @Override
    public void onGetProductList(List<SpProductDetail> data, boolean isContinue) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(isContinue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "302f3b81b8c036f8856beaf32f5a5852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(isContinue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "302f3b81b8c036f8856beaf32f5a5852");
            return;
        }
        // Both refresh indicators are stopped whichever direction started the request.
        this.mRefreshView.onHeaderRefreshComplete();
        this.mRefreshView.onFooterRefreshComplete();

        // isContinue true replaces the adapter contents with data; false appends data after the
        // existing items.
        if (isContinue) {
            this.mAdapter.setData(data);
        } else {
            this.mAdapter.addItems(data);
        }

    }

    @Override
    public void onLoadPageEnd(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbda195a0b34b4958ca9404dc7fa3889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbda195a0b34b4958ca9404dc7fa3889");
            return;
        }
        // When show is true, footer pulling is switched off and the footer view shown; false
        // re-enables pulling and hides it.
        this.mRefreshView.setFooterRefreshale(!show);
        ViewUtils2.setVisible(mFootView, show);
    }

    @Override
    public void onClickAdapterChildView(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "c17864b8fe2351842cb64fdfabf18378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "c17864b8fe2351842cb64fdfabf18378");
            return;
        }
        // A null item ends the handler without navigating or logging.
        final SpProductDetail detail = this.mAdapter.getItem(position);
        if (null == detail) {
            return;
        }
        AppLogger.logDebug(ProductListActivity.class.getSimpleName(), "hello, position = " + position + ", entity = " + detail.name);

        // With isEdited, the dialog's right button dismisses and then opens the editor; cancel
        // passes no listener, so no navigation follows it.
        if (isEdited) {
            RetailDialogUtil.showDialogWithResIds(this, -1, R.string.retail_product_category_product_replace_dialog,
                    R.string.retail_product_category_exit_confirm_right,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ProductListActivity.this.jumpEditProduct(detail);
                        }
                    },
                    R.string.retail_common_cancel, null);
        } else {
            jumpEditProduct(detail);
        }

    }

    /**
     * Opens the edit route for an existing product, with is_back_start_type 2 and the product id
     * as sp_id; it uses the same request code as back2Edit.
     */
    public void jumpEditProduct(SpProductDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, "fa9291705327c9bbbc768f94a75542bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, "fa9291705327c9bbbc768f94a75542bb");
            return;
        }
        // Public entry, so the null check repeats the one in onClickAdapterChildView.
        if (null == detail) {
            return;
        }
        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath())
                .putInt("is_back_start_type", 2)
                .putLong("sp_id", detail.id);
        route.requestCode = 872415232;
        route.launch(this);
    }

    private final class LoadMoreListener implements PullToRefreshView.FooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Footer pull sends the same category id to the presenter through deselectProduct.
         */
        @Override
        public void onFooterRefresh(PullToRefreshView view) {
            mPresenter.deselectProduct(categoryId, true);
        }
    }

    private final class RefreshListener implements PullToRefreshView.HeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshListener() {
            if (PatchProxy.isSupport(new Object[]{ProductListActivity.this}, this, changeQuickRedirect, false, "0f1220fe45218d17e99a3fa1c2489e73", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProductListActivity.this}, this, changeQuickRedirect, false, "0f1220fe45218d17e99a3fa1c2489e73");
            }
        }

        @Override
        public void onHeaderRefresh(PullToRefreshView view) {
            // Footer pulling is re-enabled first, since onLoadPageEnd(true) may have turned it
            // off, then onCreate's selectProduct(categoryId, true) request is repeated.
            mRefreshView.setFooterRefreshale(true);
            mPresenter.selectProduct(categoryId, true);
        }
    }

    /**
     * Bound to the tvFunction button through ProductListActivity_ViewBinding's debounced listener.
     */
    @OnClick(R.id.tvFunction)
    public void onClickUseCategory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "79ceff7e5a6b3b4d4d3bd3253aedf609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "79ceff7e5a6b3b4d4d3bd3253aedf609");
            return;
        }
        AppLogger.logDebug(ProductListActivity.class.getSimpleName(), "仅使用该类目");

        CategoryAttrAndValuePresenter.CategoryAttrAndValueParams params = new CategoryAttrAndValuePresenter.CategoryAttrAndValueParams();
        // mTreeValue must be non-null here, since its id is read without a check; valueType 1 is
        // sent with the request.
        params.categoryId = mTreeValue.id;
        params.valueType = 1;
        // The presenter is attached with this activity's network tag; onResult forwards the
        // attribute list to back2Edit and onComplete calls back2Edit with null.
        PresenterManager.getInstance().attach(new CategoryAttrAndValuePresenter(getNetWorkTag()), params, new BasePresenter3.PresenterCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(@NonNull Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "79488e2aae5ede00cf1317c71984f4a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "79488e2aae5ede00cf1317c71984f4a6");
                    return;
                }
                handleResult((CategoryAttrAndValuePresenter.CategoryAttrAndValueResult) obj);
            }

            private void handleResult(@NonNull CategoryAttrAndValuePresenter.CategoryAttrAndValueResult obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "79488e2aae5ede00cf1317c71984f4a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "79488e2aae5ede00cf1317c71984f4a6");
                    return;
                }
                // Cast to ArrayList to match back2Edit's parameter type.
                ArrayList<CategoryAttrAndValue> attrAndValues = (ArrayList<CategoryAttrAndValue>) obj.attrValues;
                back2Edit(attrAndValues);
            }

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8488c9ad7ceb25d0c17a9ef4ef5514da", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8488c9ad7ceb25d0c17a9ef4ef5514da");
                    return;
                }
                // Launches the editor with the category but a null attribute list.
                back2Edit(null);
            }
        });
    }

    /**
     * Opens the edit route in category-only mode (is_back_start_type 1), passing the category and
     * its attributes twice, as parcelables and as JSON strings under the flutter_ keys. Nothing
     * launches when mTreeValue is null; a null attribute list goes as-is to both the parcelable
     * extra and toJson10.
     */
    private void back2Edit(@Nullable ArrayList<CategoryAttrAndValue> attrAndValues) {
        if (PatchProxy.isSupport(new Object[]{attrAndValues}, this, changeQuickRedirect, false, "bc48ea8f0193a76e6af9605e926f6e2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrAndValues}, this, changeQuickRedirect, false, "bc48ea8f0193a76e6af9605e926f6e2e");
            return;
        }
        if (mTreeValue != null) {
            RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath())
                    .putInt("is_back_start_type", 1)
                    .putParcelable("category", mTreeValue)
                    .putString("flutter_category", JsonUtils2.toJson10(mTreeValue))
                    .putParcelableArrayList("extra_category_attr_value", attrAndValues)
                    .putString("flutter_extra_category_attr_value", JsonUtils2.toJson10(attrAndValues));
            route.requestCode = 872415232;
            route.launch(this);
        }
    }
}
