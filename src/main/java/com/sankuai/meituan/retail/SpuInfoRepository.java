/*
 * Sends SPU type lookups, saves and name checks through CompleteInfoService. It uses one lazily
 * created shared instance and the same PatchProxy guard as CategoryRepository: when a patch is
 * present, it takes the call and the request is skipped. saveSpuOfType2 and saveCubeSpu first
 * refresh the extended parameters of the CreateProductReport singleton and then read them, so that
 * shared report state at call time becomes part of the saved request. The other methods forward
 * their arguments directly, and because the request methods return void, results arrive only
 * through the subscriber.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.CompleteInfoService;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.GetTypeByCategoryIdListUseCase;
import com.sankuai.meituan.retail.domain.usecase.VerifySensitiveNameUseCase;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class SpuInfoRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4026309461173966057L);
    }

    /**
     * Returns SingletonHolder's instance unless a patch returns one; the JVM initializes the
     * holder class once, on first use.
     */
    public static SpuInfoRepository getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "a9ab59ededebb6e7270048bb63321eee", 4611686018427387904L) ? (SpuInfoRepository) PatchProxy.accessDispatch(args, null, redirect, true, "a9ab59ededebb6e7270048bb63321eee") : SingletonHolder.getInstance();
    }

    /**
     * categoryIdList is one String passed to the service unchanged; this method does not split,
     * join or format it.
     */
    public void getTypeByCategoryIdList(String tag, String categoryIdList, ResponseSubscriber<RetailBaseResponse<List<GetTypeByCategoryIdListUseCase.ResponseBean>>> subscriber) {
        Object[] args = {tag, categoryIdList, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "abca2df642dc7b6196ecfeafd0f94902", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "abca2df642dc7b6196ecfeafd0f94902");
        } else {
            WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).getTypeByCategoryIdList(categoryIdList), subscriber, tag);
        }
    }

    public void saveSpuOfType2(String tag, String spuData, boolean flag, ResponseSubscriber<RetailBaseResponse<String>> subscriber) {
        // The boolean is boxed as a Byte of 1 or 0 only for the patch argument array; the request
        // below receives the original boolean.
        Object[] args = {tag, spuData, new Byte(flag ? (byte) 1 : (byte) 0), subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fce64122f5de4ebc45004a026ec6ad0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fce64122f5de4ebc45004a026ec6ad0e");
            return;
        }
        // Runs before the reads below, so whatever it updates in the report is already in place
        // when createMode and the formatted parameters are taken.
        CreateProductReport.getInstance().updateExtendedParameters();
        // createMode is read as a public field of the report singleton, not through a method.
        String createMode = CreateProductReport.getInstance().createMode;
        String formattedParameters = CreateProductReport.getInstance().getFormattedParameters();
        WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).saveSpuOfType(spuData, flag, createMode, formattedParameters), subscriber, tag);
    }

    /**
     * Refreshes the report parameters before formatting them, in the same order as saveSpuOfType2.
     */
    public void saveCubeSpu(String tag, String spuData, ResponseSubscriber<RetailBaseResponse<String>> subscriber) {
        Object[] args = {tag, spuData, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0553e7dae17308080dc5e39c69dcb0c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0553e7dae17308080dc5e39c69dcb0c7");
            return;
        }
        CreateProductReport.getInstance().updateExtendedParameters();
        String formattedParameters = CreateProductReport.getInstance().getFormattedParameters();
        // Unlike saveSpuOfType2, this sends a fixed literal instead of CreateProductReport's
        // createMode, and there is no flag.
        WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).saveCubeSpu(spuData, "魔方新建（单店）", formattedParameters), subscriber, tag);
    }

    /**
     * Sends only spuData to saveRubikCubeSpu; unlike the two saves above, it does not touch
     * CreateProductReport.
     */
    public void saveRubikCubeSpu(String tag, String spuData, ResponseSubscriber<RetailBaseResponse<String>> subscriber) {
        Object[] args = {tag, spuData, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b250860c006a754283411348acd984ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b250860c006a754283411348acd984ec");
        } else {
            WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).saveRubikCubeSpu(spuData), subscriber, tag);
        }
    }

    /**
     * Private and takes no request input; it asks recommendSpuNamePattern for a
     * CompleteConfigUseCase.SpuNamePattern response.
     */
    private void loadRecommendSpuNamePattern(String tag, ResponseSubscriber<RetailBaseResponse<CompleteConfigUseCase.SpuNamePattern>> subscriber) {
        Object[] args = {tag, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2759ddb891b75e0df3526f4beb460820", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2759ddb891b75e0df3526f4beb460820");
        } else {
            WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).recommendSpuNamePattern(), subscriber, tag);
        }
    }

    /**
     * Passes the name to verifySensitiveName as given, with no trimming or null check here.
     */
    public void verifySensitiveName(String tag, String name, ResponseSubscriber<RetailBaseResponse<VerifySensitiveNameUseCase.ResponseValue>> subscriber) {
        Object[] args = {tag, name, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16ec83a83d1348071997d7f85bb1d119", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16ec83a83d1348071997d7f85bb1d119");
        } else {
            WMNetwork.request(WMNetwork.getService(CompleteInfoService.class).verifySensitiveName(name), subscriber, tag);
        }
    }

    /**
     * INSTANCE is assigned during this holder's static initialization, which the first getInstance
     * call triggers.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SpuInfoRepository INSTANCE = new SpuInfoRepository();

        public SingletonHolder() {
        }

        public static SpuInfoRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so instances can be made only inside this class or its nested holder.
     */
    private SpuInfoRepository() {
    }
}
