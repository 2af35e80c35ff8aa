/*
 * Maps paths to activity classes in the decoration package through a UriAnnotationHandler, and
 * many of those classes are reached by two to four paths. As in the other init methods, a
 * replacement active through the static changeQuickRedirect hook takes over the whole call, and
 * then no entry is added. Six entries also pass a freshly built interceptor as a sixth argument:
 * two for BossRecommendActivity, two for PosterListActivity and two for ShopSignListActivity.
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
 * Holds no instance state. The interceptors are created inside init, so each call to init builds a
 * fresh set of them.
 */
public class UriRouter_RouterUri_67936c46c3d94971e7cfa420d6fe96f1 implements IUriAnnotationInit {
    /**
     * Static hook that init hands to PatchProxy. It is null until some code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(final UriAnnotationHandler uriRouter) {
        Object[] objArr = {uriRouter};
        // Read once into a local, so the check and the dispatch use the same value.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A true result hands the call and its arguments to accessDispatch. The return then skips
        // all registrations, including the interceptor construction.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "859a634b791bad2bfefc9168e09fcdcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "859a634b791bad2bfefc9168e09fcdcf");
            return;
        }
        // Targets are class-name strings, so nothing here loads these activities. When one is
        // moved or renamed, every path that names it must be edited, and for AddPosterActivity
        // that means four entries.
        uriRouter.register("", "", "/shop/shopDecoration/thememall", "com.sankuai.wme.decoration.theme.ThemeMallActivity", false);
        uriRouter.register("", "", "/shop/shopDecotaion/associatedFood", "com.sankuai.wme.decoration.theme.PosterRelateActivity", false);
        uriRouter.register("", "", "/shopDecoration/signboardGuide", "com.sankuai.wme.decoration.signboard.SignboardGuideActivity", false);
        uriRouter.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        uriRouter.register("", "", "/shopDecoration/addSignboardTheme", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        // Second path to AddSignboardThemeActivity. Each path is its own entry, so removing one
        // leaves the other working. The same pattern holds for the
        // AddSignboardEmptyContentActivity and AddSignboardContentActivity pairs below.
        uriRouter.register("", "", "/shop/shopSignSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardThemeActivity", false);
        uriRouter.register("", "", "/shopDecoration/addSignboardEmptyContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        uriRouter.register("", "", "/shop/signTemplate", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardEmptyContentActivity", false);
        uriRouter.register("", "", "/shopDecoration/addSignboardContent", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
        uriRouter.register("", "", "/shop/signOnlineMake", "com.sankuai.wme.decoration.signboard.add.online.AddSignboardContentActivity", false);
        uriRouter.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        uriRouter.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        // Second path to AddSignboardLocalImageSelectActivity, registered like the first with no
        // interceptor.
        uriRouter.register("", "", "/shop/shopSign/photo", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        // A separate BossRecommendInterceptor is created for each of these two paths, so they never
        // share one instance. Most other routes in this file use the five-argument form with no
        // extra object.
        uriRouter.register("", "", "/shopDecoration/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        uriRouter.register("", "", "/shop/shopDecotaion/bossRecommend", "com.sankuai.wme.decoration.bossrecommend.BossRecommendActivity", false, new BossRecommendInterceptor());
        // Both paths to BossRecommendGuideActivity are registered without an interceptor, unlike
        // the BossRecommendActivity entries just above.
        uriRouter.register("", "", "/shopDecoration/bossRecommendGuide", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        uriRouter.register("", "", "/shop/shopDecotaion/guiding", "com.sankuai.wme.decoration.bossrecommend.BossRecommendGuideActivity", false);
        uriRouter.register("", "", "/boss/recommend/selectgoods", "com.sankuai.wme.decoration.bossrecommend.BossRecommendSelectGoodsActivity", false);
        uriRouter.register("", "", "/shopDecoration/specialDecorate/SpecialPosterDetailActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterDetailActivity", false);
        uriRouter.register("", "", "/shopDecoration/specialDecorate/SpecialPosterListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        // SpecialPosterListActivity, AddSpecialSignActivity and SpecialSignListActivity each get a
        // long /shopDecoration/specialDecorate path that repeats the class name, plus one shorter
        // alias.
        uriRouter.register("", "", "/shop/specialPosterList", "com.sankuai.wme.decoration.specialdecorate.SpecialPosterListActivity", false);
        uriRouter.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        uriRouter.register("", "", "/shopsign/special/shopsign", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        uriRouter.register("", "", "/shopDecoration/specialDecorate/SpecialSignListActivity", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        uriRouter.register("", "", "/shop/specialSignList", "com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity", false);
        uriRouter.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        uriRouter.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        uriRouter.register("", "", "/shopDecoration/shopTheme/detail/page", "com.sankuai.wme.decoration.shoptheme.ShopThemeDetailPageActivity", false);
        // The bare /shopDecoration path is a separate entry from the longer paths that start with
        // the same text.
        uriRouter.register("", "", "/shopDecoration", "com.sankuai.wme.decoration.ShopDecorationActivity", false);
        // As with the entries above, each PosterListActivity path gets its own
        // PosterListInterceptor instance.
        uriRouter.register("", "", "/shopDecoration/poster/list", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        uriRouter.register("", "", "/shop/posterList", "com.sankuai.wme.decoration.poster.list.PosterListActivity", false, new PosterListInterceptor());
        // BoughtTemplateListActivity sits in the same package as PosterListActivity but is
        // registered without a PosterListInterceptor.
        uriRouter.register("", "", "/shopDecoration/BoughtTemplateList", "com.sankuai.wme.decoration.poster.list.BoughtTemplateListActivity", false);
        uriRouter.register("", "", "/shopDecoration/posterGuide", "com.sankuai.wme.decoration.poster.PosterGuideActivity", false);
        uriRouter.register("", "", "/shopDecoration/poster/selectGoods", "com.sankuai.wme.decoration.poster.PosterSelectGoodsActivity", false);
        uriRouter.register("", "", "/poster/delegate/activity", "com.sankuai.wme.decoration.poster.add.DelegateActivity", false);
        uriRouter.register("", "", "/poster/effective/period", "com.sankuai.wme.decoration.poster.add.SelectTimeActivity", false);
        uriRouter.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        uriRouter.register("", "", "/shopDecoration/addPosterTheme", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        // Second path to AddThemeActivity, alongside /shopDecoration/addPosterTheme above.
        uriRouter.register("", "", "/shop/newPosterSelectTemplate/onlineCreate", "com.sankuai.wme.decoration.poster.add.onLine.AddThemeActivity", false);
        // From here through /shopDecoration/poster/detail, four paths all open AddPosterActivity.
        // A change to that class name must be made in all four strings.
        uriRouter.register("", "", "/shopDecoration/addPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        uriRouter.register("", "", "/shop/shopDecotaion/newPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        uriRouter.register("", "", "/shop/createPoster", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        uriRouter.register("", "", "/shopDecoration/poster/detail", "com.sankuai.wme.decoration.poster.add.AddPosterActivity", false);
        uriRouter.register("", "", "/shop/posterPreview", "com.sankuai.wme.decoration.poster.AddPosterPreviewActivity", false);
        // Both ShopSignListActivity paths get their own ShopSignListInterceptor. A new path for this
        // activity should pass one as well to match them.
        uriRouter.register("", "", "/shopDecoration/signboardList", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        uriRouter.register("", "", "/shop/shopSign", "com.sankuai.wme.decoration.ShopSignListActivity", false, new ShopSignListInterceptor());
        uriRouter.register("", "", "shop/picturechoice", "com.sankuai.wme.decoration.general.PictureChoiceActivity", false);
        // EditPosterOrSignActivity is reached from two paths, and neither carries an interceptor.
        uriRouter.register("", "", "/shopDecoration/addPosterContent", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        uriRouter.register("", "", "shop/editShopPoster", "com.sankuai.wme.decoration.general.EditPosterOrSignActivity", false);
        // Each register call stands alone and none reads another's result. No path in this method
        // repeats, although several targets do.
        uriRouter.register("", "", "/shopDecoration/shopShow", "com.sankuai.wme.decoration.ShopShowActivity", false);
        uriRouter.register("", "", "/shop/storeExhibition", "com.sankuai.wme.decoration.ShopShowActivity", false);
    }
}
