/*
 * Opens the anonymous-group coupon configuration page for the current chat when the panel entry is
 * opened, passing the chat id under "cUid". When the router config has data for that page, it
 * starts IMCouponActivity for a result with anonymousCouponRequestCode, so
 * BaseCouponPlugin.onActivityResult can send the chosen coupon. Otherwise it opens the page by
 * URI, and no result comes back here.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.view.IMCouponActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.imui.SessionCenter;

public class AnonymousCouponPlugin extends BaseCouponPlugin {

    static {
        Paladin.record(-8699346591840825078L);
    }

    /**
     * getRequestCode returns this value, so BaseCouponPlugin acts only on results that carry it.
     */
    public static final int anonymousCouponRequestCode = 121;

    public AnonymousCouponPlugin(Context context) {
        super(context);
    }

    public AnonymousCouponPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnonymousCouponPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void openCouponPage() {
        // A chat id of 0 or below ends the method here, and no page opens.
        long chatId = com.sankuai.xm.imui.SessionCenter.getInstance().getChatId();
        if (chatId <= 0) {
            return;
        }

        // A non-null value means the config holds data for this page. A null value falls back to
        // the router branch below.
        Object routerData = MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/anonymousGroup/couponConfig");
        if (routerData != null) {
            Intent intent = new Intent(getContext(), IMCouponActivity.class);
            intent.putExtra("cUid", chatId);
            startActivityForResult(intent, anonymousCouponRequestCode);
            // The transition can be overridden only when the plugin's context is an Activity. With
            // any other context the default animation plays.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).overridePendingTransition(R.anim.retail_common_new_page_enter, R.anim.retail_common_old_page_exit);
            }
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/anonymousGroup/couponConfig")
                    .start(getContext());
        }
    }

    @Override
    public int getRequestCode() {
        return anonymousCouponRequestCode;
    }
}
