/*
 * Rotates a bitmap by a fixed amount given at construction, and exposes that amount in its key.
 */
package com.meituan.epassport.manage.utils.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.meituan.android.paladin.Paladin;
import com.squareup.picasso.e;

public class GlideRotateTransformation extends e {
    static {
        Paladin.record(-7128387961575576385L);
    }

    public static final String ID = "GlideRotateTransformation";
    public final int rote;


    public GlideRotateTransformation(Context context, int rote) {
        super(context);
        this.rote = rote;
    }


    @Override
    public Bitmap transform(Bitmap toTransform) {
        // rote is handed unchanged to TransformationUtils.rotateImage with the input bitmap, and its result is returned as
        // is.
        return TransformationUtils.rotateImage(toTransform, rote);
    }

    @Override
    public String key() {
        // For rote 90, the key is "GlideRotateTransformation90", so different angles produce
        // distinct keys.
        return ID + rote;
    }
}
