/*
 * Handles taps on a menu grid item built from a MenuSonConfigVo. The constructor copies the item's
 * URL, name, id, timestamp and label flag into fields. onClick ignores taps that come too quickly
 * and stops with a toast when the retail check fails. Otherwise it opens the URL, records
 * timed-label items and sends analytics reports. realUrl, name, timedLabel, id and timeStamp are
 * copies taken at construction, so later changes to menuConfig reach only the isValid check made
 * at click time. ActionCallback lets the creator react after a timed-label item is opened.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class GridItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 点击间隔，单位毫秒
     */
    public static final int CLICK_INTERVAL = 500;

    public String realUrl;
    public String name;
    /**
     * True only when the label type is 2 and the timestamp is positive; it gates the save,
     * callback and tab-dot block in onClick.
     */
    public boolean timedLabel;
    public String id;
    public long timeStamp;
    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 means the first tap
     * always passes the interval check.
     */
    public long lastClickTime = 0;

    public Context context;
    public ActionCallback callback;
    /**
     * Kept whole so isValid is evaluated at click time rather than copied at construction.
     */
    @NonNull
    public MenuSonConfigVo menuConfig;

    static {
        Paladin.record(2988118492917947835L);
    }

    public GridItemClickListener(Context context, ActionCallback callback, MenuSonConfigVo menuConfig) {
        // When a redirect is registered on changeQuickRedirect, PatchProxy handles the call and
        // none of the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{context, callback, menuConfig}, this, changeQuickRedirect, false, "536ebe7b2aab2f4c46cd219b04b9c0cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback, menuConfig}, this, changeQuickRedirect, false, "536ebe7b2aab2f4c46cd219b04b9c0cd");
        } else {
            this.context = context;
            this.callback = callback;
            this.realUrl = menuConfig.getRealUrl();
            this.name = menuConfig.getName();
            this.timedLabel = menuConfig.getLabelType() == 2 && menuConfig.getTimeStamp() > 0;
            this.id = menuConfig.getId();
            this.timeStamp = menuConfig.getTimeStamp();
            this.menuConfig = menuConfig;
        }
    }

    @Override
    public void onClick(final View view) {
        // 防止多次点击
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected taps return without updating lastClickTime, so the window counts from the last
        // accepted tap: taps at 1000, 1300 and 1500 ms give 1000 accepted, 1300 ignored (300 <
        // 500) and 1500 accepted (500 is not below 500).
        if(currentTime - lastClickTime < CLICK_INTERVAL) {
            return;
        }
        lastClickTime = currentTime;

        // This early return skips navigation, the timed-label handling and every report below.
        if (PoiLicenseHelper.isRetailPoi() && !menuConfig.isValid()) {
            ToastUtils2.showToastRes(R.string.noPermissionHint);
            return;
        }
        if (!TextUtils.isEmpty(realUrl)) {
            // Only an exact match of this URL sends the extra page report, and it is sent before
            // navigation starts.
            if (realUrl.equals("itakeawaybiz://waimaieapi.meituan.com/sla/meal/time/main")) {
                OceanBuilder builder = OceanBuilder.forPageWithCid(this, "c_ib56ig6r");
                builder.bid = "b_waimai_e_ijwqvs00_mc";
                builder.build().report();
            }
        }
        // Reached by every tap that passed the interval and permission checks, whether or not the
        // special URL matched.
        RouterHelper.openUrl(view.getContext(), realUrl, name, true);

        // Saves the id with its timestamp, notifies the callback, then refreshes the tab dot when
        // the context is the main activity; the callback runs only for timed-label items.
        if (timedLabel) {
            PopupFrequencyUtil.savePopTime(id, timeStamp);
            callback.onAction();
            if (context instanceof MainActivity) {
                ((MainActivity) context).updateTabPoiDot();
            }
        }
        //埋点
        reportClick(name);
        // Three reports follow each accepted tap: a log entry with the item name, a page event
        // carrying the name as a parameter, and the product-assistant check.
        Map<String, Object> params = new HashMap<>();
        params.put("B_APP_PoiOp_Func_name", name);
        OceanBuilder.forPageWithIds(context, "c_b1zcmob9","b_ln6c8klw")
                .withParams(params).build().report();
        reportProductAssistant(name);
    }

    private void reportClick(final String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "de7ee80133072381172681baaf262db1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "de7ee80133072381172681baaf262db1");
            return;
        }
        SeedManager.getInstance().logService.savePmLog("30009984", "click_poi_grid_item", "click", name);
    }

    private void reportProductAssistant(final String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "86d405a2ade687174f2b221b7cca68db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "86d405a2ade687174f2b221b7cca68db");
            return;
        }
        // Compares the item name with a localized resource string, so the match depends on the
        // current language; a null context skips the report.
        if (context != null && context.getString(R.string.product_assitant).equals(name)) {
            OceanBuilder.forPageWithIds(context, "c_ib56ig6r","b_waimai_e_jx6rqqff_mc").build().report();
        }
    }

    public interface ActionCallback {
        void onAction();
    }
}
