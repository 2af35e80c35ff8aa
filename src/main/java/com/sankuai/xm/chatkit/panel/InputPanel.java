package com.sankuai.xm.chatkit.panel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.chatkit.ChatKitSendPanelConfig;
import com.sankuai.xm.chatkit.panel.controller.DefaultRecordAudioController;
import com.sankuai.xm.chatkit.util.UiUtils;

/**
 * The input row of the chat send panel: switch-to-menu button, voice/keyboard toggle, the text
 * editor (EditView) or the hold-to-talk button (RecordView), smileys button, and plugins or send
 * button. Clicks move the panel to a new State first and then report the Operation, both through
 * the InputPanelListener (SendPanel forwards them to its panel switch controller).
 * No layout resource exists for it, so the children are built in code.
 */
public class InputPanel extends LinearLayout {

    /**
     * What the panel shows: IDEL is the initial, collapsed state.
     */
    public enum State {
        IDEL,
        TEXT,
        VOICE,
        SMILEYS,
        PLUGINS,
        FORBIDDEN
    }

    /**
     * User actions on the panel, reported to the panel switch controllers.
     */
    public enum Operation {
        SWITCH_VOICE,
        SWITCH_TEXT,
        OPEN_SMILEYS,
        CLOSE_SMILEYS,
        OPEN_PLUGINS,
        CLOSE_PLUGINS,
        FOCUS_EDIT,
        SEND,
        FORBIDDEN,
        CHANGE_PANEL
    }

    /**
     * Receives every state change (after it is applied to the views) and every user operation.
     */
    public interface InputPanelListener {
        void onStateChanged(State state);

        void onOperationTrigger(Operation operation);
    }

    /**
     * The text editor of the panel; EditController attaches to it.
     */
    public static class EditView extends FrameLayout {
        private EditText mEditText;

        public EditView(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setMaxLines(4);
            addView(mEditText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }

        public EditText getEditText() {
            return mEditText;
        }

        public CharSequence getText() {
            return mEditText.getText();
        }

        public void setText(CharSequence text) {
            mEditText.setText(text);
            if (text != null) {
                mEditText.setSelection(mEditText.length());
            }
        }

        /**
         * Inserts at the cursor, replacing a selected range.
         */
        public void insertText(CharSequence text) {
            if (text == null) {
                return;
            }
            int start = Math.max(mEditText.getSelectionStart(), 0);
            int end = Math.max(mEditText.getSelectionEnd(), 0);
            mEditText.getText().replace(Math.min(start, end), Math.max(start, end), text);
        }
    }

    /**
     * The hold-to-talk button shown in VOICE state; RecordAudioController attaches to it. Touches
     * go to the attached DefaultRecordAudioController.
     */
    public class RecordView extends FrameLayout {
        private TextView mRecordLayout;

        public RecordView(Context context) {
            super(context);
            mRecordLayout = new TextView(context);
            mRecordLayout.setGravity(Gravity.CENTER);
            mRecordLayout.setText("按住 说话");
            addView(mRecordLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dp2px(context, 36)));
        }

        public View getRecordLayout() {
            return mRecordLayout;
        }

        public boolean isVisible() {
            return getVisibility() == VISIBLE;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mRecordLayout.setText(selected ? "松开 结束" : "按住 说话");
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mRecordController instanceof DefaultRecordAudioController) {
                return ((DefaultRecordAudioController) mRecordController).handleTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }
    }

    private State mState;
    private InputPanelListener mInputPanelListener;
    private RecordAudioController mRecordController;
    private EditController mEditController;

    private View mSwitchBtn;
    private Button mVoiceBtn;
    private EditView mEditView;
    private RecordView mRecordView;
    private Button mSmileysBtn;
    private Button mPluginsBtn;
    private Button mSendBtn;

