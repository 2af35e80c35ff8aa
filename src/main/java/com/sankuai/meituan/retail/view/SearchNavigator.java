/*
 * Opens the product search screens through the router: each method builds a RouteBuilder for a
 * fixed path, attaches extras under the KEY_ constants and starts it for a result with the
 * caller's requestCode. Recommend search goes through launchProductSearch, which always writes the
 * create flag and keyword extra. Missing-product search sets the create flag to false and copies
 * fields out of MissProductSearchIntentData. Magic-cube and Rubik-cube searches share one route
 * and differ by the KEY_FROM_PAGE source value, and the Rubik-cube search also carries a tab id.
 * Each method first offers its arguments to PatchProxy and returns early if the redirect takes the
 * call.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.MissProductSearchIntentData;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;

/**
 * 检索跳转封装类
 */
public final class SearchNavigator {

    /**
     * Extra names under which the open methods attach their arguments; whatever reads these extras
     * must use the same strings.
     */
    public static final String KEY_PREVIOUS_SELECTED = "key_previous_selected";
    public static final String KEY_IS_NEW_CREATE = "key_is_new_create";
    public static final String KEY_NEW_SELECTED = "key_new_selected";
    public static final String KEY_SEARCH_WORDS = "key_search_words";
    public static final String KEY_MISS_SEARCH_PARAMS = "key_miss_search_params";
    public static final String KEY_FROM_PAGE = "key_from_page";
    public static final String KEY_SEARCH_TAB_ID = "key_search_tab_id";

    /**
     * Source values written under KEY_FROM_PAGE; the only ones this class writes are
     * SOURCE_MAGIC_CUBE and SOURCE_RUBIK_CUBE, and they are what separates the two searches that
     * share one route.
     */
    public final static int SOURCE_DEFAULT = 0;
    public final static int SOURCE_SEARCH = 1;
    public final static int SOURCE_MAGIC_CUBE = 2;
    public final static int SOURCE_RUBIK_CUBE = 3;//魔方搜索页的模板来源
    /**
     * Checked by every method before its body runs; if PatchProxy.isSupport accepts it,
     * accessDispatch handles the call and no route is started.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2270804648653652313L);
    }

    /**
     * Shared by both recommend-search entry points. It writes the previous selection, the create
     * flag and the keywords with no null or empty checks, then starts the screen.
     */
    private static void launchProductSearch(Context context, boolean isCreate, ArrayList<ProductItemBean> selected,
                                            int requestCode, String keywords) {
        // isCreate is boxed as a Byte, 1 or 0, and requestCode as an Integer so both fit the
        // Object array.
        Object[] objArr = {context, new Byte(isCreate ? (byte) 1 : (byte) 0), selected, new Integer(requestCode), keywords};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0368c5103f22f7ec08ebf0850204baf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0368c5103f22f7ec08ebf0850204baf0");
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/recommend/search");
        builder.putExtra(KEY_PREVIOUS_SELECTED, selected);
        builder.putExtra(KEY_IS_NEW_CREATE, isCreate);
        builder.putExtra(KEY_SEARCH_WORDS, keywords);
        // startForResult must come last so every extra is already on the builder when the screen
        // opens; the caller later matches the returned result by requestCode.
        builder.startForResult(context, requestCode);
    }

