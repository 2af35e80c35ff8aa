/*
 * Switches the host activity's title and menu while a child fragment is present. When a fragment
 * attaches, the title becomes the retail_poster_effect_time string, and for
 * RetailHealthPosterDetailActivity the menu is hidden. When a fragment is destroyed, the
 * retail_shop_poster_detail title and the menu come back. The activity is held through a
 * WeakReference, so these callbacks do not keep it alive after it is gone.
 */
package com.sankuai.meituan.retail.health.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

/**
 * 兼容子Fragment修改count跳转到编辑页面的标题
 */
public class EditHealthValidTimeFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak so that registering these callbacks does not stop the activity from being collected.
     */
    public WeakReference<BaseTitleBackActivity> activityRef;

    static {
        Paladin.record(7499079765617500839L);
    }

    public EditHealthValidTimeFragmentLifecycleCallbacks(BaseTitleBackActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        if (activityRef != null) {
            // Runs for any fragment f, because the fragment's type is not checked.
            activityRef.get().setTitle(TextResources.getString(R.string.retail_poster_effect_time));
            if (activityRef.get() instanceof RetailHealthPosterDetailActivity) {
                ((RetailHealthPosterDetailActivity) activityRef.get()).setMenuVisible(false);
            }
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        if (activityRef != null) {
            // Reverses the attach step. The destruction of any fragment restores the title and
            // menu, whatever fragments are still attached.
            activityRef.get().setTitle(TextResources.getString(R.string.retail_shop_poster_detail));
            if (activityRef.get() instanceof RetailHealthPosterDetailActivity) {
                ((RetailHealthPosterDetailActivity) activityRef.get()).setMenuVisible(true);
            }
        }
    }

}
