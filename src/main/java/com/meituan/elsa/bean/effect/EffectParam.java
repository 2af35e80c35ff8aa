/*
 * Pairs an integer effect type with a name. The constructor sets both, and both stay public so
 * they can be changed directly.
 */
package com.meituan.elsa.bean.effect;

public final class EffectParam {
    public int type;
    public String name;

    public EffectParam(int type, String name) {
        this.type = type;
        this.name = name;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }
}
