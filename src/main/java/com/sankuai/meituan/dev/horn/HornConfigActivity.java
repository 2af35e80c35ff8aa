/*
 * Debug home screen: onCreate initializes Horn, then wires buttons that open the other debug
 * screens through in-app VIEW intents, and buttons that show or hide a floating network-monitor
 * ball via FloatBallManager. Showing the ball needs overlay permission. Without it, the user is
 * sent to the system settings screen, and the ball is shown from onActivityResult once permission
 * is granted. The failure-list button's label shows how many init failures NetworkMonitor holds,
 * and a toast reports the Horn SDK version.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;
import com.sankuai.meituan.dev.horn.view.FloatBallManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class HornConfigActivity extends Activity {

    public TextView button;

    static {
        Paladin.record(3435667558099030445L);
    }

    /**
     * Tags the overlay-permission request so onActivityResult can tell its result apart from
     * others.
     */
    public int REQUEST_CODE_PERMISSION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Horn is initialized before the layout is set and before getSdkVersion is read at the end
        // of onCreate.
        Horn.init(this);
        setContentView(Paladin.trace(R.layout.activity_horn_debug_main));
        button = (TextView) findViewById(R.id.horn_debug_edit);

        findViewById(R.id.btn_open_network_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canDrawOverlays exists from API 23; on older versions neither branch runs and
                // the click has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(HornConfigActivity.this)) {
//启动Activity让用户授权
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // The result comes back through onActivityResult with this request code,
                        // where permission is checked again before the ball is shown.
                        startActivityForResult(intent, REQUEST_CODE_PERMISSION);
                        Toast.makeText(HornConfigActivity.this, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                    } else {
                        initNewworkMonitor();
                    }
                }
            }
        });

        findViewById(R.id.btn_close_network_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNewworkMonitor();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each debug-screen button uses this pattern: a VIEW intent on a deep-link URI,
                // limited to this app's package by setPackage, with FLAG_ACTIVITY_CLEAR_TOP so
                // that an existing instance of the target in the task is brought forward and the
                // activities above it are cleared.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("demoapp://www.app.example/dev/hornconfiglist"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_network_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("demoapp://www.app.example/dev/recentconfig"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_focus_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("demoapp://www.app.example/dev/focusconfig"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_network_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("demoapp://www.app.example/dev/recentconfig"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        // With failures present the label gets their count, so three failures give a text ending
        // in (3); otherwise the layout's own text stays. The click listener below is set either
        // way.
        if (NetworkMonitor.getInitFailures() != null && NetworkMonitor.getInitFailures().size() > 0) {
            TextView btn_uninitialied_list =  findViewById(R.id.btn_uninitialied_list);
            btn_uninitialied_list.setText("Horn初始化异常监视("+ NetworkMonitor.getInitFailures().size()+")");
        }

        findViewById(R.id.btn_uninitialied_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("demoapp://www.app.example/dev/uninitialized"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });


        // Shown each time onCreate runs.
        Toast.makeText(this, "sdkVer:" + Horn.getSdkVersion(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns on Horn debug mode for both the application and this activity, then registers two
     * callbacks under the same key babel-config; each prints the received string to standard
     * output with its own prefix.
     */
    public void hronObtain(View view) {
        Horn.debug(getApplication(), true);
        Map<String, String> map = new HashMap<>();
        map.put("cid", "1");
        Horn.debug(this, true);
        Horn.register("babel-config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                System.out.println("babel-config:" + s);
            }
        });
        Horn.register("babel-config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                System.out.println("aid:" + s);
            }
        });
    }

    private void initNewworkMonitor() {
        FloatBallManager.show(HornConfigActivity.this);
    }

    private void closeNewworkMonitor() {
        FloatBallManager.hide(HornConfigActivity.this, false);
    }

    /**
     * The grant is read from canDrawOverlays rather than from resultCode, and the handling sits
     * between the PrivacyAspect before and after calls; RequiresApi marks the method for API 23,
     * where canDrawOverlays exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (Settings.canDrawOverlays(this)) {
                initNewworkMonitor();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

}