    public InputPanel(Context context) {
        super(context);
        init();
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Context context = getContext();
        ChatKitSendPanelConfig config = Config.get().getChatKitSendPanelConfig();
        int padding = UiUtils.dp2px(context, 4);
        setPadding(padding, padding, padding, padding);

        mSwitchBtn = newButton("菜单");
        mSwitchBtn.setVisibility(GONE);
        mSwitchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerOperation(Operation.CHANGE_PANEL);
            }
        });

        mVoiceBtn = newButton("语音");
        mVoiceBtn.setVisibility(config.getVoiceEnable() ? VISIBLE : GONE);
        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == State.VOICE) {
                    notifyStateChanged(State.TEXT);
                    showKeyBoard();
                    triggerOperation(Operation.SWITCH_TEXT);
                } else {
                    notifyStateChanged(State.VOICE);
                    UiUtils.hideKeyBoard(getActivity());
                    triggerOperation(Operation.SWITCH_VOICE);
                }
            }
        });

        mEditView = new EditView(context);
        addView(mEditView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEditView.getEditText().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mState != State.FORBIDDEN) {
                    notifyStateChanged(State.TEXT);
                    triggerOperation(Operation.FOCUS_EDIT);
                }
                return false;
            }
        });
        mEditView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });

        mRecordView = new RecordView(context);
        mRecordView.setVisibility(GONE);
        addView(mRecordView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSmileysBtn = newButton("表情");
        mSmileysBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == State.SMILEYS) {
                    notifyStateChanged(State.TEXT);
                    showKeyBoard();
                    triggerOperation(Operation.CLOSE_SMILEYS);
                } else {
                    notifyStateChanged(State.SMILEYS);
                    UiUtils.hideKeyBoard(getActivity());
                    triggerOperation(Operation.OPEN_SMILEYS);
                }
            }
        });

        mPluginsBtn = newButton("+");
        // Style SE keeps only smileys and voice in the input row.
        mPluginsBtn.setVisibility(config.getInputPanelStyle() == InputPanelStyle.SE ? GONE : VISIBLE);
        mPluginsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == State.PLUGINS) {
                    notifyStateChanged(State.IDEL);
                    triggerOperation(Operation.CLOSE_PLUGINS);
                } else {
                    notifyStateChanged(State.PLUGINS);
                    UiUtils.hideKeyBoard(getActivity());
                    triggerOperation(Operation.OPEN_PLUGINS);
                }
            }
        });

        mSendBtn = newButton("发送");
        mSendBtn.setVisibility(GONE);
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerOperation(Operation.SEND);
            }
        });

        State initialState = config.getInitialState();
        notifyStateChanged(initialState != null ? initialState : State.IDEL);
    }

    private Button newButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * The send button takes the place of the plugins button while the editor holds text.
     */
    private void updateSendButton() {
        boolean hasText = !TextUtils.isEmpty(mEditView.getText()) && mState != State.VOICE;
        boolean pluginsAllowed = Config.get().getChatKitSendPanelConfig().getInputPanelStyle() != InputPanelStyle.SE;
        mSendBtn.setVisibility(hasText || !pluginsAllowed ? VISIBLE : GONE);
        mPluginsBtn.setVisibility(!hasText && pluginsAllowed ? VISIBLE : GONE);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showKeyBoard() {
        mEditView.getEditText().requestFocus();
        UiUtils.showKeyBoard(getActivity(), mEditView.getEditText(), 0);
    }

    private void triggerOperation(Operation operation) {
        if (mInputPanelListener != null) {
            mInputPanelListener.onOperationTrigger(operation);
        }
    }

    public void setInputPanelListener(InputPanelListener listener) {
        mInputPanelListener = listener;
    }

    public State getState() {
        return mState;
    }

    /**
     * Applies the state to the views (editor or record button, enabled buttons) and reports it.
     */
    public void notifyStateChanged(State state) {
        mState = state;
        boolean voice = state == State.VOICE;
        boolean forbidden = state == State.FORBIDDEN;
        mEditView.setVisibility(voice ? GONE : VISIBLE);
        mRecordView.setVisibility(voice ? VISIBLE : GONE);
        mVoiceBtn.setText(voice ? "键盘" : "语音");
        mSmileysBtn.setText(state == State.SMILEYS ? "键盘" : "表情");
        mEditView.getEditText().setEnabled(!forbidden);
        mVoiceBtn.setEnabled(!forbidden);
        mSmileysBtn.setEnabled(!forbidden);
        mPluginsBtn.setEnabled(!forbidden);
        mSendBtn.setEnabled(!forbidden);
        mRecordView.setEnabled(!forbidden);
        updateSendButton();
        if (mInputPanelListener != null) {
            mInputPanelListener.onStateChanged(state);
        }
    }

    /**
     * Forbidding shows the reason as the editor's hint and reports FORBIDDEN; lifting it goes
     * back to IDEL.
     */
    public void forbidden(boolean isForbidden, String reason) {
        if (isForbidden) {
            mEditView.getEditText().setText(null);
            mEditView.getEditText().setHint(reason);
            notifyStateChanged(State.FORBIDDEN);
            triggerOperation(Operation.FORBIDDEN);
        } else if (mState == State.FORBIDDEN) {
            mEditView.getEditText().setHint(null);
            notifyStateChanged(State.IDEL);
        }
    }

    /**
     * Back to IDEL (the editor shown, no extra panel), unless input is forbidden.
     */
    public void resumeDefaultState() {
        if (mState != State.FORBIDDEN) {
            notifyStateChanged(State.IDEL);
        }
    }

    public void setSwitchVisible(boolean visible) {
        mSwitchBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRecordController(RecordAudioController controller) {
        mRecordController = controller;
        if (controller != null) {
            controller.attach(mRecordView);
        }
    }

    public void setEditController(EditController controller) {
        mEditController = controller;
        if (controller != null) {
            controller.attach(mEditView);
        }
    }

    public EditView getEditView() {
        return mEditView;
    }

    public RecordView getRecordView() {
        return mRecordView;
    }
}