    /**
     * 商品搜索搜索，只支持添加模式
     *
     * @param selected
     * @param requestCode
     */
    public static void openRecommendSearch(Context context, ArrayList<ProductItemBean> selected, int requestCode) {
        Object[] objArr = {context, selected, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "004650ccf180332c4a433157951da998", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "004650ccf180332c4a433157951da998");
            return;
        }
        // Always passes isCreate true and an empty keyword, so the keyword extra is still sent,
        // holding "".
        launchProductSearch(context, true, selected, requestCode, "");
    }

    public static void openRecommendSearchWithWords(Context context, String searchWords, ArrayList<ProductItemBean> selected, int requestCode) {
        Object[] objArr = {context, searchWords, selected, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b8165094f56c2e748fba6ddda275506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b8165094f56c2e748fba6ddda275506");
            return;
        }
        // Same as openRecommendSearch except that the caller's words are passed through as given,
        // null included.
        launchProductSearch(context, true, selected, requestCode, searchWords);
    }

    /**
     * 缺品回寻
     *
     * @param previousSelected
     * @param requestCode
     */
    public static void openMissingProductSearch(Context context, MissProductSearchIntentData previousSelected, int requestCode) {
        Object[] objArr = {context, previousSelected, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "757f843e172be6eddb6b0573031d2560", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "757f843e172be6eddb6b0573031d2560");
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/missing/search");
        // Missing-product search is never a new create; this flag is written before the null
        // check, so it is sent even when previousSelected is null.
        builder.putExtra(KEY_IS_NEW_CREATE, false);
        // With null input only the create flag goes out. Otherwise the selected items and keyword
        // are copied into their own extras, and the whole object is also attached under
        // KEY_MISS_SEARCH_PARAMS.
        if (previousSelected != null) {
            builder.putExtra(KEY_PREVIOUS_SELECTED, previousSelected.selectedItems);
            builder.putExtra(KEY_SEARCH_WORDS, previousSelected.keyword);
            builder.putExtra(KEY_MISS_SEARCH_PARAMS, previousSelected);
        }
        builder.startForResult(context, requestCode);
    }

    private static void openMagicCubeSearchDefault(Context context, ArrayList<MagicCubeProduct> previousSelected, int requestCode) {
        Object[] objArr = {context, previousSelected, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "807f4e1e8b6442e3d86b7b7fda00b180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "807f4e1e8b6442e3d86b7b7fda00b180");
            return;
        }
        // Passes "" as keywords, which openMagicCubeSearch tests with TextStyleUtils.isEmptyOrNull
        // before attaching anything.
        openMagicCubeSearch(context, previousSelected, "", requestCode);
    }

    /**
     * 魔方商品搜索
     **/
    public static void openMagicCubeSearch(Context context, ArrayList<MagicCubeProduct> previousSelected, String
            keywords, int requestCode) {
        Object[] objArr = {context, previousSelected, keywords, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0f32d49e8b24cf2a9dfe73a51f2aaf47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0f32d49e8b24cf2a9dfe73a51f2aaf47");
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/magicCube/search");
        // This route is shared with the Rubik-cube search; the value 2 (SOURCE_MAGIC_CUBE) under
        // KEY_FROM_PAGE is what marks this as a magic-cube search.
        builder.putIntExtra(KEY_FROM_PAGE, SOURCE_MAGIC_CUBE);
        // Extras are added only when present, so a null list leaves the key absent instead of
        // storing null.
        if (previousSelected != null) {
            builder.putExtra(KEY_PREVIOUS_SELECTED, previousSelected);
        }
        // Keywords are attached only when TextStyleUtils.isEmptyOrNull returns false.
        if (!TextStyleUtils.isEmptyOrNull(keywords)) {
            builder.putExtra(KEY_SEARCH_WORDS, keywords);
        }
        builder.startForResult(context, requestCode);
    }

    /**
     * 魔方模板搜索，tabId 为 0
     **/
    public static void openRubikCubeSearch(Context context, ArrayList<RubikCubeProduct> previousSelected, String keywords, int requestCode) {
        Object[] objArr = {context, previousSelected, keywords, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2a0298ad29bc1367bec3862abb7fc313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2a0298ad29bc1367bec3862abb7fc313");
            return;
        }
        // Delegates with tab id 0L, so this call and openRubikCubeSearchWithTab(..., 0L) build
        // identical routes.
        openRubikCubeSearchWithTab(context, previousSelected, keywords, requestCode, 0L);
    }

    /**
     * 魔方模板搜索，进入指定的tabId
     **/
    public static void openRubikCubeSearchWithTab(Context context, ArrayList<RubikCubeProduct> previousSelected, String
            keywords, int requestCode, long tabId) {
        Object[] objArr = {context, previousSelected, keywords, new Integer(requestCode), new Long(tabId)};
        ChangeQuickRedirect changeQuickRedirect = SearchNavigator.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d32e42254ea0df0cc5bcd69b086e8078", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d32e42254ea0df0cc5bcd69b086e8078");
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/magicCube/search");
        // Same path as the magic-cube search, marked with SOURCE_RUBIK_CUBE (3) instead of 2.
        builder.putIntExtra(KEY_FROM_PAGE, SOURCE_RUBIK_CUBE);
        // The tab id is always attached as a long, unlike the list and keywords, which are
        // conditional; openRubikCubeSearch supplies 0.
        builder.putExtra(KEY_SEARCH_TAB_ID, tabId);
        if (previousSelected != null) {
            builder.putExtra(KEY_PREVIOUS_SELECTED, previousSelected);
        }
        // Same keyword rule as openMagicCubeSearch: the extra is added only when isEmptyOrNull
        // returns false.
        if (!TextStyleUtils.isEmptyOrNull(keywords)) {
            builder.putExtra(KEY_SEARCH_WORDS, keywords);
        }
        builder.startForResult(context, requestCode);
    }
}
