/*
 * Text watcher that NormalViewHolder.bind attaches to the minimum-price EditText of one row. After
 * every edit it copies the text into that row's PlanEntity.minPrice, provided the adapter's length
 * check passes, and then tells the adapter's listener that a plan changed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.text.Editable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.logistics.data.PlanEntity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.TextWatcherAdapter;

public final class EditPlanAdapter$NormalViewHolder$1 extends TextWatcherAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The plan captured at bind time; edits always go to this object, not to whatever the row's
     * position holds later.
     */
    public final PlanEntity entity;
    public final EditPlanAdapter.NormalViewHolder holder;

    public EditPlanAdapter$NormalViewHolder$1(EditPlanAdapter.NormalViewHolder normalViewHolder, PlanEntity planEntity) {
        super();
        this.holder = normalViewHolder;
        this.entity = planEntity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Exist.record(Exist.check() ? 1 : 0);
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "f9429d323fd382cc12f302990fe8c2fd", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "f9429d323fd382cc12f302990fe8c2fd", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // With more than six characters, isInputLengthValid shows a toast and returns false, so
        // minPrice keeps its last accepted value while the field still shows the longer text.
        if (EditPlanAdapter.isInputLengthValid(this.holder.adapter, s)) {
            PlanEntity planEntity = this.entity;
            if (!TextUtils.isEmpty(s)) {
                z = true;
            }
            // Cleared text is stored as null, not as an empty string: deleting the last digit of
            // "5" sets minPrice to null.
            planEntity.minPrice = z ? s.toString() : null;
        }
        // Sent even after a rejected edit, so onPlanModified fires on every keystroke in this
        // field.
        EditPlanAdapter.notifyPlanModified(this.holder.adapter);
    }
}
