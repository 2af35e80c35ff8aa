/*
 * Binds four views of RestaurantPhoneListActivity's layout into its public fields, wires clicks on
 * the add-phone row to the activity's addNewPhone, and can null those fields again. inject looks
 * up each view by id through the ButterKnife Finder against the given source and casts it to the
 * field's widget type, while reset clears the same four fields. The constructor, both static
 * methods and the click listener first ask PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if so, they forward the call through accessDispatch instead of running
 * their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantPhoneListActivity$$ViewInjector {
    /**
     * Static hook read by every PatchProxy check in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RestaurantPhoneListActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0aca46a46559a78ec9f8237a9111c5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0aca46a46559a78ec9f8237a9111c5d", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, RestaurantPhoneListActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "bd51951b32d772c5ee35389507e46778", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RestaurantPhoneListActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "bd51951b32d772c5ee35389507e46778", new Class[]{ButterKnife.Finder.class, RestaurantPhoneListActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure, so the layout must contain all four ids.
        View view = finder.findRequiredView(source, R.id.edit_phone_listview, "field 'mPhoneListView'");
        // Each cast must match the widget type declared in the layout, or injection stops with a
        // ClassCastException.
        target.mPhoneListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.add_new_phone, "field 'mAddNewPhoneLayout' and method 'addNewPhone'");
        target.mAddNewPhoneLayout = (LinearLayout) view;
        // The listener captures target, so each click calls addNewPhone on this same activity
        // instance.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3587562fa7ede816e23b3c8f6e7d4099", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3587562fa7ede816e23b3c8f6e7d4099", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.addNewPhone();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.add_phone_button, "field 'mAddButton'");
        target.mAddButton = (ImageView) view;
        view = finder.findRequiredView(source, R.id.text_hint, "field 'mTxHint'");
        target.mTxHint = (TextView) view;
    }

    /**
     * Undoes inject by dropping the four view references; the click listener set on the add-phone
     * row is not removed here.
     */
    public static void reset(RestaurantPhoneListActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "9d93a43eb8e81f99e9bda1c455ea6600", 4611686018427387904L, new Class[]{RestaurantPhoneListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "9d93a43eb8e81f99e9bda1c455ea6600", new Class[]{RestaurantPhoneListActivity.class}, Void.TYPE);
            return;
        }
        target.mPhoneListView = null;
        target.mAddNewPhoneLayout = null;
        target.mAddButton = null;
        target.mTxHint = null;
    }
}
