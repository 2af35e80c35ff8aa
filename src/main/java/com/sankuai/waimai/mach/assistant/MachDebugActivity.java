package com.sankuai.waimai.mach.assistant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.assistant.bundle.MachBundleManageActivity;
import com.sankuai.waimai.mach.assistant.playground.MachPlayground;
import com.sankuai.waimai.mach.assistant.playground.PlaygroundBase;
import com.sankuai.waimai.mach.assistant.playground.console.MachConsoleView;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPPlaygroundActivity;
import com.sankuai.waimai.mach.MachPreferences;
import com.sankuai.waimai.mach.AppIdentity;
import com.sankuai.waimai.mach.utils.StringUtils2;

/**
 * Debug settings screen: sets up the playground container, then wires switches and entries that
 * read and write the persisted settings in MachPreferences.
 */
public class MachDebugActivity extends AppCompatActivity {
    /**
     * Kept as fields because onResume updates them; they stay null until initView runs.
     */
    public Switch swLocalServer;
    public TextView tvLocalServer;
    public TextView tvLocalServerTemplateId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mach_assistant_activity_debug);
        AppIdentity.init();
        initWMPlaygroundMachContainer();
        initView();
        initActionBar(getSupportActionBar());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen.
        finish();
        return true;
    }

    private void initActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sets biz and baseUrl from the intent in three steps: query parameters first, then non-empty
     * extras override them, then a known biz tag replaces baseUrl with the built-in url. Example:
     * data "?biz=x&baseUrl=a" with extra baseUrl "b" gives "b"; if biz equals takeoutAppTag,
     * baseUrl becomes apiBaseUrl, or testApiBaseUrl in a test environment, whatever was passed.
     */
    private void initWMPlaygroundMachContainer() {
        String biz = "";
        String baseUrl = "";
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String biz1 = uri.getQueryParameter("biz");
                if (!TextUtils.isEmpty(biz1)) {
                    biz = biz1;
                }
                String baseUrl1 = uri.getQueryParameter("baseUrl");
                if (!TextUtils.isEmpty(baseUrl1)) {
                    baseUrl = baseUrl1;
                }
            }

            // Same intent as above; empty extra values do not clear values taken from the URI.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String biz2 = bundle.getString("biz");
                if (!TextUtils.isEmpty(biz2)) {
                    biz = biz2;
                }
                String baseUrl2 = bundle.getString("baseUrl");
                if (!TextUtils.isEmpty(baseUrl2)) {
                    baseUrl = baseUrl2;
                }
            }
            // known biz tags always use the built-in base url for the current environment
            if (MachPlayground.takeoutAppTag.equals(biz) || MachPlayground.mainAppTag.equals(biz) || MachPlayground.reviewAppTag.equals(biz)) {
                baseUrl = StringUtils2.isTestEnvironment(this) ? MachPlayground.testApiBaseUrl : MachPlayground.apiBaseUrl;
            }
        }
        try {
            // baseUrl is reassigned above, so a final copy is needed for the anonymous creator to
            // capture it.
            final String url = baseUrl;
            // Each container is a MachPlayground built with the resolved url; biz only affects url
            // selection and is not passed on.
            MachPlaygroundManager.ContainerBuilder containerBuilder = new MachPlaygroundManager.ContainerBuilder().setCreator(new MachPlaygroundManager.MachContainerCreator() {
                @Override
                public PlaygroundBase createContainer(Activity activity, MachConsoleView<?> consoleView) {
                    return new MachPlayground(activity, consoleView, url);
                }
            });
            // Any exception while registering the factory is swallowed, so the settings screen
            // still opens.
            MachPlaygroundManager.createInstance(containerBuilder);
        } catch (Exception e) {

        }
    }

    private void initView() {
        ViewGroup wmSettingMachLayout = findViewById(R.id.fl_container);
        // Inflated without attaching so all listeners are wired first; the view is added to the
        // container at the end of this method.
        View view = LayoutInflater.from(this).inflate(R.layout.mach_assistant_setting_list_item_mach, wmSettingMachLayout, false);
        final Switch switchEnv = view.findViewById(R.id.switch_mach_env_switch);
        // Each switch takes its stored value before its listener is attached, so this initial
        // setChecked does not write the preference back.
        switchEnv.setChecked(MachPreferences.isMachEnv(this));
        switchEnv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-applies the state the switch already has; the effect of this listener is
                // persisting the flag.
                switchEnv.setChecked(isChecked);
                MachPreferences.setMachEnv(MachDebugActivity.this, isChecked);
            }
        });

        final Switch showLabelSwitch = view.findViewById(R.id.switch_mach_show_label);
        showLabelSwitch.setChecked(MachPreferences.isShowLabel(this));
        showLabelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showLabelSwitch.setChecked(isChecked);
                MachPreferences.setShowLabel(MachDebugActivity.this, isChecked);
            }
        });

        final Switch feedSwitch = view.findViewById(R.id.switch_mach_feed);
        feedSwitch.setChecked(MachPreferences.isFeedEnabled(this));
        feedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                feedSwitch.setChecked(isChecked);
                MachPreferences.setFeedEnabled(MachDebugActivity.this, isChecked);
            }
        });

        final Switch adEventSwitch = view.findViewById(R.id.switch_mach_ad_event_switch);
        adEventSwitch.setChecked(MachPreferences.isAdEventEnabled(this));
        adEventSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adEventSwitch.setChecked(isChecked);
                MachPreferences.setAdEventEnabled(MachDebugActivity.this, isChecked);
            }
        });

        final Switch forcePresetSwitch = view.findViewById(R.id.switch_mach_v2_force_preset_template);
        forcePresetSwitch.setChecked(MachPreferences.isForcePresetTemplate(this));
        forcePresetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                forcePresetSwitch.setChecked(isChecked);
                MachPreferences.setForcePresetTemplate(MachDebugActivity.this, isChecked);
            }
        });

        // Opens the Mach Pro playground screen directly by class.
        View mp = view.findViewById(R.id.mach_pro_dev);
        mp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MachDebugActivity.this, MPPlaygroundActivity.class);
                MachDebugActivity.this.startActivity(intent);
            }
        });

        LinearLayout playgroundView = view.findViewById(R.id.ll_mach_playground);
        playgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("mach://capture1");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("function", 0);
                startActivity(intent);
            }
        });
        tvLocalServer = view.findViewById(R.id.tv_local_server);
        LinearLayout localServerLayout = view.findViewById(R.id.ll_mach_local_server);
        localServerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("mach://capture1");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("function", 1);
                startActivity(intent);
            }
        });

        tvLocalServerTemplateId = view.findViewById(R.id.tv_local_server_template_id);
        // No initial state is set here; onResume sets it after this listener exists, so a change
        // made there also runs this listener.
        swLocalServer = view.findViewById(R.id.switch_local_server);
        swLocalServer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning on needs the local server preference to be open already; otherwise a
                    // toast asks the user to scan first and the switch is turned back off, which
                    // re-enters this listener on the off branch.
                    if (MachPreferences.isLocalServerOpen()) {
                        LocalServerBundleManager.setLocalServerEnable(true);
                        tvLocalServer.setText(getResources().getString(R.string.wm_setting_mach_local_server_open));
                        tvLocalServerTemplateId.setVisibility(View.VISIBLE);
                        tvLocalServerTemplateId.setText(MachPreferences.getLocalServerTemplateId());
                    } else {
                        Toast.makeText(MachDebugActivity.this, "请先扫码", Toast.LENGTH_LONG).show();
                        swLocalServer.setChecked(false);
                    }
                } else {
                    // The off branch disables the local server, shows the closed label and hides
                    // the template id.
                    LocalServerBundleManager.setLocalServerEnable(false);
                    tvLocalServer.setText(getResources().getString(R.string.wm_setting_mach_local_server_close));
                    tvLocalServerTemplateId.setVisibility(View.GONE);
                }

            }
        });

        LinearLayout lockVersionView = view.findViewById(R.id.ll_mach_lock_version);
        lockVersionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri data = Uri.parse("mach://lockversion");
                Intent intent = new Intent(Intent.ACTION_VIEW, data);
                startActivity(intent);
            }
        });

        LinearLayout recycleView = view.findViewById(R.id.ll_mach_recycleview);
        recycleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row only shows a toast and opens nothing.
                Toast.makeText(MachDebugActivity.this, "请到示例点餐app中体验", Toast.LENGTH_SHORT).show();
            }
        });

        LinearLayout localBundleManager = view.findViewById(R.id.ll_mach_local_bundle_manager);
        localBundleManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MachDebugActivity.this, MachBundleManageActivity.class);
                startActivity(intent);
            }
        });
        wmSettingMachLayout.addView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swLocalServer != null) {
            // Syncs the switch with the preference on every resume; if the state changes,
            // setChecked fires the listener above, which also calls setLocalServerEnable, while
            // the labels are set here directly in either case.
            if (MachPreferences.isLocalServerOpen()) {
                swLocalServer.setChecked(true);
                tvLocalServer.setText(getResources().getString(R.string.wm_setting_mach_local_server_open));
                tvLocalServerTemplateId.setVisibility(View.VISIBLE);
                tvLocalServerTemplateId.setText(MachPreferences.getLocalServerTemplateId());
            } else {
                swLocalServer.setChecked(false);
                tvLocalServer.setText(getResources().getString(R.string.wm_setting_mach_local_server_close));
                tvLocalServerTemplateId.setVisibility(View.GONE);
            }
        }
    }
}
