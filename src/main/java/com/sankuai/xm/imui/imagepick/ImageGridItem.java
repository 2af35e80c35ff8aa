/*
 * A grid cell for picking images: it inflates an image view, a check button and a type label, and
 * setData binds one image's position, id and uri, loads the picture and shows the label for gif
 * paths. Taps on the image and changes to the check are forwarded to one OnGridClickListener along
 * with the values last bound.
 */
package com.sankuai.xm.imui.imagepick;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.xm.imui.R;
import com.sankuai.xm.integration.imageloader.ImageLoader;

public class ImageGridItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView mImageType;
    private View mImageView;
    private CompoundButton mSelectView;
    private int mPosition;
    private long mImageId;
    private Uri mImageUri;
    private OnGridClickListener mListener;
    /**
     * True only while setData sets the check state, so that this programmatic change is not
     * reported to the listener as a user selection.
     */
    private boolean isInitSelectValue;

    public ImageGridItem(Context context) {
        this(context, null);
    }

    public ImageGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mImageView = null;
        mSelectView = null;
        mImageType = null;
        isInitSelectValue = false;

        // Inflates into this layout itself, so the child lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.xm_sdk_imagelist_grid_item, this);
        mImageView = findViewById(R.id.image);
        mImageView.setOnClickListener(this);
        mSelectView = (CompoundButton) findViewById(R.id.select);
        mSelectView.setOnCheckedChangeListener(this);
        mImageType = (TextView) findViewById(R.id.type);
    }

    public void setData(int position, long id, Uri uri, boolean isSelect) {
        mPosition = position;
        mImageId = id;
        mImageUri = uri;
        ImageLoader.load(uri).placeHolderId(R.drawable.xm_sdk_img_default).errorId(R.drawable.xm_sdk_img_no_exist).scale(1).into(mImageView);
        // Raised around setChecked so onCheckedChanged skips the callback, then reset so later
        // user taps are reported.
        isInitSelectValue = true;
        mSelectView.setChecked(isSelect);
        isInitSelectValue = false;
        isGif(uri);
    }

    /**
     * Shows the type label when the text after the path's last dot equals "gif" exactly, which is
     * case sensitive, and hides it otherwise. For a path with no dot, lastIndexOf gives -1, so the
     * whole path is compared. A null uri leaves the label as the previous binding set it.
     */
    private void isGif(Uri uri) {
        if (uri != null) {
            String type = uri.getPath().substring(uri.getPath().lastIndexOf(".") + 1);
            if (TextUtils.equals(type, "gif")) {
                mImageType.setVisibility(View.VISIBLE);
            } else {
                mImageType.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(OnGridClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reports the values last bound by setData. Nothing happens until setListener is called.
        if (mListener != null) {
            mListener.onClick(v, mPosition, mImageId, mImageUri);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipped while setData is applying the initial check state.
        if (mListener != null && !isInitSelectValue) {
            mListener.onSelect(buttonView, mPosition, mImageId, mImageUri, isChecked);
        }
    }

    public interface OnGridClickListener {
        void onClick(View v, int position, long id, Uri uri);
        void onSelect(CompoundButton v, int position, long id, Uri uri, boolean isSelect);
    }
}
