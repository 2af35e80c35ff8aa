/*
 * Shows a list of local image paths as square thumbnails and reports which one the user taps.
 * Callers replace the list with setImages and register a listener. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which delegate to private helpers that inflate the item
 * layout, load the path through ImageLoader and attach an ItemClickHandler. At click time the
 * handler reads the holder's current adapter position and resolves it through getImagePath, which
 * returns null outside the list. Each method guarded by PatchProxy runs a dispatched replacement
 * instead of its body when one is supported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.local;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;

import java.util.ArrayList;

public final class AddPosterLocalImageSelectAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AddPosterLocalImageSelectAdapter";

    /**
     * setImages copies elements into this list rather than keeping the caller's list, so later
     * changes to the caller's list are not shown until setImages is called again.
     */
    @NonNull
    private ArrayList<String> images;
    /**
     * May stay null, in which case ItemClickHandler drops clicks without reporting them.
     */
    private OnItemClickListener listener;

    public AddPosterLocalImageSelectAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79a84ef2766a9469764931aae93ee316", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79a84ef2766a9469764931aae93ee316", new Class[0], Void.TYPE);
        } else {
            // Starting empty makes getItemCount return 0 until setImages supplies paths.
            this.images = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onAddPosterLocalAlbumCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        onAddPosterLocalAlbumBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b09471a4e6e9ab7d0fc7ed48cff25db", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b09471a4e6e9ab7d0fc7ed48cff25db", new Class[0], Integer.TYPE)).intValue();
        }
        return images.size();
    }

    public final void setImages(ArrayList<String> images) {
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, "7436f4571340b67267114b5c5cbb6688", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{images}, this, changeQuickRedirect, false, "7436f4571340b67267114b5c5cbb6688", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (images != null) {
            this.images.clear();
            this.images.addAll(images);
            // Every item is redrawn because the whole list may have changed, not just some
            // positions.
            notifyDataSetChanged();
        }
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    private ViewHolder onAddPosterLocalAlbumCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cd27958c9dbc33f9802fb3739db708c3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "cd27958c9dbc33f9802fb3739db708c3", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the inflated view its layout params.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.poster_add_album_image_select_item, parent, false);
        return new ViewHolder(inflate);
    }

    private void onAddPosterLocalAlbumBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b0be42cfd51611acba7eab732a5c1623", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b0be42cfd51611acba7eab732a5c1623", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final String originImage = getImagePath(position);
        // For an empty or null path, neither the image load nor the click listener runs, so a
        // reused holder keeps whatever image and listener it had before.
        if (!TextUtils.isEmpty(originImage)) {
            // The same drawable is shown while loading and when loading fails.
            ImageLoader.getInstance().with(holder.imageItem.getContext()).load(originImage)
                    .transform(new BitmapTransformation[]{new DefaultBitmapTransformation(2)})
                    .placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder)
                    .into(holder.imageItem);
            // A new handler is made on each bind, but it reads the position at click time, so a
            // holder that has moved still reports correctly.
            holder.itemView.setOnClickListener(new ItemClickHandler(this, holder));
        }
    }

    private String getImagePath(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "21ff959de4dc49e425181257544d7c50", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "21ff959de4dc49e425181257544d7c50", new Class[]{Integer.TYPE}, String.class);
        }
        // This also catches the -1 that getAdapterPosition returns for a holder with no current
        // position; with three images, positions -1 and 3 both give null.
        if (position < 0 || position >= this.images.size()) {
            return null;
        }
        return this.images.get(position);
    }

    // Reports clicks on an item to the adapter's listener with the item's current position and path.
    private static final class ItemClickHandler implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final AddPosterLocalImageSelectAdapter adapter;
        private final ViewHolder holder;

        ItemClickHandler(AddPosterLocalImageSelectAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "01928db89c9ecc52e2a07e2a0b1f05e3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "01928db89c9ecc52e2a07e2a0b1f05e3", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // getAdapterPosition reflects inserts and removals made since the bind; it may be -1,
            // and the listener then receives -1 with a null path.
            int adapterPosition = holder.getAdapterPosition();
            String imagePath = adapter.getImagePath(adapterPosition);
            // The position is read before the null check, so the lookup happens even when no
            // listener is set.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(v, adapterPosition, imagePath);
            }
        }
    }

    /**
     * Receives the clicked item view, its adapter position and its path, where the path is null if
     * the position no longer falls inside the list.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position, String imagePath);
    }

    /**
     * imageItem is filled by ButterKnife.bind in the constructor, so it must be used only after
     * construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.pb_dna)
        public SquareImageView imageItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per inflated item view, lets onAddPosterLocalAlbumBindViewHolder
            // use imageItem on every later rebind without another lookup.
            ButterKnife.bind(this, itemView);
        }
    }
}
