/*
 * Decides whether the share item with type code 131072 is hidden from the share panel. Items of
 * other types are kept. This type is dropped when the base check rejects it or when the bean does
 * not enable separate mini programs.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

/**
 * 小程序 校验
 *
 */
public final class MiniProgramShareFilter extends BaseShareFilter {

    static {
        Paladin.record(3633770678993151355L);
    }

    public MiniProgramShareFilter(ShareBaseBean shareBaseBean) {
        shareBean = shareBaseBean;
    }

    @Override
    public boolean shouldFilter(ShareItem shareItem) {
        if (shareItem == null || shareItem.type != 131072) {
            return false;
        }
        if (super.shouldFilter(shareItem)) {
            return true;
        }
        // 小程序渠道
        if (!shareBean.getSeparateMiniProgram()) {
            // getSeparateMiniProgram 不支持时 过滤这个分享渠道
            return true;
        }
        // Both the id and the path are required, so an empty string in either one is enough to
        // filter the item.
        return TextUtils.isEmpty(shareBean.getMiniProgramId()) || TextUtils.isEmpty(shareBean.getMiniProgramPath());
    }
}
