/*
 * A debug screen that lists every bundle known to MRNBundleManager and lets the user filter them
 * by name, set a per-bundle host string, and install a new bundle from a zip file chosen with the
 * system picker. Hosts are kept in BundleHostStore and copied onto each MRNBundle's host field by
 * setListData before the list is redrawn. mAllBundles holds the full set, and mBundles is what
 * BundleAdapter renders, so filter, install and save all change mBundles and then notify the
 * adapter. A chosen file goes from onActivityResult through getPath to installBundleFromSdCard,
 * which unzips it into the app's files directory. Every method first offers its call to PatchProxy
 * and runs its own body only when no redirect takes it.
 */
package com.meituan.android.mrn.debug;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.common.BundleHostStore;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.BundleCleaner;
import com.meituan.android.mrn.utils.ZipUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MRNDevSetBundleHostActivity extends AppCompatActivity {
    /**
     * Redirect consulted by PatchProxy in each method here: when PatchProxy.isSupport returns
     * true, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both storage permissions are requested together, while onCreate checks only the write
     * permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE;
    //请求状态码
    private static int REQUEST_PERMISSION_CODE;

    private ListView mBundleListView;
    private View mBundleEmptyView;

    /**
     * The list the adapter actually renders; filter and setListData clear and refill it, and a
     * successful install appends to it.
     */
    private List<MRNBundle> mBundles;
    private EditText mSearchKeyEdit;
    /**
     * Full bundle list that filter searches; it is replaced by the manager's list in onCreate and
     * passed back to setListData after a host is saved.
     */
    private List<MRNBundle> mAllBundles;
    private TextView mBtnAdd;
    private BundleAdapter bundleAdapter;

    static {
        // When no redirect intercepts, the static fields are filled here, so the permission array
        // and request code exist before any instance is created.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e6238686c6c8818cc137c4b0801f3f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e6238686c6c8818cc137c4b0801f3f7", new Class[0], Void.TYPE);
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            REQUEST_PERMISSION_CODE = 1;
        }
    }

    public MRNDevSetBundleHostActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e62474b843c6829138de17e774939bca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e62474b843c6829138de17e774939bca", new Class[0], Void.TYPE);
        } else {
            // Both lists start empty so that getCount and setListData work even before onCreate
            // loads the real bundles.
            mAllBundles = new ArrayList<>();
            mBundles = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4ea80d1e62cbcf1c6936a32dcca76148", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4ea80d1e62cbcf1c6936a32dcca76148", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Enables the action bar's home arrow; onOptionsItemSelected finishes the activity when it
        // is pressed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setContentView(R.layout.mrn_common_dev_set_bundle_host);
        setTitle("多Bundle调试");
        mBundleListView = (ListView) findViewById(R.id.mrn_bundle_list);
        mBundleEmptyView = findViewById(R.id.mrn_bundle_empty);
        bundleAdapter = new BundleAdapter(this);
        mBundleListView.setAdapter(bundleAdapter);
        // The empty view is shown automatically whenever the adapter reports zero items, for
        // example when a search matches nothing.
        mBundleListView.setEmptyView(mBundleEmptyView);
        mSearchKeyEdit = (EditText) findViewById(R.id.mrn_bundle_add_edit);
        // The adapter must exist before this load, because setListData calls notifyDataSetChanged
        // on it.
        mAllBundles = MRNBundleManager.sharedInstance().getAllBundles();
        setListData(mAllBundles);

        mSearchKeyEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, "b3a2cdae4bbd0db228e7df8944938093", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, "b3a2cdae4bbd0db228e7df8944938093", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // Every keystroke rebuilds the shown list from mAllBundles, so clearing the
                    // text brings back every bundle.
                    filter(s.toString());
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });

        mBtnAdd = (TextView) findViewById(R.id.mrn_bundle_add_btn);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "effecfa63941b072066a6c83e77cc20c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "effecfa63941b072066a6c83e77cc20c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                try {
                    // Opens the system picker for any openable file; request code 1 is what
                    // onActivityResult checks before installing.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Toast.makeText(MRNDevSetBundleHostActivity.this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs only on API levels above LOLLIPOP (22 and up), and asks only when the write
        // permission is not yet granted; the result is just logged in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(MRNDevSetBundleHostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，需要申请相应权限
                ActivityCompat.requestPermissions(MRNDevSetBundleHostActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
    }

    /**
     * Fetches the stored host for every bundle before showing it, so the rows always reflect
     * BundleHostStore; bundles with no stored host get null.
     */
    private void setListData(List<MRNBundle> bundles) {
        if (PatchProxy.isSupport(new Object[]{bundles}, this, changeQuickRedirect, false, "28735c2fb541ad78616cba6d9034ad9a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundles}, this, changeQuickRedirect, false, "28735c2fb541ad78616cba6d9034ad9a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // This loop changes the passed objects in place, and since filter shares those objects,
        // filtered rows keep the hosts set here.
        for (MRNBundle bundle : bundles) {
            bundle.host = getBundleHost(bundle.name);
        }
        // Clearing before copying means the shown list becomes exactly the given bundles, in the
        // same order, with no duplicates kept from earlier.
        mBundles.clear();
        mBundles.addAll(bundles);
        bundleAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps, in original order, the bundles from mAllBundles whose name contains the key; the
     * match is case-sensitive, and an empty key matches all of them.
     */
    private void filter(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "71f917d0e1be188badc18100d8c140fa", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "71f917d0e1be188badc18100d8c140fa", new Class[]{String.class}, Void.TYPE);
            return;
        }
        mBundles.clear();
        // Scans mAllBundles, not mBundles, so narrowing and then widening the search both work;
        // bundles added only to mBundles by an install are not in this scan.
        for (int i = 0; i < mAllBundles.size(); i++) {
            MRNBundle bundle = mAllBundles.get(i);
            if (bundle.name.contains(key)) {
                mBundles.add(bundle);
            }
        }
        bundleAdapter.notifyDataSetChanged();
    }

    /**
     * Handles only a successful return for request code 1, the file picker started by the add
     * button; other results are passed to super and then ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "fd54cc6dfe8ed0caa4d4a2c82c677d78", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "fd54cc6dfe8ed0caa4d4a2c82c677d78", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 选择文件成功返回时
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 获取 Uri
            Uri mUri = data.getData();
            // The toast shows the Uri's own path, which for a content Uri is not a file-system
            // path; the real path comes from getPath below.
            Toast.makeText(this, "文件路径：" + mUri.getPath().toString(), Toast.LENGTH_SHORT).show();
            //对得到的 Uri 进行操作
            try {
                String filePath = getPath(this, mUri);
                // getPath returns null for unknown schemes or failed queries; that case becomes an
                // IOException so it reaches the same error toast as a failed install.
                if (TextUtils.isEmpty(filePath))
                    throw new IOException(String.format("no file path for %s", mUri));
                installBundleFromSdCard(filePath);
            } catch (Exception e) {
                Log.e("MRNTest", e.getMessage(), e);
                Toast.makeText(this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unzips the chosen zip into files/mrn/assets and loads the folder named after the zip as a
     * bundle. An empty path or a missing file returns without any message.
     */
    private void installBundleFromSdCard(String filePath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "889b5432d8c2d6111f5779648294448b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "889b5432d8c2d6111f5779648294448b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String bundleName = file.getName();
                // Every ".zip" in the name is removed, for example "demo.zip" becomes "demo", and
                // that name is then used as the folder expected inside the archive.
                bundleName = bundleName.replace(".zip", "");
                File dataDir = this.getFilesDir();
                File assetsDir = new File(dataDir, "mrn/assets");
                if (!assetsDir.exists()) {
                    // mkdirs creates both the mrn and assets levels when neither exists; its
                    // result is not checked, so a failure shows up later as a failed unzip.
                    assetsDir.mkdirs();
                }
                Log.d("BundlList", "bundleName:" + bundleName + " and zipFile:" + file + " and outputDir:" + assetsDir);
                // 解压最多尝试3次
                boolean unzipSucc = false;
                // The assignment inside the condition records each attempt's result; the loop
                // stops at the first success, so there are at most three unzip attempts.
                for (int i = 0; i < 3; ++i) {
                    if (unzipSucc = ZipUtils.unzip(file, assetsDir)) {
                        break;
                    }
                }
                if (!unzipSucc)
                    throw new IOException(String.format("unzip %s failed", filePath));

                // For demo.zip this is files/mrn/assets/demo, so the archive must hold a top-level
                // folder with the same name as the zip file.
                File innerPath = new File(assetsDir, bundleName);
                MRNBundle bundle = MRNBundle.fromFile(innerPath);
                if (bundle != null) {
                    // The new bundle is appended only to mBundles, so it appears at the end of the
                    // current view; a later filter or host save rebuilds from mAllBundles.
                    BundleCleaner.getInstance().addBundle(bundle);
                    mBundles.add(bundle);
                    Toast.makeText(this, "安装成功:" + innerPath.getPath(), Toast.LENGTH_SHORT).show();
                    if (null != bundleAdapter) {
                        bundleAdapter.notifyDataSetChanged();
                    }
                } else {
                    // MRNBundle.fromFile returned null for the unzipped folder, so nothing is
                    // added to the list.
                    Toast.makeText(this, "安装失败:", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 申请权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "a76857ef8fd332310486456c19b1cacd", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "a76857ef8fd332310486456c19b1cacd", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs each permission with its grant result; nothing in this screen changes when a
        // permission is denied.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                // The loop assumes grantResults is as long as permissions, as the platform
                // supplies them in pairs.
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

    /**
     * Turns a picker Uri into a file path. A content Uri is resolved through its MediaStore DATA
     * column, using the first row. A file Uri yields its own path, and any other scheme gives
     * null.
     */
    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, "400967f13427e31b43dd893d6a21b0f0", 4611686018427387904L, new Class[]{Context.class, Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, "400967f13427e31b43dd893d6a21b0f0", new Class[]{Context.class, Uri.class}, String.class);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Files.FileColumns.DATA
            };
            Cursor cursor = null;
            try {
                // A null cursor makes the next call throw; the catch below logs that like any
                // query failure and the method falls through to return null.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                // An empty result set skips the return and also ends in null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                Log.e("MRNTest", "query path failed: " + uri, e);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private void setBundleHost(String bundleName, String bundleHost) {

        if (PatchProxy.isSupport(new Object[]{bundleName, bundleHost}, this, changeQuickRedirect, false, "90fcb1026a1acfa481edc8f1868f7699", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundleName, bundleHost}, this, changeQuickRedirect, false, "90fcb1026a1acfa481edc8f1868f7699", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // Persists the host under the bundle name; the screen shows it only after setListData
        // copies stored hosts back onto the bundles.
        BundleHostStore.putHost(this, bundleName, bundleHost);
    }

    private String getBundleHost(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "43601db579070a94d0a129cd5ff8c199", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "43601db579070a94d0a129cd5ff8c199", new Class[]{String.class}, String.class);
        }
        // The null default lets rows for bundles without a saved host show an empty field.
        return BundleHostStore.getHost(this, bundleName, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "f0a21f7650308b7c04696b855cc3a510", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "f0a21f7650308b7c04696b855cc3a510", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the action bar home item is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Renders mBundles, one row per bundle with its name and host; tapping a row's host opens a
     * dialog whose save writes to BundleHostStore and reloads the whole list.
     */
    private final class BundleAdapter extends BaseAdapter {
        public static ChangeQuickRedirect quickRedirect;
        private Context context;

        public BundleAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{MRNDevSetBundleHostActivity.this, context}, this, quickRedirect, false, "39e944b17e13fcd24194e5626b0ff818", 6917529027641081856L, new Class[]{MRNDevSetBundleHostActivity.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MRNDevSetBundleHostActivity.this, context}, this, quickRedirect, false, "39e944b17e13fcd24194e5626b0ff818", new Class[]{MRNDevSetBundleHostActivity.class, Context.class}, Void.TYPE);
            } else {
                this.context = context;
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0233928b3dde95f17865908d7bf1ccf8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0233928b3dde95f17865908d7bf1ccf8", new Class[0], Integer.TYPE)).intValue();
            }
            // Reads the outer activity's mBundles directly, so every change to that list must be
            // followed by notifyDataSetChanged to keep the count and rows in step.
            return mBundles == null ? 0 : mBundles.size();
        }

        @Override
        public final Object getItem(int position) {
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "080e1ca46701f1d4c27ee9682d2d40e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "080e1ca46701f1d4c27ee9682d2d40e1", new Class[]{Integer.TYPE}, Object.class) : mBundles == null ? null : mBundles.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Positions double as IDs, so an ID is not stable once filtering reorders or shrinks
            // the list.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "18e124621ef1d814e6e77dd1dd80ff3c", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "18e124621ef1d814e6e77dd1dd80ff3c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Recycled rows are reused as they are, which is why every field below is set again on
            // each call.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.mrn_common_set_bundle_host_item, null);

            TextView bundleName = (TextView) convertView.findViewById(R.id.mrn_bundle_name);
            EditText bundleHost = (EditText) convertView.findViewById(R.id.mrn_bundle_host);
            final MRNBundle bundle = mBundles.get(position);
            if (bundle != null) {
                bundleName.setText(bundle.name);
                // Setting text on every call overwrites whatever a recycled row showed before.
                bundleHost.setText(bundle.host);
                bundleHost.setCursorVisible(false);
                // Making the row's host field unfocusable stops editing in place, so a tap fires
                // the click listener and opens the dialog instead.
                bundleHost.setFocusable(false);

                bundleHost.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "fe0dd679f13425c4b3dfe6768c074d46", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "fe0dd679f13425c4b3dfe6768c074d46", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The dialog reuses the row layout, but its host field keeps default focus
                        // settings, so it can be edited there.
                        final View view = LayoutInflater.from(BundleAdapter.this.context).inflate(R.layout.mrn_common_set_bundle_host_item, null);
                        view.setPadding(40, 20, 20, 20);
                        TextView textbundleName = (TextView) view.findViewById(R.id.mrn_bundle_name);
                        textbundleName.setText(bundle.name);
                        TextView textbundleHost = (TextView) view.findViewById(R.id.mrn_bundle_host);
                        textbundleHost.setText(bundle.host);
                        new AlertDialog.Builder(BundleAdapter.this.context).setTitle("设置host").setView(view).
                                setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect quickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "9f07c31fc91eaa33f395ea235c4dc0a5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "9f07c31fc91eaa33f395ea235c4dc0a5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        // The value is read from the dialog's own inflated view,
                                        // captured as final, and not from the list row.
                                        TextView textbundleHost = (TextView) view.findViewById(R.id.mrn_bundle_host);
                                        String newHost = textbundleHost.getText().toString();
                                        // The bundle is the one captured when the row was bound,
                                        // so the host is saved under that bundle's name.
                                        setBundleHost(bundle.name, newHost);
                                        // Reloading from mAllBundles copies the saved host onto
                                        // every bundle and shows the full list again, whatever
                                        // text is in the search box.
                                        setListData(mAllBundles);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "b23f0d8680d255a12956145fd5cfd96a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "b23f0d8680d255a12956145fd5cfd96a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    // Cancel only closes the dialog; nothing is stored and the
                                    // list is left unchanged.
                                    dialog.dismiss();
                                }
                            }
                        }).setCancelable(true).show();
                    }
                });
            }
            return convertView;
        }
    }
}
