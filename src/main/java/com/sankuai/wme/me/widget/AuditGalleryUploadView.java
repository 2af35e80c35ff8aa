package com.sankuai.wme.me.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.util.ImageTask;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.waimai.gallery.widget.GalleryUploadView2.UploadController;

import java.util.ArrayList;

/**
 * Gallery upload view whose adapter is an UploadSourcePopup, so adding an image opens the camera
 * or album chooser.
 */
public class AuditGalleryUploadView extends GalleryUploadView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadSourcePopup uploadAdapter;

    static {
        Paladin.record(-1430418004562816074L);
    }

    public AuditGalleryUploadView(Context context) {
        super(context, null);
    }

    public AuditGalleryUploadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AuditGalleryUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final GalleryAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch covers this method, the patch's adapter is returned and no popup adapter is
        // built.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e12519b14fb521f59800ccd3e5ce125", 4611686018427387904L)) {
            return (GalleryAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e12519b14fb521f59800ccd3e5ce125");
        }
        final UploadSourcePopup uploadSourcePopup = new UploadSourcePopup(activity, getRealController(), maxSelectNum, selectIconRes);
        // The field is reassigned on every createAdapter call, so it always points at the adapter
        // last handed to the base view.
        this.uploadAdapter = uploadSourcePopup;
        return uploadSourcePopup;
    }

    private EditHelper editHelper;

    /** Same as init: sets the configuration and builds the adapter. */
    public final void setConfig(GalleryConfig config) {
        init(config);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /** The upload state (uploading, uploaded urls) of the images. */
    public final UploadController getUploader() {
        return getController();
    }

    /** Hands a screen's activity result to the gallery (select, preview and camera results). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    /** The images shown; null before init. */
    public final ImageAdapter getImageAdapter() {
        return uploadAdapter == null ? null : new ImageAdapter();
    }

    public final EditHelper getEditHelper() {
        if (editHelper == null) {
            editHelper = new EditHelper();
        }
        return editHelper;
    }

    /** The image list of the adapter. */
    public final class ImageAdapter {
        public final ArrayList<ImageTask> images = uploadAdapter.imageTasks;

        public void refresh() {
            getRealController().refreshAdapter();
        }

        /** Shows images already on the server: thumbnails[i] is the small version of urls[i]. */
        public void setImages(ArrayList<String> thumbnails, ArrayList<String> urls) {
            for (int i = 0; i < urls.size(); i++) {
                ImageTask task = new ImageTask(urls.get(i));
                task.setThumbnailUrl(i < thumbnails.size() ? thumbnails.get(i) : urls.get(i));
                task.setUploadedUrl(urls.get(i));
                task.setStatus(ImageTask.Status.OK);
                images.add(task);
            }
            refresh();
        }
    }

    /** Edit state of the view: whether images can be added or removed, and the example image. */
    public final class EditHelper {
        public View root;
        public String exampleUrl;

        /** The screen's root layout the view belongs to. */
        public void bindRoot(View root) {
            this.root = root;
        }

        public void setEditable(boolean editable) {
            setEnable(editable);
        }

        /** Url of an example image of what to upload. */
        public void setExample(String exampleUrl) {
            this.exampleUrl = exampleUrl;
        }
    }
}
