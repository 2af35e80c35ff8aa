/*
 * Renders a shared-report card message. parseReportMessage reads the payload as UTF-8 JSON,
 * accepts it only when its "type" field is 3, and maps it into a ReportItemBean. The holder shows
 * the title, a loaded image, the name and the description, and installs a click handler. On click,
 * the handler requests a token from IMService, appends share parameters to the item's link URL and
 * routes there from the current activity. Each missing piece (no activity, empty token, empty
 * link, no POI info) turns the click into a no-op.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.general.model.ReportItemBean;
import com.sankuai.meituan.retail.util.UrlUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ReportShareView extends BaseMessageProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the four card views found in the constructor and rebinds them on every bindMessage
     * call.
     */
    public final class ReportShareHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView titleView;
        public ImageView iconView;
        public TextView nameView;
        public TextView descView;

        /**
         * The patch branch returns before the findViewById calls, leaving all four views null.
         */
        public ReportShareHolder(View v) {
            super(v);
            if (PatchProxy.isSupport(new Object[]{ReportShareView.this,
                    v}, this, changeQuickRedirect, false, "0ca289ca030bc8c840f0479961fd868f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ReportShareView.this,
                        v}, this, changeQuickRedirect, false, "0ca289ca030bc8c840f0479961fd868f");
                return;
            }
            titleView = v.findViewById(R.id.tv_chat_share_title);
            iconView = v.findViewById(R.id.iv_chat_share_icon);
            nameView = v.findViewById(R.id.tv_chat_share_name);
            descView = v.findViewById(R.id.tv_chat_share_desc);
        }

        /**
         * item is final because the click handler and network callback below capture it. The
         * handler is reinstalled on each bind, so it always refers to the latest message.
         */
        @Override
        public void bindMessage(final GeneralMessage message) {
            final ReportItemBean item = parseReportMessage(message);

            // parseReportMessage returns null for missing data, a parse error or a type other than
            // 3, and each of these hides the card.
            if (item == null) {
                ReportShareView.this.itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            this.titleView.setText(item.shareTitle);
            // Builds an image request from the shared loader config, with cross-fade, caching and
            // a default placeholder that shows while the URL loads or if it is empty.
            ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
            requestBuilder.context = (iconView.getContext());
            ImageRequestBuilder loadUrl = requestBuilder.load(item.shareImgUrl);
            loadUrl.crossFade = true;
            loadUrl.cacheEnabled = true;
            loadUrl.placeholderResId = (Paladin.trace(R.drawable.icon_im_default_img));
            loadUrl.into(iconView);

            nameView.setText(item.shareName);
            descView.setText(item.shareDesc);

            ReportShareView.this.itemView.setVisibility(View.VISIBLE);
            // Clicking performs a network round trip before navigating, so the route opens only
            // after the token call succeeds.
            ReportShareView.this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is captured before the request and reused in onSuccess, so
                    // navigation targets the activity that was current at click time.
                    final Activity activity1 = ActivityStackTracker.getCurrentActivityIfIncluded();
                    if (activity1 == null) {
                        return;
                    }
                    // The null passed last means no separate failure handler is supplied here, so
                    // a failed request simply does not navigate.
                    WMNetwork.request(WMNetwork.getService(IMService.class).getGenerateToken(), new ResponseSubscriber<StringResponse>() {
                        @Override
                        public void onSuccess(StringResponse response) {
                            // An empty token body ends the flow without routing.
                            if (response == null || response.data == null) {
                                return;
                            }

                            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                            // All three inputs are required: the link to open, a non-empty token,
                            // and POI info for the account parameter.
                            if (item != null && !TextUtils.isEmpty(item.linkUrl)
                                    && !TextUtils.isEmpty(response.data) && poiInfo != null) {
                                String linkUrl = item.linkUrl;
                                Map<String, String> params = new HashMap<>();
                                // Three share parameters are added: a fixed app id of 4, the
                                // fetched token and the POI id.
                                params.put("doveimShareAppId", String.valueOf(4));
                                params.put("doveimShareToken", response.data);
                                params.put("doveimShareAccount", poiInfo.wmPoiId);
                                // mergeUrlParams combines these parameters with the item's link
                                // URL to produce the routed URL.
                                linkUrl = UrlUtils2.mergeUrlParams(linkUrl, params);

                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), linkUrl)
                                        .start(activity1);
                            }
                        }
                    }, null);
                }
            });
        }
    }

    /**
     * Delegates to createHolder so only one place constructs the concrete holder.
     */
    @Override
    final public BaseMessageProvider.BaseViewHolder2 createViewHolder(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8a956d2028cbcfd59c0a77c97543ae0c", 4611686018427387904L)) {
            return (BaseMessageProvider.BaseViewHolder2) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8a956d2028cbcfd59c0a77c97543ae0c");
        }
        return createHolder(v);
    }

    /**
     * Not patch-guarded. It exposes the same type-filtered parse result as Object.
     */
    @Override
    final public Object parseMessage(GeneralMessage message) {
        return parseReportMessage(message);
    }

    private ReportShareHolder createHolder(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8a956d2028cbcfd59c0a77c97543ae0c", 4611686018427387904L)) {
            return (ReportShareHolder) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8a956d2028cbcfd59c0a77c97543ae0c");
        }
        return new ReportShareHolder(v);
    }

    /**
     * Inflates the report layout without attaching it, leaving insertion to the caller.
     */
    @Override
    public View createView(Context context, UIMessage msg, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, msg, parent}, this, changeQuickRedirect, false, "00102b870925dff1201f5c0ece588aba", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, msg, parent}, this, changeQuickRedirect, false, "00102b870925dff1201f5c0ece588aba");
        }
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_report_msg_layout), parent, false);
    }

    static {
        Paladin.record(1652299872080885625L);
    }

    /**
     * Returns a bean only for well-formed type-3 payloads. Any decoding or JSON error is logged
     * and yields null.
     */
    public ReportItemBean parseReportMessage(GeneralMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "48f1a7764cfa14bf469aaf5a733f6843", 4611686018427387904L)) {
            return (ReportItemBean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "48f1a7764cfa14bf469aaf5a733f6843");
        }
        if (message == null || message.getData() == null) {
            return null;
        }

        try {
            String cardMsg = new String(message.getData(), "utf-8");

            JSONObject jsonObject = new JSONObject(cardMsg);
            // getInt throws when "type" is missing or not numeric, and the catch below turns that
            // into null.
            int type = jsonObject.getInt("type");
            // Payloads of any other type are rejected before the full mapping, so this provider
            // only renders type-3 cards.
            if (type != 3) {
                return null;
            }

            // The same string is parsed a second time with Gson to fill the bean's fields.
            ReportItemBean reportItemBean = new Gson().fromJson(cardMsg, ReportItemBean.class);
            return reportItemBean;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }
}
