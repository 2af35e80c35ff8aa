package com.sankuai.waimai.foundation.core.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen of the waimai foundation: reports its lifecycle to the process-wide
 * ActivityCallbacks (ActivityCallbacksHolder.getCallbacks()).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCallbacksHolder.getCallbacks().onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityCallbacksHolder.getCallbacks().onPostCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityCallbacksHolder.getCallbacks().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityCallbacksHolder.getCallbacks().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityCallbacksHolder.getCallbacks().onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityCallbacksHolder.getCallbacks().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityCallbacksHolder.getCallbacks().onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityCallbacksHolder.getCallbacks().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        ActivityCallbacksHolder.getCallbacks().onDestroy(this);
        super.onDestroy();
    }
}
