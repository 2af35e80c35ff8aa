/*
 * Shows the chosen values of a single-choice label as one text on the action view. When nothing is
 * chosen, setContent resets the action to the input type from keyInfo. Otherwise it joins the
 * values of the chosen items with ">" and shows that text.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 单选，不支持补充输入item
 *
 */
public class FoodLabelRadioView extends AbstractFoodLabelView {

    /**
     * Static hook checked first in each method. When PatchProxy reports that it takes the call,
     * the method's own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FoodLabelRadioView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f681540b35379e9c5eb22f4e3c523646", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f681540b35379e9c5eb22f4e3c523646", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public void setContent(@NonNull ArrayList<FoodLabelValueInfo> content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, patchRedirect, false, "f737512fb23fcd83a8be818d77f796db", 4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, patchRedirect, false, "f737512fb23fcd83a8be818d77f796db", new Class[]{ArrayList.class}, void.class);
            return;
        }
        // An empty list shows the action state for keyInfo's input type instead of a value.
        if (content.isEmpty()) {
            setAction(keyInfo.getInputType());
        } else {
            ArrayList<String> list = new ArrayList<>(content.size());
            for (FoodLabelValueInfo info : content) {
                list.add(info.value);
            }
            // Values "A" and "B" become "A>B", and a single value shows unchanged.
            String value = TextUtils.join(">", list);
            setActionModeContent(tvAction, value);
        }
    }

}
