/*
 * Lets a mini-app pick one device contact through the system picker and returns that contact's
 * display name and phone numbers. PickContact.invoke builds an ACTION_PICK intent on the contacts
 * URI, narrows it to a contacts package where it can, and starts it for a result along with the
 * caller's callback. onActivityResult then reads the chosen contact row, queries the phone table
 * by that contact's id, and fills a ChooseContactResult that is passed to respond. Cancellation,
 * an empty selection and thrown errors go to callback.onFail, some with a numeric code and message
 * built by codeJson.
 */
package com.meituan.mmp.lib.api.contacts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meituan.android.paladin.b;
import com.meituan.mmp.lib.api.BaseApi;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.main.ApiResultData;
import com.meituan.mmp.main.IApiCallback;

import java.util.ArrayList;
import java.util.List;

public final class ChooseContactApi {
    static {
        b.a("e8997d976f1b1061665559c452136836");
    }

    public static final class PickContact extends BaseApi<Empty> {
        @Override
        public final void invoke(String appId, Empty param, IApiCallback callback) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
                // Only default, system-installed activities are listed, so the package choice
                // below is made among system handlers of the pick intent.
                List<ResolveInfo> resolveInfos = getContext().getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
                if(resolveInfos.size() > 0){
                    // Prefer a contacts app among the activities that handle the pick intent
                    List<String> contPkgs = new ArrayList<>();
                    for(ResolveInfo info : resolveInfos){
                        // Matching is by substring, so any package whose name contains "contacts"
                        // counts, not just the platform one.
                        if(info.activityInfo.packageName.contains("contacts")){
                            contPkgs.add(info.activityInfo.packageName);
                        }
                    }
                    // A single match pins the intent to that package; with several, the platform
                    // package is used only if present, and otherwise no package is set and the
                    // system resolves the intent as usual.
                    if(contPkgs.size() == 1){
                        intent.setPackage(contPkgs.get(0));
                    }else if(contPkgs.size() > 1){
                       if(contPkgs.contains("com.android.contacts")){
                           intent.setPackage("com.android.contacts");
                       }
                    }else{
                        TraceLogger.d("too many contacts apps " + contPkgs.toString());
                    }
                }
                // Hands the intent and callback to the base class; the picker's outcome is
                // processed in onActivityResult.
                startActivityForResult(intent, callback);
            } catch (Throwable e) {
                // Any throwable, including one from the package query, fails without a code.
                callback.onFail();
            }
        }

        @Override
        public final void onActivityResult(final int resultCode, Intent data, final IApiCallback callback) {
            // Any result other than RESULT_OK, such as the user backing out of the picker, is
            // reported with the same -10 code as a null result intent.
            if (resultCode == Activity.RESULT_OK) {
                ChooseContactResult contact = new ChooseContactResult();
                Cursor cursor = null, phones = null;
                try {
                    if (data == null) {
                        callback.onFail(codeJson(-10, "select nobody"));
                        return;
                    }
                    Uri uri = data.getData();
                    // A null projection returns all columns of the picked contact's row, from
                    // which only _ID and DISPLAY_NAME are read.
                    cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();

                        // An empty cursor is reported as -100; the message covers both a missing
                        // contact and denied read access.
                        if (cursor.getCount()==0){
                            callback.onFail(codeJson(-100, "no contact or no auth to read the contact"));
                            return;
                        }
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        contact.name = name;
                        // Phone rows are matched on CONTACT_ID through a bound argument, so a
                        // contact with three numbers yields three rows and three list entries.
                        phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{contactId},
                                        null);
                        contact.phoneNumbers = new ArrayList<>();
                        // When moveToFirst is false there are no phone rows, and phoneNumbers
                        // stays an empty list rather than null.
                        if (phones.moveToFirst()) {
                            do {
                                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                contact.phoneNumbers.add(phoneNumber);
                            } while (phones.moveToNext());
                        }
                        respond(contact, callback);
                    }else{
                        callback.onFail();
                    }

                } catch (Exception e) {
                    callback.onFail();
                } finally {
                    // Both cursors are closed here on every path, including the early returns
                    // inside the try.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (phones != null) {
                        phones.close();
                    }
                }
            }else{
                callback.onFail(codeJson(-10, "select nobody"));
            }
        }
    }

    /**
     * Response payload for the picker; name keeps whatever DISPLAY_NAME held, and phoneNumbers is
     * replaced with a fresh list before being filled.
     */
    public static  class ChooseContactResult implements ApiResultData {
        public String name;
        public List<String> phoneNumbers = new ArrayList<>();
    }
}
