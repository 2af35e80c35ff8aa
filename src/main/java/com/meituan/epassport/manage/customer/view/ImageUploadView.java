package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.squareup.picasso.Picasso;

/**
 * A document photo slot of the find-account forms. Empty it shows "+" and asks, through its add
 * listener, for a photo; while the photo uploads it shows progress; once uploaded it shows the
 * uploaded image and keeps its file info (getUploadImage), which the form submits, and tells its
 * load listener the file's URL (e.g. to have the licence read); a failed upload can be tried again
 * with another tap.
 */
public class ImageUploadView extends FrameLayout {

    public enum State {
        UPLOADING,
        SUCCEED,
        FAILED
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnLoadSuccessListener {
        void onLoadSuccess(String path);
    }

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView hintView;
    private UploadFileInfo.FileInfo uploadImage;
    private State state;
    private OnAddClickListener onAddClickListener;
    private OnLoadSuccessListener onLoadSuccessListener;

    public ImageUploadView(Context context) {
        this(context, null);
    }

    public ImageUploadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.GRAY);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (state != State.UPLOADING && onAddClickListener != null) {
                onAddClickListener.onAddClick();
            }
        });
        showEmpty();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        this.onLoadSuccessListener = listener;
    }

    /**
     * The uploaded file, or null while nothing is uploaded.
     */
    public UploadFileInfo.FileInfo getUploadImage() {
        return uploadImage;
    }

    public void updateView(State state, UploadFileInfo.FileInfo fileInfo) {
        this.state = state;
        switch (state) {
            case UPLOADING:
                uploadImage = null;
                progressBar.setVisibility(VISIBLE);
                hintView.setVisibility(GONE);
                break;
            case SUCCEED:
                uploadImage = fileInfo;
                progressBar.setVisibility(GONE);
                hintView.setVisibility(GONE);
                String url = fileInfo == null ? null : fileInfo.getFileUrl();
                if (url != null && url.length() > 0) {
                    Picasso.with(getContext()).load(url).into(imageView);
                    if (onLoadSuccessListener != null) {
                        onLoadSuccessListener.onLoadSuccess(url);
                    }
                }
                break;
            case FAILED:
            default:
                uploadImage = null;
                progressBar.setVisibility(GONE);
                imageView.setImageDrawable(null);
                hintView.setVisibility(VISIBLE);
                hintView.setText("上传失败，点击重试");
                break;
        }
    }

    private void showEmpty() {
        progressBar.setVisibility(GONE);
        hintView.setVisibility(VISIBLE);
        hintView.setText("+");
    }
}
