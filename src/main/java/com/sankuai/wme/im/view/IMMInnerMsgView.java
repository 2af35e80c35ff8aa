/*
 * Shows rider and customer read receipts under a message in a group session. Binding inflates a
 * progress bar once per view. Each message-status or opposite-status update calls
 * refreshReadStatus, which clears both labels and checks the message and IM settings to decide
 * whether receipts apply. It then looks up the group roles for the current session's chat and
 * compares their ids with the set of uids that have read the message. The final visibility of each
 * label follows whether that label received text.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

import java.util.Set;

public class IMMInnerMsgView extends AbstractMsgSideView {

    static {
        com.meituan.android.paladin.b.a("94bd809ffc951f3ece4a38e976bd627e");
    }

    private ICommonStatusAdapter commonAdapter;
    private TextView riderReadText;
    private TextView customerReadText;
    /**
     * Ensures the progress bar layout is added at most once across rebinds.
     */
    private boolean progressBarInflated;


    public IMMInnerMsgView(Context context) {
        this(context, null);
    }

    public IMMInnerMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMMInnerMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.meituan.android.paladin.b.a(R.layout.im_inner_side_layout), this);
        customerReadText = (TextView) findViewById(R.id.customer_read_state_text);
        riderReadText = (TextView) findViewById(R.id.rider_read_state_text);
        commonAdapter = SessionContext.obtainCommonAdapter(this);
    }

    @Override
    public void onBindMsg(UIMessage msg) {
        super.onBindMsg(msg);
        if (!progressBarInflated) {
            inflate(getContext(), com.meituan.android.paladin.b.a(R.layout.xm_sdk_chat_progress_bar), this);
            progressBarInflated = true;
        }
    }

    @Override
    public void onUpdateMsgStatus(UIMessage msg) {
        refreshReadStatus(msg);
    }

    @Override
    public void onUpdateOppositeStatus(UIMessage msg) {
        refreshReadStatus(msg);
    }

    private void refreshReadStatus(UIMessage msg) {
        if (null == commonAdapter || getContext() == null || msg == null) {
            return;
        }
        // Clearing first means a label that gets no text in this pass is hidden by the visibility
        // checks at the end.
        riderReadText.setText(null);
        customerReadText.setText(null);
        // The read-uid set comes from the message passed in, while every later check uses
        // getMessage(), the currently bound message.
        Set<Long> oppsiteReadUids = msg.getOppositeReadUids();
        if (getMessage() == null || getMessage().getRawMsg() == null) {
            return;
        }
        // Receipts apply only when opposite status is supported, the bound message has style 2 and
        // raw category 2, and its message id is nonzero. Otherwise both labels are hidden.
        if (!IMUIManager.isSupportOpposite() ||
                getMessage().getStyle() != 2 ||
                getMessage().getRawMsg().getCategory() != 2 ||
                getMessage().getRawMsg().getMsgId() == 0) {
            customerReadText.setVisibility(GONE);
            riderReadText.setVisibility(GONE);
        } else {
            customerReadText.setVisibility(VISIBLE);
            riderReadText.setVisibility(VISIBLE);
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                // Returning here skips the visibility checks at the end, leaving both labels
                // visible with the cleared text.
                return;
            }
            // isGroup2: the group has riders; isGroup: one of them has read the message
            boolean isGroup2 = false;
            boolean isGroup = false;
            GroupRoles roles = IMManager.getInstance().getGroupRoles(sessionId.getChatId());
            if (roles != null) {
                // The roles hold at most one rider id, and zero means none. For example, riderXmId
                // 0 gives a null array, so isGroup2 stays false and the rider label is hidden.
                // With riderXmId 42 and 42 in the read set, isGroup becomes true.
                long[] riderIds = roles.riderXmId != 0 ? new long[]{roles.riderXmId} : null;
                if (riderIds != null && riderIds.length > 0) {
                    isGroup2 = true;
                    for (int i = 0; i < riderIds.length; i++) {
                        if (oppsiteReadUids != null && oppsiteReadUids.contains(riderIds[i])) {
                            isGroup = true;
                            break;
                        }
                    }
                }
            }
            if (isGroup2) {
                // An opposite status of 1 marks the rider as read without consulting the uid set.
                // Otherwise, membership in the read set decides.
                if (getMessage().getOppositeStatus() == 1) {
                    riderReadText.setText(R.string.rider_read);
                    riderReadText.setTextColor(getResources().getColor(R.color.im_text_read));
                } else if (isGroup) {
                    riderReadText.setText(R.string.rider_read);
                    riderReadText.setTextColor(getResources().getColor(R.color.im_text_read));
                } else {
                    riderReadText.setText(R.string.rider_unread);
                    riderReadText.setTextColor(getResources().getColor(R.color.im_text_unread));
                }
            } else {
                riderReadText.setVisibility(GONE);
            }
            // For the customer, status 1 means read, and status 3 means read only if the
            // customer's uid is in the read set. Any other status means unread. For example,
            // status 3 with userXmId 0 yields a null id array, so the label shows unread.
            if (getMessage().getOppositeStatus() == 1) {
                customerReadText.setText(R.string.customer_read);
                customerReadText.setTextColor(getResources().getColor(R.color.im_text_read));
            } else if (getMessage().getOppositeStatus() == 3) {
                boolean isCustomer = false;
                if (roles != null) {
                    long[] customerIds = roles.userXmId != 0 ? new long[]{roles.userXmId} : null;
                    if (customerIds != null && customerIds.length > 0) {
                        for (int i = 0; i < customerIds.length; i++) {
                            if (oppsiteReadUids != null && oppsiteReadUids.contains(customerIds[i])) {
                                isCustomer = true;
                                break;
                            }
                        }
                    }
                }
                if (isCustomer) {
                    customerReadText.setText(R.string.customer_read);
                    customerReadText.setTextColor(getResources().getColor(R.color.im_text_read));
                } else {
                    customerReadText.setText(R.string.customer_unread);
                    customerReadText.setTextColor(getResources().getColor(R.color.im_text_unread));
                }
            } else {
                customerReadText.setText(R.string.customer_unread);
                customerReadText.setTextColor(getResources().getColor(R.color.im_text_unread));
            }
        }
        // A label set to GONE earlier stays hidden because its text was cleared at the start and
        // never refilled.
        riderReadText.setVisibility(TextUtils.isEmpty(riderReadText.getText()) ? GONE: VISIBLE);
        customerReadText.setVisibility(TextUtils.isEmpty(customerReadText.getText()) ? GONE: VISIBLE);
    }
}
