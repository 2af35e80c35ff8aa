/*
 * Singleton that answers health-shop audit questions for the UI. loadGrayData sets a callback on a
 * gray use case that stores the outcome in grayEnabled, and isMedicalShop combines that flag with
 * the shop's medical flag. fetchAuditStatistics sets a callback on an audit use case that converts
 * its counts into the PoiAuditStatistics shape expected by statistics callers. The two close
 * checks read boolean switches from the Horn config JSON, and each defaults to false.
 */
package com.sankuai.meituan.retail.health;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.health.model.HealthAuditNumModel;
import com.sankuai.meituan.retail.health.usercase.AuditUseCase;
import com.sankuai.meituan.retail.health.usercase.GrayUseCase;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.usecase.PoiAuditStatisticsUseCase;

public final class HealthAuditManager {
    static {
        Paladin.record(1484641880803504284L);
    }

    /**
     * Keys looked up in the Horn config JSON by the close checks below.
     */
    public static final String KEY_CHECKUP_CLOSE = "key_product_checkup_close";
    public static final String KEY_AUDITING_CLOSE = "key_product_auditing_close";
    public static final String KEY_CHECKUP_RED_DOT = "key_product_checkup_red_dot";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private HealthAuditManager() {}

    public static HealthAuditManager getInstance() {
        // When a patch covers this method, PatchProxy.isSupport is true and the patched result is
        // returned instead. The same guard opens every other method and callback in this class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6dbf11f65dee98a8d19e76374191c20",
                4611686018427387904L)) {
            return (HealthAuditManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b6dbf11f65dee98a8d19e76374191c20");
        } else {
            return HealthAuditManager.InstanceHolder.getInstance();
        }
    }

    /**
     * Starts false, so isMedicalShop returns false until the gray callback has written a value.
     */
    public boolean grayEnabled = false;

    public void loadGrayData() {
        GrayUseCase gra = new GrayUseCase("HealthGrayData");
        gra.setCallback(new BasePresenter3.PresenterCallback<GrayUseCase.GrayResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(@NonNull GrayUseCase.GrayResult2 result) {
                if (PatchProxy.isSupport(new Object[] {result}, this, changeQuickRedirect, false,
                        "2b936c2882f7e57bddc3c96edba0a0a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {result}, this, changeQuickRedirect, false,
                            "2b936c2882f7e57bddc3c96edba0a0a8");
                } else {
                    // Copies the gray decision into the shared flag that isMedicalShop reads.
                    grayEnabled = result.grayEnabled;
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "61fe58d337ec855922bd2f0b1e74475e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "61fe58d337ec855922bd2f0b1e74475e");
                } else {
                    grayEnabled = false;
                }
            }
        });
    }

    /**
     * Adapts the audit use case to a PoiAuditStatisticsUseCase callback, so existing statistics
     * consumers can receive health audit counts.
     */
    public final void fetchAuditStatistics(BasePresenter3.PresenterCallback<PoiAuditStatisticsUseCase.PoiAuditStatisticsResult> callback) {
        if (PatchProxy.isSupport(new Object[] {callback}, this, changeQuickRedirect, false,
                "7dbed1d462eb3e4459ce5d38683baafb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {callback}, this, changeQuickRedirect, false,
                    "7dbed1d462eb3e4459ce5d38683baafb");
            return;
        }

        AuditUseCase auditUseCase = new AuditUseCase("getPoiAuditStatistics");
        auditUseCase.setCallback(new BasePresenter3.PresenterCallback<AuditUseCase.AuditResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(@NonNull AuditUseCase.AuditResult result) {
                if (PatchProxy.isSupport(new Object[] {result}, this, changeQuickRedirect, false,
                        "c1be4ee2d2975ce50242c2822d30adb8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {result}, this, changeQuickRedirect, false,
                            "c1be4ee2d2975ce50242c2822d30adb8");
                } else {
                    HealthAuditNumModel num = result.auditNum;
                    // With no count model there is nothing to report, so the caller gets
                    // onComplete without any onResult.
                    if (num != null) {
                        PoiAuditStatistics poiAuditStatistics = new PoiAuditStatistics();
                        poiAuditStatistics.setAuditRejectNum(num.reject);
                        poiAuditStatistics.setAuditingNum(num.auditing);
                        // The before-pass count is filled with the auditing figure, so both fields
                        // carry one value. For example, reject 2 and auditing 5 give auditing 5
                        // and before-pass 5.
                        poiAuditStatistics.setAuditBeforePassNum(num.auditing);
                        // The total comes from the model's totalCount rather than from summing the
                        // fields set above.
                        poiAuditStatistics.setTotalNum(num.totalCount());
                        callback.onResult(new PoiAuditStatisticsUseCase.PoiAuditStatisticsResult(poiAuditStatistics));
                    } else {
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "127770611f8ea79c5805d0ef78da8d73", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "127770611f8ea79c5805d0ef78da8d73");
                } else {
                    // Completion of the audit use case is forwarded unchanged to the caller's
                    // callback.
                    callback.onComplete();
                }
            }
        });
    }


    public final boolean isMedicalShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8f4556694df3fcd23cf9eb98c3b4961",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b8f4556694df3fcd23cf9eb98c3b4961");
        } else {
            // Both conditions must hold. For example, a medical shop yields false until the gray
            // callback has set grayEnabled to true.
            return RestaurantManager.getRetailPoiInfo().isMedicalPoi() && grayEnabled;
        }
    }

    public final boolean isCheckupClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c508ed33772909dac2e97ec14cabbf26",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c508ed33772909dac2e97ec14cabbf26");
        } else if (HornConfig.getConfigJson() == null) {
            return false;
        } else {
            return HornConfig.getConfigJson().optBoolean(KEY_CHECKUP_CLOSE, false);
        }
    }

    public final boolean isAuditingClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a20725a55a702527aeb6182ad40bda58",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a20725a55a702527aeb6182ad40bda58");
        } else if (HornConfig.getConfigJson() == null) {
            return false;
        } else {
            return HornConfig.getConfigJson().optBoolean(KEY_AUDITING_CLOSE, false);
        }
    }


    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which happens on the
     * first getInstance call. The JVM runs class initialization once, so only one instance is
     * created.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final HealthAuditManager INSTANCE = new HealthAuditManager();

        public InstanceHolder() {

        }

        public static HealthAuditManager getInstance() {
            return INSTANCE;
        }
    }

}
