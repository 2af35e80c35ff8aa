/*
 * Shows a free-text label value as a single TextView inside the llContent container inherited from
 * AbstractFoodLabelExtView. setExtraContent rebuilds that container from scratch on each call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public class FoodLabelInputView extends AbstractFoodLabelExtView {
    public static ChangeQuickRedirect patchRedirect;
    private static final int defaultTextSize = 14;

    public FoodLabelInputView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "210dbb0c6a4bbb8d05b29dedd785d8c2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "210dbb0c6a4bbb8d05b29dedd785d8c2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "0c12a97fd7d43c11085a0cbfb0628799", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "0c12a97fd7d43c11085a0cbfb0628799", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Clearing first means repeated calls replace the shown text instead of stacking
        // TextViews.
        this.llContent.removeAllViews();
        // Only the first item is shown. An empty list makes ArrayList.get throw
        // IndexOutOfBoundsException.
        FoodLabelValueInfo foodLabelValueInfo = arrayList.get(0);
        TextView textView = new TextView(getContext());
        // The float overload of setTextSize takes scaled pixels, so the text follows the user's
        // font-size setting.
        textView.setTextSize(14.0f);
        textView.setTextColor(getContext().getResources().getColor(R.color.correct_error_text1));
        textView.setText(foodLabelValueInfo.value);
        this.llContent.addView(textView);
    }
}
