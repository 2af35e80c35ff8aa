package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.sankuai.titans.adapter.base.white.CheckerContext;

/**
 * Base of the steps: keeps the machine and records in machine.timestamps when each step was
 * entered (FinishState reads them to compute the durations).
 */
public abstract class AbsState implements State {
    public final StateMachine machine;

    public AbsState(StateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        machine.timestamps.put(getState(), System.currentTimeMillis());
    }
}
