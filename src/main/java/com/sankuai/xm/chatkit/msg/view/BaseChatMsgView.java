/*
 * Base Android layout for one chat message row. It inflates a left, right or middle frame and
 * fills its content stub with the subclass layout. It then binds the avatar, nickname, time stamp,
 * send-status icons, status text and the hint below the bubble from the held ChatKitMessage.
 * Callers must run initBaseView before the deal and update methods, because those look up views
 * that exist only once the frame has been added to this view. The time row, status icons and
 * bottom hint come from ViewStubs inflated on first need and kept in fields, so later refreshes
 * only toggle visibility. The update methods write into the message object in place and redraw
 * just the affected part, and an optional Customizing value decides whether the avatar and name
 * are bound here.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.ImageShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.integration.imageloader.view.shape.RoundShape;
import com.sankuai.xm.log.MLog;

/**
 * The type parameter lets a subclass carry its own Customizing subtype, which getCustomizingConfig
 * then returns already typed.
 */
public abstract class BaseChatMsgView<C extends BaseChatMsgView.Customizing> extends RelativeLayout {
    public static final int CHAT_MSG_STYLE_LEFT = 0;
    public static final int CHAT_MSG_STYLE_RIGHT = 4;
    public static final int CHAT_MSG_STYLE_MIDDLE = 8;

    /**
     * Chooses the frame layout, the padding side and some status rules; it starts as right and may
     * be replaced by the XML style attribute. Values other than the three constants are handled
     * like right in initBaseView and setContentPaddings.
     */
    public int style = CHAT_MSG_STYLE_RIGHT;

    public Context mContext;
    public View mImgPortrait;
    private int mImgPortraitResId;
    public RelativeLayout bottomView;
    public RelativeLayout mRlTime;
    public TextView mTvTime;
    public TextView mTvPortrait;
    public CheckBox mFowardCheckBox;

    /**
     * Root of the inflated subclass content layout; setContentPaddings cannot run before
     * initBaseView has set it.
     */
    public ViewGroup rlContent;

    /**
     * Shared with the caller, and the update methods write their new values straight into it.
     */
    public ChatKitMessage message;

    public ImageView mImgMsgFailed;
    public ProgressBar mProgressBar;
    public TextView mTvMsgFailTip;
    public TextView mStatusText;

    /**
     * Starts hidden, and dealTime builds the time row only when this is VISIBLE.
     */
    public int mStampVisibility = GONE;
    public int messageContentResId;
    protected ChatKitMessage.ChatType chatType;

    protected String TAG;

    /**
     * When true, onInterceptTouchEvent takes the touch stream away from the child views.
     */
    public boolean mInterrupted;

    /**
     * Zero by default, which equals View.VISIBLE; initBaseView applies it to the nick view only in
     * the left style.
     */
    private int mNickVisibility;
    /**
     * URL last handed to the image loader; dealVCard compares against it so the same avatar is not
     * loaded again.
     */
    private String mAvatarUrl;
    /**
     * Turns on the read/unread branch of dealStatusText for right-side one-to-one chat messages.
     */
    private boolean mSupportUnread;
    public boolean mRoundPortrait;
    /**
     * Corner radius for a rectangular avatar: set from Config, then from the XML attribute, and
     * replaced in initBaseView by half the portrait size when the avatar is round.
     */
    public float mRectRadius;

    public interface OnMsgClickListener {
        void onMsgClick(View view);
    }

    public interface OnMsgLongClickListener {
        void onMsgLongClick(View view);
    }

    public interface OnAvatarLongClickListener {
        boolean avatarLongClick(View view);
    }

    public interface OnAvatarClickListener {
        void avatarClick(View view);
    }


    public interface OnSendFailedBtnClickListener {
        void onSendFailedBtnClick(View view);
    }

    public interface OnReceiptStatusBtnClickListener {
        void onReceiptStatusBtnClick(View view);
    }

    public OnAvatarClickListener mOnAvatarClickListener;

    public OnAvatarLongClickListener mOnAvatarLongClickListener;

    public OnSendFailedBtnClickListener onSendFailedBtnClickListener;
    public OnReceiptStatusBtnClickListener onReceiptStatusBtnClickListener;
    public OnMsgClickListener onMsgClickListener;
    public OnMsgLongClickListener onMsgLongClickListener;

