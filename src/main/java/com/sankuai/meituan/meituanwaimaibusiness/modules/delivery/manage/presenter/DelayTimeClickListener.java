/*
 * Opens a single-choice picker of delay times when the delay-time row is clicked.
 * DelayTimeLoadListener creates it with the times and their labels. The two dialog listeners it
 * wires read these back through this object and share the chosen row through the fragment's
 * selectedDelayIndex.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.TextFormatUtils;

public final class DelayTimeClickListener implements View.OnClickListener {
    /**
     * This class and both dialog listeners reach the fragment through owner.fragment.
     */
    public final DelayTimeLoadListener owner;
    /**
     * delayTimes and labels are parallel, since labels[i] is delayTimes.get(i) formatted. A picker
     * row index is therefore also an index into delayTimes.
     */
    public final List delayTimes;
    public final String[] labels;
    public DelayTimeClickListener(DelayTimeLoadListener owner, List delayTimes, String[] labels) {

        this.owner = owner;
        this.delayTimes = delayTimes;
        this.labels = labels;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5808628e46c1c1150fbfd5872494bd54", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5808628e46c1c1150fbfd5872494bd54", new Class[]{View.class}, Void.TYPE);
} else {
        Dialog dialog =
                new AlertDialog.Builder(owner.fragment.getActivity())
                        .setTitle(R.string.logistics_auto_send_delivery_setting)
                        .setCancelable(true)
                        .setNegativeButton(TextFormatUtils.getString(R.string.cancel), null)
                        .setPositiveButton(TextFormatUtils.getString(R.string.confirm), new DelayTimeConfirmListener(this))
                        .setSingleChoiceItems(labels, delayTimes.indexOf(owner.fragment.selectedDelayTime), new DelayTimeSelectListener(this)).create();
        // Taps outside the dialog are ignored, but setCancelable(true) still lets the back key
        // close it. Cancel and back both send nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        }}

    public static ChangeQuickRedirect changeQuickRedirect;
}
