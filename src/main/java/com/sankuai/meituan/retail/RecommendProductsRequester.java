/*
 * A single shared instance issues the recommended-product requests through
 * RecommendProductsService. These cover paged product lists, KA and hot-sale counts, hot
 * categories, verification of a chosen product list, KA product status and task status. Each
 * method builds the service call, hands it to WMNetwork.request with the subscriber and a tag
 * string, and returns at once; results reach the ResponseSubscriber later. A PatchProxy check at
 * the top of every method can divert the call to a registered patch.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.KASpuStatusBean;
import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.SpecificProductCountBean;
import com.sankuai.meituan.retail.domain.bean.TaskStatusBean;
import com.sankuai.meituan.retail.domain.bean.VerifySelectedProductsBean;
import com.sankuai.meituan.retail.domain.service.RecommendProductsService;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

/**
 * 推荐商品相关请求
 */
public final class RecommendProductsRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3328166869960499149L);
    }

    /**
     * The lazy holder creates INSTANCE on first access to SingletonHolder, and JVM class
     * initialisation makes sure only one instance is built.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final RecommendProductsRequester INSTANCE = new RecommendProductsRequester();

        public SingletonHolder() {
        }

        public static RecommendProductsRequester getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the holder's instance unless a registered patch handles the call.
     */
    public static RecommendProductsRequester getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4533ccbf011e2bef7b92d75d88489046", 4611686018427387904L)) {
            return (RecommendProductsRequester) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4533ccbf011e2bef7b92d75d88489046");
        }
        return SingletonHolder.getInstance();
    }

    private RecommendProductsRequester() {
    }

    /**
     * The four numbers go to getProductsPagingList in the order i, j, i2, i3. Here the tag str is
     * the last parameter, whereas in the public methods it comes first, so check argument order
     * when calling it.
     */
    private void requestProductsPagingList(int i, long j, int i2, int i3, ResponseSubscriber<RetailBaseResponse<List<ProductItemBean>>> responseSubscriber, String str) {
        // The primitives are boxed so they fit the Object[] handed to PatchProxy; the body below
        // still uses the unboxed parameters.
        Object[] objArr = {new Integer(i), new Long(j), new Integer(i2), new Integer(i3), responseSubscriber, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21f9ad84710397a8aa95b251aa17066e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21f9ad84710397a8aa95b251aa17066e");
            return;
        }
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).getProductsPagingList(i, j, i2, i3), responseSubscriber, str);
    }

    /**
     * The count request takes no query arguments; str serves only as the WMNetwork tag.
     */
    public void requestKaAndHotSaleCount(String str, ResponseSubscriber<RetailBaseResponse<SpecificProductCountBean>> responseSubscriber) {
        Object[] objArr = {str, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f2cce8277899cccb2d5b9374d56dda2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f2cce8277899cccb2d5b9374d56dda2");
            return;
        }
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).getKAAndHotSaleProductsCount(), responseSubscriber, str);
    }

    /**
     * Like the count request, only the tag varies here; the subscriber receives a list of category
     * tab items.
     */
    public void getHotCategoryList(String str, ResponseSubscriber<RetailBaseResponse<List<ProductCategoryTabItemBean>>> responseSubscriber) {
        Object[] objArr = {str, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f17c09375139bff1096a0ffb6bce2dab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f17c09375139bff1096a0ffb6bce2dab");
            return;
        }
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).getHotCategoryList(), responseSubscriber, str);
    }

    /**
     * The selected products are not sent as a list but as a single JSON string built by
     * ProductUtil.toJson.
     */
    public void verifySelectedProducts(String str, List<ProductItemBean> list, ResponseSubscriber<RetailBaseResponse<VerifySelectedProductsBean>> responseSubscriber) {
        Object[] objArr = {str, list, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59e74030025f88ee21415885192450c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59e74030025f88ee21415885192450c0");
            return;
        }
        // The list is cast to Object so that call resolves to the toJson overload taking an
        // Object.
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).verifySelectedData(ProductUtil.toJson((Object) list)), responseSubscriber, str);
    }

    /**
     * This private method fetches the KA product status dialog data; it takes no arguments beyond
     * the tag.
     */
    private void requestKaProductStatus(String str, ResponseSubscriber<RetailBaseResponse<KASpuStatusBean>> responseSubscriber) {
        Object[] objArr = {str, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed02a6a26547cbd720e3a030199eafb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed02a6a26547cbd720e3a030199eafb5");
            return;
        }
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).getKAProductStatusDialog(), responseSubscriber, str);
    }

    /**
     * str is the tag and str2 the sole argument to getTaskStatusList; swapping them would send the
     * tag as the query value.
     */
    public void requestTaskStatusList(String str, String str2, ResponseSubscriber<RetailBaseResponse<List<TaskStatusBean>>> responseSubscriber) {
        Object[] objArr = {str, str2, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43be6480f028aa084d46371e91279d4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43be6480f028aa084d46371e91279d4d");
            return;
        }
        WMNetwork.request(WMNetwork.getService(RecommendProductsService.class).getTaskStatusList(str2), responseSubscriber, str);
    }
}
