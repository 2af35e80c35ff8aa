/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.component.modal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The engine's modal pieces. */
public final class Callback2 {

    private Callback2() {
    }

    /** A modal dialog in the given theme whose whole content is the given view. */
    public static class BackListCallback extends Dialog {
        public BackListCallback(Context context, int themeResId, View contentView) {
            super(context, themeResId);
            setContentView(contentView);
        }
    }
}
