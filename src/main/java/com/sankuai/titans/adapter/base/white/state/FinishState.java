/*
 * Terminal state that closes the check. It shuts down the machine's executor, derives timing tags
 * from the timestamps the machine keeps per state code, and sends the final report with all
 * collected tags. It never calls move and returns itself as the next state, so the run stops here.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class FinishState extends AbsState {
    static {
        Paladin.record(4807926083559453850L);
    }

    public FinishState(StateMachine machine) {
        super(machine);
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        super.onState(context);

        machine.shutdownExecutor();

        // Timestamps are keyed by state code: 7 is this state and 1 is StartState, so
        // detectionDuration spans from the start state to the finish state.
        long finishTime = machine.timestamps.get(getState());
        long detectionDuration = finishTime - machine.timestamps.get(1);
        context.addTag("detectionDuration", detectionDuration);
        context.addTag("isWhiteScreen", machine.getIsWhiteScreen());
        context.addTag("TYPE_REPORT", "KEY_FINISH");

        // There is no stamp when none was stored under AnalyseState's code 5, so the
        // image-analysis tag is skipped.
        Long analyseTime = machine.timestamps.get(5);
        if (analyseTime != null) {
            context.addTag("imageAnalyseDuration", finishTime - analyseTime);
        }

        // The reported value is the detection duration, unlike StartState's report, which sends a
        // constant 1.0.
        context.Logger().report(WhiteScreenChecker.TAG, detectionDuration, context.getTags());
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        return this;
    }

    @Override
    public int getState() {
        return 7;
    }
}
