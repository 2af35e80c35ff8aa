/*
 * Shows one image full screen, loaded from a file path in the launch extras, with a placeholder
 * chosen by a feedback flag and an exit view that closes the screen. onCreate registers the
 * activity with ActivityStack, which onDestroy undoes, then runs doCreate before inflating the
 * layout. doCreate builds an AspectJ join point from the static part prepared in the static
 * initializer. It hands that join point to an advice method, which logs and then runs doCreate's
 * empty body. Permission results go to both the superclass and PermissionHandler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.imageloader.ImageLoaderHelper;
import com.sankuai.meituan.imageloader.RecyclerImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pnf.this_.object.does.not.Exist;

import meituan.permission.PermissionHandler;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.ObjectIdentity;

public class ImageZoomActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static part describing the execution of doCreate. It is null until the static initializer
     * runs ajc$preClinit, and every doCreate call reads it.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    private RecyclerImageView mIvZoom;
    private View mLlExitZoom;

    static {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // If this class-level dispatch is taken, ajc$preClinit is skipped and ajc$tjp_0 stays null
        // when doCreate reads it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dcac264814ee44d22df8cf4ab830800b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dcac264814ee44d22df8cf4ab830800b", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static /* synthetic */ void ajc$preClinit() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        Factory factory = new Factory("ImageZoomActivity.java", ImageZoomActivity.class);
        // Registers a method-execution join point for doCreate, the only join point this class
        // prepares.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doCreate", "com.sankuai.meituan.meituanwaimaibusiness.modules.setting.ImageZoomActivity", "", "", "", "void"), 66);
    }

    private void doCreate() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c13f95b83176a6411b3a1d6781d34a38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c13f95b83176a6411b3a1d6781d34a38", new Class[0], Void.TYPE);
        } else {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // The advice receives PermissionAspect.getInstance() along with the join point, which
            // is passed both as the plain and as the proceeding join point.
            doCreate_aroundBody1$advice(this, joinPoint, PermissionAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
        }
    }

    public ImageZoomActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "720ee0c4707e019ecd2d9ccd5231b260", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "720ee0c4707e019ecd2d9ccd5231b260", new Class[0], Void.TYPE);
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04b0d283dec890a6ce4e78c8fc4771d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04b0d283dec890a6ce4e78c8fc4771d3", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with addActivity in onCreate, so the stack drops this activity when it is
        // destroyed.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cbf2ff6916ca2159a8cfe189c72a855b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cbf2ff6916ca2159a8cfe189c72a855b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(this);
        // doCreate runs after stack registration and before setContentView, so the advice's log
        // line is written before any view exists.
        doCreate();
        setContentView(R.layout.activity_image_zoom);
        this.mLlExitZoom = findViewById(R.id.ll_exit_zoom);
        // Tapping the exit view finishes the activity without setting a result.
        this.mLlExitZoom.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.ImageZoomActivity.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.mark(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "793747e92f6a7881a6ff6785c86023ee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "793747e92f6a7881a6ff6785c86023ee", new Class[]{View.class}, Void.TYPE);
                } else {
                    ImageZoomActivity.this.finish();
                }
            }
        });
        this.mIvZoom = (RecyclerImageView) findViewById(R.id.iv_zoom);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("path");
            boolean feedback = extras.getBoolean("feedback", false);
            // feedback defaults to false, so only an explicit true selects icon_feedback_default.
            // Every other case shows ic_qrcode_loading until a file load replaces it.
            if (feedback) {
                this.mIvZoom.setImageResource(R.drawable.icon_feedback_default);
            } else {
                this.mIvZoom.setImageResource(R.drawable.ic_qrcode_loading);
            }
            // An empty or absent path leaves the placeholder in place; otherwise the path is
            // wrapped in a File and loaded into mIvZoom.
            if (!TextUtils.isEmpty(string)) {
                File file = new File(string);
                RecyclerImageView recyclerImageView = this.mIvZoom;
                if (PatchProxy.isSupport(new Object[]{file, recyclerImageView}, null, ImageLoaderHelper.quickRedirect, true, "ec5b58d90914395331c1095596427c43", 4611686018427387904L, new Class[]{File.class, ImageView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{file, recyclerImageView}, null, ImageLoaderHelper.quickRedirect, true, "ec5b58d90914395331c1095596427c43", new Class[]{File.class, ImageView.class}, Void.TYPE);
                } else {
                    // NO_CACHE skips Picasso's memory cache on read and NO_STORE keeps the decoded
                    // image out of it, so reopening the same path decodes the file again.
                    Picasso.with(AppContext.getContext()).load(file).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(recyclerImageView);
                }
            }
        }
    }

    /**
     * Logs PermissionCheckExit and then proceeds to doCreate_aroundBody0 with the proceeding join
     * point. It returns null because doCreate is void.
     */
    private static final /* synthetic */ Object doCreate_aroundBody1$advice(ImageZoomActivity imageZoomActivity, JoinPoint joinPoint, PermissionAspect permissionCheck, ProceedingJoinPoint proceedingJoinPoint) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        AppLogger.logInfo("PermissionCheckExit");
        doCreate_aroundBody0(imageZoomActivity, proceedingJoinPoint);
        return null;
    }

    /**
     * Holds doCreate's own body, which is empty, so proceeding adds nothing beyond the advice's
     * log line.
     */
    private static final /* synthetic */ void doCreate_aroundBody0(ImageZoomActivity imageZoomActivity, JoinPoint joinPoint) {
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // The int request code is boxed into an Integer for the argument array, and Integer.TYPE
        // records its primitive type.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "e9c9d51897ff0768549473e7b983d2a6", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "e9c9d51897ff0768549473e7b983d2a6", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Results reach super first, then PermissionHandler, together with this activity.
        super.onRequestPermissionsResult(i, strArr, iArr);
        PermissionHandler.onPermissionsResult(i, strArr, iArr, this);
    }

    /**
     * The request tag comes from ObjectIdentity for this activity.
     */
    public String getNetWorkTag() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // When dispatched, the redirected result is cast to String and returned in place of the
        // ObjectIdentity tag.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76abc8013344ada550f5b19e149bfdc1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76abc8013344ada550f5b19e149bfdc1", new Class[0], String.class) : ObjectIdentity.getRequestTag(this);
    }
}
