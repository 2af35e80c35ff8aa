/*
 * Returns the device's phone contacts to a web page. exec checks READ_CONTACTS and either queries
 * at once or asks the host activity for it with request code 120, resuming in
 * onRequestPermissionsResult. queryAndReturnContacts runs the ContactsContract phone query on
 * TaskExecutor, optionally paged by limit and index from the JS arguments, and replies with
 * authorized, contactList and _apiVersion. When there is no activity or the permission is refused,
 * jsFailedCallback replies with an error object instead.
 */
package com.dianping.titans.js.jshandler;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TaskExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取通讯录列表，并格式化内容
 */
public class GetContactListJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Permission results carrying any other request code are ignored by
     * onRequestPermissionsResult.
     */
    private int REQUEST_PERMISSION_CODE;

    static {
        PaladinResolver.register("a01e7004dead2a26513732e60f357cc7");
    }

    public GetContactListJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e63ea607e22cfdef12f2744da532a455", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e63ea607e22cfdef12f2744da532a455");
            return;
        }

        REQUEST_PERMISSION_CODE = 120;
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc6c8cd761277447c61990ea075c5623", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc6c8cd761277447c61990ea075c5623");
            return;
        }
        final String permission = Manifest.permission.READ_CONTACTS;
        if (isPermissionGranted(jsHost().getContext(), permission)) {
            //查询通讯录并回传给前端
            queryAndReturnContacts();
        } else {
            // Without an activity the permission cannot be requested, so failure is reported at
            // once.
            if (jsHost().getActivity() != null) {
                ActivityCompat.requestPermissions(jsHost().getActivity(), new String[]{permission}, REQUEST_PERMISSION_CODE);
            } else {
                jsFailedCallback();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "b62a169c816eb00e7291bf9a10688e26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "b62a169c816eb00e7291bf9a10688e26");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty grantResults array, as from an interrupted request, counts as denial; only
            // the first entry matters since one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过，查询通讯录并回传给前端
                queryAndReturnContacts();
            } else {
                //权限未通过，回传失败
                jsFailedCallback();
            }
        }
    }

    private void queryAndReturnContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c78cba6d6e6e893426f48407995a563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c78cba6d6e6e893426f48407995a563");
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57fd6a4f21585d5c247cdd60c80aef8c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57fd6a4f21585d5c247cdd60c80aef8c");
                    return;
                }
                // limit and index are read only when a "limit" key exists, and index defaults to 0
                // through optInt; a limit of 0 or less turns paging off, so index alone is
                // ignored.
                int limit = 0;
                int index = 0;
                boolean hasLimit = false;
                if (jsBean().argsJson.has("limit")) {
                    limit = jsBean().argsJson.optInt("limit");
                    index = jsBean().argsJson.optInt("index");
                }
                if (limit > 0) {
                    hasLimit = true;
                }
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                String sortOrder = ContactsContract.CommonDataKinds.Phone._ID + " asc ";
                if (hasLimit) {
                    // Paging rides on the sort-order string, which already ends in a space.
                    // Example: limit 20, index 40 gives "_id asc LIMIT 20 OFFSET 40", rows 41 to
                    // 60.
                    sortOrder = sortOrder + String.format("LIMIT %d OFFSET %d", limit, index);
                }
                JSONObject response = new JSONObject();
                Cursor cursor = null;
                boolean authorized = false;
                ContentResolver resolver = jsHost().getContext().getContentResolver();
                try {
                    // authorized becomes true only if the query returns without throwing; an
                    // exception leaves cursor null and authorized false, giving an empty list.
                    cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, sortOrder);
                    authorized = true;
                } catch (Exception e) {
                }

                JSONArray contactArray = new JSONArray();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection order: 0 is the display name, 1 the
                        // number. Rows are phone entries, so a contact with two numbers appears
                        // twice.
                        String info = cursor.getString(0);
                        String phone = cursor.getString(1);
                        JSONObject obj = new JSONObject();
                        try {
                            // The whole display name goes into firstName, and lastName is always
                            // empty.
                            obj.put("firstName", info);
                            obj.put("lastName", "");
                            obj.put("phone", phone);
                            contactArray.put(obj);
                        } catch (JSONException e) {
                        }
                    }
                    cursor.close();
                }
                try {
                    response.put("authorized", authorized);
                    response.put("contactList", contactArray);
                    response.put("_apiVersion", getApiVersion());
                } catch (Exception e) {
                }
                // The reply is sent from the executor thread, not the thread that called exec.
                jsCallback(response);
            }
        });
    }

    /**
     * 权限拒绝，回传失败
     */
    private void jsFailedCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4ac8d70aed1761c381d48765a9623c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4ac8d70aed1761c381d48765a9623c2");
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("authorized", false);
            // errorCode is the string "-100", not a number.
            response.put("errorCode", "-100");
            response.put("errorMsg", "no auth");
            response.put("_apiVersion", getApiVersion());
            response.put("status", "fail");
        } catch (JSONException e) {
        }
        jsCallback(response);
    }

    @Override
    public String getApiVersion() {
        // The same version string is also placed in successful replies as _apiVersion.
        return "1.1.0";
    }

    @Override
    public int jsHandlerType() {
        return 1;
    }
}
