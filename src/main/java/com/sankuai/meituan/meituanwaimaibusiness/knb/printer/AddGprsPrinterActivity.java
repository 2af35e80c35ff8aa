/*
 * Hosts a printer screen: onCreate sets the layout, wires the scan text to scanGprsPrinter, binds
 * views and adds a WMERNFragment built from a fixed URI into the fragment container. A scan tap
 * reaches PermissionAspect with a closure carrying this activity, the argument and a join point
 * made from the static part set up in the class initializer. The closure ends in
 * scanGprsPrinter_aroundBody0, which either asks for the camera permission with request code 0 or
 * routes to the scan page. onRequestPermissionsResult finishes that request by routing to the same
 * page when code 0 comes back granted.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.printer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNFragment;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.LogUtils;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class AddGprsPrinterActivity extends BaseTitleBackActivity {
    /**
     * Same value as the literal request code passed in the camera request and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Describes the execution join point of scanGprsPrinter; it is set by ajc$preClinit in the
     * static block and read on every scanGprsPrinter call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by ButterKnife.bind through AddGprsPrinterActivity_ViewBinding, not by the
     * findViewById calls in onCreate.
     */
    @BindView(2131493355)
    public FrameLayout fragmentContent;
    public TextView txtGprsScan;

    static {
        PaladinResolver.register("371406be3f6c6aa93e8b86e57e3a48ca");
        // Must run at class load so ajc$tjp_0 is non-null before any scanGprsPrinter call builds a
        // join point from it.
        ajc$preClinit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, it dispatches to the patch instead of
        // the body. The same guard opens every method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6c824b44ff24651123f52b81495f439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6c824b44ff24651123f52b81495f439");
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view must be set first, because findViewById and ButterKnife.bind below look
        // up views in it.
        setContentView(PaladinResolver.resolve(R.layout.activity_add_gprs_printer));
        this.txtGprsScan = (TextView) findViewById(R.id.txt_gprs_scan);
        this.txtGprsScan.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "34255a5774378da700097d0dd4f7c9c3", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "34255a5774378da700097d0dd4f7c9c3");
                    return;
                }
                LogUtils.d("scan click");
                // The activity passes itself both as the receiver and as the Activity argument.
                AddGprsPrinterActivity.this.scanGprsPrinter(AddGprsPrinterActivity.this);
            }
        });
        // Binding runs after setContentView, so fragment_content exists when the binding looks it
        // up.
        ButterKnife.bind(this);
        createReactBaseView();
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3906cb519cc194b40545767b393a62e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3906cb519cc194b40545767b393a62e");
            return;
        }
        super.onStart();
    }

    private void createReactBaseView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f43aab91db82d9a9c541f90a36fda1e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f43aab91db82d9a9c541f90a36fda1e8");
            return;
        }
        // commitAllowingStateLoss still commits after the instance state is saved, where commit
        // would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, WMERNFragment.createFromUri(WMERNFragment.class, this, "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=printModule&mrn_component=printModule")).commitAllowingStateLoss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddGprsPrinterActivity.java", AddGprsPrinterActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "scanGprsPrinter", "com.sankuai.meituan.meituanwaimaibusiness.knb.printer.AddGprsPrinterActivity", "android.app.Activity", "activity", "", "void"), 73);
    }

    /**
     * Holds the real scan logic behind the aspect. Both the permission check and the navigation
     * use the activity instance, not the activity argument.
     */
    public static final void scanGprsPrinter_aroundBody0(AddGprsPrinterActivity addGprsPrinterActivity, Activity activity, JoinPoint joinPoint) {
        // If the camera is not granted, it asks with request code 0 and stops; the answer arrives
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(addGprsPrinterActivity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(addGprsPrinterActivity, new String[]{"android.permission.CAMERA"}, 0);
        } else {
            // The permission is already granted, so it routes straight to the scan page.
            Router.getInstance().build("/print/scan").withFlags(67108864).navigate(addGprsPrinterActivity);
        }
    }

    @PermissionCheck(permissions = "android.permission.CAMERA", rationale = "相机权限必须开通，才可以正常使用相机", denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", requestCode = 1)
    public void scanGprsPrinter(Activity activity) {
        // checkPermission can throw any Throwable; the catch passes it on through rethrow$ without
        // a throws clause.
        try {
            Object[] objArr = {activity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89d8e62d99cf556e04420b63f52e6acf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89d8e62d99cf556e04420b63f52e6acf");
            } else {
                // The body runs only if the aspect calls the closure, since this closure is the
                // only path to scanGprsPrinter_aroundBody0.
                PermissionAspect.aspectOf().checkPermission(new AddGprsPrinterActivity$AjcClosure1(new Object[]{this, activity, Factory.makeJP(ajc$tjp_0, this, this, activity)}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] objArr = {Integer.valueOf(requestCode), permissions, grantResults};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4342aa16a9af15216d984e672dd8ccae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4342aa16a9af15216d984e672dd8ccae");
        } else if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the scan page only when request 0 granted the camera permission.
            Router.getInstance().build("/print/scan").withFlags(67108864).navigate(this);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow$(th).
        throw (T) thrown;
    }
}
