/*
 * Checks the bean's content for type 512 items. A custom-medium bean is judged only by
 * isQQCustomDataValid. Any other bean needs a URL, a local image or content text. It also needs a
 * title when it shares a URL without a local image, and an image URL when it uses a local image.
 * Other types are kept.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

/**
 * @description: QQ自定义渠道内容合法性检查
 */
public final class QQCustomDataFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6366412441218551391L);
    }

    public QQCustomDataFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 512) {
            if (super.shouldFilter(item)) {
                return true;
            }

            // Returns here either way, so the content rules below apply only to beans that are not
            // a custom medium.
            if (shareBean.isCustomMedium()) {
                return !shareBean.isQQCustomDataValid();
            }

            if (TextUtils.isEmpty(shareBean.getUrl()) &&
                    !shareBean.isLocalImage() &&
                    TextUtils.isEmpty(shareBean.getContent())) {
                return true;
            }

            // Example: url set, title empty and no local image hides the item; the same bean with
            // a local image skips to the image-URL check.
            if (!TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getTitle()) && !shareBean.isLocalImage()) {
                return true;
            }

            if (shareBean.isLocalImage() && TextUtils.isEmpty(shareBean.getImgUrl())) {
                return true;
            }
        }
        return false;
    }
}
