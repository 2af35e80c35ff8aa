/*
 * Registers eight /im paths with the UriAnnotationHandler it is given, each mapped by a class-name
 * string to an activity, with empty scheme and host and false as the last argument.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_56a436909d88e2ecc7894ae40bf3333 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/im/startSession", "com.sankuai.wme.im.utils.IMStartSessionActivity", false);
        // Several paths here end with the target's simple class name, but the path and class
        // strings are independent, so renaming the class means changing only the second string.
        uriRegistry.register("", "", "/im/right/IMRightCenterActivity", "com.sankuai.wme.im.right.IMRightCenterActivity", false);
        uriRegistry.register("", "", "/im/setting/IMSettingVoiceActivity", "com.sankuai.wme.im.setting.page.IMSettingVoiceActivity", false);
        // This entry and /im/setting below both open IMSettingActivity, so a change of target must
        // be made on both lines.
        uriRegistry.register("", "", "/im/setting/IMSettingActivity", "com.sankuai.wme.im.setting.page.IMSettingActivity", false);
        uriRegistry.register("", "", "/im/setting", "com.sankuai.wme.im.setting.page.IMSettingActivity", false);
        uriRegistry.register("", "", "/im/recommendGoods", "com.sankuai.wme.im.chat.goods.IMSelectGoodsActivity", false);
        uriRegistry.register("", "", "/im/edit/quick/reply", "com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity", false);
        uriRegistry.register("", "", "/im/transfer/IMMessageTransferActivity", "com.sankuai.wme.im.chat.detail.IMMessageTransferActivity", false);
    }
}
