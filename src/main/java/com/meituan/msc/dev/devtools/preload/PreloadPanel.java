/*
 * Wires a debug button to a bottom-sheet form that preloads an app by id and page path.
 * bindPreloadButton must run after the activity's layout holds R.id.preload_button. Each tap
 * inflates a fresh form and prefills it from DebugManager2 defaults and LockedAppVersionStore. The
 * form's confirm button passes the edited fields to PreloadManager2.preloadApp. The outcome comes
 * back through a PreloadCallback: success shows a toast with the result, and failure is logged.
 */
package com.meituan.msc.dev.devtools.preload;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.modules.preload.PreloadManager2;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class PreloadPanel {
    /**
     * Created lazily on the first tap and reused afterward; only its content view is replaced on
     * each tap.
     */
    public BottomSheetDialog dialog;
    public Activity activity;

    public PreloadPanel(Activity activity) {
        this.activity = activity;
    }

    public void bindPreloadButton() {
        final Button preloadButton = activity.findViewById(R.id.preload_button);
        preloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated anew on every tap, so each form starts with fresh fields and its own
                // listeners.
                View input = LayoutInflater.from(activity).inflate(R.layout.msc_preload_input_layout, null);
                if (dialog == null) {
                    dialog = new BottomSheetDialog(activity);
                }
                dialog.setContentView(input);

                final EditText et_app = (EditText) input.findViewById(R.id.et_preload_app);
                if(!TextUtils.isEmpty(DebugManager2.defaultAppId)) {
                    et_app.setText(DebugManager2.defaultAppId);
                }

                final EditText et_path = (EditText) input.findViewById(R.id.et_preload_path);
                if(!TextUtils.isEmpty(DebugManager2.DEFAULT_PAGE_PATH)){
                    et_path.setText(DebugManager2.DEFAULT_PAGE_PATH);
                }

                // Read right after prefilling, so appId is the default id or empty; it keys the
                // check-update URL lookup below, not the edits the user makes later.
                String appId = et_app.getText().toString();
                String path = et_path.getText().toString();

                final EditText et_checkupdate_url = (EditText) input.findViewById(R.id.et_preload_checkupdate_url);
                String checkUpdateUrl = LockedAppVersionStore.getCheckUpdateUrl(appId);

                if (!TextUtils.isEmpty(checkUpdateUrl)) {
                    et_checkupdate_url.setText(checkUpdateUrl);
                }
                Button confirm = (Button) input.findViewById(R.id.bt_preload);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Field text is read again at confirm time so edits made in the sheet
                            // take effect. An exception thrown synchronously by preloadApp is only
                            // printed, and the sheet stays open with no message.
                            PreloadManager2.preloadApp(et_app.getText().toString(),
                                    et_path.getText().toString(), true, null, null, new PreloadCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            // Assumes the success payload is a PreloadResultData;
                                            // any other type would throw ClassCastException here.
                                            PreloadResultData resultData = (PreloadResultData) data;
                                            logSuccess(resultData);
                                        }

                                        @Override
                                        public void onFail(String errorInfo, Exception e) {
                                            // Failures only reach the debug log, with no toast.
                                            ReporterLogger.debug("preload", "preload error", errorInfo);
                                        }

                                        private void logSuccess(PreloadResultData resultData) {
                                            ToastUtils2.show("preload success 业务预热成功", resultData);
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }
        });
    }
}
