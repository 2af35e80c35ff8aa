/*
 * Decides whether the share item with type code 256 is filtered out, and items of other types are
 * kept. After the base check, a custom-medium bean is judged only by its own validity flag.
 * Otherwise the url, image, content and title fields must form a shareable combination.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.interfaces.IShareBase;

public final class PYQShareFilter extends BaseShareFilter {

    static {
        Paladin.record(1187350124132447351L);
    }

    public PYQShareFilter(ShareBaseBean shareBaseBean) {
        shareBean = shareBaseBean;
    }

    @Override
    public boolean shouldFilter(ShareItem shareItem) {
        if (shareItem == null || shareItem.type != 256) {
            return false;
        }
        if (super.shouldFilter(shareItem)) {
            return true;
        }
        if (shareBean.isCustomMedium()) {
            return !shareBean.isPYQCustomDataValid();
        }
        // 非自定义的分享平台，校验以下数据
        boolean filter = false;
        // Three cases are rejected, checked in order: nothing at all to share; a url that is not a
        // local image but has no content and no title for the WEIXIN_CIRCLE type; or a local image
        // that has no image url.
        if (TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getImgUrl()) && TextUtils.isEmpty(shareBean.getContent())) {
            filter = true;
        } else if (!TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getContent()) && TextUtils.isEmpty(shareBean.getTitle(IShareBase.ShareType.WEIXIN_CIRCLE)) && !shareBean.isLocalImage()) {
            filter = true;
        } else if (shareBean.isLocalImage() && TextUtils.isEmpty(shareBean.getImgUrl())) {
            filter = true;
        }
        return filter;
    }
}
