/*
 * Returns every phone entry on the device, grouped by contact. ListContacts.invoke queries the
 * phone data table for display name, number and contact id. Rows sharing a contact id are merged
 * into one Person that holds all of its numbers, and the collected persons are returned in a
 * GetAllContactsResult. A query that throws reports onFail with no code, while a null cursor
 * yields a response with an empty list.
 */
package com.meituan.mmp.lib.api.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.meituan.android.paladin.b;
import com.meituan.mmp.lib.api.BaseApi;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.main.ApiResultData;
import com.meituan.mmp.main.IApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ListContactsApi {

    static {
        b.a("e701ebc1a5e8c01ad51a59c71654fe55");
    }

    public static final class ListContacts extends BaseApi<Empty> {

        @Override
        public final void invoke(String appId, Empty param, IApiCallback callback) {
            // Column order is fixed here because the loop reads by index: 0 is the name, 1 the
            // number, 2 the contact id.
            String projection[] = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
            };

            ContentResolver cr = getContext().getContentResolver();
            Cursor cur = null;
            try {
                cur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                        null,
                        null, null);
            } catch (Exception e) {
                callback.onFail();
                return;
            }

            GetAllContactsResult contactsResult = new GetAllContactsResult();
            if (cur != null) {
                // Keyed by contact id, so rows (7, "A", "111") and (7, "A", "222") become one
                // Person "A" with numbers ["111", "222"]; the name comes from the first row seen.
                Map<Long, Person> persons = new HashMap<>();

                while (cur.moveToNext()) {
                    String name = cur.getString(0);
                    String phoneNumber = cur.getString(1);
                    long contactId = cur.getLong(2);

                    if (persons.containsKey(contactId)) {
                        Person person = persons.get(contactId);
                        person.phoneNumbers.add(phoneNumber);
                    } else {
                        Person person = new Person();
                        person.name = name;
                        person.phoneNumbers.add(phoneNumber);
                        persons.put(contactId, person);
                    }
                }
                // The cursor is closed only after the loop completes normally.
                cur.close();
                // HashMap values carry no defined order, so the order of contacts in the response
                // does not follow the query's row order.
                contactsResult.contacts.addAll(persons.values());
            }
            respond(contactsResult, callback);
        }

    }

    public static class GetAllContactsResult implements ApiResultData {
        public List<Person> contacts = new ArrayList<>();
    }

    public static class Person implements ApiResultData {
        public String name;
        public List<String> phoneNumbers;
        /**
         * Marked transient, so Java serialization skips it; equals and hashCode below compare only
         * this field.
         */
        public transient long contactId;

        public Person() {
            phoneNumbers = new ArrayList<>();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Person person = (Person) o;

            // Equality depends on contactId alone, not on name or phone numbers.
            return contactId == person.contactId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(contactId);
        }
    }
}
