/*
 * Builds a fixed in-memory registry once, in the static initializer that runs when the class is
 * first used. The registry has three parts: the supported annotation names, the class names that
 * carry each annotation, and per-class annotation parameters. All three use the same fully
 * qualified annotation string as a key. A caller can therefore go from an annotation to its class
 * list, and then look up each class's parameters in annotationValues. The three getters return the
 * fields themselves, not copies, so any change a caller makes is seen by every later caller.
 */
package com.sankuai.wme.generate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CommonPluginInit {
    /**
     * Holds exactly one entry once the static block has run. Each entry is also a key in
     * clazzListMap.
     */
    static List<String> allSupportAnnotations;
    /**
     * Maps an annotation name to the fully qualified names of its classes. The single Table entry
     * lists seven classes.
     */
    static HashMap<String, ArrayList<String>> clazzListMap;
    /**
     * Nested three levels deep: class name, then annotation name, then parameter name. For
     * example, ChainMonitorTable, then Table, then "name" gives "chain_monitor". Values are typed
     * Object, but every value stored here is a String.
     */
    static HashMap<String, HashMap<String, HashMap<String, Object>>> annotationValues;

    static {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        // The containers must exist before any put below, because the static fields are null until
        // this block assigns them.
        allSupportAnnotations = new ArrayList<>();
        clazzListMap = new HashMap<>();
        annotationValues = new HashMap<>();
        // Progress markers go to standard output at three points: at the start, after the class
        // lists are filled, and at the end.
        System.out.println("start==");
        allSupportAnnotations.add("com.sankuai.wme.db.annotations.Table");
        {
            // Each braced block scopes its own locals, so the same variable names can be reused
            // for every entry without clashing.
            ArrayList<String> clazzList = new ArrayList<>();
            clazzList.add("com.sankuai.wme.push.PushMessage");
            clazzList.add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrint");
            clazzList.add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfo");
            clazzList.add("com.sankuai.wme.chainmonitor.ChainMonitorTable");
            clazzList.add("com.sankuai.wme.seed.Log");
            clazzList.add("com.sankuai.wme.orderapi.bean.Order");
            clazzList.add("com.sankuai.wme.polling.log.PollingLog");
            // The list is stored by reference once it is complete. Its seven class names are the
            // same seven classes that receive a "name" parameter in annotationValues below.
            clazzListMap.put("com.sankuai.wme.db.annotations.Table", clazzList);
        }

        System.out.println("clazzListMap end==");
        {
            // Each class gets a fresh annotationsMap and paramsMap, so no two classes share a map
            // instance. Putting the same class key a second time would replace the earlier entry.
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "chain_monitor");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.wme.chainmonitor.ChainMonitorTable",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "DeviceReportInfos");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfo",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "OrderFingerPrints");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrint",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "PushMessages");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.wme.push.PushMessage",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "PollingLog");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.wme.polling.log.PollingLog",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "Orders");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.wme.orderapi.bean.Order",annotationsMap);
        }
        {
            HashMap<String, HashMap<String, Object>> annotationsMap = new HashMap<>();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "Logs");
            annotationsMap.put("com.sankuai.wme.db.annotations.Table", paramsMap);
            annotationValues.put("com.sankuai.wme.seed.Log",annotationsMap);
        }
        System.out.println("end==");

    }

    /**
     * Returns the live list. Adding to it changes what every later caller sees.
     */
    public static List<String> getAllSupportAnnotations() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return allSupportAnnotations;
    }

    /**
     * Looking up the Table annotation name yields the seven class names. Any other key yields
     * null.
     */
    public static HashMap<String, ArrayList<String>> getAllClass() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return clazzListMap;
    }

    /**
     * Lookup goes class, then annotation, then parameter. A class that is not registered returns
     * null at the first get, so check before chaining further get calls.
     */
    public static HashMap<String, HashMap<String, HashMap<String, Object>>> getAllAnnotationValues() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return annotationValues;
    }

}
