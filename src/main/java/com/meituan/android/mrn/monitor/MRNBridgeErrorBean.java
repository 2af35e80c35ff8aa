/*
 * Collects one bridge error for reporting. The constructor stores the message, KNB flag and page
 * parameter, and turns the raw sub tag into a dotted tag. getErrorLog later flattens these fields
 * into a JSON string, together with the bundle name, component name and bundle version, which it
 * reads from MRNUtils at the time of the call.
 */
package com.meituan.android.mrn.monitor;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.mrn.utils.MRNUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MRNBridgeErrorBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String errorMsg;
    public String subTag;
    public String pageParam;
    public boolean isKnb;

    static {
        Paladin.record("da3de9d294580713ccb91f99c42c5d85");
    }

    /**
     * isKnb must be assigned before formatSubTag runs, since the tag prefix is picked from it; if
     * the two assignments were swapped, the field would still hold its default false and every tag
     * would get the non-KNB prefix.
     */
    public MRNBridgeErrorBean(String errorMsg, String subTag, boolean isKnb, String pageParam) {
        // Robust hot-patch hook: a loaded patch replaces this body
        Object[] args = {errorMsg, subTag, new Byte(isKnb ? (byte) 1 : (byte) 0), pageParam};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b38f19b4afd622f60cc6d960c6f755f8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b38f19b4afd622f60cc6d960c6f755f8");
            return;
        }
        this.errorMsg = errorMsg;
        this.isKnb = isKnb;
        this.subTag = formatSubTag(subTag);
        this.pageParam = pageParam;
    }

    /**
     * Joins the prefix, bundle name and sub tag with dots: with isKnb false and sub tag "load" the
     * result is MrnBridgeError.<bundle name>.load, while a null or empty sub tag becomes "" and
     * leaves a trailing dot.
     */
    private String formatSubTag(String subTag) {
        Object[] args = {subTag};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4fa5b802553001bf4cde8b90bfda2cbd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4fa5b802553001bf4cde8b90bfda2cbd");
        }
        if (TextUtils.isEmpty(subTag))
            subTag = "";

        return String.format("%s.%s.%s", isKnb ? "MrnKnbBridgeError" : "MrnBridgeError",
                MRNUtils.getBundleName(), subTag);
    }

    /**
     * Builds a new JSON object on every call; the bundle fields here are fetched again, so they
     * can differ from the bundle name baked into subTag at construction.
     */
    public String getErrorLog() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "108824597748eb1bc9bfc8cfbe01886c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "108824597748eb1bc9bfc8cfbe01886c");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("errorMsg", errorMsg);
        jsonObject.addProperty("bundle_name", MRNUtils.getBundleName());
        jsonObject.addProperty("component_name", MRNUtils.getComponentName());
        jsonObject.addProperty("bundle_version", MRNUtils.getBundleVersion());
        jsonObject.addProperty("subTag", subTag);
        jsonObject.addProperty("param", pageParam);
        return jsonObject.toString();
    }
}
