/*
 * Shows a product picker with a row of first-level categories above a pull-to-refresh product
 * list, plus a sales-volume sort menu that stays visible only for the hot type. onCreateView reads
 * the arguments, builds the presenter for HOT or ALL, and wires the views before the first load.
 * The presenter reports back through showCategories, showProducts, showEmptyState and
 * finishRefresh. Picking a category stores categoryId, and later header, footer and sort reloads
 * reuse it with salesVolume.type. Tapping a product asks the presenter for edit values and routes
 * the result back to the host activity. isPageReady and isCategoryLoaded coordinate the first load
 * with setUserVisibleHint, which can arrive before the view exists.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.adapter.FirstTagViewHolder;
import com.sankuai.meituan.retail.modules.exfood.selector.adapter.RetailGoodsSelectorGoodsAdapter;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.RetailGoodsSelectorContract;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.RetailGoodsSelectorPresenter;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.ProductValueEditRouter;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.SalesVolumeEntity;
import com.sankuai.meituan.retail.modules.exfood.selector.widget.SalesVolumeSortPopup;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.List;

public class RetailGoodsSelectorFragment extends BaseFragment implements
        RetailGoodsSelectorContract.RetailGoodsSelectorView,
        RetailGoodsSelectorGoodsAdapter.OnProductSelectListener,
        FirstTagViewHolder.OnTagSelectedListener,
        SalesVolumeSortPopup.OnSalesVolumeSelectListener {

    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a patch is registered
     * for that method, the call is handed to it and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TYPE_KEY = "type";

    public static final int TYPE_ALL = -1;
    /**
     * TYPE_HOT is the default when no type argument is given, and it is the only value compared
     * here. It selects the presenter's HOT type and keeps the sales-volume menu; every other
     * value, -1 and 1 included, gets Type.ALL and a hidden menu.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_CATEGORY = 1;

    static {
        Paladin.record(4391613820952348833L);
    }

    @BindView(R.id.layout_left_menu)
    public View layoutLeftMenu;
    @BindView(R.id.line_left)
    public View lineLeft;
    @BindView(R.id.layout_right_menu)
    public View layoutRightMenu;
    @BindView(R.id.iv_right_menu)
    public ImageView ivRightMenu;
    @BindView(R.id.tv_right_menu)
    public TextView tvRightMenu;
    @BindView(R.id.tag_root_view)
    public ViewGroup tagRootView;                      //一级目录容器
    @BindView(R.id.list_food)
    public EmptyRecyclerView listFood;
    @BindView(R.id.food_empty)
    public EmptyView foodEmpty;
    @BindView(R.id.error_view)
    public EmptyView errorView;
    @BindView(R.id.refresh_food)
    public PullToRefreshView mRefreshFood;

    /**
     * Stays 0, which equals TYPE_HOT, when the fragment has no arguments, because readArguments
     * returns before assigning it.
     */
    public int type;
    public TagValue foodTag;
    /**
     * Passed unchanged to ProductValueEditRouter when a product is chosen.
     */
    public String sourceType = "0";
    public long productId;
    /**
     * spId from the arguments; in onProductSelected a local of the same name holds the tapped
     * product's id, so this field is read there as this.spId.
     */
    public long spId;
    public FirstTagViewHolder firstTagViewHolder;
    public RetailGoodsSelectorGoodsAdapter goodsAdapter;
    public RetailGoodsSelectorPresenter presenter;
    public Context context;
    public SalesVolumeSortPopup salesVolumePopup;
    /**
     * -1 means no preselected category, so showCategories picks index 0.
     */
    public long firstLevelCategoryId = -1L;

    /**
     * Id of the currently selected first-level category, written only by onTagSelected and read by
     * every reload (pull, load-more, sort change).
     */
    public long categoryId;
    /**
     * Set at the end of view setup; until then setUserVisibleHint must not touch the presenter,
     * which is still null.
     */
    public boolean isPageReady;
    /**
     * Set only in onCreateView, so the initial category load there runs at most once per view
     * creation.
     */
    public boolean isCategoryLoaded;

    @Override
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the sort popup in hideLoading; onAttach runs before onCreateView, so
        // it is set by then.
        this.context = context;
    }

    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(Paladin.trace(R.layout.retail_fragment_goods_selector), null);
        // Binding must come before hideLoading, which reads the bound views.
        ButterKnife.bind(this, view);
        // Arguments are read before the presenter is built because type decides whether the
        // presenter runs as HOT or ALL.
        readArguments(getArguments());
        presenter = new RetailGoodsSelectorPresenter(this, type == TYPE_HOT ?
                RetailGoodsSelectorPresenter.Type.HOT : RetailGoodsSelectorPresenter.Type.ALL);

        // Despite its name, this builds the menus, popup, tag holder and list; showCategories does
        // nothing until the tag holder exists.
        hideLoading();

        isPageReady = true;
        // Handles a page that is already visible when its view is created; an earlier
        // setUserVisibleHint(true) did nothing because isPageReady was still false.
        if (getUserVisibleHint() && !isCategoryLoaded) {
            Bundle arguments = getArguments();
            ProductLibraryListEntity entity = arguments != null ? (ProductLibraryListEntity) arguments.getParcelable("category_list") : null;
            // A prefetched list is used only if it was built for this same type and is non-empty.
            // For example, a list tagged 0 given to a type -1 page falls back to
            // presenter.refresh().
            if (entity != null
                    && entity.categoryEnum == type
                    && entity.categoryValues != null
                    && !entity.categoryValues.isEmpty()) {
                showCategories(entity.categoryValues);
            } else {
                presenter.refresh();
            }
            isCategoryLoaded = true;
        }
        return view;
    }

    private void readArguments(Bundle arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, false, "a8050b6fc6f80633077ea8f271a62fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, false, "a8050b6fc6f80633077ea8f271a62fc2");
            return;
        }
        if (arguments == null) {
            return;
        }
        // Missing keys fall back to the defaults given here; with no "sourceType" the field keeps
        // "0".
        type = arguments.getInt(TYPE_KEY, TYPE_HOT);
        sourceType = arguments.getString("sourceType", "0");
        foodTag = arguments.getParcelable("food_tag");
        spId = arguments.getLong("sp_id", 0);
        productId = arguments.getLong("product_id", 0);
        firstLevelCategoryId = arguments.getLong("first_level_category_id", -1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each later time the page becomes visible, the sort is reset to the default and the data
        // is reloaded. A hidden hint (false) triggers nothing.
        if (isVisibleToUser && isPageReady) {
            resetSalesVolume();
            presenter.refresh();
        }
    }

    @Override
    public final void onTagSelected(CategoryValue category, int position) {
        // A null category is ignored, and the previous categoryId stays in effect.
        if (category == null) {
            return;
        }
        categoryId = category.id;
        // true restarts paging from the first page, as the header-refresh path does; the current
        // sort type is kept.
        presenter.loadCategoryValues(true, category.id, salesVolume.type);
    }

    @Override
    public final void onProductSelected(SpProductDetail product, int position) {
        if (PatchProxy.isSupport(new Object[]{product, new Integer(position)}, this, changeQuickRedirect, false, "f0d0fde4955d0ddb8b4783f4677fa5ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{product, new Integer(position)}, this, changeQuickRedirect, false, "f0d0fde4955d0ddb8b4783f4677fa5ea");
            return;
        }
        final FragmentActivity activity = getActivity();
        // A finishing or detached host is ignored, since both callbacks route their result into
        // this activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null product is sent to the presenter with id 0.
        long spId = product != null ? product.spId : 0L;

        // 接入动态后的流程
        if (ProductConfig.isProductEditDynamicEnabled()) {
            presenter.editProductValueNew(productId, this.spId, spId, new RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueNewCallback() {

                @Override
                public void onValueEdited(@NonNull RetailEditProductValueDataNew valueData) {
                    if (PatchProxy.isSupport(new Object[]{valueData}, this, changeQuickRedirect, false, "e0fbd2e413dd1b9c97fadf3ee81bb97a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{valueData}, this, changeQuickRedirect, false, "e0fbd2e413dd1b9c97fadf3ee81bb97a");
                        return;
                    }
                    // Logs the tag id (0 without a tag), the chosen product id and its list
                    // position before handing the values back to the host.
                    SpuEventTracker.logTagSpuIndex(foodTag != null ? foodTag.id : 0L, spId, position);
                    ProductValueEditRouter.finishEditWithDataNew(activity, foodTag, valueData, sourceType);
                }
            });
            return;
        }
        // 关闭动态后的兼容流程
        presenter.editProductValue(productId, this.spId, spId, new RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter.EditProductValueCallback() {

            @Override
            public void onValueEdited(@NonNull RetailEditProductValueData valueData) {
                if (PatchProxy.isSupport(new Object[]{valueData}, this, changeQuickRedirect, false, "f73c76fe529eae06e14f148c91bdcc63", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{valueData}, this, changeQuickRedirect, false, "f73c76fe529eae06e14f148c91bdcc63");
                    return;
                }
                SpuEventTracker.logTagSpuIndex(foodTag != null ? foodTag.id : 0L, spId, position);
                ProductValueEditRouter.finishEditWithData(activity, foodTag, valueData, sourceType);
            }
        });
    }

    @Override
    public final void showProducts(List<SpProductDetail> productList, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{productList, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ada9fb03e67fbce131bbba89cab2ad22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productList, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ada9fb03e67fbce131bbba89cab2ad22");
            return;
        }
        // Before the list is set up, results are dropped and the footer flag is left as is;
        // otherwise hasMore decides whether pulling up can load another page.
        if (goodsAdapter != null) {
            goodsAdapter.setProducts(productList);
            mRefreshFood.setFooterRefreshale(hasMore);
        }
    }

    @Override
    public final void showEmptyState(@DrawableRes int icon, @StringRes int tip) {
        if (PatchProxy.isSupport(new Object[]{new Integer(icon), new Integer(tip)}, this, changeQuickRedirect, false, "9e2aa1b7854e1a3e892046a29de3c513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(icon), new Integer(tip)}, this, changeQuickRedirect, false, "9e2aa1b7854e1a3e892046a29de3c513");
            return;
        }
        if (errorView != null) {
            // The same resolved tip is used as both the main and the sub text; the view is hidden
            // again only when categories arrive.
            String str = ContextUtil.getString(tip);
            errorView.setEmptyTextImage(icon, str);
            errorView.setSubEmptyText(str);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCategories(@NonNull List<CategoryValue> categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "1b4ec95d9663cd2435202e65ec0c6639", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "1b4ec95d9663cd2435202e65ec0c6639");
            return;
        }
        // Calls that arrive before hideLoading has created the tag holder are ignored.
        if (firstTagViewHolder != null) {
            hideErrorView();
            // Without a target category the first entry is both loaded and highlighted; otherwise
            // the index comes from findCategoryIndex, so the load and the highlight always use the
            // same position.
            if (firstLevelCategoryId == -1) {
                onTagSelected(categories.get(0), 0);
                firstTagViewHolder.setTags(categories, 0);
            } else {
                final int categoryIndex = findCategoryIndex(categories, firstLevelCategoryId);
                onTagSelected(categories.get(categoryIndex), categoryIndex);
                firstTagViewHolder.setTags(categories, categoryIndex);
            }
        }
    }

    /**
     * Linear scan that returns the first index whose id matches. It returns 0 when the target is ≤
     * 0, the list is empty, or no id matches; e.g. ids [11, 22, 33] with target 22 give 1, and
     * target 44 gives 0.
     */
    private int findCategoryIndex(List<CategoryValue> categories, long targetCategoryId) {
        if (PatchProxy.isSupport(new Object[]{categories, new Long(targetCategoryId)}, this, changeQuickRedirect, false, "d769a61466932816c8973b3956ccbe7e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{categories, new Long(targetCategoryId)}, this, changeQuickRedirect, false, "d769a61466932816c8973b3956ccbe7e");
        }

        int categoryIndex = 0;
        if (targetCategoryId > 0 && !CollectionUtils2.isEmpty(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                final CategoryValue category = categories.get(i);
                if (category.id == targetCategoryId) {
                    categoryIndex = i;
                    break;
                }
            }
        }
        return categoryIndex;
    }

    @Override
    public final void finishRefresh() {
        // Both indicators are checked separately, so whichever spinner is active is stopped.
        if (mRefreshFood.isHeaderRefreshing()) {
            mRefreshFood.resetHeader();
        }
        if (mRefreshFood.isFooterRefreshing()) {
            mRefreshFood.resetFooter();
        }
    }

    @Override
    public String getNetWorkTag() {
        return super.getNetWorkTag();
    }

    private void hideLoading() {
        // 非热销类型时隐藏右侧销量菜单
        if (type != TYPE_HOT) {
            lineLeft.getLayoutParams().width = 0;
            layoutRightMenu.getLayoutParams().width = 0;
            layoutLeftMenu.setPadding(0, 0, 0, 0);
        }

        // Listener and dismiss handler are set once here; the dismiss handler restores the arrow
        // that onClickSaleVolume turns up.
        salesVolumePopup = new SalesVolumeSortPopup(context);
        salesVolumePopup.setOnSalesVolumeSelectListener(this);
        salesVolumePopup.setOnDismissListener(popupDismissListener);
        firstTagViewHolder = new FirstTagViewHolder(getActivity(), tagRootView);
        firstTagViewHolder.setOnTagSelectedListener(this);

        initFoodList();
    }

    private void initFoodList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26489de3f903b0506abc985c7c909f61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26489de3f903b0506abc985c7c909f61");
            return;
        }
        listFood.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new RetailGoodsSelectorGoodsAdapter();
        goodsAdapter.setOnProductSelectListener(this);
        listFood.setAdapter(goodsAdapter);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getActivity());
        listDividerDecoration.setColor(getResources().getColor(R.color.retail_product_base_color_E5E5E5));
        listFood.addItemDecoration(listDividerDecoration);
        foodEmpty.setSubEmptyText("");
        foodEmpty.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), ContextUtil.getString(R.string.retail_goods_selector_product_empty));
        listFood.setEmptyView(foodEmpty);
        mRefreshFood.setHeaderRefreshable(true);
        // Footer loading starts enabled; showProducts then turns it on or off from each response's
        // hasMore.
        mRefreshFood.setFooterRefreshale(true);
        mRefreshFood.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView mPullToRefreshView) {
                mRefreshFood.setFooterRefreshale(true); //刷新时先重置page，之后根据服务器返回的数据决定是否上拉加载更多
                // Pulling down reloads the current category from the first page with the current
                // sort.
                presenter.loadCategoryValues(true, categoryId, salesVolume.type);
            }
        });
        mRefreshFood.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView mPullToRefreshView) {
                // Pulling up asks for the next page of the same category and sort.
                presenter.loadCategoryValues(false, categoryId, salesVolume.type);
            }
        });
    }

    @OnClick(R.id.layout_right_menu)
    public void onClickSaleVolume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eb4991866532bb9a12cef3a3dd1c92d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eb4991866532bb9a12cef3a3dd1c92d");
            return;
        }
        // The arrow points up while the popup is open and is turned back down by
        // popupDismissListener.
        ivRightMenu.setImageResource(Paladin.trace(R.drawable.retail_icon_arrow_up_gray));
        salesVolumePopup.showAsDropDown(layoutRightMenu);
    }

    /**
     * A field initializer, so it already exists when hideLoading registers it on the popup.
     */
    public final PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public final void onDismiss() {
            ivRightMenu.setImageResource(Paladin.trace(R.drawable.retail_icon_arrow_down_gray));
        }
    };

    @Override
    public final void onSalesVolumeSelected(SalesVolumeEntity salesVolume) {
        if (PatchProxy.isSupport(new Object[]{salesVolume}, this, changeQuickRedirect, false, "15d591f17bb66766e56d728cdf964ee2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{salesVolume}, this, changeQuickRedirect, false, "15d591f17bb66766e56d728cdf964ee2");
            return;
        }
        // The selection is stored so that later pulls and load-more requests keep this sort, and
        // the list is reloaded from the first page.
        this.salesVolume = salesVolume;
        tvRightMenu.setText(this.salesVolume.label);
        presenter.loadCategoryValues(true, categoryId, this.salesVolume.type);
    }

    /**
     * Initialized when the fragment is constructed, like the other field initializers, so
     * callbacks that read salesVolume.type never see null from this field.
     */
    public SalesVolumeEntity salesVolume = SalesVolumeEntity.DEFAULT;

    private void resetSalesVolume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9bdd4cec99326a72bc8f8d905a86f96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9bdd4cec99326a72bc8f8d905a86f96");
            return;
        }
        // Resets the stored sort type, the label and the popup's own selection.
        salesVolume = SalesVolumeEntity.DEFAULT;
        tvRightMenu.setText(SalesVolumeEntity.DEFAULT.label);
        salesVolumePopup.reset();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // context is read only in hideLoading during view creation, so clearing it here does not
        // affect the popup that was already built.
        context = null;
    }
}
