/*
 * Runs on the UI thread and completes the Flutter method call with the count array built by
 * CountQueryTask, reaching the result through that task.
 */
package com.sankuai.wme.order.common.query;

public final class CountResultPoster implements Runnable {
    public final CountQueryTask outer;
    public final int[] counts;
    
    public CountResultPoster(final CountQueryTask outer, final int[] counts) {
        this.outer = outer;
        this.counts = counts;
    }
    
    @Override
    public void run() {
        outer.result.success(counts);
    }
}
