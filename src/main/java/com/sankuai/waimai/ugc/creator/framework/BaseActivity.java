/*
 * A base activity that forwards lifecycle callbacks, back presses and activity results to an
 * ActivityDelegate built in onCreate. Each subclass supplies the root block through
 * onCreateRootBlock, which the delegate pulls on demand. Back presses and results reach the
 * delegate first, and the framework's default handling runs only when dispatchEvent returns false.
 * Restoring view state is hardened against class-loader mismatches and swallows failures.
 */
package com.sankuai.waimai.ugc.creator.framework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.framework.event.ActivityResultEvent2;
import com.sankuai.waimai.ugc.creator.framework.event.BackPressEvent;

public abstract class BaseActivity extends FragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityDelegate mDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Setting the app's class loader lets extras holding app-defined Parcelable classes be
        // unparceled.
        intent.setExtrasClassLoader(getClassLoader());

        mDelegate = new ActivityDelegate() {
            @Override
            public final RootBlock getRootBlock() {
                return onCreateRootBlock();
            }
        };
        // The delegate's onCreate runs before super.onCreate and its onPostCreate after it,
        // splitting its setup around the framework's own creation step.
        mDelegate.onCreate(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        mDelegate.onPostCreate(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mDelegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDelegate.onStop();
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down before the framework's onDestroy, the reverse of the start-up
        // order.
        mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState.getBundle("android:viewHierarchyState");
        if (bundle != null) {
            ClassLoader loader = bundle.getClassLoader();
            // A missing loader or the boot loader cannot load app classes, so the application's
            // loader is swapped in before custom view states are read.
            if (loader == null || loader.getClass().getSimpleName().equals("BootClassLoader")) {
                bundle.setClassLoader(getApplicationContext().getClassLoader());
            }
        }
        // If restoring view state throws, the error is ignored and the activity continues without
        // the restored view state.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable tr) {
            // 恢复视图状态失败时忽略，避免崩溃
        }
    }

    public abstract RootBlock onCreateRootBlock();

    @Override
    public void onBackPressed() {
        if (!mDelegate.dispatchEvent(new BackPressEvent(1000))) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy before and after calls bracket the whole result dispatch, including the
        // fallback to super.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        if (!mDelegate.dispatchEvent(new ActivityResultEvent2(requestCode, resultCode, data))) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    /**
     * This lets callers route a back-press event through the delegate without triggering the
     * default back behaviour.
     */
    public boolean dispatchEvent(BackPressEvent event) {
        return mDelegate.dispatchEvent(event);
    }

    public PageContext getPageContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch, if present, supplies the page context instead.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ad99a32c9731212a559bc74354da945", 4611686018427387904L)) {
            return (PageContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ad99a32c9731212a559bc74354da945");
        }
        return mDelegate.pageContext;
    }
}
