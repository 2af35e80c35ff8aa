/*
 * Shows a debug screen with the error-level log entries tagged ReactNativeJNI, fetched through
 * LogUtils. onCreate sets up the layout and the up arrow, shows a waiting text, then starts the
 * log query. The query callback posts the final text onto the view one second later, so the update
 * runs on the view's UI thread. Choosing the home item closes the screen.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MRNJNIErrorActivity extends AppCompatActivity {
    /**
     * Passed to each PatchProxy.isSupport check in this class; when a check succeeds, the
     * dispatched patch runs instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onCreate before the log query starts, and read later by the delayed runnable, so
     * it must stay set before any callback can fire.
     */
    private TextView error;

    public MRNJNIErrorActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71c1eca3ddd096eca0b7c821f772f31c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71c1eca3ddd096eca0b7c821f772f31c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched onCreate replaces the whole body, including the super call, the layout setup
        // and the log query.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d0278b059a7e3d83497cd3112e70ad4c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d0278b059a7e3d83497cd3112e70ad4c", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);

            setTitle("logger");
            setContentView(R.layout.mrn_common_jni_error);
            // getSupportActionBar can return null, so the up-arrow setup only runs when an action
            // bar exists.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            error = (TextView) findViewById(R.id.mrn_jni_error);
            // Placeholder text that stays visible until the query result is posted.
            error.setText("异常捕获中...");
            // Query error-level ReactNativeJNI log output and show it after a short delay
            LogUtils.getInstance().queryLog("ReactNativeJNI", "E", new LogUtils.LogCallback() {
                // Each anonymous class keeps its own redirect field for its own patch checks.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(final String message) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "5b7705cd906e9f41551092895c61f557", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "5b7705cd906e9f41551092895c61f557", new Class[]{String.class}, Void.TYPE);
                    } else {
                        // Posting through the view runs the update on the UI thread, whichever
                        // thread delivers onResult, and the 1000 ms delay keeps the waiting text
                        // on screen for at least that long after the result arrives.
                        error.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd12b3dcde8c36656dd40cb61d7d2d64", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd12b3dcde8c36656dd40cb61d7d2d64", new Class[0], Void.TYPE);
                                } else {
                                    // TextUtils.isEmpty is true for both null and an empty string,
                                    // so either case shows the fallback message instead of a blank
                                    // view.
                                    if (!TextUtils.isEmpty(message)) {
                                        error.setText(message);
                                    } else {
                                        error.setText("主人，目前没有找到 ReactNativeJNI 奔溃信息哦");
                                    }
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8e4612bbaba74fd43887f34a00cb5183", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            // The patched result comes back as an Object and is unboxed to the boolean this method
            // returns.
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "8e4612bbaba74fd43887f34a00cb5183", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate; finishing and returning true marks the
            // selection as handled.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
