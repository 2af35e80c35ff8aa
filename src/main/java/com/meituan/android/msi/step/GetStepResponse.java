/*
 * Holds the result of a step-count query as a list of StepInfo entries, each a timestamp and a
 * step count. addStepInfo builds the list lazily, so stepInfoList stays null until the first
 * non-null entry arrives.
 */
package com.meituan.android.msi.step;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@MsiSupport
public class GetStepResponse {
    static {
        Paladin.record(-3142096469797002381L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<StepInfo> stepInfoList;

    public void addStepInfo(StepInfo info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = GetStepResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2fbc8d3381c5af864bb9cff4b4775c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c2fbc8d3381c5af864bb9cff4b4775c8");
            return;
        }
        // Null entries are dropped, so the list never holds a null element.
        if(info == null)
            return;
        // Created on the first add; a response that gets no entries keeps a null list rather than
        // an empty one.
        if(stepInfoList == null) {
            stepInfoList = new ArrayList<>();
        }
        stepInfoList.add(info);
    }

    @MsiSupport
    public static class StepInfo {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 时间戳
         */
        public long timestamp;

        /**
         * 步数
         */
        public long step;
    }
}
