/*
 * Presents a bottom-anchored dialog where the user picks an image source (camera, local gallery or
 * online gallery) or cancels. It can also show a preview of imageUrl above the options. The
 * constructor inflates the layout, sizes the window to 90% of the screen width, anchors it at the
 * bottom with a custom window animation, and sends all four option views to one onClick. Each
 * option logs, dismisses, then reports one of the TYPE_ constants as the which argument to
 * clickListener. The preview is reloaded on every show.
 */
package com.sankuai.wme.baseui.widget.dialog;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.widget.imageview.RatioImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ImageSourceSelectDialog extends Dialog implements View.OnClickListener {
    static {
        Paladin.record(2448825177821643741L);
    }

    /**
     * These values are passed as the which argument of clickListener, one for each option.
     */
    public static final int TYPE_GALLERY_LOCAL = 0;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_GALLERY_ONLINE = 2;
    public static final int TYPE_CANCEL = 3;

    public static final String TAG = "ImageSourceSelectDialog";

    /**
     * This is the preview source. When it is null or empty, the preview view is hidden. It is read
     * on every show.
     */
    public String imageUrl;

    public RatioImageView previewImage;

    /**
     * The listener receives this dialog and a TYPE_ constant. When it is null, choosing an option
     * only dismisses the dialog.
     */
    public DialogInterface.OnClickListener clickListener;

    private ImageSourceSelectDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to the default dialog theme.
        this(context, 0);
    }

    private ImageSourceSelectDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.image_source_select_dialog), null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
            }
            // The window width is 90% of the screen width, truncated by the cast. For example, a
            // 1080 px screen gives 972 px.
            layoutParams.width = (int) (DisplayUtil2.getScreenWidth(context) * 0.9);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.AddFoodCardImageSourceDialogAnim;
            // Changes to the attributes take effect only once they are written back here.
            window.setAttributes(layoutParams);
        }

        previewImage = contentView.findViewById(R.id.preview);
        TextView camera = contentView.findViewById(R.id.camera);
        TextView galleryLocal = contentView.findViewById(R.id.gallery_local);
        TextView galleryOnline = contentView.findViewById(R.id.gallery_online);
        TextView cancel = contentView.findViewById(R.id.cancel);
        // All four options share this dialog as their listener, and onClick tells them apart by
        // view id.
        camera.setOnClickListener(this);
        galleryLocal.setOnClickListener(this);
        galleryOnline.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public final void show() {
        super.show();
        // The refresh runs after super.show, so each showing loads the imageUrl value current at
        // that moment.
        refreshPreview();
    }

    private void refreshPreview() {
        if (previewImage == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            previewImage.setVisibility(View.GONE);
        } else {
            previewImage.setVisibility(View.VISIBLE);
            // The image loads with the dialog's context, progressive display and caching enabled.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = getContext();
            ImageConfig.Builder urlBuilder = builder.setUrl(imageUrl);
            urlBuilder.progressive = true;
            urlBuilder.cacheEnabled = true;
            urlBuilder.into(previewImage);
        }
    }

    private void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void setImageUrl(String imageUrl) {
        // Setting the URL reloads the preview immediately instead of waiting for the next show.
        this.imageUrl = imageUrl;
        refreshPreview();
    }

    private void handleCameraClick() {
        AppLogger.logInfo(TAG, "onCameraClicked");
        // Dismissing before the callback means the dialog is already closing when the listener
        // acts on the choice. The same order holds for the other three options.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(this, TYPE_CAMERA);
        }
    }

    private void handleGalleryLocalClick() {
        AppLogger.logInfo(TAG, "onGalleryLocalClicked");
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(this, TYPE_GALLERY_LOCAL);
        }
    }

    private void handleGalleryOnlineClick() {
        AppLogger.logInfo(TAG, "onGalleryOnlineClicked");
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(this, TYPE_GALLERY_ONLINE);
        }
    }

    private void handleCancelClick() {
        AppLogger.logInfo(TAG, "onCancelClicked");
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(this, TYPE_CANCEL);
        }
    }

    @Override
    public final void onClick(View v) {
        // A click on a view with any other id does nothing.
        final int id = v.getId();
        if (id == R.id.camera) {
            handleCameraClick();
        } else if (id == R.id.gallery_local) {
            handleGalleryLocalClick();
        } else if (id == R.id.gallery_online) {
            handleGalleryOnlineClick();
        } else if (id == R.id.cancel) {
            handleCancelClick();
        }
    }
}
