/*
 * Specializes PosterViewHolder for a poster picture whose itemView is a ChoiceImageView.
 * setImagePath passes the path to that view through setShowImagePic and records it in imagePath,
 * so getImagePath reports what the view was last told to show.
 */
package com.sankuai.wme.decoration.poster.model;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.decoration.widget.ChoiceImageView;

/**
 * 海报图片
 *
 */
public final class PosterImageHolder extends PosterViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8840802713559784079L);
    }

    // 海报图片地址
    @Nullable
    public String imagePath;

    private PosterImageHolder(int viewType, View itemView) {
        super(viewType, itemView);
    }

    @Nullable
    private String getImagePath() {
        return imagePath;
    }

    private void setImagePath(@Nullable String imagePath) {
        // The cast throws ClassCastException unless itemView is a ChoiceImageView.
        final ChoiceImageView view = (ChoiceImageView) itemView;
        view.setShowImagePic(imagePath);
        this.imagePath = imagePath;
    }
}
