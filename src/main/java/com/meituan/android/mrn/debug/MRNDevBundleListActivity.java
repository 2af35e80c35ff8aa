/*
 * Runs a debug screen that lists locally installed MRN bundles and lets a developer search, lock,
 * inspect, delete, clear and install them. At start, the full list is read from MRNBundleManager
 * into mAllBundles and copied into mBundles, which is the list handed to BundleAdapter. Each
 * keystroke in the search box refills mBundles from mAllBundles. Tapping a row opens an action
 * menu that leads to locking, showing the path, or a confirmed deletion that first releases an
 * engine bound to the bundle or waits for it. Installing goes through the system file picker: the
 * chosen Uri is resolved to a file path, unzipped under the app's files directory and registered
 * with BundleCleaner. Each non-empty method first asks PatchProxy whether a replacement is
 * registered on changeQuickRedirect; if so, it forwards the call through accessDispatch and skips
 * its own body.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.debug.adapter.BundleAdapter;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.MRNEngine;
import com.meituan.android.mrn.engine.MRNEngineManager;
import com.meituan.android.mrn.engine.MRNInstanceState;
import com.meituan.android.mrn.engine.BundleCleaner;
import com.meituan.android.mrn.utils.ZipUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MRNDevBundleListActivity extends AppCompatActivity {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class; when that check
     * reports support, the method's own body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //申请权限需要用到的
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code sent with the storage permission request in onCreate and matched in
     * onRequestPermissionsResult; the file picker separately uses the literal 1, which
     * onActivityResult checks.
     */
    private static int REQUEST_PERMISSION_CODE = 1;

    private ListView mBundleListView;
    private View mBundleEmptyView;
    private View mBtnAdd;
    private EditText mSearchKeyEdit;
    private BundleAdapter bundleAdapter;

    /**
     * Pulls the bundle directory name out of a picked zip's file name: the text must start with
     * "rn_", and the match ends on a run of digits and dots after two further underscores. For
     * "rn_group_page_1.2.3" the whole name matches, while for "rn_group_page_1.2.3(1)" find()
     * stops before "(1)" and yields "rn_group_page_1.2.3".
     */
    private Pattern pattern = Pattern.compile("^rn_.+_.+_[.0-9]+");

    /**
     * Full list most recently loaded from MRNBundleManager, or emptied by the clear button;
     * filter() always rebuilds the visible rows from this list.
     */
    private List<MRNBundle> mAllBundles = new ArrayList<>();
    /**
     * Rows currently shown. This is the instance given to BundleAdapter in initView, so this class
     * clears and refills it in place instead of reassigning it, then calls notifyDataSetChanged.
     */
    private List<MRNBundle> mBundles = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "32ea9183b5fe1899f1efcfbebedd2534", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "32ea9183b5fe1899f1efcfbebedd2534", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            setContentView(R.layout.mrn_common_dev_bundle_list);
            setTitle("本地包管理");
            // initData runs before initView so that mBundles already holds every loaded bundle
            // when the adapter is built; reloadDataFromSp does not notify any adapter itself.
            initData();
            initView();

            //申请WRITE_EXTERNAL_STORAGE权限
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // This check runs only on API 22 and above. If write access is missing, both
                // storage permissions are requested once; the result is only logged, and nothing
                // here waits for it or depends on it.
                boolean has_permission = ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!has_permission) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                }
            }
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3c63ae39312197b929f562d27ca8327", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3c63ae39312197b929f562d27ca8327", new Class[0], Void.TYPE);
        } else {
            reloadDataFromSp();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "924406b5a11cb25343f8acb35e60115a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "924406b5a11cb25343f8acb35e60115a", new Class[0], Void.TYPE);
            return;
        }
        mBundleListView = (ListView) findViewById(R.id.mrn_bundle_list);
        mBundleEmptyView = findViewById(R.id.mrn_bundle_empty);
        mSearchKeyEdit = (EditText) findViewById(R.id.mrn_bundle_add_edit);
        mBtnAdd = findViewById(R.id.mrn_bundle_add_btn);

        // ListView swaps in this view whenever the adapter reports no rows, for example after a
        // search that matches nothing or after clearing all bundles.
        mBundleListView.setEmptyView(mBundleEmptyView);
        // The adapter receives the mBundles instance itself, so filter and reload must change that
        // same list for the rows to update.
        bundleAdapter = new BundleAdapter(this, mBundles);
        // mOnBundleClickListener is an instance field initialised at construction, so it is
        // already non-null when onCreate reaches this line.
        bundleAdapter.setOnBundleClickListener(mOnBundleClickListener);
        mBundleListView.setAdapter(bundleAdapter);

        mSearchKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, "e798a7ec17db3c8530d31b10502bfe31", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, "e798a7ec17db3c8530d31b10502bfe31", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // Refilters on every change, deletions included; an empty box restores all
                    // rows, because every name contains "".
                    filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6098f28f612311f16e15ef9052c96bb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6098f28f612311f16e15ef9052c96bb", new Class[]{View.class}, Void.TYPE);
                } else {
                    try {
                        // Asks for any openable file of any MIME type. Request code 1 is the value
                        // onActivityResult looks for, and the catch turns a failure to start the
                        // picker, such as no activity handling GET_CONTENT, into a toast.
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        Toast.makeText(MRNDevBundleListActivity.this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        View btnClearBundles = findViewById(R.id.mrn_bundle_clear);
        btnClearBundles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bd8424370deb3a8c324fd6257c436995", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bd8424370deb3a8c324fd6257c436995", new Class[]{View.class}, Void.TYPE);
                } else {
                    // This clears the cleaner's bundles, mAllBundles and the visible rows. The
                    // toast asks for an app restart after clearing.
                    BundleCleaner.getInstance().clearAll();
                    mAllBundles = new ArrayList<>();
                    mBundles.clear();
                    bundleAdapter.notifyDataSetChanged();
                    Toast.makeText(MRNDevBundleListActivity.this, "清包完成！请重启App!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 删除点击到的bundle
     *
     * @param bundle :点击到的bundle
     */
    private void deleteCurrentBundle(final MRNBundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c3a2019a79eb6e0e3b6d27f5559b4431", 4611686018427387904L, new Class[]{MRNBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c3a2019a79eb6e0e3b6d27f5559b4431", new Class[]{MRNBundle.class}, Void.TYPE);
            return;
        }
        // Online mode refuses deletion before any dialog opens. Only bundleType 1 reaches the
        // confirmation dialog, and removeBundle runs only from its positive button; cancelling or
        // dismissing does nothing.
        if (DebugKitSwitcher.isOnline) {
            showToast("线上包不支持删除");
            return;
        }
        if (bundle.bundleType != 1) {
            showToast("依赖包暂不支持删除");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认删除");
        // The message reads name:version, e.g. "rn_foo_bar:1.0.0", so the user can see exactly
        // which copy will go.
        builder.setMessage(bundle.name + ":" + bundle.version);
        builder.setCancelable(true);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "965dd94be73fcb06a67b33800e93dc6a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "965dd94be73fcb06a67b33800e93dc6a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    removeBundle(bundle);
                }
            }
        });
        builder.show();
    }

    /**
     * 显示bundle的文件路径
     */
    private void showRealFilePath(final MRNBundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3ec33f166daaf8d41e6bae36965872eb", 4611686018427387904L, new Class[]{MRNBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3ec33f166daaf8d41e6bae36965872eb", new Class[]{MRNBundle.class}, Void.TYPE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("真实路径");
        // Shows bundle.dir exactly as stored, without checking that the directory exists.
        builder.setMessage(bundle.dir);
        builder.show();
    }

    /**
     * 锁定或解锁当前bundle
     */
    private void lockCurrentBundle(final MRNBundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "383341852aeadef6cb4b6a54b8ef1bed", 4611686018427387904L, new Class[]{MRNBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "383341852aeadef6cb4b6a54b8ef1bed", new Class[]{MRNBundle.class}, Void.TYPE);
            return;
        }
        // Unlike deletion, online mode returns here silently, with no toast.
        if (DebugKitSwitcher.isOnline) {
            return;
        }
        if (bundle.bundleType != 1) {
            showToast("依赖包暂不支持版本锁定，一般主包会指定其依赖包的版本");
            return;
        }
        //lock or unlock
        bundle.isLocked = !bundle.isLocked;
        //取消所有同名的锁定包
        for (MRNBundle mrnBundle : mBundles) {
            // After the toggle, at most one locked version per name remains among mBundles. For
            // example, with A:1 locked and A:2 unlocked, locking A:2 leaves A:2 locked and A:1
            // unlocked, while unlocking A:2 leaves no A locked. Bundles not in mBundles because of
            // the search filter are left untouched.
            if (!mrnBundle.equals(bundle) && mrnBundle.name.equals(bundle.name) && mrnBundle.isLocked) {
                mrnBundle.isLocked = false;
            }
        }
        // Redraws the rows so the lock labels and states match the new flags.
        bundleAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the per-row action menu. Its three entries map to lockCurrentBundle, showRealFilePath
     * and deleteCurrentBundle by index.
     */
    public BundleAdapter.BundleClickListener mOnBundleClickListener = new BundleAdapter.BundleClickListener() {
        @Override
        public void onBundleClick(final MRNBundle bundle, View view) {
            if (PatchProxy.isSupport(new Object[]{bundle, view}, this, changeQuickRedirect, false, "08379be522bce6953d3fa53b5bb1b0da", 4611686018427387904L, new Class[]{MRNBundle.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bundle, view}, this, changeQuickRedirect, false, "08379be522bce6953d3fa53b5bb1b0da", new Class[]{MRNBundle.class, View.class}, Void.TYPE);
            } else {
                // The lock state is captured when the menu opens, so the item labels and the
                // delete guard in case 2 both use the state at that moment.
                final boolean isLocked = bundle.isLocked;
                final String[] items = {isLocked ? "解锁该版本包" : "锁定使用该版本包", "真实文件路径", isLocked ? "此包被锁定，无法删除" : "删除本地包"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MRNDevBundleListActivity.this);
                builder.setTitle(bundle.name + ":" + bundle.version);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2756495eec302f3f42a4e7d378c6eafc", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2756495eec302f3f42a4e7d378c6eafc", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            switch (which) {
                                case 0://lock or unlock
                                    lockCurrentBundle(bundle);
                                    break;
                                case 1://show real bundle directory
                                    showRealFilePath(bundle);
                                    break;
                                case 2://delete bundle
                                    // A locked bundle never reaches deleteCurrentBundle from this
                                    // menu; the user has to unlock it first through item 0.
                                    if (isLocked) {
                                        showToast("此包被锁定，无法删除，请先解锁");
                                        break;
                                    }
                                    deleteCurrentBundle(bundle);
                                    break;
                                default:
                                    showToast("搞不懂你想要干嘛（switch走到default里了，是不是没写break）");
                                    break;
                            }
                        }
                    }
                });
                builder.show();
            }
        }
    };


    private void filter(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "69c504629753075c53e8cf8fea3f5de6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "69c504629753075c53e8cf8fea3f5de6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Rebuilds mBundles from mAllBundles, keeping bundles whose name contains key,
        // case-sensitively and in their original order. For example, key "pay" keeps "rn_pay_home"
        // but not "rn_Pay_home".
        mBundles.clear();
        for (int i = 0; i < mAllBundles.size(); i++) {
            MRNBundle bundle = mAllBundles.get(i);
            if (bundle.name.contains(key)) {
                mBundles.add(bundle);
            }
        }
        bundleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4301b7134935cc82782ae5cc11f35f59", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4301b7134935cc82782ae5cc11f35f59", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是选择文件的请求码
        if (resultCode == RESULT_OK && requestCode == 1) {
            //获取返回的uri
            Uri uri = data.getData();
            // The Uri's own path component is only shown for reference; for a content Uri it is
            // usually not a filesystem path, which is why getPath resolves the real location
            // below.
            String zipPath = uri.getPath().toString();
            Toast.makeText(this, "文件路径：" + zipPath, Toast.LENGTH_SHORT).show();
            try {
                //调用安装的方法进行安装
                String filePath = getPath(this, uri);
                // An unresolved Uri is turned into an IOException so the catch below logs it and
                // toasts it like any other install error.
                if (TextUtils.isEmpty(filePath))
                    throw new IOException(String.format("no file path for %s", uri));
                installBundleFromSdCard(filePath);
            } catch (Exception e) {
                Log.e("MRNTest", e.getMessage(), e);
                Toast.makeText(this, "安装异常:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "2d4706643befa91ebae0cad6588b1cc3", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "2d4706643befa91ebae0cad6588b1cc3", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // all other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "ff1f6b86877ff8c58391ee06a1fef50e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "ff1f6b86877ff8c58391ee06a1fef50e", new Class[]{String.class}, Void.TYPE);
        } else {
            // Shows msg through CustomToast for a short duration; other messages in this class use
            // Toast directly.
            new CustomToast(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void reloadDataFromSp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef1bb7ea0cf2668e9467a8cf7ffda95c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef1bb7ea0cf2668e9467a8cf7ffda95c", new Class[0], Void.TYPE);
            return;
        }
        // Replaces mAllBundles with the manager's list, then refills mBundles in place, dropping
        // any active search filter. Callers after initView must call notifyDataSetChanged
        // themselves, as installBundleFromSdCard and removeBundle do.
        mAllBundles = MRNBundleManager.sharedInstance().getAllBundles();
        if (mBundles == null) {
            mBundles = new ArrayList<>();
        } else {
            mBundles.clear();
        }
        mBundles.addAll(mAllBundles);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "255deb6d4e3715a5b374710ade2f47a2", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "255deb6d4e3715a5b374710ade2f47a2", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == REQUEST_PERMISSION_CODE) {
                for (int i = 0; i < permissions.length; i++) {
                    // Logs each requested permission with its grant result; PERMISSION_GRANTED is
                    // 0 and PERMISSION_DENIED is -1. Android supplies the two arrays with matching
                    // lengths.
                    Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                }
            }
        }
    }

    /**
     * 从sd中安装包
     */
    private void installBundleFromSdCard(String zipFilePath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{zipFilePath}, this, changeQuickRedirect, false, "1258be737a4bdfb94026b36cfb1ac169", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zipFilePath}, this, changeQuickRedirect, false, "1258be737a4bdfb94026b36cfb1ac169", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty path ends the install quietly; onActivityResult reports a Uri that
        // getPath could not resolve before calling here.
        if (TextUtils.isEmpty(zipFilePath)) {
            return;
        }

        File zipFile = new File(zipFilePath);
        // A path to a file that does not exist also ends the install without any message.
        if (!zipFile.exists()) {
            return;
        }

        // replace strips every ".zip" occurrence, not just a trailing one: "rn_a_b_1.0.zip"
        // becomes "rn_a_b_1.0". If the pattern then finds no match, this stripped name is used
        // unchanged as the directory name.
        String bundleName = zipFile.getName().replace(".zip", "");

        try {
            // Any error while matching is swallowed, leaving the stripped file name in place.
            Matcher matcher = pattern.matcher(bundleName);//从文件名中取出bundle名
            if (matcher.find() && !TextUtils.isEmpty(matcher.group())) {
                bundleName = matcher.group();
            }
        } catch (Throwable e) {
        }

        // Unzips into filesDir/mrn/assets and creates the directory if needed. The archive is read
        // back from a folder named bundleName under that directory, so it must unpack into a
        // folder of that name.
        File outputDir = new File(getFilesDir(), "mrn/assets");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        Log.d("BundlList", "bundleName:" + bundleName + " and zipFile:" + zipFile + " and outputDir:" + outputDir);
        boolean unzipResult = false;
        // 解压失败时最多重试3次
        for (int i = 0; i < 3; i++) {
            // At most three attempts in total; the loop stops at the first success, and a third
            // failure throws an IOException that onActivityResult turns into a toast.
            unzipResult = ZipUtils.unzip(zipFile, outputDir);
            if (unzipResult) {
                break;
            }
        }

        if (!unzipResult) {
            throw new IOException(String.format("unzip %s failed", zipFilePath));
        }

        File bundleDir = new File(outputDir, bundleName);
        // A null result from fromFile is reported as an install failure. On success, the bundle is
        // registered with BundleCleaner, and the list is reloaded and redrawn.
        MRNBundle bundle = MRNBundle.fromFile(bundleDir);
        if (bundle != null) {
            BundleCleaner.getInstance().addBundle(bundle);
            Toast.makeText(this, "安装成功:" + bundleDir.getPath(), Toast.LENGTH_SHORT).show();
            reloadDataFromSp();
            bundleAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "安装失败:", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves a picker Uri to a local file path. For content Uris it returns the "_data" column
     * of the first row of a query; file Uris return their path, and any other scheme gives null.
     * Any exception during the query, including a null cursor or a missing column, is logged and
     * yields null, and a non-null cursor is closed in the finally block. The method is static and
     * reads no activity state.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, "51a0a3316f7b809494b0a344abff0d55", 4611686018427387904L, new Class[]{Context.class, Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, "51a0a3316f7b809494b0a344abff0d55", new Class[]{Context.class, Uri.class}, String.class);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                Log.e("MRNTest", "query path failed: " + uri, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

            return null;
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
    }

    /**
     * 移除制定的bundle
     */
    private void removeBundle(final MRNBundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ccba797dbef2e9514ba9031be1a14d47", 4611686018427387904L, new Class[]{MRNBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ccba797dbef2e9514ba9031be1a14d47", new Class[]{MRNBundle.class}, Void.TYPE);
            return;
        }
        // Name, version and dir must all be non-empty before any engine is looked up or released.
        if (bundle == null || TextUtils.isEmpty(bundle.name) || TextUtils.isEmpty(bundle.version) || TextUtils.isEmpty(bundle.dir)) {
            Toast.makeText(MRNDevBundleListActivity.this, "异常，无法删除", Toast.LENGTH_SHORT).show();
            return;
        }
        // Whether an engine is registered for the bundle decides the path. A USED engine defers
        // deletion; any other state releases the engine and deletes at once; with no engine,
        // deletion runs directly.
        MRNEngine engine = MRNEngineManager.getInstance().getEngine(bundle);
        if (engine != null) { // 有引擎正在使用当前包
            if (engine.state == MRNInstanceState.USED) {
                Toast.makeText(MRNDevBundleListActivity.this, "当前包正在被使用，无法删除，当前包（引擎）不再被使用后会自动删除", Toast.LENGTH_LONG).show();
                // Deferred deletion. When the engine is released, the callback looks the engine up
                // again, and only if one is still registered does it release that engine and
                // delete the bundle. It does not reload this screen's list or show the outcome.
                engine.addReleaseCallback(new MRNEngine.InstanceReleaseCallback() {
                    @Override
                    public void onRelease() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ba350acb318f4771b914e0434ce0ca3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ba350acb318f4771b914e0434ce0ca3", new Class[0], Void.TYPE);
                            return;
                        }
                        MRNEngine oneTimeEngine = MRNEngineManager.getInstance().getEngine(bundle);
                        if (oneTimeEngine != null) {
                            oneTimeEngine.release();
                            deleteBundle(bundle);
                        }
                    }
                });
            } else {
                // The idle engine is released before its files are removed. As in the no-engine
                // branch below, the list is reloaded and redrawn only if deleteBundle returns
                // true.
                engine.release();
                if (deleteBundle(bundle)) {
                    reloadDataFromSp();
                    bundleAdapter.notifyDataSetChanged();
                    Toast.makeText(MRNDevBundleListActivity.this, "当前包有引擎正在使用，但该引擎当前不在使用中，包删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MRNDevBundleListActivity.this, "当前包有引擎正在使用，但该引擎当前不在使用中，包删除失败", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (deleteBundle(bundle)) {
                reloadDataFromSp();
                bundleAdapter.notifyDataSetChanged();
                Toast.makeText(MRNDevBundleListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MRNDevBundleListActivity.this, "删除失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 删除指定的bundle
     */
    private boolean deleteBundle(MRNBundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "035e4d2981c48bd1344f0f49f951255a", 4611686018427387904L, new Class[]{MRNBundle.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "035e4d2981c48bd1344f0f49f951255a", new Class[]{MRNBundle.class}, Boolean.TYPE);
        }
        // Returns false without touching anything when the bundle is null or has no directory.
        if (bundle == null || TextUtils.isEmpty(bundle.dir)) {
            return false;
        }
        BundleCleaner bundleCleaner = BundleCleaner.getInstance();
        // BundleCleaner records are removed only after the directory deletion succeeds: first the
        // exact bundle, then by its name.
        if (MRNBundleManager.deleteBundleDir(bundle.dir)) {
            bundleCleaner.removeBundle(bundle);
            bundleCleaner.removeBundleByName(bundle.name);
            return true;
        }
        return false;
    }
}
