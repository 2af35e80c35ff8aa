/*
 * Suspends the delay countdown. Unless the machine is already canceled, it tags the context as
 * paused and refreshes the machine's remaining delay, clamping a negative value to zero. When not
 * canceled it does not call move itself, so the machine stays here until moved from elsewhere. It
 * then resumes with TimedWaitingState, or CancelState if a cancel happened meanwhile.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;

public class PauseState extends AbsState {

    static {
        Paladin.record(2044619112771741538L);
    }

    public PauseState(StateMachine machine) {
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

        if (machine.isCanceled()) {
            machine.move();
            return;
        }

        context.addTag("paused", true);

        long remainDelayMills = machine.updateRemainDelayMillis();
        if (remainDelayMills < 0) {
            machine.setRemainDelayMillis(0);
        }
    }

    @Override
    public int getState() {
        return 3;
    }
}
