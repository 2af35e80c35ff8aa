/*
 * Shows a report's photos in a RecyclerView as images loaded from path strings, each tappable to
 * open the full gallery at its index. The constructor creates the path list empty, and
 * setPhotoPaths later clears, refills and notifies it in place. getItemCount and getPhotoPath read
 * that same list, and the click listener built at bind time reaches it through the static
 * getPhotoPaths accessor. Each method first asks PatchProxy whether a redirect is registered for
 * its key; if so, it returns the dispatched result instead of running its own body.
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
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class ReportDetailPhotoAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ReportPhotoAdapter";
    /**
     * Backing list of image paths, one item per entry; getPhotoPaths hands out this same live list
     * rather than a copy.
     */
    public ArrayList<String> photoPaths;

    static {
        Paladin.record(8277117415962580080L);
    }

    /**
     * Holds the item's single image view, looked up once at creation so binding does not search
     * the layout again.
     */
    final class ReportDetailPhotoViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView photoImage;

        public ReportDetailPhotoViewHolder(View view) {
            super(view);
            Object[] array = {ReportDetailPhotoAdapter.this, view};
            if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "1bf606290deb47974b99250f3cc96dea", 6917529027641081856L)) {
                PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "1bf606290deb47974b99250f3cc96dea");
            } else {
                this.photoImage = (ImageView) view.findViewById(R.id.iv_photo);
            }
        }
    }

    /**
     * The view type n is ignored because every item uses the same photo layout.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Object[] array = {viewGroup, new Integer(n)};
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f4aa4b358f9ae51becc7a4792ba2a793", 4611686018427387904L)) {
            return (ReportDetailPhotoViewHolder) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f4aa4b358f9ae51becc7a4792ba2a793");
        }
        return new ReportDetailPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.item_report_detail_photo), null));
    }

    /**
     * Binds position n: loads its path through the image loader, center-cropped with a cross-fade,
     * into the holder's image, then attaches a new click listener that remembers n. Because the
     * listener is replaced on each bind, a recycled view opens the position it now shows.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ReportDetailPhotoViewHolder photoViewHolder = (ReportDetailPhotoViewHolder) viewHolder;
        Object[] array = {photoViewHolder, new Integer(n)};
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5f3ca67600c3d26939054886f64e038c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5f3ca67600c3d26939054886f64e038c");
            return;
        }
        AppLogger.logDebug(TAG, "onBindViewHolder position: " + n + " - getItem(position): " + getPhotoPath(n));
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        // The builder takes its context from the item view, since the adapter holds none of its
        // own.
        builder.context = photoViewHolder.itemView.getContext();
        ImageConfig.Builder pathBuilder = builder.load(getPhotoPath(n));
        pathBuilder.centerCrop = true;
        pathBuilder.crossFade = true;
        pathBuilder.into(photoViewHolder.photoImage);
        photoViewHolder.photoImage.setOnClickListener(new ReportDetailPhotoAdapter$1(this, n));
    }

    /**
     * A null list counts as 0 items; with the constructor's empty list the count is also 0 until
     * paths are set.
     */
    public final int getItemCount() {
        Object[] array = new Object[0];
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5663b0092eb3a5bec8bd58774aa4cd89", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5663b0092eb3a5bec8bd58774aa4cd89");
        }
        return this.photoPaths != null ? this.photoPaths.size() : 0;
    }

    /**
     * n must lie within 0..size-1 when the list exists, as ArrayList.get throws otherwise; a null
     * list yields null.
     */
    private String getPhotoPath(int n) {
        Object[] array = {new Integer(n)};
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "cac40caa2ca4f4f17661084449db91c4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "cac40caa2ca4f4f17661084449db91c4");
        }
        if (this.photoPaths == null) {
            return null;
        }
        return this.photoPaths.get(n);
    }

    /**
     * Same steps and redirect key as onCreateViewHolder, so one registered redirect answers both.
     */
    private ReportDetailPhotoViewHolder createPhotoViewHolder(final ViewGroup viewGroup, final int n) {
        final Object[] array = {viewGroup, new Integer(n)};
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f4aa4b358f9ae51becc7a4792ba2a793", 4611686018427387904L)) {
            return (ReportDetailPhotoViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f4aa4b358f9ae51becc7a4792ba2a793");
        }
        return new ReportDetailPhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.item_report_detail_photo), null));
    }

    /**
     * Same binding steps and redirect key as onBindViewHolder: loads path n center-cropped with a
     * cross-fade and attaches a click listener for n.
     */
    private void bindViewHolder(final ReportDetailPhotoViewHolder reportDetailPhotoViewHolder, final int n) {
        final Object[] array = {reportDetailPhotoViewHolder, new Integer(n)};
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5f3ca67600c3d26939054886f64e038c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5f3ca67600c3d26939054886f64e038c");
            return;
        }
        AppLogger.logDebug("ReportPhotoAdapter", "onBindViewHolder position: " + n + " - getItem(position): " + this.getPhotoPath(n));
        final ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = reportDetailPhotoViewHolder.itemView.getContext();
        final ImageConfig.Builder pathBuilder = builder.load(this.getPhotoPath(n));
        pathBuilder.centerCrop = true;
        pathBuilder.crossFade = true;
        pathBuilder.into(reportDetailPhotoViewHolder.photoImage);
        reportDetailPhotoViewHolder.photoImage.setOnClickListener(new ReportDetailPhotoAdapter$1(this, n));
    }

    /**
     * Starts with an empty list, so getItemCount is 0 and setPhotoPaths can clear and fill it
     * without a null check.
     */
    public ReportDetailPhotoAdapter() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = ReportDetailPhotoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "e37cd4bb7ecbf49086e3da3966f46a08", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "e37cd4bb7ecbf49086e3da3966f46a08");
            return;
        }
        this.photoPaths = new ArrayList<String>();
    }

    /**
     * Static accessor the click listener uses, so it reads the list as it is at click time rather
     * than at bind time.
     */
    public static ArrayList getPhotoPaths(final ReportDetailPhotoAdapter adapter) {
        return adapter.photoPaths;
    }

    /**
     * Replaces the contents, not the reference, so anyone holding the list from getPhotoPaths sees
     * the new paths. list must be non-null, as addAll throws on null. notifyDataSetChanged then
     * rebinds every visible item.
     */
    private void setPhotoPaths(final ArrayList<String> list) {
        final Object[] array = {list};
        final ChangeQuickRedirect changeQuickRedirect = ReportDetailPhotoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "c4ad1a0bd57c8e983184910968b561ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "c4ad1a0bd57c8e983184910968b561ee");
            return;
        }
        this.photoPaths.clear();
        this.photoPaths.addAll(list);
        this.notifyDataSetChanged();
    }
}
