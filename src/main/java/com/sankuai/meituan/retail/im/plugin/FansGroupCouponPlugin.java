/*
 * Opens the fan-group coupon configuration page for the current chat. A chat id of 0 or below
 * stops before anything opens. When router config has data for the group page,
 * IMFansCouponActivity starts for a result under fansGroupCouponRequestCode, so BaseCouponPlugin
 * can send the returned coupon. Without that data the page is opened by URI and returns no result
 * here.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.view.IMFansCouponActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.imui.SessionCenter;

public class FansGroupCouponPlugin extends BaseCouponPlugin {

	static {
		Paladin.record(-7423515155553097157L);
	}

	/**
	 * getRequestCode returns this, so only results with this code and RESULT_OK are sent as
	 * coupons.
	 */
	public static final int fansGroupCouponRequestCode = 121;

	public FansGroupCouponPlugin(Context context) {
		super(context);
	}

	public FansGroupCouponPlugin(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FansGroupCouponPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void openCouponPage() {
		long chatId = com.sankuai.xm.imui.SessionCenter.getInstance().getChatId();
		if (chatId <= 0) {
			return;
		}

		Object routerData = MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/group/couponConfig");
		if (routerData != null) {
			Intent intent = new Intent(getContext(), IMFansCouponActivity.class);
			// The chat id goes under the "cUid" extra, the same key the other coupon plugins use.
			intent.putExtra("cUid", chatId);
			startActivityForResult(intent, fansGroupCouponRequestCode);
			// Only an Activity context can override the transition animation.
			if (getContext() instanceof Activity) {
				((Activity) getContext()).overridePendingTransition(R.anim.retail_common_new_page_enter, R.anim.retail_common_old_page_exit);
			}
		} else {

			MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/group/couponConfig")
					.start(getContext());
		}
	}

	@Override
	public int getRequestCode() {
		return fansGroupCouponRequestCode;
	}
}
