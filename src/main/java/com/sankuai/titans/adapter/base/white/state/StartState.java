/*
 * Entry state of the check. It reports a start event with the current tags, then reads the initial
 * delay from the strategy. It either stores the delay on the machine with a start timestamp, or
 * cancels when the delay is negative. It always calls move; getNextState then continues to
 * TimedWaitingState, or to CancelState after a cancel.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class StartState extends AbsState {
    static {
        Paladin.record(8603289539733248703L);
    }

    public StartState(StateMachine machine) {
        super(machine);
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        return machine.isCanceled() ? new CancelState(machine) : new TimedWaitingState(machine);
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        super.onState(context);

        context.addTag("TYPE_REPORT", "KEY_START");
        // The start report carries a constant 1.0, while FinishState's report carries the
        // detection duration.
        context.Logger().report(WhiteScreenChecker.TAG, 1.0, context.getTags());

        // A delay of 0 is accepted like any non-negative value; only a negative delay cancels.
        long remainDelayMills = context.getStrategy().delayMillis();
        if (remainDelayMills < 0) {
            machine.setCanceled(null, "remain delay time < 0");
            context.Logger().warn(WhiteScreenChecker.TAG, "delay < 0: " + remainDelayMills);
        } else {
            context.addTag("timerInterval", remainDelayMills);
            machine.setRemainDelayMillis(remainDelayMills);
            machine.updateStartTimestamp();
        }
        machine.move();
    }

    @Override
    public int getState() {
        // State code 1. FinishState measures detectionDuration from the timestamp stored under
        // this code.
        return 1;
    }
}
