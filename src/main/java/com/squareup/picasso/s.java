/*
 * Keeps the ImageView passed to the constructor and hands it back from getTarget.
 */
package com.squareup.picasso;

import android.widget.ImageView;

public class s extends t {
    private ImageView imageView;

    public s(ImageView imageView) {
        this.imageView = imageView;
    }

    ImageView getTarget() {
        return imageView;
    }
}
