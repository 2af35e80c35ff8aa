/*
 * Asks the server for this client's gray strategy and stores the answer as a boolean preference.
 * The token comes from GrayStrategyConfig.grayStrategyUuid, and when there is no token no request
 * is sent. The reply is a list of strategies. Only entries whose grayToken equals the token are
 * written, under key me_gray_strategy in store gray_strategy_sp. fetchGrayStrategyFor holds the
 * same steps but takes the token to match as an argument.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.GrayStrategyConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Iterator;

public final class GrayStrategyFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrayStrategyFetcher() {
    }
    static {
        Paladin.record(4215469294790463798L);
    }
    public static String grayStrategyPath = "api/common/gray/ab";

    public static void fetchGrayStrategy(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "0c2d0a15fb73760d70251866569d6c35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "0c2d0a15fb73760d70251866569d6c35");
            return;
        }
        // The callback matches entries against this captured copy rather than the field, so a
        // later change to grayStrategyUuid does not alter how this reply is matched.
        final String grayToken = GrayStrategyConfig.grayStrategyUuid;
        // Goes through the same patch hook as fetchGrayStrategyFor
        if (PatchProxy.isSupport(new Object[]{tag, grayToken}, null, changeQuickRedirect, true, "a396570c5853d37e971049d87449aef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, grayToken}, null, changeQuickRedirect, true, "a396570c5853d37e971049d87449aef0");
            return;
        }
        // A null token stops here: no request is sent, nothing is written, and any stored flag is
        // kept.
        if (grayToken == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("grayToken", GrayStrategyConfig.grayStrategyUuid);
        // Both form values are strings; the strategy type is always sent as "1".
        map.put("grayStrategyType", "1");
        WMNetwork.sendRequest(WMNetwork.getApi(IGrayStrategyApi.class).request(grayStrategyPath, map),
                new ResponseSubscriber<GrayStrategyResponse>() {
                    @Override
                    public void onSuccess(GrayStrategyResponse data) {
                        // A null reply or null list writes nothing. Example: with token "t1" and
                        // entries [(t0, true), (t1, false)], false is stored. If several entries
                        // match, each is written in list order and the last one wins. With no
                        // match, the previous preference stays.
                        if (data != null && data.data != null) {
                            Iterator iterator = data.data.iterator();

                            while (iterator.hasNext()) {
                                GrayStrategyResponse.GrayStrategy grayStrategyObj = (GrayStrategyResponse.GrayStrategy) iterator.next();
                                if (grayToken.equals(grayStrategyObj.grayToken)) {
                                    SpManager.clearObservers().putBooleanInternal("gray_strategy_sp", "me_gray_strategy", grayStrategyObj.inGray);
                                }
                            }

                        }
                    }

                    // Errors go to the superclass handling first and are then logged; the stored
                    // flag is left unchanged.
                    @Override
                    public void handleError(@NonNull ResponseWrapper responseWrapper) {
                        super.handleError(responseWrapper);
                        AppLogger.logError(responseWrapper.error);
                    }
                }, tag);
    }


    /**
     * Runs the same request and reply handling as fetchGrayStrategy. The token matched in the
     * reply is the argument, while the grayToken form field is still read from
     * GrayStrategyConfig.grayStrategyUuid.
     */
    private static void fetchGrayStrategyFor(String tag, @NonNull final String grayToken) {
        if (PatchProxy.isSupport(new Object[]{tag, grayToken}, null, changeQuickRedirect, true, "a396570c5853d37e971049d87449aef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, grayToken}, null, changeQuickRedirect, true, "a396570c5853d37e971049d87449aef0");
            return;
        }
        if (grayToken == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("grayToken", GrayStrategyConfig.grayStrategyUuid);
        map.put("grayStrategyType", "1");
        WMNetwork.sendRequest(WMNetwork.getApi(IGrayStrategyApi.class).request(grayStrategyPath, map),
                new ResponseSubscriber<GrayStrategyResponse>() {
                    @Override
                    public void onSuccess(GrayStrategyResponse data) {
                        if (data != null && data.data != null) {
                            Iterator iterator = data.data.iterator();

                            while (iterator.hasNext()) {
                                GrayStrategyResponse.GrayStrategy grayStrategyObj = (GrayStrategyResponse.GrayStrategy) iterator.next();
                                if (grayToken.equals(grayStrategyObj.grayToken)) {
                                    SpManager.clearObservers().putBooleanInternal("gray_strategy_sp", "me_gray_strategy", grayStrategyObj.inGray);
                                }
                            }

                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper responseWrapper) {
                        super.handleError(responseWrapper);
                        AppLogger.logError(responseWrapper.error);
                    }
                }, tag);
    }
}
