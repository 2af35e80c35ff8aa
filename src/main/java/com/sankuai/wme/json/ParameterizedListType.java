/*
 * Describes the type List<elementType> at run time for reflection-based APIs such as Gson, built
 * from any element Type, with no owner type.
 */
package com.sankuai.wme.json;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class ParameterizedListType implements ParameterizedType {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sole type argument, such as Poi.class for List<Poi>; each call returns it in a new
     * one-element array.
     */
    public Type elementType;

    static {
        Paladin.record(6198545656200904555L);
    }

    public ParameterizedListType(Type elementType) {
        this.elementType = elementType;
    }

    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    public Type getRawType() {
        return List.class;
    }

    public Type getOwnerType() {
        return null;
    }
}