    /**
     * Null means this view binds both the avatar and the name itself.
     */
    private C mCustomizingConfig;

    public BaseChatMsgView(Context context) {
        this(context, null);
    }

    public BaseChatMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Config defaults are read before initParams so that XML attributes can override them;
     * attributes are not read in the layout editor preview.
     */
    public BaseChatMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mRectRadius = Config.get().getAvatarConfig().getRectRadius();
        mRoundPortrait = Config.get().getAvatarConfig().isRoundPortrait();

        TAG = getClass().getName();
        if (!isInEditMode()) {
            initParams(attrs);
        }
    }

    /**
     * Each attribute falls back to the field's current value, so a missing attribute keeps the
     * Config or field default. The TypedArray is recycled after reading, as the platform requires.
     */
    private void initParams(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ChatMsgView);
            mRectRadius = typedArray.getFloat(R.styleable.ChatMsgView_chatkit_msgView_rectRadius, mRectRadius);
            mRoundPortrait = typedArray.getBoolean(R.styleable.ChatMsgView_chatkit_msgView_roundPortrait, mRoundPortrait);
            mNickVisibility = typedArray.getInt(R.styleable.ChatMsgView_chatkit_msgView_nickVisibility, mNickVisibility);
            mStampVisibility = typedArray.getInt(R.styleable.ChatMsgView_chatkit_msgView_stampVisibility, mStampVisibility);
            style = typedArray.getInt(R.styleable.ChatMsgView_chatkit_msgView_style, style);
            typedArray.recycle();
        }
    }

    /**
     * The corner padding goes on the sender side of the bubble: left for the left style, right for
     * every other style including middle. fullContent switches both values to the full-content
     * dimension pair.
     */
    public void setContentPaddings(boolean fullContent) {
        int padding;
        if (fullContent) {
            padding = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_full_content_padding);
        } else {
            padding = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        }
        int paddingTri;
        if (fullContent) {
            paddingTri = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_full_content_padding_corner);
        } else {
            paddingTri = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding_corner);
        }
        switch (style) {
            case CHAT_MSG_STYLE_LEFT:
                rlContent.setPadding(paddingTri, padding, padding, padding);//设置消息气泡padding
                break;
            case CHAT_MSG_STYLE_RIGHT:
            default:
                rlContent.setPadding(padding, padding, paddingTri, padding);//设置消息气泡padding
                break;
        }
    }

    public View getContentView() {
        return null;
    }

    /**
     * Layout placed in the content stub; returning 0 puts an empty layout there, so rlContent
     * still gets a view.
     */
    public abstract int getContentLayoutResource();

    /**
     * Run this once, before any deal method; inflating the stubs a second time is not possible.
     */
    public void initBaseView() {
        RelativeLayout view;
        switch (style) {
            case CHAT_MSG_STYLE_LEFT:
                view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.xmui_chatmsg_frame_left, null);
                mImgPortraitResId = Config.get().getAvatarConfig().getDefaultAvatarResourceLeft();
                break;
            case CHAT_MSG_STYLE_RIGHT:
                view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.xmui_chatmsg_frame_right, null);
                mImgPortraitResId = Config.get().getAvatarConfig().getDefaultAvatarResourceRight();
                break;
            case CHAT_MSG_STYLE_MIDDLE:
                view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.xmui_chatmsg_frame_middle, null);
                mImgPortraitResId = Config.get().getAvatarConfig().getDefaultAvatarResourceRight();
                break;
            default:
                view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.xmui_chatmsg_frame_right, null);
                mImgPortraitResId = Config.get().getAvatarConfig().getDefaultAvatarResourceRight();
                break;
        }
        // The content stub is replaced by the subclass layout, and that layout's root becomes
        // rlContent.
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.xmui_rl_chatmsg_content);
        int layout = getContentLayoutResource();
        if (layout == 0) {
            viewStub.setLayoutResource(R.layout.empty);
        } else {
            viewStub.setLayoutResource(layout);
        }

        rlContent = (ViewGroup) viewStub.inflate();
        mFowardCheckBox = (CheckBox) view.findViewById(R.id.cb_forward_checkbox);
        // The frame is inflated with no parent, so it joins this view only here. The findViewById
        // calls below search this view and must therefore come after addView.
        addView(view);
        mImgPortrait = findViewById(R.id.xmui_img_chat_msg_portrait);
        // A round avatar uses half the portrait dimension as its radius; for example, a 40 px
        // portrait gives 20.
        if (mRoundPortrait) {
            mRectRadius = getResources().getDimensionPixelSize(R.dimen.xmui_chat_msg_portrait_size) / 2;
        }
        mTvPortrait = (TextView) findViewById(R.id.xmui_tv_chat_msg_nick);

        // Middle hides the avatar and then falls through to hide the nick as well. Right and
        // unknown styles only hide the nick, and the left style shows it according to
        // mNickVisibility.
        switch (style) {
            case CHAT_MSG_STYLE_LEFT:
                mTvPortrait.setVisibility(mNickVisibility);
                break;
            case CHAT_MSG_STYLE_MIDDLE:
                mImgPortrait.setVisibility(GONE);
            default:
                mTvPortrait.setVisibility(GONE);
                break;
        }

        mTvMsgFailTip = (TextView) findViewById(R.id.xmui_chat_message_fail_tip_text);
        mStatusText = (TextView) findViewById(R.id.xmui_status_text);
    }

    public void dealVCard() {

        // Avatar binding runs only when there is no config or the config keeps avatar handling in
        // this view. The name block below follows the same rule with the name flag.
        if (getCustomizingConfig() == null || getCustomizingConfig().isAvatarManageIn()) {
            if (mImgPortrait != null) {
                // A reload happens the first time, when nothing is cached, or when the message has
                // a non-empty URL that differs from the cached one. For example, cached "a" with
                // message "b" loads "b", while cached "a" with an empty message URL keeps the old
                // image. The style's default avatar serves as both placeholder and error image.
                if (message != null &&
                        (TextUtils.isEmpty(mAvatarUrl) || (!TextUtils.isEmpty(message.avatarUrl) && !TextUtils.equals(mAvatarUrl, message.avatarUrl)))) {
                    ImageShape imageShape = mRoundPortrait ? new RoundShape() : new RoundRectShape((int) mRectRadius);
                    ImageLoader.load(message.avatarUrl).shape(imageShape).placeHolderId(mImgPortraitResId).errorId(mImgPortraitResId).into(mImgPortrait);
                    mAvatarUrl = message.avatarUrl;
                }
                // The listeners are set again on every call. A click reports code 101 to the click
                // statistics, logs it, and passes this whole row, not the avatar view, to the
                // callback.
                mImgPortrait.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SessionClickStatisticsContext.reportMsg(101);
                        MLog.i("session_click", "%s::dealVCard::%s %s", TAG, 101, "MSG_AVATAR");
                        if (mOnAvatarClickListener != null) {
                            mOnAvatarClickListener.avatarClick(BaseChatMsgView.this);
                        }
                    }
                });
                mImgPortrait.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Returns false when no listener is set, so the long press is not
                        // consumed.
                        boolean ret = false;
                        if (mOnAvatarLongClickListener != null) {
                            ret = mOnAvatarLongClickListener.avatarLongClick(BaseChatMsgView.this);
                        }
                        return ret;
                    }
                });
            }
        }

        if ((getCustomizingConfig() == null || getCustomizingConfig().isNameManageIn()) && mTvPortrait != null) {
            // A missing or empty nick clears the text, so no name from an earlier message stays in
            // the view.
            if (message != null && !TextUtils.isEmpty(message.fromNick)) {
                mTvPortrait.setText(message.fromNick);
            } else {
                mTvPortrait.setText("");
            }
        }
    }

    /**
     * The time row comes from a ViewStub that is inflated once; after inflation the stub leaves
     * the hierarchy, so later calls use the cached mRlTime. When the stamp is not VISIBLE or there
     * is no message, an existing row just takes mStampVisibility.
     */
    public void dealTime() {
        if (mStampVisibility == VISIBLE && message != null) {
            if (mRlTime == null) {
                ViewStub stub = (ViewStub) findViewById(R.id.xmui_chat_msg_time_viewstub);
                mRlTime = (RelativeLayout) stub.inflate();
                mTvTime = (TextView) mRlTime.findViewById(R.id.xmui_tv_chat_msg_time);
            }
            mRlTime.setVisibility(mStampVisibility);
            String timeStr = UiUtils.getDateFormat(message.stamp);
            mTvTime.setText(timeStr);
        } else {
            if (mRlTime != null) {
                mRlTime.setVisibility(mStampVisibility);
            }
        }
    }

    /**
     * Does nothing until both the status text view and a message exist. The branches are checked
     * in order: a visible failure icon or spinner wins over every other rule, then status 5, then
     * unread mode, then receipts, and anything else hides the label.
     */
    public void dealStatusText() {

        if (mStatusText != null && message != null) {
            //失败或消息正在发送不显示状态
            if ((mImgMsgFailed != null && mImgMsgFailed.getVisibility() == VISIBLE) || (mProgressBar != null && mProgressBar.getVisibility() == VISIBLE)) {
                mStatusText.setVisibility(GONE);
            } else if (message.msgStatus == 5) {
                mStatusText.setVisibility(VISIBLE);
                mStatusText.setTextColor(getResources().getColor(R.color.xmui_text_color_red_light));
                mStatusText.setText("撤回失败");
                mStatusText.setEnabled(false);
            } else if (mSupportUnread && style == CHAT_MSG_STYLE_RIGHT && message.chatType == ChatKitMessage.ChatType.Chat) {
                mStatusText.setVisibility(VISIBLE);
                mStatusText.setEnabled(true);
                if (message.unreadCount > 0) {
                    mStatusText.setTextColor(getResources().getColor(R.color.xmui_msg_status_unread));
                    mStatusText.setText(R.string.xmui_chat_receipt_status_unread);
                } else {
                    mStatusText.setTextColor(getResources().getColor(R.color.xmui_msg_status_read));
                    mStatusText.setText(R.string.xmui_chat_receipt_status_read);
                }
            } else if (message.receipt) {
                // On the right side a receipt label appears only when msgStatus is 0, and its text
                // depends on unReceiptCount; on any other side it shows a gray, disabled label.
                if (style == CHAT_MSG_STYLE_RIGHT) {
                    if (message.msgStatus != 0) {
                        mStatusText.setVisibility(INVISIBLE);
                    } else {
                        mStatusText.setTextColor(getResources().getColor(R.color.xmui_main_blue));
                        // A negative count shows a clickable unread label only in one-to-one chat
                        // and makes the label invisible otherwise.
                        if (message.unReceiptCount < 0) {
                            if (message.chatType == ChatKitMessage.ChatType.Chat) {
                                mStatusText.setVisibility(VISIBLE);
                                mStatusText.setText(R.string.xmui_chat_receipt_status_unread);
                                mStatusText.setEnabled(true);
                                mStatusText.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onReceiptStatusBtnClickListener != null) {
                                            onReceiptStatusBtnClickListener.onReceiptStatusBtnClick(BaseChatMsgView.this);
                                        }
                                    }
                                });
                            } else {
                                mStatusText.setVisibility(INVISIBLE);
                            }
                        } else if (message.unReceiptCount == 0) {
                            mStatusText.setVisibility(VISIBLE);
                            mStatusText.setEnabled(true);
                            mStatusText.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (onReceiptStatusBtnClickListener != null) {
                                        onReceiptStatusBtnClickListener.onReceiptStatusBtnClick(BaseChatMsgView.this);
                                    }
                                }
                            });
                            if (message.chatType == ChatKitMessage.ChatType.Chat) {
                                mStatusText.setText(R.string.xmui_chat_receipt_status_read);
                            } else {
                                mStatusText.setText(R.string.xmui_chat_receipt_status_all_read);
                            }
                        } else {
                            mStatusText.setVisibility(VISIBLE);
                            mStatusText.setEnabled(true);
                            mStatusText.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (onReceiptStatusBtnClickListener != null) {
                                        onReceiptStatusBtnClickListener.onReceiptStatusBtnClick(BaseChatMsgView.this);
                                    }
                                }
                            });
                            if (message.chatType == ChatKitMessage.ChatType.Chat) {
                                mStatusText.setText(R.string.xmui_chat_receipt_status_unread);
                            } else {
                                String text = getResources().getString(R.string.xmui_chat_receipt_status_unread_with_count, message.unReceiptCount);
                                mStatusText.setText(text);
                            }
                        }
                    }
                } else {
                    mStatusText.setEnabled(false);
                    mStatusText.setVisibility(VISIBLE);
                    mStatusText.setTextColor(getResources().getColor(R.color.xmui_text_color_gray));
                    // Only status 7 shows the read label here; any other status leaves the label
                    // visible with empty text.
                    if (message.msgStatus == 7) {
                        mStatusText.setText(R.string.xmui_chat_receipt_status_read);
                    } else {
                        mStatusText.setText("");
                    }
                }
            } else {
                mStatusText.setVisibility(GONE);
            }
        }
    }

    /**
     * Inflates the status stub and wires the failure icon to the send-failed callback, passing
     * this row. The stub is gone after one inflation, so callers check the cached views before
     * calling this.
     */
    private void initMsgStatusView() {
        RelativeLayout viewStatus = (RelativeLayout) ((ViewStub) findViewById(R.id.xmui_chat_msg_status)).inflate();
        mImgMsgFailed = (ImageView) viewStatus.findViewById(R.id.xmui_img_chat_msg_send_failed);
        mProgressBar = (ProgressBar) viewStatus.findViewById(R.id.xmui_progress_chat_msg_sendding);
        mImgMsgFailed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendFailedBtnClickListener != null) {
                    onSendFailedBtnClickListener.onSendFailedBtnClick(BaseChatMsgView.this);
                }
            }
        });
    }

    /**
     * Sets the failure icon, spinner and fail tip from msgStatus, then redraws the status text,
     * which reads those visibilities. It requires a non-null message.
     */
    public void dealMessageStatues() {
        if (mContext == null) {
            return;
        }

        switch (message.msgStatus) {
            // Status 2 shows the spinner and hides the failure icon and the tip.
            case 2:
                if (mTvMsgFailTip != null) {
                    mTvMsgFailTip.setVisibility(GONE);
                }
                if (mImgMsgFailed == null || mProgressBar == null) {
                    initMsgStatusView();
                }
                mImgMsgFailed.setVisibility(GONE);
                mProgressBar.setVisibility(VISIBLE);
                break;
            // Status 6 shows the fail tip and falls through into case 1, which shows the failure
            // icon and hides the spinner.
            case 6:
                if (mTvMsgFailTip != null) {
                    mTvMsgFailTip.setVisibility(VISIBLE);
                }
            case 1:
                if (mImgMsgFailed == null || mProgressBar == null) {
                    initMsgStatusView();
                }
                mImgMsgFailed.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                break;
            // Status 4 shows only the spinner; when the status views are first built here, the
            // failure icon is hidden right after.
            case 4:

                if (mTvMsgFailTip != null) {
                    mTvMsgFailTip.setVisibility(GONE);
                }
                if (mImgMsgFailed != null) {
                    mImgMsgFailed.setVisibility(GONE);
                }
                if (mProgressBar == null) {
                    initMsgStatusView();
                    mImgMsgFailed.setVisibility(GONE);
                }
                mProgressBar.setVisibility(VISIBLE);
                break;
            // Status 5 hides whatever status views exist without building them.
            case 5:
                if (mTvMsgFailTip != null) {
                    mTvMsgFailTip.setVisibility(GONE);
                }
                if (mImgMsgFailed != null) {
                    mImgMsgFailed.setVisibility(GONE);
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
                break;
            // Any other status also only hides views that already exist.
            default:
                if (mImgMsgFailed != null) {
                    mImgMsgFailed.setVisibility(GONE);
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
                if (mTvMsgFailTip != null) {
                    mTvMsgFailTip.setVisibility(GONE);
                }
                break;
        }

        // This must follow the icon changes above, because dealStatusText hides the label while
        // the failure icon or spinner is visible.
        dealStatusText();
        // The hint below the bubble is built from its stub for the first receipt message and is
        // only hidden after that.
        if (message.receipt) {
            if (bottomView == null) {
                ViewStub stub = (ViewStub) findViewById(R.id.xmui_chat_msg_status_below);
                bottomView = (RelativeLayout) stub.inflate();

            }
            bottomView.setVisibility(VISIBLE);
            ((TextView) bottomView.findViewById(R.id.xmui_tv_chat_msg_below_text)).setText(R.string.xmui_chat_receipt_text);
        } else {
            if (bottomView != null) {
                bottomView.setVisibility(GONE);
            }
        }
    }

    /**
     * Stores the status in the shared message and redraws the icons, the status text and the hint;
     * it is ignored when there is no message.
     */
    public void updateStatus(int status){
        if(message != null){
            message.msgStatus = status;
            dealMessageStatues();
        }
    }

    /**
     * Ignored unless the message asks for a receipt; only the status text is redrawn.
     */
    public void updateReceiptStatus(int unReceiptCount) {
        if (message != null && message.receipt) {
            message.unReceiptCount = unReceiptCount;
            dealStatusText();
        }
    }

    /**
     * Ignored unless unread mode is on; the stored count drives the read/unread choice in
     * dealStatusText.
     */
    public void updateUnreadCount(int unreadCount) {
        if (message != null && mSupportUnread) {
            message.unreadCount = unreadCount;
            dealStatusText();
        }
    }

    /**
     * The nick is always stored, but dealVCard, which also refreshes the name view, runs only when
     * the avatar URL changes. TextUtils.equals treats two nulls as equal.
     */
    public void setSenderInfo(String nick, String avatar) {
        if(message != null){
            message.fromNick = nick;
            if(!TextUtils.equals(message.avatarUrl ,avatar)){
                message.avatarUrl = avatar;
                Log.d("zxc", "setSenderInfo, message = " + message.avatarUrl+",message. msgUuid= " + message.msgUUid);
                dealVCard();
            }
        }
    }

    /**
     * Ignored before initBaseView or for round avatars; the new radius applies at the next avatar
     * load in dealVCard.
     */
    public void setRectRadius(float rectRadius) {
        if (mImgPortrait != null && !mRoundPortrait) {
            mRectRadius = rectRadius;
        }
    }

    /**
     * Takes effect at the next avatar load; the radius chosen in initBaseView is not recomputed.
     */
    public void setRoundPortrait(boolean roundPortrait) {
        mRoundPortrait = roundPortrait;
    }

    /**
     * Values other than VISIBLE, INVISIBLE and GONE are ignored. The stored value is what
     * initBaseView applies in the left style.
     */
    public void setNickVisibility(int visibility) {
        if (visibility == VISIBLE || visibility == INVISIBLE || visibility == GONE) {
            if(mTvPortrait != null) {
                mTvPortrait.setVisibility(visibility);
            }
            mNickVisibility = visibility;
        }
    }

    /**
     * After the same value check, dealTime builds, shows or hides the time row at once.
     */
    public void setStampVisibility(int visibility) {
        if (visibility == VISIBLE || visibility == INVISIBLE || visibility == GONE) {
            mStampVisibility = visibility;
            dealTime();
        }
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        mOnAvatarClickListener = listener;
    }

    public void setOnAvatarLongClickListener(OnAvatarLongClickListener listener) {
        mOnAvatarLongClickListener = listener;
    }

    public void setOnSendFailedBtnClickListener(OnSendFailedBtnClickListener listener) {
        onSendFailedBtnClickListener = listener;
    }

    public void setOnReceiptStatusBtnClickListener(OnReceiptStatusBtnClickListener listener) {
        onReceiptStatusBtnClickListener = listener;
    }

    public void setOnMsgClickListener(OnMsgClickListener listener) {
        onMsgClickListener = listener;
    }

    public void setOnMsgLongClickListener(OnMsgLongClickListener listener) {
        onMsgLongClickListener = listener;
    }

    public View getAvatarView() {
        return mImgPortrait;
    }

    public TextView getNameView() {
        return mTvPortrait;
    }

    public C getCustomizingConfig() {
        return mCustomizingConfig;
    }

    public void setCustomizingConfig(C config) {
        mCustomizingConfig = config;
    }

    /**
     * Redraws the status text right away in the new mode.
     */
    public void setSupportUnread(boolean supportUnread) {
        mSupportUnread = supportUnread;
        dealStatusText();
    }

    /**
     * Returning true routes the rest of the gesture to this row instead of its children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mInterrupted;
    }

    /**
     * Both flags start false, so a config created without calling the setters turns off avatar and
     * name binding in dealVCard. The setters return this, so calls can be chained.
     */
    public static class Customizing {
        private boolean avatarManageIn;
        private boolean nameManageIn;

        public Customizing() {

        }

        public Customizing setAvatarManage(boolean isIn) {
            avatarManageIn = isIn;
            return this;
        }

        public boolean isAvatarManageIn() {
            return avatarManageIn;
        }

        public Customizing setNameManage(boolean isIn) {
            nameManageIn = isIn;
            return this;
        }

        public boolean isNameManageIn() {
            return nameManageIn;
        }
    }
}
