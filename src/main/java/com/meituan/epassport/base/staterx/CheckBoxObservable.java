/*
 * Adapts a CheckBox to the state interface: checked maps to ENABLED and unchecked to DISABLED,
 * both when read and on every toggle.
 */
package com.meituan.epassport.base.staterx;

import android.widget.CheckBox;

import com.meituan.android.paladin.Paladin;

/**
 * 监听 CheckBox 状态
 */
public class CheckBoxObservable implements IStateObservable {

    static {
        Paladin.record(-7440229749847724974L);
    }

    public CheckBox checkBox;
    public IStateObserver observer;

    public CheckBoxObservable(CheckBox checkBox) {
        this.checkBox = checkBox;
        initListener();
    }

    private void initListener() {

        // Takes the checkbox's single checked-change listener slot, replacing any listener set
        // earlier. Toggles that happen before subscribe reach no one.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (observer != null) {
                observer.onStateChanged(isChecked ? State.ENABLED : State.DISABLED);
            }
        });
    }

    @Override
    public State getState() {
        return checkBox.isChecked() ? State.ENABLED : State.DISABLED;
    }

    @Override
    public void subscribe(IStateObserver observer) {
        // Only one observer is held, and a later subscribe replaces it. The current state is
        // pushed immediately.
        this.observer = observer;
        observer.onStateChanged(getState());
    }
}
