/*
 * Opens the coupon configuration page for a chat, keyed by the wmUserId read from the session's
 * extra bundle. Each open is tracked first, and then the id is looked up; -1 means it could not be
 * read, and nothing opens. When router config data is present, it starts IMCouponActivity for a
 * result under couponRequestCode, letting BaseCouponPlugin send the returned coupon. Without that
 * data it opens the page by URI, and no result comes back.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.view.IMCouponActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.SessionParams;

public class CouponPlugin extends BaseCouponPlugin {

    static {
        Paladin.record(-8986907801679386036L);
    }

    /**
     * BaseCouponPlugin.onActivityResult matches incoming results against this code through
     * getRequestCode.
     */
    public static final int couponRequestCode = 112;

    public CouponPlugin(Context context) {
        super(context);
    }

    public CouponPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void openCouponPage() {
        // Tracking runs before the id check, so a click is recorded even when no page opens.
        IMOceanHelper.trackCouponClick(getContext());

        long wmUserId = getWmUserId();
        // Only -1 is treated as missing, and every failure path of getWmUserId returns -1.
        if (wmUserId == -1) {
            return;
        }

        Object routerData = MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/couponConfig");
        // Config data present means the local activity is launched for a result; otherwise the
        // page is routed by URI.
        if (routerData != null) {
            Intent intent = new Intent(getContext(), IMCouponActivity.class);
            intent.putExtra("cUid", wmUserId);
            startActivityForResult(intent, couponRequestCode);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).overridePendingTransition(R.anim.retail_common_new_page_enter, R.anim.retail_common_old_page_exit);
            }
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/couponConfig")
                    .start(getContext());
        }
    }

    /**
     * Reads wmUserId from the session params' extra bundle and parses it to a long. Returns -1
     * when the params or bundle is null, the text is empty, or parsing throws.
     */
    public long getWmUserId() {

        try {
            SessionParams sessionParams = SessionCenter.getInstance().getSessionParams();
            if (sessionParams == null) {
                return -1;
            }

            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle == null) {
                return -1;
            }
            // String.valueOf turns a missing key into the text "null", which is not empty.
            // Long.valueOf then throws NumberFormatException, the catch logs it, and the method
            // returns -1.
            String wmUserId = String.valueOf(bundle.get("wmUserId"));

            if (TextUtils.isEmpty(wmUserId)) {
                return -1;
            }

            // A value such as "12345" parses to 12345. Text such as "12a" throws and is handled by
            // the catch below.
            return Long.valueOf(wmUserId);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        return -1;
    }

    @Override
    public int getRequestCode() {
        return couponRequestCode;
    }
}
