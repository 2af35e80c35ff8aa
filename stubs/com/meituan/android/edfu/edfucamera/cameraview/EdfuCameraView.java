// Stand-in for Edfu camera's EdfuCameraView (com.meituan.android.edfu.edfucamera.cameraview, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfucamera.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The Edfu camera preview view; the app's files in part 10 use it as a type only. */
public class EdfuCameraView extends FrameLayout {

    public EdfuCameraView(Context context) {
        super(context);
    }

    public EdfuCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
