/*
 * Records why the check was canceled. It tags the context as canceled with the machine's cancel
 * reason, then moves on. getNextState always hands over to FinishState, so canceled runs still
 * produce the final report.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;

public class CancelState extends AbsState {
    static {
        Paladin.record(-1382599271509013337L);
    }

    public CancelState(StateMachine machine) {
        super(machine);
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        return new FinishState(machine);
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        super.onState(context);

        context.addTag("canceled", true);
        context.addTag("reasonForEnding", machine.getCancelReason());

        machine.move();
    }

    @Override
    public int getState() {
        return 6;
    }
}
