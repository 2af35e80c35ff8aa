/*
 * Handles the save action. If no value in the popup's map is true, it shows a toast built from a
 * string resource and keeps the popup open. Otherwise it hands the map to the registered listener
 * and then dismisses, which also restores the activity's window alpha.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils;

import pnf.this_.object.does.not.Exist;

public final class SaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FoodSelectWeekPoupWindow window;

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "be125d11a9dac44ae834b30fb811219e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "be125d11a9dac44ae834b30fb811219e", new Class[]{View.class}, Void.TYPE);
        } else if (FoodSelectWeekPoupWindow.checkNoWeekSelected(this.window, this.window.selectedWeeks)) {
            ToastUtils.showToast(FoodSelectWeekPoupWindow.getActivity(this.window).getString(R.string.toast_food_select_saletime));
        } else {
            // The listener receives the popup's own map, not a copy, so later checkbox changes or
            // setSelectedWeeks calls on this popup alter what it holds.
            FoodSelectWeekPoupWindow.getListener(this.window).onSaveSelectWeek(this.window.selectedWeeks);
            this.window.dismiss();
        }
    }

    public SaveClickListener(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        this.window = foodSelectWeekPoupWindow;
    }
}
