/*
 * Common parent activity for KNB pages; it adds nothing beyond LifecycleActivity and only passes
 * creation through.
 */
package com.meituan.android.knb.core;

import android.os.Bundle;

import com.meituan.msc.modules.container.LifecycleActivity;

public class KnbBaseActivity extends LifecycleActivity {
    public static final String TAG = "KnbBaseActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
