/*
 * Maps pay-way keys to shared Payer instances, filled once in the static initializer and read
 * through getPayer. When PatchProxy reports support for the call, getPayer returns the result of
 * PatchProxy dispatch instead of the map lookup.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import com.meituan.android.cashier.bridge.paybase.moduleinterface.Payer;
import com.meituan.android.cashier.bridge.thirdpay.payers.AlipaySimplePayer;
import com.meituan.android.cashier.bridge.thirdpay.payers.WechatPayer;
import com.meituan.android.cashier.bridge.thirdpay.payers.WxNpPayer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

final public class PayerRegistry {
    static {
        Paladin.record(4076551650464676954L);
    }

	/**
	 * A public, mutable HashMap, so any caller can add or replace entries after class
	 * initialization.
	 */
	public static Map<String, Payer> payers = new HashMap<>();

    public static ChangeQuickRedirect changeQuickRedirect;

	static {
		payers.put("alipaysimple", new AlipaySimplePayer());
        // One WechatPayer instance is registered under both "wxpay" and "wxpay3", so both keys
        // share its state.
        WechatPayer wechatPayer = new WechatPayer();
		payers.put("wxpay", wechatPayer);
		payers.put("wxpay3", wechatPayer);
		payers.put("wxnppay", new WxNpPayer());
	}

	public static Payer getPayer(String payWay) {
        Object[] objArr = {payWay};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns null for any key not registered above, including a null payWay.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e3f785654df1c64c7b633e2304f5ddeb", 4611686018427387904L) ? (Payer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e3f785654df1c64c7b633e2304f5ddeb") : payers.get(payWay);
	}
}
