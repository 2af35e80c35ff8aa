/*
 * Shows a debug screen with two views of the MRN setup, picked by a radio group, and a field that
 * stores a loop interval. Checking the base option fills the shared text view with data from the
 * engine's loaded bundles, from the app config and, when one is current, from the active
 * container. Checking the preset option lists the assets under mrnbundle, and getBaseZipName
 * replaces base and common archives with the name of their top directory. Every method first asks
 * PatchProxy whether a patch replaces it; if so, it hands the call over and skips its own body.
 * baseInfoView is assigned in onCreate before any handler that writes to it is registered.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.common.CommonConfig;
import com.meituan.android.mrn.config.AppConfig;
import com.meituan.android.mrn.config.AppConfigProvider;
import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNEngine;
import com.meituan.android.mrn.engine.MRNHostHolder;
import com.meituan.android.mrn.utils.ContainerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import pnf.this_.object.does.not.Exist;

public class MRNBaseInfoActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复补丁的跳转入口
    /**
     * The one output view for both radio options; each option replaces its whole text.
     */
    private TextView baseInfoView;

    public MRNBaseInfoActivity() {
        // The constructor only checks for a patch and does no setup of its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdee0c9334834a47ad30477cb502480c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdee0c9334834a47ad30477cb502480c", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate( @Nullable final Bundle savedInstanceState ) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When a patch is installed it handles the whole call, and none of the view setup below
        // runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d12b57c6caa1e0c6e37dd53504c382cd", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d12b57c6caa1e0c6e37dd53504c382cd", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mrn_common_base_info);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            setTitle("基础页面信息");
            baseInfoView = (TextView) findViewById(R.id.appinfo_text);
            final EditText editText = (EditText) findViewById(R.id.edit_text);
            findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick( View view ) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1b4fe8eb0ea729338960c2cb1ad7e540", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1b4fe8eb0ea729338960c2cb1ad7e540", new Class[]{View.class}, void.class);
                    } else {
                        String string = editText.getText().toString();
                        // An empty field shows a warning and stores nothing.
                        if (TextUtils.isEmpty(string)) {
                            Toast.makeText(MRNBaseInfoActivity.this, "时长不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Integer.valueOf throws on non-digits or on values outside int
                                // range, such as 3000000000; the catch below turns that into the
                                // failure toast instead of a crash.
                                int loopInterval = Integer.valueOf(string);
                                // The value is only saved here, under the key loop_interval; the
                                // success toast asks for an app restart before it is used.
                                CommonConfig.setInt(MRNBaseInfoActivity.this.getApplicationContext(), "loop_interval", loopInterval);
                                Toast.makeText(MRNBaseInfoActivity.this, "时长设置成功，请重启应用再使用", Toast.LENGTH_SHORT).show();
                            } catch( Throwable e ) {
                                Toast.makeText(MRNBaseInfoActivity.this, "时长设置失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.group);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged( RadioGroup group, int checkedId ) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "445d67df2c18919347fc72f020019553", 4611686018427387904L, new Class[]{RadioGroup.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "445d67df2c18919347fc72f020019553", new Class[]{RadioGroup.class, int.class}, void.class);
                        // The return keeps a patched call from also running the original branch
                        // below.
                        return;
                    }
                    // Any other checked id leaves the text unchanged, including -1 when the
                    // selection is cleared.
                    if (checkedId == R.id.base_info) {
                        showBaseInfo();
                    } else if (checkedId == R.id.preset_info) {
                        showPresetInfo();
                    }
                }
            });
            final RadioButton baseInfo = (RadioButton) findViewById(R.id.base_info);
            // Checking the button after the listener is attached fires onCheckedChanged, so the
            // screen opens already showing the base info. Checking it before would leave the text
            // unfilled until the user taps.
            baseInfo.setChecked(true);
        }
    }

    private void showPresetInfo() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa9c39a9a8d8a654a9045bf2a3c12cc", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa9c39a9a8d8a654a9045bf2a3c12cc", new Class[0], void.class);
        } else {
            try {
                // list returns the names directly under the mrnbundle asset folder. Any failure
                // here or below is caught and only printed, and the previous text stays.
                String[] fileNames = getAssets().list("mrnbundle");
                List<String> fileList = new ArrayList<>();
                for (String fileName : fileNames) {
                    // Base and common archives are shown by the top directory inside them and
                    // inserted at index 0. They therefore come first, in reverse of their listing
                    // order: assets a.zip, x_rn_mrn_base.zip, y_rn_mrn_common.zip with top
                    // directories B and C give C, B, a.zip.
                    if (fileName.contains("rn_mrn_base") || fileName.contains("rn_mrn_common")) {
                        if (!TextUtils.isEmpty(getBaseZipName(fileName))) {
                            fileList.add(0, getBaseZipName(fileName));
                        } else {
                            fileList.add(fileName);
                        }
                    } else {
                        fileList.add(fileName);
                    }
                }
                StringBuilder sb = new StringBuilder();
                for (String file : fileList) {
                    sb.append(file).append("\n");
                }
                baseInfoView.setText(sb.toString());
            } catch( Throwable throwable ) {
                throwable.printStackTrace();
            }
        }
    }

    // 取压缩包内第一个条目的顶层目录名，取不到时返回原文件名
    private String getBaseZipName( String zipName ) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{zipName}, this, changeQuickRedirect, false, "12733f56fe0e6a671830853efb0c70ce", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{zipName}, this, changeQuickRedirect, false, "12733f56fe0e6a671830853efb0c70ce", new Class[]{String.class}, String.class);
        }
        ZipInputStream zipInputStream = null;
        try {
            // Opens the asset by the same relative path that showPresetInfo listed it under.
            zipInputStream = new ZipInputStream(getAssets().open("mrnbundle/" + zipName));
            ZipEntry zipEntry;
            // Only the first entry is read. A first entry named foo/index.js gives foo, and an
            // entry with no slash gives its whole name.
            if ((zipEntry = zipInputStream.getNextEntry()) != null && zipEntry.getName().split("/").length > 0) {
                return zipEntry.getName().split("/")[0];
            }

        } catch( Exception e ) {
            // Any error while opening or reading falls through to returning zipName unchanged.
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the early return above.
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
        // Also reached when the archive has no entries at all.
        return zipName;
    }

    private void showBaseInfo() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "651615a0974316cd87d75d4ca487873e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "651615a0974316cd87d75d4ca487873e", new Class[0], void.class);
        } else {
            // Both versions stay empty strings when the engine is missing or has no bundle whose
            // entry is base or common.
            String baseVersion = "";
            String commonVersion = "";
            MRNEngine engine = MRNHostHolder.getInstance().getEngine();
            if (engine != null && engine.bundles != null) {
                // If several bundles share an entry, the last one in the list sets that version.
                for (MRNBundle bundle : engine.bundles) {
                    if (bundle != null) {
                        if ("base".equals(bundle.entry)) {
                            baseVersion = bundle.version;
                        } else if ("common".equals(bundle.entry)) {
                            commonVersion = bundle.version;
                        }
                    }
                }
            }
            final AppConfig config = AppConfigProvider.getConfig();
            StringBuilder sb = new StringBuilder();
            sb.append("app:  ").append(config.getAppName()).append("\n");
            sb.append("version_code:  ").append(config.getVersionCode()).append("\n");
            sb.append("version_name:  ").append(config.getVersionName()).append("\n");
            sb.append("channel:  ").append(config.getChannel()).append("\n");
            sb.append("mrn_version:  ").append(config.getMrnVersion()).append("\n");
            sb.append("mrn_base_version:  ").append(baseVersion).append("\n");
            sb.append("mrn_common_version:  ").append(commonVersion).append("\n");
            sb.append("platform:  ").append("Android").append("\n");
            sb.append("uuid:  ").append(config.getUuid()).append("\n");
            // Container details are added only while a current container exists; without one, the
            // text ends after the uuid line.
            MRNContainer container = ContainerUtils.getCurrentContainer();
            if (container != null) {
                sb.append("bundleName:  ").append(container.getJSBundleName()).append("\n");
                sb.append("componentName:  ").append(container.getMainComponentName()).append("\n");
                sb.append("当前环境:  ").append(EnvironmentHelper.getEnvironment(this)).append("\n");
                // This last line has no trailing newline.
                sb.append("getLaunchOptions:  ").append(container.getLaunchOptions().toString());
            }
            baseInfoView.setText(sb.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "78d879f2d8a71a941d87f257c895268f", 4611686018427387904L, new Class[]{MenuItem.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "78d879f2d8a71a941d87f257c895268f", new Class[]{MenuItem.class}, boolean.class);
        }
        // The up arrow enabled in onCreate closes this screen; every other item goes to the
        // default handling.
        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
