/*
 * Binds the four view fields of GroupFilesVB.ViewHolder to an inflated item view and clears them
 * in unbind. The divider is found as a plain View, while the file name, size-and-time text and
 * icon are looked up with their expected widget types. unbind nulls all four fields and throws if
 * it runs a second time.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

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

public class GroupFilesVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GroupFilesVB.ViewHolder holder;

    @UiThread
    public GroupFilesVB$ViewHolder_ViewBinding(GroupFilesVB.ViewHolder holder, View view) {
        Object[] objArr = {holder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this call, accessDispatch takes the arguments and the
        // constructor returns before any lookup, leaving holder null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b798e94260bbaece999f56c64b5de75", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b798e94260bbaece999f56c64b5de75");
            return;
        }
        this.holder = holder;
        holder.mDividerView = Utils.findRequiredView(view, R.id.divider, "field 'mDividerView'");
        // findRequiredViewAsType also checks the found view's class, so a layout whose fileName is
        // not a TextView fails here rather than at first use.
        holder.mFileName = Utils.findRequiredViewAsType(view, R.id.fileName, "field 'mFileName'", TextView.class);
        holder.mFileSizeAndTime = Utils.findRequiredViewAsType(view, R.id.fileSizeAndTime, "field 'mFileSizeAndTime'", TextView.class);
        holder.mFileIcon = Utils.findRequiredViewAsType(view, R.id.imageIcon, "field 'mFileIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A null holder means unbind already ran or the constructor returned early, and both cases
        // throw.
        GroupFilesVB.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.mDividerView = null;
            viewHolder.mFileName = null;
            viewHolder.mFileSizeAndTime = null;
            viewHolder.mFileIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
