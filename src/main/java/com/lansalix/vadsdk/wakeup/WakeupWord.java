package com.lansalix.vadsdk.wakeup;

/**
 * 唤醒词实体类。
 */
public final class  WakeupWord {

    /**
     * 唤醒词。
     */
    String word;

    /**
     * 唤醒词索引。
     */
    int index;

    /**
     * 唤醒词实体类构造器。
     * @param index 唤醒词索引。
     * @param word 唤醒词。
     */
    public WakeupWord(final int index, final String word) {
        // Fields are package-private, so only this package can read them.
        this.index = index;
        this.word = word;
    }
}
