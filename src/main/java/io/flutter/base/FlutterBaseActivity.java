/*
 * Hosts a single FlutterFragment in the flutterFrameLayout container and passes the launching
 * Intent's extras to it as fragment arguments. The same extras are carried across recreation in
 * the saved state bundle.
 */
package io.flutter.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.waimaieflutter.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import io.flutter.facade.FlutterFragment;

public class FlutterBaseActivity extends BaseActivity{
    public static final String TAG = "FlutterBaseActivity";
    private static final String PARAMS = "params";

    private Bundle mParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flutter_base_activity);

        // A fresh launch reads the Intent extras, while a recreated activity takes the copy saved
        // under PARAMS instead.
        if (savedInstanceState == null) {
            mParams = getIntent().getExtras();
        } else {
            mParams = savedInstanceState.getBundle(PARAMS);
        }

        // After recreation the fragment manager restores the old fragment, so a new one is added
        // only when the container is empty, which avoids two stacked Flutter views.
        if (getSupportFragmentManager().findFragmentById(R.id.flutterFrameLayout) == null) {
            FlutterFragment fragment = new FlutterFragment();

            fragment.setArguments(mParams);

            getSupportFragmentManager().beginTransaction().add(
                    R.id.flutterFrameLayout,
                    fragment
            ).commit();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so mParams survives recreation; the restored fragment keeps its own arguments.
        outState.putBundle(PARAMS, mParams);

        super.onSaveInstanceState(outState);
    }
}
