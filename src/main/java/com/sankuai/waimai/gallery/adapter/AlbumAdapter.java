/*
 * Feeds a list-style view with one row per album, each showing a cover thumbnail, the album name,
 * its item count and a check icon that is visible only on the row at selectedPosition. The album
 * list and the selected index are shared state. setAlbums replaces the list and resets the
 * selection, setSelectedPosition moves it, and both call notifyDataSetChanged so getView redraws
 * the visible rows. getView reuses row views through a ViewHolder kept in each view's tag. The
 * selection readers return -1 or a fixed label when no valid album is selected.
 */
package com.sankuai.waimai.gallery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * Consulted by PatchProxy at the start of most methods; when PatchProxy.isSupport reports
     * support, the call is dispatched through PatchProxy and the method body after the check is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ArrayList<GalleryAlbums.Album> albums;
    /**
     * Supplies folderSelectedBackgroundResId, the image put into each row's check icon.
     */
    public GalleryConfig config;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Index into albums of the checked row, or -1 when there is none; it starts at -1 and is reset
     * by setAlbums.
     */
    public int selectedPosition;

    static {
        Paladin.record(6731132729940676658L);
    }

    /**
     * Static accessors through which the inner ViewHolder reads the outer adapter's config,
     * selection and context.
     */
    public static GalleryConfig getConfig(AlbumAdapter albumAdapter) {
        return albumAdapter.config;
    }

    public static int getSelectedPosition(AlbumAdapter albumAdapter) {
        return albumAdapter.selectedPosition;
    }

    public static Context getContext(AlbumAdapter albumAdapter) {
        return albumAdapter.context;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    /**
     * Holds the four child views of one row so recycled rows skip the findViewById lookups.
     */
    private final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView checkIcon;
        public TextView countText;
        public TextView nameText;
        public ImageView thumbnail;

        public ViewHolder(View view) {
            Object[] args = {AlbumAdapter.this, view};
            ChangeQuickRedirect redirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6967097620d16e0d40ff93d45f767234", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6967097620d16e0d40ff93d45f767234");
                return;
            }
            this.thumbnail = (ImageView) view.findViewById(R.id.img);
            this.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.nameText = (TextView) view.findViewById(R.id.txt_image_album_name);
            this.countText = (TextView) view.findViewById(R.id.txt_image_album_count);
            this.checkIcon = (ImageView) view.findViewById(R.id.img_image_album_check);
            // The check icon's image is set once per inflated row from the config; binding only
            // changes its visibility.
            this.checkIcon.setImageResource(AlbumAdapter.getConfig(AlbumAdapter.this).folderSelectedBackgroundResId);
        }

        private void bind(GalleryAlbums.Album album, int position) {
            boolean selected = true;
            Object[] args = {album, Integer.valueOf(position)};
            ChangeQuickRedirect redirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d08302259741f383a6fd4627e3b6bce9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d08302259741f383a6fd4627e3b6bce9");
                return;
            }
            // Only the row whose position equals selectedPosition keeps the icon; e.g. with
            // selectedPosition 2, rows 0, 1 and 3 hide it.
            if (position != AlbumAdapter.getSelectedPosition(AlbumAdapter.this)) {
                selected = false;
            }
            // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift when
            // the selection moves.
            this.checkIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            ImageConfig.ImageRequestBuilder imageRequest = ImageLoaderConfig.createConfig();
            imageRequest.context = AlbumAdapter.getContext(AlbumAdapter.this);
            ImageConfig.ImageRequestBuilder load = imageRequest.load(album.coverPath);
            load.enableCache = true;
            // The cover is loaded from coverPath with caching enabled and resized to 150x150; the
            // thumbnail's CENTER_CROP scale type then fills its bounds.
            load.resize(150, 150).into(this.thumbnail);
            this.nameText.setText(album.name);
            this.countText.setText(String.valueOf(album.count));
        }
    }

    private void setAlbums(@Nullable ArrayList<GalleryAlbums.Album> arrayList) {
        Object[] args = {arrayList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "186774c76dee0d6f55ef691bfd1e153f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "186774c76dee0d6f55ef691bfd1e153f");
            return;
        }
        // A null argument empties the current list in place instead of storing null, which keeps
        // albums non-null.
        if (arrayList == null) {
            this.albums.clear();
        } else {
            this.albums = arrayList;
        }
        // Whenever any albums are present, the selection goes to the first one; e.g. three albums
        // give 0, and an empty list gives -1.
        this.selectedPosition = this.albums.isEmpty() ? -1 : 0;
        notifyDataSetChanged();
    }

    /**
     * The selection starts at -1 because the list starts empty; the inflater is created once from
     * the context and reused for every row.
     */
    public AlbumAdapter(Context context, GalleryConfig galleryConfig) {
        this.albums = new ArrayList<>();
        this.selectedPosition = -1;
        this.config = galleryConfig;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    private ArrayList<GalleryAlbums.Album> getAlbums() {
        return this.albums;
    }

    private void setSelectedPosition(int i) {
        Object[] args = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ae8942987c6c4552377f4ed9e62b8363", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ae8942987c6c4552377f4ed9e62b8363");
        } else if (i >= 0 && i < this.albums.size()) {
            this.selectedPosition = i;
            notifyDataSetChanged();
        }
    }

    public final int getSelectedCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b3a55f8912dd5d0b574b6a80a3586b8a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "b3a55f8912dd5d0b574b6a80a3586b8a")).intValue();
        }
        int i = this.selectedPosition;
        // Returns the id of the selected album. It returns -1 when selectedPosition is outside the
        // list, e.g. after setAlbums with an empty list.
        return (i < 0 || i >= this.albums.size()) ? -1 : this.albums.get(this.selectedPosition).id;
    }

    private String getSelectedName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8e38fa76de45edf2885c9d3b374f921d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "8e38fa76de45edf2885c9d3b374f921d");
        }
        int i = this.selectedPosition;
        // Falls back to a fixed label when no album is selected; otherwise it returns the selected
        // album's name.
        return (i < 0 || i >= this.albums.size()) ? "全部图片" : this.albums.get(this.selectedPosition).name;
    }

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means a fresh row: inflate it, build its holder and store the holder
        // in the tag. Otherwise the holder is read back from the tag, so any view passed in must
        // have been produced by this method.
        if (view == null) {
            view = this.inflater.inflate(Paladin.trace(R.layout.gallery_comment_image_adapter_album), viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GalleryAlbums.Album album = this.albums.get(i);
        // Binding goes through the same PatchProxy entry as ViewHolder.bind, with the holder as
        // target, and otherwise sets the same four views inline.
        Object[] args = {album, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = ViewHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, viewHolder, redirect, false, "d08302259741f383a6fd4627e3b6bce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, viewHolder, redirect, false, "d08302259741f383a6fd4627e3b6bce9");
        } else {
            viewHolder.checkIcon.setVisibility(i == AlbumAdapter.this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
            ImageConfig.ImageRequestBuilder imageRequest = ImageLoaderConfig.createConfig();
            imageRequest.context = AlbumAdapter.this.context;
            ImageConfig.ImageRequestBuilder load = imageRequest.load(album.coverPath);
            load.enableCache = true;
            load.resize(150, 150).into(viewHolder.thumbnail);
            viewHolder.nameText.setText(album.name);
            viewHolder.countText.setText(String.valueOf(album.count));
        }
        return view;
    }
}
