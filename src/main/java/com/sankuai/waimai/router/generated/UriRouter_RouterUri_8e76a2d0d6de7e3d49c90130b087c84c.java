/*
 * Registers shop-decoration paths on the handler passed to init: signboard clipping, signboard and
 * poster image pickers, video selection, picture search and special signs. Several paths share one
 * target, so each alias has to be kept when a screen is moved.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class
UriRouter_RouterUri_8e76a2d0d6de7e3d49c90130b087c84c
implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        registry.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        // This path and /shop/shopSign/photo below open the same signboard image picker.
        registry.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        registry.register("", "", "/shop/shopSign/photo", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        registry.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        registry.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        registry.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        // Together with /shopsign/special/shopsign on the next line, two paths reach the special
        // sign activity.
        registry.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        registry.register("", "", "/shopsign/special/shopsign", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        // Unlike the other entries here, this path is registered without a leading slash.
        registry.register("", "", "shop/picturechoice", "com.sankuai.wme.decoration.general.PictureChoiceActivity", false);
    }
}
