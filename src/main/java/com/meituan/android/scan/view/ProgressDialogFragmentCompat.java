/*
 * Shows and hides a single progress dialog fragment over a FragmentManager, found by the tag
 * "progress". showProgress reuses a DialogFragment already registered under that tag, or creates
 * one, and adds it only if it is not yet added. hideProgress dismisses it only when it is present
 * and added. Both methods flush pending transactions first and allow state loss, so they can be
 * called after the host's state has been saved.
 */
package com.meituan.android.scan.view;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProgressDialogFragmentCompat extends DialogFragment{
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-7316950549837676976L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so the normal style with the
        // ScanDialogFragment theme is applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.ScanDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself.
        return inflater
                .inflate(Paladin.trace(R.layout.scan_progress_dialog), container, false);
    }

    public static void showProgress(FragmentManager fragmentManager){
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "aad987213c5ef6bb96b226e9497aed60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "aad987213c5ef6bb96b226e9497aed60");
            return;
        }
        if (fragmentManager == null)
            return;
        // Runs queued transactions so that a fragment from an earlier call whose commit is still
        // pending is found by the tag lookup and not added a second time.
        fragmentManager.executePendingTransactions();
        android.app.Fragment fragment = fragmentManager.findFragmentByTag("progress");
        // If the tag holds a fragment that is not a DialogFragment, a new dialog is created and
        // added under the same tag.
        if (fragment == null || !(fragment instanceof DialogFragment)){
            fragment = new ProgressDialogFragmentCompat();
        }
        if (!fragment.isAdded()){
            fragmentManager.beginTransaction()
                    .add(fragment, "progress")
                    .commitAllowingStateLoss();
        }
    }

    public static void hideProgress(FragmentManager fragmentManager){
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "125ed0d2b02c1f1fd81f54824d540847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "125ed0d2b02c1f1fd81f54824d540847");
            return;
        }
        if (fragmentManager == null)
            return;
        fragmentManager.executePendingTransactions();
        android.app.Fragment fragment = fragmentManager.findFragmentByTag("progress");
        // Only an added DialogFragment is dismissed; with none present the call does nothing.
        if (fragment != null && fragment instanceof DialogFragment && fragment.isAdded()){
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
