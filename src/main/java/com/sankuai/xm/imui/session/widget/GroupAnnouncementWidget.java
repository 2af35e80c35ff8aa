package com.sankuai.xm.imui.session.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.widget.ListViewWidget;
import com.sankuai.xm.imui.controller.group.GroupController;
import com.sankuai.xm.imui.controller.group.OnGroupAnnouncementChangeListener;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * This banner shows one unread group announcement. It listens for announcement changes on the
 * session's channel and hides itself whenever there is nothing unread to show.
 */
public class GroupAnnouncementWidget extends ListViewWidget<UIMessage> implements OnGroupAnnouncementChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mRootView;
    private TextView mContentView;
    /**
     * This is captured once in onCreateView. onDestroy unregisters with the same channel, so
     * replacing it while registered would leave the old listener in place.
     */
    private SessionId mSessionId;
    public GroupAnnouncementWidget() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1afc8f56e218dffcc6e19b586436d79", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1afc8f56e218dffcc6e19b586436d79", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "869df3894c6b24f6fa70fc503aeef68f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "869df3894c6b24f6fa70fc503aeef68f", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // It is null when no session was current at view creation, in which case nothing was
            // registered.
            if (mSessionId != null) {
                GroupController.getInstance().unregisterGAChangeListener(mSessionId.getChannel(), this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "876f514f64aad31d984bfde44cdea5f5", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "876f514f64aad31d984bfde44cdea5f5", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        mRootView = layoutInflater.inflate(R.layout.xm_sdk_widget_group_announcement, viewGroup, false);
        mContentView = mRootView.findViewById(R.id.text);
        // The banner starts hidden. Only a fetch that returns unread, non-empty content makes it
        // visible.
        mRootView.setVisibility(View.GONE);

        ImageView closeView = mRootView.findViewById(R.id.close);

        // The session is read here, after inflation, and kept for later unregistering and chat
        // filtering.
        mSessionId = SessionCenter.getInstance().getSessionId();
        if (mSessionId != null) {
            GroupController.getInstance().registerGAChangeListener(mSessionId.getChannel(), this);
        }

        // Tapping the banner marks the announcement read but leaves the banner showing. Only the
        // close button also hides it.
        mRootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "eacf0f3777da512fa44e6c03349bbdf6", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "eacf0f3777da512fa44e6c03349bbdf6", new Class[]{View.class}, Void.TYPE);
                } else {
                    GroupController.getInstance().updateGroupAnnouncementRead(mSessionId);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "edd584b68d69e8eeb99e69a22ab4aafb", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "edd584b68d69e8eeb99e69a22ab4aafb", new Class[]{View.class}, Void.TYPE);
                } else {
                    //置已读
                    GroupController.getInstance().updateGroupAnnouncementRead(SessionCenter.getInstance().getSessionId());
                    // The banner is hidden at once, without waiting for a change callback.
                    visibleWidget(false);
                }
            }
        });

        // This is the initial fetch. Later fetches happen only through onChanged.
        getAnnouncementNotice();

        return mRootView;
    }

    @Override
    public void onChanged(long chatId) {

        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "40fed66daf0a937348afd7c97eb82d9e", 6917529027641081856L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "40fed66daf0a937348afd7c97eb82d9e", new Class[]{long.class}, Void.TYPE);
        } else if (mSessionId != null && chatId == mSessionId.getChatId()) {
            getAnnouncementNotice();
        }
    }

    private void getAnnouncementNotice() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa9a0e01494a23d704594ff91ada1942", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa9a0e01494a23d704594ff91ada1942", new Class[0], Void.TYPE);
        } else if (mSessionId == null || mSessionId.getCategory() == 2) {
            GroupController.getInstance().getGroupAnnouncement(mSessionId, false, new UICallback<GroupAnnouncement>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onSuccessOnUIThread(GroupAnnouncement groupAnnouncement) {

                    if (PatchProxy.isSupport(new Object[]{groupAnnouncement}, this, changeQuickRedirect, false, "f5a29c0c54d85e5edf27234e75c33640", 6917529027641081856L, new Class[]{GroupAnnouncement.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{groupAnnouncement}, this, changeQuickRedirect, false, "f5a29c0c54d85e5edf27234e75c33640", new Class[]{GroupAnnouncement.class}, Void.TYPE);
                    } else if (groupAnnouncement == null || groupAnnouncement.isRead()) {
                        visibleWidget(false);
                    } else {
                        if (TextUtils.isEmpty(groupAnnouncement.getContent())) {
                            visibleWidget(false);
                        } else {
                            mContentView.setText(groupAnnouncement.getContent());
                            visibleWidget(true);
                        }
                    }
                }

                @Override
                public void onFailureOnUIThread(int code, String reason) {

                    if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "875347a37c21931cee7697e6e2984ec7", 6917529027641081856L, new Class[]{int.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "875347a37c21931cee7697e6e2984ec7", new Class[]{int.class, String.class}, Void.TYPE);
                    } else {
                        // A failed fetch hides the banner rather than keeping earlier text on
                        // screen.
                        visibleWidget(false);
                    }
                }
            });
        }
    }

}
