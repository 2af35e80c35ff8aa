package com.sankuai.wme.me.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;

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
}
