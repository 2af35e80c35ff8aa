package com.meituan.mmp.lib;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the MMP screens; subclasses use the plain AppCompat lifecycle.
 */
public class LifecycleActivity extends AppCompatActivity {
}
