/*
 * Turns an XML response body into an instance of a given class. It walks the document with an
 * Android pull parser and writes tag text and attribute values onto the instance's declared
 * fields, matching names without regard to case. A start tag named like a java.util.List field
 * opens a new element of the list's type argument; child tags fill that element until the matching
 * end tag appends it to the list. The open element, its list and the list field's name are shared
 * between the START_TAG and END_TAG branches. convert runs these steps inline, parseStream holds
 * the same steps as a method, and both pass each value to setFieldValue for type conversion.
 */
package com.meituan.android.mss.converterxml;

import android.util.Xml;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Adapter exposed through j's method a; all parsing state lives in locals of convert, so nothing
 * carries over between calls.
 */
public final class XmlResponseConverter<T> implements j {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8386242060179404801L);
    }
    /**
     * Class to build; it is created with newInstance, so it needs an accessible no-argument
     * constructor, otherwise convert fails with a RuntimeException wrapping the reflection error.
     */
    public Class<T> type;

    public XmlResponseConverter(Class<T> type) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs in its
        // place and the field stays unset; the same check opens the other patched methods below.
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "7ad220b3998f16bfd40c9949c689672b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "7ad220b3998f16bfd40c9949c689672b");
            return;
        }
        this.type = type;
    }

    @Override
    public final Object a(Object o) throws IOException {
        // The argument is cast to ResponseBody, so any other object fails with ClassCastException.
        return convert((ResponseBody) o);
    }

    /**
     * RuntimeException and IOException pass through unchanged, other checked errors such as
     * reflection failures or XmlPullParserException are wrapped in a RuntimeException, and the
     * body's stream is closed in every case.
     */
    private T convert(ResponseBody responseBody) throws IOException {
        if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "e88b3007b3cd49701ade5d8efb7b0dbd", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "e88b3007b3cd49701ade5d8efb7b0dbd");
        }
        Object localObject = null;
        try {
            InputStream inputStream = responseBody.source();
            Class classType = type;
            if (PatchProxy.isSupport(new Object[]{inputStream, classType}, null, changeQuickRedirect, true, "d26e0460097cc38826bd6e4a319a7deb", 4611686018427387904L)) {
                localObject = PatchProxy.accessDispatch(new Object[]{inputStream, classType}, null, changeQuickRedirect, true, "d26e0460097cc38826bd6e4a319a7deb");
            } else {
                // the current list item being filled, null outside of a list element
                Object aClass = null;
                List<Object> objects = null;
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                // Right after setInput the event is START_DOCUMENT, so the root object exists
                // before the first tag is read.
                int action = parser.getEventType();
                String listName = null;
                while (action != XmlPullParser.END_DOCUMENT) {
                    switch (action) {
                        case XmlPullParser.START_DOCUMENT:
                            localObject = classType.newInstance();
                            break;
                        case XmlPullParser.START_TAG:
                            String tagName = parser.getName();
                            Field[] fields = null;
                            // Outside a list element the root's fields are the candidates and
                            // every attribute on the tag is written to the root; for <Result
                            // Count="2"> with an int field count, count becomes 2. Inside a list
                            // element only the open element's fields are matched.
                            if (aClass == null) {
                                // getDeclaredFields covers only fields declared on the class
                                // itself, so inherited fields are never filled.
                                fields = localObject.getClass().getDeclaredFields();
                                int length = parser.getAttributeCount();
                                for (int i = 0; i < length; i++) {
                                    String attrName = parser.getAttributeName(i);
                                    String attrValue = parser.getAttributeValue(i);
                                    setFieldValue(localObject, attrName, attrValue);
                                }
                            } else {
                                fields = aClass.getClass().getDeclaredFields();
                            }
                            // The first field whose name equals the tag ignoring case is used; a
                            // tag matching no field is skipped, but its children are still
                            // visited.
                            for (int j = 0; j < fields.length; j++) {
                                if (fields[j].getName().equalsIgnoreCase(tagName)) {
                                    // Only a field declared exactly as java.util.List takes the
                                    // list path; a field declared as ArrayList falls to the text
                                    // branch.
                                    if (fields[j].getType().getName().equals("java.util.List")) {
                                        Type type = fields[j].getGenericType();
                                        if (type instanceof ParameterizedType) {
                                            ParameterizedType pt = (ParameterizedType) type;
                                            // The type argument must be a plain class; a wildcard
                                            // or nested generic argument fails this cast.
                                            Class<?> clazz = (Class<?>) pt.getActualTypeArguments()[0];
                                            // Only one element is open at a time: a new list tag
                                            // replaces the open one without adding it to a list.
                                            aClass = clazz.newInstance();
                                            listName = fields[j].getName();
                                            int attrsLengthNew = parser.getAttributeCount();
                                            for (int k = 0; k < attrsLengthNew; k++) {
                                                String attrName = parser.getAttributeName(k);
                                                String attrValue = parser.getAttributeValue(k);
                                                setFieldValue(aClass, attrName, attrValue);
                                            }
                                            fields[j].setAccessible(true);
                                            // An existing list is reused and only a null one is
                                            // replaced, so repeated <Parts> tags for a field parts
                                            // append one element each.
                                            objects = (List<Object>) fields[j].get(localObject);
                                            if (objects == null) {
                                                objects = new ArrayList<>();
                                                fields[j].set(localObject, objects);
                                            }
                                        }
                                        break;
                                    } else {
                                        if (aClass != null) {
                                            // nextText reads the element's text and leaves the
                                            // parser on its end tag, which next() then steps past,
                                            // so END_TAG events of scalar tags never reach the
                                            // switch; a scalar tag holding child elements makes
                                            // nextText throw.
                                            String text = parser.nextText();
                                            setFieldValue(aClass, tagName, text);
                                            break;
                                        }
                                        String text = parser.nextText();
                                        setFieldValue(localObject, tagName, text);
                                        break;
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // Only the end tag named like the list field closes the open element
                            // and appends it.
                            if (aClass != null && listName.equalsIgnoreCase(parser.getName())) {
                                objects.add(aClass);
                                listName = null;
                                aClass = null;
                            }
                            break;
                        default:
                            break;
                    }
                    action = parser.next();
                }
            }
            // Turns a null result, such as a null from the patch dispatch above, into an
            // IllegalStateException naming the target class.
            if (localObject == null) {
                throw new IllegalStateException("Could not deserialize body as " + type);
            }
        } catch (RuntimeException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {

            try {
                // Runs even after a parse error; a failure while closing is only printed and does
                // not replace the result or the original exception.
                responseBody.source().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (T) localObject;
    }

    /**
     * Same matching rules and shared state as the parse in convert, but it returns the object
     * without a null check and does not close the stream.
     */
    private static Object parseStream(InputStream inputStream, Class<?> objClass) throws Exception {
        if (PatchProxy.isSupport(new Object[]{inputStream, objClass}, null, changeQuickRedirect, true, "d26e0460097cc38826bd6e4a319a7deb", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{inputStream, objClass}, null, changeQuickRedirect, true, "d26e0460097cc38826bd6e4a319a7deb");
        }

        Object obj = null;
        // the current list item being filled, null outside of a list element
        Object aClass = null;
        List<Object> objects = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int action = parser.getEventType();
        // Name of the list field whose element is open; it is the only end-tag name that closes
        // that element.
        String itemName = null;
        while (action != XmlPullParser.END_DOCUMENT) {
            switch (action) {
                case XmlPullParser.START_DOCUMENT:
                    obj = objClass.newInstance();
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    Field[] fields = null;
                    if (aClass == null) {
                        fields = obj.getClass().getDeclaredFields();
                        int length = parser.getAttributeCount();
                        for (int i = 0; i < length; i++) {
                            String attrName = parser.getAttributeName(i);
                            String attrValue = parser.getAttributeValue(i);
                            setFieldValue(obj, attrName, attrValue);
                        }
                    } else {
                        fields = aClass.getClass().getDeclaredFields();
                    }
                    for (int j = 0; j < fields.length; j++) {
                        if (fields[j].getName().equalsIgnoreCase(tagName)) {
                            if (fields[j].getType().getName().equals("java.util.List")) {
                                Type type = fields[j].getGenericType();
                                if (type instanceof ParameterizedType) {
                                    ParameterizedType pt = (ParameterizedType) type;
                                    Class<?> clazz = (Class<?>) pt.getActualTypeArguments()[0];
                                    aClass = clazz.newInstance();
                                    itemName = fields[j].getName();
                                    int attrsLengthNew = parser.getAttributeCount();
                                    for (int k = 0; k < attrsLengthNew; k++) {
                                        String attrName = parser.getAttributeName(k);
                                        String attrValue = parser.getAttributeValue(k);
                                        setFieldValue(aClass, attrName, attrValue);
                                    }
                                    fields[j].setAccessible(true);
                                    objects = (List<Object>) fields[j].get(obj);
                                    if (objects == null) {
                                        objects = new ArrayList<>();
                                        fields[j].set(obj, objects);
                                    }
                                }
                                break;
                            } else {
                                if (aClass != null) {
                                    String text = parser.nextText();
                                    setFieldValue(aClass, tagName, text);
                                    break;
                                }
                                String text = parser.nextText();
                                setFieldValue(obj, tagName, text);
                                break;
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (aClass != null && itemName.equalsIgnoreCase(parser.getName())) {
                        objects.add(aClass);
                        itemName = null;
                        aClass = null;
                    }
                    break;
            }
            action = parser.next();
        }
        return obj;

    }


    /**
     * Writes the value onto every declared field of the object's own class whose name equals
     * fieldName ignoring case; with no match nothing is set.
     */
    private static void setFieldValue(Object object, String fieldName, String fieldValue) throws Exception {
        if (PatchProxy.isSupport(new Object[]{object, fieldName, fieldValue}, null, changeQuickRedirect, true, "ce6c72f4dcae146934a659d2923184ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object, fieldName, fieldValue}, null, changeQuickRedirect, true, "ce6c72f4dcae146934a659d2923184ef");
            return;
        }
        Field[] fields = object.getClass().getDeclaredFields();
        int index = 0;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equalsIgnoreCase(fieldName)) {
                index = i;
                fields[i].setAccessible(true);
                Class<?> fieldType = fields[i].getType();
                // Text that does not parse as the field's number type throws
                // NumberFormatException, which convert passes through; an empty <Size></Size> on
                // an int field gives "" and fails this way.
                if (fieldType == String.class) {
                    fields[index].set(object, fieldValue);
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    fields[index].set(object, Integer.parseInt(fieldValue));
                } else if (fieldType == float.class || fieldType == Float.class) {
                    fields[index].set(object, Float.parseFloat(fieldValue));
                } else if (fieldType == double.class || fieldType == Double.class) {
                    fields[index].set(object, Double.parseDouble(fieldValue));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    fields[index].set(object, Long.parseLong(fieldValue));
                } else if (fieldType == short.class || fieldType == Short.class) {
                    fields[index].set(object, Short.parseShort(fieldValue));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    // parseBoolean yields true only for "true" in any case; "1" or "yes" give
                    // false.
                    fields[index].set(object, Boolean.parseBoolean(fieldValue));
                } else {
                    // Other field types get the raw string, which set rejects with
                    // IllegalArgumentException unless the field can hold a String.
                    fields[index].set(object, fieldValue);
                }
            }
        }
    }
}
