/*
 * Shows an animated GIF preview. onCreateView inflates the layout, finds the GIF view and the
 * progress bar, and attaches the base tap and long-press listeners to the GIF view. showPreview
 * sizes the view from dimensions derived from the PhotoInfo's normal URL, bounded by the screen
 * width. It then loads the given path as an auto-playing GIF. showPreviewFail puts the
 * missing-image drawable into the same view. The default presenter is a PreviewGifPresenter.
 */
package com.sankuai.xm.imui.preview.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.presenter.PreviewGifPresenter;
import com.sankuai.xm.integration.imageloader.ImageLoader;

public class PreviewGifFragment extends BasePreviewFragment<BasePreviewContract.Presenter> implements BasePreviewContract.View<BasePreviewContract.Presenter> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a plain View; ImageLoader's into renders the GIF into it.
     */
    private View mPreviewGif;

    public PreviewGifFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56a8a8a54f2311cc7586f600675d7e02", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56a8a8a54f2311cc7586f600675d7e02", new Class[0], void.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8a254bc7f18454fc61ef3252a402d082", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8a254bc7f18454fc61ef3252a402d082", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View root = inflater.inflate(R.layout.xm_sdk_fragment_preview_gif, container, false);

        mPreviewGif = root.findViewById(R.id.preview_gif);

        mProgressBar = (ContentLoadingProgressBar) root.findViewById(R.id.progress_bar);

        // Safe to use here because the base onCreate built both listeners before onCreateView
        // runs.
        mPreviewGif.setOnClickListener(mOnClickListener);
        mPreviewGif.setOnLongClickListener(mOnLongClickListener);

        return root;
    }

    @Override
    public void showPreview(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "8e8d0367cf4891e66bb011632b686d79", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "8e8d0367cf4891e66bb011632b686d79", new Class[]{String.class}, void.class);
        } else {
            // The size comes from the normal URL in the presenter's PhotoInfo, not from the file
            // at path.
            String normalUrl = mPresenter.getPhotoInfo().getNormalUrl();
            int imageWidth = ImageUtils.getImageWidthFromUrl(normalUrl);
            int imageHeight = ImageUtils.getImageHeightFromUrl(normalUrl);
            getResources();
            // The width bound is the full screen width from the system display metrics, not from
            // this fragment's own resources.
            int[] gifSize = ImageUtils.getGifSizeArr(imageWidth, imageHeight, Resources.getSystem().getDisplayMetrics().widthPixels, 0);

            // The params object is changed in place without setLayoutParams, so the new size
            // applies on the view's next layout pass.
            ViewGroup.LayoutParams params = mPreviewGif.getLayoutParams();
            params.width = gifSize[0];
            params.height = gifSize[1];

            // Shows the default drawable while loading and the missing-image drawable on error;
            // asGif with autoPlay starts the animation once loaded.
            ImageLoader.load(path)
                    .placeHolderId(R.drawable.xm_sdk_img_default)
                    .errorId(R.drawable.xm_sdk_img_no_exist)
                    .asGif()
                    .autoPlay(true)
                    .into(mPreviewGif);
        }
    }

    @Override
    public void showPreviewFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9a44338dcd91b3297ac43d9abab417c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9a44338dcd91b3297ac43d9abab417c", new Class[0], void.class);
        } else {
            // Failure replaces the view's content with the missing-image drawable; the sizing from
            // showPreview is left as set.
            ImageLoader.load(getContext(), R.drawable.xm_sdk_img_no_exist).into(mPreviewGif);
        }
    }

    @NonNull
    @Override
    public BasePreviewContract.Presenter createDefaultPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fea69654d2a9df810126bbe70ded6b9c", 6917529027641081856L, new Class[0], BasePreviewContract.Presenter.class)) {
            return (BasePreviewContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fea69654d2a9df810126bbe70ded6b9c", new Class[0], BasePreviewContract.Presenter.class);
        }

        // Used by the base onCreate when no presenter was supplied.
        return new PreviewGifPresenter();
    }
}
