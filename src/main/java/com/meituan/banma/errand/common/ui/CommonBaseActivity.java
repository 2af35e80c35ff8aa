/*
 * Base activity that puts each subclass's layout inside a shared base layout with a toolbar, sets
 * up the toolbar's back button and title, and manages one reusable loading dialog.
 * setContentView(View) drives the setup. First setupContentView installs the base layout and swaps
 * the caller's view into its container stub, then initToolbar looks up the toolbar views and
 * applies getToolbarTitle() and hasToolbar(). The activity registers with the event bus in
 * onCreate, and in onDestroy it unregisters and dismisses the dialog. Framework calls for
 * navigation, services and receivers are wrapped so their exceptions are logged or dropped, and
 * getResources pins the font scale to 1.
 */
package com.meituan.banma.errand.common.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.bus.BusManager;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.ui.view.LoadingDialog;
import com.meituan.banma.errand.common.utility.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Every method below, including the constructor, first asks PatchProxy.isSupport whether to hand
 * the call to PatchProxy.accessDispatch. Only when it answers false does the method's own body
 * run, so a dispatched call skips the body entirely, including its super call.
 */
public abstract class CommonBaseActivity extends AppCompatActivity {
    /**
     * Log tag shared by the lifecycle, exception and error logging in this class.
     */
    private static final String TAG = "CommonBaseActivity";
    /**
     * Read by hasToolbar() only when initToolbar runs, so changing it after setContentView does
     * not show or hide the toolbar by itself.
     */
    protected boolean hasToolbar;
    /**
     * Created lazily by the first showProgressDialog call and reused by later calls; onDestroy
     * dismisses it and drops the reference.
     */
    private LoadingDialog progressDialog;
    private Toolbar mToolbar;
    private TextView mToolbarText;
    private ImageView mToolbarBackBtn;
    /**
     * Static, so one value is shared by all instances and passed to every PatchProxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonBaseActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fab006b5157ab85925796d82ac50cb41", 6917529027641081856L)) {
            // Defaults to showing the toolbar; it is set only on the non-dispatched path.
            this.hasToolbar = true;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fab006b5157ab85925796d82ac50cb41");
        }
    }

    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "151b629bbc67c2c2134404c41259afee", 4611686018427387904L)) {
            super.onCreate(bundle);
            // Registration comes after super.onCreate and is paired with the unregister in
            // onDestroy; dropping either side would leave the activity receiving bus events after
            // it is gone, or never receiving them.
            BusManager.getInstance().register(this);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "151b629bbc67c2c2134404c41259afee");
    }

    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c35a1db2e6cf60e10e12336ea2136ff4", 4611686018427387904L)) {
            super.onStart();
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c35a1db2e6cf60e10e12336ea2136ff4");
        }
    }

    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82c9e15e047f7943dfe7b817ab1eaf39", 4611686018427387904L)) {
            super.onStop();
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82c9e15e047f7943dfe7b817ab1eaf39");
        }
    }

    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20c6909de991223285717e187440a242", 4611686018427387904L)) {
            super.onResume();
            // Logs the concrete subclass name, not this base class, so resume and pause entries
            // show which screen they belong to.
            AppLog.log(TAG, getClass().getSimpleName() + " onResume");
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20c6909de991223285717e187440a242");
    }

    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8113e436493b4f66ef84d441623eafcf", 4611686018427387904L)) {
            super.onPause();
            AppLog.log(TAG, getClass().getSimpleName() + " onPause");
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8113e436493b4f66ef84d441623eafcf");
    }

    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c582057f03061d1b105858301b146713", 4611686018427387904L)) {
            // Cleanup runs before super.onDestroy: the bus stops delivering to this instance, the
            // dialog is dismissed while the window still exists, and the null lets a later
            // showProgressDialog build a fresh dialog rather than reuse this one.
            BusManager.getInstance().unregister(this);
            dismissProgressDialog();
            this.progressDialog = null;
            super.onDestroy();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c582057f03061d1b105858301b146713");
    }

    public void setContentView(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74478a177643ac1067b9347caa40ae2c", 4611686018427387904L)) {
            // Inflating with a null parent means the root's own layout_width and layout_height are
            // not turned into LayoutParams. The view then takes the container stub's params in
            // setupContentView, or defaults if the stub has none.
            setContentView(getLayoutInflater().inflate(i, null));
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74478a177643ac1067b9347caa40ae2c");
    }

    public void setContentView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebaaf77b21168fac10febd001b54fb02", 4611686018427387904L)) {
            // Order matters: initToolbar looks up the toolbar views with findViewById, so it can
            // only find them after the base layout has been set.
            setupContentView(view);
            initToolbar();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebaaf77b21168fac10febd001b54fb02");
    }

    public void setupContentView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84bc141f593964be7f9ed916f51ce703", 4611686018427387904L)) {
            try {
                // Calls super so this class's setContentView overrides are not entered again. If
                // this throws, the exception is logged, the activity is finished and the given
                // view is never attached, but setContentView(View) still goes on to call
                // initToolbar.
                super.setContentView(b.a(R.layout.errand_common_activity_base_layout));
            } catch (Exception e) {
                AppLog.logException(TAG, e);
                finish();
                return;
            }
            // Put the given view where the container stub of the base layout was
            ViewStub viewStub = (ViewStub) findViewById(R.id.container);
            // The stub's parent and position are captured before removal so the view can take the
            // stub's exact place in the sibling order; for example, a stub at index 1 of three
            // children puts the view back at index 1.
            ViewGroup viewGroup = (ViewGroup) viewStub.getParent();
            int indexOfChild = viewGroup.indexOfChild(viewStub);
            // removeViewInLayout removes the stub without requesting a new layout pass; the
            // addView that follows triggers one anyway.
            viewGroup.removeViewInLayout(viewStub);
            ViewGroup.LayoutParams layoutParams = viewStub.getLayoutParams();
            // The stub's LayoutParams carry the size and placement rules from the base layout.
            // Without them, addView falls back to the parent's default params.
            if (layoutParams != null) {
                viewGroup.addView(view, indexOfChild, layoutParams);
            } else {
                viewGroup.addView(view, indexOfChild);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84bc141f593964be7f9ed916f51ce703");
        }
    }

    public void initToolbar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed41233a4aa856721c7ed70d666ce911", 4611686018427387904L)) {
            // Each lookup runs only while its field is still null, so repeated calls reuse the
            // views found on the first call.
            if (this.mToolbar == null) {
                this.mToolbar = (Toolbar) findViewById(R.id.legwork_toolbar);
            }
            if (this.mToolbarText == null) {
                this.mToolbarText = (TextView) findViewById(R.id.legwork_toolbar_title);
            }
            if (this.mToolbarBackBtn == null) {
                this.mToolbarBackBtn = (ImageView) findViewById(R.id.legwork_toolbar_back_btn);
            }
            if (this.mToolbar != null) {
                // The title is cleared before setSupportActionBar so the action bar's own title
                // does not appear next to the custom title TextView set below.
                this.mToolbar.setTitle("");
                setSupportActionBar(this.mToolbar);
                // The listener is attached only when the toolbar itself was found. It routes taps
                // to onToolbarNavUp, which by default behaves like the system back key.
                this.mToolbarBackBtn.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3e004e86e240f2d3416e0e52d7c8a37", 4611686018427387906L)) {
                            CommonBaseActivity.this.onToolbarNavUp();
                        } else {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3e004e86e240f2d3416e0e52d7c8a37");
                        }
                    }
                });
            }
            // The title comes from the abstract getToolbarTitle(), so each subclass supplies it.
            // It is applied once here, and the setToolbarTitle methods can change it later.
            if (this.mToolbarText != null) {
                this.mToolbarText.setText(getToolbarTitle());
            }
            Toolbar toolbar = this.mToolbar;
            int i = 0;
            // 0 is View.VISIBLE and 8 is View.GONE. When hasToolbar() returns false, the toolbar
            // is hidden and also takes up no space in the layout.
            if (!hasToolbar()) {
                i = 8;
            }
            toolbar.setVisibility(i);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed41233a4aa856721c7ed70d666ce911");
    }

    public void setBackIcon(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b95dc6d77e845539d71bdf6536bb8e34", 4611686018427387904L)) {
            // Depends on initToolbar having run; mToolbarBackBtn is only assigned there.
            this.mToolbarBackBtn.setImageResource(i);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b95dc6d77e845539d71bdf6536bb8e34");
    }

    public boolean hasToolbar() {
        return this.hasToolbar;
    }

    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    public TextView getmToolbarText() {
        return this.mToolbarText;
    }

    /**
     * Called once from initToolbar, after the content view is in place, to fill the title
     * TextView.
     */
    public abstract String getToolbarTitle();

