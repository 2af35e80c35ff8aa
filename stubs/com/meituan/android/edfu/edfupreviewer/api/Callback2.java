// Stand-in for Edfu previewer's camera control callback (com.meituan.android.edfu.edfupreviewer.api.Callback2, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

/** Camera control callback; the app's files use it as a type only. */
public interface Callback2 {
}
