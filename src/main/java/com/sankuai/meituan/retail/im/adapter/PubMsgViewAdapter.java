/*
 * Customises the public chat's message list. It chooses an adapter for each view type and sets the
 * style, avatar and nickname for each message. It also supplies a common adapter that adds
 * long-press menu entries and handles link taps. createMenus adds entry ids 7 (recall) and 14
 * (quick reply), and onMenuItemClick reacts to those same ids, so the two methods must keep them
 * in step. A tapped link goes first to RecallManager, and otherwise to a risk-detection request
 * whose RiskLinkCallback either opens the link or shows a warning dialog.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.message.recall.manager.RecallManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.RiskLinkDetectionInfo;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.general.GeneralViewFactory;
import com.sankuai.meituan.retail.im.providers.PubEventMsgProvider;
import com.sankuai.meituan.retail.im.providers.RetailGeneralMsgProvider;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公共聊天视图Adapter
 */
public class PubMsgViewAdapter extends BasicMsgViewAdapter {
    /**
     * Common adapter for long-press menus and link taps. getCommonAdapter returns a fresh instance
     * on every call, so this class holds no state between calls.
     */
    protected class PubMsgCommonAdapter extends BasicMsgViewAdapter.DefaultCommonAdapter {
        public PubMsgCommonAdapter() {
            super();
        }

        @Override
        public Map<Integer, String> createMenus(UIMessage message) {
            // Starts from the base menus and adds entries to that map, so base entries stay unless
            // a later put reuses their id.
            Map<Integer, String> menus = super.createMenus(message);
            IMMessage msg = message.getRawMsg();
            // A general message of type 104 keeps only the base menus and gets neither quick reply
            // nor recall.
            if (msg instanceof GeneralMessage && ((GeneralMessage) msg).getType() == 104) {
                return menus;
            }
            // The quick-reply entry needs all three: the setting is on, the message is a
            // TextMessage, and the current user sent it.
            if (ImSettingsStore.INSTANCE.isQuickReplyEnabled() && msg instanceof TextMessage && MsgUtils.isSelfSent(msg)) {
                menus.put(14, "设置快捷回复");
            }
            // A null POI id becomes an empty string, so PTIMCommonBean never receives null.
            String wmPoiId = RestaurantManager.getWmPoiId();
            if (wmPoiId == null) {
                wmPoiId = "";
            }
            // The manager is built here with the same arguments as in onMenuItemClick. canRecall
            // on this instance decides whether entry 7 appears.
            RecallManager recallManager = new RecallManager(getContext(), new PTIMCommonBean("1702", wmPoiId, "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B), msg);
            // Smart-reply texts never get the recall entry, even when canRecall would allow it.
            if (!MsgUtils.isSmartReplyText(msg) && recallManager.canRecall()) {
                menus.put(7, TextResources.getString(R.string.retail_im_cancel_msg_label));
            }
            return menus;
        }

        @Override
        public boolean onMenuItemClick(DialogInterface dialog, int item, IMMessage msg) {
            String wmPoiId = RestaurantManager.getWmPoiId();
            if (wmPoiId == null) {
                wmPoiId = "";
            }
            // The menu is created and clicked in separate calls, so the manager is built again
            // here for the clicked message.
            RecallManager recallManager = new RecallManager(getContext(), new PTIMCommonBean("1702", wmPoiId, "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B), msg);
            if (item == 7) {
                recallManager.recall();
                return true;
            } else if (item == 14) {
                // Quick reply only appears for text messages. Any other type would pass an empty
                // script text.
                String msgContent = msg instanceof TextMessage ? ((TextMessage) msg).getText() : "";
                Context context = getContext();
                long firstCategoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;
                // Logs the click together with the store's first category id, which is read from
                // RestaurantManager at click time.
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_ymfzq84h_mc")
                        .addParam("poi_first_category_id", firstCategoryId).sendClick();
                // Opens the quick-reply page with the message text as scriptText and marks it as
                // opened from native code.
                MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://app-router.example/mtf?mtf_page=flap&flap_id=retail_im_quick_reply&flap_entry=RetailQuickReplyBottomDialogPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                        .addParam("scriptText", msgContent)
                        .addParam("isFromNative", true)
                        .open(context);

                return true;
            }
            // Any other id, including base menu entries, is handled by the base adapter.
            return super.onMenuItemClick(dialog, item, msg);
        }

        @Override
        public boolean onTextLinkClick(View view, String linkURL) {
            // If RecallManager reports the link as handled, no risk check is made.
            if (RecallManager.handleLinkClick(view, linkURL)) {
                return true;
            }
            // Every tap is reported as handled. The link is opened only later by RiskLinkCallback,
            // if the check clears it.
            checkRiskLink(linkURL);
            return true;
        }

        private void checkRiskLink(String url) {
            // A null or empty URL sends no request, so that tap does nothing.
            if (!TextHighlightUtils.isEmptyOrNullText(url)) {
                // The request is tagged with the identity of the adapter's context, and its result
                // goes to a new RiskLinkCallback.
                WMNetwork.request(WMNetwork.create(IMService.class).riskLinkDetection(url), new RiskLinkCallback(getContext(), url), ObjectIdentity.identityOf(getContext()));
            }
        }
    }

    /**
     * Holds the context weakly, so a pending check does not keep it reachable. If the context is
     * collected before the reply arrives, nothing is shown or opened.
     */
    static final class RiskLinkCallback extends ResponseSubscriber<BaseResponse<RiskLinkDetectionInfo>> {
        public WeakReference<Context> contextRef;
        public String url2;

        public RiskLinkCallback(Context context, String url) {
            this.contextRef = new WeakReference<>(context);
            this.url2 = url;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<RiskLinkDetectionInfo> response) {
            // If the response has no data, nothing happens, so the link is neither opened nor
            // flagged.
            if (response.data == null) {
                return;
            }
            Context context = contextRef.get();
            if (context != null) {
                // A link not marked risky is opened through the app router with the original URL.
                if (!response.data.isRiskLink) {
                    MemoryGcHook.createRoute(PageContext.getInstance(), url2).open(context);
                } else {
                    // A risky link is not opened. Only the warning title and text from the
                    // response are shown.
                    showRiskDialog(context, response.data.warnTitle, response.data.warnInfo, url2);
                }
            }
        }

        /**
         * Logs a view event, then shows a dialog that cannot be cancelled. Its only button
         * dismisses it, so the link stays unopened.
         */
        private void showRiskDialog(Context context, String riskLinkTitle, String riskLinkInfo, String url) {
            // 风控提示弹窗
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_tia59x59_mv")
                    .sendView();
            // Wrapping the context applies the RooDesign theme whatever theme the caller's context
            // has.
            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign))
                    .setCancelable(false)
                    .setTitle(riskLinkTitle)
                    .setMessage(riskLinkInfo)
                    .setPositiveButton(R.string.retail_known, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    }).create().show();
        }
    }

