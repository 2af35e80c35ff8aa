/*
 * Fills a process-list row holder's three view fields from its inflated row and clears them again
 * on unbind. The constructor first offers the call to the PatchProxy hook and returns early if
 * that hook takes it; otherwise it stores the holder and looks each view up by id under the given
 * root. Each binding may be unbound only once, because a second call finds no target and throws.
 */
package com.sankuai.wme.video.adapter;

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

public class VideoProcessAdapter$ProcessViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoProcessAdapter.ProcessViewHolder target;

    @UiThread
    public VideoProcessAdapter$ProcessViewHolder_ViewBinding(VideoProcessAdapter.ProcessViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67974ac884b23680eceb7db44ffe5233", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67974ac884b23680eceb7db44ffe5233");
            return;
        }
        this.target = target;
        // ButterKnife throws if the id is absent or the view has the wrong type, and it puts the
        // quoted field name into that error message.
        target.mItemimg = Utils.findRequiredViewAsType(source, R.id.process_item_img, "field 'mItemimg'", ImageView.class);
        target.mItemtv = Utils.findRequiredViewAsType(source, R.id.process_item_tv, "field 'mItemtv'", TextView.class);
        // The frame is kept as a plain View, so it is looked up without a type check.
        target.mImgLayout = Utils.findRequiredView(source, R.id.process_item_v, "field 'mImgLayout'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VideoProcessAdapter.ProcessViewHolder target2 = this.target;
        // Nulling the fields drops the holder's references to the row views; the check makes a
        // repeated unbind fail loudly instead of passing silently.
        if (target2 != null) {
            this.target = null;
            target2.mItemimg = null;
            target2.mItemtv = null;
            target2.mImgLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
