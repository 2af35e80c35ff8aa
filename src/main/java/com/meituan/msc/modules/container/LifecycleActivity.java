package com.meituan.msc.modules.container;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the MSC containers and of the developer screens built on them. Subclasses use
 * the plain AppCompat lifecycle; nothing is added here.
 */
public class LifecycleActivity extends AppCompatActivity {
}
