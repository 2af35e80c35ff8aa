/*
 * Displays a list of image URLs in a RecyclerView, one square image per row, and forwards taps to
 * one optional listener together with the row's current position and URL. setImageUrls copies a
 * new list into imageUrls and calls notifyDataSetChanged; getItemCount and binding read that same
 * list, and getImageUrlAt shields them from out-of-range positions by returning null. Rows with a
 * null or empty URL are neither loaded nor made clickable. Most methods first ask PatchProxy
 * whether a redirect is registered on changeQuickRedirect and, if so, hand the call to
 * accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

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
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;

import java.util.ArrayList;

public final class LocalImageSelectAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LocalImageSelectAdapter";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the constructor and never reassigned; setImageUrls copies elements into it, so
     * later changes to the caller's list do not reach the adapter.
     */
    @NonNull
    private ArrayList<String> imageUrls;
    /**
     * Stays null until setListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public LocalImageSelectAdapter() {
        // The redirect check comes first; only when it reports nothing does the constructor create
        // imageUrls.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7c251e412cd26e8eeb03f7c24a548fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7c251e412cd26e8eeb03f7c24a548fb", new Class[0], Void.TYPE);
        } else {
            this.imageUrls = new ArrayList<>();
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup root, int viewType) {
        if (PatchProxy.isSupport(new Object[]{root, new Integer(viewType)}, this, changeQuickRedirect, false, "ef06b9da21166ac244629794766c4f50", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{root, new Integer(viewType)}, this, changeQuickRedirect, false, "ef06b9da21166ac244629794766c4f50", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // The row layout is inflated against root with attachToRoot false: root supplies the
        // layout params and RecyclerView attaches the view itself. viewType is not used, so every
        // row has the same layout.
        return new ViewHolder(LayoutInflater.from(root.getContext()).inflate(R.layout.poster_add_album_image_select_item, root, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "faa1c0ecf977402d7524652675a34b37", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "faa1c0ecf977402d7524652675a34b37", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // getImageUrlAt turns an out-of-range position into null, and TextUtils.isEmpty treats
        // null and empty alike, so such a row is left untouched: no image load and no click
        // listener is set.
        String url = getImageUrlAt(position);
        if (!TextUtils.isEmpty(url)) {
            // The placeholder drawable is shown while loading and reused when loading fails.
            ImageLoader2.getInstance().with(holder.imageItem.getContext()).load(url).transform(new BitmapTransformation[]{new ImageTransformation(2)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(holder.imageItem);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0bd7e0faaf824e78f62ba680c7b89dc6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0bd7e0faaf824e78f62ba680c7b89dc6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The position is read at click time rather than captured from the bind call,
                    // so the listener sees where the row is now. When the holder has no adapter
                    // position, getAdapterPosition returns RecyclerView.NO_POSITION (-1);
                    // getImageUrlAt(-1) then returns null and the listener is called with (-1,
                    // null).
                    int pos = holder.getAdapterPosition();
                    String url = LocalImageSelectAdapter.this.getImageUrlAt(pos);
                    // The listener field is read on each click, so one installed after binding
                    // still receives taps.
                    if (LocalImageSelectAdapter.this.listener != null) {
                        LocalImageSelectAdapter.this.listener.onItemClick(v, pos, url);
                    }
                }
            });
        }
    }

    /**
     * Same inflation and same redirect key as onCreateViewHolder, but returning the concrete
     * ViewHolder type.
     */
    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup root, int viewType) {
        if (PatchProxy.isSupport(new Object[]{root, new Integer(viewType)}, this, changeQuickRedirect, false, "ef06b9da21166ac244629794766c4f50", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{root, new Integer(viewType)}, this, changeQuickRedirect, false, "ef06b9da21166ac244629794766c4f50", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        return new ViewHolder(LayoutInflater.from(root.getContext()).inflate(R.layout.poster_add_album_image_select_item, root, false));
    }

    /**
     * Same steps as onBindViewHolder on an already typed ViewHolder, so no cast is needed; its
     * click handler also reads the position from the holder at click time.
     */
    private void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "faa1c0ecf977402d7524652675a34b37", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "faa1c0ecf977402d7524652675a34b37", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String url = getImageUrlAt(position);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.getInstance().with(viewHolder.imageItem.getContext()).load(url).transform(new BitmapTransformation[]{new ImageTransformation(2)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(viewHolder.imageItem);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0bd7e0faaf824e78f62ba680c7b89dc6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0bd7e0faaf824e78f62ba680c7b89dc6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    int pos = viewHolder.getAdapterPosition();
                    String url = LocalImageSelectAdapter.this.getImageUrlAt(pos);
                    if (LocalImageSelectAdapter.this.listener != null) {
                        LocalImageSelectAdapter.this.listener.onItemClick(v, pos, url);
                    }
                }
            });
        }
    }

    /**
     * Bounds-checked lookup: with three URLs, positions 0 to 2 return an element while -1 or 3
     * return null instead of throwing IndexOutOfBoundsException.
     */
    private String getImageUrlAt(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "16fe0f8fb5dd72d4410da724be95103f", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "16fe0f8fb5dd72d4410da724be95103f", new Class[]{Integer.TYPE}, String.class);
        } else if (position < 0 || position >= this.imageUrls.size()) {
            return null;
        } else {
            return this.imageUrls.get(position);
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3daba523a7812d2d1f1590404a191847", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3daba523a7812d2d1f1590404a191847", new Class[0], Integer.TYPE)).intValue();
        }
        // The count follows imageUrls directly, so after construction it changes only through
        // setImageUrls.
        return this.imageUrls.size();
    }

    /**
     * A null argument is ignored and the current list kept; an empty list clears every row. The
     * whole list is replaced and notifyDataSetChanged redraws all rows, with no per-item change
     * events.
     */
    public final void setImageUrls(ArrayList<String> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "61c3e6c25d4a964a4d3f74d54ccc7ade", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "61c3e6c25d4a964a4d3f74d54ccc7ade", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (arrayList != null) {
            this.imageUrls.clear();
            this.imageUrls.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_banma_device_id)
        public SquareImageView imageItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds LocalImageSelectAdapter$ViewHolder_ViewBinding for this class
            // and uses it to fill imageItem before any bind call reads it; the returned Unbinder
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position can be -1 and url null when a tap arrives for a row with no adapter position, as
     * traced in the click handler.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String url);
    }
}
