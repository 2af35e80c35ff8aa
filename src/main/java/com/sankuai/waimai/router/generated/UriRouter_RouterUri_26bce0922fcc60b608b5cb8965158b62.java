/*
 * Maps ten decoration and picture paths to activity classes that are named by string. Each call to
 * UriAnnotationHandler.register passes empty scheme and host strings and false. Because the
 * targets are plain strings, the compiler does not check that these classes exist, so renaming or
 * moving one of the activities needs a matching edit here.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_26bce0922fcc60b608b5cb8965158b62 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.sankuai.waimai.router.common.IUriAnnotationInit
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/shopDecoration/addPoster/album", "com.sankuai.wme.decoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        // AddSpecialSignActivity is reachable from two paths: this one and the shop sign path on
        // the next line.
        handler.register("", "", "/shopDecoration/specialDecorate/AddSpecialSignActivity", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        handler.register("", "", "/shopsign/special/shopsign", "com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity", false);
        handler.register("", "", "/shopDecoration/specialDecorate/LocalVideoSelectActivity", "com.sankuai.wme.decoration.specialdecorate.LocalVideoSelectActivity", false);
        handler.register("", "", "/picture/search", "com.sankuai.wme.decoration.picture.PictureSearchActivity", false);
        handler.register("", "", "/shopDecoration/newSignboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardNewActivity", false);
        handler.register("", "", "/shopDecoration/signboardClip", "com.sankuai.wme.decoration.signboard.ClipSignboardActivity", false);
        // This path and the next both open the same signboard image selection activity.
        handler.register("", "", "/shopDecoration/album", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        handler.register("", "", "/shop/shopSign/photo", "com.sankuai.wme.decoration.signboard.AddSignboardLocalImageSelectActivity", false);
        handler.register("", "", "shop/picturechoice", "com.sankuai.wme.decoration.general.PictureChoiceActivity", false);
    }
}
