/*
 * Wires the view fields of a VideoChooseAdapter.ItemHolder to the child views of its item layout,
 * and later releases them. The constructor looks up each view by id in the source view and stores
 * it on the holder. unbind clears the same eight fields and the stored holder, and it may run only
 * once per binding.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class VideoChooseAdapter$ItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; it stays set until unbind, and a null value marks the binding as already
     * released.
     */
    public VideoChooseAdapter.ItemHolder target;


    /**
     * Each lookup throws if its id is missing from the source view, so the layout must contain all
     * eight ids. When PatchProxy reports a redirect for this constructor, none of the fields is
     * set.
     */
    @UiThread
    public VideoChooseAdapter$ItemHolder_ViewBinding(VideoChooseAdapter.ItemHolder target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = false;
        if (PatchProxy.isSupport(args, this, redirect, isStatic, "95b635ce98ac198d70cfef40db84d54a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, isStatic, "95b635ce98ac198d70cfef40db84d54a");
        } else {
            this.target = target;
            target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field \'mVideoImage\'", ImageView.class);
            target.mVideoInfo = Utils.findRequiredViewAsType(source, R.id.videoInfoText, "field \'mVideoInfo\'", TextView.class);
            target.mVideoName = Utils.findRequiredViewAsType(source, R.id.videoName, "field \'mVideoName\'", TextView.class);
            // These three are kept as plain View, so their type is not checked.
            target.mAuditFailView = Utils.findRequiredView(source, R.id.auditFailView, "field \'mAuditFailView\'");
            target.mBindProductView = Utils.findRequiredView(source, R.id.bindProductView, "field \'mBindProductView\'");
            target.mConvertView = Utils.findRequiredView(source, R.id.convertCodeView, "field \'mConvertView\'");
            target.mBindTip = Utils.findRequiredViewAsType(source, R.id.bindTip, "field \'mBindTip\'", TextView.class);
            target.mFailCause = Utils.findRequiredViewAsType(source, R.id.failCause, "field \'mFailCause\'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoChooseAdapter.ItemHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mVideoImage = null;
            target.mVideoInfo = null;
            target.mVideoName = null;
            target.mAuditFailView = null;
            target.mBindProductView = null;
            target.mConvertView = null;
            target.mBindTip = null;
            target.mFailCause = null;
        }
    }
}
