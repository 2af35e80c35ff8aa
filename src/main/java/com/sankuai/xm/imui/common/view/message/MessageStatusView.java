/*
 * Shows a message's delivery state beside its bubble: a spinner while sending, a tappable failure
 * icon, or a read-receipt text. onAttach must come first: it stores the host view, takes the
 * host's ICommonStatusAdapter, wires the failure icon's taps to it, and sets the spinner drawable
 * and vertical alignment from it. onUpdateMsgStatus then picks the indicator from the raw message
 * status and, for other statuses, defers to updateStatusText. That method asks the adapter for
 * visibility and colour and builds read or unread wording from the message's counts, category and
 * style.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.view.BaseCommonView;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

import pnf.this_.object.does.not.Exist;

public class MessageStatusView extends AbstractMessageView {
    /**
     * Static field of this class, so redirects for this class's methods are looked up here, not in
     * the parent's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ProgressBar mProgressBar;
    /**
     * Taken from the host in onAttach; every click handler and updateStatusText read it, so it
     * must be set before onUpdateMsgStatus runs.
     */
    private ICommonStatusAdapter mStatusAdapter;
    protected TextView mStatusText;
    protected ImageView mImgMsgFailed;

    public MessageStatusView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7f4fe0081501b38489034bdc06614791", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7f4fe0081501b38489034bdc06614791", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "475ce29fb5fed634b206749ec00c8353", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "475ce29fb5fed634b206749ec00c8353", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MessageStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dd5a6749caac4e3f50ac280a8a806c6f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dd5a6749caac4e3f50ac280a8a806c6f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflation and the view lookups run only when no PatchProxy redirect took the
        // constructor; the three widgets come from xm_sdk_msg_status_layout inflated under this
        // view.
        inflate(context, R.layout.xm_sdk_msg_status_layout, this);
        mStatusText = (TextView) findViewById(R.id.xm_sdk_status_text);
        mImgMsgFailed = (ImageView) findViewById(R.id.xm_sdk_img_chat_msg_send_failed);
        mProgressBar = (ProgressBar) findViewById(R.id.xm_sdk_progress_chat_msg_sending);
    }

    @Override
    public void onAttach(BaseCommonView msgView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msgView}, this, changeQuickRedirect, false, "1e6c61353a1d019a08eec6f1c7b8b321", 6917529027641081856L, new Class[]{BaseCommonView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgView}, this, changeQuickRedirect, false, "1e6c61353a1d019a08eec6f1c7b8b321", new Class[]{BaseCommonView.class}, Void.TYPE);
            return;
        }
        // Must run before any getMessage call below, since it sets mMsgView.
        super.onAttach(msgView);
        // Cached so the click listeners and later status updates use the adapter of the host this
        // view was attached to.
        mStatusAdapter = msgView.getCommonAdapter();
        //添加消息失败图标的点击事件，调用Adapter的接口给业务方自己处理
        mImgMsgFailed.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "99977f37848ce5ec611b54661bed61f3", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "99977f37848ce5ec611b54661bed61f3", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The message is read at tap time, so it is whatever the host holds then, not
                    // when the listener was set.
                    mStatusAdapter.onMsgFailTipClick(mImgMsgFailed, getMessage());
                }
            }
        });
        //改变等待状态图标的外观
        final int progressBarRes = mStatusAdapter.getProgressBarResource(getMessage());
        // A resource id of zero or less keeps the spinner's current indeterminate drawable; only a
        // positive id swaps it.
        if (progressBarRes > 0) {
            mProgressBar.setIndeterminateDrawable(getResources().getDrawable(progressBarRes));
        }

        final int gravity = msgView.getCommonAdapter().getStatusGravity(getMessage());
        int rule;
        // Adapter gravity maps to a vertical rule: 1 aligns to the parent top, 3 to the parent
        // bottom, and any other value, such as 0 or 2, centres vertically.
        switch (gravity) {
            case 1: {
                rule = RelativeLayout.ALIGN_PARENT_TOP;
                break;
            }
            case 3: {
                rule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                break;
            }
            default: {
                rule = RelativeLayout.CENTER_VERTICAL;
                break;
            }
        }

        ((LayoutParams) getLayoutParams()).addRule(rule);
        // The rule is added to the existing layout params, which must already be
        // RelativeLayout.LayoutParams from a RelativeLayout parent; requestLayout makes the rule
        // take effect.
        requestLayout();
    }

    @Override
    public void onUpdateMsgStatus(int status) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "6a18006cb6ee1a1e6975de3388942208", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "6a18006cb6ee1a1e6975de3388942208", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The status is read from the attached message's raw message on each call; each case
        // leaves one indicator visible and hides the other two, so moving from 3 to 4 swaps the
        // spinner for the failure icon.
        switch (getMessage().getRawMsg().getMsgStatus()) {
            //发送中
            case 3:
            case 14: {
                mProgressBar.setVisibility(VISIBLE);
                ViewUtils.setViewVisibility(GONE, mImgMsgFailed, mStatusText);
                break;
            }
            //发送失败
            case 4: {
                mImgMsgFailed.setVisibility(VISIBLE);
                ViewUtils.setViewVisibility(GONE, mProgressBar, mStatusText);
                break;
            }
            default: {
                // Any other status, such as 16 or 17, hands the text to updateStatusText, which
                // also decides whether the text is shown.
                updateStatusText();
                ViewUtils.setViewVisibility(GONE, mImgMsgFailed, mProgressBar);
                break;
            }
        }
    }

    /**
     * 更新已读状态入口
     */
    private void updateStatusText() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01701070ed25c7c16c7f38e0418c8e6b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01701070ed25c7c16c7f38e0418c8e6b", new Class[0], Void.TYPE);
            return;
        }
        //0为可见，其它隐藏
        if (mStatusAdapter.getMsgStatusVisibility(getMessage()) != 0) {
            // Returning here leaves any text and colour from a previous update untouched.
            mStatusText.setVisibility(GONE);
            return;
        }

        // Cleared first so a branch that sets no text ends with empty text, which the last line
        // hides; a group receipt with a negative unreceipt count is one such case.
        mStatusText.setText(null);
        //已读状态文字颜色
        mStatusText.setTextColor(mStatusAdapter.getMsgStatusTextColor(getMessage()));
        //撤回失败
        if (getMessage().getRawMsg().getMsgStatus() == 16) {
            // Status 16 takes precedence over every receipt branch below; the disabled text does
            // not react to taps.
            mStatusText.setVisibility(VISIBLE);
            mStatusText.setText(R.string.xm_sdk_recall_fail);
            mStatusText.setEnabled(false);
        } else if (IMUIManager.isSupportOpposite() && getMessage().getStyle() == 2) {
            // Taken only when IMUIManager.isSupportOpposite() is true and the style is 2; the
            // count here comes from getOppositeUnreadCount, not getUnReceiptCount, and visibility
            // is left to the last line.
            mStatusText.setEnabled(true);
            mStatusText.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d5b89858288bbc86ae6186e6eeec5fc6", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d5b89858288bbc86ae6186e6eeec5fc6", new Class[]{View.class}, Void.TYPE);
                    } else {
                        mStatusAdapter.onMsgStatusClick(mStatusText, getMessage());
                    }
                }
            });

            // A count of zero or below reads as read; for category 2 a count of 5 formats the
            // unread-with-count string with 5, while any other category shows the plain unread
            // string.
            if (getMessage().getOppositeUnreadCount() <= 0) {
                //消息为已读，分类2为群聊
                if (getMessage().getRawMsg().getCategory() == 2) {
                    mStatusText.setText(R.string.xm_sdk_msg_receipt_status_all_read);
                } else {
                    mStatusText.setText(R.string.xm_sdk_msg_receipt_status_read);
                }
            } else {
                //消息为未读
                if (getMessage().getRawMsg().getCategory() == 2) {
                    String text = getResources().getString(R.string.xm_sdk_msg_receipt_status_unread_with_count, getMessage().getOppositeUnreadCount());
                    mStatusText.setText(text);
                } else {
                    mStatusText.setText(R.string.xm_sdk_msg_receipt_status_unread);
                }
            }
        } else if (getMessage().getRawMsg().isReceipt()) {
            // Receipt messages reach this only when the opposite-count branch above did not match.
            mStatusText.setVisibility(VISIBLE);
            // Style 2 makes the text tappable and routes taps to the adapter; other styles get a
            // disabled text holding only the read string or an empty one.
            if (getMessage().getStyle() == 2) {
                mStatusText.setEnabled(true);
                mStatusText.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3e734ff4f64d948ef1288ef71f1bc431", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3e734ff4f64d948ef1288ef71f1bc431", new Class[]{View.class}, Void.TYPE);
                        } else {
                            mStatusAdapter.onMsgStatusClick(mStatusText, getMessage());
                        }
                    }
                });
                //有消息为未拉取
                if (getMessage().getUnReceiptCount() < 0) {
                    //单聊（分类1）展示未读
                    if (getMessage().getRawMsg().getCategory() == 1) {
                        // Unlike the opposite-count branch, these tests check category 1, so any
                        // category other than 1 takes the group wording.
                        mStatusText.setText(R.string.xm_sdk_msg_receipt_status_unread);
                        //群聊隐藏
                    } else {
                        mStatusText.setVisibility(GONE);
                    }
                    //消息全部已读
                } else if (getMessage().getUnReceiptCount() == 0) {
                    //单聊展示已读
                    if (getMessage().getRawMsg().getCategory() == 1) {
                        mStatusText.setText(R.string.xm_sdk_msg_receipt_status_read);
                        //群聊展示全部已读
                    } else {
                        mStatusText.setText(R.string.xm_sdk_msg_receipt_status_all_read);
                    }
                    //有消息未读
                } else {
                    //单聊展示未读
                    if (getMessage().getRawMsg().getCategory() == 1) {
                        mStatusText.setText(R.string.xm_sdk_msg_receipt_status_unread);
                        //群聊展示N人未读
                    } else {
                        // An unreceipt count of 3 on a message whose category is not 1 formats the
                        // unread-with-count string with 3.
                        String text = getResources().getString(R.string.xm_sdk_msg_receipt_status_unread_with_count, getMessage().getUnReceiptCount());
                        mStatusText.setText(text);
                    }
                }
            } else {
                mStatusText.setEnabled(false);
                //消息已读
                if (getMessage().getRawMsg().getMsgStatus() == 17) {
                    // Without style 2 only status 17 yields text; any other status leaves the
                    // empty string, which the last line hides.
                    mStatusText.setText(R.string.xm_sdk_msg_receipt_status_read);
                } else {
                    mStatusText.setText("");
                }
            }
        } else {
            // Messages that are not status 16, not eligible for the opposite count, and not
            // receipts show no status text.
            mStatusText.setVisibility(GONE);
        }
        // Final visibility follows the text: empty text hides the view even where a branch set it
        // VISIBLE, and any text shows it.
        mStatusText.setVisibility(TextUtils.isEmpty(mStatusText.getText()) ? GONE : VISIBLE);
    }
}
