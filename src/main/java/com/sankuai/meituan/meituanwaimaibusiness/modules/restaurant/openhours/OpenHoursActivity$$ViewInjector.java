/*
 * Binds the open-hours activity's view fields from an inflated layout through a ButterKnife
 * finder, and wires the open-day row's click to the activity's clickOpenDay; reset clears the same
 * fields. ButterKnife finds this class by the activity's class name with $$ViewInjector appended,
 * so the name must stay in step with OpenHoursActivity. Each method first asks PatchProxy whether
 * a replacement is installed. If one is, the call is dispatched to it and the body below is
 * skipped. inject has to run after the layout is set, because every lookup searches obj's view
 * tree.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OpenHoursActivity$$ViewInjector {
    /**
     * Static slot handed to every PatchProxy check in this class, including the anonymous
     * listener's own copy; the check uses it to decide whether a replacement runs instead of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenHoursActivity$$ViewInjector() {
        // Apart from the patch check the constructor does nothing; all binding happens in the
        // static methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eafec6a7cb45db1d9999c6554641c7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eafec6a7cb45db1d9999c6554641c7f", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the view source the finder searches, here the activity itself. Each id must exist, or
     * findRequiredView fails with a message naming the quoted field. Each view must also match the
     * cast type, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, OpenHoursActivity openHoursActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, openHoursActivity, obj}, null, changeQuickRedirect, true, "bc24c2cb300563ae95fe34e1bb4db3c9", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, OpenHoursActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, openHoursActivity, obj}, null, changeQuickRedirect, true, "bc24c2cb300563ae95fe34e1bb4db3c9", new Class[]{ButterKnife.Finder.class, OpenHoursActivity.class, Object.class}, Void.TYPE);
            // Returning here skips all binding, so an installed patch fully replaces this method.
            return;
        }
        openHoursActivity.mTxtOpenDay = (TextView) finder.findRequiredView(obj, R.id.txt_open_hours_open_day, "field 'mTxtOpenDay'");
        openHoursActivity.mListOpenHours = (ListView) finder.findRequiredView(obj, R.id.list_open_hours_open_hours, "field 'mListOpenHours'");
        openHoursActivity.mBtnAddOpenHour = (Button) finder.findRequiredView(obj, R.id.btn_open_hours_add_open_hour, "field 'mBtnAddOpenHour'");
        openHoursActivity.mLlDeliveryTime = (LinearLayout) finder.findRequiredView(obj, R.id.ll_delivery_time, "field 'mLlDeliveryTime'");
        openHoursActivity.mDeliveryTime = (TextView) finder.findRequiredView(obj, R.id.txt_delivery_time, "field 'mDeliveryTime'");
        openHoursActivity.txtDeliveryTimeModifyDesc = (TextView) finder.findRequiredView(obj, R.id.txt_delivery_time_modify_desc, "field 'txtDeliveryTimeModifyDesc'");
        // The open-day row is not kept in a field; only its listener holds a reference, which
        // captures the activity parameter and forwards each click to clickOpenDay.
        finder.findRequiredView(obj, R.id.ll_open_hours_update_open_day, "method 'clickOpenDay'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f847ab72088f597f2aa69125448300d7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f847ab72088f597f2aa69125448300d7", new Class[]{View.class}, Void.TYPE);
                } else {
                    openHoursActivity.clickOpenDay();
                }
            }
        });
    }

    /**
     * Clears only the six fields bound in inject; the click listener stays attached to its view.
     */
    public static void reset(OpenHoursActivity openHoursActivity) {
        if (PatchProxy.isSupport(new Object[]{openHoursActivity}, null, changeQuickRedirect, true, "d84fb1e3409fb3ac020f31ff98c51ad5", 4611686018427387904L, new Class[]{OpenHoursActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{openHoursActivity}, null, changeQuickRedirect, true, "d84fb1e3409fb3ac020f31ff98c51ad5", new Class[]{OpenHoursActivity.class}, Void.TYPE);
            return;
        }
        openHoursActivity.mTxtOpenDay = null;
        openHoursActivity.mListOpenHours = null;
        openHoursActivity.mBtnAddOpenHour = null;
        openHoursActivity.mLlDeliveryTime = null;
        openHoursActivity.mDeliveryTime = null;
        openHoursActivity.txtDeliveryTimeModifyDesc = null;
    }
}
