/*
 * Binds the header row's optional description TextView into a HeaderViewHolder and later releases
 * it. The constructor looks the view up by id inside source and keeps the holder in target.
 * unbind() nulls target and the field, so a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseInfoImproveAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoImproveAdapter.HeaderViewHolder target;

    @UiThread
    public BaseInfoImproveAdapter$HeaderViewHolder_ViewBinding(BaseInfoImproveAdapter.HeaderViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b2f7049f28fe749bc6c001ecb83a63a4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b2f7049f28fe749bc6c001ecb83a63a4");
            return;
        }
        this.target = target;

        // This lookup is optional, so a header layout without this id leaves the field null
        // instead of failing. That is why the adapter checks it for null before use.
        target.mTvHeaderPicDesc = Utils.findOptionalViewAsType(source, R.id.tv_pic_error_header_desc, "field 'mTvHeaderPicDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoImproveAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeaderPicDesc = null;
    }
}