    static {
        Paladin.record(-272459595706885960L);
    }

    @Override
    public IExtraAdapter getExtraAdapter(int viewType) {
        // View types 16, 0 and 11 get new retail-specific adapters on each call. All other types
        // fall back to the base mapping.
        if (viewType == 16) {
            return new RetailGeneralMsgProvider();
        }
        if (viewType == 0) {
            return new PubTextMsgViewAdapter();
        }
        if (viewType == 11) {
            return new PubEventMsgProvider();
        }
        return super.getExtraAdapter(viewType);

    }


    @Override
    public ICommonAdapter getCommonAdapter() {
        return new PubMsgCommonAdapter();
    }

    @Override
    public final int getCustomStyle(UIMessage message) {
        GeneralViewFactory instance = GeneralViewFactory.getInstance();
        // Only a GeneralMessage whose msgType is 17 is parsed by the factory. A null message, any
        // other class, or another msgType yields -1.
        return message == null || !(message.getRawMsg() instanceof GeneralMessage) || message.getRawMsg().getMsgType() != 17 ? -1 : instance.parseMessageType((GeneralMessage) message.getRawMsg());
    }

    @Override
    public final int getCustomAvatarVisibility(UIMessage message) {
        //通知类型不显示头像
        if (message != null && message.getRawMsg() instanceof GeneralMessage && message.getRawMsg().getMsgType() == 17) {
            // The message payload is read as UTF-8 JSON and its "type" field chooses the sub-type.
            try {
                String data = new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8");
                JSONObject jsonObject = new JSONObject(data);
                // getInt throws if "type" is missing or not a number. The catch below logs it and
                // falls through to the base visibility.
                int subType = jsonObject.getInt("type");
                // Sub-types 1, 105 and 117 hide the avatar. Every other sub-type uses the base
                // rule.
                if (subType == 1 ||
                        subType == 105 ||
                        subType == 117
                        ) {
                    return View.GONE;
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return super.getCustomAvatarVisibility(message);
    }

    @Override
    public final int getCustomAvatarCornerRadius(UIMessage message) {
        // A 2 dp corner radius, converted to pixels for the current screen density.
        return DisplayUtil2.dpToPx(2.0F);
    }

    @Override
    public final int getCustomNickNameVisibility(UIMessage message) {
        // Nicknames are hidden for every message, whatever its type or sender.
        return View.GONE;
    }
}
