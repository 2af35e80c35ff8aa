/*
 * Debug home screen for Mach Pro whose onCreate inflates the playground layout, wires each row to
 * an action and sets the toggle labels from values stored in the "mach_pro" preference group. The
 * keys used are last_open_page, display_tag, js_thread, machpro_log and disk_max_size.
 * last_open_page is written by MachProPlaygroundCaptureActivity after a scan and replayed here
 * through the router. Other rows open the scanner, the local server screen or TestActivity, wipe
 * cached bundles from disk, or log access times for the bundles listed by readBundleInfoFromFile.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.MachPreferences;
import com.sankuai.waimai.mach.disk_manager.MachDiskHelper;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.File;
import java.util.List;

/**
 * Mach Pro 调试主页面
 */
public class MPPlaygroundActivity extends Activity {

    static {
        Paladin.record(3030310671550936001L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before every findViewById below, since those lookups search the view tree this
        // layout creates.
        setContentView(R.layout.mach_pro_playground_layout);

        // 扫一扫
        findViewById(R.id.mach_pro_playground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no qr_lock extra, so the scanner reads false and routes the
                // scanned URL, saving it as last_open_page, instead of locking a bundle.
                Intent intent = new Intent();
                intent.setClass(MPPlaygroundActivity.this, MachProPlaygroundCaptureActivity.class);
                MPPlaygroundActivity.this.startActivity(intent);
            }
        });

