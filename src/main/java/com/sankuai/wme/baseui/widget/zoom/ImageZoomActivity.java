/*
 * Shows one image full-screen: onCreate reads the "path" extra, loads that image into the zoom
 * ImageView, and a tap on the exit view finishes the activity. Before any layout is set, onCreate
 * calls doCreate, which wraps the real body in a closure and passes it to
 * PermissionAspect.checkPermission. That call uses the join point static part built once in the
 * static initializer. Permission results are forwarded to PermissionHandler together with this
 * activity. Most lifecycle and public methods first ask PatchProxy whether a patch replaces them;
 * if one does, they dispatch to it and skip their own body.
 */
package com.sankuai.wme.baseui.widget.zoom;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionPassedOrExit;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.RequestTagUtils;

import meituan.permission.PermissionHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class ImageZoomActivity extends Activity {
    /**
     * Describes the execution of doCreate and is shared by every instance; doCreate builds each
     * call's join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mLlExitZoom;
    private ImageView mIvZoom;

    static {
        PaladinResolver.record("6fcc64795ea607f31444ec11c189bbb8");
        // This must run in the static block so that ajc$tjp_0 is set before any instance can reach
        // doCreate.
        ajc$preClinit();
    }

    @Override
    public void onDestroy() {
        // When a patch is present, it runs in place of super.onDestroy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f7a9b551fed77590e36fa478afc9676", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f7a9b551fed77590e36fa478afc9676");
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0da612f375690858a6ffe41216741883", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0da612f375690858a6ffe41216741883");
            return;
        }
        super.onCreate(savedInstanceState);
        // The order matters: doCreate runs after super.onCreate but before setContentView, so
        // checkPermission is called before any view is inflated or image load starts.
        doCreate();
        setContentView(PaladinResolver.resolve(R.layout.activity_image_zoom));
        // findViewById only works after setContentView; called earlier, it returns null and
        // setOnClickListener throws.
        mLlExitZoom = findViewById(R.id.ll_exit_zoom);
        mLlExitZoom.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d77a85dbca5e3a2a30275a1ddacaa3b4", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d77a85dbca5e3a2a30275a1ddacaa3b4");
                    return;
                }
                // Only this activity closes; the activity below it in the back stack is shown
                // again.
                ImageZoomActivity.this.finish();
            }
        });
        mIvZoom = (ImageView) findViewById(R.id.iv_zoom);
        // If the activity is started without extras, bundle is null, nothing is loaded and the
        // ImageView stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String path = bundle.getString("path");
            // "feedback" defaults to false. When it is true, the image that shows on failure is
            // the feedback icon; otherwise it is the loading drawable. Both are resolved through
            // PaladinResolver, like the layout.
            int errorId = PaladinResolver.resolve(bundle.getBoolean("feedback", false) ? R.drawable.icon_feedback_default : R.drawable.ic_qrcode_loading);
            // A missing or empty path skips loading entirely, leaving the ImageView blank.
            if (!TextUtils.isEmpty(path)) {
                // The request is bound to this activity; errorId is shown if the load of path
                // fails.
                ImageLoader2.getInstance().with(this)
                        .load(path)
                        .error(errorId)
                        .setOption(true)
                        .into(mIvZoom);
            }
        }
    }

    @PermissionPassedOrExit
    public void doCreate() {
        try {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fd5c13544c45e2c97cf3acb6c5755ae", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fd5c13544c45e2c97cf3acb6c5755ae");
                return;
            }
            // A new join point is made on each call, with this activity as both the this and
            // target objects.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            com.sankuai.meituan.aspectj.aspect.PermissionAspect aspect = com.sankuai.meituan.aspectj.aspect.PermissionAspect.aspectOf();
            // The closure carries the activity and join point in that order, which matches the
            // indexes AjcClosure1.run reads from its state.
            aspect.checkPermission(new ImageZoomActivity$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked throwables out unchanged without declaring them; nothing is
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // The woven body of doCreate is empty; the aspect does the work.
    public static final void doCreate_aroundBody0(ImageZoomActivity imageZoomActivity, JoinPoint joinPoint) {
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The int request code is boxed so that it fits the Object[] that PatchProxy receives.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), permissions, grantResults}, this, changeQuickRedirect, false, "21a153c5b70c00f62c7b877abbc310b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), permissions, grantResults}, this, changeQuickRedirect, false, "21a153c5b70c00f62c7b877abbc310b9");
            return;
        }
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // The result is forwarded after the framework handling, so PermissionHandler sees the same
        // code, permissions and grants that this activity received.
        PermissionHandler.onPermissionsResult(i, permissions, grantResults, this);
    }

    public String getNetWorkTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e603b0166de48660a904b79109c5f415", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e603b0166de48660a904b79109c5f415");
        }
        // The tag is derived from this activity by RequestTagUtils.
        return RequestTagUtils.getTag(this);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImageZoomActivity.java", ImageZoomActivity.class);
        // The signature describes a public, no-argument doCreate that returns void, so the static
        // part matches the method called from onCreate.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "doCreate", "com.sankuai.wme.baseui.widget.zoom.ImageZoomActivity", "", "", "", "void"), 67);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates as-is; the
        // declared return type is only there so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
