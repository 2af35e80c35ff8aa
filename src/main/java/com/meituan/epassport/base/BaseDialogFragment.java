/*
 * Dialog fragment base that gives each dialog a LoadingProvider once its view exists and hides
 * that provider's progress indicator when the fragment is destroyed.
 */
package com.meituan.epassport.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * DialogFragment兼容基类
 */
public class BaseDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1993352816487006279L);
    }

    public LoadingProvider loadingProvider;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is built here, where a context is available, so it stays null until the
        // view is created; that is why onDestroy and subclasses check for null first.
        loadingProvider=new LoadingProvider(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingProvider != null) {
            loadingProvider.showProgress(false);
        }
    }


}
