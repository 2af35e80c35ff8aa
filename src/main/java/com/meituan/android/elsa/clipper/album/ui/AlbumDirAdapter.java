/*
 * Fills a RecyclerView with one row per album folder, showing a thumbnail, the folder name and a
 * formatted item count. DirViewHolder looks up the three child views once, when each row is
 * created. The adapter is the click listener for every row. Each bound row stores its position as
 * its tag, and onClick maps that tag back into folders and hands the matching bucket to listener.
 * With no listener set, clicks do nothing.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.AlbumBucket;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class AlbumDirAdapter extends RecyclerView.Adapter<AlbumDirAdapter.DirViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Stored by reference from the constructor, so getItemCount, binding and onClick all read the
     * same live list; its size and order must match what the RecyclerView last bound.
     */
    public List<AlbumBucket> folders;
    /**
     * Assigned directly by AlbumDirPopup; while null, row clicks are ignored.
     */
    public DirSelectListener listener;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4262343546101721392L);
    }

    public AlbumDirAdapter(Context context, List<AlbumBucket> albumBuckets) {
        // When PatchProxy reports support for this constructor, the call is forwarded through
        // accessDispatch and context and folders stay unset.
        if (PatchProxy.isSupport(new Object[]{context, albumBuckets}, this, changeQuickRedirect, false, "c56246b69cb3caca5d2392720fa90cff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, albumBuckets}, this, changeQuickRedirect, false, "c56246b69cb3caca5d2392720fa90cff");
            return;
        }
        this.context = context;
        this.folders = albumBuckets;
    }

    @Override
    public final void onBindViewHolder(DirViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2fb89846abdd0d89c36b8f82a95d78ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2fb89846abdd0d89c36b8f82a95d78ce");
        } else {
            // position comes from the RecyclerView and must lie in 0..size()-1, or folders.get
            // throws.
            AlbumBucket albumBucket = folders.get(position);
            // The bucket's path is parsed as a Uri and handed to the Picasso call chain that ends
            // at this row's thumbnail view.
            Picasso.k(context)
                    .a(Uri.parse(albumBucket.path))
                    .c()
                    .a(holder.thumbnail);
            holder.nameView.setText(albumBucket.name);
            holder.countView.setText(ClipperMiscUtils.formatCount(albumBucket.loadedCount));
            // The tag is set on every bind rather than once at creation, so a recycled holder
            // reports its current row. For example, a view first bound at 0 and reused at 7
            // carries 7.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
        }
    }

    @Override
    public final DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ecd8ed43725a32acf22fc098aef840c4", 4611686018427387904L)) {
            return (DirViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ecd8ed43725a32acf22fc098aef840c4");
        }
        // Inflated with a null root, so the view is not attached here; the RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_item_album_dir_info), null);
        return new DirViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6845b3161f5f1f7e81579d751a963bcd", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6845b3161f5f1f7e81579d751a963bcd");
        }
        // A null list would throw here, so the list given to the constructor must be non-null.
        return folders.size();
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4bb684d9afcee3f5411e9c8ae1ce837b", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4bb684d9afcee3f5411e9c8ae1ce837b");
        } else if (listener != null) {
            // The tag is the Integer stored by onBindViewHolder. A view without that tag would
            // fail the cast or the unboxing.
            listener.onDirSelected(folders.get((Integer) v.getTag()));
        }
    }

    private void setListener(DirSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the thumbnail, name and count views found by id, so binding does not search the view
     * tree again.
     */
    static final class DirViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameView;
        public final TextView countView;
        public static ChangeQuickRedirect changeQuickRedirect;

        public DirViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.countView = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
