package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.GoodsCategoryRepository;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the goods selector's first-level categories, the standard products of a category page by
 * page, and the value of a picked product (RetailGoodsSelectorPresenter$3 / $4 deliver it).
 */
public class RetailGoodsSelectorPresenter extends RetailGoodsSelectorContract.RetailGoodsSelectorBasePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PAGE_SIZE = 20;

    static {
        Paladin.record(-2310563346271893522L);
    }

    /**
     * The list kind, sent as the request's type: 0 hot products, 1 all products (the types
     * FragmentAdapter gives its pages).
     */
    public enum Type {
        HOT(0),
        ALL(1);

        public final int code;

        Type(int code) {
            this.code = code;
        }
    }

    public final Type type;
    public int pageNum = 1;
    public final List<SpProductDetail> products = new ArrayList<>();

    public RetailGoodsSelectorPresenter(RetailGoodsSelectorContract.RetailGoodsSelectorView view, Type type) {
        super(view);
        this.type = type;
    }

    // Accessors the subscribers RetailGoodsSelectorPresenter$3 and $4 use.
    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getProgressView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getErrorProgressView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getActivityView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getNewProgressView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getNewErrorProgressView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    public static RetailGoodsSelectorContract.RetailGoodsSelectorView getNewActivityView(RetailGoodsSelectorPresenter presenter) {
        return presenter.view;
    }

    /**
     * Reloads the first-level categories; the view then picks a category, which loads its
     * products.
     */
    @Override
    public void refresh() {
        GoodsCategoryRepository.getInstance().requestStandardFirstTags(view.getNetWorkTag(), type.code, new CategorySubscriber());
    }

    /**
     * First page when reload is true (the list starts again), else the next page of the same
     * category and sort.
     */
    @Override
    public void loadCategoryValues(boolean reload, long tagId, int sortType) {
        final int page = reload ? 1 : pageNum + 1;
        WMNetwork.request(WMNetwork.getService(ApiService.class).getStandrdFirstTag(type.code, tagId, page, PAGE_SIZE, sortType),
                new ProductSubscriber(reload, page), view.getNetWorkTag());
    }

    @Override
    public void loadProductValue(long firstId, long secondId, long thirdId, EditProductValueCallback editProductValueCallback) {
        view.showProgress(R.string.retail_loading_request_data);
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPost(firstId, secondId, thirdId),
                new RetailGoodsSelectorPresenter$3(this, editProductValueCallback), view.getNetWorkTag());
    }

    @Override
    public void loadProductValueNew(long firstId, long secondId, long thirdId, EditProductValueNewCallback editProductValueNewCallback) {
        view.showProgress(R.string.retail_loading_request_data);
        // degrade 1, as the other callers of this request send it.
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPostNew(firstId, secondId, thirdId, 1),
                new RetailGoodsSelectorPresenter$4(this, editProductValueNewCallback), view.getNetWorkTag());
    }

    /** The name the selector page calls loadProductValue by. */
    public void editProductValue(long productId, long currentSpId, long spId, EditProductValueCallback callback) {
        loadProductValue(productId, currentSpId, spId, callback);
    }

    /** The name the selector page calls loadProductValueNew by. */
    public void editProductValueNew(long productId, long currentSpId, long spId, EditProductValueNewCallback callback) {
        loadProductValueNew(productId, currentSpId, spId, callback);
    }

    private final class CategorySubscriber extends ResponseSubscriber<BaseResponse<ArrayList<CategoryValue>>> {
        @Override
        public void onSuccess(@NonNull BaseResponse<ArrayList<CategoryValue>> response) {
            if (response.data == null || response.data.isEmpty()) {
                view.showEmptyState(R.drawable.retail_ic_empty_food_page, R.string.retail_goods_selector_product_empty);
                return;
            }
            view.showCategories(response.data);
        }
    }

    private final class ProductSubscriber extends ResponseSubscriber<BaseResponse<ArrayList<SpProductDetail>>> {
        private final boolean reload;
        private final int page;

        ProductSubscriber(boolean reload, int page) {
            this.reload = reload;
            this.page = page;
        }

        @Override
        public void onSuccess(@NonNull BaseResponse<ArrayList<SpProductDetail>> response) {
            if (reload) {
                products.clear();
            }
            pageNum = page;
            List<SpProductDetail> list = response.data;
            if (list != null) {
                products.addAll(list);
            }
            view.finishRefresh();
            view.showProducts(products, list != null && list.size() >= PAGE_SIZE);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<SpProductDetail>>> wrapper) {
            super.handleError(wrapper);
            view.finishRefresh();
        }
    }
}
