/*
 * Shows a still image in a zoomable ImagePreView, with a separate placeholder view underneath.
 * showPlaceHolder loads a URL into the placeholder, and showPreview loads a local file into the
 * preview view. When the file is ready, the loading bar is hidden, the placeholder gets a new
 * empty load, and the preview's scale is initialised. On a load error, the bar is hidden and the
 * missing-image drawable goes into the placeholder. Taps and long presses on the image are routed
 * to the base listeners through ImagePreViewListener, not through setOnClickListener. The default
 * presenter is a PreviewImgPresenter.
 */
package com.sankuai.xm.imui.preview.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.base.PreviewImgContract;
import com.sankuai.xm.imui.preview.presenter.PreviewImgPresenter;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.ImagePreView;
import com.sankuai.xm.integration.imageloader.view.ImagePreViewListener;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

/**
 * PreviewImgContract.View adds showPlaceHolder to the base view contract.
 */
public class PreviewImgFragment extends BasePreviewFragment<BasePreviewContract.Presenter> implements PreviewImgContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the full image file in showPreview.
     */
    private ImagePreView mPreviewImg;
    /**
     * Receives the showPlaceHolder URL, the empty load in onReady, and the failure drawable.
     */
    private View mPlaceHolder;

    public PreviewImgFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3ecf7ff5675c2ffc9f42912b9eecb93", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3ecf7ff5675c2ffc9f42912b9eecb93", new Class[0], void.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c418e2e0f67c147dbce1888edd0b4bde", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c418e2e0f67c147dbce1888edd0b4bde", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View root = inflater.inflate(R.layout.xm_sdk_fragment_preview_img, container, false);

        mPreviewImg = (ImagePreView) root.findViewById(R.id.preview_img);

        mPlaceHolder = root.findViewById(R.id.place_holder);

        mProgressBar = (ContentLoadingProgressBar) root.findViewById(R.id.progress_bar);

        // ImagePreView reports gestures through this listener, so the base listeners are reached
        // from here rather than attached to the view directly.
        mPreviewImg.setMultiTouchListener(new ImagePreViewListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "423e0f18b7db6f1782e1e1f438973423", 6917529027641081856L, new Class[]{View.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "423e0f18b7db6f1782e1e1f438973423", new Class[]{View.class}, boolean.class);
                } else {
                    // Delegates to the base long-press listener, so the session's preview image
                    // adapter decides whether the press is consumed.
                    return mOnLongClickListener.onLongClick(v);
                }
            }

            @Override
            public void onViewTap() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "682b157f224ab2caba3b7be64274de02", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "682b157f224ab2caba3b7be64274de02", new Class[0], void.class);
                } else {
                    // Forwards the tap as a click on mPreviewImg; the base listener then finishes
                    // the host activity if it is still running.
                    mOnClickListener.onClick(mPreviewImg);
                }
            }
        });

        return root;
    }

    @Override
    public void showPlaceHolder(String url, boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6b72c8a2fad77caeae20cfa1c602aa23", 6917529027641081856L, new Class[]{String.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6b72c8a2fad77caeae20cfa1c602aa23", new Class[]{String.class, boolean.class}, void.class);
        } else {
            // refresh changes only the scale value handed to the loader: 1 when true, -1 when
            // false.
            int scale = refresh ? 1 : -1;
            ImageLoader.load(url)
                    .scale(scale)
                    .placeHolderId(R.drawable.xm_sdk_img_default)
                    .errorId(R.drawable.xm_sdk_img_no_exist)
                    .into(mPlaceHolder);
        }
    }

    @Override
    public void showPreview(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "33a4f7ffa03d4ac2b64779819a26c441", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "33a4f7ffa03d4ac2b64779819a26c441", new Class[]{String.class}, void.class);
        } else {
            // path must name a local file; it is wrapped as a file Uri. The event listener below
            // replaces any listener set by an earlier call.
            mPreviewImg.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
            mPreviewImg.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReady() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd56d9786279c1847a2b8baa8b90f942", 6917529027641081856L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd56d9786279c1847a2b8baa8b90f942", new Class[0], void.class);
                    } else {
                        // Order on success: hide the bar, send the placeholder a new load for an
                        // empty URL, then call initScale once the image is ready.
                        showLoading(false);
                        ImageLoader.load("").into(mPlaceHolder);
                        mPreviewImg.initScale();
                    }
                }

                @Override
                public void onImageLoadError(Exception e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "910b9554320b92a9082ac3f337d2ce2c", 6917529027641081856L, new Class[]{Exception.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "910b9554320b92a9082ac3f337d2ce2c", new Class[]{Exception.class}, void.class);
                    } else {
                        // The bar is hidden first so a failed load does not leave it spinning; the
                        // failure image then appears in the placeholder.
                        showLoading(false);
                        showPreviewFail();
                    }
                }
            });
        }
    }

    @Override
    public void showPreviewFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cdfbf751a9160a172b53d6a3ca68a8d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cdfbf751a9160a172b53d6a3ca68a8d", new Class[0], void.class);
        } else {
            // The failure drawable goes into the placeholder, not mPreviewImg, so it shows in the
            // same view as the thumbnail.
            ImageLoader.load(getContext(), R.drawable.xm_sdk_img_no_exist).into(mPlaceHolder);
        }
    }

    @NonNull
    @Override
    public BasePreviewContract.Presenter createDefaultPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef10a91b0aef84c82dee10378e2cd82a", 6917529027641081856L, new Class[0], BasePreviewContract.Presenter.class)) {
            return (BasePreviewContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef10a91b0aef84c82dee10378e2cd82a", new Class[0], BasePreviewContract.Presenter.class);
        }
        // Used by the base onCreate when no presenter was supplied before creation.
        return new PreviewImgPresenter();
    }
}
