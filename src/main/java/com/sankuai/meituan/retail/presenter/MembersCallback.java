/*
 * Receives the member list queried when the picker returns xmId -1 and turns it into one mention
 * of everyone. It collects the uids of non-null members whose role is not administrator and passes
 * them to the view with the label 所有人 (everyone).
 */
package com.sankuai.meituan.retail.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;

import java.util.ArrayList;
import java.util.List;

public final class MembersCallback implements Callback<List<GroupMember>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FansGroupPresenter presenter;

    public MembersCallback(FansGroupPresenter fansGroupPresenter) {
        this.presenter = fansGroupPresenter;
    }

    @Override // com.sankuai.xm.im.Callback
    public final void onSuccess(List<GroupMember> list) {
        // Returns before any work if the presenter no longer holds a view.
        if (FansGroupPresenter.viewOf(this.presenter) == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // A null or empty list skips the loop, so showAtUsers still runs, with an empty uid array.
        if (!CollectionUtils2.isEmpty(list)) {
            for (GroupMember groupMember : list) {
                // TextUtils.equals treats a null role as unequal to administrator, so members
                // without a role are included.
                if (groupMember != null && !TextUtils.equals(groupMember.getRole(), "administrator")) {
                    arrayList.add(Long.valueOf(groupMember.getUid()));
                }
            }
        }
        // Copies the boxed Long list into a long array in the same order, because showAtUsers is
        // called with a long array.
        long[] uids = new long[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            uids[i] = ((Long) arrayList.get(i)).longValue();
        }
        FansGroupPresenter.viewOf(this.presenter).showAtUsers(uids, "所有人");
    }

    private void sendToMembers(List<GroupMember> list) {
        if (FansGroupPresenter.viewOf(this.presenter) == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (GroupMember groupMember : list) {
                if (groupMember != null && !TextUtils.equals(groupMember.getRole(), "administrator")) {
                    arrayList.add(Long.valueOf(groupMember.getUid()));
                }
            }
        }
        long[] uids = new long[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            uids[i] = ((Long) arrayList.get(i)).longValue();
        }
        FansGroupPresenter.viewOf(this.presenter).showAtUsers(uids, "所有人");
    }

    @Override // com.sankuai.xm.im.Callback
    public final void onFailure(int code, String message) {

    }
}
