/*
 * Reads the framework's power_profile XML resource once and keeps its numbers in two static maps.
 * getInstance lazily builds the single instance, and the constructor runs loadPowerProfile. That
 * method walks the XML with the nested XmlParserUtils helpers: it first requires the root start
 * tag to be device, then visits each later start tag in document order. Each item element goes
 * into itemValues under its name attribute, and each array element collects its following value
 * elements into arrayValues.
 */
package com.meituan.android.hades.monitor.battery.os;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Provides an interface to retrieve values from android's power_profile.xml file
 */
public class PowerProfile {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1776449333240765388L);
    }

    public static final String TAG_DEVICE = "device";
    public static final String TAG_ITEM = "item";
    public static final String TAG_ARRAY = "array";
    public static final String TAG_VALUE = "value";
    public static final String ATTR_NAME = "name";

    public static volatile PowerProfile instance;
    /**
     * Keyed by each item's name attribute; a later item with the same name overwrites the earlier
     * value.
     */
    public static final HashMap<String, Double> itemValues = new HashMap<>();
    /**
     * Keyed by each array's name attribute, holding its value entries in document order.
     */
    public static final HashMap<String, Double[]> arrayValues = new HashMap<>();

    private PowerProfile(Context context) {
        loadPowerProfile(context);
    }

    /**
     * Returns the shared instance, parsing the profile only when the instance is first built; the
     * context passed on later calls is ignored. The volatile field plus the second null check
     * inside the lock make two racing first callers build just one instance.
     */
    public static PowerProfile getInstance(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, the redirect handles it and the body
        // below is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(args, null, redirect, true, "05dddb421d708aa242bef0919d02abac",
                4611686018427387904L)) {
            return (PowerProfile) PatchProxy.accessDispatch(args, null, redirect, true,
                    "05dddb421d708aa242bef0919d02abac");
        }
        if (instance == null) {
            synchronized (PowerProfile.class) {
                if (instance == null) {
                    instance = new PowerProfile(context);
                }
            }
        }
        return instance;
    }

    private void loadPowerProfile(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4afc71be261cab1c07bf04bd3006c4e8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4afc71be261cab1c07bf04bd3006c4e8");
            return;
        }
        // Looks up the resource by name in the android package, so the profile comes from the
        // framework rather than from the app's own resources.
        int id = context.getResources().getIdentifier("power_profile", "xml", "android");

        XmlResourceParser parser = context.getResources().getXml(id);
        String name = null;
        // Holds the values of the array being read; it is reused for each array, cleared when a
        // new one starts, and copied out when the array ends.
        final ArrayList<Double> array = new ArrayList<Double>();
        boolean parsingArray = false;

        try {
            // Requires the first start tag to be device; otherwise an XmlPullParserException is
            // thrown and caught below, and nothing is added to the maps.
            XmlParserUtils.seekToStartTag(parser, TAG_DEVICE);

            int type;
            while (true) {
                // Skip through everything up to the next start of a child tag
                XmlParserUtils.skipToNextTag(parser);

                // getName returns null once skipToNextTag has reached END_DOCUMENT, and that is
                // the loop's only normal exit.
                String element = parser.getName();
                if (element == null) {
                    // No more tags to consume; store a pending array before finishing.
                    if (parsingArray) {
                        arrayValues.put(name, array.toArray(new Double[array.size()]));
                    }
                    break;
                }

                // An array has no closing marker here, so it ends at the first start tag that is
                // not value. For example, array A, value, value, item B stores a two-entry array
                // for A before item B is handled.
                if (parsingArray && !element.equals(TAG_VALUE)) {
                    // Finish array
                    arrayValues.put(name, array.toArray(new Double[array.size()]));
                    parsingArray = false;
                }
                if (element.equals(TAG_ARRAY)) {
                    parsingArray = true;
                    array.clear();
                    name = parser.getAttributeValue(null, ATTR_NAME);
                } else if (element.equals(TAG_ITEM) || element.equals(TAG_VALUE)) {
                    // Values inside an array carry no name, so the name attribute is read only for
                    // item elements.
                    String ptName = parsingArray ? null : parser.getAttributeValue(null, ATTR_NAME);
                    // Advances to the element's text; an empty element yields END_TAG instead, and
                    // nothing is stored for it.
                    if ((type = parser.next()) == XmlPullParser.TEXT) {
                        String value = parser.getText();
                        double power = 0;
                        try {
                            // Text that does not parse as a number is stored as 0 rather than
                            // dropped.
                            power = Double.valueOf(value);
                        } catch (NumberFormatException nfe) {
                        }
                        if (element.equals(TAG_ITEM)) {
                            itemValues.put(ptName, power);
                        } else if (parsingArray) {
                            array.add(power);
                        }
                    }
                }
            }
        } catch (XmlPullParserException xppe) {
            // ignore
        } catch (IOException ioe) {
            // ignore
        } finally {
            // Closing in finally releases the parser even when parsing stops early; values stored
            // before an error stay in the maps.
            parser.close();
        }
    }

    private HashMap<String, Double> getItemValues() {
        return itemValues;
    }

    /**
     * Cursor helpers over XmlPullParser; each call advances the caller's parser, so results depend
     * on its current position.
     */
    final static class XmlParserUtils {
        public static ChangeQuickRedirect changeQuickRedirect;

        public XmlParserUtils() {
        }

        /**
         * Advances through the {@link XmlPullParser} to the next {@link XmlPullParser#START_TAG}
         * and checks that it carries the given name.
         *
         * @param parser an instance of {@link XmlPullParser}
         * @throws XmlPullParserException This exception is thrown if the supplied tag (name)
         *                                could not be found
         * @throws IOException            This exception is thrown on IO errors.
         */
        public static void seekToStartTag(XmlPullParser parser, String tag)
                throws XmlPullParserException, IOException {
            Object[] args = {parser, tag};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, null, redirect, true, "96ca927a861a5f07db45629e127db93f",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, null, redirect, true, "96ca927a861a5f07db45629e127db93f");
                return;
            }
            int type;

            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // Seek to next "start tag"
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            String name = parser.getName();
            if (!name.equals(tag)) {
                throw new XmlPullParserException("Unexpected start tag: found "
                        + parser.getName() + ", expected " + tag);
            }
        }

        public static void skipToNextTag(XmlPullParser parser)
                throws XmlPullParserException, IOException {
            Object[] args = {parser};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, null, redirect, true, "2fcd9c776f38793acee3a34c2a873c36",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, null, redirect, true, "2fcd9c776f38793acee3a34c2a873c36");
                return;
            }
            int type;

            // Unlike seekToStartTag, this never throws on reaching the end; the caller detects
            // END_DOCUMENT because getName then returns null.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // Seek to next "start tag"
            }
        }
    }
}
