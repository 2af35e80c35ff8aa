package com.sankuai.wme.me.sound.model;

/**
 * Play strategy of a reminder sound. The id is the level kept by SoundStrategy
 * (0 three times, 1 loop, 2 once, 3 no play); the count is the play count the
 * Flutter/iOS side uses for the same choice.
 */
public enum SoundPlayStrategyEnum {
    THRICE(0, "播放3次", 3),
    LOOP(1, "循环播放", 99),
    ONCE(2, "播放1次", 1),
    NOPLAY(3, "不播放", 0);

    private final int id;
    private final String name;
    private final int iosCount;

    SoundPlayStrategyEnum(int id, String name, int iosCount) {
        this.id = id;
        this.name = name;
        this.iosCount = iosCount;
    }

    public int getLoopStrategy() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Unknown ids fall back to ONCE, the level SoundStrategy uses for unlisted types. */
    public static SoundPlayStrategyEnum fromId(int id) {
        for (SoundPlayStrategyEnum value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return ONCE;
    }

    public static int andoridToIosLoopStrategy(int androidStrategy) {
        return fromId(androidStrategy).iosCount;
    }

    public static int iosToAndoridLoopStrategy(int iosCount) {
        for (SoundPlayStrategyEnum value : values()) {
            if (value.iosCount == iosCount) {
                return value.id;
            }
        }
        return ONCE.id;
    }
}
