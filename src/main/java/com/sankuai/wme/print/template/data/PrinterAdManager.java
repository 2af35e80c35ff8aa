/*
 * Keeps the latest printer ad in two places: fetchPrinterAd requests it through PrintService, then
 * stores a non-null result in the static cachedAd and its JSON in SpManager under PRINTER_AD_KEY.
 * getAd serves the in-memory copy and rebuilds it from that stored JSON when the field is null.
 * cacheAd sets only the in-memory copy. cachedAd is a plain static field shared by all three
 * paths.
 */
package com.sankuai.wme.print.template.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;

import rx.functions.Action1;

public final class PrinterAdManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5771715691131925207L);
    }

    public static final String PRINTER_AD_KEY = "printer_ad_key";

    /**
     * Null until a fetch returns data, getAd parses the stored JSON, or cacheAd sets it.
     */
    @Nullable
    public static PrinterAd cachedAd;

    public static void fetchPrinterAd() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0a9f91d58602b631a7673c21701201c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0a9f91d58602b631a7673c21701201c7");
            return;
        }

        // Only onSuccess is overridden, so failures are left to ResponseSubscriber's own handling
        // and nothing here changes cachedAd or the stored JSON.
        WMNetwork.request(WMNetwork.getService(PrintService.class).getPrinterAd(PrintService.APP_ID), new ResponseSubscriber<BaseResponse<PrinterAd>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull BaseResponse<PrinterAd> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fec637a85fbc5a659f2086b4dc84cc50", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fec637a85fbc5a659f2086b4dc84cc50");
                    return;
                }

                // A null data leaves both copies unchanged, so a success without data never clears
                // an earlier ad.
                if (baseResponse.data != null) {
                    // Memory is updated before the JSON is stored, so getAd returns the new ad
                    // even before SpManager holds it; the Action1 then overwrites any earlier
                    // string under the key.
                    cacheAd(baseResponse.data);
                    JsonUtils2.toJsonObservable(baseResponse.data)
                            .subscribe(new Action1<String>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void call(String s) {
                                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "8bbcf9d92e2681303dd00a22145a7b27", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "8bbcf9d92e2681303dd00a22145a7b27");
                                    } else {
                                        SpManager.getInstance().putString(PRINTER_AD_KEY, s);
                                    }
                                }
                            });
                }
            }

        }, null);
    }

    @Nullable
    public static PrinterAd getAd() {
        // With a replacement active, its result is cast and returned, bypassing both copies.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5d72d3aa3233103ee375904ee219bb8e", 4611686018427387904L)) {
            return (PrinterAd) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5d72d3aa3233103ee375904ee219bb8e");
        }

        // SpManager is read only when the in-memory copy is null; a null or empty stored string
        // leaves cachedAd null, so getAd returns null until a fetch succeeds or stored JSON
        // exists.
        if (cachedAd == null) {
            String s = SpManager.getInstance().getString(PRINTER_AD_KEY, (String) null);
            if (!TextUtils.isEmpty(s)) {
                // Once parsed, later calls skip both the read and the parse; if parsing yields
                // null, the next call reads again.
                cachedAd = JsonUtils2.fromJson(s, PrinterAd.class);
            }
        }
        return cachedAd;
    }

    /**
     * Replaces only the in-memory ad and returns the argument; passing null makes the next getAd
     * reload from the stored JSON.
     */
    public static PrinterAd cacheAd(PrinterAd printerAd) {
        cachedAd = printerAd;
        return printerAd;
    }
}
