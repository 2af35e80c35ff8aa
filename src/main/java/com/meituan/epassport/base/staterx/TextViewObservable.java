/*
 * Adapts a TextView to the state interface: empty text maps to DISABLED and any text to ENABLED.
 * Typing one character therefore enables it and deleting the last character disables it. The state
 * is read from the current text on demand and pushed to the observer after each edit.
 */
package com.meituan.epassport.base.staterx;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;

/**
 * 监听 TextView 状态
 */
public class TextViewObservable implements IStateObservable {

    static {
        Paladin.record(4708674460577823845L);
    }

    public final TextView textView;
    public IStateObserver observer;

    public TextViewObservable(TextView textView) {
        this.textView = textView;
        initListener();
    }

    private void initListener() {
        // addTextChangedListener adds a watcher rather than replacing one, so other watchers keep
        // working. Only afterTextChanged is used because it sees the finished text.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (observer != null) {
                    observer.onStateChanged(TextUtils.isEmpty(s) ? State.DISABLED : State.ENABLED);
                }
            }
        });
    }

    @Override
    public State getState() {
        // TextUtils.isEmpty counts null as well as zero-length text as empty.
        return TextUtils.isEmpty(textView.getText()) ? State.DISABLED : State.ENABLED;
    }

    @Override
    public void subscribe(IStateObserver observer) {
        // Only one observer is held, replaced by any later subscribe, and the current state is
        // pushed immediately.
        this.observer = observer;
        observer.onStateChanged(getState());
    }
}