        // 回到上次访问
        findViewById(R.id.mach_pro_last_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the URL the scanner stored last and hands it to the router unchanged,
                // including the default when nothing has been scanned yet.
                String lastCss = MachPreferences.getString(MPPlaygroundActivity.this, "mach_pro", "last_open_page", "");
                Router.startUri(new UriRequest(MPPlaygroundActivity.this, lastCss));
            }
        });

        // 本地服务
        findViewById(R.id.mach_pro_local_server).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MPPlaygroundActivity.this, MPLocalServerActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.mach_pro_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The URI carries the bundle name and useCache=1 as query parameters for
                // TestActivity; onActivityResult below logs any result without checking request
                // code 101.
                intent.setData(Uri.parse("sampleapp://app.example/machpro?mach_bundle_name=mach_pro_waimai_unit-test&useCache=1"));
                try {
                    intent.setClass(MPPlaygroundActivity.this, TestActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, 101);
            }
        });

        findViewById(R.id.mach_pro_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // display_tag defaults to true, so on a fresh install the tag counts as shown and
                // the first tap stores false and shows "已关闭"; the label is updated in the same
                // branch as the write so the two stay in step.
                if (MachPreferences.getBoolean(MPPlaygroundActivity.this, "mach_pro", "display_tag", true)) {
                    TextView tvTag = findViewById(R.id.mp_tag);
                    tvTag.setText("已关闭");

                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "display_tag", false);
                } else {
                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "display_tag", true);
                    TextView tvTag = findViewById(R.id.mp_tag);
                    tvTag.setText("已开启");
                }
            }
        });

        // The js_thread label is set once here from the stored value, default false, and the click
        // handler below rewrites it on each tap.
        if (!MachPreferences.getBoolean(this, "mach_pro", "js_thread", false)) {
            TextView mpJsThread = findViewById(R.id.mp_js_thread);
            mpJsThread.setText("已关闭");
        } else {
            TextView mpJsThread = findViewById(R.id.mp_js_thread);
            mpJsThread.setText("已开启");
        }

        findViewById(R.id.mach_pro_js_thread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flip pattern as display_tag, but the default here is false, so the first
                // tap on a fresh install stores true.
                if (MachPreferences.getBoolean(MPPlaygroundActivity.this, "mach_pro", "js_thread", false)) {
                    TextView mpJsThread = findViewById(R.id.mp_js_thread);
                    mpJsThread.setText("已关闭");

                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "js_thread", false);
                } else {
                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "js_thread", true);
                    TextView tvTag = findViewById(R.id.mp_js_thread);
                    tvTag.setText("已开启");
                }
            }
        });

        findViewById(R.id.mach_pro_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // machpro_log defaults to true like display_tag, so the first tap on a fresh
                // install stores false.
                if (MachPreferences.getBoolean(MPPlaygroundActivity.this, "mach_pro", "machpro_log", true)) {
                    TextView tvTag = findViewById(R.id.mp_tag);
                    tvTag.setText("已关闭");

                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "machpro_log", false);
                } else {
                    MachPreferences.setBoolean(MPPlaygroundActivity.this, "mach_pro", "machpro_log", true);
                    TextView tvTag = findViewById(R.id.mp_tag);
                    tvTag.setText("已开启");
                }
            }
        });




        // Uses the same default of true as the display_tag handler, so the label shown at start
        // and the effect of the first tap agree; the order relative to the listeners does not
        // matter because they only run on later taps.
        if (MachPreferences.getBoolean(this, "mach_pro", "display_tag", true)) {
            TextView tvTag = findViewById(R.id.mp_tag);
            tvTag.setText("已开启");
        } else {
            TextView tvTag = findViewById(R.id.mp_tag);
            tvTag.setText("已关闭");
        }

        // 一键删除Bundle
        findViewById(R.id.mach_pro_oneclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast follows the call without checking any result.
                MachDiskHelper.getInstance().deleteMachDirectly();
                Toast.makeText(MPPlaygroundActivity.this, "删除Bundle完成～", Toast.LENGTH_LONG).show();
            }
        });



        findViewById(R.id.mach_pro_print_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file;
                // Builds mach/checkupdate/<check version key> under the "wm_mach" persistent
                // storage; readBundleInfoFromFile then expects machcheckupdate.json inside that
                // directory.
                String relativePath =
                        "mach" + File.separator + "checkupdate" + File.separator + BundleChecks.getCheckVersionKey(false);
                file = CIPStorageCenter.requestFilePath(MPPlaygroundActivity.this,
                        "wm_mach", relativePath, StorageConfig.PERSISTENT_TYPE);
                List<BundleInfo> bundles = readBundleInfoFromFile(file.getAbsolutePath());
                // null covers a missing directory, a missing file, empty content and unparsable
                // JSON; in all of these the tap logs no bundle lines.
                if (bundles == null) {
                    return;
                }

                for (BundleInfo bundle : bundles) {
                    // Skips null list entries and bundles whose recorded template time is zero or
                    // less, so only bundles with a positive time are logged.
                    if (bundle !=  null && MachDiskHelper.getTemplateTime(bundle.getMachId()) > 0){
                        MachProLogger.log("Bundle访问时间 ｜ " + bundle.getMachId() + " | " + MachDiskHelper.getTemplateTime(bundle.getMachId()));
                    }
                }
            }
        });

        // 设置bundle缓存磁盘最大空间
        EditText sizeEdit = findViewById(R.id.mp_max_size);
        // -1 marks "never set"; the field stays empty unless a positive size was stored earlier.
        int size = MachPreferences.getInt(this, "mach_pro", "disk_max_size", -1);
        if (size > 0) {
            sizeEdit.setText(size + "");
        }
        sizeEdit.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and reparses the whole text; a positive result overwrites
                // disk_max_size, while zero or less keeps the previous stored value and shows the
                // failure toast, so the last positive parse before editing stops is what remains
                // stored.
                int size = CssValueParser.parseSize(sizeEdit.getText());
                if (size > 0) {
                    MachPreferences.setInt(MPPlaygroundActivity.this, "mach_pro", "disk_max_size", size);
                } else {
                    Toast.makeText(MPPlaygroundActivity.this, "修改失败！maxSize必须大于0～", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs for every request code and result code, including request 101 from the test row.
        MachProLogger.log("MPPlaygroundActivity.onActivityResult");
    }

    /**
     * Expects path to be a directory holding machcheckupdate.json; a missing directory or file
     * calls markDirty(true) and returns null, while empty content or a Gson error also returns
     * null but without markDirty, the error case being logged through GundamLogger.
     */
    public List<BundleInfo> readBundleInfoFromFile(String path) {
        File rootFile = new File(path);
        if (!rootFile.exists()) {
            MachManager.getInstance().markDirty(true);
            return null;
        }
        File file = new File(rootFile, "machcheckupdate.json");
        if (!file.exists()) {
            MachManager.getInstance().markDirty(true);
            return null;
        }
        String jsonString = BundleChecks.readFile(file.getAbsolutePath());
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                // The TypeToken keeps the List<BundleInfo> element type that erasure would drop;
                // null elements in the JSON array become null list entries, which the caller's
                // loop skips.
                List<BundleInfo> bundles = JsonUtil2.newGson().fromJson(
                        jsonString,
                        new TypeToken<List<BundleInfo>>() {
                        }.getType());
                return bundles;
            } catch (Exception e) {
                GundamLogger.error(
                        "checkupdate-2.0 unable to read machcheckupdate.json | " +
                                e.getMessage());
            }
        }
        return null;
    }
}
