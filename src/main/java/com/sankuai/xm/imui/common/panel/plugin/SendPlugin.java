package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.SessionContext;

/**
 * The send button: sends the text of the panel's {@link InputEditorPlugin} as a text message and
 * empties it.
 */
public class SendPlugin extends Plugin {

    public SendPlugin(Context context) {
        super(context);
    }

    public SendPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public View onCreateIconView(LayoutInflater inflater, ViewGroup parent) {
        TextView button = new TextView(getContext());
        button.setText(R.string.xm_sdk_send);
        button.setGravity(android.view.Gravity.CENTER);
        if (getSendBtnBackgroundResource() != 0) {
            button.setBackgroundResource(getSendBtnBackgroundResource());
        }
        parent.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return button;
    }

    /**
     * The background of the button; 0 for none.
     */
    public int getSendBtnBackgroundResource() {
        return 0;
    }

    @Override
    public void onOpen() {
        InputEditorPlugin editor = SessionContext.obtainSendPanelPlugin(this, InputEditorPlugin.class);
        if (editor != null && editor.getEditText() != null) {
            String text = editor.getEditText().getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                TextMessage message = new TextMessage();
                message.setText(text);
                IMUIManager.getInstance().sendSimpleMessage(message, false);
                editor.clear();
            }
        }
        close();
    }
}
