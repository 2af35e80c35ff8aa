/*
 * Loads the platform's power_profile XML resource from the android package into two static maps:
 * single values keyed by the name attribute of item tags, and Double arrays keyed by the name of
 * array tags built from their value children. getInstance creates one instance lazily under
 * double-checked locking, and construction runs loadPowerProfile to fill the shared maps. After
 * the XML is read, the four Bluetooth controller keys are filled from platform integer resources
 * when the XML gave no positive value for them. The maps are static and are never cleared, so
 * every caller in the process sees the same data.
 */
package com.sankuai.battery.os;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PowerProfile {
    public static final String BT_CONTROLLER_IDLE_KEY = "bluetooth.controller.idle";
    public static final String BT_CONTROLLER_RX_KEY = "bluetooth.controller.rx";
    public static final String BT_CONTROLLER_TX_KEY = "bluetooth.controller.tx";
    public static final String BT_CONTROLLER_VOLTAGE_KEY = "bluetooth.controller.voltage";
    @Deprecated
    public static final String BT_ON_KEY = "bluetooth.on";
    @Deprecated
    public static final String BT_ACTIVE_KEY = "bluetooth.active";
    @Deprecated
    public static final String BT_AT_KEY = "bluetooth.at";
    public static final String TAG_DEVICE = "device";
    public static final String TAG_ITEM = "item";
    public static final String TAG_ARRAY = "array";
    public static final String TAG_VALUE = "value";
    public static final String ATTR_NAME = "name";
    /**
     * Keyed by the item's name attribute; values that fail to parse are stored as 0.0.
     */
    public static final HashMap<String, Double> powerValues;
    /**
     * Keyed by the array's name attribute; each array is a new Double[] copied from the working
     * list, so later reuse of that list leaves stored arrays unchanged.
     */
    public static final HashMap<String, Double[]> powerArrays;
    /**
     * Volatile so the unsynchronized first check in getInstance cannot see a reference to a partly
     * built instance.
     */
    public static volatile PowerProfile instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4679669194334486509L);
        powerValues = new HashMap<String, Double>();
        powerArrays = new HashMap<String, Double[]>();
    }

    private PowerProfile(Context context) {
        loadPowerProfile(context);
    }

    public static PowerProfile getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PowerProfile.changeQuickRedirect;
        // When PatchProxy reports support for this call, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e3537053f63a5c50a362398ec2db0619", 4611686018427387904L)) {
            return (PowerProfile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e3537053f63a5c50a362398ec2db0619");
        }
        // Only the context passed on the first successful call is used for loading; contexts
        // passed later are ignored.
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
        int profileId = context.getResources().getIdentifier("power_profile", "xml", "android");
        Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(profileId);
        // element holds the name of the array being read, and values collects its entries; both
        // are reused for each array in turn.
        String element = null;
        List<Double> values = new ArrayList<Double>();
        try {
            // The root element must be device, otherwise the XmlPullParserException is wrapped in
            // a RuntimeException below.
            XmlParserUtils.expectStartTag(parser, TAG_DEVICE);
            boolean parsingArray = false;
            while (true) {
                XmlParserUtils.advanceToStartTag(parser);
                String tagName = parser.getName();
                // getName returns null at END_DOCUMENT, so this branch ends the loop and first
                // stores any array still being collected.
                if (tagName == null) {
                    if (parsingArray) {
                        powerArrays.put(element, values.toArray(new Double[values.size()]));
                    }
                    break;
                } else {
                    // End tags are never visited, so an array is closed only when a start tag
                    // other than value appears; that tag is then handled normally below.
                    if (parsingArray && !tagName.equals(TAG_VALUE)) {
                        powerArrays.put(element, values.toArray(new Double[values.size()]));
                        parsingArray = false;
                    }

                    if (tagName.equals(TAG_ARRAY)) {
                        parsingArray = true;
                        values.clear();
                        element = parser.getAttributeValue(null, ATTR_NAME);
                    } else if (tagName.equals(TAG_ITEM) || tagName.equals(TAG_VALUE)) {
                        String name = null;
                        // Values inside an array carry no name; an item reaching here is never
                        // inside an array, because the check above has already closed it.
                        if (!parsingArray) {
                            name = parser.getAttributeValue(null, ATTR_NAME);
                        }

                        // Only text that immediately follows the start tag is read; an empty
                        // element such as an item with no body yields END_TAG and stores nothing.
                        if (parser.next() == XmlPullParser.TEXT) {
                            String power = parser.getText();
                            double value = 0;
                            try {
                                // Unparseable text keeps the value 0, so an item whose text is
                                // "abc" is stored as 0.0 rather than failing the load.
                                value = Double.valueOf(power);
                            } catch (NumberFormatException nfe) {
                            }

                            if (tagName.equals(TAG_ITEM)) {
                                powerValues.put(name, value);
                            } else if (parsingArray) {
                                values.add(value);
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            parser.close();
        }

        // getIdentifier returns 0 for a resource that does not exist, and the loop below skips
        // those entries.
        int[] bluetoothConsts = new int[]{
                context.getResources().getIdentifier("config_bluetooth_idle_cur_ma", "integer", "android"),
                context.getResources().getIdentifier("config_bluetooth_rx_cur_ma", "integer", "android"),
                context.getResources().getIdentifier("config_bluetooth_tx_cur_ma", "integer", "android"),
                context.getResources().getIdentifier("config_bluetooth_operating_voltage_mv", "integer", "android")
        };
        // Index i of this array names the key for the resource id at index i of bluetoothConsts.
        String[] bluetoothConstMap = new String[]{
                BT_CONTROLLER_IDLE_KEY,
                BT_CONTROLLER_RX_KEY,
                BT_CONTROLLER_TX_KEY,
                BT_CONTROLLER_VOLTAGE_KEY
        };

        for (int i = 0; i < bluetoothConsts.length; ++i) {
            String bluetoothConst = bluetoothConstMap[i];
            // The resource only fills a key the XML left missing or non-positive; for example XML
            // rx of 0 and a resource of 12 stores 12.0, while an XML rx of 5 stays 5.
            if (bluetoothConsts[i] != 0 && !(powerValues.containsKey(bluetoothConst) && powerValues.get(bluetoothConst) > 0)) {
                int val = resources.getInteger(bluetoothConsts[i]);
                // Non-positive resource values are ignored, so the key keeps whatever the XML
                // gave, or stays absent.
                if (val > 0) {
                    powerValues.put(bluetoothConst, (double) val);
                }
            }
        }
    }

    /**
     * Returns the shared static map itself, so changes made through it are seen by every instance.
     */
    private HashMap<String, Double> getPowerValues() {
        return powerValues;
    }

    static final class XmlParserUtils {
        public static ChangeQuickRedirect changeQuickRedirect;

        public XmlParserUtils() {
        }

        /**
         * Skips to the first start tag and throws if the document ends first or if that tag's name
         * differs from tag.
         */
        public static void expectStartTag(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
            int tagType;
            do {
                tagType = parser.next();
            } while (tagType != XmlPullParser.START_TAG && tagType != XmlPullParser.END_DOCUMENT);
            if (tagType != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            if (!parser.getName().equals(tag)) {
                throw new XmlPullParserException("Unexpected start tag: found " + parser.getName() + ", expected " + tag);
            }
        }

        /**
         * Stops on a start tag or at END_DOCUMENT without throwing; the caller tells these apart
         * by getName returning null.
         */
        public static void advanceToStartTag(XmlPullParser parser) throws XmlPullParserException, IOException {
            int tagType;
            do {
                tagType = parser.next();
            } while (tagType != XmlPullParser.START_TAG && tagType != XmlPullParser.END_DOCUMENT);
        }
    }
}
