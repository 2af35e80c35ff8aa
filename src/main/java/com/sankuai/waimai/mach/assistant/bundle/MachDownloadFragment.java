/*
 * Supplies a fragment whose whole view is a MachBundleDownloadViewContainer made by its create
 * factory for the current context.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;

public class MachDownloadFragment extends Fragment {

    static {
        Paladin.record(-7029055253418497721L);
    }

    /**
     * Reassigned on each onCreateView and null until the view is first created.
     */
    public MachBundleDownloadViewContainer viewContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewContainer = MachBundleDownloadViewContainer.create(getContext());
        return viewContainer;
    }
}
