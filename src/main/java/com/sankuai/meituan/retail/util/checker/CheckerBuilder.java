/*
 * Collects candidates and returns one chosen by a selector that compares each candidate's selected
 * flag with a shared condition. The caller adds candidates and then calls select; on first use,
 * select asks selectorFactory for a selector built from the current mode and keeps it in the
 * selector field. The three inner selectors differ only in which matching candidate they return
 * and how many candidates they set.
 */
package com.sankuai.meituan.retail.util.checker;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class CheckerBuilder {
    public ArrayList<Candidate> candidates = new ArrayList<>();

    @CheckModel.Model
    public int mode = CheckModel.MODE_SINGLE;

    /**
     * Shared by all inner selectors: a candidate whose isSelected equals this value counts as a
     * match, and is then set to that same value.
     */
    public BooleanChecks.Check check = BooleanChecks.ALWAYS_TRUE;

    public Selector2 selector;
    /**
     * Reads mode when create runs, not when the builder is made, so mode must hold its final value
     * before the first select; any value other than MODE_LAST or MODE_FIRST gives
     * SingleMatchSelector.
     */
    public Selector2.SelectorFactory selectorFactory = new Selector2.SelectorFactory() {
        @Override
        public final Selector2 create() {
            if (mode == CheckModel.MODE_LAST) {
                return new LastMatchSelector();
            } else if (mode == CheckModel.MODE_FIRST) {
                return new FirstMatchSelector();
            }
            return new SingleMatchSelector();
        }
    };

    public static CheckerBuilder create() {
        return new CheckerBuilder();
    }

    private CheckerBuilder setSelector(@NonNull Selector2 selector) {
        this.selector = selector;
        return this;
    }

    private CheckerBuilder setMode(@CheckModel.Model int mode) {
        this.mode = mode;
        return this;
    }

    private CheckerBuilder setCheck(@NonNull BooleanChecks.Check check) {
        this.check = check;
        return this;
    }

    public final CheckerBuilder addCandidate(@NonNull Candidate candidate) {
        candidates.add(candidate);
        return this;
    }

    public final Candidate select() {
        if (CollectionUtils2.isEmpty(candidates)) {
            return null;
        }

        // Once a selector exists it is reused, so changing mode after the first select does not
        // change which selector runs.
        if (selector != null) {
            return selector.select(candidates);
        }

        selector = createDefaultSelector();
        return selector.select(candidates);
    }

    private void notifyCallback(Callback2 callback) {
        Candidate candidate = select();
        if (candidate != null && callback != null) {
            callback.accept(candidate);
        }
    }

    private Observable<Candidate> selectAsObservable() {
        Candidate candidate = select();
        return Observable.just(candidate);
    }

    /**
     * 根据模式和条件生成选择器，如果自定义的选择器不存在
     */
    private Selector2 createDefaultSelector() {
        return selectorFactory.create();
    }

    /**
     * 第一项满足条件的项被选中后立即返回
     */
    final class SingleMatchSelector implements Selector2 {

        public SingleMatchSelector() {
        }

        @Override
        public final Candidate select(List<Candidate> candidate) {
            if (CollectionUtils2.isEmpty(candidate)) {
                return null;
            }

            for (Candidate unit : candidate) {
                if (unit == null) {
                    continue;
                }

                // Stops at the first match, so later candidates keep their flags untouched; with
                // ALWAYS_TRUE and flags A true, B false, C true it returns A and never reads C.
                if (unit.isSelected() == check.evaluate()) {
                    unit.setSelected(check.evaluate());
                    return unit;
                }
            }
            return null;
        }
    }

    /**
     * 最后一项满足条件的项被选中
     */
    final class LastMatchSelector implements Selector2 {
        @Override
        public final Candidate select(List<Candidate> candidate) {
            if (CollectionUtils2.isEmpty(candidate)) {
                return null;
            }

            Candidate ret = null;
            for (Candidate evaluation : candidate) {
                if (evaluation == null) {
                    continue;
                }

                // Every match is set and ret is overwritten each time, so with ALWAYS_TRUE and
                // flags A true, B false, C true both A and C are set and C is returned.
                if (evaluation.isSelected() == check.evaluate()) {
                    evaluation.setSelected(check.evaluate());
                    ret = evaluation;
                }
            }
            return ret;
        }
    }

    /**
     * 第一项满足条件的项被选中
     */
    final class FirstMatchSelector implements Selector2 {
        @Override
        public final Candidate select(List<Candidate> candidate) {
            if (CollectionUtils2.isEmpty(candidate)) {
                return null;
            }

            Candidate ret = null;
            for (Candidate evaluation : candidate) {
                if (evaluation == null) {
                    continue;
                }

                if (evaluation.isSelected() == check.evaluate()) {
                    evaluation.setSelected(check.evaluate());
                    // The loop continues after the first match, so every match is set as in
                    // LastMatchSelector, but only the first is kept, giving A for A true, B false,
                    // C true.
                    if (ret == null) {
                        ret = evaluation;
                    }
                }
            }
            return ret;
        }
    }
}
