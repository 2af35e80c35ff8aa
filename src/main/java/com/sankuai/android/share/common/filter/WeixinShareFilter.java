/*
 * Makes the same decision as the moments filter but for type code 128. Other types are kept and
 * the base check runs first. Custom-medium beans rely on their own validity flag, and otherwise
 * url, image, content and the untyped title are checked.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class WeixinShareFilter extends BaseShareFilter {

    static {
        Paladin.record(-187120252523140802L);
    }

    public WeixinShareFilter(ShareBaseBean shareBaseBean) {
        shareBean = shareBaseBean;
    }

    @Override
    public boolean shouldFilter(ShareItem shareItem) {
        if (shareItem == null || shareItem.type != 128) {
            return false;
        }
        if (super.shouldFilter(shareItem)) {
            return true;
        }
        // 微信渠道
        if (shareBean.isCustomMedium()) {
            return !shareBean.isWXCustomDataValid();
        }
        // 非自定义的分享平台，校验以下数据
        boolean filter = false;
        // The second branch filters a non-local url that has neither a title nor content. The
        // third filters a local image that has no image url.
        if (TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getImgUrl())
                && TextUtils.isEmpty(shareBean.getContent())) {
            filter = true;
        } else if (!TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getTitle())
                && TextUtils.isEmpty(shareBean.getContent()) && !shareBean.isLocalImage()) {
            filter = true;
        } else if (shareBean.isLocalImage() && TextUtils.isEmpty(shareBean.getImgUrl())) {
            filter = true;
        }
        return filter;
    }
}
