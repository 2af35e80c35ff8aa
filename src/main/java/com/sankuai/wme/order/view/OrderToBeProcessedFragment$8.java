/*
 * Handles each Boolean from CompensateCountUtil.observeCompensateExpired, subscribed in the
 * fragment's checkCompensate. On true, and only while the host activity is alive, it shows a
 * confirmation dialog. The message depends on AccountPermissions.isGoodCompensateMode; confirming
 * runs OrderToBeProcessedFragment$8$1, while cancelling runs no listener.
 */
package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.dialog.CommonDialog;

import rx.functions.Action1;

public final class OrderToBeProcessedFragment$8 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$8(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final Boolean b = (Boolean) o;
        if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "5fb36acd610e1faf9b8811bcd1c3fb4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false, "5fb36acd610e1faf9b8811bcd1c3fb4a");
        } else if (b != null && b) {
            // The branch above drops null and false. The dialog also needs a live activity as its
            // builder context, so a missing or finishing activity ends the call without showing
            // anything.
            if (this$0.getActivity() == null) {
                return;
            }
            if (this$0.getActivity().isFinishing()) {
                return;
            }
            final CommonDialog create = new CommonDialog.AlertDialogBuilder(this$0.getActivity()).create();
            String string;
            // Only the message text varies by mode; both branches get the same confirm and cancel
            // buttons.
            if (AccountPermissions.isGoodCompensateMode()) {
                string = this$0.getResources().getString(R.string.compensate_reminder_dialog_good_msg);
            }
            else {
                string = this$0.getResources().getString(R.string.compensate_reminder_dialog_msg);
            }
            create.setMessage(string);
            create.setPositiveButton(this$0.getString(R.string.compensate_dialog_confirm), new OrderToBeProcessedFragment$8$1(this));
            create.setNegativeButton(this$0.getString(R.string.cancel), null);
            create.show();
        }
    }
}
