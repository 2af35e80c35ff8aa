/*
 * Concrete avatar that inflates a layout holding one ImageView and loads the avatar image into it.
 * onAvatarChange asks the adapter about the current message for the size, corner radius and
 * visibility, so it reads the message stored by onBindMsg. It picks a round or rounded-rectangle
 * shape, then loads either the local default resource or the URL with that resource as placeholder
 * and error image.
 */
package com.sankuai.xm.imui.common.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.ImageShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundShape;

public class DefaultMsgAvatarView extends AbstractMsgAvatarView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView mImgPortrait;
    public boolean mIsCircle;

    static {
        Paladin.record(-6703208302220691629L);
    }

    public DefaultMsgAvatarView(Context context) {
        // Each constructor ends in the three-argument one, so the layout is always inflated.
        this(context, null);
    }

    public DefaultMsgAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultMsgAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated with this view as its parent.
        inflate(context, Paladin.trace(R.layout.xm_sdk_chat_msg_avatar_view), this);
        mImgPortrait = (ImageView) findViewById(R.id.xm_sdk_img_chat_msg_portrait);
    }

    @Override
    public void onAvatarChange(String url, int defaultResId) {
        // Without an adapter nothing is loaded and the ImageView keeps its current image.
        if (getCommonAdapter() == null) {
            return;
        }
        int size = getCommonAdapter().getAvatarSize(getMessage());
        // A size of zero or less falls back to the portrait size dimension.
        if (size <= 0) {
            size = getResources().getDimensionPixelSize(R.dimen.xm_sdk_chat_msg_portrait_size);
        }
        // A negative radius is clamped to 0, which gives square corners.
        int cornerRadius = Math.max(getCommonAdapter().getAvatarCornerRadius(getMessage()), 0);
        // A radius over half the size becomes a circle. For example, size 40 with radius 25
        // becomes a circle. mIsCircle is recomputed on every call.
        mIsCircle = cornerRadius * 2 > size;
        if (mIsCircle) {
            cornerRadius = size / 2;
        }
        // When the adapter does not report VISIBLE, no image is loaded, and this method does not
        // change the view's visibility.
        if (getCommonAdapter().getAvatarVisibility(getMessage()) == View.VISIBLE) {
            ImageShape imageShape;
            if (mIsCircle) {
                imageShape = new RoundShape();
            } else {
                imageShape = new RoundRectShape(cornerRadius);
            }
            // An empty or null URL loads defaultResId directly.
            if (TextUtils.isEmpty(url)) {
                //load本地图片
                ImageLoader.load(getContext(), defaultResId).shape(imageShape).into(mImgPortrait);
            } else {
                //load网络图片
                ImageLoader.load(url)
                        .scale(1)
                        .shape(imageShape)
                        .placeHolderId(defaultResId)
                        .errorId(defaultResId)
                        .into(mImgPortrait);
            }
        }
    }

}
