/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.meituan.android.mrn.container;

import android.support.v7.app.AppCompatActivity;

public class RoboActionBarActivity extends AppCompatActivity{
}
