/*
 * Timed-wait step (state code 2): on entry it schedules the main-looper timer for the remaining
 * delay, and when moved on it prefers cancel, then pause, then screenshot.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public class TimedWaitingState extends AbsState {

    public TimedWaitingState(StateMachine machine) {
        super(machine);
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        if (machine.isCanceled()) {
            return new CancelState(machine);
        } else if (machine.needPause()) {
            return new PauseState(machine);
        } else {
            return new ScreenshotState(machine);
        }
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        super.onState(context);
        // Still set when re-entered after a pause; clearing it and restarting the clock stops the
        // next move from pausing again.
        if (machine.needPause()) {
            //恢复状态且需要继续等待
            machine.proceed();
            machine.updateStartTimestamp();
        }
        machine.startTimedWaiting();
    }

    @Override
    public int getState() {
        return 2;
    }

}
