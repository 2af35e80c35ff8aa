package com.meituan.android.recce.views.image;

import android.content.Context;

/** Base of MTRecceImageView, built by MTRecceImageFactory: RecceRoundImageView with its own loading. */
public class MTRecceRoundImageView extends RecceRoundImageView {

    public MTRecceRoundImageView(Context context) {
        super(context);
    }
}
