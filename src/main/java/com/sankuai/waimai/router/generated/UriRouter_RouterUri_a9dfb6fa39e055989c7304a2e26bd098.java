/*
 * Supplies the shop decoration screens to the handler: init passes it a fixed list of path
 * strings, each paired with the fully qualified name of an Activity class. Three of those classes
 * also get a new interceptor object per entry. After the patch check, control runs straight down
 * init with no branching. The only state is the static redirect field. Many Activity names appear
 * under two paths, usually one starting /shopDecoration and one starting /shop, so each such
 * screen has more than one entry to keep in step.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;
import com.sankuai.wme.decoration.ShopSignListInterceptor;
import com.sankuai.wme.decoration.poster.PosterListInterceptor;
import com.sankuai.wme.decoration.bossrecommend.BossRecommendInterceptor;

/**
 * Has no instance fields, so every instance behaves the same; all of its work happens in init.
 */
public class UriRouter_RouterUri_a9dfb6fa39e055989c7304a2e26bd098 implements IUriAnnotationInit {
    /**
     * Public and static, so code outside the class can set it. Nothing in this class writes it;
     * init only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j handler) {
        // The patch hooks take the method's parameters as an Object array, so the handler is
        // wrapped here.
        Object[] args = {handler};
        // The field is copied once so that the check and the dispatch below both see the same
        // value, even if the static field changes in between.
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        // Hand the call over to an installed hotfix patch, if any
        if (PatchProxy.isSupport(args, this, quickRedirect, false, "cf734d41e0b5f057c59e1e60f5864513", 4611686018427387904L)) {
            // Receives the same args array and local redirect that the check just used.
            PatchProxy.accessDispatch(args, this, quickRedirect, false, "cf734d41e0b5f057c59e1e60f5864513");
            // Returning here skips every entry below, so a patch that takes over init must supply
            // the whole table itself.
            return;
        }
        // Class names are plain strings the compiler never checks, so moving or renaming an
        // Activity means editing every string that names it. Each call builds its own new ShopSignListInterceptor()
        // object.
        handler.a("", "", "/shopDecoration/signboardList", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        handler.a("", "", "/shop/shopSign", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        // Entries with five arguments, like this one, pass no interceptor. Only the ShopSignList,
        // PosterList and BossRecommend entries use the six-argument form.
        handler.a("", "", "/shop/shopDecoration/thememall", "com.sankuai.wme.decoration.theme.ThemeMallActivity", false);
        handler.a("", "", "/shop/shopDecotaion/associatedFood", "com.sankuai.wme.decoration.theme.PosterRelateActivity", false);
        // SpecialPosterListActivity is named here and again on the next line under a /shop path.
        // SpecialSignListActivity follows the same pattern a few entries down.
        handler.a("", "", "/shopDecoration/specialDecorate/SpecialPosterListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        handler.a("", "", "/shop/specialPosterList", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        handler.a("", "", "/shopDecoration/specialDecorate/SpecialPosterDetailActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterDetailActivity", false);
        handler.a("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        handler.a("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        handler.a("", "", "/shopDecoration/specialDecorate/SpecialSignListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        handler.a("", "", "/shop/specialSignList", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        // Both PosterListActivity paths pass a fresh PosterListInterceptor(), the same pattern as the ShopSignListInterceptor pair above.
        handler.a("", "", "/shopDecoration/poster/list", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        handler.a("", "", "/shop/posterList", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        // BoughtTemplateListActivity sits in the same poster.list package as PosterListActivity
        // but gets no interceptor.
        handler.a("", "", "/shopDecoration/BoughtTemplateList", "com.sankuai.wme.decoration.poster.list.BoughtTemplateListActivity", false);
        handler.a("", "", "/shopDecoration/posterGuide", "com.sankuai.wme.decoration.poster.PosterGuideActivity", false);
        // This entry and the three after it all name AddPosterActivity, so that one class has four
        // paths to keep in step.
        handler.a("", "", "/shopDecoration/addPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        handler.a("", "", "/shop/shopDecotaion/newPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        handler.a("", "", "/shop/createPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        handler.a("", "", "/shopDecoration/poster/detail", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        // AddThemeActivity has two paths: this one and the onlineCreate path on the next line.
        handler.a("", "", "/shopDecoration/addPosterTheme", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        handler.a("", "", "/shop/newPosterSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        handler.a("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        handler.a("", "", "/shop/posterPreview", "com.sankuai.wme.decoration.poster.AddPosterPreviewActivity", false);
        handler.a("", "", "/shopDecoration/poster/selectGoods", "com.sankuai.wme.decoration.poster.PosterSelectGoodsActivity", false);
        handler.a("", "", "/shopDecoration/shopTheme/detail/page", "com.sankuai.wme.decoration.shoptheme.ShopThemeDetailPageActivity", false);
        // The bare /shopDecoration path is passed as an exact string like every other entry.
        // Nothing in this file links it to the longer paths that begin with the same text.
        handler.a("", "", "/shopDecoration", "com.sankuai.wme.decoration.ShopDecorationActivity", false);
        handler.a("", "", "/shopDecoration/bossRecommendGuide", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        handler.a("", "", "/shop/shopDecotaion/guiding", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        // Each BossRecommendActivity path gets its own new BossRecommendInterceptor().
        handler.a("", "", "/shopDecoration/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        handler.a("", "", "/shop/shopDecotaion/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        // ShopShowActivity gets two entries, this one and /shop/storeExhibition below.
        handler.a("", "", "/shopDecoration/shopShow", "com.sankuai.wme.decoration.ShopShowActivity", false);
        handler.a("", "", "/shop/storeExhibition", "com.sankuai.wme.decoration.ShopShowActivity", false);
        handler.a("", "", "/shopDecoration/addPosterContent", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        handler.a("", "", "shop/editShopPoster", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        // Every entry from here to the end names a class under the decoration.signboard package.
        // Of these, only AddSignboardThemeActivity gets a second path.
        handler.a("", "", "/shopDecoration/signboardGuide", "com.sankuai.wme.decoration.signboard.SignboardGuideActivity", false);
        handler.a("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        handler.a("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        handler.a("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        handler.a("", "", "/shopDecoration/addSignboardEmptyContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        handler.a("", "", "/shopDecoration/addSignboardTheme", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        handler.a("", "", "/shop/shopSignSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        // Last entry; init ends after it and does nothing further with the handler.
        handler.a("", "", "/shopDecoration/addSignboardContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
    }
}
