package com.meituan.android.recce.events;

/**
 * An app event for the Host layer: a name and its data string.
 */
public abstract class NamedEvent extends Event2<NamedEvent> {

    public static NamedEvent create(final String name, final String data) {
        return new NamedEvent() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public String data() {
                return data;
            }
        };
    }

    @Override
    public String type() {
        return TYPE_APP;
    }
}
