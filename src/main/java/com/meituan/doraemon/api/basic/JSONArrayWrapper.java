/*
 * Adapts an org.json JSONArray to the IModuleMethodArgumentArray interface, so module arguments
 * can be read by position and built up by appending values. Reads go straight to the wrapped array
 * and turn JSONException into ClassCastException. Nested arrays and objects come back as new
 * JSONArrayWrapper or JSONObjectWrapper views over the same nested JSON. Push methods append to
 * the wrapped array and return this so calls can be chained. Every method first asks PatchProxy
 * whether to run a dispatched replacement and returns that result instead of running its own body
 * when the check succeeds.
 */
package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONArrayWrapper implements IModuleMethodArgumentArray {
    /**
     * Static, so every instance and the static helpers share it; it is passed to each
     * PatchProxy.isSupport and accessDispatch call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0796b2b9188d271311c1e58af371dad8");
    }

    /**
     * The array that all reads and pushes act on; only copyFrom replaces it after construction.
     */
    private JSONArray jsonArray;

    public JSONArrayWrapper(@NonNull JSONArray jsonArray) {
        // When PatchProxy reports support, the dispatched call replaces the whole constructor, so
        // the field assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{jsonArray}, this, changeQuickRedirect, false, "e199d1a043091711709e24b58748f347", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsonArray}, this, changeQuickRedirect, false, "e199d1a043091711709e24b58748f347");
            return;
        }
        this.jsonArray = jsonArray;
    }

    /**
     * Returns the live wrapped array rather than a copy; pushArray and pushMap rely on this to
     * nest the underlying JSON directly.
     */
    public JSONArray getBaseValue(){
        return jsonArray;
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9740e4cf3cf446e94188f1511234511c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9740e4cf3cf446e94188f1511234511c");
        }
        // Counts every slot, including null and JSONObject.NULL entries added by pushNull.
        return jsonArray.length();
    }
    
    @Override
    public boolean isNull(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "73f0d536757b55800f737fb8b2e629fd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "73f0d536757b55800f737fb8b2e629fd");
        }
        // In org.json this is true both for a JSONObject.NULL entry and for an index outside the
        // array, so it never throws for a bad index.
        return jsonArray.isNull(index);
    }    

    @Override
    public boolean getBoolean(int position){
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "bbe0f7249a5a99e67e2b6495d567c3cc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "bbe0f7249a5a99e67e2b6495d567c3cc");
        }
        // org.json may coerce compatible values here, e.g. a "true" string; a missing index, a
        // null entry or an unconvertible value raises JSONException.
        try {
            return jsonArray.getBoolean(position);
        } catch (JSONException e) {
            // Callers see a type mismatch and a bad index the same way, as ClassCastException.
            throw new ClassCastException("Postion " + position + "is not Boolean");
        }
    }

    @Override
    public double getDouble(int postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "56755b08ae1752988a6bf43d5579c8f7", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "56755b08ae1752988a6bf43d5579c8f7");
        }
        try {
            // Same pattern as getBoolean: org.json coerces where it can, and any JSONException
            // becomes a ClassCastException.
            return jsonArray.getDouble(postion);
        } catch (JSONException e) {
            throw new ClassCastException("Postion " + postion + "is not Double");
        }
    }

    @Override
    public int getInt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "5363d5c0cc80ae189e3ded6925cb3bf4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "5363d5c0cc80ae189e3ded6925cb3bf4");
        }
        try {
            // org.json may narrow a non-integer number, so a stored 3.9 can come back as 3 rather
            // than failing.
            return jsonArray.getInt(position);
        } catch (JSONException e) {
            throw new ClassCastException("Postion " + position + "is not Int");
        }
    }

    @Override
    public String getString(int postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "e272032c42acdf211cf47349bda5554d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "e272032c42acdf211cf47349bda5554d");
        }
        try {
            return jsonArray.getString(postion);
        } catch (JSONException e) {
            throw new ClassCastException("Postion " + postion + "is not String");
        }
    }

    @Override
    public IModuleMethodArgumentArray getArray(int postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "cbcd1041da0a53cf39012672d985a034", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "cbcd1041da0a53cf39012672d985a034");
        }
        try {
            // The local variable shadows the field; this.jsonArray is the outer array and
            // jsonArray is the nested one.
            JSONArray jsonArray = this.jsonArray.getJSONArray(postion);
            if(jsonArray != null){
                // The wrapper shares the nested JSONArray, so pushes through it change the element
                // held inside this array.
                return new JSONArrayWrapper(jsonArray);
            }
            return null;
        } catch (JSONException e) {
            throw new ClassCastException("Postion " + postion + "is not JSONArray");
        }
    }


    @Override
    public IModuleMethodArgumentMap getMap(int postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "b9eabdf990f94e6291260740a22fc5a1", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "b9eabdf990f94e6291260740a22fc5a1");
        }
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(postion);
            if(jsonObject !=null){
                // As with getArray, the returned JSONObjectWrapper views the nested object in
                // place rather than a copy.
                return new JSONObjectWrapper(jsonObject);
            }
            return null;
        } catch (JSONException e) {
            throw new ClassCastException("Postion " + postion + "is not JSONObject");
        }
    }

    /**
     * Used by getType to decide whether a value counts as a Number; accepts numeric types and
     * strings that parse as a number.
     */
    public static boolean isDouble(Object object){
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "c8fc2788daff95282dabbd6f4f40ca54", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "c8fc2788daff95282dabbd6f4f40ca54");
        }
        // Any Double passes here, even NaN, because the NaN test is only applied to the other
        // Number types below.
        if (object instanceof Double) {
            return true;
        } else if (object instanceof Number && !Double.isNaN(((Number) object).doubleValue())) {
            return true;
        } else if (object instanceof String) {
            try {
                // A numeric string such as "12" parses to 12.0 and passes; "NaN" parses to NaN and
                // fails; "abc" throws and returns false.
                return !Double.isNaN(Double.valueOf((String) object));
            }catch (NumberFormatException e){
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isInteger(Object object){
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "bfb8ff9f0caf2af188189a876b0bb519", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "bfb8ff9f0caf2af188189a876b0bb519");
        }
        if (object instanceof Integer) {
            return true;
        } else if (object instanceof Number) {
            Number number = (Number) object;
            // True when the value has no fractional part and fits an int: Long 5 gives 5 == 5.0,
            // Double 2.5 gives 2 != 2.5, and Long 3000000000 fails because intValue wraps.
            return number.intValue() == number.doubleValue();
        }
        return false;
    }

    public static boolean isBoolean(Object object){
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "d21ce944460b4475020297ed374d4de9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "d21ce944460b4475020297ed374d4de9");
        }
        // Besides real Booleans, the strings "true" and "false" in any letter case count as
        // Boolean, e.g. "TRUE" or "False".
        if (object instanceof Boolean) {
            return true;
        } else if (object instanceof String) {
            final String value = (String) object;
            if ("true".equalsIgnoreCase(value)) {
                return true;
            }
            if ("false".equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ModuleArgumentType getType(int postion) {
        if (PatchProxy.isSupport(new Object[]{postion}, this, changeQuickRedirect, false, "95227378782e255d465190d39e256ceb", 4611686018427387904L)) {
            return (ModuleArgumentType) PatchProxy.accessDispatch(new Object[]{postion}, this, changeQuickRedirect, false, "95227378782e255d465190d39e256ceb");
        }
        try {
            // An index inside the array is read with opt, which never throws; an index outside it
            // goes to get, which throws JSONException and so makes this method return null rather
            // than a type.
            Object object =  postion >= 0 && postion < jsonArray.length() ? jsonArray.opt(postion) : jsonArray.get(postion);
            // The order of checks matters: Boolean comes first, so the string "true" is reported
            // as Boolean and not String.
            if(isBoolean(object)){
                return ModuleArgumentType.Boolean;
            }
            // Numeric strings also land here through isDouble, so a stored "3.5" is typed Number
            // even though it was pushed as a string.
            if(isInteger(object) || isDouble(object)){
                return ModuleArgumentType.Number;
            }
            if(object instanceof JSONObject){
                return ModuleArgumentType.Map;
            }
            if(object instanceof JSONArray){
                return ModuleArgumentType.Array;
            }
            // Checked after the typed cases, since instanceof is false for null and
            // JSONObject.NULL matches none of the checks above.
            if(object == null || object == JSONObject.NULL){
                return ModuleArgumentType.Null;
            }

            // Whatever is left, mainly non-numeric, non-boolean strings, is reported as String.
            return ModuleArgumentType.String;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public IModuleMethodArgumentArray pushNull() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b6e6c34eb2000ea0e8d8decddb6fd9d9", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b6e6c34eb2000ea0e8d8decddb6fd9d9");
        }
        // Appends a null slot; size grows by one and isNull reports true for the new index.
        jsonArray.put(null);
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushBoolean(boolean result) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch call; the push below
        // still uses the original boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "767daceb1a7168d62e4433cc1fd7f2b5", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "767daceb1a7168d62e4433cc1fd7f2b5");
        }
        jsonArray.put(result);
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushDouble(double value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "1ece33a30128634f1595a81b23f60980", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "1ece33a30128634f1595a81b23f60980");
        }
        try {
            // org.json rejects NaN and infinite doubles with JSONException, and in that case
            // nothing is appended.
            jsonArray.put(value);
        }catch (JSONException e){
            // In debug builds the rejection surfaces as NumberFormatException; otherwise it is
            // swallowed, this is returned, and the array length is unchanged.
            if(APIEnviroment.getInstance().isDebug()) {
                throw new NumberFormatException("Forbidden numeric value: " + value);
            }
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushInt(int value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "466ea2bf03d8964273c674e45e697406", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "466ea2bf03d8964273c674e45e697406");
        }
        jsonArray.put(value);
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushString(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "96656be22c7af60d563827f4cbf171c3", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "96656be22c7af60d563827f4cbf171c3");
        }
        jsonArray.put(value);
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushArray(IModuleMethodArgumentArray value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "4d5498dcd7fc9d153fc6b7718e61bbda", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "4d5498dcd7fc9d153fc6b7718e61bbda");
        }
        // Only a JSONArrayWrapper can be nested, by putting its live base array; any other
        // implementation, or null, is stored as a null entry.
        if(value instanceof JSONArrayWrapper){
            jsonArray.put(((JSONArrayWrapper) value).getBaseValue());
        }else{
            jsonArray.put(null);
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushMap(IModuleMethodArgumentMap value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "4a7431b4a28d7ec4c522a7c48069bc4a", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "4a7431b4a28d7ec4c522a7c48069bc4a");
        }
        // As in pushArray, only JSONObjectWrapper values keep their contents; anything else is
        // appended as null.
        if(value instanceof JSONObjectWrapper){
            jsonArray.put(((JSONObjectWrapper) value).getBaseValue());
        }else{
            jsonArray.put(null);
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray pushCollection(Collection<?> value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "7454b0fc49e3a209ce2302a4e29d3b9f", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "7454b0fc49e3a209ce2302a4e29d3b9f");
        }
        // A null or empty collection appends nothing, so unlike pushNull the size does not change;
        // otherwise the collection becomes one nested JSONArray element.
        if(value != null && value.size() > 0) {
            jsonArray.put(new JSONArray(value));
        }
        return this;
    }

    @Override
    public IModuleMethodArgumentArray copyFrom(Collection<?> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "21c3aa75fecff21041e98b768ed3438c", 4611686018427387904L)) {
            return (IModuleMethodArgumentArray) PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "21c3aa75fecff21041e98b768ed3438c");
        }
        // A null collection leaves the current array in place; otherwise the field is replaced by
        // a new array built from the collection, and arrays got earlier from getBaseValue stay
        // detached from later pushes.
        if (collection != null) {
            jsonArray = new JSONArray(collection);
        }
        return this;
    }
}
