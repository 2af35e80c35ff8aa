/*
 * Wires AddPictureHelpActivity's views for ButterKnife. The public constructor finds the ready
 * button and the sample list in the given root view and stores them in the activity's fields. It
 * also sends debounced clicks on the button to takePictureByMenu. unbind reverses this by nulling
 * the fields and the click listener, and it can succeed only once per binding.
 */
package com.sankuai.wme.wmproduct.exfood.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPictureHelpActivity_ViewBinding implements Unbinder {

	static {
		Paladin.record(8721358628640581097L);
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	public AddPictureHelpActivity target;
	public View addFoodReadyView;

	@UiThread
	private AddPictureHelpActivity_ViewBinding(AddPictureHelpActivity target) {
		// The window's decor view is used as the root, so the activity's content view must already
		// be set; the patch check below runs only after the delegated constructor has bound the
		// views.
		this(target, target.getWindow().getDecorView());
		Object[] objArr = {target};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "578e2500bc302c4e147abd51e7b6db8c", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "578e2500bc302c4e147abd51e7b6db8c");
		}
	}

	@UiThread
	public AddPictureHelpActivity_ViewBinding(final AddPictureHelpActivity target, View source) {
		Object[] objArr = {target, source};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "449d344d5e0953bebc6e8b317e9fd88f", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "449d344d5e0953bebc6e8b317e9fd88f");
			return;
		}
		this.target = target;
		// findRequiredView throws with the quoted description if the layout lacks this id; the
		// view is kept in addFoodReadyView so unbind can remove its listener.
		View view = Utils.findRequiredView(source, R.id.tv_add_food_ready, "field 'mAddFoodReady' and method 'takePictureByMenu'");
		target.mAddFoodReady = Utils.castView(view, R.id.tv_add_food_ready, "field 'mAddFoodReady'", TextView.class);
		this.addFoodReadyView = view;
		// The debouncing listener drops rapid repeat clicks, so a double tap does not start the
		// upload flow twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.takePictureByMenu();
			}
		});
		target.mLvSample = Utils.findRequiredViewAsType(source, R.id.lv_sample, "field 'mLvSample'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddPictureHelpActivity target2 = this.target;
		// target is nulled first, so a second unbind finds it null and throws
		// IllegalStateException.
		if (target2 != null) {
			this.target = null;
			target2.mAddFoodReady = null;
			target2.mLvSample = null;
			this.addFoodReadyView.setOnClickListener(null);
			this.addFoodReadyView = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
