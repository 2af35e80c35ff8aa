/*
 * Single shared entry point for loading standard first-level category tags. getInstance returns
 * one instance held by a nested holder class, unless a patch redirect supplies the result.
 * requestStandardFirstTags builds the ApiService observable for the given int, wraps it with
 * EmptyResponseOnError, and hands it with the caller's subscriber and string to WMNetwork.request.
 * Failures upstream of that wrapper therefore reach the subscriber as a code-0 response rather
 * than an error.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;

public final class GoodsCategoryRepository {
    static {
        Paladin.record(-4619220366152986650L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JVM initializes this class, and so INSTANCE, only once, on its first use from
     * getInstance.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final GoodsCategoryRepository INSTANCE = new GoodsCategoryRepository();

        public SingletonHolder() {
        }

        public static GoodsCategoryRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so that the holder's INSTANCE is the only instance.
     */
    private GoodsCategoryRepository() {
    }

    public static GoodsCategoryRepository getInstance() {
        Object[] objArr = new Object[0];
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "df8ac571743f4132bf23ddda00033a25", 4611686018427387904L) ? SingletonHolder.getInstance() : (GoodsCategoryRepository) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "df8ac571743f4132bf23ddda00033a25");
    }

    public void requestStandardFirstTags(String str, int i, ResponseSubscriber<BaseResponse<ArrayList<CategoryValue>>> responseSubscriber) {
        Object[] objArr = {str, Integer.valueOf(i), responseSubscriber};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9669e381d5693820e8562196abe2810e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9669e381d5693820e8562196abe2810e");
            return;
        }
        // The int selects what getStandardFirstTag fetches, while the string goes only to
        // WMNetwork.request. Errors from the API observable are swapped by onErrorResumeNext
        // before WMNetwork.request sees them.
        WMNetwork.request(WMNetwork.getService(ApiService.class).getStandardFirstTag(i).onErrorResumeNext(new EmptyResponseOnError(this)), responseSubscriber, str);
    }
}
