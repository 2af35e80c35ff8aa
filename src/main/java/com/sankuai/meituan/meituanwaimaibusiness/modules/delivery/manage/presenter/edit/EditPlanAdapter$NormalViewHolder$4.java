/*
 * Handles a tap on a row's rectangular delete button by confirming with a dialog and then removing
 * the plan. The click first refuses, with a toast, to remove the only plan when the adapter does
 * not allow deleting the last one. On confirming, a plan that isNewPlan reports as new is dropped
 * from the list at once; any other plan is deleted on the server by its spAreaId first, and is
 * removed from the list only if the response code is 0. Removal goes through
 * EditPlanAdapter.removePlan, which informs the listener and refreshes the list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.ToastUtils;

public final class EditPlanAdapter$NormalViewHolder$4 extends ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlanEntity entity;
    public final EditPlanAdapter.NormalViewHolder holder;
    /**
     * The row label built by bind from the row position, placed into both the dialog title and
     * message formats.
     */
    public final String scopeName;

    public EditPlanAdapter$NormalViewHolder$4(EditPlanAdapter.NormalViewHolder normalViewHolder, String str, PlanEntity planEntity) {
        super();
        this.holder = normalViewHolder;
        this.scopeName = str;
        this.entity = planEntity;
    }

    @Override
    public final void onViewClick(View view) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1070b2b1c113977cbfcb32d701b84c81", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1070b2b1c113977cbfcb32d701b84c81", new Class[]{View.class}, Void.TYPE);
        } else if (!EditPlanAdapter.canDeleteLast(this.holder.adapter) && EditPlanAdapter.getPlanList(this.holder.adapter).size() <= 1) {
            ToastUtils.show(R.string.logistics_normal_period_can_not_delete);
        } else {
            // Message gravity is set to the value 1; the cancel button has no listener, so tapping
            // it only dismisses the dialog.
            new CommonDialog.AlertDialogBuilder(EditPlanAdapter.getActivity(this.holder.adapter)).setTitle(TextFormatUtils.getString(R.string.logistics_delete_plan_title_format, this.scopeName)).setMessage(TextFormatUtils.getString(R.string.logistics_delete_plan_message_format, this.scopeName)).setMessageGravity(1).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.record(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8a315155f74751a4888a6edb695ed61f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8a315155f74751a4888a6edb695ed61f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else if (EditPlanAdapter$NormalViewHolder$4.this.entity.isNewPlan()) {
                        EditPlanAdapter.removePlan(EditPlanAdapter$NormalViewHolder$4.this.holder.adapter, EditPlanAdapter$NormalViewHolder$4.this.entity);
                    } else {
                        // The request carries the plan's spAreaId as a decimal string and the
                        // adapter's request tag.
                        WMNetwork.request(DelayTimeProvider.buildDeleteRequest(String.valueOf(EditPlanAdapter$NormalViewHolder$4.this.entity.spAreaId)), new ResponseCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(BaseResponse response) {
                                Exist.record(Exist.check() ? 1 : 0);
                                // The response is cast before the null check, which is fine
                                // because a null cast succeeds; a response of another type would
                                // throw here.
                                StringResponse resp = (StringResponse) response;
                                if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "d6605f972a240bd98b5662359d03e3a5", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "d6605f972a240bd98b5662359d03e3a5", new Class[]{StringResponse.class}, Void.TYPE);
                                } else if (resp != null && resp.code == 0) {
                                    // The row stays on screen until this success arrives, so a
                                    // second tap meanwhile can open a second dialog for the same
                                    // plan.
                                    EditPlanAdapter.removePlan(EditPlanAdapter$NormalViewHolder$4.this.holder.adapter, EditPlanAdapter$NormalViewHolder$4.this.entity);
                                } else if (resp != null) {
                                    ToastUtils.show(resp.msg);
                                }
                            }
                        }, EditPlanAdapter.getRequestTag(EditPlanAdapter$NormalViewHolder$4.this.holder.adapter));
                    }
                }
            }).setNegativeButton(R.string.cancel, null).create().show();
        }
    }
}
