// Stand-in for Edfu previewer's PreviewSurface (com.meituan.android.edfu.edfupreviewer.surface, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.surface;

/** Receiver of the preview surface's events; the app's files use it as a type only. */
public interface PreviewSurface {
}
