/*
 * Registers ten shop-decoration and picture paths with the UriAnnotationHandler it is given, each
 * mapped by a class-name string to an activity under empty scheme and host, with false as the last
 * argument. Two activities are each reached by two paths, so changing the target class of either
 * pair means editing both of its lines.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_b2dcf03226fa6c8af0f8771061d98e23 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        // Paired with /shopsign/special/shopsign below, since both open AddSpecialSignActivity.
        uriRegistry.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        uriRegistry.register("", "", "/shopsign/special/shopsign", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        uriRegistry.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        uriRegistry.register("", "", "shop/picturechoice", "com.sankuai.wme.decoration.general.PictureChoiceActivity", false);
        uriRegistry.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        // The new and older signboard clip paths open two different classes,
        // ClipSignboardNewActivity and ClipSignboardActivity, so they are not aliases.
        uriRegistry.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        uriRegistry.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        // Paired with /shop/shopSign/photo below, since both open
        // AddSignboardLocalImageSelectActivity.
        uriRegistry.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        uriRegistry.register("", "", "/shop/shopSign/photo", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
    }
}
