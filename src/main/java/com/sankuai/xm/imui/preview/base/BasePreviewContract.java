/*
 * Declares the two sides of a photo preview, each bounded by the other's type. The presenter is
 * given a PhotoInfo and a view and is then started. The view can show a URL, a loading state or a
 * failure, and reports whether it is finishing.
 */
package com.sankuai.xm.imui.preview.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.imui.base.BasePresenter;
import com.sankuai.xm.imui.base.BaseView;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;

public class BasePreviewContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface Presenter<T extends View> extends BasePresenter {

        void setPhotoInfo(PhotoInfo photoInfo);

        void setView(T view);

        PhotoInfo getPhotoInfo();

        void start();
    }


    public interface View<T extends Presenter> extends BaseView<T> {

        void showPreview(String url);
        
        void showLoading(boolean show);
        
        void showPreviewFail();
        
        boolean isFinishing();
    }
}
