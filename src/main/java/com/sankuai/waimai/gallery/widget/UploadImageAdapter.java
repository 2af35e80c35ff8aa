/*
 * Binds each image task of an upload gallery to a cell with thumbnail, progress bar, failure text
 * and delete button, and turns taps into actions on the shared GalleryCore. A position without a
 * task is drawn as the add button, whose tap asks GalleryCore for storage permission. Tapping an
 * image previews it, retries a failed upload or warns that it is still uploading. The delete
 * button removes the task and has the gallery refresh the adapter. While the gallery reports an
 * upload in progress, image taps and deletes only show a toast.
 */
package com.sankuai.waimai.gallery.widget;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.waimai.gallery.GalleryCore;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.ui.LocalImagePreviewActivity;
import com.sankuai.waimai.gallery.util.ImageTask;
import com.sankuai.waimai.gallery.util.NetworkUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.ToastUtils2;

public class UploadImageAdapter extends GalleryAdapter<UploadImageAdapter.ImageViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-937158486135739398L);
    }

    /**
     * Shared gallery state. It answers isUploading, supplies the image URLs for the preview and
     * starts retried uploads.
     */
    @NonNull
    public GalleryCore gallery;

    /**
     * gallery is dereferenced in the superclass call, so a null gallery throws
     * NullPointerException before the field is assigned.
     */
    public UploadImageAdapter(@NonNull final Activity activity, @NonNull final GalleryCore gallery,
                              final int maxImageCount, @DrawableRes final int placeholderRes) {
        super(activity, gallery.config, maxImageCount, placeholderRes);
        if (PatchProxy.isSupport(new Object[]{activity, gallery, new Integer(maxImageCount), new Integer(placeholderRes)}, this, changeQuickRedirect, false, "7805291784c52312b3e40772be818c3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, gallery, new Integer(maxImageCount), new Integer(placeholderRes)}, this, changeQuickRedirect, false, "7805291784c52312b3e40772be818c3c");
            return;
        }
        this.gallery = gallery;
    }


    /**
     * Runs as the add-button action: it asks GalleryCore to request storage permission for the
     * Activity rather than clearing anything.
     */
    @Override
    @SuppressWarnings("WeakerAccess")
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dad5551833856241dd28e935d61d3698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dad5551833856241dd28e935d61d3698");
            return;
        }
        gallery.requestStoragePermission(activity);
    }

    /**
     * Handles a tap on a bound image according to its upload status. INIT and OK open
     * LocalImagePreviewActivity with delete enabled, passing the preview request code, all image
     * URLs and this position so the preview starts on the tapped image. UPLOADING shows a toast.
     * FAILED restarts the same task through GalleryCore when the network is available, and
     * otherwise shows a network-error toast.
     */
    @Override
    @SuppressWarnings("WeakerAccess")
    public void setImageTask(final int position, final ImageTask imageTask) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), imageTask}, this, changeQuickRedirect, false, "48453ff955fd5b9ccda6ad0d3c6913e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), imageTask}, this, changeQuickRedirect, false, "48453ff955fd5b9ccda6ad0d3c6913e4");
            return;
        }
        // Checked before the status switch, so no action, a retry included, can start while any
        // upload is running.
        if (gallery.isUploading()) {
            ToastUtils2.showToastById(activity, R.string.gallery_comment_image_is_uploading);
            return;
        }
        switch (imageTask.getStatus()) {
            case INIT:
            case OK:
                LocalImagePreviewActivity.showDelete(activity, config.previewImageRequestCode, gallery.getImageUrls(), position, config);
                break;
            case UPLOADING:
                ToastUtils2.showToastById(activity, R.string.gallery_comment_image_is_uploading);
                break;
            case FAILED:
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    gallery.startUploadTask(imageTask);
                } else {
                    ToastUtils2.showToastById(activity, R.string.gallery_comment_image_network_error);
                }
                break;
        }
    }

    /**
     * Requests the task's image URL at 200 × 200 with a fade-in, using the Activity as loader
     * context, and draws it into the holder's ImageView. bindView calls this for every cell that
     * has a task, whatever its status.
     */
    public void loadImage(ImageViewHolder holder, ImageTask task) {
        if (PatchProxy.isSupport(new Object[]{holder, task}, this, changeQuickRedirect, false, "0d40d578c374e6cf5ebf990b76050718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, task}, this, changeQuickRedirect, false, "0d40d578c374e6cf5ebf990b76050718");
            return;
        }
        ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
        imageRequestBuilder.context = activity;
        ImageConfig.ImageRequestBuilder urlRequestBuilder = imageRequestBuilder.setUrl(task.getImageUrl());
        urlRequestBuilder.fadeIn = true;
        urlRequestBuilder.loadingMode = 0;
        urlRequestBuilder.size(200, 200).into(holder.imageView);
    }

    /**
     * Runs from the delete button. INIT, OK and FAILED tasks are removed from imageTasks, and
     * GalleryCore refreshes the adapter so the remaining cells rebind at their new positions. An
     * UPLOADING task is kept and a toast is shown.
     */
    @Override
    public final void addImageTask(final int position, final ImageTask imageTask) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), imageTask}, this, changeQuickRedirect, false, "725020d9c0d99c406b18b64fd2a2e715", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), imageTask}, this, changeQuickRedirect, false, "725020d9c0d99c406b18b64fd2a2e715");
            return;
        }
        if (gallery.isUploading()) {
            ToastUtils2.showToastById(activity, R.string.gallery_comment_image_is_uploading);
            return;
        }
        switch (imageTask.getStatus()) {
            case INIT:
            case OK:
                imageTasks.remove(imageTask);
                gallery.refreshAdapter();
                break;
            case UPLOADING:
                ToastUtils2.showToastById(activity, R.string.gallery_comment_image_is_uploading);
                break;
            case FAILED:
                imageTasks.remove(imageTask);
                gallery.refreshAdapter();
                break;
        }
    }

    @Override
    public final int getRealCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75300a7ec0c81ab00b31d31efc059870", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75300a7ec0c81ab00b31d31efc059870");
        }
        return imageTasks == null ? 0 : imageTasks.size();
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position. With two
     * tasks, positions 0 and 1 return them and position 2 returns null, which bindView draws as
     * the add button.
     */
    @Override
    public final ImageTask getImageTask(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "74daac5ce282ed6e9d750cbb9d9d0103", 4611686018427387904L)) {
            return (ImageTask) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "74daac5ce282ed6e9d750cbb9d9d0103");
        }
        if (imageTasks == null) {
            return null;
        }
        if (position < 0 || position >= imageTasks.size()) {
            return null;
        }
        return imageTasks.get(position);
    }

    /**
     * Draws a cell in one of two modes. With no task it shows the camera drawable, attaches the
     * holder's add listener and hides the progress bar, delete button and failure text. With a
     * task it loads the thumbnail, sets the progress bar from the status and attaches tap and
     * delete listeners.
     */
    @Override
    public void bindView(ImageViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "3230e06381f0ed0d870eeeff5dbda361", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "3230e06381f0ed0d870eeeff5dbda361");
            return;
        }
        ImageViewHolder imageViewHolder = holder;
        final ImageTask task = getImageTask(position);
        if (task == null) {
            imageViewHolder.imageView.setImageResource(placeholderRes);
        }
        if (task == null) {
            imageViewHolder.imageView.setImageResource(Paladin.trace(R.drawable.business_grey_camera));
            imageViewHolder.imageView.setOnClickListener(imageViewHolder.addClickListener);
            imageViewHolder.progressBar.setVisibility(View.GONE);
            imageViewHolder.deleteButton.setVisibility(View.GONE);
            imageViewHolder.uploadText.setVisibility(View.GONE);
        } else {
            loadImage(imageViewHolder, task);
            // Maps the status to a percent for showProgress: FAILED passes -1 as a marker, OK 100,
            // INIT 0 and UPLOADING the task's own percent.
            switch (task.getStatus()) {
                case FAILED:
                    showProgress(imageViewHolder, -1);
                    break;
                case OK:
                    showProgress(imageViewHolder, 100);
                    break;
                case UPLOADING:
                    showProgress(imageViewHolder, task.getPercent());
                    break;
                case INIT:
                    showProgress(imageViewHolder, 0);
                    break;
            }
            // New listeners are built on every bind and capture this position and task. After a
            // removal the cells must therefore rebind, which addImageTask requests through
            // refreshAdapter.
            imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public final void onClick(View v) {
                    setImageTask(position, task);
                }
            });
            imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
            imageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public final void onClick(View v) {
                    addImageTask(position, task);
                }
            });
        }
    }

    /**
     * The bar gets 100 minus the percent, so it shrinks as the upload advances: 30 percent
     * uploaded sets 70. At exactly 100 the bar is hidden. Only a negative percent, the FAILED
     * marker, makes the upload text visible, while the bar stays shown.
     */
    private void showProgress(ImageViewHolder imageViewHolder, int percent) {
        if (PatchProxy.isSupport(new Object[]{imageViewHolder, new Integer(percent)}, this, changeQuickRedirect, false, "cdcea4688cdaa496840182300081823f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageViewHolder, new Integer(percent)}, this, changeQuickRedirect, false, "cdcea4688cdaa496840182300081823f");
            return;
        }
        imageViewHolder.progressBar.setProgress(100 - percent);
        imageViewHolder.progressBar.setVisibility(percent == 100 ? View.GONE : View.VISIBLE);
        imageViewHolder.uploadText.setVisibility(percent < 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public final ImageViewHolder createHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "89c5dc500cbf7e6215a22743d5bafe3f", 4611686018427387904L)) {
            return (ImageViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "89c5dc500cbf7e6215a22743d5bafe3f");
        }
        return new ImageViewHolder(view);
    }

    /**
     * Default cell layout. SolidSizeUploadAdapter overrides it, so any layout used here must keep
     * the four view ids the holder looks up.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, "cb8f257d27d3d690098eddb38906306c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, "cb8f257d27d3d690098eddb38906306c");
        }
        return inflater.inflate(Paladin.trace(R.layout.gallery_comment_image_adapter_upload), parent, false);
    }

    /**
     * Looks up the image, progress bar, delete button and failure text once per cell view. Each
     * holder keeps one add listener, which bindView attaches only to empty cells. A layout without
     * R.id.img makes the constructor throw NullPointerException at setScaleType.
     */
    public final class ImageViewHolder extends ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageView imageView;
        public TextView uploadText;
        public ProgressBar progressBar;
        public View deleteButton;

        public View.OnClickListener addClickListener;

        public ImageViewHolder(View itemView) {
            super();
            if (PatchProxy.isSupport(new Object[]{UploadImageAdapter.this, itemView}, this, changeQuickRedirect, false, "b11531ae93597c0ecc751ceeed8c4b14", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{UploadImageAdapter.this, itemView}, this, changeQuickRedirect, false, "b11531ae93597c0ecc751ceeed8c4b14");
                return;
            }
            addClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public final void onClick(View v) {
                    reset();
                }
            };
            imageView = (ImageView) itemView.findViewById(R.id.img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_mask_image_upload);
            deleteButton = itemView.findViewById(R.id.btn_image_delete);
            uploadText = (TextView) itemView.findViewById(R.id.txt_image_upload);
        }
    }
}
