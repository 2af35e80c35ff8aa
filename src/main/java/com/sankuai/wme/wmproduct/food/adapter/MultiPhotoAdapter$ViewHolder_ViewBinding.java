/*
 * Fills and releases the two view fields of a MultiPhotoAdapter.ViewHolder. The constructor finds
 * the image view and the tag view in the item view by resource id and stores them on the holder.
 * unbind clears them again. It may run only once per instance, because a second call finds target
 * null and throws.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MultiPhotoAdapter$ViewHolder_ViewBinding<T extends MultiPhotoAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were filled. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public MultiPhotoAdapter$ViewHolder_ViewBinding(T t, View source) {
        Object[] objArr = {t, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and the constructor returns, leaving target and the holder's views unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8800f515cd41b799bf771130716fc93b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8800f515cd41b799bf771130716fc93b");
            return;
        }
        this.target = t;
        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. The quoted field name is what it reports when the view is absent.
        t.mIvShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'mIvShowImage'", ImageView.class);
        t.mImgTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'mImgTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "85cd28b9e4b10e4bdbf6420751ea329d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "85cd28b9e4b10e4bdbf6420751ea329d");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mIvShowImage = null;
        t.mImgTag = null;
        this.target = null;
    }
}
