/*
 * First map step of SessionTitleResolver's chain: pulls the extend user_id out of each qualifying
 * session so that ContactFetcher can query contacts for them. It builds a new list in session
 * order and only reads the input.
 */
package com.sankuai.meituan.retail.session.function;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class UserIdCollector implements Func1<List<IMSessionUIModel>, List<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionTitleResolver resolver;

    public UserIdCollector(SessionTitleResolver sessionTitleResolver) {
        this.resolver = sessionTitleResolver;
    }

    @Override
    public final List<String> call(List<IMSessionUIModel> list) {
        // Direct delegation; the patch check lives in collectUserIds.
        return collectUserIds(list);
    }

    private List<String> collectUserIds(List<IMSessionUIModel> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62af872de55399bb4022f5f1b51a55f4", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62af872de55399bb4022f5f1b51a55f4");
        }
        ArrayList arrayList = new ArrayList();
        if (CollectionUtils2.isEmpty(list)) {
            // An empty input yields a new empty list rather than null, and ContactFetcher still
            // forwards it to the repository.
            return arrayList;
        }
        // Only sessions of channel 1001 with a non-empty user id are collected
        for (IMSessionUIModel next : list) {
            // Duplicates are kept: two sessions with user_id "42" put "42" in the list twice. Null
            // entries and sessions lacking base info or extend are skipped instead of throwing.
            if (next != null && next.getBaseInfo() != null && next.getBaseInfo().getChannel() == 1001 && next.getBaseInfo().getExtend() != null && !TextUtils.isEmpty(next.getBaseInfo().getExtend().user_id)) {
                arrayList.add(next.getBaseInfo().getExtend().user_id);
            }
        }
        return arrayList;
    }
}
