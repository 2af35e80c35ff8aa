/*
 * Shows a GPRS printer introduction page inside a hosted web fragment and offers a scan button
 * that opens the GPRS QR capture route. onCreate inflates the layout and wires the button. The
 * first onStart builds the fragment with a url argument from handleIntent and registers a load
 * listener that shows the button only when the page loaded. Once the fragment exists, back key
 * presses go to it first. Most methods begin with a PatchProxy check: when it reports support, the
 * call is handed to accessDispatch and the body below is skipped.
 */
package com.sankuai.wme.knb.printer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.wme.knb.R;
import com.sankuai.wme.sp.SpManager;

import pnf.this_.object.does.not.Exist;

public class AddGprsPrinterActivity extends BaseTitleBackActivity {
    /**
     * Static hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the generated AddGprsPrinterActivity_ViewBinding during ButterKnife.bind, which
     * looks up R.id.fragment_content.
     */
    @BindView(R.id.FUNCTION)
    public FrameLayout fragmentContent;
    /**
     * Scan button: the fragment's load listener toggles its visibility, and a click starts
     * scanGprsPrinter.
     */
    public TextView txtGprsScan;
    /**
     * The web fragment this activity adds itself; onKeyDown checks it for null before handing it
     * back keys.
     */
    private AnalysisWebFragment mAnalysisWebFragment;

    public AddGprsPrinterActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "247f87ea0a66d208b00f3cd5e0914d25", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "247f87ea0a66d208b00f3cd5e0914d25", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8cb5d03a783c025c940c8a19de4f5211", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8cb5d03a783c025c940c8a19de4f5211", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before findViewById and ButterKnife.bind, or neither finds its
        // views.
        setContentView(R.layout.activity_add_gprs_printer);
        this.txtGprsScan = (TextView) findViewById(R.id.txt_gprs_scan);
        this.txtGprsScan.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9196cb90d28c163a24f4bec98a819116", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9196cb90d28c163a24f4bec98a819116", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the outer activity rather than the listener, so the permission-annotated
                // method is called on this activity.
                AddGprsPrinterActivity.this.scanGprsPrinter(AddGprsPrinterActivity.this);
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // A theme without an action bar gives null here, which is skipped.
            supportActionBar.hide();
        }
        // Runs after setContentView so the fragment_content view already exists when the binding
        // looks it up.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df13380492808b4b57e9d8c8080f6ec7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df13380492808b4b57e9d8c8080f6ec7", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The null check stops later onStart calls, such as returning from the scan screen, from
        // adding a second fragment.
        if (this.mAnalysisWebFragment == null) {
            setWebFragment();
        }
    }

    private void setWebFragment() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8061cfc4e5f4476a2c45ae35ab85a22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8061cfc4e5f4476a2c45ae35ab85a22", new Class[0], Void.TYPE);
            return;
        }
        // This runs on the first onStart, and the fragment gets its url argument from handleIntent.
        // mAnalysisWebFragment stays null until the first onStart.
        this.mAnalysisWebFragment = (AnalysisWebFragment) Fragment.instantiate(this, AnalysisWebFragment.class.getName(), handleIntent());
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // though the transaction is then not kept in that saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, this.mAnalysisWebFragment).commitAllowingStateLoss();
        // After every finished page the listener sets the scan button's visibility: shown when the
        // page loaded, gone otherwise.
        this.mAnalysisWebFragment.setLoadListener(new AnalysisWebFragment.PageLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onWebPageLoaded(AnalysisWebFragment analysisWebFragment) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{analysisWebFragment}, this, changeQuickRedirect, false, "f830b3f61777e2065ab8ff2bb7db4f5d", 4611686018427387904L, new Class[]{AnalysisWebFragment.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{analysisWebFragment}, this, changeQuickRedirect, false, "f830b3f61777e2065ab8ff2bb7db4f5d", new Class[]{AnalysisWebFragment.class}, Void.TYPE);
                } else if (analysisWebFragment.isPageLoadSuccess()) {
                    AddGprsPrinterActivity.this.txtGprsScan.setVisibility(View.VISIBLE);
                } else {
                    AddGprsPrinterActivity.this.txtGprsScan.setVisibility(View.GONE);
                }
            }
        });
    }

    public Bundle handleIntent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2361bf2ef75be101c4966f03592ce0d", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2361bf2ef75be101c4966f03592ce0d", new Class[0], Bundle.class);
        }
        Bundle bundle = new Bundle();
        String url;
        // The ApiUrls patch checks are inlined here, so a patch on the url builder replaces the
        // whole step, and a patch on the base url getter replaces only the base.
        if (PatchProxy.isSupport(new Object[]{"v2/printer/introduce"}, null, ApiUrls.changeQuickRedirect, true, "b8e5f0af1b4a41323796a55b5b42a080", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{"v2/printer/introduce"}, null, ApiUrls.changeQuickRedirect, true, "b8e5f0af1b4a41323796a55b5b42a080", new Class[]{String.class}, String.class);
        } else {
            String baseUrl;
            if (PatchProxy.isSupport(new Object[0], null, ApiUrls.changeQuickRedirect, true, "c7bf6b2608310e1b63367bad534ef362", 4611686018427387904L, new Class[0], String.class)) {
                baseUrl = (String) PatchProxy.accessDispatch(new Object[0], null, ApiUrls.changeQuickRedirect, true, "c7bf6b2608310e1b63367bad534ef362", new Class[0], String.class);
            } else {
                // The empty-string default makes a missing key fall through to the default host.
                String webHost = SpManager.clearObservers().getString("webHost", "");
                String scheme = WMNetwork.getInstance().getScheme();
                // a stored web host wins over the default API host
                baseUrl = !TextUtils.isEmpty(webHost) ? scheme + "://" + webHost + "/" : scheme + "://api.example/";
            }
            // %1$s%2$s just joins base and path; both base forms end in a slash, so none is added
            // here.
            url = String.format("%1$s%2$s", baseUrl, "v2/printer/introduce");
        }
        bundle.putString("url", url);
        return bundle;
    }

    /**
     * Declares the camera permission, its rationale and deny texts, and request code 1 for this
     * scan entry.
     */
    @PermissionCheck(permissions = {"android.permission.CAMERA"}, rationale = "相机权限必须开通，才可以正常使用相机", denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", requestCode = 1)
    public void scanGprsPrinter(Activity activity) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2f3c58514fd23e4e1480382ec2e4927a", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2f3c58514fd23e4e1480382ec2e4927a", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Navigates from this activity, not from the passed one, to the GPRS capture route
            // with the given flags.
            Router.getInstance().build("/setting/qrscan/gprs/capture").withFlags(67108864).navigate(this);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "b52a53a9bdc004e93723c4a12b9fb6fa", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "b52a53a9bdc004e93723c4a12b9fb6fa", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The key goes to the fragment first; default handling runs only when the fragment is
        // absent or does not consume the key.
        if (this.mAnalysisWebFragment != null && this.mAnalysisWebFragment.handleBackKey(i, keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
