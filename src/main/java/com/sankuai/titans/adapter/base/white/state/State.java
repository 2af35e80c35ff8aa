package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.sankuai.titans.adapter.base.white.CheckerContext;

/**
 * One step of the white-screen check driven by StateMachine: getState is the step's number (7 ends
 * the run), onState runs on entry and getNextState picks the step that move() goes to.
 */
public interface State {
    @NonNull
    State getNextState(@NonNull CheckerContext context);

    void onState(@NonNull CheckerContext context);

    int getState();
}
