// Stand-in for the MRN React Native fork's RCTRoundImageView (com.facebook.react, not served; not the original): the image view type with the source it shows. No JS engine here creates one.
package com.facebook.react.views.image;

import android.content.Context;
import android.widget.ImageView;

public class RCTRoundImageView extends ImageView {
    private c mImageSource;

    public RCTRoundImageView(Context context) {
        super(context);
    }

    /** The source the view shows, or null before one is set. */
    public c getImageSource() {
        return mImageSource;
    }
}
