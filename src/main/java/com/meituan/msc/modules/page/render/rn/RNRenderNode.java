package com.meituan.msc.modules.page.render.rn;

/**
 * Callback of one render step (a batch applied, an animation run, a node's render info read).
 * A caller overrides the method for the result it waits on; the others do nothing.
 */
public abstract class RNRenderNode {

    /** The render info asked for has arrived. */
    public void onRender(Object... params) {
    }

    /** The step is complete, with its results if any. */
    public void complete(Object... args) {
    }

    /** An animation finished: the step is complete. */
    public void onFinished() {
        complete();
    }

    /** A batch was applied; result is its outcome text (empty when none). */
    public void onRenderComplete(String result) {
        complete(result);
    }
}
