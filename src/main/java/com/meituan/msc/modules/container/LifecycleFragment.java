package com.meituan.msc.modules.container;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment of the MSC containers and of the developer screens built on them. The view is
 * made by onCreateView(activity, container, inflater, savedInstanceState), which is handed the
 * hosting activity; by default there is no view.
 */
public class LifecycleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(getActivity(), container, inflater, savedInstanceState);
    }

    public View onCreateView(FragmentActivity activity, ViewGroup container, LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        return null;
    }
}
