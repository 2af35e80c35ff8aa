package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.meituan.passport.module.Listener;
import com.meituan.passport.module.ModuleHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The passport pages' action button (login, send code, bind): a Button whose tap runs the click
 * action given to setClickAction.
 */
public class PassportButton extends Button {
    private final List<Boolean> inputStates = new ArrayList<>();
    private final List<Listener> inputListeners = new ArrayList<>();


    public PassportButton(Context context) {
        super(context);
    }

    public PassportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickAction(View.OnClickListener clickAction) {
        setOnClickListener(clickAction);
    }

    /**
     * The button is enabled while every bound input holds enough to send (such as a whole phone
     * number). The inputs keep their listeners weakly, so the button keeps them.
     */
    public void bindInput(ModuleHost input) {
        final int index = inputStates.size();
        inputStates.add(Boolean.FALSE);
        Listener listener = new Listener() {
            @Override
            public void enable(boolean enable) {
                inputStates.set(index, enable);
                setEnabled(!inputStates.contains(Boolean.FALSE));
            }
        };
        inputListeners.add(listener);
        input.bindModule(listener);
    }
}
