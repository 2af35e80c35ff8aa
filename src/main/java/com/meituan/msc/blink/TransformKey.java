package com.meituan.msc.blink;

import android.util.Pair;

import com.google.flatbuffers.Table;
import com.meituan.android.msc.renderer.generated.Element2;
import com.meituan.android.msc.renderer.generated.ElementList;
import com.meituan.android.msc.renderer.generated.FlagTable;
import com.meituan.android.msc.renderer.generated.FloatsTable;
import com.meituan.android.msc.renderer.generated.IntListTable;
import com.meituan.android.msc.renderer.generated.IntValueTable;
import com.meituan.android.msc.renderer.generated.PageContainer;
import com.meituan.android.msc.renderer.generated.PageList;
import com.meituan.android.msc.renderer.generated.RenderNode2;
import com.meituan.android.msc.renderer.generated.RenderNodeTable2;
import com.meituan.android.msc.renderer.generated.ValueTable;
import com.meituan.android.msc.renderer.generated.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the renderer's batch records (named elements, each a typed value) into the props maps
 * that view operations carry.
 */
final class TransformKey {

    private TransformKey() {
    }

    /** Props of a create-view record: its items. */
    static HashMap<String, Object> generatePropsForCreateView(RenderNodeTable2 data) {
        HashMap<String, Object> props = new HashMap<>();
        Element2 element = new Element2();
        for (int i = 0; i < data.itemsLength(); i++) {
            put(props, data.items(element, i));
        }
        return props;
    }

    /** Props of an update-view record: its page elements. */
    static HashMap<String, Object> generatePropsForUpdateView(PageContainer data) {
        HashMap<String, Object> props = new HashMap<>();
        Element2 element = new Element2();
        for (int i = 0; i < data.pageLength(); i++) {
            put(props, data.page(element, i));
        }
        return props;
    }

    /** Props of a transform record; empty when it holds no element. */
    static HashMap<String, Object> generateTransform(PageList transform) {
        HashMap<String, Object> props = new HashMap<>();
        Element2 element = new Element2();
        for (int i = 0; i < transform.pageLength(); i++) {
            put(props, transform.page(element, i));
        }
        return props;
    }

    /**
     * The style's props from all its attribute lists (first, null when it has none) and the
     * style's key (second).
     */
    static Pair<HashMap<String, Object>, String> generateProps(RenderNode2 style) {
        HashMap<String, Object> props = new HashMap<>();
        ElementList list = new ElementList();
        Element2 element = new Element2();
        for (int i = 0; i < style.getAttributesLength(); i++) {
            if (style.getAttributes(list, i) == null) {
                continue;
            }
            for (int j = 0; j < list.getElementsLength(); j++) {
                put(props, list.getElement(element, j));
            }
        }
        return new Pair<>(props.isEmpty() ? null : props, style.getKey());
    }

    private static void put(HashMap<String, Object> props, Element2 element) {
        if (element == null || element.getName() == null) {
            return;
        }
        props.put(element.getName(), readValue(element));
    }

    private static Object readValue(Element2 element) {
        switch (element.getKind()) {
            case ValueType.INT_VALUE: {
                IntValueTable value = (IntValueTable) element.getValue(new IntValueTable());
                return value == null ? null : value.value();
            }
            case ValueType.FLOAT_VALUE: {
                ValueTable value = (ValueTable) element.getValue(new ValueTable());
                return value == null ? null : (double) value.getValue();
            }
            case ValueType.STRING_VALUE: {
                StringsTable value = (StringsTable) element.getValue(new StringsTable());
                return value == null ? null : value.string();
            }
            case ValueType.BOOL_VALUE: {
                FlagTable value = (FlagTable) element.getValue(new FlagTable());
                return value == null ? null : value.enabled();
            }
            case ValueType.INT_ARRAY: {
                IntListTable value = (IntListTable) element.getValue(new IntListTable());
                if (value == null) {
                    return null;
                }
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < value.valueLength(); i++) {
                    list.add(value.value(i));
                }
                return list;
            }
            case ValueType.FLOAT_ARRAY: {
                FloatsTable value = (FloatsTable) element.getValue(new FloatsTable());
                if (value == null) {
                    return null;
                }
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < value.getFloatsLength(); i++) {
                    list.add((double) value.getFloatAt(i));
                }
                return list;
            }
            case ValueType.STRING_ARRAY: {
                StringsTable value = (StringsTable) element.getValue(new StringsTable());
                return value == null ? null : value.strings();
            }
            default:
                return null;
        }
    }

    /** A value table whose slot 0 holds one string, or a vector of strings. */
    private static final class StringsTable extends Table {
        String string() {
            int o = __offset(4);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        List<Object> strings() {
            List<Object> list = new ArrayList<>();
            int o = __offset(4);
            if (o != 0) {
                for (int i = 0; i < __vector_len(o); i++) {
                    list.add(__string(__vector(o) + i * 4));
                }
            }
            return list;
        }
    }
}
