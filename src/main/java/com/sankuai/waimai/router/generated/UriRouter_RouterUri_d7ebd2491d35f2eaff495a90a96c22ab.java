/*
 * Registers the shop decoration screens (boss recommendations, posters, signboards, themes and
 * special decorations) with a UriAnnotationHandler. init maps each path string to an activity
 * class name, and many activities get two or more paths, so several link forms reach the same
 * screen. Three activities, BossRecommendActivity, PosterListActivity and ShopSignListActivity,
 * carry an interceptor on every path registered for them; no other route here has one. A
 * PatchProxy check runs first and, when a patch applies, replaces all registrations.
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
 * Has no per-instance state; its only field is the static patch hook that init reads.
 */
public class UriRouter_RouterUri_d7ebd2491d35f2eaff495a90a96c22ab implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns right after dispatching to a patch, so a patched init registers none of the routes
     * below. Otherwise the calls run in source order on every invocation.
     */
    @Override
    public void init(UriAnnotationHandler router) {
        Object[] args = {router};
        ChangeQuickRedirect redirect = UriRouter_RouterUri_d7ebd2491d35f2eaff495a90a96c22ab.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "017042f8909f4291fea7d3343e1ec416", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "017042f8909f4291fea7d3343e1ec416");
            return;
        }
        // BossRecommendGuideActivity is reached by two paths. The guide, the main recommend page
        // and goods selection are each a separate class.
        router.register("", "", "/shopDecoration/bossRecommendGuide", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        router.register("", "", "/shop/shopDecotaion/guiding", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        // Each alias builds its own BossRecommendInterceptor, so the two registrations get separate
        // instances, created when init runs.
        router.register("", "", "/shopDecoration/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        router.register("", "", "/shop/shopDecotaion/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        // This is the only path for goods selection, and unlike the main recommend page it passes
        // no interceptor.
        router.register("", "", "/boss/recommend/selectgoods", "com.sankuai.wme.decoration.bossrecommend.BossRecommendSelectGoodsActivity", false);
        // This path and shop/editShopPoster have no leading slash and are registered exactly as
        // written.
        router.register("", "", "shop/picturechoice", "com.sankuai.wme.decoration.general.PictureChoiceActivity", false);
        // EditPosterOrSignActivity is shared by the addPosterContent path and the editShopPoster
        // path.
        router.register("", "", "/shopDecoration/addPosterContent", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        router.register("", "", "shop/editShopPoster", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        router.register("", "", "/shop/shopDecoration/thememall", "com.sankuai.wme.decoration.theme.ThemeMallActivity", false);
        router.register("", "", "/shop/shopDecotaion/associatedFood", "com.sankuai.wme.decoration.theme.PosterRelateActivity", false);
        // SpecialSignListActivity, SpecialPosterListActivity and AddSpecialSignActivity each have
        // a long specialDecorate path plus a short alias. LocalVideoSelectActivity and
        // SpecialPosterDetailActivity have only the long path.
        router.register("", "", "/shopDecoration/specialDecorate/SpecialSignListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        router.register("", "", "/shop/specialSignList", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        router.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        router.register("", "", "/shopDecoration/specialDecorate/SpecialPosterListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        router.register("", "", "/shop/specialPosterList", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        router.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        router.register("", "", "/shopsign/special/shopsign", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        router.register("", "", "/shopDecoration/specialDecorate/SpecialPosterDetailActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterDetailActivity", false);
        router.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        router.register("", "", "/poster/effective/period", "com.sankuai.wme.decoration.poster.add.SelectTimeActivity", false);
        // AddThemeActivity is reached through two paths, one under shopDecoration and one under
        // the online-create template flow.
        router.register("", "", "/shopDecoration/addPosterTheme", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        router.register("", "", "/shop/newPosterSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        router.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        router.register("", "", "/poster/delegate/activity", "com.sankuai.wme.decoration.poster.add.DelegateActivity", false);
        // AddPosterActivity is reachable by four paths, including the poster detail path, so each
        // of them opens the same activity.
        router.register("", "", "/shopDecoration/addPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        router.register("", "", "/shop/shopDecotaion/newPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        router.register("", "", "/shop/createPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        router.register("", "", "/shopDecoration/poster/detail", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        router.register("", "", "/shop/posterPreview", "com.sankuai.wme.decoration.poster.AddPosterPreviewActivity", false);
        router.register("", "", "/shopDecoration/posterGuide", "com.sankuai.wme.decoration.poster.PosterGuideActivity", false);
        router.register("", "", "/shopDecoration/poster/selectGoods", "com.sankuai.wme.decoration.poster.PosterSelectGoodsActivity", false);
        // Each poster-list alias gets its own PosterListInterceptor, created on every init
        // call.
        router.register("", "", "/shopDecoration/poster/list", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        router.register("", "", "/shop/posterList", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        // BoughtTemplateListActivity is in the same poster.list package as PosterListActivity but,
        // unlike it, is registered without an interceptor.
        router.register("", "", "/shopDecoration/BoughtTemplateList", "com.sankuai.wme.decoration.poster.list.BoughtTemplateListActivity", false);
        // The bare /shopDecoration path is registered separately from all its longer sub-paths and
        // opens ShopDecorationActivity.
        router.register("", "", "/shopDecoration", "com.sankuai.wme.decoration.ShopDecorationActivity", false);
        router.register("", "", "/shopDecoration/signboardGuide", "com.sankuai.wme.decoration.signboard.SignboardGuideActivity", false);
        // ClipSignboardNewActivity and ClipSignboardActivity are separate classes with separate
        // single paths.
        router.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        // From here most signboard screens pair a /shopDecoration path with a /shop alias. When a
        // target changes, both registrations need the same class name.
        router.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        router.register("", "", "/shop/shopSign/photo", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        router.register("", "", "/shopDecoration/addSignboardEmptyContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        router.register("", "", "/shop/signTemplate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        router.register("", "", "/shopDecoration/addSignboardContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
        router.register("", "", "/shop/signOnlineMake", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
        router.register("", "", "/shopDecoration/addSignboardTheme", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        router.register("", "", "/shop/shopSignSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        router.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        // The theme detail page has a single path and no alias.
        router.register("", "", "/shopDecoration/shopTheme/detail/page", "com.sankuai.wme.decoration.shoptheme.ShopThemeDetailPageActivity", false);
        // Each signboard-list alias is registered with its own ShopSignListInterceptor instance.
        router.register("", "", "/shopDecoration/signboardList", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        router.register("", "", "/shop/shopSign", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        // ShopShowActivity closes the list with two aliases and no interceptor.
        router.register("", "", "/shopDecoration/shopShow", "com.sankuai.wme.decoration.ShopShowActivity", false);
        router.register("", "", "/shop/storeExhibition", "com.sankuai.wme.decoration.ShopShowActivity", false);
    }
}
