/*
 * Provides a debugging overlay for a Mach Pro page: addTagView builds a helper by reflection and
 * inserts a draggable tag into the host view group, and tapping that tag opens a full-screen tools
 * dialog built by createDialogView. While the dialog is built, the page's main and sub bundle ids
 * are listed and collected into mBundleList, which the lock buttons and fastLockBundles later
 * read. Local-server state is one JSON object stored under a fixed MachStorage channel and key,
 * keyed by bundle name. The switch, the sub bundle rows and createPlaygroundDelegate all read or
 * edit that same object. addJSErrorRedView separately overlays an error panel with a close bar.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.waimai.mach.MachStorage;
import com.sankuai.waimai.mach.assistant.bundle.bundlelock.BundleLockDownloader;
import com.sankuai.waimai.mach.assistant.bundle.bundlelock.BundleVersionResponse;
import com.sankuai.waimai.mach.assistant.bundle.bundlelock.MachBundleService;
import com.sankuai.waimai.mach.assistant.bundle.bundlelock.MachLockBundleActivity;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPLocalServerActivity;
import com.sankuai.waimai.mach.assistant.playground.machpro.MPPageSchemeActivity;
import com.sankuai.waimai.mach.assistant.playground.machpro.MachProPlaygroundCaptureActivity;
import com.sankuai.waimai.mach.common.DevSettings;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;
import com.sankuai.waimai.machpro.container.MPBaseFragment;
import com.sankuai.waimai.machpro.container.MPContainer;
import com.sankuai.waimai.machpro.container.MPContainerDelegate;
import com.sankuai.waimai.machpro.container.MPHostContext;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Keep
public class MPToolsHelper {
    /**
     * Read by the PatchProxy guard at the top of the outer class's methods. When isSupport reports
     * a match, the work goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * fastLockBundles queries this host whatever devSettings.testEnv says.
     */
    public static final String PROD_HOST_URL = "https://bundles.example/api/";

    static {
        Paladin.record(-8345576742419406439L);
    }

    /**
     * Replaced on every showDialog call. The root click listener dismisses whichever dialog is
     * current.
     */
    public Dialog mDialog;
    public String mBundleName;
    /**
     * showToast posts to this handler, so it can be called from any thread.
     */
    public Handler mMainHandler;
    /**
     * Filled by addBundleInfoView while a dialog is built, and read by the lock_bundle button and
     * fastLockBundles. It stays empty until the first dialog has been built.
     */
    public ArrayList<String> mBundleList;
    /**
     * May be an MPBaseFragment or an MPContainer. For any other value, addBundleInfoView reads the
     * bundle data from the context instead.
     */
    public Object mContainer;
    public BundleLockDownloader mDownloadHelper;
    public String mBundleVersion;
    /**
     * Dismissed when a version response arrives, if it is set.
     */
    public Dialog mLoadingDialog;

    public MPToolsHelper(Object container, String bundleName) {
        Object[] objArr = {container, bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff7e7f16bb3fa81d3be14a2ada1d74a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff7e7f16bb3fa81d3be14a2ada1d74a7");
            return;
        }
        this.mBundleName = bundleName;
        this.mContainer = container;
        this.mBundleList = new ArrayList();
        // Performs the downloads that fastLockBundles starts after each version lookup.
        this.mDownloadHelper = new BundleLockDownloader(ContextHolder.getContext());
        this.mMainHandler = CssValueParser.mainHandler();
    }

    /**
     * Returns a FrameLayout that wraps a small green-backed label with red text. The touch
     * listener sits on the frame and returns true for every event, so the frame receives the whole
     * gesture. An exception during setup is swallowed, and the frame is still returned, possibly
     * without its label or listener.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public View getTagView(final Context context, final String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "426b7247311b740d31c3dd5d9d45a776", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "426b7247311b740d31c3dd5d9d45a776");
        }
        final FrameLayout rootLayout = new FrameLayout(context);
        try {
            TextView textView = new TextView(context);
            rootLayout.addView(textView, new FrameLayout.LayoutParams(-2, -2));
            textView.setGravity(Gravity.CENTER);
            textView.setText("Mach");
            textView.setPadding(15, 15, 15, 15);
            textView.setBackgroundColor(Color.parseColor("#6600ff00"));
            textView.setTextColor(-65536);
            // Drag the tag around; a tap without movement opens the tools dialog
            rootLayout.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // lastRaw holds the previous pointer position for per-move deltas. downRaw keeps
                // the press point for the tap test on release.
                public float lastRawX = 0.0f;
                public float lastRawY = 0.0f;
                public float downRawX = 0.0f;
                public float downRawY = 0.0f;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    // ACTION_DOWN (0) records the press point as both the drag origin and the tap
                    // reference.
                    if (motionEvent.getAction() == 0) {
                        this.lastRawX = motionEvent.getRawX();
                        this.lastRawY = motionEvent.getRawY();
                        this.downRawX = motionEvent.getRawX();
                        this.downRawY = motionEvent.getRawY();
                    } else if (motionEvent.getAction() == 2) {
                        // ACTION_MOVE (2) adds the delta since the last event to the margins. For
                        // example, lastRawX 100 and rawX 130 add 30 to leftMargin. lastRaw is then
                        // advanced so that each stretch of movement is counted only once.
                        float rawX = motionEvent.getRawX();
                        float f = this.lastRawX;
                        float rawY = motionEvent.getRawY();
                        float f2 = this.lastRawY;
                        // The cast needs margin-capable params. addTagView adds the tag with
                        // FrameLayout.LayoutParams, which are.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
                        marginLayoutParams.leftMargin = (int) (((float) marginLayoutParams.leftMargin) + (rawX - f));
                        marginLayoutParams.topMargin = (int) (((float) marginLayoutParams.topMargin) + (rawY - f2));
                        rootLayout.setLayoutParams(marginLayoutParams);
                        this.lastRawX = motionEvent.getRawX();
                        this.lastRawY = motionEvent.getRawY();
                    } else if (motionEvent.getAction() == 1 && Math.abs(motionEvent.getRawX() - this.downRawX) < 5.0f && Math.abs(motionEvent.getRawY() - this.downRawY) < 5.0f) {
                        MPToolsHelper.this.showDialog(context, str);
                    }
                    return true;
                }
            });
        } catch (Exception unused) {
        }
        return rootLayout;
    }

    /**
     * Builds a new dialog on each tap. The window is forced to MATCH_PARENT in both directions
     * with no dimming, so the inflated layout covers the screen and its background receives taps
     * that miss the buttons.
     */
    private void showDialog(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32933af10331eb498054a40d2b5cc8e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32933af10331eb498054a40d2b5cc8e7");
            return;
        }
        this.mDialog = new Dialog(context, R.style.MachProDialogTheme);
        View createDialogView = createDialogView(context, str);
        this.mDialog.addContentView(createDialogView, new ViewGroup.LayoutParams(-1, -1));
        Window window = this.mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        this.mDialog.show();
    }

    /**
     * Resolves the main bundle and the sub bundle map according to the container type. It then
     * inserts one grey 11 sp line per bundle at the top of the given layout: the main bundle
     * first, then the subs in map key order. Each line shows the id, the mime type and a source
     * label. Any reflection or cast failure stops the method silently, keeping the lines already
     * added.
     */
    private void addBundleInfoView(Context context, LinearLayout linearLayout) {
        String str;
        Object[] objArr = {context, linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db92b3487874197c0fc21bb06ea197ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db92b3487874197c0fc21bb06ea197ba");
            return;
        }
        try {
            this.mBundleList.clear();
            int i = 0;
            CacheData cacheData;
            Map<String, CacheData> map;
            if (this.mContainer instanceof MPBaseFragment) {
                cacheData = ((MPBaseFragment) this.mContainer).cacheData;
                map = ((MPBaseFragment) this.mContainer).subBundles;
            } else if (this.mContainer instanceof MPContainer) {
                // The container keeps its bundle data in private fields
                Field declaredField3 = MPContainer.class.getDeclaredField("j");
                declaredField3.setAccessible(true);
                cacheData = (CacheData) declaredField3.get(this.mContainer);
                Field declaredField4 = MPContainer.class.getDeclaredField("k");
                declaredField4.setAccessible(true);
                map = (Map) declaredField4.get(this.mContainer);
            } else {
                // Any other container: the context is read as an MPActivity, loaded by class name,
                // through its mBundle and mSubBundleMap fields. A context of a different class
                // makes the field read throw, and the catch ends the method.
                Field declaredField5 = Class.forName("com.sankuai.waimai.machpro.container.MPActivity").getDeclaredField("mBundle");
                declaredField5.setAccessible(true);
                cacheData = (CacheData) declaredField5.get(context);
                Field declaredField6 = Class.forName("com.sankuai.waimai.machpro.container.MPActivity").getDeclaredField("mSubBundleMap");
                declaredField6.setAccessible(true);
                map = (Map) declaredField6.get(context);
            }
            DevSettings devSettings = ContextHolder.getInstance().devSettings;
            // With no main bundle, i stays 0, so the first sub bundle line takes the top slot.
            if (cacheData != null) {
                String str2 = cacheData.mimeType;
                String str3 = cacheData.bundleId;
                String str4 = "";
                // mBundleList is cleared when the dialog is built, so each dialog opening lists
                // the ids once.
                this.mBundleList.add(str3);
                TextView textView = new TextView(context);
                textView.setTextColor(CssValueParser.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                // The label is chosen in priority order: local server, then preset, then a lock
                // entry under the bundle name, then Prod or Test from testEnv. With no devSettings
                // the label stays empty.
                DevSettings.LockBundleInfo lockBundleInfo = devSettings != null ? devSettings.getLockBundleInfo(cacheData.bundleName) : null;
                if (cacheData.localServer) {
                    str4 = "本地server";
                } else if (cacheData.preset) {
                    str4 = "预置";
                } else if (lockBundleInfo != null) {
                    str4 = "已锁定";
                } else if (devSettings != null) {
                    str4 = !devSettings.testEnv ? "Prod" : "Test";
                }
                textView.setText(str3 + "\n" + str2 + " | " + str4);
                linearLayout.addView(textView, 0);
                // i now points past the main line, so the sub bundle lines go beneath it.
                i = 1;
            }
            if (map != null) {
                for (String str5 : map.keySet()) {
                    CacheData cacheData4 = (CacheData) map.get(str5);
                    String str6 = cacheData4.mimeType;
                    String str7 = cacheData4.bundleId;
                    this.mBundleList.add(str7);
                    TextView textView2 = new TextView(context);
                    textView2.setTextColor(CssValueParser.parseColor("#666666"));
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                    DevSettings.LockBundleInfo subLockBundleInfo = devSettings != null ? devSettings.getLockBundleInfo(cacheData4.bundleName) : null;
                    if (cacheData4.localServer) {
                        str = "本地server";
                    } else if (cacheData4.preset) {
                        str = "预置";
                    } else if (subLockBundleInfo != null) {
                        str = "已锁定";
                    } else {
                        // Uses the same priority as the main bundle. The nested ternary gives
                        // empty when devSettings is null, Test when testEnv is set, and Prod
                        // otherwise.
                        str = devSettings != null ? !devSettings.testEnv ? "Prod" : "Test" : "";
                    }
                    textView2.setText(str7 + "\n" + str6 + " | " + str);
                    // Inserting at i and then incrementing keeps the subs in iteration order. With
                    // a main line present, the first sub goes to index 1 and the next to 2.
                    linearLayout.addView(textView2, i);
                    i++;
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Inflates the tools layout, fills in the bundle info and wires each control. str is the main
     * bundle name, and the listeners capture it along with context. Local-server storage is read
     * when the dialog opens, so the switch and the sub bundle rows show the state at that moment.
     */
    private View createDialogView(final Context context, final String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab402c6752db81e895a8e35cb757a7a4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab402c6752db81e895a8e35cb757a7a4");
        }
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mp_tools_layout), null);
        // Clicks that reach the root frame, meaning those not consumed by a child control, close
        // the dialog.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (MPToolsHelper.this.mDialog.isShowing()) {
                    MPToolsHelper.this.mDialog.dismiss();
                }
            }
        });
        // Must run before any lock button is pressed, because those buttons read the mBundleList
        // filled here.
        addBundleInfoView(context, (LinearLayout) frameLayout.findViewById(R.id.mp_bundle_info_layout));
        boolean z = false;
        try {
            // The switch starts checked when the stored JSON has an object under the main bundle
            // name. Empty or unparseable storage leaves it off.
            String a2 = MachStorage.getString(context, "mp_local_server_channel", "mp_local_server_key", "");
            if (!TextUtils.isEmpty(a2) && new JSONObject(a2).optJSONObject(str) != null) {
                z = true;
            }
        } catch (Exception unused) {
        }
        Switch localServerSwitch = (Switch) frameLayout.findViewById(R.id.main_local_server_switch);
        // setChecked runs before the listener is attached, so the initial state does not fire the
        // listener and open the local server screen.
        localServerSwitch.setChecked(z);
        localServerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Turning the switch on only launches MPLocalServerActivity for the main bundle;
                // nothing is written to storage here.
                if (z) {
                    Intent intent = new Intent();
                    intent.setClass(context, MPLocalServerActivity.class);
                    intent.putExtra("main_bundle", str);
                    context.startActivity(intent);
                    return;
                }
                try {
                    // Turning it off removes the bundle's key and writes the remaining object
                    // back. Unparseable storage throws, and the catch skips both the write and the
                    // toast.
                    String a2 = MachStorage.getString(context, "mp_local_server_channel", "mp_local_server_key", "");
                    JSONObject jSONObject = new JSONObject(a2);
                    jSONObject.remove(str);
                    MachStorage.setString(context, "mp_local_server_channel", "mp_local_server_key", jSONObject.toString());
                    Toast.makeText(context, "关闭 Local Server 成功!" + str, Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
            }
        });
        frameLayout.findViewById(R.id.trigger_check_update).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MachManager.getInstance().nativeObserver.triggerUpdate();
            }
        });
        frameLayout.findViewById(R.id.main_delete_bundle).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Deletes bundleDir/<main bundle name> if it exists. The success toast appears
                // even when nothing was there to delete.
                String path = DownloadConfig.getBundleDir() + File.separator + str;
                File file = new File(path);
                if (file.exists()) {
                    FileUtils2.delete(file);
                }
                Toast.makeText(context, "主包删除成功！", Toast.LENGTH_LONG).show();
            }
        });
        frameLayout.findViewById(R.id.lock_bundle).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, MachLockBundleActivity.class);
                // Hands over the id list gathered when this dialog was built, covering the main
                // bundle and each sub bundle that was found.
                intent.putExtra("mach_pro", true);
                intent.putExtra("bundle_list", MPToolsHelper.this.mBundleList);
                context.startActivity(intent);
            }
        });
        frameLayout.findViewById(R.id.fast_lock_bundle).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MPToolsHelper.this.fastLockBundles();
            }
        });
        frameLayout.findViewById(R.id.sub_local_server).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Opens the same local server screen as switching on, but without touching the
                // switch state.
                Intent intent = new Intent();
                intent.setClass(context, MPLocalServerActivity.class);
                intent.putExtra("main_bundle", str);
                context.startActivity(intent);
            }
        });
        frameLayout.findViewById(R.id.qr_lock_bundle).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, MachProPlaygroundCaptureActivity.class);
                intent.putExtra("qr_lock", true);
                context.startActivity(intent);
            }
        });
        frameLayout.findViewById(R.id.page_scheme).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, MPPageSchemeActivity.class);
                // Reads the scheme directly from the container as an MPBaseFragment. A null scheme
                // is passed as a null extra.
                Uri scheme = ((MPBaseFragment) MPToolsHelper.this.mContainer).scheme;
                intent.putExtra("scheme", scheme == null ? null : scheme.toString());
                context.startActivity(intent);
            }
        });
        // Adds a removable row for each stored entry whose main_bundle equals this bundle and
        // whose is_sub_bundle is true. For example, {"s":{"main_bundle":"m","is_sub_bundle":true}}
        // gives one row for s when str is m. Entries that are not objects are skipped.
        LinearLayout linearLayout = (LinearLayout) frameLayout.findViewById(R.id.container);
        try {
            String a3 = MachStorage.getString(context, "mp_local_server_channel", "mp_local_server_key", "");
            if (!TextUtils.isEmpty(a3)) {
                JSONObject jSONObject = new JSONObject(a3);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONObject optJSONObject = jSONObject.optJSONObject(next);
                    if (optJSONObject != null && TextUtils.equals(optJSONObject.optString("main_bundle"), str) && optJSONObject.optBoolean("is_sub_bundle")) {
                        linearLayout.addView(createSubBundleView(context, next), new LinearLayout.LayoutParams(-1, -2));
                    }
                }
            }
        } catch (Exception unused2) {
        }
        return frameLayout;
    }

    /**
     * Sends one version request per id in mBundleList, each through a newly built Retrofit service
     * on PROD_HOST_URL with nativeObserver as the call factory. Requests run on the io scheduler
     * and their results arrive on the main thread. An empty list sends nothing. Each request has
     * its own subscriber, so a failure produces a toast for that id alone while the others carry
     * on.
     */
    private void fastLockBundles() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fafe7fb7d9fd2b87d617aacb7cfad93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fafe7fb7d9fd2b87d617aacb7cfad93");
            return;
        }
        for (int i = 0; i < this.mBundleList.size(); i++) {
            final String str = this.mBundleList.get(i);
            ((MachBundleService) new Retrofit.Builder().baseUrl(PROD_HOST_URL).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(new Gson())).callFactory(ContextHolder.getInstance().nativeObserver).build().create(MachBundleService.class)).getBundleVersion(str, 1, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BundleVersionResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.Observer
                public final void onCompleted() {
                }

                @Override // rx.Observer
                public final void onError(Throwable th) {
                    Object[] objArr = {th};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e7ca2de1bd5166315ff162ffde46768", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e7ca2de1bd5166315ff162ffde46768");
                        return;
                    }
                    // The error toast names the id captured for this particular request.
                    MPToolsHelper.this.showToast(str + "锁定失败");
                }

                private void handleBundleVersion(BundleVersionResponse bundleVersionResponse) {
                    Object[] objArr = {bundleVersionResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d729c8c8d1102af604d1deb313a7f5b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d729c8c8d1102af604d1deb313a7f5b");
                        return;
                    }
                    if (MPToolsHelper.this.mLoadingDialog != null) {
                        MPToolsHelper.this.mLoadingDialog.dismiss();
                    }
                    BundleVersionResponse.BundleVersion bundleVersion = bundleVersionResponse.getBundleList().get(0);
                    DevSettings devSettings = ContextHolder.getInstance().devSettings;
                    if (devSettings != null && devSettings.getLockBundleInfo(bundleVersion.bundleName) != null) {
                        File file = new File(devSettings.getLockBundleInfo(bundleVersion.bundleName).bundleDir);
                        if (file.exists()) {
                            FileUtils2.delete(file);
                        }
                    }
                    MPToolsHelper.this.mDownloadHelper.downloadBundle(bundleVersion.getBundleUrl(), false, bundleVersion.bundleName, bundleVersion.version, new BundleLockDownloader.DownloadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.waimai.mach.assistant.bundle.bundlelock.BundleLockDownloader.DownloadCallback
                        public final void onFinished(boolean z) {
                        }
                    });
                }

                @Override // rx.Observer
                public final void onNext(BundleVersionResponse bundleVersionResponse) {
                    Object[] objArr = {bundleVersionResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d729c8c8d1102af604d1deb313a7f5b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d729c8c8d1102af604d1deb313a7f5b");
                        return;
                    }
                    if (MPToolsHelper.this.mLoadingDialog != null) {
                        MPToolsHelper.this.mLoadingDialog.dismiss();
                    }
                    BundleVersionResponse.BundleVersion bundleVersion = bundleVersionResponse.getBundleList().get(0);
                    DevSettings devSettings = ContextHolder.getInstance().devSettings;
                    if (devSettings != null && devSettings.getLockBundleInfo(bundleVersion.bundleName) != null) {
                        File file = new File(devSettings.getLockBundleInfo(bundleVersion.bundleName).bundleDir);
                        if (file.exists()) {
                            FileUtils2.delete(file);
                        }
                    }
                    // Downloads the returned version under its bundle name. The callback ignores
                    // the result.
                    MPToolsHelper.this.mDownloadHelper.downloadBundle(bundleVersion.getBundleUrl(), false, bundleVersion.bundleName, bundleVersion.version, new BundleLockDownloader.DownloadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.waimai.mach.assistant.bundle.bundlelock.BundleLockDownloader.DownloadCallback
                        public final void onFinished(boolean z) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts through mMainHandler so callers on any thread can show a toast. It uses
     * ContextHolder's context rather than a view's.
     */
    final void showToast(final String str) {
        this.mMainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Toast.makeText(ContextHolder.getContext(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a light green vertical row showing the sub bundle name, followed by a 1 px divider.
     * Tapping the row turns off that sub bundle's local server.
     */
    private View createSubBundleView(final Context context, final String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34a25c0c6d78c0d024eb9b3458a0beb4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34a25c0c6d78c0d024eb9b3458a0beb4");
        }
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(Color.parseColor("#3300ff00"));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The key is removed and storage rewritten only when storage is non-empty. The row
                // is removed from its parent in every case, even when parsing fails.
                try {
                    String a2 = MachStorage.getString(context, "mp_local_server_channel", "mp_local_server_key", "");
                    if (!TextUtils.isEmpty(a2)) {
                        JSONObject jSONObject = new JSONObject(a2);
                        jSONObject.remove(str);
                        MachStorage.setString(context, "mp_local_server_channel", "mp_local_server_key", jSONObject.toString());
                        Toast.makeText(context, "关闭 Local Server 成功! " + str, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception unused) {
                }
                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
            }
        });
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is given in dp and converted to px: 20 dp on the left and 15 dp at top and
        // bottom.
        textView.setPadding((int) CssValueParser.dpToPx(20.0f), (int) CssValueParser.dpToPx(15.0f), 0, (int) CssValueParser.dpToPx(15.0f));
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#66333333"));
        linearLayout.addView(view, new LinearLayout.LayoutParams(-1, 1));
        return linearLayout;
    }

    /**
     * Stacks a full-size white panel on viewGroup. The error message from buildErrorMessage has
     * weight 1 and takes the remaining height, and a 50 dp close bar at the bottom removes the
     * panel. Text sizes are dp values converted to px and applied in PX units.
     */
    public static void addJSErrorRedView(final ViewGroup viewGroup, Throwable th, CacheData cacheData, HashMap<String, CacheData> hashMap) {
        Object[] objArr = {viewGroup, th, cacheData, hashMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d03db8dc3bdd783718b85b04b0b9604d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d03db8dc3bdd783718b85b04b0b9604d");
            return;
        }
        final LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        linearLayout.setBackgroundColor(-1);
        linearLayout.setOrientation(1);
        TextView textView = new TextView(viewGroup.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CssValueParser.dpToPx(16.0f));
        textView.setBackgroundColor(CssValueParser.parseColor("#ff000066"));
        textView.setTextColor(-1);
        textView.setText(CssValueParser.buildErrorMessage(th, cacheData, hashMap));
        textView.setPadding(0, (int) CssValueParser.dpToPx(22.0f), 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.weight = 1.0f;
        linearLayout.addView(textView, layoutParams);
        TextView textView2 = new TextView(viewGroup.getContext());
        textView2.setText("关闭");
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(-1);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, CssValueParser.dpToPx(22.0f));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, (int) CssValueParser.dpToPx(50.0f));
        textView2.setBackgroundColor(CssValueParser.parseColor("#00ff0066"));
        textView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                viewGroup.removeView(linearLayout);
            }
        });
        linearLayout.addView(textView2, layoutParams2);
        viewGroup.addView(linearLayout, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Returns a playground render delegate only when storage holds a non-empty local-server URL
     * for this page's bundle or for a sub bundle registered under it; otherwise it returns null.
     * The delegate class is loaded by name and constructed with the host context. Any failure,
     * from JSON parsing to reflection, prints the trace and returns null.
     */
    public static MPContainerDelegate createPlaygroundDelegate(MPHostContext mPHostContext) {
        Object[] objArr = {mPHostContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2cb833e5e34bc7382e49ebbcbe722d05", 4611686018427387904L)) {
            return (MPContainerDelegate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2cb833e5e34bc7382e49ebbcbe722d05");
        }
        String str = "";
        try {
            String a2 = MachStorage.getString(mPHostContext.getSceneContext(), "mp_local_server_channel", "mp_local_server_key", str);
            if (TextUtils.isEmpty(a2)) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(a2);
            JSONObject optJSONObject = jSONObject.optJSONObject(mPHostContext.getBundleName());
            String str2 = str;
            // No entry for the bundle itself: look for a sub bundle registered under it
            if (optJSONObject == null) {
                Iterator<String> keys = jSONObject.keys();
                // Each matching entry overwrites str2 and str, so when several sub bundles point
                // at this main bundle, the last one in key order wins.
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONObject subJSONObject = jSONObject.optJSONObject(next);
                    if (TextUtils.equals(subJSONObject.optString("main_bundle"), mPHostContext.getBundleName()) && subJSONObject.optBoolean("is_sub_bundle")) {
                        str2 = subJSONObject.optString("url");
                        str = next;
                    }
                }
            }
            // When the bundle has its own entry and no sub URL was found, the own entry's url is
            // checked; otherwise the sub URL is. For example, {"m":{"url":""}} for bundle m gives
            // an empty URL and null. {"s":{"main_bundle":"m","is_sub_bundle":true,"url":"u"}}
            // gives u and a delegate.
            if (TextUtils.isEmpty(optJSONObject != null && TextUtils.isEmpty(str2) ? optJSONObject.optString("url") : str2)) {
                return null;
            }
            String bundleName = TextUtils.isEmpty(str) ? mPHostContext.getBundleName() : str;
            return (MPContainerDelegate) Class.forName("com.sankuai.waimai.mach.assistant.playground.machpro.MPPlaygroundRenderDelegate").getConstructor(MPHostContext.class).newInstance(mPHostContext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the helper and calls getTagView through reflection. If lookup or invocation fails,
     * only a stack trace is printed and nothing is added to the host.
     */
    public static void addTagView(Object obj, ViewGroup viewGroup, String str) {
        View view;
        Object[] objArr = {obj, viewGroup, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "affc0aa10df1aab6806d8379a22209f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "affc0aa10df1aab6806d8379a22209f4");
            return;
        }
        try {
            Class<?> cls = Class.forName("com.sankuai.waimai.mach.assistant.playground.MPToolsHelper");
            Object newInstance = cls.getConstructor(Object.class, String.class).newInstance(obj, str);
            view = (View) cls.getMethod("getTagView", Context.class, String.class).invoke(newInstance, viewGroup.getContext(), str);
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        if (view != null) {
            // The tag is WRAP_CONTENT wide, 150 px tall, right-aligned and 1000 px from the top.
            // These are the margins the drag handler later adjusts.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, 150);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.topMargin = 1000;
            viewGroup.addView(view, layoutParams);
        }
    }
}
