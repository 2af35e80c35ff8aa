// Stand-in for MRN's MRNBaseFragment (com.meituan.android.mrn.container): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.ReactRootView;

/**
 * Fragment that hosts one MRN page in a ReactRootView.
 */
public class MRNBaseFragment extends Fragment {

    /** The root view the page is rendered into; null until the view is created. */
    protected ReactRootView mReactRootView;

    /** The URI this page was opened with: by default the data of the hosting activity's intent. */
    public Uri getFragmentUri() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getData();
    }
}
