package com.meituan.android.recce.views.image;

import android.content.Context;

/** Image view built by DefaultRecceImageFactory: RecceRoundImageView with its own loading. */
public class RecceImageView extends RecceRoundImageView {

    public RecceImageView(Context context) {
        super(context);
    }
}
