package com.sankuai.waimai.alita.core.mlmodel.operator.util;

import java.util.Collection;

/**
 * Type checks on operator inputs and outputs.
 */
public final class OperatorTypes {

    private OperatorTypes() {
    }

    /**
     * True when value is a containerType collection whose every element is an elementType
     * (an empty collection matches; a null element does not).
     */
    public static boolean matchesType(Object value, Class<?> containerType, Class<?> elementType) {
        if (!containerType.isInstance(value) || !(value instanceof Collection)) {
            return false;
        }
        for (Object item : (Collection<?>) value) {
            if (!elementType.isInstance(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check as matchesType: value is a containerType collection of elementType items.
     */
    public static boolean isCollectionOf(Object value, Class<?> containerType, Class<?> elementType) {
        return matchesType(value, containerType, elementType);
    }
}
