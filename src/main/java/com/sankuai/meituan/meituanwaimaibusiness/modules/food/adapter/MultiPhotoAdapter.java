/*
 * Lists photos with optional captions in a RecyclerView and reports taps on them. setPhotos swaps
 * the backing list and refreshes. onCreateViewHolder and onBindViewHolder pass their calls to
 * createHolder and bindItemView, which inflate one row layout and fill it from the MultiPhotoData
 * at that position. Each bound row gets a click handler that reads the listener field only when
 * tapped, and it reports the row's current position. The constructor starts with an empty list,
 * and setPhotos never stores null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.imageloader.ImageLoader;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 展示多张图片和文字的适配器
 */
public final class MultiPhotoAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ArrayList<MultiPhotoData> items;
    private OnItemClickListener listener;

    public MultiPhotoAdapter(Context context) {
        // When PatchProxy reports a patch for this constructor, it runs that patch and returns,
        // and context and items are not set here. The same guard opens every guarded method below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2ac71def7a1c6349aa69668e7c02fa04", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2ac71def7a1c6349aa69668e7c02fa04", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting with an empty list lets getItemCount and binding work before the first
        // setPhotos call.
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * A non-null list is kept by reference, so the caller's later changes appear after the next
     * notify. null replaces the list held with a new empty one, leaving a list the caller passed
     * in earlier untouched.
     */
    public final void setPhotos(ArrayList<MultiPhotoData> items) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "32c116cc71243bc9fcbddcc6c3e7135a", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "32c116cc71243bc9fcbddcc6c3e7135a", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Rows do not capture the listener when they are bound. Each click reads this field, so
     * replacing or clearing it also affects rows already on screen.
     */
    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ba1d32a024ed35f75f3e08f9544d6261", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ba1d32a024ed35f75f3e08f9544d6261", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // viewType is not read. This adapter does not override getItemViewType, so every row
        // shares this one layout.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_multi_photo_item, parent, false));
    }

    private void bindItemView(final ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "bb4a8936d41f91fe9cd25f5d8b8de6a8", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "bb4a8936d41f91fe9cd25f5d8b8de6a8", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null entry skips all of the binding below. A recycled holder then keeps the image,
        // texts and click handler of the item it showed before.
        MultiPhotoData data = items.get(position);
        if (data != null) {
            String image = data.showImageUrl;
            // The regular image URL is used first. The large one is used only when the regular one
            // is null or empty; for example, an item with an empty showImageUrl and a set
            // showLargeImageUrl loads the large image.
            if (TextUtils.isEmpty(image)) {
                image = data.showLargeImageUrl;
            }
            // Every load turns on fading and caching, and the placeholder drawable is set for the
            // view.
            ImageLoader.getInstance().with(context).load(image).fade(true).cache(true).placeholder(R.drawable.img_defalut).into(holder.mIvShowImage);

            // Each caption is set to VISIBLE or GONE on every bind, not only when it is shown,
            // because a recycled holder may still carry an earlier item's state. GONE also frees
            // the space the text would take.
            if (TextUtils.isEmpty(data.imageCoverDesc)) {
                holder.mTvCoverDesc.setVisibility(View.GONE);
            } else {
                holder.mTvCoverDesc.setVisibility(View.VISIBLE);
                holder.mTvCoverDesc.setText(data.imageCoverDesc);
            }

            if (TextUtils.isEmpty(data.showDesc)) {
                holder.mTvShowDesc.setVisibility(View.GONE);
            } else {
                holder.mTvShowDesc.setVisibility(View.VISIBLE);
                holder.mTvShowDesc.setText(data.showDesc);
            }

            // The tag records the position at bind time. The click handler does not read it and
            // asks the holder for its layout position instead.
            holder.itemView.setTag(position);
            // Each bind replaces the row's previous listener. The listener captures the holder
            // rather than position, so if rows move without a rebind, a click still reports where
            // the row is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2e31a96b985657e6f8a9968fa7bff77d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2e31a96b985657e6f8a9968fa7bff77d", new Class[]{View.class}, Void.TYPE);
                    } else if (MultiPhotoAdapter.this.listener != null) {
                        // getLayoutPosition gives the row's place in the latest layout pass. With
                        // no listener set, the click does nothing.
                        MultiPhotoAdapter.this.listener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder this adapter hands to
        // RecyclerView.
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7de0de44a281ac7416f4f94980a499b1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7de0de44a281ac7416f4f94980a499b1", new Class[0], Integer.TYPE)).intValue();
        }
        // The count is read from the list held at this moment, which may be the caller's own list
        // after setPhotos.
        return items == null ? 0 : items.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter. ButterKnife.bind fills the three
     * public view fields through MultiPhotoAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(com.sankuai.meituan.shell.R.id.iv_ask)
        public ImageView mIvShowImage;
        @BindView(com.sankuai.meituan.shell.R.id.ll_ladder_box)
        public TextView mTvCoverDesc;
        @BindView(R.id.tv_box_desc1)
        public TextView mTvShowDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the holder's layout position at click time, an index into the list last given to
     * setPhotos.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
