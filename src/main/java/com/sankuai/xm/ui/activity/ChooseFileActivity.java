/*
 * Lets the user browse external storage and pick a file, returning its path to the calling
 * activity. onCreate lists the storage root, keeping plain files and only those directories that
 * contain a file somewhere beneath them; initView then binds that list to a ChooseFileAdapter.
 * Clicking a directory rebuilds the list from that directory, and clicking a file puts its path in
 * the result and finishes. The mPaths field is shared: filterFile reassigns it on every call, and
 * the click handler passes it on to the adapter.
 */
package com.sankuai.xm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.StorageSettingsUtil;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.adapter.ChooseFileAdapter;
import com.sankuai.xm.ui.titlebar.LeftBackRightImageTitleBar;

import java.io.File;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 文件选择
 *
 */

public class ChooseFileActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView mListFile;
    private LeftBackRightImageTitleBar titleBar;
    /**
     * Stays null when storage is not mounted, the root is missing, or the root is not a directory.
     */
    private ArrayList<String> mPaths;
    private ChooseFileAdapter mAdapter;

    public ChooseFileActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "14b07724123150c4c0c5c0c317a441f0", 4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "14b07724123150c4c0c5c0c317a441f0", new Class[]{}, void.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6c2830be7fdeb16419087865717f4f5e", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6c2830be7fdeb16419087865717f4f5e", new Class[]{Bundle.class}, void.class);
            return;
        }
        titleBar = new LeftBackRightImageTitleBar(this);
        titleBar.onRreActivityLayout();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_view_choose_file);
        titleBar.onPostActivityLayout();
        titleBar.setTitle("选择文件");

        // Requires a mounted storage state and an existing root. Otherwise it shows a toast and
        // calls finish(), which only schedules closing, so initView below still runs with mPaths
        // null.
        if (Environment.MEDIA_MOUNTED.equals(StorageSettingsUtil.getStorageState(this))) {
            String rootPath = Environment.getExternalStorageDirectory().toString();
            File rootFile = new File(rootPath);
            if (rootFile.exists()) {
                if (rootFile.isDirectory()) {
                    // An existing root that is not a directory leaves mPaths unset.
                    mPaths = filterFile(rootFile.list(), rootFile.getAbsolutePath());
                }
            } else {
                Toast.makeText(this, "SD卡不存在", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "SD卡不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        initView();
    }

    /**
     * Builds a new list of full paths for the entries of list under filePath, keeping existing
     * files and only those directories for which filterChildFile finds a file. It also stores that
     * list in mPaths. A null list yields an empty list. For example, entries a.txt, empty and docs
     * (holding x.pdf) under /sdcard return /sdcard/a.txt and /sdcard/docs.
     */
    private ArrayList<String> filterFile(String[] list, String filePath) {
        Exist.b(Exist.a() ? 1 : 0);
        // The patch check is negated here: the body runs when no patch is registered.
        if (!PatchProxy.isSupport(new Object[]{list, filePath}, this, changeQuickRedirect, false, "b77c7645b24e5359005fe6bff06fb743", 4611686018427387904L, new Class[]{String[].class, String.class}, ArrayList.class)) {
            mPaths = new ArrayList<>();
            if (list != null) {
                for (String aList : list) {
                    // Entries are names relative to filePath, so the full path is rebuilt with
                    // File.separator. Entries that no longer exist fail exists() and are dropped.
                    File tmpFile = new File(filePath + File.separator + aList);
                    if (tmpFile.exists()) {
                        if (tmpFile.isDirectory()) {
                            if (filterChildFile(tmpFile)) {
                                mPaths.add(filePath + File.separator + aList);
                            }
                        } else {
                            mPaths.add(filePath + File.separator + aList);
                        }
                    }
                }
            }
            return mPaths;
        } else {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[]{list, filePath}, this, changeQuickRedirect, false, "b77c7645b24e5359005fe6bff06fb743", new Class[]{String[].class, String.class}, ArrayList.class);
        }
    }

    // Decides whether any existing entry is a file, descending into directories
    private boolean filterChildFile(File tmpFile) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{tmpFile}, this, changeQuickRedirect, false, "2198c8fd2fc14558c408e6b91df73c5b", 4611686018427387904L, new Class[]{File.class}, boolean.class)) {
            // File.list() returns null for a path that is not a readable directory, which counts
            // as holding no file.
            String[] newArray = tmpFile.list();
            if (newArray == null) {
                return false;
            } else {
                // The depth-first search stops at the first file found. A tree of only empty
                // directories is walked completely and returns false.
                for (String aNewArray : newArray) {
                    File f = new File(tmpFile.getAbsolutePath() + File.separator + aNewArray);
                    if (f.exists()) {
                        if (f.isDirectory()) {
                            if (filterChildFile(f)) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tmpFile}, this, changeQuickRedirect, false, "2198c8fd2fc14558c408e6b91df73c5b", new Class[]{File.class}, boolean.class);
        }
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d8cbb5893244241bab44e6069a22d5f7", 4611686018427387904L, new Class[]{}, void.class)) {
            mListFile = (ListView) findViewById(R.id.list_choose_file);
            // The adapter starts with the current mPaths list; later navigation hands it the new
            // list through setPaths before notifyDataSetChanged.
            mAdapter = new ChooseFileAdapter(this, mPaths);
            mListFile.setAdapter(mAdapter);

            mListFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "67bd6c1cfb1e5d41a76cac7b50b67f6d", 4611686018427387904L, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "67bd6c1cfb1e5d41a76cac7b50b67f6d", new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
                    } else {
                        // Relies on each row's tag being a ChooseFileAdapter.ViewHolder that
                        // carries the row's full path and whether it is a directory.
                        ChooseFileAdapter.ViewHolder holder = (ChooseFileAdapter.ViewHolder) view.getTag();
                        if (holder.mIsDirectory) {
                            File tmpFile = new File(holder.mFilePath);
                            if (tmpFile.exists()) {
                                // Opening a directory goes through filterFile, so empty
                                // directories stay hidden at every level and mPaths is replaced.
                                mPaths = filterFile(tmpFile.list(), tmpFile.getAbsolutePath());
                                mAdapter.setPaths(mPaths);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The result reuses the launching intent with the chosen path added
                            // under the key "path", and is returned with RESULT_OK.
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("path", holder.mFilePath);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            });

        } else {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d8cbb5893244241bab44e6069a22d5f7", new Class[]{}, void.class);
        }
    }
}
