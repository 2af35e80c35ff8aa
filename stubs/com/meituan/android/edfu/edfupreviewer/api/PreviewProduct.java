// Stand-in for Edfu previewer's PreviewProduct (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** The product a preview is shown for; the app's files pass it on as a type only. */
public class PreviewProduct {
}
