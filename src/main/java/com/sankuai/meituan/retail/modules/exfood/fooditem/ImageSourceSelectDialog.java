/*
 * Bottom-anchored dialog that offers camera, local gallery, online gallery and cancel, with an
 * optional preview of an existing image above them. Every choice first dismisses the dialog. Then,
 * if a listener is set, it reports one of the SOURCE_ codes as the which argument, with the dialog
 * as the DialogInterface. The preview loads on show and again whenever the URL is set, and is
 * hidden when the URL is null or empty.
 */
package com.sankuai.meituan.retail.modules.exfood.fooditem;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ImageSourceSelectDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8137521733359732229L);
    }

    /**
     * These four codes are what the listener receives as which. Cancel is reported through the
     * listener like the other choices.
     */
    public static final int SOURCE_GALLERY_LOCAL = 0;

    public static final int SOURCE_CAMERA = 1;

    public static final int SOURCE_GALLERY_ONLINE = 2;

    public static final int SOURCE_CANCEL = 3;

    public static final String TAG = "ImageSourceSelectDialog";

    /**
     * When this is null, each button only dismisses the dialog.
     */
    public DialogInterface.OnClickListener onSourceSelectedListener;

    public String imageUrl;

    /**
     * Looked up once in the constructor; loadPreview returns early if it is null.
     */
    public RetailRatioImageView previewImage;

    private ImageSourceSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    private ImageSourceSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent, so the root's own layout size params are not applied; the
        // window size set below is what counts.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_image_source_select_dialog), null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only what the layout itself draws visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams attributes = window.getAttributes();
            // Falls back to fresh params if the window has none.
            if (attributes == null) {
                attributes = new WindowManager.LayoutParams();
            }
            // The width is 90% of the screen, truncated: a 1080px screen gives 972px. The gravity
            // below pins the dialog to the bottom edge.
            attributes.width = (int) (DisplayUtil2.getScreenWidth(context) * 0.9);
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.retail_AddFoodCardImageSourceDialogAnim; // 添加动画
            window.setAttributes(attributes);
        }

        previewImage = (RetailRatioImageView) view.findViewById(R.id.preview);
        TextView camera = (TextView) view.findViewById(R.id.camera);
        TextView galleryLocal = (TextView) view.findViewById(R.id.gallery_local);
        TextView galleryOnline = (TextView) view.findViewById(R.id.gallery_online);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        camera.setOnClickListener(this);
        galleryLocal.setOnClickListener(this);
        galleryOnline.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public final void show() {
        // The preview loads after super.show, so a URL set before showing is drawn each time the
        // dialog appears.
        super.show();
        loadPreview();
    }

    private void loadPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce2fbb9e1e4393ae6dc208bf1f80da73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce2fbb9e1e4393ae6dc208bf1f80da73");
            return;
        }
        if (previewImage == null) return;
        // With no URL, the preview is removed from the layout rather than left blank.
        if (TextUtils.isEmpty(imageUrl)) {
            previewImage.setVisibility(View.GONE);
            return;
        }
        previewImage.setVisibility(View.VISIBLE);
        ImageConfig.Builder builder = ImageLoaderConfig.newBuilder();
        builder.context = getContext();
        // url returns the builder the flags are set on, and into starts the cached, center-cropped
        // load into the preview view.
        ImageConfig.Builder urlBuilder = builder.url(imageUrl);
        urlBuilder.enableCache = true;
        urlBuilder.centerCrop = true;
        urlBuilder.into(previewImage);
    }

    private void setOnSourceSelectedListener(DialogInterface.OnClickListener onSourceSelectedListener) {
        this.onSourceSelectedListener = onSourceSelectedListener;
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Reloads at once, so a new URL shows even while the dialog is already open.
        loadPreview();
    }

    private void onCameraClicked() {
        AppLogger.logInfo(TAG, "onCameraClicked");
        // Dismissing before the callback means the dialog is already closed when the listener acts
        // on the choice.
        dismiss();
        if (onSourceSelectedListener != null) {
            onSourceSelectedListener.onClick(ImageSourceSelectDialog.this, SOURCE_CAMERA);
        }
    }

    private void onGalleryLocalClicked() {
        AppLogger.logInfo(TAG, "onGalleryLocalClicked");
        dismiss();
        if (onSourceSelectedListener != null) {
            onSourceSelectedListener.onClick(ImageSourceSelectDialog.this, SOURCE_GALLERY_LOCAL);
        }
    }

    private void onGalleryOnlineClicked() {
        AppLogger.logInfo(TAG, "onGalleryOnlineClicked");
        dismiss();
        if (onSourceSelectedListener != null) {
            onSourceSelectedListener.onClick(ImageSourceSelectDialog.this, SOURCE_GALLERY_ONLINE);
        }
    }

    private void onCancelClicked() {
        AppLogger.logInfo(TAG, "onCancelClicked");
        dismiss();
        if (onSourceSelectedListener != null) {
            onSourceSelectedListener.onClick(this, SOURCE_CANCEL);
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id are ignored.
        int viewId = v.getId();
        if (viewId == R.id.camera) onCameraClicked();
        else if (viewId == R.id.gallery_local) onGalleryLocalClicked();
        else if (viewId == R.id.gallery_online) onGalleryOnlineClicked();
        else if (viewId == R.id.cancel) onCancelClicked();
    }
}