    public void setToolbarTitle(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a3041c5ca2fdfc1ad64da538137d008", 4611686018427387904L)) {
            // All three setToolbarTitle overloads write straight into mToolbarText, so they depend
            // on initToolbar having found it. The int overload resolves a string resource id with
            // getString first.
            this.mToolbarText.setText(str);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a3041c5ca2fdfc1ad64da538137d008");
    }

    public void setToolbarTitle(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd57e2e3f93700d7b719d67806668268", 4611686018427387904L)) {
            this.mToolbarText.setText(getString(i));
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd57e2e3f93700d7b719d67806668268");
    }

    public void setToolbarTitle(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a725eb92b5a71f8f2f8a451c45d0c2e", 4611686018427387904L)) {
            this.mToolbarText.setText(charSequence);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a725eb92b5a71f8f2f8a451c45d0c2e");
    }

    /**
     * showFragment passes this value as the container view id to FragmentTransaction.replace; the
     * base implementation returns 0.
     */
    public int getContainerId() {
        return 0;
    }

    public void onToolbarNavUp() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9d0cf1ad2501ace71308ee6d15b108a", 4611686018427387904L)) {
            // Delegates to onBackPressed, so the toolbar back button and the system back key share
            // one path, including its exception handling.
            onBackPressed();
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9d0cf1ad2501ace71308ee6d15b108a");
        }
    }

    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82953bcd1cf999dabf7cd7e635dda78b", 4611686018427387904L)) {
            try {
                // If the default back handling throws, the exception is logged and the activity is
                // finished, so back still leaves the screen.
                super.onBackPressed();
            } catch (Exception e) {
                AppLog.logError(TAG, e);
                finish();
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82953bcd1cf999dabf7cd7e635dda78b");
        }
    }

    public Fragment showFragment(Class cls, Bundle bundle) {
        Object[] objArr = {cls, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b412e99b1eddca6598c8485b90c6e09", 4611686018427387904L)) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment is created by class name with the bundle as its arguments, and the same
            // instance is returned so the caller can keep using it.
            Fragment instantiate = Fragment.instantiate(this, cls.getCanonicalName(), bundle);
            // Replace removes whatever fragments are in the container and adds the new one.
            beginTransaction.replace(getContainerId(), instantiate);
            // commitAllowingStateLoss does not throw when called after the activity's state was
            // saved, but such a commit may be lost if the activity is later restored from that
            // state.
            beginTransaction.commitAllowingStateLoss();
            return instantiate;
        } else {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b412e99b1eddca6598c8485b90c6e09");
        }
    }

    public void showFragment(Class cls) {
        Object[] objArr = {cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97f175c76e9aa6e0369637af0edffa97", 4611686018427387904L)) {
            // A null bundle means the fragment is created without arguments.
            showFragment(cls, null);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97f175c76e9aa6e0369637af0edffa97");
    }

    public void showProgressDialog(String str, Boolean bool) {
        Object[] objArr = {str, bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f58af8b7ff0392725ebb32f369b5413", 4611686018427387904L)) {
            // A single dialog instance serves every call: the first call creates it, and later
            // calls only update its cancelable flag and text before showing it again.
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this);
            }
            this.progressDialog.setCancelable(bool);
            this.progressDialog.setLoadingText(str);
            try {
                // Any exception while showing the dialog is dropped, so a failed show leaves no
                // trace and does not affect the caller.
                DialogUtils.show(this.progressDialog);
            } catch (Exception unused) {
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f58af8b7ff0392725ebb32f369b5413");
        }
    }

    public void showProgressDialog(String str, Boolean bool, DialogInterface.OnDismissListener onDismissListener) {
        Object[] objArr = {str, bool, onDismissListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30eb32f35bdfc4e90481a732156d6cf4", 4611686018427387904L)) {
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this);
            }
            this.progressDialog.setCancelable(bool);
            this.progressDialog.setLoadingText(str);
            // Nothing here clears this listener, so on the reused dialog it stays attached for
            // later calls made through the other showProgressDialog forms.
            this.progressDialog.setOnDismissListener(onDismissListener);
            try {
                DialogUtils.show(this.progressDialog);
            } catch (Exception unused) {
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30eb32f35bdfc4e90481a732156d6cf4");
        }
    }

    public void showProgressDialog(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dd4fd2ccff00509cb45152e66366918", 4611686018427387904L)) {
            // The single-argument form shows a dialog that cannot be cancelled.
            showProgressDialog(str, Boolean.valueOf(false));
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dd4fd2ccff00509cb45152e66366918");
        }
    }

    public void dismissProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8caa9489100be41a98d447bfefc9cc06", 4611686018427387904L)) {
            // Passes the field as it is, which is still null if no dialog has been shown; handling
            // that case is left to DialogUtils.dismiss.
            DialogUtils.dismiss(this.progressDialog);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8caa9489100be41a98d447bfefc9cc06");
        }
    }

    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        Object[] objArr = {broadcastReceiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c23efc98a0b126abaf844f767f7fe538", 4611686018427387904L)) {
            try {
                // The framework throws IllegalArgumentException for a receiver that is not
                // registered. Swallowing it lets callers unregister twice, or unregister a
                // receiver that was never registered, without crashing.
                super.unregisterReceiver(broadcastReceiver);
            } catch (Exception unused) {
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c23efc98a0b126abaf844f767f7fe538");
        }
    }

    public void startActivityForResult(Intent intent, int i) {
        Object[] objArr = {intent, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "361dfd9eb11d4df3fb470ccf2ba9a49b", 4611686018427387904L)) {
            try {
                // Failures such as no activity matching the intent are logged rather than thrown,
                // so the caller gets no signal that nothing was started.
                super.startActivityForResult(intent, i);
            } catch (Exception e) {
                AppLog.logError(TAG, e);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "361dfd9eb11d4df3fb470ccf2ba9a49b");
        }
    }

    public void startActivity(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c927f5609c1529003fb2088c6c9d40a", 4611686018427387904L)) {
            try {
                super.startActivity(intent);
            } catch (Exception e) {
                AppLog.logError(TAG, e);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c927f5609c1529003fb2088c6c9d40a");
        }
    }

    public ComponentName startService(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0de7f7a0d7f90aeddbfcbe8669ef508d", 4611686018427387904L)) {
            try {
                // On an exception the method returns null, the same value the framework returns
                // when no matching service is found, so callers cannot tell the two cases apart.
                return super.startService(intent);
            } catch (Exception e) {
                AppLog.logError(TAG, e);
                return null;
            }
        } else {
            return (ComponentName) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0de7f7a0d7f90aeddbfcbe8669ef508d");
        }
    }

    public Resources getResources() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ae32db3da0d7e0a4201acd07364dc43", 4611686018427387904L)) {
            try {
                Resources resources = super.getResources();
                if (resources == null) {
                    return resources;
                }
                // Keep the font scale at 1 so the system font size setting does not affect the layout
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // The values are overridden only when the current fontScale differs from 1. For
                // example, with density 2.0 and fontScale 1.3, scaledDensity would be 2.6; it is
                // set back to 2.0 so sp units size text like dp.
                if (configuration != null && displayMetrics != null && configuration.fontScale != 1.0f) {
                    // This changes the Configuration object returned by
                    // resources.getConfiguration() directly, before either branch below uses it.
                    configuration.fontScale = 1.0f;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                        // From API 17 the adjusted configuration builds a new context, and its
                        // resources are returned in place of this activity's. If that context is
                        // null, the method falls through and returns the original resources with
                        // the modified metrics.
                        Context createConfigurationContext = createConfigurationContext(configuration);
                        if (createConfigurationContext != null) {
                            return createConfigurationContext.getResources();
                        }
                    } else {
                        // Before API 17 the existing Resources object is updated in place with the
                        // pinned font scale and metrics.
                        resources.updateConfiguration(configuration, displayMetrics);
                    }
                }
                return resources;
            } catch (Exception unused) {
                // Any exception during the adjustment falls back to the unmodified resources from
                // super.
                return super.getResources();
            }
        } else {
            return (Resources) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ae32db3da0d7e0a4201acd07364dc43");
        }
    }
}
