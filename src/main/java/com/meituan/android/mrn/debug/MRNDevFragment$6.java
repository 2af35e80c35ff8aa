/*
 * Handles a tap on an entry of the environment-switch dialog built by
 * MRNDevFragment.showEnvironmentDialog. The tapped index picks a name from the same array the
 * dialog lists. The label and stored environment are updated, cached bundles are cleaned,
 * bundle-manager init is posted to the updater's thread, an update check is queued, and queued
 * engines are released. An exception thrown during that reset shows an alert asking the user to
 * kill the process manually.
 */
package com.meituan.android.mrn.debug;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.meituan.android.mrn.engine.BundleCleaner;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.update.BundleUpdater;

public final class MRNDevFragment$6 implements DialogInterface.OnClickListener
{
    public final MRNDevFragment fragment;

    /**
     * The same array passed to setItems, so the which index from the dialog always falls inside
     * it.
     */
    public final String[] environments;

    public MRNDevFragment$6(MRNDevFragment fragment, String[] environments)
    {
        this.fragment = fragment;
        this.environments = environments;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // environmentText is only assigned in onCreateView, so before the view exists nothing is
        // switched and the dialog is just dismissed.
        if (MRNDevFragment.getEnvironmentText(this.fragment) != null)
        {
            // For example, tapping index 1 of {"a", "b"} sets the label to "环境切换 (b)" and stores
            // "b".
            MRNDevFragment.getEnvironmentText(this.fragment).setText("环境切换 (".concat(String.valueOf(this.environments[which])).concat(")"));
            EnvironmentHelper.setEnvironment(this.fragment.getContext(), this.environments[which]);

            try
            {
                // Only exceptions thrown synchronously by these calls reach the catch; failures
                // inside the posted or queued runnables happen later and are not caught here. A
                // throw stops the remaining steps.
                BundleCleaner.getInstance().clean();
                Handler handler = new Handler(BundleUpdater.getInstance().getLooper());
                handler.post(new MRNDevFragment$6$1(this));
                MRNBundleManager.sharedInstance().executeWhenBusinessInitialized(new MRNDevFragment$6$2(this));
                MRNDevFragment.clearCallQueue(this.fragment);
            }catch (Exception e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                builder.setMessage("环境切换出现异常，请手动杀掉进程后重试");
                builder.setNegativeButton("知道了", null);
                builder.show();
            }
        }
        // Runs in every case, including when the label is null or the reset failed.
        dialog.dismiss();
    }
}
