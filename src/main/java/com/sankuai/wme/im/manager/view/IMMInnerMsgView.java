/*
 * Side view shown next to a chat message that labels whether the rider and the customer have read
 * it. Both status callbacks lead into updateReadState. It clears the two labels and checks that
 * the bound message qualifies. It then takes the group's rider and customer ids from IMManager for
 * the current session and tests each against the set of uids that read the message. A last pass
 * hides any label left without text; the layout is inflated in the constructor, and a progress bar
 * is added on the first bind.
 */
package com.sankuai.wme.im.manager.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.order.R;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

import java.util.Set;

public class IMMInnerMsgView extends AbstractMsgSideView {

    /**
     * When this is non-null and PatchProxy.isSupport matches a method, PatchProxy.accessDispatch
     * runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView customerReadStateText;
    private TextView riderReadStateText;
    private ICommonStatusAdapter commonStatusAdapter;
    /**
     * Guards the one-time progress-bar inflation in onBindMsg, since one view instance can be
     * bound to many messages in turn.
     */
    private boolean progressBarInflated;

    /**
     * Delegates through the two- and three-argument constructors, so layout inflation happens only
     * in the last one.
     */
    public IMMInnerMsgView(Context context) {

        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14c55cf8d9a6b02a3c12f820a8cdb244", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14c55cf8d9a6b02a3c12f820a8cdb244", new Class[]{Context.class}, Void.TYPE);
        }
    }


    public IMMInnerMsgView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3954dff9841b59951de704f6b8e0091b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3954dff9841b59951de704f6b8e0091b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }


    public IMMInnerMsgView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "fc4c6656ddde174f2c8ffe6a327ce747", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "fc4c6656ddde174f2c8ffe6a327ce747", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            inflate(context, R.layout.im_inner_side_layout, this);
            customerReadStateText = (TextView) findViewById(R.id.customer_read_state_text);
            riderReadStateText = (TextView) findViewById(R.id.rider_read_state_text);

            // updateReadState returns at once while this adapter is null, so the labels are filled
            // only after it is obtained here.
            commonStatusAdapter = SessionContext.obtainCommonAdapter(this);
        }
    }

    @Override
    public void onBindMsg(UIMessage uiMessage) {
        if (PatchProxy.isSupport(new Object[]{uiMessage}, this, changeQuickRedirect, false, "22242fd0637545048a645f34a9097362", 4611686018427387904L, new Class[]{UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uiMessage}, this, changeQuickRedirect, false, "22242fd0637545048a645f34a9097362", new Class[]{UIMessage.class}, Void.TYPE);
        } else {
            super.onBindMsg(uiMessage);
            // inflate with this view as root attaches a new progress bar on every call; without
            // the flag each rebind would add another one.
            if (!progressBarInflated) {
                inflate(getContext(), com.sankuai.xm.imui.R.layout.xm_sdk_chat_progress_bar, IMMInnerMsgView.this);
                progressBarInflated = true;
            }
        }

    }

    @Override
    public void onUpdateMsgStatus(UIMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5de31f0a47a9f995b647e2be0e742b1c", 4611686018427387904L, new Class[]{UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5de31f0a47a9f995b647e2be0e742b1c", new Class[]{UIMessage.class}, Void.TYPE);
        } else {
            // Delivery-status changes here and opposite-side changes in the next method recompute
            // the labels the same way.
            updateReadState(msg);
        }
    }

    @Override
    public void onUpdateOppositeStatus(UIMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "cddbc80f2b23c47a68df16741562249e", 4611686018427387904L, new Class[]{UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "cddbc80f2b23c47a68df16741562249e", new Class[]{UIMessage.class}, Void.TYPE);
        } else {
            updateReadState(msg);
        }
    }

    /**
     * Recomputes both labels from scratch on each call. It changes nothing when the adapter,
     * context or msg is null. The later early returns leave both labels cleared and skip the last
     * visibility pass.
     */
    private void updateReadState(UIMessage msg) {

        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "dbc7fc6a1cdfb5ce4358e782d1e51f1a", 4611686018427387904L, new Class[]{UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "dbc7fc6a1cdfb5ce4358e782d1e51f1a", new Class[]{UIMessage.class}, Void.TYPE);
            return;
        }
        if (commonStatusAdapter == null || getContext() == null || msg == null) {
            return;
        }

        // Clearing first means any path that sets no text leaves the label empty, and the last
        // pass then turns it GONE.
        customerReadStateText.setText(null);
        riderReadStateText.setText(null);
        // The reader set comes from the msg argument, while style, category, id and opposite
        // status are read from the bound message that getMessage() returns.
        Set<Long> oppositeReadUids = msg.getOppositeReadUids();//群聊已读列表

        if (getMessage() == null || getMessage().getRawMsg() == null) {
            return;
        }


        // Labels are filled only when opposite status is supported and the bound message has style
        // 2, raw category 2 and a nonzero message id; any other message hides both.
        if ((IMUIManager.isSupportOpposite() && getMessage().getStyle() == 2 && getMessage().getRawMsg().getCategory() == 2 && getMessage().getRawMsg().getMsgId() != 0)) {


            customerReadStateText.setVisibility(VISIBLE);
            riderReadStateText.setVisibility(VISIBLE);

            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                return;
            }

            // Roles are looked up by the session's chat id; with no roles, neither rider nor
            // customer is found, so the rider label is hidden and the customer shows unread.
            GroupRoles groupRoleInfo = IMManager.getInstance().getGroupRoles(sessionId.getChatId());

            boolean isReUserRead = false;
            boolean isShowReUserName = false;
            if (groupRoleInfo != null) {
                long riderXmId = groupRoleInfo.riderXmId;
                // A zero riderXmId means no rider: uids stays null, isShowReUserName stays false
                // and the rider label is hidden. Example: riderXmId 42 with reader set {7, 42}
                // gives rider read; a set of {7} or a null set gives rider unread.
                long[] uids = riderXmId != 0 ? new long[]{riderXmId} : null;
                if (uids != null && uids.length > 0) {
                    // the rider state is shown whenever the group has riders
                    isShowReUserName = true;
                    for (int i = 0; i < uids.length; i++) {
                        if (oppositeReadUids == null) {
                            continue;
                        }
                        if (oppositeReadUids.contains(uids[i])) {
                            isReUserRead = true;
                            break;
                        }
                    }
                }

            }

            if (isShowReUserName) {
                if (isReUserRead) {
                    riderReadStateText.setText(R.string.rider_read);
                    riderReadStateText.setTextColor(getResources().getColor(R.color.im_text_read));
                } else {
                    riderReadStateText.setText(R.string.rider_unread);
                    riderReadStateText.setTextColor(getResources().getColor(R.color.im_text_unread));
                }
            } else {
                riderReadStateText.setVisibility(GONE);
            }

            // The customer is tested against the reader set only when the bound message's opposite
            // status is 1 or 3; any other status shows customer unread without a lookup.
            if (getMessage().getOppositeStatus() == 1 || getMessage().getOppositeStatus() == 3) {
                boolean isCustomerRead = false;

                if (groupRoleInfo != null) {
                    long userXmId = groupRoleInfo.userXmId;
                    // Same test as for the rider: userXmId 0 leaves the array null, so the
                    // customer shows unread even when the status is 1.
                    long[] cusomerUids = userXmId != 0 ? new long[]{userXmId} : null;
                    if (cusomerUids != null && cusomerUids.length > 0) {
                        for (int i = 0; i < cusomerUids.length; i++) {
                            if (oppositeReadUids == null) {
                                continue;
                            }
                            if (oppositeReadUids.contains(cusomerUids[i])) {
                                isCustomerRead = true;
                                break;
                            }
                        }
                    }
                }

                if (isCustomerRead) {
                    customerReadStateText.setText(R.string.customer_read);
                    customerReadStateText.setTextColor(getResources().getColor(R.color.im_text_read));
                } else {
                    customerReadStateText.setText(R.string.customer_unread);
                    customerReadStateText.setTextColor(getResources().getColor(R.color.im_text_unread));
                }
            } else {
                customerReadStateText.setText(R.string.customer_unread);
                customerReadStateText.setTextColor(getResources().getColor(R.color.im_text_unread));
            }
        } else {
            customerReadStateText.setVisibility(GONE);
            riderReadStateText.setVisibility(GONE);
        }
        // Text decides the final visibility and overrides the VISIBLE and GONE set above. In the
        // qualifying branch only an unset rider label is empty; in the other branch both are
        // empty.
        riderReadStateText.setVisibility(TextUtils.isEmpty(riderReadStateText.getText()) ? GONE : VISIBLE);
        customerReadStateText.setVisibility(TextUtils.isEmpty(customerReadStateText.getText()) ? GONE : VISIBLE);
    }
}
