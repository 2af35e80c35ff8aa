package com.meituan.android.paybase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain base of the pay library's own activities (camera scan, offline fingerprint check); the
 * action bar is set up for them by ActionBarUtils.
 */
public class BaseActivity extends AppCompatActivity {
}
