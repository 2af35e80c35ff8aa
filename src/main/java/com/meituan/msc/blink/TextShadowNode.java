package com.meituan.msc.blink;

/**
 * Text node helpers shared by the blink text nodes.
 */
public final class TextShadowNode {

    private TextShadowNode() {
    }

    /**
     * A span queued while the text is built, set over [start, end) once all text is appended.
     */
    public static final class SetSpanOperation {
        public final int start;
        public final int end;
        public final Object what;

        public SetSpanOperation(int start, int end, Object what) {
            this.start = start;
            this.end = end;
            this.what = what;
        }
    }
}
