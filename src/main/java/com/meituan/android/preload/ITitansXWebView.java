// Stand-in for the Titans preload SDK's ITitansXWebView (com.meituan.android.preload): written from the app's calls (not the original).
package com.meituan.android.preload;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dianping.titans.ui.TitansUIManager;
import com.dianping.titans.widget.BaseTitleBar;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;

/**
 * A KNB web container kept in a frame, so that it can be built ahead of the page that shows it
 * and handed over whole. The page takes its KNBWebCompat, and the UI manager and title bar when
 * the container already has them.
 */
public class ITitansXWebView extends FrameLayout {

    private final KNBWebCompat knbWebCompat;

    /**
     * Builds the container at once: the web compat is created for a fragment host and its page
     * view becomes the only child of this frame.
     */
    public ITitansXWebView(Context context) {
        super(context);
        knbWebCompat = KNBWebCompactFactory.getKNBCompact(KNBWebCompactFactory.TYPE_FRAGMENT);
        knbWebCompat.onCreate(context, null);
        addView(knbWebCompat.onCreateView(LayoutInflater.from(context), this));
    }

    public KNBWebCompat getKnbWebCompat() {
        return knbWebCompat;
    }

    /**
     * Null: this container is built with no UI manager of its own, so the page supplies one.
     */
    public TitansUIManager getUIManager() {
        return null;
    }

    /**
     * Null: this container is built with no title bar of its own, so the page supplies one.
     */
    public BaseTitleBar getTitleBar() {
        return null;
    }
}
