/*
 * Contract for an object that exposes its FragmentActivity and accepts lifecycle callbacks. In the
 * nested callback interface, onCreate alone also receives the activity; the other events carry
 * only their own arguments.
 */
package com.sankuai.meituan.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public interface ActivityLifeCycleHost {

    FragmentActivity getActivity();

    void addLifeCycle(ActivityLifeCycleCallback activityLifeCycle);

    interface ActivityLifeCycleCallback {
        void onCreate(FragmentActivity activity, Bundle savedInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onSaveInstanceState(Bundle outState);

        void onNewIntent(Intent intent);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
