/*
 * Decides whether one built event, together with the category it was tracked under, satisfies a
 * set of optional criteria. The constructor stores the criteria collections, and matches tests
 * them in order against the event's evs object, returning false at the first one that fails. Every
 * non-empty criterion must pass, except labels, which passes if any one listed label key is
 * present.
 */
package com.meituan.android.pin.bosswifi.spi.proxy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class EventFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashSet<String> categories;
    public HashSet<String> eventNames;
    public HashSet<String> cids;
    public HashSet<String> bids;
    public HashSet<String> labels;
    public ArrayList<String> types;
    public ArrayList<String> autoFlags;

    static {
        Paladin.record(-8814761035254900073L);
    }

    public EventFilter(
            HashSet<String> categories,
            HashSet<String> eventNames,
            HashSet<String> cids,
            HashSet<String> bids,
            HashSet<String> labels,
            ArrayList<String> types,
            ArrayList<String> autoFlags) {
        Object[] params = new Object[]{categories, eventNames, cids, bids, labels, types, autoFlags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, this, redirect, false, "111da5e31ce9ee53fb217d09991d456a", 6917529027641081856L);
        if (patched) {
            PatchProxy.accessDispatch(params, this, redirect, false, "111da5e31ce9ee53fb217d09991d456a");
        } else {
            // The collections are stored as given, so later changes the caller makes to them
            // change what matches.
            this.categories = categories;
            this.eventNames = eventNames;
            this.cids = cids;
            this.bids = bids;
            this.labels = labels;
            this.types = types;
            this.autoFlags = autoFlags;
        }
    }

    // An empty or missing criterion set matches everything; labels match if any one key is present.
    boolean matches(String category, JSONObject event) {
        Object[] params = new Object[]{category, event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, this, redirect, false, "782086efecfbfa6032e52421e05ff7e3", 4611686018427387904L);
        if (patched) {
            return (Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "782086efecfbfa6032e52421e05ff7e3");
        } else {
            // An event without an evs object matches no filter, whatever the criteria.
            JSONObject evs = event != null ? event.optJSONObject("evs") : null;
            if (evs == null) {
                return false;
            } else {
                // Category is compared against the argument passed in, not against any field
                // inside evs.
                if (this.categories != null && !this.categories.isEmpty() && !this.categories.contains(category)) {
                    return false;
                } else {
                    String value;
                    if (this.eventNames != null && !this.eventNames.isEmpty()) {
                        // optString yields an empty string for a missing key, so such an event
                        // matches only if the set contains "".
                        value = evs.optString("nm");
                        if (!this.eventNames.contains(value)) {
                            return false;
                        }
                    }

                    if (this.cids != null && !this.cids.isEmpty()) {
                        value = evs.optString("val_cid");
                        if (!this.cids.contains(value)) {
                            return false;
                        }
                    }

                    if (this.bids != null && !this.bids.isEmpty()) {
                        value = evs.optString("val_bid");
                        if (!this.bids.contains(value)) {
                            return false;
                        }
                    }

                    int flag;
                    if (this.types != null && !this.types.isEmpty()) {
                        // A missing nt counts as 1, so a types list of "1" also accepts events
                        // with no nt key; the number is compared as its decimal string.
                        flag = evs.optInt("nt", 1);
                        if (!this.types.contains(String.valueOf(flag))) {
                            return false;
                        }
                    }

                    if (this.autoFlags != null && !this.autoFlags.isEmpty()) {
                        // optInt defaults to 0, so a missing isauto matches only when autoFlags
                        // holds "0".
                        flag = evs.optInt("isauto");
                        if (!this.autoFlags.contains(String.valueOf(flag))) {
                            return false;
                        }
                    }

                    if (this.labels != null && !this.labels.isEmpty()) {
                        // Labels need val_lab to be a JSON object; only its keys are checked,
                        // never their values.
                        JSONObject labelObject = evs.optJSONObject("val_lab");
                        if (labelObject == null) {
                            return false;
                        }

                        Iterator labelIterator = this.labels.iterator();

                        // Example: labels {"a","b"} and val_lab {"b":1} return true on the second
                        // key; val_lab {"c":1} runs the iterator dry and returns false.
                        do {
                            if (!labelIterator.hasNext()) {
                                return false;
                            }
                        } while (!labelObject.has((String) labelIterator.next()));

                        return true;
                    } else {
                        return true;
                    }
                }
            }
        }
    }
}
