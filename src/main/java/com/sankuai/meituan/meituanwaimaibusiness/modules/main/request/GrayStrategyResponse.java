/*
 * Reply model for the gray strategy request. The payload is a list of GrayStrategy entries, each
 * carrying a business name, a grayToken, an inGray flag and a hint strategy. GrayStrategyFetcher
 * uses only inGray, and only from entries whose grayToken matches its token.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class GrayStrategyResponse extends BaseResponse<ArrayList<GrayStrategyResponse.GrayStrategy>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8482577201455045617L);
    }

    public GrayStrategyResponse() {
    }

    public static class GrayStrategy extends BaseBean<GrayStrategyResponse.GrayStrategy> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String businessName;
        public boolean inGray;
        public String grayToken;
        public String hintStrategy;

    }
}
