/*
 * Shows an incoming IM message as a full-width pop-up along the top of the screen, with an
 * optional scene tag, suggestion text, recommended replies and action buttons, all built from the
 * pushed config. onCreate builds the views, positions the window, arms an auto-close timer and
 * reports an impression. Tapping the title opens the chat. A reply row goes through sendRecommend,
 * sometimes through a group-status check in GroupStatusCallback, then to MessageSender, whose
 * result lands in SendResultCallback. Dragging pauses the timer and snapping back re-arms it.
 * Every timer post shares one tag, so one cancel clears all pending closes, and dismiss also
 * cancels the tagged network requests.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.im.chat.bean.GeneralChatResult;
import com.sankuai.wme.im.chat.bean.RecommendData;
import com.sankuai.wme.im.chat.bean.RecommendTagResult;
import com.sankuai.wme.im.chat.model.IMPushDialogConfig;
import com.sankuai.wme.im.manager.view.GetGroupStatusRequestBuilder;
import com.sankuai.wme.im.manager.MessageSender;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.im.view.DialogScrollerLayout;
import com.sankuai.wme.im.view.HeaderView;
import com.sankuai.wme.im.view.adapter.RecommendAdapter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImPushDialog extends ActivityDialog {

    /**
     * Delay before closing after a failed send, a refused group check, or a successful send when
     * showDialog is false.
     */
    public static final int RETRY_DELAY_MS = 2000;

    /**
     * Close delay used when showDialog is false; LONG_CLOSE_DELAY_MS applies when it is true.
     */
    public static final int DEFAULT_CLOSE_DELAY_MS = 6000;
    /**
     * Close delay after a successful send when showDialog is true.
     */
    public static final int SHORT_CLOSE_DELAY_MS = 6000;
    public static final int LONG_CLOSE_DELAY_MS = 15000;

    /**
     * push_type reported when the recommend tag carries at least one reply; 1 is reported
     * otherwise.
     */
    public static final int DEFAULT_PUSH_TYPE = 2;

    /**
     * Tag for network requests such as the group-status check, which dismiss cancels by tag.
     */
    public static final String REQUEST_TAG = "im_push_dialog_auto_close_tag";

    /**
     * Tag for every posted auto-close task; cancelAutoClose removes all tasks posted under it.
     */
    public static final String AUTO_CLOSE_TAG = "im_push_dialog_auto_close_tag";

    public IMPushDialogConfig pushData;
    /**
     * Stays null when no reply list is built, which is why markSend checks it before refreshing.
     */
    public RecommendAdapter recommendAdapter;
    /**
     * Must be set before scheduleAutoClose is first called; initView assigns it before arming the
     * first close.
     */
    public Runnable autoCloseTask;
    /**
     * Last reply marked as sent, kept so a send failure can revert its row; marking a reply unsent
     * does not clear it.
     */
    private RecommendData sendingMsg;

    public ImPushDialog(Activity context, IMPushDialogConfig pushDialogData) {
        super(context);
        pushData = pushDialogData;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View building, window setup and the first auto-close all happen here, once, when the
        // dialog is created.
        initView();
    }

    @Override
    public final void dismiss() {
        // 清除定时弹框
        cancelAutoClose();
        // Requests sent with REQUEST_TAG are cancelled by tag before the window goes away.
        WMNetwork.cancel(REQUEST_TAG);
        super.dismiss();
    }


    private void startAutoClose() {
        autoCloseTask = new AutoDismissTask(this);
        if (pushData.showDialog) {
            scheduleAutoClose(LONG_CLOSE_DELAY_MS);
        } else {
            scheduleAutoClose(DEFAULT_CLOSE_DELAY_MS);
        }
    }

    private void initView() {
        View dialogView = View.inflate(activity, Paladin.trace(R.layout.dialog_push_im), null);
        DialogScrollerLayout imLayout = (DialogScrollerLayout) dialogView.findViewById(R.id.sl_im_layout);
        imLayout.setOnScrollListener(new ScrollListener());
        RelativeLayout titleLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_title);
        titleLayout.setOnClickListener(new TitleClickListener(this));
        HeaderView ivImg = (HeaderView) dialogView.findViewById(R.id.iv_im_img);
        ivImg.setHeader(pushData.sourceType);
        TextView tvName = (TextView) dialogView.findViewById(R.id.tv_im_name);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_im_content);

        // The title is the prefix from getTitlePrefix followed by buttonText; with dialogStyle 12
        // on a prefixed source type it begins with "#12 ".
        tvName.setText(new StringBuilder().append(getTitlePrefix()).append(pushData.buttonText).toString());
        tvContent.setText(pushData.content);
        bindRecommendViews(dialogView);

        // Looks up the platform's status bar height resource; the identifier is 0 when no such
        // resource exists.
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (statusBarId > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(statusBarId);
        }
        // Falls back to 25 dp when the resource is missing or reports zero, so the content is
        // still pushed below the status bar.
        if (statusHeight <= 0) {
            statusHeight = DisplayUtil2.dpToPx(getContext(), 25);
        }
        LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.ll_im_push_layout);
        // Only the top padding changes; the other sides keep their layout values.
        layout.setPadding(layout.getPaddingLeft(), statusHeight, layout.getPaddingRight(), layout.getPaddingBottom());

        setContentView(dialogView);

        android.view.Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams locationAttr = dialogWindow.getAttributes();
        // Top gravity plus full screen width makes the dialog a banner across the top edge.
        dialogWindow.setGravity(Gravity.TOP);
        //这是屏幕宽度
        locationAttr.width = DisplayUtil2.getScreenWidth(activity);
        //设置透明延伸状态栏(沉浸式)
        locationAttr.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The cutout field and the system UI call go through reflection; any failure is printed,
        // and the remaining window setup still runs.
        try {
            //Android 9.0的刘海屏沉浸式适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Field layoutInDisplayCutoutMode = locationAttr.getClass().getField("layoutInDisplayCutoutMode");
                // Short-edges mode lets the window extend into the display cutout area.
                layoutInDisplayCutoutMode.setInt(locationAttr, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                View decorView = dialogWindow.getDecorView();
                Method setSystemUiVisibility = decorView.getClass().getMethod("setSystemUiVisibility", int.class);
                setSystemUiVisibility.invoke(decorView, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attributes are applied only after the flags and the cutout mode have been set on the
        // same object.
        dialogWindow.setAttributes(locationAttr);
        dialogWindow.setWindowAnimations(R.style.im_push_dialog_anim);
        // Outside touches do not close it; it closes through the timer, the scroll layout's
        // dismiss callback, a title tap or an action button.
        this.setCanceledOnTouchOutside(false);

        // The task is created first because scheduleAutoClose posts whatever autoCloseTask holds:
        // 15000 ms when showDialog is true, otherwise 6000 ms.
        autoCloseTask = new AutoDismissTask(this);
        if (pushData.showDialog) {
            scheduleAutoClose(LONG_CLOSE_DELAY_MS);
        } else {
            scheduleAutoClose(DEFAULT_CLOSE_DELAY_MS);
        }

        reportPushInfo();
    }

    /**
     * Posts autoCloseTask on the UI thread under AUTO_CLOSE_TAG; earlier posts stay queued until
     * cancelAutoClose runs.
     */
    void scheduleAutoClose(long delayMillis) {
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, autoCloseTask, delayMillis, AUTO_CLOSE_TAG);
    }

    private void cancelAutoClose() {
        // Removes every pending task posted under AUTO_CLOSE_TAG, not only the latest one.
        ThreadManager.getInstance().removeTasks(AUTO_CLOSE_TAG);
    }

    private String getTitlePrefix() {
        // Only source types 1025 and 1001 get a prefix, and only when dialogStyle is positive:
        // dialogStyle 7 gives "#7 ", while 0 gives an empty string.
        if (pushData.sourceType == 1025 || pushData.sourceType == 1001) {
            return pushData.dialogStyle > 0 ? "#" + pushData.dialogStyle + " " : "";
        }
        return "";
    }

    private void bindRecommendViews(View layout) {
        RecommendTagResult recommendTag = pushData.recommendTag;
        GeneralChatResult generalResult = pushData.generalResult;

        LinearLayout llRecommendLayout = (LinearLayout) layout.findViewById(R.id.ll_recommend_layout);
        TextView tvImTag = (TextView) layout.findViewById(R.id.tv_im_tag);
        TextView tvRecommendSuggest = (TextView) layout.findViewById(R.id.tv_recommend_suggest);
        ListView lvRecommend = (ListView) layout.findViewById(R.id.lv_recommend);
        LinearLayout llBtnLayout = (LinearLayout) layout.findViewById(R.id.ll_btn);
        // With neither result there is nothing to recommend, so the recommend area and the
        // suggestion are hidden, and the list and buttons keep their layout defaults.
        if (recommendTag == null && generalResult == null) {
            llRecommendLayout.setVisibility(View.GONE);
            tvRecommendSuggest.setVisibility(View.GONE);
            return;
        }
        // 显示场景标签，综合回复的意图优先
        String tagStr = null;
        // The scene tag is read first and then replaced by a non-empty intentName, so the intent
        // wins when both exist; with neither, the tag view is left untouched.
        if (recommendTag != null && !TextUtils.isEmpty(recommendTag.getSceneTag())) {
            tagStr = recommendTag.getSceneTag();
        }
        if (generalResult != null && generalResult.unionAnswer != null && !TextUtils.isEmpty(generalResult.unionAnswer.intentName)) {
            tagStr = generalResult.unionAnswer.intentName;
        }
        if (!TextUtils.isEmpty(tagStr)) {
            tvImTag.setVisibility(View.VISIBLE);
            tvImTag.setText(tagStr);
        }

        List<RecommendData> replys = new ArrayList<>();
        // 保底回复 替换
        if (recommendTag != null && !CollectionUtil.isEmpty(recommendTag.getRecommendReply())) {
            llRecommendLayout.setVisibility(View.VISIBLE);
            tvRecommendSuggest.setVisibility(View.VISIBLE);
            tvRecommendSuggest.setText(TextResources.getString(R.string.im_suggest_desc));
            // Each fallback reply starts out unsent.
            for (RecommendTagResult.RecommendReplyBean reply : recommendTag.getRecommendReply()) {
                replys.add(new RecommendData(reply.getContent(), false));
            }

        }

        // 综合结果覆盖保底回复
        if (generalResult != null && generalResult.unionAnswer != null && !CollectionUtil.isEmpty(generalResult.unionAnswer.comfortTextList)) {
            llRecommendLayout.setVisibility(View.VISIBLE);
            // A non-empty comfort list discards the fallback replies entirely: three fallback
            // replies and two comfort texts leave a list of two.
            replys.clear();
            for (String comfort : generalResult.unionAnswer.comfortTextList) {
                replys.add(new RecommendData(comfort, false));
            }
        }

        // The list and its adapter are built only when at least one reply remains after the two
        // steps above.
        if (!CollectionUtil.isEmpty(replys)) {
            if (pushData.showDialog) {
                OceanEventTracker.trackViewButtonOrder(activity, "sendRecommend", "" + pushData.timestamp);
            }
            lvRecommend.setVisibility(View.VISIBLE);

            recommendAdapter = new RecommendAdapter(getContext(), replys);
            lvRecommend.setAdapter(recommendAdapter);
            // Row taps come back through this listener into sendRecommend.
            recommendAdapter.sendListener = new RecommendAdapter.RecommendSendListener() {
                @Override
                public void onRecommendSend(RecommendData msg) {
                    sendRecommend(msg);
                }
            };
        } else {
            lvRecommend.setVisibility(View.GONE);
        }

        // 更新suggest
        if (generalResult != null && generalResult.unionAnswer != null && generalResult.unionAnswer.suggestText != null) {
            // A non-null suggestText always shows the suggestion line; an empty one falls back to
            // the default description.
            tvRecommendSuggest.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(generalResult.unionAnswer.suggestText)) {
                tvRecommendSuggest.setText(TextResources.getString(R.string.im_suggest_desc));
            } else {
                String suggest = "商家助手: " + generalResult.unionAnswer.suggestText;
                SpannableString tagSpan = new SpannableString(suggest);
                // Bolds the first five characters, the fixed prefix up to and including its colon.
                tagSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRecommendSuggest.setText(tagSpan);
            }
        }

        if (generalResult != null && generalResult.unionAnswer != null && !CollectionUtil.isEmpty(generalResult.unionAnswer.allowActions)) {
            llBtnLayout.setVisibility(View.VISIBLE);
            for (GeneralChatResult.ActionButton one : generalResult.unionAnswer.allowActions) {
                // printRemark buttons are left out when automatic printing is off, so no view or
                // tracking is created for them.
                if (TextUtils.equals(one.code, "printRemark") && !OrderApi.getPrint().isAutoPrintEnabled()) {
                    continue;
                }
                if (one != null) {
                    OceanEventTracker.trackViewButtonOrder(activity, one.code, "" + pushData.timestamp);
                    // A final copy lets the click handler read this button's code and link.
                    final GeneralChatResult.ActionButton action = one;
                    TextView btn = (TextView) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.item_im_chat_btn), llBtnLayout, false);
                    btn.setText(one.name);
                    // Highlighted buttons get the selector background with black text; the others
                    // get the card background with white text.
                    if (one.highLight) {
                        btn.setBackgroundResource(Paladin.trace(R.drawable.bg_im_btn_selector));
                        btn.setTextColor(getContext().getResources().getColor(R.color.black));
                    } else {
                        btn.setBackgroundResource(Paladin.trace(R.drawable.bg_im_btn_card));
                        btn.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OceanEventTracker.trackClickButtonOrder(activity, action.code, "" + pushData.timestamp);
                            // printRemark prints the pushed content under a title built from
                            // dialogStyle; other codes open linkUrl when it is present, and every
                            // click then dismisses.
                            if (TextUtils.equals(action.code, "printRemark")) {
                                OrderApi.getPrint().printTextToAddress("#" + pushData.dialogStyle + "补充备注", pushData.content, pushData.dialogStyle, pushData.timestamp);
                            } else {
                                if (!TextUtils.isEmpty(action.linkUrl)) {
                                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), action.linkUrl).open(getContext());
                                }
                            }
                            dismiss();
                        }
                    });
                    llBtnLayout.addView(btn);
                }
            }
        } else {
            llBtnLayout.setVisibility(View.GONE);
        }

    }

    void openChatAndDismiss() {
        // Without a message there is no chat to open, so the dialog stays up.
        if (pushData.message == null) {
            return;
        }

        // The log entry is written only when isRetailPoi is false.
        if (!PoiLicenseHelper.isRetailPoi()) {
            SeedManager.getInstance().logService.savePmLogWithInfo("30010004", "im_read_message", "click",
                    UserCenter2.getPoiId(), null);
        }

        // 打开浮层通道的打点
        OceanEventTracker.trackClickAlternateEntry(activity);

        // Each listed source type opens its own kind of session from the message's chat id;
        // unlisted types open nothing but still report and dismiss.
        if (pushData.sourceType == 1016) {
            SessionOpenUtil.openBdSession(activity, pushData.message.getChatId(),
                    pushData.message.getFromUid(), null, true);

        } else if (pushData.sourceType == 1001) {
            // 1001 also needs userId, which is parsed as a long and so must hold numeric text;
            // with an empty userId no session opens.
            if (!TextUtils.isEmpty(pushData.userId)) {
                long chatId = pushData.message.getChatId();
                SessionOpenUtil.openSessionByCondition(activity, Long.parseLong(pushData.userId),
                        chatId, pushData.message.getFromUid(), null, true);
            }
        } else if (pushData.sourceType == 1025) {
            long chatId = pushData.message.getChatId();
            SessionOpenUtil.openGroupSession(activity, chatId, null, true);

        } else if (pushData.sourceType == 1026) {
            long chatId = pushData.message.getChatId();
            SessionOpenUtil.openAnonymousSession(activity, chatId, null, true);
        } else if (pushData.sourceType == 1036) {
            long chatId = pushData.message.getChatId();
            SessionOpenUtil.openFansGroupSession(activity, chatId, null, true);
        } else if (pushData.sourceType == 1050) {
            long chatId = pushData.message.getChatId();
            SessionOpenUtil.openFoodSafetySession(activity, chatId, null, true);
        } else if (pushData.sourceType == 1059) {
            long chatId = pushData.message.getChatId();
            SessionOpenUtil.openBdGroupSession(activity, chatId, null, true);
        }

        // Reports open source 9 for this title-tap path; a send success reports 8.
        reportOpenSession(9);

        if (isShowing()) {
            dismiss();
        }
    }

    private void sendRecommend(RecommendData msg) {
        // Rows with no text, or a dialog with no message to reply to, are ignored.
        if (pushData.message == null || msg == null || TextUtils.isEmpty(msg.content)) {
            return;
        }

        // Stops the pending close so the dialog cannot disappear while the send is in flight; the
        // result callbacks re-arm it.
        cancelAutoClose();

        // 群聊特殊处理，判断下群状态
        if (pushData.sourceType == 1025) {
            // For source type 1025 the group status, keyed by the message's chat id, is fetched
            // first, and GroupStatusCallback decides whether to send.
            Map<String, String> params = new HashMap<>();
            params.put("groupId", String.valueOf(pushData.message.getChatId()));
            WMNetwork.send(WMNetwork.getService(GetGroupStatusRequestBuilder.class).getGroupStatus(params),
                    new GroupStatusCallback(this, msg), REQUEST_TAG);
        } else {
            // Other source types mark the row as sent and send at once.
            markSend(msg, true);
            sendText(msg.content);
        }
    }

    void markSend(RecommendData msg, boolean isSend) {
        // Setting true also records the message in sendingMsg so SendResultCallback.onFailure can
        // revert it; false leaves sendingMsg as it was.
        msg.isSend = isSend;
        if (isSend) {
            sendingMsg = msg;
        }
        // Refreshes the rows so the sent state shows; skipped when no list was built.
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    void sendText(String text) {
        // Passes the pushed message along with the text; the result arrives in SendResultCallback,
        // which holds the dialog only weakly.
        MessageSender.getInstance().sendText(text, pushData.message, new SendResultCallback(this));
    }

    private void sendReadReceipt(IMMessage imMessage) {
        if (imMessage != null) {

            SessionId sessionId = SessionId.obtain(imMessage);

            // Source types 1025 and 1026 acknowledge the single message through the group call;
            // all others acknowledge by session with the current time.
            if (pushData.sourceType == 1025 || pushData.sourceType == 1026) {
                List<IMMessage> messages = new ArrayList<>();
                messages.add(imMessage);
                IMClient.getInstance().sendGroupOpposite(sessionId, messages);
            } else {
                IMClient.getInstance().sendPubOpposite(sessionId, System.currentTimeMillis());
            }


            // Now update session record
            List<SessionId> sessionIds = new ArrayList<>();
            sessionIds.add(sessionId);
            // After acknowledging, the session is also passed to readSessionSync.
            IMClient.getInstance().readSessionSync(sessionIds, null);
        }
    }


    private void reportPushInfo() {
        if (pushData.message == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("session_type", getSessionType());
        params.put("session_id", getSessionId());
        params.put("msg_id", pushData.message.getMsgId());

        RecommendTagResult recommendTag = pushData.recommendTag;
        // 是否可以回推荐语
        if (recommendTag != null && recommendTag.getRecommendReply() != null
                && recommendTag.getRecommendReply().size() > 0) {
            // push_type is 2 when the recommend tag has replies and 1 otherwise; comfort texts
            // from generalResult are not considered.
            params.put("push_type", DEFAULT_PUSH_TYPE);
        } else {
            params.put("push_type", 1);
        }

        OceanEventTracker.trackViewBroadcastParams(activity, params);
    }

    private void reportOpenSession(int sourceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_type", getSessionType());
        params.put("session_id", getSessionId());
        // The argument is the open-source code, not a message source type: 9 comes from
        // openChatAndDismiss, 8 from a successful send.
        params.put("open_session_source", sourceType);
        OceanEventTracker.trackClickWithParams(activity, params);
    }

    private void reportReplyType(int replyType) {
        if (pushData.message == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("reply_type", replyType);
        params.put("session_type", getSessionType());
        params.put("session_id", getSessionId());
        params.put("msg_id", pushData.message.getMsgId());
        OceanEventTracker.trackClickOrderParams(activity, params);
    }

    // 上报用的会话类型
    private int getSessionType() {
        // Maps source types to report codes, e.g. 1036 gives 5; any unlisted type, including 1059,
        // stays 0.
        int sessionType = 0;
        switch (pushData.sourceType) {
            case 1001:
                sessionType = 1;
                break;
            case 1025:
                sessionType = 2;
                break;
            case 1016:
                sessionType = 3;
                break;
            case 1026:
                sessionType = 4;
                break;
            case 1036:
                sessionType = 5;
                break;
            case 1050:
                sessionType = 6;
                break;
        }
        return sessionType;
    }

    private String getSessionId() {
        // These four source types are identified by chat id, or by an empty string when the
        // message is missing; the rest use MonitorKeys.buildDailyKey on userId.
        if (pushData.sourceType == 1025 || pushData.sourceType == 1026
                || pushData.sourceType == 1036 || pushData.sourceType == 1050) {
            return pushData.message != null ? pushData.message.getChatId() + "" : "";
        }
        return MonitorKeys.buildDailyKey(pushData.userId);
    }

    /**
     * Receives the send result from MessageSender; the weak reference means the callback does not
     * keep the dialog reachable on its own.
     */
    private static final class SendResultCallback implements MessageSender.SendCallback {

        private WeakReference<ImPushDialog> activityRef;

        private SendResultCallback(ImPushDialog context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void onSuccess() {
            // Does nothing if the dialog has been collected or is no longer showing.
            if (activityRef != null && activityRef.get() != null) {
                if (!activityRef.get().isShowing()) {
                    return;
                }
                ImPushDialog context = activityRef.get();
                // Acknowledges the pushed message once the reply has gone out.
                context.sendReadReceipt(context.pushData.message);
                // Re-arms the close cancelled in sendRecommend: 6000 ms when showDialog is true,
                // 2000 ms otherwise.
                if (context.pushData.showDialog) {
                    context.scheduleAutoClose(SHORT_CLOSE_DELAY_MS);
                } else {
                    context.scheduleAutoClose(RETRY_DELAY_MS);
                }

                // 推荐语卡片的特殊打点
                if (context.pushData.showDialog) {
                    OceanEventTracker.trackClickButtonOrder(context.activity, "sendRecommend", "" + context.pushData.timestamp);
                } else {
                    // 非推荐列表的打点
                    context.reportOpenSession(8);
                    // Two reply-type events are reported, 7 then 2, and each is skipped if the
                    // message is missing.
                    context.reportReplyType(7);
                    context.reportReplyType(2);
                }
            }
        }

        @Override
        public void onFailure() {
            if (activityRef != null && activityRef.get() != null) {
                if (!activityRef.get().isShowing()) {
                    return;
                }
                ImPushDialog context = activityRef.get();
                ToastUtils2.showToast(TextResources.getString(R.string.im_push_dialog_msg_send_fail));
                // A failed send marks the reply unsent and re-arms the close.
                if (context.sendingMsg != null) {
                    context.markSend(context.sendingMsg, false);
                }
                context.scheduleAutoClose(RETRY_DELAY_MS);
            }
        }
    }

    /**
     * Pauses the close timer while the layout is dragged, restores it on snap-back, and closes the
     * dialog when the layout reports its own dismissal.
     */
    private final class ScrollListener implements DialogScrollerLayout.OnScrollListener {

        @Override
        public void onDragStart() {
            cancelAutoClose();
        }

        @Override
        public void onSnapBack() {
            if (pushData.showDialog) {
                // Re-arms with the full initial delay, 15000 or 6000 ms, not with the time that
                // was left.
                scheduleAutoClose(LONG_CLOSE_DELAY_MS);
            } else {
                scheduleAutoClose(DEFAULT_CLOSE_DELAY_MS);
            }
        }

        @Override
        public void onDismiss() {
            OceanEventTracker.trackClickTertiaryEntry(activity);
            if (isShowing()) {
                // Clearing the window animations means no exit animation plays on this dismissal.
                getWindow().setWindowAnimations(0);
                dismiss();
            }
        }

    }
}
