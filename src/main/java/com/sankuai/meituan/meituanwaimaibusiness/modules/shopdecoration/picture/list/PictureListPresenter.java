package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list;

import android.content.Context;

import com.sankuai.wme.decoration.picture.list.PictureUploader;

/**
 * Uploads the picture a decoration picker cropped (or a picked file as is) and hands the uploaded
 * url to its OnPictureUrlListener. Size check and upload are those of PictureUploader; without a
 * minimum size the 600 x 400 default applies.
 */
public class PictureListPresenter extends PictureUploader {

    /** Receives the url of an uploaded picture; implementers override the one method they use. */
    public interface OnPictureUrlListener {
        default void onPictureUrl(String url) {
            onPictureSelected(url);
        }

        default void onPictureSelected(String url) {
            onTemplatePicUrlSelected(url);
        }

        default void onTemplatePicUrlSelected(String url) {
        }
    }

    public PictureListPresenter(Context context) {
        super(context, 0, 0);
    }

    public PictureListPresenter(Context context, int minWidth, int minHeight) {
        super(context, minWidth, minHeight);
    }

    public void setOnPictureUrlListener(final OnPictureUrlListener listener) {
        this.callback = listener == null ? null : new UploadCallback() {
            @Override
            public void onUploaded(String url) {
                listener.onPictureUrl(url);
            }
        };
    }

    public void setListener(OnPictureUrlListener listener) {
        setOnPictureUrlListener(listener);
    }

    /** Checks the crop output's size and uploads it. */
    public void handleCropResult() {
        checkAndUpload();
    }

    public void onCropResult() {
        checkAndUpload();
    }

    /** Uploads the file at path without cropping or size check. */
    public void uploadPicture(String path) {
        upload(path);
    }
}
