/*
 * Lists the photos a user has picked as thumbnails in a RecyclerView, each with a delete button.
 * While fewer than nine are picked, one trailing camera slot is added for picking more. The photo
 * list from the constructor is kept by reference and changed in place by addPhoto, removePhoto,
 * removePhotoItem and the delete handler, each followed by notifyDataSetChanged. getItemCount and
 * the bind methods work out the camera slot from getPhotoCount on every call, and thumbnails are
 * decoded from each item's local file at a quarter of the screen width. Each method first checks
 * PatchProxy for a redirect on its key and returns the dispatched result when one exists.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SelectedPhotoAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's list, stored as given; a null list counts as zero photos, and addPhoto creates
     * one when needed.
     */
    public List<PhotoItem> photos;
    /**
     * Edge in pixels of each thumbnail, a quarter of the screen width: on a 1080-pixel-wide screen
     * that is 270, so images are decoded at 270 x 270.
     */
    public int thumbnailSize;
    /**
     * Same limit as the literal 9 used in getItemCount and in both bind methods.
     */
    public static final int MAX_COUNT = 9;
    /**
     * Click handler for the camera slot; while it is null no camera slot is drawn, and the last
     * position goes to the photo branch.
     */
    public View.OnClickListener addPhotoListener;

    static {
        Paladin.record(-6096918664830047504L);
    }

    public SelectedPhotoAdapter(final List<PhotoItem> photos) {
        final Object[] array = {photos};
        final ChangeQuickRedirect changeQuickRedirect = SelectedPhotoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "4d6302f27250f675b9e1f0e7b4f73cd4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "4d6302f27250f675b9e1f0e7b4f73cd4");
            return;
        }
        this.thumbnailSize = 0;
        this.photos = photos;
        // The width is read from the application context once, here, so the constructor needs no
        // view or activity.
        this.thumbnailSize = DisplayUtil2.getScreenWidth(AppEnv.getAppContext()) / 4;
    }

    private List<PhotoItem> getPhotos() {
        return this.photos;
    }

    private void setAddPhotoListener(final View.OnClickListener addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }

    /**
     * Same steps and redirect key as onCreateViewHolder; the view type n is not used.
     */
    private SelectedPhotoViewHolder createPhotoViewHolder(final ViewGroup viewGroup, final int n) {
        final Object[] array = {viewGroup, new Integer(n)};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "7c9eff0089b42b074bdcb14c36c880ce", 4611686018427387904L)) {
            return (SelectedPhotoViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "7c9eff0089b42b074bdcb14c36c880ce");
        }
        return new SelectedPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.item_report_photo), (ViewGroup)null));
    }

    /**
     * Same dispatch key as onBindViewHolder.
     */
    private void bindViewHolder(final SelectedPhotoViewHolder selectedPhotoViewHolder, final int n) {
        final Object[] array = {selectedPhotoViewHolder, new Integer(n)};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "88241b586a38c22005e3e1e0904de42c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "88241b586a38c22005e3e1e0904de42c");
            return;
        }
        // Same role choice as onBindViewHolder; this copy leaves the image unchanged when a
        // photo's local file is missing.
        if (this.getPhotoCount() < 9 && n == this.getItemCount() - 1 && this.addPhotoListener != null) {
            selectedPhotoViewHolder.photoImage.setImageResource(Paladin.trace(R.drawable.icon_camera_large));
            selectedPhotoViewHolder.photoImage.setOnClickListener(this.addPhotoListener);
            selectedPhotoViewHolder.deleteButton.setVisibility(View.GONE);
        }
        else {
            final Object[] array2 = {n};
            final ChangeQuickRedirect changeQuickRedirect2 = this.changeQuickRedirect;
            PhotoItem photo;
            if (PatchProxy.isSupport(array2, this, changeQuickRedirect2, false, "8223716af305cfab0066a6caac4a3528", 4611686018427387904L)) {
                photo = (PhotoItem)PatchProxy.accessDispatch(array2, this, changeQuickRedirect2, false, "8223716af305cfab0066a6caac4a3528");
            }
            else if (n > this.getPhotoCount() - 1) {
                photo = null;
            }
            else {
                photo = this.photos.get(n);
            }
            if (photo != null) {
                final File file = new File(photo.localPath);
                if (file.exists()) {
                    final ImageConfig.Builder builder = ImageLoaderConfig.createConfig().loadFile(file.getAbsolutePath()).resize(this.thumbnailSize, this.thumbnailSize);
                    builder.placeholder = Paladin.trace(R.drawable.icon_feedback_default);
                    builder.into(selectedPhotoViewHolder.photoImage);
                }
            }
            selectedPhotoViewHolder.photoImage.setOnClickListener((View.OnClickListener)null);
            selectedPhotoViewHolder.deleteButton.setVisibility(View.VISIBLE);
            selectedPhotoViewHolder.deleteButton.setOnClickListener(new SelectedPhotoAdapter$1(this, n));
        }
    }

    /**
     * View type n is ignored: photo and camera slots share one layout, and binding decides which
     * role a holder plays.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final Object[] array = {viewGroup, new Integer(n)};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "7c9eff0089b42b074bdcb14c36c880ce", 4611686018427387904L)) {
            return (SelectedPhotoViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "7c9eff0089b42b074bdcb14c36c880ce");
        }
        return new SelectedPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.item_report_photo), (ViewGroup)null));
    }

    /**
     * Picks each position's role again on every bind, because a recycled holder may have been a
     * camera slot or a photo before.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final SelectedPhotoViewHolder selectedPhotoViewHolder = (SelectedPhotoViewHolder)viewHolder;
        final Object[] array = {selectedPhotoViewHolder, new Integer(n)};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "88241b586a38c22005e3e1e0904de42c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "88241b586a38c22005e3e1e0904de42c");
            return;
        }
        // Camera slot example: with 3 photos getItemCount is 4, so n = 3 is the last position.
        // With a listener set it shows the camera icon, takes addPhotoListener and hides delete.
        // At 9 photos the first test fails and every position shows a photo.
        if (this.getPhotoCount() < 9 && n == this.getItemCount() - 1 && this.addPhotoListener != null) {
            selectedPhotoViewHolder.photoImage.setImageResource(Paladin.trace(R.drawable.icon_camera_large));
            selectedPhotoViewHolder.photoImage.setOnClickListener(this.addPhotoListener);
            selectedPhotoViewHolder.deleteButton.setVisibility(View.GONE);
        }
        else {
            // Repeats getPhoto's steps under its redirect key: an index past the last photo yields
            // null, and then no image is loaded.
            final Object[] array2 = {n};
            final ChangeQuickRedirect changeQuickRedirect2 = this.changeQuickRedirect;
            PhotoItem photo;
            if (PatchProxy.isSupport(array2, this, changeQuickRedirect2, false, "8223716af305cfab0066a6caac4a3528", 4611686018427387904L)) {
                photo = (PhotoItem)PatchProxy.accessDispatch(array2, this, changeQuickRedirect2, false, "8223716af305cfab0066a6caac4a3528");
            }
            else if (n > this.getPhotoCount() - 1) {
                photo = null;
            }
            else {
                photo = this.photos.get(n);
            }
            if (photo != null) {
                final File file = new File(photo.localPath);
                // A missing local file shows the default image in place of the photo.
                if (file.exists()) {
                    // The image is decoded at the thumbnail size, and the default image shows
                    // while it loads.
                    final ImageConfig.Builder builder = ImageLoaderConfig.createConfig().loadFile(file.getAbsolutePath()).resize(this.thumbnailSize, this.thumbnailSize);
                    builder.placeholder = Paladin.trace(R.drawable.icon_feedback_default);
                    builder.into(selectedPhotoViewHolder.photoImage);
                }
                else {
                    selectedPhotoViewHolder.photoImage.setImageResource(Paladin.trace(R.drawable.icon_feedback_default));
                }
            }
            // Clears the image's click handler, because a recycled holder may still carry
            // addPhotoListener from an earlier camera-slot bind.
            selectedPhotoViewHolder.photoImage.setOnClickListener((View.OnClickListener)null);
            selectedPhotoViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // Each bind creates a new delete handler for n. After a removal notifyDataSetChanged
            // rebinds all rows, so every handler's index matches the shifted list again.
            selectedPhotoViewHolder.deleteButton.setOnClickListener(new SelectedPhotoAdapter$1(this, n));
        }
    }

    public final int getItemCount() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "4b5ec28daa294e9dc94b4a8c51ed69ed", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "4b5ec28daa294e9dc94b4a8c51ed69ed");
        }
        // below the limit, one extra slot is kept for the add-photo entry
        if (this.getPhotoCount() < 9) {
            return this.getPhotoCount() + 1;
        }
        // At nine or more photos the count stays 9: 0 photos gives 1 (only the camera slot), 8
        // gives 9, and 12 gives 9, so photos past the ninth are not shown.
        return 9;
    }

    /**
     * Count of photos that treats a null list as 0; every count check in this class goes through
     * it.
     */
    private int getPhotoCount() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "37d2af2c47b692aaa36fe06713a98fba", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "37d2af2c47b692aaa36fe06713a98fba");
        }
        return (this.photos != null) ? this.photos.size() : 0;
    }

    /**
     * Any n at or past the photo count, such as the camera slot's index, yields null instead of
     * reaching List.get.
     */
    private PhotoItem getPhoto(final int n) {
        final Object[] array = {n};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "8223716af305cfab0066a6caac4a3528", 4611686018427387904L)) {
            return (PhotoItem)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "8223716af305cfab0066a6caac4a3528");
        }
        if (n > this.getPhotoCount() - 1) {
            return null;
        }
        return this.photos.get(n);
    }

    /**
     * Appends at the end and rebinds, so the new photo takes the camera slot's old index and the
     * camera moves one place on; once the count reaches 9 the camera slot is gone.
     */
    private void addPhoto(final PhotoItem photoItem) {
        final Object[] array = {photoItem};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f360e02bc29120659dd1fc7d67ff5155", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f360e02bc29120659dd1fc7d67ff5155");
            return;
        }
        // Repeats ensurePhotoList's steps under its redirect key, so a list exists before the add.
        final Object[] array2 = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect2 = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array2, this, changeQuickRedirect2, false, "804ab9d66af7e653b2279ac5c992e86a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array2, this, changeQuickRedirect2, false, "804ab9d66af7e653b2279ac5c992e86a");
        }
        else if (this.photos == null) {
            this.photos = new ArrayList<PhotoItem>();
        }
        this.photos.add(photoItem);
        this.notifyDataSetChanged();
    }

    /**
     * Same removal as the delete handler; n must be a valid photo index, as List.remove(int)
     * throws otherwise.
     */
    private void removePhoto(final int n) {
        final Object[] array = {n};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "2eaed56b82c9a5b4c622e4cd2beff5f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "2eaed56b82c9a5b4c622e4cd2beff5f1");
            return;
        }
        this.photos.remove(n);
        this.notifyDataSetChanged();
    }

    /**
     * Creates an empty list only when none is present, leaving a caller's list in place.
     */
    private void ensurePhotoList() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "804ab9d66af7e653b2279ac5c992e86a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "804ab9d66af7e653b2279ac5c992e86a");
            return;
        }
        if (this.photos == null) {
            this.photos = new ArrayList<PhotoItem>();
        }
    }

    /**
     * Removes by equals through List.remove(Object), taking only the first match; an item not in
     * the list leaves it unchanged, but a rebind still follows.
     */
    private void removePhotoItem(final PhotoItem photoItem) {
        final Object[] array = {photoItem};
        final ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "eeb0c096fe98cdf1baac1c23c2ac9a9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "eeb0c096fe98cdf1baac1c23c2ac9a9c");
            return;
        }
        this.photos.remove(photoItem);
        this.notifyDataSetChanged();
    }

    /**
     * Holds the thumbnail view and its delete button, both looked up once when the item view is
     * created.
     */
    final class SelectedPhotoViewHolder extends RecyclerView.ViewHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SquareImageView photoImage;
        public ImageView deleteButton;

        public SelectedPhotoViewHolder(final View view) {
            super(view);
            final Object[] array = {SelectedPhotoAdapter.this, view};
            final ChangeQuickRedirect changeQuickRedirect = SelectedPhotoViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "39f83cfac89f15fd8ccaaeab667ca1b7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "39f83cfac89f15fd8ccaaeab667ca1b7");
                return;
            }
            this.photoImage = (SquareImageView)view.findViewById(R.id.iv_photo);
            this.deleteButton = (ImageView)view.findViewById(R.id.iv_delete);
        }
    }
}
