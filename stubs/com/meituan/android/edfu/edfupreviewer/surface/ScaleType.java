// Stand-in for Edfu previewer's ScaleType (com.meituan.android.edfu.edfupreviewer.surface, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.surface;

/** How the preview image is fitted into the view. */
public enum ScaleType {
    CENTER_INSIDE,
    CENTER_CROP
}
