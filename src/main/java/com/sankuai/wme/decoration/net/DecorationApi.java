/*
 * Holds the relative request paths for the shop decoration screens as string constants, with no
 * methods and no instance state. Nothing here joins a path to a host or builds a request; callers
 * take a constant and hand it to their own network layer. The paths cover shop display settings,
 * themes and design purchases, posters, signs, special posters and signs, product tags, hot words
 * and video upload.
 */
package com.sankuai.wme.decoration.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Final, with only static members; each value is a compile-time constant that Java inlines into
 * the classes using it, so changing a path needs those callers recompiled, not just this class.
 */
public final class DecorationApi {

    /**
     * Robust hot-fix hook field; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin when it is first loaded; the long argument is passed as
        // is.
        Paladin.record(-4609252772925318588L);
    }

    /**
     * Paths in this block have no leading slash, while those from posterFontLibrary to
     * storeCategory and from posterTemplateById to posterDetailV2 begin with one, so the exact
     * text of a value matters wherever it is compared or joined to a base address.
     */
    public static final String init = "api/shop/decorate/init";
    public static final String shopShow = "api/shop/decorate/shopShow";
    public static final String posterQuery = "api/shop/decorate/poster/query";
    public static final String setShopShow = "api/shop/decorate/setShopShow";
    public static final String setRecommendClassify = "api/shop/decorate/setRecommendClassify";
    public static final String canShow = "api/shop/decorate/canShow";
    public static final String setRecommend = "api/shop/decorate/setRecommend";
    public static final String specialThemeExist = "api/shop/decorate/specialTheme/isExist";
    /**
     * This path and designCheckBuyStatus sit under api/design, and the two theme paths under
     * api/theme, rather than under api/shop/decorate like most of the others.
     */
    public static final String designCheckPurchasedState = "api/design/checkPurchasedState";
    public static final String themeStatusSwitch = "api/theme/themeStatusSwitch";
    public static final String themeDetail = "api/theme/themeDetail";
    public static final String decorateInfo = "api/shop/decorate/info";
    public static final String themeOnlineExist = "api/shop/decorate/theme/online/isExist";
    public static final String designCheckBuyStatus = "api/design/checkBuyStatus";
    public static final String productAllTag = "api/shop/decorate/product/getAllTag";
    public static final String productSpuInTag = "api/shop/decorate/product/getSpuInTag";
    public static final String posterSpuPic = "api/shop/decorate/poster/get/spupic";
    public static final String signBanner = "api/shop/decorate/sign/get/banner";
    public static final String signTemplateCanBuy = "api/shop/decorate/sign/template/canbuy";
    public static final String signPreview = "api/shop/decorate/sign/preview";
    public static final String signTemplatePurchased = "api/shop/decorate/sign/get/template/purchased";
    public static final String signTemplateBatch = "api/shop/decorate/sign/get/template/batch";
    public static final String templateCheck = "api/shop/decorate/template/check";
    /**
     * Poster templates have both a v3 path here and a v2 path further down, and posters have both
     * posterAdd and posterAddV3; each version is a separate constant.
     */
    public static final String posterTemplateV3 = "api/shop/decorate/poster/get/template/v3";
    public static final String posterAll = "api/shop/decorate/poster/get/all";
    public static final String posterFontLibrary = "/api/shop/decorate/poster/get/fontlibrary";
    public static final String posterTemplatePurchased = "/api/shop/decorate/poster/get/template/purchased";
    public static final String posterTemplateBatch = "/api/shop/decorate/poster/get/template/batch";
    public static final String posterTemplateV2 = "/api/shop/decorate/poster/get/template/v2";
    public static final String posterCategory = "/api/shop/decorate/poster/get/category";
    public static final String signDel = "/api/shop/decorate/sign/del";
    public static final String signQuery = "/api/shop/decorate/sign/query";
    public static final String spPoster = "/api/shop/decorate/sp/poster";
    public static final String storeTemplate = "/api/shop/decorate/store/template";
    public static final String storeCategory = "/api/shop/decorate/store/category";
    /**
     * hotwordList is the only path under api/vip.
     */
    public static final String hotwordList = "api/vip/decorate/hotword/list";
    public static final String videoUpload = "api/shop/decorate/video/upload";
    public static final String specialSignSave = "api/shop/decorate/specialSign/save";
    public static final String specialSignDel = "api/shop/decorate/specialSign/del";
    public static final String specialSignQuery = "api/shop/decorate/specialSign/query";
    /**
     * The special poster paths cover preview, ordering, delete, detail, list and save, in parallel
     * with the plain poster paths below.
     */
    public static final String specialPosterPreview = "api/shop/decorate/specialPoster/preview";
    public static final String specialPosterSequence = "api/shop/decorate/specialPoster/sequence";
    public static final String specialPosterDel = "api/shop/decorate/specialPoster/del";
    public static final String specialPosterDetail = "api/shop/decorate/specialPoster/queryDetail";
    public static final String specialPosterQuery = "api/shop/decorate/specialPoster/query";
    public static final String specialPosterSave = "api/shop/decorate/specialPoster/save";
    public static final String specialSwitchSave = "api/shop/decorate/specialSwitch/save";
    public static final String signAdd = "api/shop/decorate/sign/add";
    public static final String posterTemplateById = "/api/shop/decorate/poster/getTemplateById";
    public static final String posterDetailV2 = "/api/shop/decorate/poster/detail/v2";
    public static final String posterDel = "api/shop/decorate/poster/del";
    public static final String posterShow = "api/shop/decorate/poster/show";
    public static final String posterSequence = "api/shop/decorate/poster/sequence";
    public static final String posterAddV3 = "api/shop/decorate/poster/add/v3";
    public static final String posterAdd = "api/shop/decorate/poster/add";
    public static final String posterDetail = "api/shop/decorate/posterDetail";
}
