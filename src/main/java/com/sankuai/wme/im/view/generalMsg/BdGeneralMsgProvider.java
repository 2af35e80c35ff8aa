/*
 * Renders chat general messages whose JSON payload has "type" 3 as a clickable report card. The
 * chat adapter asks getViewType to classify a message, createView inflates the card and stores a
 * ViewHolder as the view's tag, and bindView parses the payload into a ReportItem and fills that
 * holder. Tapping the card requests a share token over the network. On success, the token, a fixed
 * app id and the current store id are appended to the item's link, and the resulting URI is opened
 * from the top activity.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.im.view.GetGenerateTokenRequestBuilder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.UrlUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class BdGeneralMsgProvider implements IGeneralMsgAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value of the payload's "type" field that marks a report message; it is also the single view
     * type this provider registers.
     */
    public static final int REPORT_TYPE = 3;//商户举报类型

    static {
        PaladinResolver.register("fce4221afaba398643223826d1ea601c");
    }

    /**
     * Decodes the message bytes as UTF-8 JSON and maps them onto ReportItem only when "type"
     * equals REPORT_TYPE. Any other type, missing data or a parse error (which is logged) yields
     * null. For example, {"type":3,"shareTitle":"a"} gives an item with shareTitle "a" and every
     * other field null.
     */
    private ReportItem parseReportItem(GeneralMessage generalMessage) {
        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "b392f3039bdadc87327204825c639573", 4611686018427387904L)) {
            return (ReportItem) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "b392f3039bdadc87327204825c639573");
        }
        if (generalMessage.getData() != null) {
            try {
                String json = new String(generalMessage.getData(), "utf-8");
                JSONObject jsonObject = new JSONObject(json);
                // getInt throws when "type" is absent or not numeric, which lands in the catch and
                // returns null.
                int type = jsonObject.getInt("type");
                if (type == REPORT_TYPE) {
                    // Gson reparses the whole string, so JSON keys must match ReportItem's field
                    // names exactly; keys with no matching field, such as "type", are ignored.
                    return new Gson().fromJson(json, ReportItem.class);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    /**
     * 绑定举报消息到View
     */
    private void bindReportItem(View reportView, ReportItem reportItem) {
        if (PatchProxy.isSupport(new Object[]{reportView, reportItem}, this, changeQuickRedirect, false, "b8157612f4c4128258d87052f0d10c80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportView, reportItem}, this, changeQuickRedirect, false, "b8157612f4c4128258d87052f0d10c80");
            return;
        }
        // A message that failed to parse still gets a view, and it is hidden here so no empty card
        // shows.
        if (reportItem == null) {
            reportView.setVisibility(View.GONE);
        } else {
            // The tag is the ViewHolder stored by createView, so this relies on reportView having
            // been built by that method.
            final ViewHolder holder = (ViewHolder) reportView.getTag();
            holder.titleView.setText(reportItem.shareTitle);
            // The image loads asynchronously and is cached in memory and on disk; the default
            // image shows until it arrives.
            ImageLoader2.getInstance().with(holder.iconView.getContext()).load(reportItem.shareImgUrl).cacheInMemory(true).cacheOnDisk(true).placeholder(PaladinResolver.resolve(R.drawable.icon_im_default_img)).into(holder.iconView);
            holder.nameView.setText(reportItem.shareName);
            holder.descView.setText(reportItem.shareDesc);
            reportView.setVisibility(View.VISIBLE);
            reportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cb32b8995ccab8e265cb41439631d857", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cb32b8995ccab8e265cb41439631d857");
                        return;
                    }
                    // The top activity is read at tap time rather than captured at bind time, so
                    // navigation starts from whichever screen is in front; with none, the tap does
                    // nothing.
                    final Activity activity = ActivityStackTracker.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
                        @Override
                        public void onSuccess(StringResponse data) {
                            sendShareLink(data);
                        }

                        private void sendShareLink(final StringResponse data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ce40fb5eae4868e916121659b9774032", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ce40fb5eae4868e916121659b9774032");
                                return;
                            }
                            // Navigation happens only when the token response body, the item's
                            // link and the current store info are all present.
                            if (data != null && data.data != null) {
                                final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                                if (reportItem != null && !TextUtils.isEmpty(reportItem.linkUrl) && !TextUtils.isEmpty(data.data) && poiInfo != null) {
                                    String topiUri = UrlUtils.appendParamsIfHostMatched(reportItem.linkUrl, new HashMap<String, String>() {
                                        {
                                            put("doveimShareAppId", String.valueOf(4));
                                            put("doveimShareToken", data.data);
                                            put("doveimShareAccount", poiInfo.wmPoiId);
                                        }
                                    });
                                    // Opens the built URI from the activity found when the card
                                    // was tapped.
                                    Router.getInstance().build(topiUri).navigate(activity);
                                }
                            }
                        }
                    };
                    // A fresh token request is sent on every tap. The callback overrides only
                    // onSuccess, so nothing in this class reacts to a failed request.
                    WMNetwork.sendRequest(WMNetwork.getService(GetGenerateTokenRequestBuilder.class).getGenerateToken(), callback, null);
                }
            });
        }
    }


    @Override
    public Set<Integer> getViewTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d22c621e4fc9dc6b76a300d9120c8f6a", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d22c621e4fc9dc6b76a300d9120c8f6a");
        }
        // Tells the adapter which view types this provider owns: a set holding the single value
        // REPORT_TYPE.
        return new HashSet<>(Arrays.asList(REPORT_TYPE));
    }

    @Override
    public int getViewType(GeneralMessage generalMessage) {
        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "64cb080ab85ca304d89bbb4cfb337df8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "64cb080ab85ca304d89bbb4cfb337df8");
        }
        // Returns REPORT_TYPE when the payload's "type" is 3, and -1 for any other type, a missing
        // "type", invalid JSON or null data. In the last three cases, the exception thrown while
        // decoding is logged.
        try {
            String json = new String(generalMessage.getData(), "utf-8");
            JSONObject jsonObject = new JSONObject(json);
            int type = jsonObject.getInt("type");
            if (type == REPORT_TYPE) {
                return REPORT_TYPE;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return -1;
    }

    @NonNull
    @Override
    public View createView(Context context, UIMessage<GeneralMessage> uiMsg, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, uiMsg, parent}, this, changeQuickRedirect, false, "8b9bca38cf6762b7a6ef3c3b81013f84", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, uiMsg, parent}, this, changeQuickRedirect, false, "8b9bca38cf6762b7a6ef3c3b81013f84");
        }
        // Null or non-report messages get a blank View with no tag; bindView never reaches
        // bindReportItem for them because getViewType returns -1.
        if (uiMsg != null && getViewType(uiMsg.getRawMsg()) == REPORT_TYPE) {
            View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.im_layout_chat_report), parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.titleView = view.findViewById(R.id.tv_chat_share_title);
            viewHolder.iconView = view.findViewById(R.id.iv_chat_share_icon);
            viewHolder.nameView = view.findViewById(R.id.tv_chat_share_name);
            viewHolder.descView = view.findViewById(R.id.tv_chat_share_desc);
            // Keeping the looked-up child views in the tag lets bindReportItem refill them on each
            // bind without repeated findViewById calls.
            view.setTag(viewHolder);
            return view;
        }
        return new View(context);
    }

    @Override
    public void bindView(View view, UIMessage<GeneralMessage> uiMsg) {
        if (PatchProxy.isSupport(new Object[]{view, uiMsg}, this, changeQuickRedirect, false, "3fe5b8deedc70101163b91adba59e33f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, uiMsg}, this, changeQuickRedirect, false, "3fe5b8deedc70101163b91adba59e33f");
            return;
        }
        // The instanceof check also screens out a null raw message.
        if (uiMsg.getRawMsg() instanceof GeneralMessage) {
            final GeneralMessage generalMessage = uiMsg.getRawMsg();
            // The payload is parsed here and classified separately below, so reportItem can be
            // null for a report-type message if Gson mapping fails; bindReportItem then hides the
            // card.
            final ReportItem reportItem = parseReportItem(generalMessage);
            int viewType = getViewType(generalMessage);
            switch (viewType) {
                case REPORT_TYPE:
                    bindReportItem(view, reportItem);

                default:
                    break;
            }
        }

    }

    /**
     * No state is kept between calls, so init and release have nothing to set up or free.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void release() {
    }

    /**
     * Holds the four child views of the report card; it is filled once per view in createView and
     * read on every bind.
     */
    static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public ImageView iconView;
        public TextView nameView;
        public TextView descView;
    }

    @Keep
    static class ReportItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String shareTitle;
        public String shareImgUrl;
        public String shareName;
        public String shareDesc;
        public String linkUrl;
    }
}
