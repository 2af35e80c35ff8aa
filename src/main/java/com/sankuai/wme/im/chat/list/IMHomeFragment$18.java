/*
 * Places the location bubble above the location-check text and shows it. It then records in shared
 * preferences that the bubble has been shown, and schedules IMHomeFragment$18$1 to hide it.
 */
package com.sankuai.wme.im.chat.list;

import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.DensityUtils;

public final class IMHomeFragment$18 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$18(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void run() {
        // Reads the text's on-screen position. For example, with y = 600 px and 80 dp worth 160
        // px, the bubble's top margin becomes 440 px, with a right margin of 4 dp.
        int[] location = new int[2];
        this.fragment.mTxtLocationCheck.getLocationOnScreen(location);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.mLocationImBubble.getLayoutParams();
        layoutParams.setMargins(0, location[1] - DensityUtils.dp2px(80.0f), DensityUtils.dp2px(4.0f), 0);
        this.fragment.mLocationImBubble.setLayoutParams(layoutParams);
        this.fragment.mLocationImBubble.setVisibility(View.VISIBLE);
        SpManager.getInstance().putBoolean("LocationImBubbleShow", true);
        // Hide the bubble again after three seconds
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new IMHomeFragment$18$1(this), 3000L, "IMHomeFragment");
    }
}
