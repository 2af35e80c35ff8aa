// Stand-in for MRN's IMRNPageViewProvider (com.meituan.android.mrn.component.pageview, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.component.pageview;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the fragment a page view shows for a URL, reporting its load status to the listener.
 * Implementations are found through ServiceLoader by provider key.
 */
public interface IMRNPageViewProvider {
    Fragment createFragment(Context context, String url, PageStatusListener pageStatusListener);
}
