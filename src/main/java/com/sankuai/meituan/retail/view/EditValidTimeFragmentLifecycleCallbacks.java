/*
 * Switches the host activity's title while a fragment is attached. For each fragment these
 * callbacks are notified about, attaching sets the effect-time title. Destruction restores the
 * poster-detail title. On a RetailPosterDetailActivity the menu is also hidden on attach and shown
 * again on destroy.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

/**
 * 修改特效有效期页面，及其生命周期
 */
public class EditValidTimeFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

	static {
		Paladin.record(-4624199671396388650L);
	}

	/**
	 * Held weakly so that the registered callbacks do not keep the activity alive.
	 */
	public WeakReference<BaseTitleBackActivity> activityRef;

	public EditValidTimeFragmentLifecycleCallbacks(BaseTitleBackActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
		super.onFragmentAttached(fm, f, context);
		if (activityRef != null) {
			activityRef.get().setTitle(TextResources.getString(R.string.retail_poster_effect_time));
			// Only the poster detail activity has its menu toggled; other activities get just the
			// title change.
			if (activityRef.get() instanceof RetailPosterDetailActivity) {
				((RetailPosterDetailActivity) activityRef.get()).setMenuVisible(false);
			}
		}
	}

	@Override
	public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
		super.onFragmentDestroyed(fm, f);
		if (activityRef != null) {
			// Mirrors the attach step, putting back the title and menu the fragment replaced.
			activityRef.get().setTitle(TextResources.getString(R.string.retail_shop_poster_detail));
			if (activityRef.get() instanceof RetailPosterDetailActivity) {
				((RetailPosterDetailActivity) activityRef.get()).setMenuVisible(true);
			}
		}
	}
}
