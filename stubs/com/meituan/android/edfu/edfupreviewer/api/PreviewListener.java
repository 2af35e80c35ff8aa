// Stand-in for Edfu previewer's PreviewListener (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** Listener of a preview renderer; the app's files use it as a type only. */
public interface PreviewListener {
}
