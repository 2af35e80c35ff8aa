/*
 * A singleton that sends category requests through WMNetwork: it loads the flat category list and
 * rebuilds it as a tree, and also searches categories, reports a category and fetches the products
 * of one category. Each request carries a caller-supplied request tag. The tree load maps the flat
 * response with flatMap, keeping code and msg and replacing data with the nested result of
 * buildChildTree. That method recurses on parentId from 0 and sorts each level by id.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.domain.service.CategoryReportService;
import com.sankuai.meituan.retail.domain.service.ProductCategorySearchService;
import com.sankuai.meituan.retail.domain.usecase.category.productlist.CategoryProductListUseCase;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * manager category tree. <p/> SP商品分类树管理
 */
public final class CategoryTreeManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type argument passed to the category list endpoint in loadCategoryList.
     */
    public static final int SP_CATEGORY_TYPE = 1;

    static {
        Paladin.record(4688133598995262848L);
    }

    public static CategoryTreeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE only when InstanceHolder is first
     * used, which getInstance does, and class initialization makes that creation happen once even
     * across threads.
     */
    private static final class InstanceHolder {

        public static final CategoryTreeManager INSTANCE = new CategoryTreeManager();

        public static CategoryTreeManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * Private, so instances come only from the holder; the manager has no instance fields, so the
     * singleton carries no per-caller state.
     */
    private CategoryTreeManager() {

    }

    // 分类搜索接口
    private void searchCategory(
            String requestTag, String keyword,
            ResponseSubscriber<BaseResponse<CategoryTreeBySearchValue>> s) {
        WMNetwork.request(
                WMNetwork.getService(ProductCategorySearchService.class)
                        .searchCategoryByWord(keyword),
                s, requestTag);
    }

    // 分类树接口
    public void loadCategoryList(
            String requestTag, ResponseSubscriber<BaseResponse<ArrayList<CategoryTreeValue>>> s) {
        // The flatMap runs before the subscriber sees the response, so s gets code and msg
        // unchanged and data as the built tree; a null or empty flat list becomes an empty list,
        // not null.
        WMNetwork.request(
                WMNetwork.getService(ApiService.class)
                        .getSpCategoryListNew(SP_CATEGORY_TYPE)
                        .flatMap(
                                new Func1<BaseResponse<ArrayList<CategoryValue>>, Observable<BaseResponse<ArrayList<CategoryTreeValue>>>>() {
                                    @Override
                                    public Observable<BaseResponse<ArrayList<CategoryTreeValue>>> call(BaseResponse<ArrayList<CategoryValue>> flatResponse) {
                                        BaseResponse<ArrayList<CategoryTreeValue>> treeResponse = new BaseResponse<>();
                                        treeResponse.code = flatResponse.code;
                                        treeResponse.msg = flatResponse.msg;
                                        // A null root makes the top level the nodes whose parentId
                                        // is 0.
                                        treeResponse.data = CategoryTreeManager.this.buildChildTree(null, flatResponse.data);
                                        return Observable.just(treeResponse);
                                    }
                                }),
                s, requestTag);
    }

    /**
     * Build multiple root tree.
     *
     * @param root     parent node, null for the top level
     * @param allNodes all categories as a flat list
     * @return built children tree
     */
    private ArrayList<CategoryTreeValue> buildChildTree(CategoryTreeValue root, ArrayList<CategoryValue> allNodes) {
        ArrayList<CategoryTreeValue> children = new ArrayList<>();
        if (allNodes == null || allNodes.isEmpty()) return children;
        // A null root stands for a top with id 0; for example {id 5, parent 0}, {id 7, parent 5}
        // and {id 3, parent 0} give a top level [3, 5], with 7 under 5.
        final long rootId = root == null ? 0 : root.id;
        // The whole flat list is scanned on every call, and there is one call for the top plus one
        // for each node placed in the tree.
        for (CategoryValue node : allNodes) {
            if (node.parentId == rootId) {
                // add sub-category
                CategoryTreeValue childNode = toTreeValue(node);
                childNode.subCategory = buildChildTree(childNode, allNodes);
                children.add(childNode);
            }
        }
        // Siblings are sorted by ascending id only after all of them are collected, so their order
        // in the flat list does not matter.
        sortCategories(children);
        // Only a real parent gets the list attached; the top level is handed back to the caller
        // instead.
        if (root != null) root.subCategory = children;
        return children;
    }

    /**
     * sort categories in order of id.
     *
     * @param categories categories
     */
    private void sortCategories(ArrayList<CategoryTreeValue> categories) {
        Collections.sort(categories, new Comparator<CategoryTreeValue>() {
            @Override
            public int compare(CategoryTreeValue v1, CategoryTreeValue v2) {
                // Compares the long ids directly, since casting their difference to int could
                // overflow or flip the sign.
                return v1.id < v2.id ? -1 : (v1.id == v2.id ? 0 : 1);
            }
        });

    }

    /**
     * Copies the flat fields only; subCategory is left unset here and is filled by buildChildTree.
     */
    private CategoryTreeValue toTreeValue(CategoryValue v) {
        CategoryTreeValue t = new CategoryTreeValue();
        t.id = v.id;
        t.idPath = v.idPath;
        t.parentId = v.parentId;
        t.level = v.level;
        t.name = v.name;
        t.isLeaf = v.isLeaf;
        t.namePath = v.namePath;
        return t;
    }

    /**
     * 上报分类
     *
     * @param oprType     操作
     * @param categoryId  分类id
     * @param requestTag  请求TAG
     * @param responseSub 回调
     */
    private void reportCategory2(String oprType,
                                 long categoryId, String requestTag, ResponseSubscriber<BaseResponse<Object>> responseSub) {
        WMNetwork.request(
                WMNetwork.getService(CategoryReportService.class).reportCategory(oprType, categoryId),
                responseSub, requestTag);

    }

    //分类商品列表接口
    public void getCategoryProductList(CategoryProductListUseCase.ProductListParams cat,
                                       ResponseSubscriber<BaseResponse<List<SpProductDetail>>> responseSubscriber) {
        // Page, page size and category come from the params object, whose requestTag also tags the
        // request, so no separate tag argument is needed.
        WMNetwork.request(WMNetwork.getService(ProductCategorySearchService.class)
                        .getSpByCategory(cat.page, cat.pageSize, cat.categoryId),
                responseSubscriber, cat.requestTag);
    }
}
