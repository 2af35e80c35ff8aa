/*
 * Recce-typed event that carries a plain integer code; create builds one from a fixed name, data
 * and code.
 */
package com.meituan.android.recce.events;

/**
 * 无特殊数据结构传递，只可传递简单类型(如基本数据类型等)
 */
public abstract class SimpleEvent extends Event2<SimpleEvent> {
    public int eventType;


    public SimpleEvent() {
    }


    /**
     * The anonymous event returns the given code and ignores the eventType field; it never calls
     * init, so its tag and timestamp stay zero.
     */
    public static SimpleEvent create(final String name, final String data, final int code) {
        return new SimpleEvent(){
            @Override
            public final String name() {
                return name;
            }

            @Override
            public final String data() {
                return data;
            }

            @Override
            public final int getEventType() {
                return code;
            }
        };
    }

    @Override
    public String type() {
        return TYPE_RECCE;
    }

    public int getEventType() {
        return eventType;
    }
}
