// Stand-in for MRN's MRNBaseFragment (com.meituan.android.mrn.container): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.ReactRootView;

import java.util.Map;

/**
 * Fragment that hosts one MRN page in a ReactRootView.
 */
public class MRNBaseFragment extends Fragment {

    /** The root view the page is rendered into; null until the view is created. */
    protected ReactRootView mReactRootView;

    /** The page's MRN delegate, which knows the page's report tags; none without an MRN engine. */
    protected PageDelegate projection;

    /** The part of the page that knows which page it shows. */
    public final MRNSceneCompatDelegate mrnDelegate = new MRNSceneCompatDelegate(this);

    public interface PageDelegate {
        Map<String, Object> getMrnPageTags();
    }

    /** The URI this page was opened with: by default the data of the hosting activity's intent. */
    public Uri getFragmentUri() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getData();
    }
}
