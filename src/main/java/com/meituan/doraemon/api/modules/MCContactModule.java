/*
 * Exposes two contact operations to module callers: reading phone entries from the device contacts
 * provider, with optional paging, and letting the user pick one contact through the system picker.
 * Both paths first request READ_CONTACTS through the MCContext. Work proceeds only on grant, and a
 * denial goes straight to the caller's fail. The picker flow spans several calls: pickContact
 * stores the callback in pickContactCallback and starts the picker with request code 61012.
 * onActivityResult and getContactFromUri later answer that stored callback and clear it.
 */
package com.meituan.doraemon.api.modules;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCContactModule extends MCBaseModule {
    /**
     * Static redirect handle that every PatchProxy.isSupport check in this class reads. When it
     * reports support for a method, accessDispatch runs in place of that method's body, which then
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback of the pickContact call awaiting the picker result. It is set only after permission
     * is granted and an Activity exists. It is read in onActivityResult and getContactFromUri and
     * reset to null after a reply is sent, so a result arriving with no pending pick is ignored.
     */
    private IModuleResultCallback pickContactCallback;

    static {
        b.a("0979d0beeffe28707376be12bbfc5503");
    }

    public MCContactModule(MCContext mcContext) {
        super(mcContext);
        if (PatchProxy.isSupport(new Object[]{mcContext}, this, changeQuickRedirect, false, "c88493ec655309b2e73c50bbda1bdf61", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mcContext}, this, changeQuickRedirect, false, "c88493ec655309b2e73c50bbda1bdf61");
            return;
        }
    }

    @Override
    @NonNull
    public String getModuleName() {
        // Also serves as the tag for MCLog.codeLog in invoke's fallback branch.
        return "MCContactModule";
    }

    @Override
    public void invoke(@NonNull final String methodKey, final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{methodKey, argMap, callback}, this, changeQuickRedirect, false, "cb09028d7e1df97e0d1b9fad77ebfc51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{methodKey, argMap, callback}, this, changeQuickRedirect, false, "cb09028d7e1df97e0d1b9fad77ebfc51");
            return;
        }
        // Routes on the exact method string. Any other key gets a not-exist error on the callback
        // and is logged with a Throwable carrying the key.
        switch (methodKey) {
            case "getContactList":
                getContactList(argMap, callback);
                break;
            case "pickContact":
                pickContact(argMap, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + methodKey));
        }
    }

    private void getContactList(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "a9b009bc613311995a2a61f35f33cd4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "a9b009bc613311995a2a61f35f33cd4f");
            return;
        }
        // Both the page read and the picker require READ_CONTACTS, and each request is tagged with
        // its API name.
        String[] needPermissons = {Manifest.permission.READ_CONTACTS};
        getMCContext().requestAPIPermissons("getContactList", needPermissons, new IPermissionCallback() {
            @Override
            public void onGranted(String gPermission) {
                if (PatchProxy.isSupport(new Object[]{gPermission}, this, changeQuickRedirect, false, "519cf1078ec3dc5fb7a577ef72c94422", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{gPermission}, this, changeQuickRedirect, false, "519cf1078ec3dc5fb7a577ef72c94422");
                    return;
                }
                // The provider query is handed to MCThreadUtil.execute as a Runnable rather than
                // run inside onGranted.
                MCThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d8d2015df834bfc1bb487c3a86de2e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d8d2015df834bfc1bb487c3a86de2e");
                            return;
                        }
                        // Rows are ordered by _id ascending. Paging text is appended to this same
                        // string because the resolver query here takes no separate limit argument,
                        // and the trailing space separates it from the LIMIT clause.
                        String sortOrder = "_id asc ";
                        if (argMap != null) {
                            // Paging applies only when both index and limit are present; if either
                            // is missing or argMap is null, all rows are returned. A non-number
                            // type or a negative value fails with a params error before any query
                            // runs.
                            if (argMap.hasKey("index") && argMap.hasKey("limit")) {
                                if (argMap.getType("index") != ModuleArgumentType.Number || argMap.getType("limit") != ModuleArgumentType.Number) {
                                    ErrorCodeMsg.paramsErrorCallBack(callback);
                                    return;
                                }
                                int index = argMap.getInt("index");
                                int limit = argMap.getInt("limit");
                                if (index < 0 || limit < 0) {
                                    ErrorCodeMsg.paramsErrorCallBack(callback);
                                    return;
                                }
                                // Example: index 20 and limit 10 give "_id asc LIMIT 10 OFFSET
                                // 20", which returns rows 21 through 30 in _id order. A limit of 0
                                // passes the checks and yields an empty list.
                                sortOrder += String.format("LIMIT %d OFFSET %d", limit, index);
                            }
                        }
                        Cursor phoneCursor = null;
                        try {
                            // Column 0 is the display name and column 1 the number, matching the
                            // getString(0) and getString(1) reads below.
                            String[] PHONES_PROJECTION = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

                            // Queries phone-data rows, so a contact with several numbers yields
                            // one row, and one list entry, per number.
                            phoneCursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, sortOrder);


                            IModuleMethodArgumentArray contactList = getModuleArgumentFactory().createMethodArgumentArrayInstance();
                            //遍历cursor结果集
                            while (phoneCursor != null && phoneCursor.moveToNext()) {
                                IModuleMethodArgumentMap tempContact = getModuleArgumentFactory().createMethodArgumentMapInstance();
                                //获取联系人姓名
                                String contactName = phoneCursor.getString(0);
                                //获取联系人手机号
                                String contactPhone = phoneCursor.getString(1);
                                tempContact.putString("name", contactName);
                                tempContact.putString("phone", contactPhone);
                                contactList.pushMap(tempContact);
                            }
                            IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                            resultMap.putArray("contactList", contactList);
                            // Result shape is {contactList: [{name, phone}, ...]}.
                            callback.success(resultMap);
                        } catch (Throwable e) {
                            // Any Throwable from the query or from building the result becomes a
                            // context error. The finally block closes the cursor in either case.
                            ErrorCodeMsg.contextErrorCallBack(callback);
                        } finally {
                            //游标关闭
                            if (phoneCursor != null) {
                                phoneCursor.close();
                            }
                        }
                    }
                });
            }
            @Override
            public void onDenied(int status, String permission) {
                if (PatchProxy.isSupport(new Object[]{status, permission}, this, changeQuickRedirect, false, "0f200b23e75f3c8e621f66b1943b8d24", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{status, permission}, this, changeQuickRedirect, false, "0f200b23e75f3c8e621f66b1943b8d24");
                    return;
                }
                // Forwards the permission layer's status and permission name unchanged.
                callback.fail(status, permission);
            }
        });

    }

    private void pickContact(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "22657b6426da01849e0fd8fbd8c7b10e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "22657b6426da01849e0fd8fbd8c7b10e");
            return;
        }
        String[] needPermissons = {Manifest.permission.READ_CONTACTS};
        getMCContext().requestAPIPermissons("pickContact", needPermissons, new IPermissionCallback() {
            @Override
            public void onGranted(String gPermission) {
                if (PatchProxy.isSupport(new Object[]{gPermission}, this, changeQuickRedirect, false, "86ff8f37194f146e0ff813d1a8e452ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{gPermission}, this, changeQuickRedirect, false, "86ff8f37194f146e0ff813d1a8e452ad");
                    return;
                }
                // Starting the picker for result needs a current Activity. Without one, the call
                // fails with a context error and no callback is stored.
                Activity currentActivity = getCurrentActivity();
                if (currentActivity == null) {
                    ErrorCodeMsg.contextErrorCallBack(callback);
                    return;
                }
                // Stored before launching so onActivityResult can find it. Only one pending pick
                // is tracked, and a newer pickContact call overwrites this field.
                pickContactCallback = callback;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // onActivityResult matches this same request code to recognise the picker's
                // result.
                currentActivity.startActivityForResult(intent, 61012);
            }
            @Override
            public void onDenied(int status, String permission) {
                if (PatchProxy.isSupport(new Object[]{status, permission}, this, changeQuickRedirect, false, "6b3592a2cd88930ba189012d5c3a1d18", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{status, permission}, this, changeQuickRedirect, false, "6b3592a2cd88930ba189012d5c3a1d18");
                    return;
                }
                // Passes the denial status and permission name through as the failure.
                callback.fail(status, permission);
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "7a6e64809361cb9c5748c99a1b940757", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "7a6e64809361cb9c5748c99a1b940757");
            return;
        }
        // Results with another request code, or with no pending pick, are not handled here.
        if (requestCode == 61012 && pickContactCallback != null) {
            // A cancelled picker or any other non-OK result reports error code 3000 and clears the
            // pending callback.
            if (resultCode != Activity.RESULT_OK) {
                ErrorCodeMsg.errorCallBack(3000, pickContactCallback);
                pickContactCallback = null;
                return;
            }
            if(data == null) {
                ErrorCodeMsg.contextErrorCallBack(pickContactCallback);
                pickContactCallback = null;
                return;
            }
            // The Uri may be null; getContactFromUri turns that into a context error.
            final Uri uri = data.getData();
            // The contact lookup runs through MCThreadUtil.execute rather than inside this result
            // handler.
            MCThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02938efe366fbf98c753f442aeed5a6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02938efe366fbf98c753f442aeed5a6");
                        return;
                    }
                    getContactFromUri(uri);
                }
            });
        }
    }

    /**
     * Finishes the pending pick: it reads the picked contact's display name, gathers its phone
     * numbers into one string, replies on pickContactCallback and then clears it.
     */
    private void getContactFromUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "c9471e2aefe0c591d889d90c6292629f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "c9471e2aefe0c591d889d90c6292629f");
            return;
        }
        Cursor cursor = null;

        // A null Uri leaves the cursor null and falls into the context-error branch below.
        if(uri != null) {
            cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        }

        if(cursor == null ) {
            ErrorCodeMsg.contextErrorCallBack(pickContactCallback);
            pickContactCallback = null;
        } else {
            // Only the first row of the picked-contact cursor supplies the name and id.
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            resultMap.putString("name", name);
            // This row's _ID becomes the CONTACT_ID filter for the phone-data query, which
            // collects every number stored for the picked contact.
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            // A null phones cursor still closes the contact cursor before clearing the callback.
            if(phones == null) {
                ErrorCodeMsg.contextErrorCallBack(pickContactCallback);
                cursor.close();
                pickContactCallback = null;
            } else {
                StringBuilder phoneBuilder = new StringBuilder();
                // Numbers are joined with commas and no trailing comma, because isLast is false
                // for every row but the final one. For example, two numbers give "a,b", and no
                // numbers give an empty string.
                while (phones.moveToNext()) {
                    phoneBuilder.append(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    if(!phones.isLast()) {
                        phoneBuilder.append(",");
                    }
                }
                resultMap.putString("phone", phoneBuilder.toString());
                // The result is {name, phone}. Both cursors are closed and the pending callback is
                // cleared after replying.
                pickContactCallback.success(resultMap);
                cursor.close();
                phones.close();
                pickContactCallback = null;
            }
        }

    }
}
