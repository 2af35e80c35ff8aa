/*
 * Adds a placeholder image to the base preview view, shown or hidden for a given URL.
 */
package com.sankuai.xm.imui.preview.base;

import com.meituan.robust.ChangeQuickRedirect;

public class PreviewImgContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface View extends BasePreviewContract.View<BasePreviewContract.Presenter> {

        void showPlaceHolder(String url, boolean show);
    }
}
