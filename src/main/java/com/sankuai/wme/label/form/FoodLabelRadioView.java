/*
 * Shows the chosen values of a single-choice label as one line of text in tvAction. If the list is
 * empty, it falls back to setAction with keyInfo's input type; otherwise it joins every value's
 * string with ">" and hands the result to setActionModeContent.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * desc 单选型
 */
public class FoodLabelRadioView extends AbstractFoodLabelView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0c7d86dbd93cd24b36fe4f5730d8ecfa");
    }

    public FoodLabelRadioView(Context context) {
        super(context);
        // When PatchProxy reports a registered replacement, the call is dispatched there and this
        // class's own code is skipped; setContent follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "327ecb9b89f53339d8b35cab7e841635", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "327ecb9b89f53339d8b35cab7e841635");
            return;
        }
    }

    @Override
    public void setContent(@NonNull ArrayList<FoodLabelValueInfo> labelDetailList) {
        if (PatchProxy.isSupport(new Object[]{labelDetailList}, this, changeQuickRedirect, false, "bfac872e2f612ff81f799b8b7411cbc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labelDetailList}, this, changeQuickRedirect, false, "bfac872e2f612ff81f799b8b7411cbc1");
            return;
        }
        // No value chosen, so instead of showing content the action is configured from the input
        // type of keyInfo, which is inherited from the parent.
        if (labelDetailList.isEmpty()) {
            setAction(keyInfo.getInputType());
        } else {
            ArrayList<String> tmpList = new ArrayList<>(labelDetailList.size());
            for (FoodLabelValueInfo label : labelDetailList) {
                tmpList.add(label.value);
            }
            // The values are joined in list order, so "A" and "B" become "A>B", and a single value
            // shows alone with no separator.
            String content = TextUtils.join(">", tmpList);
            setActionModeContent(tvAction, content);
        }
    }
}
