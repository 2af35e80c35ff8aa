/*
 * Shows a text input with a send button as an overlay that is opened and closed on demand. The
 * constructor raises the input and the send container by 40% of the screen height through their
 * bottom margins. It also wires two clicks: send reports a tracking node, hands the text to the
 * SendListener and hides, while a tap on the layout itself only hides. showKeyboard and
 * hideKeyboard post their work and do nothing if the view is not attached when it runs.
 */
package com.sankuai.wme.remoteassistance.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;

public class InputKeyboardLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8977880207789492940L);
    }

    public EditText inputEditText;
    public TextView sendButton;
    /**
     * Single receiver of the typed text; when null, sends go nowhere but the layout still hides.
     */
    public SendListener sendListener;

    public InputKeyboardLayout(Context context) {
        this(context, null);
    }

    public InputKeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, Paladin.trace(R.layout.layout_input_keyboard), this);

        setBackgroundColor(Color.TRANSPARENT);

        inputEditText = findViewById(R.id.url_input);
        sendButton = findViewById(R.id.btn_send);

        // 40% of the display height in pixels, truncated: a 1921-pixel display gives 768.4, stored
        // as 768.
        int height = (int) (getResources().getDisplayMetrics().heightPixels*0.4);

        // The cast requires the input's layout params to be MarginLayoutParams; setLayoutParams
        // then applies the changed margin.
        ViewGroup.MarginLayoutParams inputParams = (ViewGroup.MarginLayoutParams) inputEditText.getLayoutParams();
        inputParams.bottomMargin = height;
        inputEditText.setLayoutParams(inputParams);

        // The send container gets the same bottom margin as the input.
        ViewGroup.MarginLayoutParams sendBtnParams = (ViewGroup.MarginLayoutParams) ((FrameLayout)findViewById(R.id.send_container)).getLayoutParams();
        sendBtnParams.bottomMargin = height;
        ((FrameLayout)findViewById(R.id.send_container)).setLayoutParams(sendBtnParams);

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking node is reported on every press, even when nothing is sent.
                RemoteAssistanceTracker.reportNode(MotionCode.KEYBOARD_SEND.getValue(), NodeType.MOTION.getValue());
                // Empty text still goes through as an empty string; only a missing listener, input
                // or text skips the call.
                if (sendListener != null && inputEditText != null && inputEditText.getText() != null) {
                    sendListener.onSend(inputEditText.getText().toString());
                }
                // Hides whether or not anything was sent; the posted hide clears the input after
                // onSend has already received its text.
                hideKeyboard();
            }
        });

        // A click on the layout's own area, outside any child that handles clicks, closes it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void setOnSendClickListener(SendListener listener) {
        sendListener = listener;
    }

    public interface SendListener {
        void onSend(String url);
    }

    public final void showKeyboard() {
        // Posting defers the work to the view's message queue, so a call made just before
        // attachment can still take effect; a view still detached at that point ignores the
        // request.
        post(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    setVisibility(VISIBLE);

                    // The soft keyboard is requested only if the input actually took focus, and
                    // only with SHOW_IMPLICIT.
                    if(inputEditText.requestFocus()){
                        InputMethodManager systemService = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (systemService != null){
                            systemService.showSoftInput(inputEditText,InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }
            }
        });

    }

    public final void hideKeyboard() {
        post(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    // Clears the text so the next showKeyboard starts with an empty field.
                    inputEditText.setText("");
                    setVisibility(GONE);

                    InputMethodManager systemService = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (systemService != null){
                        // Hides the soft keyboard on this layout's window, found by its window
                        // token, with no flags.
                        systemService.hideSoftInputFromWindow(InputKeyboardLayout.this.getWindowToken(), 0);
                    }
                }


            }
        });

    }

}
