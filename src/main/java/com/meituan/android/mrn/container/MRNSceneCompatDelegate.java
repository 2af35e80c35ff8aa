// Stand-in for MRN's MRNSceneCompatDelegate (com.meituan.android.mrn.container, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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
