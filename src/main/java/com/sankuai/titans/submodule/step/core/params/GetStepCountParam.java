/*
 * Carries the scene token for a step-count request; the constructor stores it unchanged in a
 * public field.
 */
package com.sankuai.titans.submodule.step.core.params;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GetStepCountParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8504626404130745522L);
    }
    public String sceneToken;
    public GetStepCountParam(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
