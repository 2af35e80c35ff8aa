package com.meituan.passport.login;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.plugins.ImageHandler;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.ah;

/**
 * Puts a loaded avatar into its image view; the default avatar shows when loading fails.
 */
public final class AvatarImageCallback extends ImageHandler {
    private static final float AVATAR_SIZE_DP = 58.0F;

    public ImageView imageView;

    public AvatarImageCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void applyImage(ah callback) {
        int size = Utils.dp2px(ContextHolder.getContext(), AVATAR_SIZE_DP);
        callback.a(size, size);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (imageView != null) {
            imageView.setImageResource(Paladin.trace(R.drawable.pic_avatar));
        }
    }
}
