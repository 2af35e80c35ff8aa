/*
 * Writes one transaction to Logan as a sequence of marked records. The constructor builds an
 * 11-character id and immediately writes a begin record keyed by the id plus the caller's key. Any
 * number of addEvent calls then write JSON records nested under the id, and end writes the bare id
 * with the end marker. The time-seeded Random is shared by the id builder's fallback paths.
 * PatchProxy may take over begin, generatorTransactionId and addEvent in place of their bodies.
 */
package com.dianping.networklog;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.util.DateUtil2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LoganTransaction {

    public static final String TRANSACTION_BEGIN = "[TRANSACTIONBEGIN]";
    public static final String TRANSACTION_EVENT = "[TRANSACTIONEVENT]";
    public static final String TRANSACTION_END = "[TRANSACTIONEND]";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String transactionId = null;

    public static final String JSON_TRANSACTION_E = "e";
    public static final String JSON_TRANSACTION_D = "d";
    public static final String JSON_TRANSACTION_F = "f";

    public Random random = null;

    @VisibleForTesting
    public String mKey = null;

    static {
        Paladin.record(1850067413903880406L);
    }

    public LoganTransaction(String key) {
        // Random must exist before generatorTransactionId runs, since both of its fallback paths
        // call random.nextInt.
        random = new Random(DateUtil2.currentTime());
        transactionId = generatorTransactionId();

        mKey = key;
        // Runs last so that both transactionId and mKey are set when the begin record is built.
        begin();
    }

    private void begin() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoganTransaction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "db2372ca911d0ef63ae8fcc237764069",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "db2372ca911d0ef63ae8fcc237764069");
            return;
        }
        // The begin record uses the id joined with the caller's key, while events and end use the
        // id alone.
        String key = transactionId + mKey;
        if (!TextUtils.isEmpty(key)) {
            Logan.w(key, 24, 1, new String[]{TRANSACTION_BEGIN});
        }
    }

    private String generatorTransactionId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoganTransaction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "82bcc9930314de84c1ee89e74ffab14c",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "82bcc9930314de84c1ee89e74ffab14c");
        }
        String transactionId = null;
        // A random UUID string has 36 characters, so with the dashes removed this is 32 hex
        // characters, and the first four are kept.
        String UUID = java.util.UUID.randomUUID().toString().replace("-", "");
        if(TextUtils.isEmpty(UUID) || UUID.length() < 4) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                int radom = random.nextInt(10);
                builder.append(radom);
            }
            transactionId = builder.toString();
        } else {
            transactionId = UUID.substring(0, 4);
        }

        long time = DateUtil2.currentTime();
        String timeString = "" + time;
        StringBuilder builder = new StringBuilder();
        // For a 13-digit time such as 1234567890123 the leading seven digits give "1234567". These
        // digits change only when the value crosses a multiple of 1,000,000, so ids made close
        // together differ mainly in the UUID part.
        if (timeString.length() < 7) {
            for (int i = 0; i < 7; i++) {
                builder.append(random.nextInt(10));
            }
            timeString = builder.toString();
        } else {
            timeString = builder.append(timeString).substring(0, 7);
        }
        // The result is four id characters followed by seven digits, for example "a3f91234567".
        return transactionId + timeString;
    }

    public void addEvent(String eventName, int eventValue, Map<String, String> data) {
        Object[] args = {eventName, new Integer(eventValue), data};
        ChangeQuickRedirect changeQuickRedirect = LoganTransaction.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58cd0466c4514aa5b78df3d17653d300",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58cd0466c4514aa5b78df3d17653d300");
            return;
        }
        // Empty event names are dropped without writing anything.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(transactionId)) return;
        String transactionKey = transactionId;
        JSONObject jsonObject = null;
        if(data != null && !data.isEmpty()) {
            jsonObject = new JSONObject();
            Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> pair = iterator.next();
                String key = pair.getKey();
                String value = pair.getValue();
                // Entries with an empty key or value are skipped. If every entry is skipped, an
                // empty object is still attached under f, because jsonObject is already non-null.
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    try {
                        jsonObject.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        JSONObject eventData = new JSONObject();
        try {
            // For example, addEvent("load", 3, null) writes {"<id>":{"e":"load","d":3}}, with no f
            // field.
            eventData.put(JSON_TRANSACTION_E, eventName);
            eventData.put(JSON_TRANSACTION_D, eventValue);
            if(jsonObject != null) {
                eventData.put(JSON_TRANSACTION_F, jsonObject);
            }

            JSONObject transactionData = new JSONObject();
            transactionData.put(transactionKey, eventData);
            Logan.w(transactionData.toString(), 24, 1, new String[]{TRANSACTION_EVENT});
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Has no PatchProxy check and writes only the bare id, so the record can be matched to earlier
     * events by id.
     */
    public void end() {
        if (!TextUtils.isEmpty(transactionId)) {
            Logan.w(transactionId, 24, 1, new String[]{TRANSACTION_END});
        }

    }
}
