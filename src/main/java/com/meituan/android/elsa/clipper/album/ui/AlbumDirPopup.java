/*
 * Shows the folder list as a drop-down popup under an anchor view and relays the user's choice.
 * The PopupWindow and its RecyclerView are built on the first show and reused afterwards. The
 * popup registers itself as the adapter's listener, so a tap on a row reaches onDirSelected.
 * onDirSelected passes the bucket on to listener and then closes the popup.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.elsa.clipper.album.AlbumBucket;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class AlbumDirPopup implements DirSelectListener {
    public Context context;
    public PopupWindow popupWindow;
    public List<AlbumBucket> folders;
    public DirSelectListener listener;
    /**
     * Tracks only calls to show and dismiss; it is never read back from the PopupWindow.
     */
    public boolean showing;
    /**
     * Popup height in pixels; the width always matches the parent.
     */
    public int height;
    public View anchor;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1778105479888091172L);
    }

    public AlbumDirPopup(Context context, View anchor, int height, List<AlbumBucket> folders) {
        if (PatchProxy.isSupport(new Object[]{context, anchor, new Integer(height), folders}, this, changeQuickRedirect, false, "1a902bdf0b5e6abf9a1c6f370f4631a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, anchor, new Integer(height), folders}, this, changeQuickRedirect, false, "1a902bdf0b5e6abf9a1c6f370f4631a6");
            return;
        }
        this.context = context;
        this.anchor = anchor;
        this.height = height;
        this.folders = folders;
    }

    private void setListener(DirSelectListener listener) {
        this.listener = listener;
    }

    public final void show() {
        // Lazy creation: the content is inflated and bound only once, so later shows reuse the
        // same adapter and folder list.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_layout_album_dir), null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            bindRecycler(contentView);
        }
        popupWindow.showAsDropDown(anchor);
        this.showing = true;
    }

    private void bindRecycler(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "a7c6e98f499ac41bf6f1a00c7ff597ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "a7c6e98f499ac41bf6f1a00c7ff597ea");
            return;
        }
        RecyclerView recvDirInfo = (RecyclerView) contentView.findViewById(R.id.recv_album_dir);
        AlbumDirAdapter dirAdapter = new AlbumDirAdapter(context, folders);
        // The popup itself, not the outer listener, receives row taps, so it can close after
        // forwarding the choice.
        dirAdapter.listener = this;
        recvDirInfo.setAdapter(dirAdapter);
        recvDirInfo.setLayoutManager(new LinearLayoutManager(context));
    }

    public final void dismiss() {
        showing = false;
        // Requires show to have run first, because popupWindow is only created there.
        popupWindow.dismiss();
    }

    private boolean isShowing() {
        return showing;
    }

    @Override
    public final void onDirSelected(AlbumBucket bucket) {
        // The outer listener is told before the popup closes. With no listener set, the popup
        // still closes.
        if (listener != null) {
            listener.onDirSelected(bucket);
        }
        dismiss();
    }
}
