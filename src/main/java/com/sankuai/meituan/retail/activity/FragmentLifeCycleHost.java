/*
 * Contract for an object that exposes its support Fragment and accepts lifecycle callbacks. The
 * nested interface lists the fragment events from onAttach to onDetach, including the view-scoped
 * onViewCreated and onDestroyView, and is the type FragmentLifeCycleDispatcher both implements and
 * stores.
 */
package com.sankuai.meituan.retail.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public interface FragmentLifeCycleHost {
    Fragment getFragment();

    void addLifeCycle(FragmentLifeCycleCallback fragmentLifeCycle);

    interface FragmentLifeCycleCallback {
        void onAttach(Context context);

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(@Nullable Bundle savedInstanceState);

        void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroyView();

        void onDestroy();

        void onDetach();
    }
}
