/*
 * Shared base for panel coupon plugins. Opening the plugin calls the subclass's openCouponPage. A
 * result that returns with the subclass's request code and RESULT_OK has its coupon extra sent
 * through IMCouponSender. Subclasses supply the page launch and the request code, while the icon
 * and label are fixed here.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.im.manager.IMCouponSender;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

public abstract class BaseCouponPlugin extends Plugin {

    public BaseCouponPlugin(Context context) {
        super(context);
    }

    public BaseCouponPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCouponPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOpen() {
        // Every open goes straight to the subclass, which may return early without opening
        // anything.
        openCouponPage();
    }

    /**
     * 弹出赠券页面
     */
    public abstract void openCouponPage();

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_panel_coupon_plugin_icon);
    }

    @NonNull
    @Override
    public CharSequence getPluginName() {
        return TextResources.getString(R.string.retail_product_im_coupon_label_text);
    }

    /**
     * 打开赠券页时使用的请求码(子类实现)
     */
    public abstract int getRequestCode();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. For example, in CouponPlugin a result with code 112 and RESULT_OK
        // reaches the sender, while a cancel or another code is ignored.
        if (requestCode == getRequestCode() && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                // The page is expected to return the coupon as a serialized CouponData under
                // "msg_content". A null Intent skips sending entirely.
                GeneralCouponMsgBean.CouponData serializableExtra = (GeneralCouponMsgBean.CouponData) data.getSerializableExtra("msg_content");
                IMCouponSender.getInstance().sendCoupon(serializableExtra);
            }
        }
    }

}
