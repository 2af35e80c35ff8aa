/*
 * Receives the candidate chosen by a selection, one call per chosen candidate.
 */
package com.sankuai.meituan.retail.util.checker;

public interface Callback2 {
    void accept(Candidate candidate);
}
