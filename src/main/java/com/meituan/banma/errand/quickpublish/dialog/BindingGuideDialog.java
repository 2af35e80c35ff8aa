package com.meituan.banma.errand.quickpublish.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.banma.errand.common.utility.DialogUtils;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Asks the user to bind the Meituan platform account before quick orders can be published; "go to bind" opens
 * the binding (QuickPublishEnv's BindingManager), cancel only closes the dialog.
 */
public final class BindingGuideDialog {
    private static final int FROM_GUIDE = 2;

    private BindingGuideDialog() {
    }

    public static void show(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogUtils.show(DialogUtils.createDialog(activity, null, "请先绑定账号", R.string.errand_qp_go_to_bind,
                R.string.errand_qp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuickPublishEnv.getBindingManager().startBinding(activity, FROM_GUIDE);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }));
    }
}
