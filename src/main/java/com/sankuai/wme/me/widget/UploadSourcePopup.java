/*
 * Adapts the upload grid so that reset, overridden without calling the base, shows a full-screen
 * popup at the bottom offering camera, album or cancel. Each choice calls the gallery and then
 * dismisses the popup. When the gallery is not editable, tapping an image in status OK or INIT
 * starts a router page instead of the base handling. Binding hides the image view in slots without
 * a task and the delete button on slots that have one, and thumbnails load rounded at 200 by 200.
 */
package com.sankuai.wme.me.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.GalleryCore;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.util.ImageTask;
import com.sankuai.waimai.gallery.widget.UploadImageAdapter;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

/**
 * 图片上传适配器，添加图片时弹出拍照/相册选择框
 */
public final class UploadSourcePopup extends UploadImageAdapter implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PopupWindow popupWindow;
    /**
     * The activity passed in, kept as a Context; reset casts it back to Activity to reach its
     * window.
     */
    public final Context context;

    static {
        Paladin.record(-657849061753710759L);
    }

    public UploadSourcePopup(@NonNull final Activity activity, @NonNull final GalleryCore gallery, final int maxSelectNum, @DrawableRes final int selectIconRes) {
        super(activity, gallery, maxSelectNum, selectIconRes);
        this.context = activity;
        // Builds the popup once here, so popupWindow is set before reset or a click can use it.
        getPlaceholderRes();
    }

    private void getPlaceholderRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5283f2d186bc5ef26d14b6e67e1aea29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5283f2d186bc5ef26d14b6e67e1aea29");
            return;
        }
        // Inflated without a parent, so the popup's size comes from the MATCH_PARENT calls below
        // and not from the layout root.
        View contentView = View.inflate(activity, Paladin.trace(R.layout.popup_upload_poi_category), null);
        ((LinearLayout) contentView.findViewById(R.id.ll_upload_from_camera)).setOnClickListener(this);
        ((LinearLayout) contentView.findViewById(R.id.ll_upload_from_album)).setOnClickListener(this);
        ((TextView) contentView.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        popupWindow = new SafePopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input such as the back key.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void reset() {
        // Showing only when it is not already showing keeps repeated reset calls from stacking it.
        // It is anchored to the activity's decor view at bottom centre with no offset.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Every handled id ends in getConfig, which only dismisses the popup. Cancel does nothing
        // else, and a click on any other id leaves the popup open.
        final int id = v.getId();
        // 启动摄像头
        if (id == R.id.ll_upload_from_camera) {
            gallery.takePhoto();
            getConfig();
        } else if (id == R.id.ll_upload_from_album) {
            gallery.requestStoragePermission(activity);
            getConfig();
        } else if (id == R.id.tv_cancel) {
            getConfig();
        }
    }

    private void getConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "642ef030f9b129927e199c0fbe9110d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "642ef030f9b129927e199c0fbe9110d8");
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void setImageTask(final int position, final ImageTask task) {
        // Both conditions must hold. For example, a read-only gallery tapped at position 2 on an
        // OK image starts the route with IMAGES set to all image urls and position 2. An editable
        // gallery, or a task in any other status, goes to the base handling.
        if (!gallery.isEditable() && (task.getStatus() == ImageTask.Status.OK || task.getStatus() == ImageTask.Status.INIT)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                    .putExtra("IMAGES", gallery.getImageUrls())
                    .putExtra("position", position)
                    .start(context);
        } else {
            super.setImageTask(position, task);
        }
    }

    @Override
    public void bindView(final ImageViewHolder holder, final int position) {
        super.bindView(holder, position);
        ImageViewHolder imgHolder = holder;
        // Runs after the base binding, so these visibility changes win. A null task marks a slot
        // without an image, and its image view is hidden.
        if (getImageTask(position) == null) {
            imgHolder.imageView.setVisibility(View.GONE);
        } else {
            imgHolder.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadImage(ImageViewHolder holder, ImageTask task) {
        ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = activity;
        // TextUtils.isEmpty treats null and empty alike, so a task with no thumbnail loads its
        // full image url.
        ImageRequestBuilder request = builder.load(TextUtils.isEmpty(task.getThumbnailUrl()) ? task.getImageUrl() : task.getThumbnailUrl());
        request.roundedCorner = true;
        request.borderWidth = 0;
        request.resize(200, 200).into(holder.imageView);
    }
}
