// Stand-in for MRN's MRNSceneCompatDelegate (com.meituan.android.mrn.container, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.meituan.android.mrn.event.EventParams;

import com.meituan.android.mrn.router.MRNUrl;

/**
 * The part of an MRN page (an MRNBaseActivity or an MRNBaseFragment) that knows which page it
 * shows.
 */
public class MRNSceneCompatDelegate extends MRNDelegate {
    private final Activity activity;
    private final MRNBaseFragment fragment;

    public MRNSceneCompatDelegate(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public MRNSceneCompatDelegate(MRNBaseFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Delegate of a standard container fragment, with the kind of container that hosts it. */
    public MRNSceneCompatDelegate(Activity activity, MRNBaseFragment fragment, MRNContainerType containerType) {
        this.activity = activity;
        this.fragment = fragment;
        this.containerType = containerType;
    }

    /** Delegate of a standard container activity, with the kind of container it is. */
    public MRNSceneCompatDelegate(Activity activity, MRNBaseActivity scene, MRNContainerType containerType) {
        this.activity = activity;
        this.fragment = null;
        this.containerType = containerType;
    }

    /** The uri the page was opened with, when the opener passed it. */
    public String originalUri;

    /** Shows the page in greys, through a zero-saturation paint on the window's layer. */
    public void setPageGray(Activity activity) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /** Parameters for a container lifecycle event: the page's bundle, activity and uri. */
    public EventParams buildContainerLifecycleParams() {
        EventParams params = new EventParams();
        MRNUrl url = getMRNURL();
        if (url != null) {
            params.bundleName = url.bundleName;
            params.enterUri = String.valueOf(url.uri);
        }
        params.activity = activity;
        return params;
    }

    /** Restores the page's state; this stand-in keeps none. */
    public void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
    }

    /** The kind of standard container hosting the page; null for other containers. */
    public MRNContainerType containerType;

    /** Name of the fragment the page was opened in place of, when the opener passed one. */
    public String originalFragment;

    /** The hosting fragment started; this stand-in keeps no page state to resume. */
    public void onStart() {
    }

    /** Saves the page's state; this stand-in keeps none. */
    public void onSaveInstanceState(android.os.Bundle outState) {
    }

    /**
     * The MRN address of the page, read from the uri the page was opened with; null when it was
     * opened without one.
     */
    public MRNUrl getMRNURL() {
        Uri uri;
        if (fragment != null) {
            uri = fragment.getFragmentUri();
        } else {
            Intent intent = activity.getIntent();
            uri = intent == null ? null : intent.getData();
        }
        return uri == null ? null : new MRNUrl(uri);
    }

    /** Set by debug tools so the page loads its bundle afresh instead of reusing a cached instance. */
    public boolean forceReload;

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    /**
     * Tag of the page's React root view; -1 as no JS engine runs here, so no root view is ever
     * started and tagged.
     */
    public int getRootTag() {
        return -1;
    }
}
