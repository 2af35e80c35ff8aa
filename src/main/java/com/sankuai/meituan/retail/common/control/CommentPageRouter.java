/*
 * Opens a comment page by url through RouterHelper, letting a switch read by SwitchConfig override
 * the url the caller passes.
 */
package com.sankuai.meituan.retail.common.control;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.RouterHelper;

public final class CommentPageRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1330944676063578003L);
    }
    public static final String USER_COMMENT_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=user_comment/home";
    public static final String RETAIL_USER_COMMENT_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail_user_comment/home";
    public void openCommentPage(String url, Context context) {
        // If PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{url, context}, this, changeQuickRedirect, false, "5e0fe65b052d1a66aea5fc7b2d158bd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, context}, this, changeQuickRedirect, false, "5e0fe65b052d1a66aea5fc7b2d158bd7");
            return;
        }
        // isSwitchOn defaults to true, so with no config or no such key the caller's url stands;
        // only a stored false swaps in USER_COMMENT_URL.
        if (!SwitchConfig.isSwitchOn(SwitchConfig.RETAIL_COMMENT_SWITCH)) {
            url=USER_COMMENT_URL;
        }
        RouterHelper.openUrl(context, url, "", true);
    }
}
