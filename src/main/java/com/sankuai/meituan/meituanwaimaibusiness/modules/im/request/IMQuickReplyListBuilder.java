/*
 * Builds the request for a user's quick-reply list at api/instant/message/quickreply/list,
 * answered with an IMQuickReplyListResponse. A single type value, IM_SALE or IM_PRE_SALE, chooses
 * which list comes back. The constructor defaults it to IM_PRE_SALE, setType can change it, and
 * getParams sends it as a decimal string after the base parameters unless a patch takes over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 拉取用户快捷回复列表
 */
public class IMQuickReplyListBuilder extends BaseMTRequestBuilder<IMQuickReplyListResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int IM_SALE = 0; //售中问答
    public static final int IM_PRE_SALE = 1; //售前问答

    private static final String PATH_IM_QUICK_RELAY_LIST = "api/instant/message/quickreply/list";

    /**
     * setType accepts any int and getParams sends it unchanged, so values other than the two
     * constants reach the server as given.
     */
    private int type;

    public IMQuickReplyListBuilder(String baseUrl) {
        super(baseUrl);
        // hot-fix dispatch
        if (PatchProxy.isSupport(new Object[]{baseUrl}, this, changeQuickRedirect, false, "eea26ca8a1bb1d3a9c6ad0623c273a4c",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                    "eea26ca8a1bb1d3a9c6ad0623c273a4c", new Class[]{String.class}, void.class);
            // Returning here skips the default below, so after a patched constructor type keeps
            // the int default 0, which equals IM_SALE.
            return;
        }

        this.type = IMQuickReplyListBuilder.IM_PRE_SALE;
    }

    @Override
    public String getPath() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PATH_IM_QUICK_RELAY_LIST;
    }

    @Override
    public void getParams(Map<String, String> params) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "423397f35a0dea9524b6a8b5f538300c", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "423397f35a0dea9524b6a8b5f538300c", new Class[]{Map.class}, void.class);
            return;
        }
        super.getParams(params);

        // String concatenation turns the int into text, e.g. IM_PRE_SALE gives "1".
        params.put("type", type + "");
    }

    public void setType(int type) {
        this.type = type;
    }

}
