/*
 * Picks one candidate from a list; SelectorFactory builds a selector on demand, as CheckerBuilder
 * does from its mode.
 */
package com.sankuai.meituan.retail.util.checker;

import java.util.List;

public interface Selector2 {

    interface SelectorFactory {
        Selector2 create();
    }

    Candidate select(List<Candidate> candidate);
}
