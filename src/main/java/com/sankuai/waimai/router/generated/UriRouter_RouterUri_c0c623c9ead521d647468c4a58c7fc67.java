/*
 * Fills a UriAnnotationHandler with the decoration module's page routes, each call pairing a path
 * with the fully qualified class name of an activity. init is the only entry point. If PatchProxy
 * reports a redirect for it, the patched code runs instead and no route is added here. Several
 * activities can be reached through more than one path. The poster list, shop sign list and boss
 * recommend routes also attach an interceptor instance to their registration.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.decoration.ShopSignListInterceptor;
import com.sankuai.wme.decoration.bossrecommend.BossRecommendInterceptor;
import com.sankuai.wme.decoration.poster.PosterListInterceptor;

/**
 * Registers the URI routes of the shop decoration pages.
 */
public class UriRouter_RouterUri_c0c623c9ead521d647468c4a58c7fc67 implements IUriAnnotationInit {
    /**
     * Static redirect slot that each PatchProxy check in this class receives; init consults it
     * before it registers anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registers routes by calling map.register in a fixed sequence; the class holds no state of
     * its own, so every effect lands in the handler passed in.
     */
    @Override
    public void init(UriAnnotationHandler map) {
        // When the patch hook claims this call, the arguments are forwarded to accessDispatch and
        // the method returns early, so none of the register calls below are made.
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "1ed2f9b4d904c01493d5df501b39f3ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "1ed2f9b4d904c01493d5df501b39f3ed");
            return;
        }
        // Every route here passes two empty strings before the path and false after the class
        // name, so only the path and the target vary; the target is named as a string, which is
        // why the activities themselves are not imported.
        map.register("", "", "/shopDecoration/shopShow", "com.sankuai.wme.decoration.ShopShowActivity", false);
        // A second path to ShopShowActivity; each alias is its own register call, so adding or
        // removing one touches no other line.
        map.register("", "", "/shop/storeExhibition", "com.sankuai.wme.decoration.ShopShowActivity", false);
        map.register("", "", "/shopDecoration/shopTheme/detail/page", "com.sankuai.wme.decoration.shoptheme.ShopThemeDetailPageActivity", false);
        map.register("", "", "/shopDecoration/specialDecorate/SpecialPosterListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        map.register("", "", "/shop/specialPosterList", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        map.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        map.register("", "", "/shopDecoration/specialDecorate/SpecialPosterDetailActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterDetailActivity", false);
        map.register("", "", "/shopDecoration/specialDecorate/SpecialSignListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        map.register("", "", "/shop/specialSignList", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        map.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        map.register("", "", "/shopDecoration/poster/selectGoods", "com.sankuai.wme.decoration.poster.PosterSelectGoodsActivity", false);
        map.register("", "", "/shop/posterPreview", "com.sankuai.wme.decoration.poster.AddPosterPreviewActivity", false);
        map.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        map.register("", "", "/shopDecoration/addPosterTheme", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        map.register("", "", "/shop/newPosterSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        // This path and the next three all open AddPosterActivity.
        map.register("", "", "/shopDecoration/addPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        map.register("", "", "/shop/shopDecotaion/newPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        map.register("", "", "/shop/createPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        map.register("", "", "/shopDecoration/poster/detail", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        // Routes with a sixth argument carry an interceptor; each call constructs a fresh
        // PosterListInterceptor, so this path and the next one do not share an instance.
        map.register("", "", "/shopDecoration/poster/list", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        map.register("", "", "/shop/posterList", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        map.register("", "", "/shopDecoration/BoughtTemplateList", "com.sankuai.wme.decoration.poster.list.BoughtTemplateListActivity", false);
        map.register("", "", "/shopDecoration/posterGuide", "com.sankuai.wme.decoration.poster.PosterGuideActivity", false);
        map.register("", "", "/shopDecoration/addPosterContent", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        map.register("", "", "shop/editShopPoster", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        // The two shop sign list paths likewise each build their own ShopSignListInterceptor.
        map.register("", "", "/shopDecoration/signboardList", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        map.register("", "", "/shop/shopSign", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        // Both boss recommend entry paths attach a separate BossRecommendInterceptor, while the
        // select-goods and guide routes that follow carry none.
        map.register("", "", "/shopDecoration/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        map.register("", "", "/shop/shopDecotaion/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        map.register("", "", "/boos/recommend/selectgoods", "com.sankuai.wme.decoration.bossrecommend.BossRecommendSelectGoodsActivity", false);
        map.register("", "", "/shopDecoration/bossRecommendGuide", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        map.register("", "", "/shop/shopDecotaion/guiding", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        map.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        map.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        map.register("", "", "/shopDecoration/signboardGuide", "com.sankuai.wme.decoration.signboard.SignboardGuideActivity", false);
        map.register("", "", "/shopDecoration/addSignboardTheme", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        map.register("", "", "/shop/shopSignSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        map.register("", "", "/shopDecoration/addSignboardContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
        map.register("", "", "/shopDecoration/addSignboardEmptyContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        map.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        map.register("", "", "/shop/shopDecoration/thememall", "com.sankuai.wme.decoration.theme.ThemeMallActivity", false);
        map.register("", "", "/shop/shopDecotaion/associatedFood", "com.sankuai.wme.decoration.theme.PosterRelateActivity", false);
        map.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        // The bare /shopDecoration path is registered last and maps to ShopDecorationActivity; the
        // longer paths that begin with the same text are separate entries above it.
        map.register("", "", "/shopDecoration", "com.sankuai.wme.decoration.ShopDecorationActivity", false);
    }
}
