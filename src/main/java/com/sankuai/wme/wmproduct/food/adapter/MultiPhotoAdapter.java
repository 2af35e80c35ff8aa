/*
 * Supplies a RecyclerView with one cell per photo followed by a single trailing "add" cell.
 * getItemCount reports the photo count plus one. bindHolder treats any position at or past the end
 * of the photo list as the add cell, so both kinds of cell share the one layout that createHolder
 * inflates. setPhotos swaps the backing list and refreshes every row. Clicks go to the
 * OnPhotoActionListener given to setListener; while that is null, clicks do nothing.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

import java.util.ArrayList;

public final class MultiPhotoAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("44f9458016075f908fcb9b03e322e0c4");
    }

    public MultiPhotoAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fdb3537e9164923638c0d1cccfd1ce8e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fdb3537e9164923638c0d1cccfd1ce8e");
            return;
        }
        // The list starts out non-null, and setPhotos(null) resets it to a new empty list.
        this.photos = new ArrayList<>();
        this.context = context;
    }

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;
    /**
     * Indexes match adapter positions 0 to size-1. The position equal to size is the add cell.
     */
    private ArrayList<MultiPhotoData> photos;
    /**
     * Receives item clicks. It may stay null, and each click handler checks it before calling.
     */
    private OnPhotoActionListener listener;
    private Context context;

    public void setPhotos(ArrayList<MultiPhotoData> photos) {
        if (PatchProxy.isSupport(new Object[]{photos}, this, changeQuickRedirect, false, "fa455cede969f22a69732de32c4eeaae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photos}, this, changeQuickRedirect, false, "fa455cede969f22a69732de32c4eeaae");
            return;
        }
        // A null argument replaces the current list with a new empty one, leaving any list passed
        // in an earlier call untouched. A non-null list is kept by reference and is not copied.
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            this.photos = photos;
        }
        // Rebinds every row, including the add cell, whose position moves to the new size.
        notifyDataSetChanged();
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the same layout whatever viewType is. Passing parent with attachToRoot false gives
     * the item the parent's layout params without adding it, which RecyclerView requires.
     */
    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f5761476b5ec47fdd86afb156d915e95", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f5761476b5ec47fdd86afb156d915e95");
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.main_edit_photo_item), parent, false));
    }

    /**
     * Chooses the cell kind by position alone. For example, with 3 photos getItemCount is 4:
     * positions 0 to 2 show photos and position 3 fails the size check, so it becomes the add
     * button.
     */
    private void bindHolder(final ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f7284a3d4c8c4c05469b704ff75c2010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f7284a3d4c8c4c05469b704ff75c2010");
            return;
        }

        if (!(photos == null || photos.size() <= position)) {
            MultiPhotoData data = photos.get(position);
            // A null entry hides the tag and returns without loading an image or setting a click
            // listener on this holder.
            if (data == null) {
                holder.mImgTag.setVisibility(View.GONE);
                return;
            }

            // Holders are recycled, so the GONE branch is needed to clear a tag shown by an
            // earlier binding.
            if (data.isLowPic()) {
                holder.mImgTag.setVisibility(View.VISIBLE);
            } else {
                holder.mImgTag.setVisibility(View.GONE);
            }

            // Loads the small display URL center-cropped, with corners rounded by 2 and a
            // cross-fade. If the load fails, the default drawable is shown.
            ImageLoader2.getInstance().with(context).load(data.getDisplaySmallImageUrl()).crossFade(true).centerCrop(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).error(PaladinResolver.resolve(R.drawable.img_defalut)).into(holder.mIvShowImage);

            // The bound position is stored as the item view's tag. The click handler below reads
            // the live layout position instead.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getLayoutPosition is read at click time, so the index reported follows
                        // any moves made since this holder was bound.
                        int pos = holder.getLayoutPosition();
                        listener.onPhotoClick(view, pos);
                    }
                }
            });
        } else {
            // 最后一个为添加图片的按钮
            ImageLoader2.getInstance().with(context).centerCrop(false).placeholder(PaladinResolver.resolve(R.drawable.main_ic_edit_add_image)).into(holder.mIvShowImage);
            // The add cell may reuse a holder that showed a tag, so the tag is hidden here too.
            holder.mImgTag.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddPhotoClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4c0ac739f30fd8b75f81d24a666b474", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4c0ac739f30fd8b75f81d24a666b474");
        }
        // The result is at least 1, because the add cell is counted even when there are no photos.
        if (photos != null) {
            return photos.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createHolder does not look at viewType, so photo and add cells share one holder type.
        return createHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * ButterKnife.bind fills both annotated fields from the item view, matching each one to the id
     * in its annotation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.iv_show_image)
        public ImageView mIvShowImage;

        @BindView(R.id.image_tag)
        public TextView mImgTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onPhotoClick receives the clicked item view and its layout position. onAddPhotoClick fires
     * for the trailing cell.
     */
    public interface OnPhotoActionListener {
        void onAddPhotoClick();

        void onPhotoClick(View view, int position);
    }
}
