/*
 * Serves the "addPhoneContact" call by checking that firstName is present, mapping the JSON params
 * onto a Contact with Gson, and showing a two-choice dialog. The two listeners capture the contact
 * and callback, so nothing else runs until the user picks an option. Either option builds an
 * insert intent that carries the name, the email and one ContentValues row per non-empty field,
 * then starts the system contacts editor. When that activity returns, onActivityResult reports
 * success to the same callback.
 */
package com.meituan.mmp.lib.api.contacts;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.mmp.lib.api.ActivityApi;
import com.meituan.mmp.lib.api.ApiException;
import com.meituan.mmp.lib.api.selectedDialog.SelectedDialog;
import com.meituan.mmp.lib.api.selectedDialog.SelectedDialogItem;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.FileUtil;
import com.meituan.mmp.lib.utils.IOUtil;
import com.meituan.mmp.main.IApiCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AddPhoneContactApi extends ActivityApi {
    /**
     * Labels for the two dialog entries, used in the order the items are added in addPhoneContact.
     */
    private static final String CREATE_NEW_CONTACT = "创建新联系人";
    private static final String ADD_TO_EXISTING_CONTACT = "添加到现有联系人";
    /**
     * Raw ContactsContract.Data column names, used where a row is filled without a named constant:
     * data1, data5 and data6 by buildWeChat, and data15 by buildPhoto.
     */
    private static final String DATA1 = "data1";
    private static final String DATA2 = "data2";
    private static final String DATA4 = "data4";
    private static final String DATA5 = "data5";
    private static final String DATA6 = "data6";
    private static final String DATA15 = "data15";

    @Override
    public final void invoke(String event, JSONObject params,
                          IApiCallback callback) throws ApiException {
        // Only "addPhoneContact" is dispatched. Any other event falls through without calling the
        // callback.
        switch (event) {
            case "addPhoneContact":
                addPhoneContact(event, params, callback);
                break;
            default:
                break;
        }
    }

    @Override
    public final String[] getPermissions(String event, final JSONObject params) {
        // The same single permission is returned for every event, and params is not read.
        return new String[] { "android.permission.WRITE_CONTACTS" };
    }

    @Override
    public final String[] getApiNames() {
        return new String[]{"addPhoneContact"};
    }

    private void addPhoneContact(String event, JSONObject params, IApiCallback callback) {
        // optString gives an empty string for a missing key, so a missing or empty firstName fails
        // with code -1 before any parsing.
        if (TextUtils.isEmpty(params.optString("firstName"))) {
            callback.onFail(codeJson(-1, "param firstName is required!"));
            return;
        }

        Gson gson = new Gson();
        Contact parsed;
        try {
            // Gson fills Contact fields whose names match JSON keys. Absent keys leave fields
            // null, and a thrown exception is logged and treated like a null result.
            parsed = gson.fromJson(params.toString(), new TypeToken<Contact>() {
            }.getType());
        } catch (Exception e) {
            TraceLogger.log("SelectedDialog", e);
            parsed = null;
        }
        if (parsed == null) {
            callback.onFail(codeJson(-1, "param must be String!"));
            return;
        }
        // A final copy is needed so the anonymous listeners below can capture the parsed contact.
        final Contact contact = parsed;
        // Item order sets the dialog order: the first entry creates a new contact, the second
        // merges into an existing one.
        List<SelectedDialogItem> list = new ArrayList<>();
        list.add(new SelectedDialogItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertContact(contact, callback);
            }
        }, CREATE_NEW_CONTACT));
        list.add(new SelectedDialogItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertOrEditContact(contact, callback);
            }
        }, ADD_TO_EXISTING_CONTACT));
        SelectedDialog dialog = new SelectedDialog(getActivity(),list);
        dialog.show();
    }

    private void insertContact(Contact contact, IApiCallback action) {
        // ACTION_INSERT with the RawContacts directory type opens the editor for a brand-new
        // contact.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        fillIntent(intent, contact);
        startActivityForResult(intent, action);
    }

    private void insertOrEditContact(Contact contact, IApiCallback action) {
        // ACTION_INSERT_OR_EDIT with the single-contact item type lets the user choose an existing
        // contact to add these fields to, or create one.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        fillIntent(intent, contact);
        startActivityForResult(intent, action);
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data, IApiCallback callback) {
        // Neither requestCode nor data is inspected. The callback succeeds whenever the editor
        // returns, so success only means the editor came back.
        super.onActivityResult(requestCode, data, callback);
        callback.onSuccess(null);
    }

    private void fillIntent(Intent intent, Contact contact) {
        ArrayList<ContentValues> data = new ArrayList<>();
        // Name parts are joined last, middle, first with no separator, e.g. lastName "Li" and
        // firstName "Lei" give "LiLei". Null or empty parts are skipped.
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(contact.lastName)) {
            name.append(contact.lastName);
        }
        if (!TextUtils.isEmpty(contact.middleName)) {
            name.append(contact.middleName);
        }
        if (!TextUtils.isEmpty(contact.firstName)) {
            name.append(contact.firstName);
        }
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name.toString());
        // The email extra is set even when email is null.
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.email);
        // A title is only sent as part of the organization row, so a title without an organization
        // is dropped.
        if (!TextUtils.isEmpty(contact.organization)) {
            data.add(buildOrganization(contact.organization, contact.title));
        }
        if (!TextUtils.isEmpty(contact.nickName)) {
            data.add(buildNickname(contact.nickName));
        }
        // A postal row is added when any of country, state, city or street is non-empty. A postal
        // code on its own does not create a row. The same rule applies to the home and work blocks
        // below.
        if (!(TextUtils.isEmpty(contact.addressCountry) && TextUtils.isEmpty(contact.addressState)
                && TextUtils.isEmpty(contact.addressCity) && TextUtils.isEmpty(contact.addressStreet))) {
            data.add(buildAddress(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER, contact.addressCountry,
                    contact.addressState, contact.addressCity, contact.addressStreet,
                    contact.addressPostalCode));
        }
        if (!(TextUtils.isEmpty(contact.homeAddressCountry) && TextUtils.isEmpty(contact.homeAddressState)
                && TextUtils.isEmpty(contact.homeAddressCity) && TextUtils.isEmpty(contact.homeAddressStreet))) {
            data.add(buildAddress(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME, contact.homeAddressCountry,
                    contact.homeAddressState, contact.homeAddressCity, contact.homeAddressStreet,
                    contact.homeAddressPostalCode));
        }
        if (!(TextUtils.isEmpty(contact.workAddressCountry) && TextUtils.isEmpty(contact.workAddressState)
                && TextUtils.isEmpty(contact.workAddressCity) && TextUtils.isEmpty(contact.workAddressStreet))) {
            data.add(buildAddress(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK, contact.workAddressCountry,
                    contact.workAddressState, contact.workAddressCity, contact.workAddressStreet,
                    contact.workAddressPostalCode));
        }
        // Each phone-like field becomes its own Phone row tagged with its type, so several numbers
        // can be added at once.
        if (!TextUtils.isEmpty(contact.workPhoneNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_WORK, contact.workPhoneNumber));
        }
        if (!TextUtils.isEmpty(contact.homePhoneNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_HOME, contact.homePhoneNumber));
        }
        if (!TextUtils.isEmpty(contact.mobilePhoneNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, contact.mobilePhoneNumber));
        }
        if (!TextUtils.isEmpty(contact.hostNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN, contact.hostNumber));
        }
        if (!TextUtils.isEmpty(contact.remark)) {
            data.add(buildNote(contact.remark));
        }
        if (!TextUtils.isEmpty(contact.url)) {
            data.add(buildWebsite(contact.url));
        }
        if (!TextUtils.isEmpty(contact.workFaxNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, contact.workFaxNumber));
        }
        if (!TextUtils.isEmpty(contact.homeFaxNumber)) {
            data.add(buildPhone(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME, contact.homeFaxNumber));
        }
        if (!TextUtils.isEmpty(contact.photoFilePath)) {
            data.add(buildPhoto(contact.photoFilePath));
        }
        if (!TextUtils.isEmpty(contact.weChatNumber)) {
            data.add(buildWeChat(contact.weChatNumber));
        }
        // Every collected row travels in one list extra. If no optional field was set, the list is
        // empty and only the name and email extras carry data.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
    }

    /**
     * @param type 通讯地址的类型，如通讯地址、工作地址、家庭地址等
     */
    private ContentValues buildAddress(int type, String addressCountry, String addressState, String addressCity,
                                       String addressStreet, String addressPostalCode) {
        // Parts are only null-checked, so an empty string still adds its trailing space. Country
        // "X", state null, city "Y", street null and postcode "Z" give "X Y Z". With postcode null
        // the result is "X Y " with a trailing space.
        StringBuilder address = new StringBuilder();
        if (addressCountry != null) {
            address.append(addressCountry);
            address.append(" ");
        }
        if (addressState != null) {
            address.append(addressState);
            address.append(" ");
        }
        if (addressCity != null) {
            address.append(addressCity);
            address.append(" ");
        }
        if (addressStreet != null) {
            address.append(addressStreet);
            address.append(" ");
        }
        if (addressPostalCode != null) {
            address.append(addressPostalCode);
        }
        ContentValues contentValues = new ContentValues();
        // The whole address goes into the single formatted-address column rather than separate
        // structured columns, tagged with the caller's type (other, home or work).
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.toString());
        contentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, type);
        return contentValues;
    }

    private ContentValues buildPhone(int type, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, value);
        contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, type);
        return contentValues;
    }

    private ContentValues buildNote(String note) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Note.NOTE, note);
        return contentValues;
    }

    private ContentValues buildNickname(String nickname) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Nickname.NAME, nickname);
        return contentValues;
    }

    private ContentValues buildWeChat(String weChat) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
        contentValues.put(DATA1, weChat);
        // The handle is stored as an Im row. data5 is the protocol column, and -1 is the
        // custom-protocol value, so data6 supplies "WeChat" as the protocol label.
        contentValues.put(DATA5, -1);
        contentValues.put(DATA6, "WeChat");
        return contentValues;
    }

    private ContentValues buildWebsite(String website) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Website.URL, website);
        return contentValues;
    }

    private ContentValues buildOrganization(String company, String title) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.Organization.COMPANY, company);
        // Organization type 1 is the work type, so every organization row is tagged as work. A
        // null title is stored as null.
        contentValues.put(ContactsContract.CommonDataKinds.Organization.TYPE, 1);
        contentValues.put(ContactsContract.CommonDataKinds.Organization.TITLE, title);
        return contentValues;
    }

    private ContentValues buildPhoto(String srcPath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        // The source path is resolved through the app config. If no stream can be opened, the row
        // is returned with only its MIME type and no photo bytes.
        InputStream inputStream = FileUtil.getInputStream(getContext(), srcPath, getAppConfig());
        if (inputStream == null) {
            return contentValues;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The full image is decoded, not just its bounds, so a large source is held in memory at
        // full size before compression.
        opt.inJustDecodeBounds = false;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap sourceBitmap = null;
        try {
            sourceBitmap = BitmapFactory.decodeStream(inputStream, null, opt);
            if (sourceBitmap != null) {
                // The decoded bitmap is re-encoded as JPEG at quality 100, and the bytes go into
                // data15, the photo blob column. A stream that does not decode leaves the row
                // without bytes.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] photoBytes = baos.toByteArray();
                contentValues.put(DATA15, photoBytes);
            }
        } catch (OutOfMemoryError e) {
            TraceLogger.log("AddPhoneContactApi", e);
        } finally {
            // toByteArray has already copied the bytes into the row, so closing the streams and
            // recycling the bitmap here does not affect the returned data.
            IOUtil.close(inputStream, baos);
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
            }
        }
        return contentValues;
    }

    @Keep
    public static class Contact {
        public String lastName;
        public String middleName;
        public String firstName;
        public String nickName;
        public String mobilePhoneNumber;
        public String weChatNumber;
        public String addressCountry;
        public String addressState;
        public String addressCity;
        public String addressStreet;
        public String addressPostalCode;
        public String organization;
        public String title;
        public String email;
        public String hostNumber;
        public String url;
        public String workPhoneNumber;
        public String workFaxNumber;
        public String workAddressCountry;
        public String workAddressState;
        public String workAddressCity;
        public String workAddressStreet;
        public String workAddressPostalCode;
        public String homeFaxNumber;
        public String homePhoneNumber;
        public String homeAddressCountry;
        public String homeAddressState;
        public String homeAddressCity;
        public String homeAddressStreet;
        public String homeAddressPostalCode;
        public String remark;
        public String photoFilePath;
    }
}
