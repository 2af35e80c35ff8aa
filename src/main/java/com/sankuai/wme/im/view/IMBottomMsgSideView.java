/*
 * Renders the side area under a chat message that shows either a gray reminder bar or an
 * auto-reply prompt, both read from JSON in the raw message's extension string. Binding inflates a
 * progress bar once per view and records a view event when a style-1 message carries an open-guide
 * text. Status updates from either side rerun refreshMsgTexts, which decides which of the three
 * text views to show. The three TextViews are looked up once in the constructor and reused on
 * every rebind.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class IMBottomMsgSideView extends AbstractMsgSideView {

    static {
        com.meituan.android.paladin.b.a("41e71e95168a6639e944363b4710e115");
    }

    /**
     * Obtained from the session context at construction; when it is null, both handlers return
     * without touching any view.
     */
    private ICommonStatusAdapter commonAdapter;
    private TextView autoReplyContent;
    private TextView autoReplySkip;
    private TextView grayBarRemindText;
    /**
     * Kept for the event tracker and for the router call made when the skip link is clicked.
     */
    private Context context;
    /**
     * Guards onBindMsg so the progress bar layout is added to this view at most once, although the
     * view is rebound for many messages.
     */
    private boolean progressBarInflated;

    public IMBottomMsgSideView(Context context) {
        this(context, null);
    }

    public IMBottomMsgSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public IMBottomMsgSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, which is what
        // lets the findViewById calls below find them.
        inflate(context, com.meituan.android.paladin.b.a(R.layout.im_bottom_side_layout), this);
        autoReplyContent = (TextView) findViewById(R.id.auto_replay_content);
        autoReplySkip = (TextView) findViewById(R.id.auto_replay_skip);
        grayBarRemindText = (TextView) findViewById(R.id.grayBarRemindCommonTv);
        commonAdapter = SessionContext.obtainCommonAdapter(this);
        this.context = context;
    }

    @Override
    public void onBindMsg(UIMessage msg) {
        super.onBindMsg(msg);
        if (!progressBarInflated) {
            inflate(getContext(), com.meituan.android.paladin.b.a(R.layout.xm_sdk_chat_progress_bar), this);
            progressBarInflated = true;
        }
        // Runs on every bind, so a view that is rebound to the same guide message records another
        // view event.
        handleAutoReplyGuide(msg);
    }

    private void handleAutoReplyGuide(UIMessage msg) {
        // Catches any exception, including a parse failure on a malformed extension, so a bad
        // message only prints a stack trace and never breaks binding.
        try {
            if (null == commonAdapter || getContext() == null || msg == null || msg.getRawMsg() == null
                    || msg.getRawMsg().getExtension() == null) {
                return;
            }
            JSONObject remindTxt = new JSONObject(msg.getRawMsg().getExtension());
            if (msg.getStyle() == 1) {
                String autoReplyGuideString = remindTxt.optString("scene_auto_reply_open_guide");
                if (!TextUtils.isEmpty(autoReplyGuideString)) {
                    OceanEventTracker.trackViewOrderEntry(context);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMsgStatus(UIMessage msg) {
        refreshMsgTexts(msg);
    }

    @Override
    public void onUpdateOppositeStatus(UIMessage msg) {
        refreshMsgTexts(msg);
    }

    /**
     * optString returns an empty string for absent keys, so a missing key falls into the hidden
     * branches below. For a style other than 1 or 2, the auto-reply views keep whatever visibility
     * they had before.
     */
    private void refreshMsgTexts(UIMessage msg) {
        if (null == commonAdapter || getContext() == null || msg == null || msg.getRawMsg() == null
                || msg.getRawMsg().getExtension() == null) {
            return;
        }
        try {
            JSONObject remindTxt = new JSONObject(msg.getRawMsg().getExtension());
            String grayBarRemindCommon = remindTxt.optString("gray_bar_remind_common");
            // A non-empty gray_bar_remind_common on a style-1 message wins over the auto-reply
            // guide. Returning here keeps the gray bar and the prompt from ever showing together.
            if (msg.getStyle() == 1 && !TextUtils.isEmpty(grayBarRemindCommon)) {
                grayBarRemindText.setVisibility(VISIBLE);
                grayBarRemindText.setText(grayBarRemindCommon);
                autoReplyContent.setVisibility(GONE);
                autoReplySkip.setVisibility(GONE);
                return;
            }
            grayBarRemindText.setVisibility(GONE);
            if (msg.getStyle() == 1) {
                String autoReplyGuideString = remindTxt.optString("scene_auto_reply_open_guide");
                if (!TextUtils.isEmpty(autoReplyGuideString)) {
                    autoReplyContent.setVisibility(VISIBLE);
                    autoReplySkip.setVisibility(VISIBLE);
                    autoReplyContent.setText(autoReplyGuideString);
                } else {
                    autoReplyContent.setVisibility(GONE);
                    autoReplySkip.setVisibility(GONE);
                }
                // The listener is attached for every style-1 message, even while the skip link is
                // hidden. A click opens the auto-reply settings page through the router and then
                // records a click event.
                autoReplySkip.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (context == null) return;
                        Router.getInstance().build("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=im/autoReplySettings&autoreply_setting_source=2").open(context);
                        OceanEventTracker.trackClickOrderEntry(context);

                    }
                });
            } else if (msg.getStyle() == 2) {
                // For style 2, only the auto-reply text is shown, and the skip link is always
                // hidden.
                String autoReplyContentString = remindTxt.optString("secne_auto_reply");
                if (!TextUtils.isEmpty(autoReplyContentString)) {
                    autoReplyContent.setVisibility(VISIBLE);
                    autoReplySkip.setVisibility(GONE);
                    autoReplyContent.setText(autoReplyContentString);
                } else {
                    autoReplyContent.setVisibility(GONE);
                    autoReplySkip.setVisibility(GONE);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, so when the extension fails to parse, the views
            // stay as they were before this call.
            e.printStackTrace();
        }
    }
}
