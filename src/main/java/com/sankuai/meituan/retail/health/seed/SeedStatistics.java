/*
 * Static helpers that turn screen and button events into AnalyticsHelper calls, each pairing a CID
 * from SeedIds with a BID and optional parameters. Page views go through writePageView, and clicks
 * go through createBuilder, then addParams, then sendClick. The shop-related methods pick the page
 * id from shopId: zero reports under PageIds.CID and any other value under ShopIds.CID. The BID is
 * the same PageIds constant in both branches. No instance state is kept and no call order is
 * required.
 */
package com.sankuai.meituan.retail.health.seed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public final class SeedStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, before any report method can execute.
        Paladin.record(-9122419640279226793L);
    }

    /**
     * Sends a page view for the template screen with the given status under the key "status". The
     * null argument is handed to writePageView unchanged.
     */
    public static void reportFragmentStatus(BaseFragment fragment, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        AnalyticsHelper.writePageView(fragment, null, SeedIds.TemplateIds.CID, map);
    }

    /**
     * The int is boxed into the map under "type"; for example, type 2 is sent as {type=2}.
     */
    public static void reportAddType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_ADD_TYPE)
                .addParams(map)
                .sendClick();
    }

    /**
     * Parameterless clicks like this one send only the CID and BID, so nothing about the clicked
     * item is recorded.
     */
    public static void reportEntryClick() {
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_ENTRY)
                .sendClick();
    }

    public static void reportSecondaryClick() {
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_SECONDARY)
                .sendClick();
    }

    public static void reportTertiaryClick() {
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_TERTIARY)
                .sendClick();
    }

    public static void reportEditType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_EDIT_TYPE)
                .addParams(map)
                .sendClick();
    }

    public static void reportPreviewClick() {
        AnalyticsHelper.createBuilder(SeedIds.TemplateIds.CID, SeedIds.TemplateIds.BID_PREVIEW)
                .sendClick();
    }

    /**
     * A shopId of 0 selects the general page id, and any other id, negative ones included, selects
     * the shop page id; for example, shopId 15 writes a view for ShopIds.CID.
     */
    public static void openShopPage(BaseActivity activity, long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.writePageView(activity, SeedIds.PageIds.CID);
        } else {
            AnalyticsHelper.writePageView(activity, SeedIds.ShopIds.CID);
        }
    }

    /**
     * The same zero test as in openShopPage decides which CID the click is filed under. The BID
     * stays BID_SHOP_OPEN in both branches, so the two pages share one event id.
     */
    public static void reportShopOpen(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_OPEN).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_OPEN).sendClick();
        }
    }

    /**
     * The close, edit, delete, share and export reporters repeat this branch, so any change to the
     * page-selection rule has to be made in each of them.
     */
    public static void reportShopClose(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_CLOSE).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_CLOSE).sendClick();
        }
    }

    public static void reportShopEdit(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_EDIT).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_EDIT).sendClick();
        }
    }

    public static void reportShopDelete(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_DELETE).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_DELETE).sendClick();
        }
    }

    public static void reportShopShare(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_SHARE).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_SHARE).sendClick();
        }
    }

    public static void reportShopExport(long shopId) {
        if (shopId == 0) {
            AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SHOP_EXPORT).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedIds.ShopIds.CID, SeedIds.PageIds.BID_SHOP_EXPORT).sendClick();
        }
    }

    /**
     * Always reports under PageIds.CID; there is no shopId branch here.
     */
    public static void reportSettingsClick() {
        AnalyticsHelper.createBuilder(SeedIds.PageIds.CID, SeedIds.PageIds.BID_SETTINGS).sendClick();
    }

    /**
     * The home page view uses HomeIds.CID and sends no extra parameters.
     */
    public static void openHomePage(BaseActivity activity) {
        AnalyticsHelper.writePageView(activity, SeedIds.HomeIds.CID);
    }

    /**
     * The id and name go under template_cat_id and template_cat_name. A null name is stored as is,
     * because HashMap accepts null values.
     */
    public static void reportTemplateCategory(long categoryId, String categoryName) {
        Map<String, Object> map = new HashMap<>();
        map.put("template_cat_id", categoryId);
        map.put("template_cat_name", categoryName);
        AnalyticsHelper.createBuilder(SeedIds.HomeIds.CID, SeedIds.HomeIds.BID_TEMPLATE_CATEGORY)
                .addParams(map)
                .sendClick();
    }

    /**
     * The long is autoboxed under product_pic_cat; for example, 7 is sent as {product_pic_cat=7}.
     */
    public static void reportProductPicCategory(long productPicCategory) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_pic_cat", productPicCategory);
        AnalyticsHelper.createBuilder(SeedIds.HomeIds.CID, SeedIds.HomeIds.BID_PRODUCT_PIC_CATEGORY)
                .addParams(map)
                .sendClick();
    }

}
