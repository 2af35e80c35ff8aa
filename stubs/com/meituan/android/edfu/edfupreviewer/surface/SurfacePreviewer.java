// Stand-in for Edfu previewer's SurfacePreviewer (com.meituan.android.edfu.edfupreviewer.surface, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.surface;

import android.content.Context;

import com.meituan.android.edfu.edfupreviewer.api.Previewer;

/** The surface-based previewer; it keeps its context, and no preview is drawn here. */
public class SurfacePreviewer implements Previewer {

    private final Context context;

    public SurfacePreviewer(Context context) {
        this.context = context;
    }
}
