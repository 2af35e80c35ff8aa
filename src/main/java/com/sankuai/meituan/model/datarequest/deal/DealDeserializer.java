/*
 * Turns a deal JSON object into a Deal in two passes. First, deserialize pulls a fixed set of keys
 * out of the object, converting each to a string (a primitive's text, or the JSON text of an
 * object or array) or, for the two time keys, to a long via parseLongOrDefault, and removes them
 * from the tree. The remaining object is then parsed by GsonHolder.gson, and the pulled values are
 * written onto the result through its setters. Removal and parsing act on the same JsonObject the
 * caller passed in, so the caller's tree loses those keys.
 */
package com.sankuai.meituan.model.datarequest.deal;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.datarequest.GsonHolder;

import java.lang.reflect.Type;

public class DealDeserializer implements JsonDeserializer<Deal> {
    /**
     * Redirect hook read by PatchProxy at the top of each method; when a call is routed through
     * it, the method body is skipped and the dispatched result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(275568492076150719L);
    }

    @Override
    public Deal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // If a patch supplies this method, its result is returned and none of the extraction or
        // parsing below runs.
        if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "9ad6852fac0e06f951076252345e739c", 4611686018427387904L)) {
            return (Deal) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "9ad6852fac0e06f951076252345e739c");
        }

        // parameter init
        JsonObject dealJsonObject = json.getAsJsonObject();
        // key is reassigned inside each has() test, so the get and remove that follow always use
        // the same name.
        String key;
        // These four string fields default to empty and are always set on the Deal, even when the
        // key is absent, so a missing menu, mealcount, terms or pricecalendar ends as an empty
        // string rather than null.
        String price_calendar = "";
        if (dealJsonObject.has(key = "pricecalendar")) {
            JsonElement pc_element = dealJsonObject.get(key);
            // Primitives give their plain text, while objects and arrays keep their JSON text,
            // e.g. [1,2] becomes the string [1,2]. A JSON null is not a primitive, so it becomes
            // the text null.
            price_calendar = pc_element.isJsonPrimitive() ? pc_element.getAsString() : pc_element.toString();
            // Removing the key keeps the Gson pass further down from mapping it; the extracted
            // value is set explicitly after that pass.
            dealJsonObject.remove(key);
        }

        String menu = "";
        if (dealJsonObject.has(key = "menu")) {
            JsonElement menu_element = dealJsonObject.get(key);
            menu = menu_element.isJsonPrimitive() ? menu_element.getAsString() : menu_element.toString();
            dealJsonObject.remove(key);
        }

        String meal_count = "";
        if (dealJsonObject.has(key = "mealcount")) {
            JsonElement mc_element = dealJsonObject.get(key);
            meal_count = mc_element.isJsonPrimitive() ? mc_element.getAsString() : mc_element.toString();
            dealJsonObject.remove(key);
        }

        String terms = "";
        if (dealJsonObject.has(key = "terms")) {
            JsonElement mt_element = dealJsonObject.get(key);
            terms = mt_element.isJsonPrimitive() ? mt_element.getAsString() : mt_element.toString();
            dealJsonObject.remove(key);
        }

        boolean has_end_time = false;
        Long end_time = 0L;
        if (dealJsonObject.has(key = "endtime")) {
            JsonElement et_element = dealJsonObject.get(key);
            // A number, or a primitive holding digits, is read directly; a primitive like "abc"
            // makes getAsLong throw, which aborts the whole deserialize. Anything else, including
            // JSON null, goes through parseLongOrDefault, which gives 0 for text such as null or
            // {}.
            end_time = et_element.isJsonPrimitive() ? et_element.getAsLong() : parseLongOrDefault(et_element.toString(), 0L);
            // Only a nonzero time is taken over; with 0 the key stays in the object, so
            // "endtime":0 or "endtime":null is left for the Gson pass to map itself.
            if (end_time != 0L) {
                has_end_time = true;
                dealJsonObject.remove(key);
            }
        }
        boolean has_start_time = false;
        Long start_time = 0L;
        if (dealJsonObject.has(key = "starttime")) {
            JsonElement st_element = dealJsonObject.get(key);
            start_time = st_element.isJsonPrimitive() ? st_element.getAsLong() : parseLongOrDefault(st_element.toString(), 0L);
            if (start_time != 0L) {
                has_start_time = true;
                // Same name as key, and removal is tied to a nonzero value just as for endtime.
                dealJsonObject.remove("starttime");
            }
        }

        boolean has_attr_json = false;
        // From here on, values start as null and a has_ flag records whether the key was seen, so
        // each setter runs only for keys present in the input and the Deal otherwise keeps what it
        // holds after the Gson pass.
        String attr_json = null;
        if (dealJsonObject.has(key = "attrJson")) {
            JsonElement aj_element = dealJsonObject.get(key);
            attr_json = aj_element.isJsonPrimitive() ? aj_element.getAsString() : aj_element.toString();
            has_attr_json = true;
            dealJsonObject.remove(key);
        }

        boolean has_newrating = false;
        String newrating = null;
        if (dealJsonObject.has(key = "newrating")) {
            JsonElement nr_element = dealJsonObject.get(key);
            newrating = nr_element.isJsonPrimitive() ? nr_element.getAsString() : nr_element.toString();
            has_newrating = true;
            dealJsonObject.remove(key);
        }


        boolean has_howuse = false;
        String howuse = null;
        if (dealJsonObject.has(key = "howuse")) {
            JsonElement hu_element = dealJsonObject.get(key);
            howuse = hu_element.isJsonPrimitive() ? hu_element.getAsString() : hu_element.toString();
            has_howuse = true;
            dealJsonObject.remove(key);
        }

        boolean has_tag = false;
        String tag = null;
        if (dealJsonObject.has(key = "tag")) {
            JsonElement t_element = dealJsonObject.get(key);
            tag = t_element.isJsonPrimitive() ? t_element.getAsString() : t_element.toString();
            has_tag = true;
            dealJsonObject.remove(key);
        }

        boolean has_ktvplan = false;
        String ktvplan = null;
        if (dealJsonObject.has(key = "ktvplan")) {
            JsonElement kp_element = dealJsonObject.get(key);
            ktvplan = kp_element.isJsonPrimitive() ? kp_element.getAsString() : kp_element.toString();
            has_ktvplan = true;
            dealJsonObject.remove(key);
        }

        boolean has_hotel_ext = false;
        String hotel_ext = null;
        if (dealJsonObject.has(key = "hotelExt")) {
            JsonElement he_element = dealJsonObject.get(key);
            // Only one shape is kept: hotelExt is an object whose nearestPoi is an object holding
            // poiId. Any other shape, including JSON null, leaves has_hotel_ext false, so the
            // setter is not called.
            if (he_element.isJsonObject()) {
                JsonObject hotelExtObject = he_element.getAsJsonObject();
                JsonElement nep;
                JsonObject nepo;
                if (hotelExtObject.has("nearestPoi")
                        && (nep = hotelExtObject.get("nearestPoi")).isJsonObject()
                        && (nepo = nep.getAsJsonObject()).has("poiId")) {
                    JsonElement poiIdElement = nepo.get("poiId");
                    // poiId is renamed to id inside nearestPoi. The remove and add change
                    // insertion order, so id ends up last: {"poiId":5,"name":"a"} becomes
                    // {"name":"a","id":5}.
                    nepo.remove("poiId");
                    nepo.add("id", poiIdElement);
                    // Only nearestPoi's JSON text is stored, not the whole hotelExt object; nep is
                    // known to be an object here, so the toString branch is the one taken.
                    hotel_ext = nep.isJsonPrimitive() ? nep.getAsString() : nep.toString();
                    has_hotel_ext = true;
                }
            }
            // Removed whether or not the shape matched, so the Gson pass never maps hotelExt.
            dealJsonObject.remove(key);
        }

        boolean has_campaigns = false;
        String campaigns = null;
        if (dealJsonObject.has(key = "campaigns")) {
            JsonElement ca_element = dealJsonObject.get(key);
            campaigns = ca_element.isJsonPrimitive() ? ca_element.getAsString() : ca_element.toString();
            has_campaigns = true;
            dealJsonObject.remove(key);
        }

        boolean has_rdploc = false;
        String rdploc = null;
        if (dealJsonObject.has(key = "rdploc")) {
            JsonElement rd_element = dealJsonObject.get(key);
            rdploc = rd_element.isJsonPrimitive() ? rd_element.getAsString() : rd_element.toString();
            has_rdploc = true;
            dealJsonObject.remove(key);
        }

        boolean has_securityinfo = false;
        String securityinfo = null;
        if (dealJsonObject.has(key = "securityinfo")) {
            JsonElement si_element = dealJsonObject.get(key);
            securityinfo = si_element.isJsonPrimitive() ? si_element.getAsString() : si_element.toString();
            has_securityinfo = true;
            dealJsonObject.remove(key);
        }

        boolean has_optionalattrs = false;
        String optionalattrs = null;
        if (dealJsonObject.has(key = "optionalattrs")) {
            JsonElement oa_element = dealJsonObject.get(key);
            optionalattrs = oa_element.isJsonPrimitive() ? oa_element.getAsString() : oa_element.toString();
            has_optionalattrs = true;
            dealJsonObject.remove(key);
        }

        boolean has_salestag = false;
        String salestag = null;
        if (dealJsonObject.has(key = "salestag")) {
            JsonElement st_element = dealJsonObject.get(key);
            // Unlike the keys above, an explicit JSON null is skipped here: the key is still
            // removed but no setter runs, instead of storing the text null. recommendation,
            // packages and pois follow the same rule.
            if (!st_element.isJsonNull()) {
                salestag = st_element.isJsonPrimitive() ? st_element.getAsString() : st_element.toString();
                has_salestag = true;
            }
            dealJsonObject.remove(key);
        }

        boolean has_recommendation = false;
        String recommendation = null;
        if (dealJsonObject.has(key = "recommendation")) {
            JsonElement rc_element = dealJsonObject.get(key);
            if (!rc_element.isJsonNull()) {
                recommendation = rc_element.isJsonPrimitive() ? rc_element.getAsString() : rc_element.toString();
                has_recommendation = true;
            }
            dealJsonObject.remove(key);
        }

        boolean has_packages = false;
        String packages = null;
        if (dealJsonObject.has(key = "packages")) {
            JsonElement pkg_element = dealJsonObject.get(key);
            if (!pkg_element.isJsonNull()) {
                packages = pkg_element.isJsonPrimitive() ? pkg_element.getAsString() : pkg_element.toString();
                has_packages = true;
            }
            dealJsonObject.remove(key);
        }

        boolean has_pois = false;
        String pois = null;
        if (dealJsonObject.has(key = "pois")) {
            JsonElement pis_element = dealJsonObject.get(key);
            if (!pis_element.isJsonNull()) {
                pois = pis_element.isJsonPrimitive() ? pis_element.getAsString() : pis_element.toString();
                has_pois = true;
            }
            dealJsonObject.remove(key);
        }

        boolean has_shike = false;
        String shike = null;
        if (dealJsonObject.has(key = "shike")) {
            JsonElement sk_element = dealJsonObject.get(key);
            // shike goes back to the earlier rule, so a JSON null is stored as the text null.
            shike = sk_element.isJsonPrimitive() ? sk_element.getAsString() : sk_element.toString();
            has_shike = true;
            dealJsonObject.remove(key);
        }

        // Everything not removed above is parsed with the shared GsonHolder.gson rather than with
        // context; typeOfT is passed through and the result cast to Deal.
        Deal deal = (Deal) GsonHolder.gson.fromJson(json, typeOfT);

        // parameter setting & default parameter setting
        deal.setMenu(menu);
        deal.setMealcount(meal_count);
        deal.setTerms(terms);
        deal.setPricecalendar(price_calendar);  // 价格日历
        // endtime is set only when it was nonzero and removed, so a zero or unparsable time keeps
        // the value the Gson pass gave it.
        if (has_end_time)
            deal.setEnd(end_time);
        if (has_start_time)
            deal.setStart(start_time);
        if (has_attr_json)
            deal.setAttrJson(attr_json);
        if (has_newrating)
            deal.setNewrating(newrating);
        if (has_howuse)
            deal.setHowuse(howuse);
        if (has_tag)
            deal.setTag(tag);
        if (has_ktvplan)
            deal.setKtvplan(ktvplan);
        // hotel_ext holds only the rewritten nearestPoi text, never the full hotelExt.
        if (has_hotel_ext)
            deal.setHotelExt(hotel_ext);
        if (has_campaigns)
            deal.setCampaigns(campaigns);
        if (has_securityinfo)
            deal.setSecurityinfo(securityinfo);
        if (has_optionalattrs)
            deal.setOptionalattrs(optionalattrs);
        if (has_salestag)
            deal.setSalestag(salestag);
        if (has_rdploc)
            deal.setRdploc(rdploc);
        if (has_recommendation)
            deal.setRecommendation(recommendation);
        if (has_pois)
            deal.setPois(pois);
        if (has_packages)
            deal.setPackages(packages);
        if (has_shike)
            deal.setShike(shike);

        return deal;
    }

    /**
     * Parses text as a long, returning defaultVal for null, empty or blank text and for anything
     * Long.parseLong rejects. Example: " 42 " trims to 42, while null, {} or 1.5 give defaultVal.
     */
    private static long parseLongOrDefault(String str, long defaultVal) {
        // As in deserialize, a patch may supply the result; this method is static, so null is
        // passed as the receiver.
        if (PatchProxy.isSupport(new Object[]{str, new Long(defaultVal)}, null, changeQuickRedirect, true, "fa85673c05a751d330b2d4d08a4fcb2c", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{str, new Long(defaultVal)}, null, changeQuickRedirect, true, "fa85673c05a751d330b2d4d08a4fcb2c");
        }
        if (!TextUtils.isEmpty(str)) {
            // Long.parseLong does not accept surrounding spaces, so they are cut first; trimming
            // can leave an empty string, which is re-checked before parsing.
            str = str.trim();
            try {
                // Values outside the long range also throw and fall back to defaultVal.
                return TextUtils.isEmpty(str) ? defaultVal : Long.parseLong(str);
            } catch (Exception e) {
                // not a number: use the default
            }
        }
        // Reached for null or empty input and after any parse failure.
        return defaultVal;
    }
}
