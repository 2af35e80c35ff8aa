/*
 * ButterKnife binding for RetailVideoView. It looks up the thumbnail, player and cover views by id
 * under a source view and assigns them to the target's public fields. unbind clears the fields and
 * the target reference, and may run only once.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.WMBaseVideoView;

public class RetailVideoView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailVideoView target;

    static {
        Paladin.record(-3256046838995337867L);
    }

    /**
     * Uses the target as its own source, so the ids are searched inside the view itself.
     */
    @UiThread
    private RetailVideoView_ViewBinding(RetailVideoView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c0ed5ba8e6c6bd5fecd537a981613d97", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c0ed5ba8e6c6bd5fecd537a981613d97");
        }
    }

    @UiThread
    public RetailVideoView_ViewBinding(RetailVideoView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9a68760918ea89b9aea2779b51f34d4e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9a68760918ea89b9aea2779b51f34d4e");
            return;
        }
        // The target is kept so unbind can later null its fields.
        this.target = target;

        // Required fields. Error thrown by generated code if null.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.vvPreviewVideo = Utils.findRequiredViewAsType(source, R.id.vv_preview_video, "field 'vvPreviewVideo'", WMBaseVideoView.class);
        target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailVideoView target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, RetailVideoView's null checks on vvPreviewVideo make its video methods do
        // nothing.
        target.ivThumb = null;
        target.vvPreviewVideo = null;
        target.viewCover = null;

    }
}
