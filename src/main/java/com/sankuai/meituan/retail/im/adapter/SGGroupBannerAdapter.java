/*
 * Shows a group chat's announcement as a dismissible banner and opens the group settings page when
 * the banner is tapped. loadNotice requests the announcement for a chat id and reports through the
 * BannerCallback. Non-empty contents go to onLoaded, while empty data and failures go to onError
 * with a code and message. This class's own onLoaded shows the banner and fills in its text, and
 * its onError hides it. The close button wired in setupView also hides the banner, and onDestroy
 * passes the request's tag to ObjectIdentity.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.view.fragment.SGGroupChatFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;

public class SGGroupBannerAdapter extends BasicBannerAdapter {
    static {
        Paladin.record(-3863453051266879353L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The request in loadNotice and the call in onDestroy both use this tag, so they stay tied to
     * the same value.
     */
    public static final String QUERY_ANNOUNCEMENT_TAG = "query_announcement";
    public ImageView closeButton;
    public TextView contentText;
    /**
     * Only the two-argument constructor assigns this; the one-argument form leaves it null.
     */
    public SGGroupChatFragment chatFragment;

    public SGGroupBannerAdapter(SessionId sessionId) {
        super(sessionId);
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, "");
            return;
        }
    }

    public SGGroupBannerAdapter(SessionId sessionId, SGGroupChatFragment fragment) {
        super(sessionId);
        // When PatchProxy reports support, the call goes to accessDispatch and the rest is
        // skipped, which here also leaves chatFragment unassigned.
        if (PatchProxy.isSupport(new Object[]{sessionId, fragment}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{sessionId, fragment}, this, changeQuickRedirect, false, "");
            return;
        }
        chatFragment = fragment;
    }

    @NonNull
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, "");
        }
        // attachToRoot is false, so container only supplies layout parameters and the view is
        // returned unattached.
        return inflater.inflate(Paladin.trace(R.layout.retail_im_group_banner_adapter_layout), container, false);
    }

    @Override
    public final void setupView(View bannerView) {
        // contentText is set only here; onLoaded checks it for null in case this method has not
        // run yet.
        contentText = bannerView.findViewById(R.id.text);
        closeButton = bannerView.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    @Override
    public void onBannerClick(View bannerView) {
        if (PatchProxy.isSupport(new Object[]{bannerView}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bannerView}, this, changeQuickRedirect, false, "");
            return;
        }
        IMOceanHelper.reportGroupBannerClick(bannerView.getContext());
        // Without a session id the click is still reported, but no page opens.
        if (sessionId != null) {
            String chatId = String.valueOf(sessionId.getChatId());
            RetailIMManager.getInstance();
            // The route carries the chat id as groupId, the current IM uid as operateXmId and a
            // fixed source of 1. For chat id 12345, the query holds groupId=12345.
            String deeplink = String.format("itakeawaybiz://router.example/mrn?mrn_biz=supermarket&mrn_entry=retail-group-setting&mrn_component=retail-group-setting&groupId=%1$s&operateXmId=%2$s&source=%3$s",
                    chatId, IMClient.getInstance().getUid(), "1");
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), deeplink).open(bannerView.getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObjectIdentity.setBaseUrl(QUERY_ANNOUNCEMENT_TAG);
    }

    @Override
    public final void loadNotice(final SessionId sessionId, final BannerCallback callback) {
        if (PatchProxy.isSupport(new Object[]{sessionId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sessionId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        ResponseSubscriber<BaseResponse<SGGroupNoticeModel>> tResponseSubscriber = new ResponseSubscriber<BaseResponse<SGGroupNoticeModel>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<SGGroupNoticeModel> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                    return;
                }
                // With no callback, the response is dropped.
                if (callback == null) {
                    return;
                }
                // A successful response with no data or an empty contents list is passed on as an
                // error with the server's code and message. As a result, onLoaded never receives
                // an announcement that has no contents.
                if (response.data == null || CollectionUtils2.isEmpty(response.data.contents)) {
                    callback.onError(response.code, response.msg);
                    return;
                }
                callback.onLoaded(response.data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<SGGroupNoticeModel>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "");
                    return;
                }
                if (callback == null) {
                    return;
                }
                // When no response body came back, -2 and an empty message are sent, so onError
                // still receives a code.
                if (error.response != null) {
                    callback.onError(error.response.code, error.response.msg);
                } else {
                    callback.onError(-2, "");
                }
            }
        };
        // The chat id comes from the sessionId parameter, not the field, so the caller decides
        // which chat is queried.
        WMNetwork.request(WMNetwork.getService(IMService.class).queryAnnouncement(sessionId.getChatId()), tResponseSubscriber, QUERY_ANNOUNCEMENT_TAG);
    }

    @Override
    public void onLoaded(SGGroupNoticeModel sgGroupNoticeModel) {
        if (PatchProxy.isSupport(new Object[]{sgGroupNoticeModel}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sgGroupNoticeModel}, this, changeQuickRedirect, false, "");
            return;
        }
        // The banner is shown even if contentText is still null; in that case only the text from
        // getSingleContent is skipped.
        show();
        if (contentText != null) {
            contentText.setText(sgGroupNoticeModel.getSingleContent());
        }
    }

    @Override
    public final void onError(int i, String s) {
        if (PatchProxy.isSupport(new Object[]{i, s}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{i, s}, this, changeQuickRedirect, false, "");
            return;
        }
        // Every error code and message lead to the same result: the banner is hidden.
        hide();
    }
}
