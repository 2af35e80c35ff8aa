package com.meituan.passport;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the passport activities: setTheme() lets a page pick its theme before the window is
 * created (it runs first in onCreate). By default the manifest theme stays.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void setTheme() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        super.onCreate(savedInstanceState);
        PageContext.track(this);
    }
}
