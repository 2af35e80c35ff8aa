/*
 * Handles a tap on the contact row that bindContactView puts under the last period card. When a
 * phone number is present it logs a click event and opens a dialog whose positive button dials
 * that number; when none is present it shows a toast. The adapter is held only to reach its
 * activity through PeriodContainerAdapter.getActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public final class PeriodContainerAdapter$1 implements View.OnClickListener {
    public final PeriodContainerAdapter adapter;
    /**
     * This is the number bindContactView resolved, either the shop's own or the fallback service
     * number, so the dialog text and the dialed number match what the row showed.
     */
    public final String bdPhone;
    public static ChangeQuickRedirect patchRedirect;

    public PeriodContainerAdapter$1(PeriodContainerAdapter adapter, String phone) {
        super();
        this.adapter = adapter;
        this.bdPhone = phone;
    }

    @Override
    public final void onClick(final View v) {
      Exist.b(Exist.a() ? 1 : 0);
      // When PatchProxy reports a replacement for this method, the call is forwarded to it and
      // none of the body below runs.
      if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a732836f901371bd9218ba8637557af5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a732836f901371bd9218ba8637557af5", new Class[]{View.class}, Void.TYPE);
      } else if (!StringUtils.isEmpty(this.bdPhone)) {
            EventTracker.logEvent("30000028", "click_call_bd_about_delivery", "submit", "", "0");
            // The phone is inserted into the message text, and dialing waits for the positive
            // button. The cancel button gets no listener of its own.
            CommonDialog messageDialog = new CommonDialog.AlertDialogBuilder(PeriodContainerAdapter.getActivity(this.adapter)).setMessage(TextFormatUtils.getString(R.string.logistics_contact, this.bdPhone)).setPositiveButton(R.string.call_bdphone_title, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "234fbe72766fe587da7cce78e53991c1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "234fbe72766fe587da7cce78e53991c1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // The activity is read again at tap time through the outer listener's
                        // adapter, not captured when the dialog was built.
                        PageController.callTel(PeriodContainerAdapter.getActivity(PeriodContainerAdapter$1.this.adapter), PeriodContainerAdapter$1.this.bdPhone);
                    }
                }
            }).setNegativeButton(R.string.cancel, null).create();
            // A stray tap outside the dialog does not close it.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.show();
        } else {
            ToastUtils.show(R.string.logistics_no_bd_phone);
        }

    }
}
