/*
 * Draws IM general messages whose UTF-8 JSON payload has "type" 3 as report cards, and opens the
 * card's link when it is tapped. The chat adapter routes a message through getViewTypes and
 * getViewType, then calls createView to inflate the card and cache its child views in a
 * ShareViewHolder tag. bindView then fills that holder from the payload, which Gson maps into a
 * ReportItem. A tap fetches a token over the network and appends it, a fixed app id and the
 * current store id to linkUrl before routing there from the top activity. Each non-empty method
 * first offers the call to PatchProxy and runs its own body only when PatchProxy does not dispatch
 * it.
 */
package com.sankuai.wme.im.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.UrlUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BdGeneralMsgProvider implements IGeneralMsgAdapter {
    /**
     * Hook passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 目前仅包含举报自定义消息
    public BdGeneralMsgProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fd7aed62fd8aa49cfb7477003284b13", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fd7aed62fd8aa49cfb7477003284b13", new Class[0], Void.TYPE);
        }
    }

    /**
     * The one view type this adapter registers, and also the "type" value in the JSON payload that
     * marks a report message.
     */
    public static final int reportViewType = 3;

    /**
     * The class has no instance fields, so init and release have nothing to set up or free.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void release() {

    }

    @Override
    public Set<Integer> getViewTypes() {
        // Returns a new set holding only reportViewType, so a caller that changes it does not
        // touch this adapter.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d07753c115ff6cdb62032517ae24c34", 4611686018427387904L, new Class[0], Set.class) ? (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d07753c115ff6cdb62032517ae24c34", new Class[0], Set.class) : new HashSet<>(Arrays.asList(reportViewType));
    }

    @Override
    public int getViewType(GeneralMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d7eb44c077f2b4c3b93278d91bc7d493", 4611686018427387904L, new Class[]{GeneralMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d7eb44c077f2b4c3b93278d91bc7d493", new Class[]{GeneralMessage.class}, Integer.TYPE)).intValue();
        }
        try {
            // Null data, bytes that are not JSON, or a missing or non-numeric "type" all throw.
            // They are logged and fall through to -1. For example, {"type":3} gives 3, and
            // {"type":2} gives -1.
            String data = new String(msg.getData(), "utf-8");
            if (new JSONObject(data).getInt("type") == reportViewType) {
                return reportViewType;
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        // -1 marks a message this adapter does not draw.
        return -1;
    }

    @Override
    @NonNull
    public View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, message, parent}, this, changeQuickRedirect, false, "fe8a16cd15ccd735f0148ee0a17dafaf", 4611686018427387904L, new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, message, parent}, this, changeQuickRedirect, false, "fe8a16cd15ccd735f0148ee0a17dafaf", new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class);
        }
        // Null or non-report messages get a bare View with no tag. bindView checks the type again
        // before it reads the tag, so the cast there is not reached for these views.
        if (message == null || getViewType(message.getRawMsg()) != reportViewType) {
            return new View(context);
        }
        // attachToRoot is false: parent only supplies layout params, and the view is returned
        // unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.im_layout_chat_report, parent, false);
        ShareViewHolder shareViewHolder = new ShareViewHolder();
        shareViewHolder.titleView = (TextView) view.findViewById(R.id.tv_chat_share_title);
        shareViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_chat_share_icon);
        shareViewHolder.nameView = (TextView) view.findViewById(R.id.tv_chat_share_name);
        shareViewHolder.descView = (TextView) view.findViewById(R.id.tv_chat_share_desc);
        // The child lookups run once, here. bindShareItem reads them back from the tag on every
        // rebind instead of searching the tree again.
        view.setTag(shareViewHolder);
        return view;
    }

    @Override
    public void bindView(View view, UIMessage<GeneralMessage> message) {
        if (PatchProxy.isSupport(new Object[]{view, message}, this, changeQuickRedirect, false, "dbf03d7ee1545e27a96c0dff6d9c4557", 4611686018427387904L, new Class[]{View.class, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, message}, this, changeQuickRedirect, false, "dbf03d7ee1545e27a96c0dff6d9c4557", new Class[]{View.class, UIMessage.class}, Void.TYPE);
            return;
        }
        // The instanceof test also rejects a null raw message before any parsing.
        if (message.getRawMsg() instanceof GeneralMessage) {
            GeneralMessage msg = message.getRawMsg();
            // The item is parsed before the type check. For a non-report payload it comes back
            // null and is never used.
            ReportItem item = parseReportItem(msg);
            // A report-type payload that Gson cannot map still passes this check with a null item,
            // and bindShareItem handles that case by hiding the card.
            if (getViewType(msg) == reportViewType) {
                bindShareItem(view, item);
            }
        }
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

    @Nullable
    private ReportItem parseReportItem(GeneralMessage xmMsg) {
        if (PatchProxy.isSupport(new Object[]{xmMsg}, this, changeQuickRedirect, false, "01288eb17e027fd9fcc33fa5a0c648e9", 4611686018427387904L, new Class[]{GeneralMessage.class}, ReportItem.class)) {
            return (ReportItem) PatchProxy.accessDispatch(new Object[]{xmMsg}, this, changeQuickRedirect, false, "01288eb17e027fd9fcc33fa5a0c648e9", new Class[]{GeneralMessage.class}, ReportItem.class);
        }
        // Null data returns null without logging anything, unlike getViewType, which logs the
        // exception that null data throws.
        if (xmMsg.getData() != null) {
            try {
                String data = new String(xmMsg.getData(), "utf-8");
                // Only payloads of type 3 are mapped. Any other type, and any decoding or parsing
                // failure, returns null.
                if (new JSONObject(data).getInt("type") == reportViewType) {
                    return new Gson().fromJson(data, ReportItem.class);
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }
        return null;
    }

    /**
     * Cached child views of one inflated report card, stored as the card's tag by createView.
     */
    static final class ShareViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public ImageView iconView;
        public TextView nameView;
        public TextView descView;
    }

    private void bindShareItem(View view, @Nullable final ReportItem item) {
        if (PatchProxy.isSupport(new Object[]{view, item}, this, changeQuickRedirect, false, "dd08a138afd5b1f6c7a40ecc8c4b160d", 4611686018427387904L, new Class[]{View.class, ReportItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, item}, this, changeQuickRedirect, false, "dd08a138afd5b1f6c7a40ecc8c4b160d", new Class[]{View.class, ReportItem.class}, Void.TYPE);
            return;
        }
        // A null item means the payload could not be read, so the card is hidden. The VISIBLE set
        // below restores it when the same view is rebound with a readable item.
        if (item == null) {
            view.setVisibility(View.GONE);
            return;
        }
        ShareViewHolder shareViewHolder = (ShareViewHolder) view.getTag();
        shareViewHolder.titleView.setText(item.shareTitle);
        // The placeholder fills the icon while shareImgUrl loads.
        ImageLoader2.getInstance().with(shareViewHolder.iconView.getContext()).load(item.shareImgUrl).animate(true).fitCenter(true).placeholder(R.drawable.icon_im_default_img).into(shareViewHolder.iconView);
        shareViewHolder.nameView.setText(item.shareName);
        shareViewHolder.descView.setText(item.shareDesc);
        view.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind, so a reused view opens the link of the item it
        // was bound to last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4a7c4cbbc2a71172e16bb0aab2618651", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4a7c4cbbc2a71172e16bb0aab2618651", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Navigation needs an Activity, so the tap is dropped when no top activity is
                // tracked.
                final Activity activity = ActivityStackTracker.getTopActivity();
                if (activity == null) {
                    return;
                }
                // 先获取分享 token，再带参数跳转举报链接
                WMNetwork.request(WMNetwork.getService(GetGenerateTokenRequestBuilder.class).getGenerateToken(), new ResponseCallback<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2bc52b18c706860a3c5c0105186337d0", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2bc52b18c706860a3c5c0105186337d0", new Class[]{StringResponse.class}, Void.TYPE);
                            return;
                        }
                        // A null response or null token data ends the tap silently, without
                        // navigating.
                        if (response == null || response.data == null) {
                            return;
                        }
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        // All four inputs are required: an empty linkUrl, an empty token or no
                        // current store info leaves the tap with no effect.
                        if (item != null && !TextUtils.isEmpty(item.linkUrl) && !TextUtils.isEmpty(response.data) && poiInfo != null) {
                            String linkUrl = item.linkUrl;
                            Map<String, String> map = new HashMap<>();
                            // Three share parameters are sent: the fixed app id "4", the freshly
                            // fetched token and the current store's wmPoiId.
                            map.put("doveimShareAppId", "4");
                            map.put("doveimShareToken", response.data);
                            map.put("doveimShareAccount", poiInfo.wmPoiId);
                            // Router opens whatever URL appendParamsIfHostMatched returns, using
                            // the activity captured when the tap happened.
                            linkUrl = UrlUtils.appendParamsIfHostMatched(linkUrl, map);
                            Router.getInstance().build(linkUrl).navigate(activity);
                        }
                    }
                }, null);
            }
        });
    }

}
