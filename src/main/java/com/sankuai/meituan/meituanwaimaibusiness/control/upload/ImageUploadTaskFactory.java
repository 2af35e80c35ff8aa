/*
 * A gallery factory that supplies ImageUploadTask as the image processor and passes on the type it
 * was built with. Each createProcessor call returns a new ImageUploadTask, so upload state such as
 * uploadFuture is never shared between processors.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.api.ImageProcessor;
import com.sankuai.waimai.gallery.api.impl.DefaultGalleryFactory;

public final class ImageUploadTaskFactory extends DefaultGalleryFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int type;

    static {
        Paladin.record(7609150573519558757L);
    }

    public ImageUploadTaskFactory(int _type){
        type = _type;
    }

    @Override
    @NonNull
    public final ImageProcessor createProcessor() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68e649ef1ee92fee3dfc59d1665b696e", 4611686018427387904L)) {
            return (ImageProcessor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68e649ef1ee92fee3dfc59d1665b696e");
        }
        return new ImageUploadTask(type);
    }
}
