package com.sankuai.android.spawn.roboguice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Base fragment of the spawn screens; gives its subclasses the host activity's support action bar.
 */
public class RoboFragment extends Fragment {

    /** The host's support action bar, or null when the host is no AppCompatActivity. */
    public ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }
}
