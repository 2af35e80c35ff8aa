/*
 * Manages the agreement link at the bottom of a product page. The link starts as
 * DEFAULT_AGREEMENT_URL, may be replaced by a URL returned from a change-info request, and is
 * opened when either bottom protocol view is clicked. initViews attaches the click handlers and
 * shows or hides the protocol block based on the degrade version code. fetchChangeInfo posts spId,
 * spuId and the UPC code to GetChangeInfoByIdService. On a usable response it stores the returned
 * URL and sets signed, which stops further fetches. The handlers read agreementUrl at click time,
 * so a fetch that finishes after initViews still affects later clicks.
 */
package com.sankuai.meituan.retail.module.protocol;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.bubble.ProductProgressiveDegradeUtil;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.GetChangeInfoByIdResponse;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.GetChangeInfoByIdService;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class ProductAgreementHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DEFAULT_AGREEMENT_URL = "http://agreements.example/product/agreements/agreementV20180726/agreement_confirm_app_single.html?signed=0";

    static {
        Paladin.record(-609439321611239416L);
    }

    /**
     * Both protocol listeners read this when clicked, so replacing it later takes effect without
     * rebinding the views.
     */
    public String agreementUrl;
    /**
     * Becomes true only after a successful fetch supplied a non-empty URL. While it is true,
     * fetchChangeInfo returns without sending a request.
     */
    public boolean signed;


    public ProductAgreementHelper() {
        agreementUrl = DEFAULT_AGREEMENT_URL;
        signed = false;
    }

    private void bindView(final View root) {
        initViews(root);
    }

    /**
     * A null root is ignored. A missing protocol view simply gets no listener, and a null
     * container is handled by updateVisibility.
     */
    public void initViews(View root) {
        if (root == null) {
            return;
        }
        final View llProductBottomProtocol = root.findViewById(R.id.ll_retail_product_bottom_protocol);
        View llBottomProtocol1 = root.findViewById(R.id.tv_retail_dynamic_bottom_protocol_1);
        if (llBottomProtocol1 != null) {
            llBottomProtocol1.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    RetailRouter.openWebPage(v.getContext(), agreementUrl);
                }
            });
        }
        View llBottomProtocol2 = root.findViewById(R.id.tv_retail_dynamic_bottom_protocol_2);
        if (llBottomProtocol2 != null) {
            llBottomProtocol2.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    RetailRouter.openWebPage(v.getContext(), agreementUrl);
                }
            });
        }
        // Runs after the listeners are set, including when both protocol views are absent.
        updateVisibility(llProductBottomProtocol);
    }

    private void updateVisibility(View llProductBottomProtocol) {
        if (PatchProxy.isSupport(new Object[]{llProductBottomProtocol}, this, changeQuickRedirect, false, "394b5fdbd8e03f0faec2c76875fd2f5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{llProductBottomProtocol}, this, changeQuickRedirect, false, "394b5fdbd8e03f0faec2c76875fd2f5e");
            return;
        }
        if (llProductBottomProtocol == null) {
            return;
        }
        //商品点击唤起降级，设置bottom 协议的展示与隐藏
        EditPageDegrade instance = EditPageDegrade.getInstance();
        // The block is shown only for a positive version code below the V656 version. For example,
        // a code of 0 counts as unknown and hides the block, and a code at or above V656 also
        // hides it.
        boolean degraded = instance.appVersionCode > 0 && instance.appVersionCode < ProductProgressiveDegradeUtil.ProductProgressiveVersion.V656.getVersion();

        llProductBottomProtocol.setVisibility(degraded ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty tag makes the call return early. Otherwise the tag is passed along with the
     * request.
     */
    public void fetchChangeInfo(String tag, RetailEditProductValueDataNew data) {
        if (PatchProxy.isSupport(new Object[]{tag, data}, this, changeQuickRedirect, false, "e21313303c539c315b7f31ca4d9fe9e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, data}, this, changeQuickRedirect, false, "e21313303c539c315b7f31ca4d9fe9e3");
            return;
        }
        //已获取，重复进入就不进行获取了
        if (signed || TextUtils.isEmpty(tag) || data == null) {
            return;
        }
        //发起请求
        String spId = String.valueOf(data.getSpId());
        String spuId = String.valueOf(data.getId());
        // The UPC code falls back to an empty string when the value holder is null or its value is
        // empty.
        String upc = "";
        if (data.getUpcCode() != null && !TextUtils.isEmpty(data.getUpcCode().getValue())) {
            upc = data.getUpcCode().getValue();
        }
        Observable<GetChangeInfoByIdResponse> getInfoByIdRx = buildChangeInfoRequest(spId, spuId, upc);
        WMNetwork.a(getInfoByIdRx, new ResponseSubscriber<GetChangeInfoByIdResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull GetChangeInfoByIdResponse getChangeInfoByIdResponse) {
                if (PatchProxy.isSupport(new Object[]{getChangeInfoByIdResponse}, this, changeQuickRedirect, false, "4163d1ac90f39262aea9f61ffab418b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{getChangeInfoByIdResponse}, this, changeQuickRedirect, false, "4163d1ac90f39262aea9f61ffab418b1");
                    return;
                }
                // A response without data or with an empty URL leaves both fields unchanged. The
                // current link is kept and another fetch is still allowed.
                if (getChangeInfoByIdResponse != null
                        && getChangeInfoByIdResponse.data != null
                        && !TextStyleUtils.isEmptyOrNull(getChangeInfoByIdResponse.data.getSpUseTipsUrl())) {
                    agreementUrl = getChangeInfoByIdResponse.data.getSpUseTipsUrl();
                    signed = true;
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "44ff6fef13a784f0f018fe40a427c4d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "44ff6fef13a784f0f018fe40a427c4d8");
                    return;
                }
                // Errors go to the default ResponseSubscriber handling and change no state in this
                // helper.
                super.handleError(responseWrapper);
            }
        }, tag);
    }

    private Observable<GetChangeInfoByIdResponse> buildChangeInfoRequest(String spId, String spuId, String upcCode) {
        if (PatchProxy.isSupport(new Object[]{spId, spuId, upcCode}, this, changeQuickRedirect, false, "7549c88ef7e4346c6f1d3b67e35f89e0", 4611686018427387904L)) {
            return (Observable<GetChangeInfoByIdResponse>) PatchProxy.accessDispatch(new Object[]{spId, spuId, upcCode}, this, changeQuickRedirect, false, "7549c88ef7e4346c6f1d3b67e35f89e0");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("spId", spId);
            params.put("spuId", spuId);
            // type is always sent as "0". upcCode is never null in the map, because null or empty
            // input is sent as an empty string.
            params.put("type", "0");
            params.put("upcCode", (TextUtils.isEmpty(upcCode) ? "" : upcCode));
            return WMNetwork.a(GetChangeInfoByIdService.class).doPost(params);
        }
    }
}
