package com.meituan.elsa.constants;

/**
 * Kind of effect: the int code goes to the native addFilter/deleteFilter, the name is the ability
 * name asked for from the effect service. Written for the build from its callers: no version of it
 * exists in the tree; the codes and names are guesses (not taken from the original).
 */
public enum EffectType {
    BeautyEffect(0, "BeautyEffect"),
    AnimateEffect(1, "AnimateEffect");

    private final int code;
    private final String name;

    EffectType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Code of the type with this name (case ignored); BeautyEffect's code for an unknown name. */
    public static int getCodeFrameName(String name) {
        for (EffectType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type.code;
            }
        }
        return BeautyEffect.code;
    }
}
