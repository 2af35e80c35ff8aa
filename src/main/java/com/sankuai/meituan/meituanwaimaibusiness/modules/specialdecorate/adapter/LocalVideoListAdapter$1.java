/*
 * Click handler placed on each video tile's item view. At click time it reads the holder's current
 * adapter position and looks the item up through the adapter's static accessors. It then passes
 * the view, position and item to the adapter's listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

public final class LocalVideoListAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final LocalVideoListAdapter adapter;
    public final LocalVideoListAdapter.ViewHolder holder;

    public LocalVideoListAdapter$1(LocalVideoListAdapter localVideoListAdapter, LocalVideoListAdapter.ViewHolder viewHolder) {
        this.adapter = localVideoListAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "941a24cda6a1241463d20f2a32663eea", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "941a24cda6a1241463d20f2a32663eea", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The position is read at click time, not at bind time, so it follows moves since binding.
        // It may be RecyclerView.NO_POSITION (-1), which itemAt turns into null.
        int position = this.holder.getAdapterPosition();
        VideoThumbInfo videoInfo = LocalVideoListAdapter.itemAt(this.adapter, position);
        // Nothing is reported when no listener is set or the position no longer maps to an item.
        if (LocalVideoListAdapter.listenerOf(this.adapter) != null && videoInfo != null) {
            LocalVideoListAdapter.listenerOf(this.adapter).onItemClick(v, position, videoInfo);
        }
    }
}
