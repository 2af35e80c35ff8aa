/*
 * Builds the IM condition request, sent to api/instant/message/condition under the base URL and
 * answered with an IMConditionResponse. Callers set uuid, wmUserId and orderViewId through the
 * setters before getParams runs, because getParams reads the fields at that moment. Each value is
 * added only when non-empty, so unset or blank values leave their key out instead of sending it
 * empty. Each method that PatchProxy guards first lets a hot patch run in its place.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 检查im开关
 */
public class IMConditionRequestBuilder extends BaseMTRequestBuilder<IMConditionResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String PATH_INSTANT_MESSAGE_CONDITION = "api/instant/message/condition";
    /**
     * Null until setUuid runs; like the two fields below, it is only sent when non-empty.
     */
    private String uuid;
    private String wmUserId;
    private String orderViewId;

    public IMConditionRequestBuilder(String baseUrl) {
        // The base URL goes to the superclass first; PatchProxy may then run a patched constructor
        // body.
        super(baseUrl);
        // hot-fix dispatch
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, "71e4cca48cf376457706141f679f0cbd",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                    "71e4cca48cf376457706141f679f0cbd", new Class[]{String.class}, void.class);
        }
    }


    @Override
    public String getPath() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PATH_INSTANT_MESSAGE_CONDITION;
    }

    @Override
    public void getParams(Map<String, String> params) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // When a patch is installed for this method, the patched version fills params and the
        // normal body below is skipped.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "c69b800237c6136fccc10aed1d135d44", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "c69b800237c6136fccc10aed1d135d44", new Class[]{Map.class}, void.class);
            return;
        }
        // Base parameters go in first, so a key set below with the same name replaces the base
        // value.
        super.getParams(params);

        // TextUtils.isEmpty treats null and "" alike, so setUuid("") sends no uuid key at all.
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }

        if (!TextUtils.isEmpty(wmUserId)) {
            params.put("wmUserId", wmUserId);
        }

        if (!TextUtils.isEmpty(orderViewId)) {
            params.put("orderViewId", orderViewId);
        }
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWmUserId(String wmUserId) {
        this.wmUserId = wmUserId;
    }

    public void setOrderViewId(String orderViewId) {
        this.orderViewId = orderViewId;
    }
}
