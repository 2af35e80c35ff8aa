/*
 * Renders a template chat message with a title, an optional content title, BBCode-processed
 * content, and either a standard link row or, when the message extension JSON holds a "custom"
 * object, a custom link plus a row of generated buttons. The layout's views are looked up in
 * initViewExtra, then bindView fills them for each message and updateStatus toggles the unread
 * dot. Clicks on the link row, custom link and buttons go to mExtraAdapter. createExtraAdapter
 * wraps a caller-supplied adapter together with a default TemplateMsgAdapter. Clicking the link
 * row also marks the message read, both locally and through IMClient.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.TemplateMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.processors.BBCodeProcessor;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.ITemplateMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.TemplateMsgAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMsgView extends BaseCommonView<TemplateMessage, ITemplateMsgAdapter> {

    protected TextView mMsgTitle;
    protected TextView mContentTitle;
    protected TextView mContent;
    protected TextView mLink;
    /**
     * Dot marking an incoming template message as not yet read; updateStatus shows or hides it,
     * and a click on the link row hides it.
     */
    protected ImageView mCustomImgUnreadPoint;
    /**
     * Standard link row; shown unless the extension carries a "custom" object.
     */
    protected RelativeLayout mLinkContainer;
    protected TextView mCustomLink;
    /**
     * Holds the buttons generated from the extension's "buttons" array; its children are rebuilt
     * on each bind.
     */
    protected LinearLayout mCustomButtonContainer;
    private BBCodeProcessor mBBCodeProcessor;

    @Override
    public IExtraAdapter createExtraAdapter(IExtraAdapter impl) {
        // The cast makes the call resolve to the ITemplateMsgAdapter overload below rather than
        // back into this method. An impl of another adapter type fails here with
        // ClassCastException, while null passes through.
        return createExtraAdapter((ITemplateMsgAdapter) impl);
    }

    public TemplateMsgView(Context context) {
        this(context, null);
    }

    public TemplateMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBBCodeProcessor = BBCodeProcessor.getInstance();
        mContentMaxWidthRatio = 0f;
        mBBCodeProcessor = BBCodeProcessor.getInstance();
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.xm_sdk_chat_template_msg;
    }

    @Override
    public void initViewExtra(View root, UIMessage message) {
        mMsgTitle = (TextView) root.findViewById(R.id.xm_sdk_tv_chat_template_title);
        mContentTitle = (TextView) root.findViewById(R.id.xm_sdk_tv_chat_template_content_title);
        mContent = (TextView) root.findViewById(R.id.xm_sdk_tv_chat_template_content);
        mLink = (TextView) root.findViewById(R.id.xm_sdk_chat_template_link);
        mCustomImgUnreadPoint = (ImageView) root.findViewById(R.id.xm_sdk_chat_template_unread);
        mLinkContainer = (RelativeLayout) root.findViewById(R.id.xm_sdk_chat_template_link_container);
        mCustomLink = (TextView) root.findViewById(R.id.xm_sdk_tv_chat_template_custom_link);
        mCustomButtonContainer = (LinearLayout) root.findViewById(R.id.xm_sdk_chat_template_custom_button_container);
        mLinkContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExtraAdapter.onLinkClick(v, mMsg);
                mCustomImgUnreadPoint.setVisibility(GONE);
                // status 11: message has been read
                if (mMsg.getRawMsg().getMsgStatus() != 11) {
                    mMsg.getRawMsg().setMsgStatus(11);
                    IMClient.getInstance().modifyMessageStatus(mMsg.getMsgUuid(), mMsg.getRawMsg().getMsgStatus(), mMsg.getRawMsg().getCategory(), null);
                }
            }
        });
    }

    public ITemplateMsgAdapter createExtraAdapter(ITemplateMsgAdapter impl) {
        // The caller's adapter, possibly null, is paired with a new TemplateMsgAdapter; each click
        // is forwarded to whichever of the two the decorator's getNonNullAdapter returns.
        return new TemplateMsgAdapterDecorator(impl, new TemplateMsgAdapter());
    }

    @Override
    public void bindView(UIMessage msg) {
        //先设置在父类中获取到
        setShowTimeStamp(true);
        super.bindView(msg);
        // Each visibility below is set in both branches because the view can be rebound to another
        // message and must not keep the previous message's state.
        mMsgTitle.setText(((TemplateMessage) msg.getRawMsg()).getTemplateName());
        if (TextUtils.isEmpty(((TemplateMessage) msg.getRawMsg()).getContentTitle())) {
            mContentTitle.setVisibility(GONE);
        } else {
            mContentTitle.setText(((TemplateMessage) msg.getRawMsg()).getContentTitle());
            mContentTitle.setVisibility(VISIBLE);
        }
        // The content passes through the BBCode processor, and the view is hidden when the
        // processed result is empty rather than when the raw content is.
        CharSequence contentSpan = mBBCodeProcessor.process(((TemplateMessage) msg.getRawMsg()).getContent());
        if (!TextUtils.isEmpty(contentSpan)) {
            mContent.setVisibility(VISIBLE);
            mContent.setText(contentSpan);
        } else {
            mContent.setVisibility(GONE);
        }
        mLink.setText(((TemplateMessage) msg.getRawMsg()).getLinkName());
        String extension = ((TemplateMessage) msg.getRawMsg()).getExtension();
        // A "custom" object in the extension replaces the standard link row with a custom link and
        // buttons. Without it, or with an empty extension, the standard row is shown. On malformed
        // JSON the exception is caught, and the standard row is shown.
        if (!TextUtils.isEmpty(extension)) {
            try {
                JSONObject jsonExtension = new JSONObject(extension);
                final JSONObject custom = jsonExtension.optJSONObject("custom");
                if (custom != null) {
                    // Hiding the standard row here means the custom branch never shows it, even
                    // when neither "clink" nor "buttons" is present.
                    mLinkContainer.setVisibility(GONE);
                    final JSONObject clink = custom.optJSONObject("clink");
                    if (clink != null) {
                        String text = clink.optString("name", "");
                        final String link = clink.optString("link");
                        // "name" defaults to an empty string, so a clink of
                        // {"name":"Detail","link":"x"} shows "Detail>" while one without a name
                        // shows just ">". A missing "link" is passed on as an empty string.
                        mCustomLink.setText(text + ">");
                        mCustomLink.setVisibility(VISIBLE);
                        mCustomLink.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mExtraAdapter.onCustomLinkClick(v, mMsg, link);
                            }
                        });
                    } else {
                        mCustomLink.setVisibility(GONE);
                    }
                    JSONArray buttons = custom.optJSONArray("buttons");
                    if (buttons != null && buttons.length() > 0) {
                        // One LayoutParams instance is shared by every button, each with weight 1
                        // and centered.
                        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        buttonLp.weight = 1f;
                        buttonLp.gravity = Gravity.CENTER;
                        mCustomButtonContainer.setVisibility(VISIBLE);
                        // Children from an earlier bind are removed so that buttons do not pile up
                        // when the view is reused for another message.
                        mCustomButtonContainer.removeAllViews();
                        for (int i = 0 ; i < buttons.length(); i++) {
                            // getJSONObject throws when an element is not an object. The catch
                            // below then hides the custom link and the button row and shows the
                            // standard link instead.
                            JSONObject buttonJson = buttons.getJSONObject(i);
                            if (buttonJson == null) {
                                continue;
                            }
                            TextView button = new TextView(getContext());
                            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            button.setTextColor(getResources().getColor(R.color.xm_sdk_chat_msg_custom_content_link_color));
                            button.setLayoutParams(buttonLp);
                            button.setText(buttonJson.optString("button"));
                            button.setGravity(Gravity.CENTER);
                            final String buttonAction = buttonJson.optString("action");
                            // A button whose action is empty or missing gets no click listener.
                            if (!TextUtils.isEmpty(buttonAction)) {
                                button.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mExtraAdapter.onCustomButtonClick(v, mMsg, buttonAction);
                                    }
                                });
                            }
                            mCustomButtonContainer.addView(button);

                            // Separators go only between buttons. For example, three buttons give
                            // five children: button, separator, button, separator, button.
                            if (i != buttons.length() - 1) {
                                TextView separator = new TextView(getContext());
                                separator.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                                separator.setBackgroundDrawable(getResources().getDrawable(R.color.xm_sdk_separator_color_default));
                                separator.setText("|");
                                mCustomButtonContainer.addView(separator);
                            }
                        }
                    } else {
                        mCustomButtonContainer.setVisibility(GONE);
                    }
                } else {
                    showStandardLink();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showStandardLink();
            }
        } else {
            showStandardLink();
        }
    }

    /**
     * Shows the standard link row and hides the custom link and buttons.
     */
    private void showStandardLink() {
        mCustomLink.setVisibility(GONE);
        mCustomButtonContainer.setVisibility(GONE);
        mLinkContainer.setVisibility(VISIBLE);
    }

    @Override
    public void updateStatus(int status) {
        super.updateStatus(status);
        // The dot stays hidden for the current user's own messages and for messages already at
        // status 11. Any other status on an incoming message shows it.
        if (isCurrentUserMsg(mMsg) || mMsg.getRawMsg().getMsgStatus() == 11) {
            mCustomImgUnreadPoint.setVisibility(GONE);
        } else {
            mCustomImgUnreadPoint.setVisibility(VISIBLE);
        }

    }

    /**
     * Each override forwards its arguments unchanged to the adapter returned by getNonNullAdapter.
     * The methods are final, so subclasses cannot alter this delegation.
     */
    private final class TemplateMsgAdapterDecorator extends ExtraMsgAdapterDecorator<ITemplateMsgAdapter> implements ITemplateMsgAdapter {

        public TemplateMsgAdapterDecorator(@Nullable ITemplateMsgAdapter impl, @NonNull ITemplateMsgAdapter default_impl) {
            super(impl, default_impl);
        }

        @Override
        public final void onLinkClick(View view, UIMessage<TemplateMessage> msg) {
            getNonNullAdapter().onLinkClick(view, msg);
        }

        @Override
        public final void onCustomLinkClick(View view, UIMessage<TemplateMessage> msg, String url) {
            getNonNullAdapter().onCustomLinkClick(view, msg, url);
        }

        @Override
        public final void onCustomButtonClick(View view, UIMessage<TemplateMessage> msg, String action) {
            getNonNullAdapter().onCustomButtonClick(view, msg, action);
        }
    }
}
