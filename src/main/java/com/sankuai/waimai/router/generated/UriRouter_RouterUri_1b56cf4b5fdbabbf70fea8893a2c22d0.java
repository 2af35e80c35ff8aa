/*
 * Passes four screen paths to the registry through registry.a, one call each. Every call has two
 * empty strings first, then the path, then a fully qualified activity class name as plain text,
 * then false.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.k;

public class UriRouter_RouterUri_1b56cf4b5fdbabbf70fea8893a2c22d0 implements IUriAnnotationInit {

	public static ChangeQuickRedirect changeQuickRedirect;




	@Override
	public void init(k registry) {
		// The target is named only as a string, so renaming the activity class still compiles and
		// this text must be changed by hand.
		registry.a("","","/retail/main","com.sankuai.meituan.retail.common.im.message.router.JumpActivity",false);
		registry.a("","","/retail/im/platform/h5MsgDetail","com.sankuai.meituan.retail.common.im.platform.h5.view.PlatformH5MsgDetailActivity",false);
		registry.a("","","/retail/business/share","com.sankuai.meituan.retail.common.screenshot.RetailShareDialogActivity",false);
		registry.a("","","/retail/platform/view/fullScreenPrompt","com.sankuai.meituan.retail.common.notice.view.floating.NoticeFloatActivity",false);
	}

}
