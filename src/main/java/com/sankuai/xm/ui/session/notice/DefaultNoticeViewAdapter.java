/*
 * Shows a group announcement as a notice banner that stays hidden until there is text to display.
 * newNoticeView inflates the layout, keeps its root and text views in fields, and wires two click
 * handlers. bindNoticeView reads those fields, so it does nothing useful until newNoticeView has
 * run. Clicking the banner marks the current session's announcement as read. Clicking the close
 * icon does the same and also hides the banner.
 */
package com.sankuai.xm.ui.session.notice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.controller.group.GroupController;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.imui.SessionCenter;

import pnf.this_.object.does.not.Exist;

public class DefaultNoticeViewAdapter extends BaseNoticeViewAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text view inside mRootView that receives the announcement content; set only by
     * newNoticeView.
     */
    private TextView mContentView;
    /**
     * Inflated banner root whose visibility bindNoticeView and onNoticeViewClose toggle.
     */
    private View mRootView;

    public DefaultNoticeViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e3682c5013ff72d78d0c5d531aa84e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e3682c5013ff72d78d0c5d531aa84e5", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.ui.session.notice.BaseNoticeViewAdapter, com.sankuai.xm.ui.session.notice.INoticeViewAdapter
    public View newNoticeView(final Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f2f94cb073bf5ba5630c0a218e8d8046", 6917529027641081856L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f2f94cb073bf5ba5630c0a218e8d8046", new Class[]{Context.class}, View.class);
        }
        // Inflated with no parent, so the caller must add the returned view to its own container.
        this.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_peer_description_window, null);
        this.mContentView = (TextView) this.mRootView.findViewById(R.id.text);
        ImageView imageView = (ImageView) this.mRootView.findViewById(R.id.close);
        // Starts hidden so an empty banner never shows before bindNoticeView finds content.
        this.mRootView.setVisibility(View.GONE);
        // Both listeners capture the context passed here, not the one given to later bind calls.
        this.mRootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d8116f2c1ae018de73d8361b37549293", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d8116f2c1ae018de73d8361b37549293", new Class[]{View.class}, Void.TYPE);
                } else {
                    DefaultNoticeViewAdapter.this.onNoticeViewClick(context);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2e40db89582175938141ba3ccd214544", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2e40db89582175938141ba3ccd214544", new Class[]{View.class}, Void.TYPE);
                } else {
                    DefaultNoticeViewAdapter.this.onNoticeViewClose(context);
                }
            }
        });
        return this.mRootView;
    }

    @Override // com.sankuai.xm.ui.session.notice.INoticeViewAdapter
    public void bindNoticeView(Context context, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, obj}, this, changeQuickRedirect, false, "874eaa437eb47e3f108cfd614069120c", 6917529027641081856L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, obj}, this, changeQuickRedirect, false, "874eaa437eb47e3f108cfd614069120c", new Class[]{Context.class, Object.class}, Void.TYPE);
        } else if (this.mContentView == null || !(obj instanceof GroupAnnouncement)) {
            if (this.mContentView != null) {
                this.mRootView.setVisibility(View.GONE);
            }
        } else {
            GroupAnnouncement groupAnnouncement = (GroupAnnouncement) obj;
            // Null or empty content hides the banner, so an announcement with "" stays GONE, while
            // any non-empty text is set and made VISIBLE.
            if (TextUtils.isEmpty(groupAnnouncement.getContent())) {
                this.mRootView.setVisibility(View.GONE);
            } else {
                this.mContentView.setText(groupAnnouncement.getContent());
                this.mRootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks the announcement read but leaves the banner visible, unlike onNoticeViewClose.
     */
    public void onNoticeViewClick(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2c7df4f1a30c320fbf463ab44782a78b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2c7df4f1a30c320fbf463ab44782a78b", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The session comes from SessionCenter's current session id, not from the announcement
            // that was bound.
            GroupController.getInstance().updateGroupAnnouncementRead(SessionCenter.getInstance().getSessionId());
        }
    }

    /**
     * Relies on newNoticeView having set mRootView, which holds because the close icon that
     * triggers this only exists after inflation.
     */
    public void onNoticeViewClose(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b062375cfc3f99748bc5d59a696a817d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b062375cfc3f99748bc5d59a696a817d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        GroupController.getInstance().updateGroupAnnouncementRead(SessionCenter.getInstance().getSessionId());
        this.mRootView.setVisibility(View.GONE);
    }
}
