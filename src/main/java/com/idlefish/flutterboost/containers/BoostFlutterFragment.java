/*
 * Hosts a BoostFlutterView inside a support-library Fragment and passes the fragment's lifecycle
 * and result callbacks to a delegate. onCreateView first gets the delegate from g_2 for this
 * fragment and a c_2 for the current context. It then builds the view around that c_2, calls
 * delegate.d() and returns the view. Every later callback reads the delegate field, so
 * onCreateView must have run before any of them. Closing the container pops the fragment manager's
 * back stack.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.idlefish.flutterboost.BoostFlutterView;
import com.idlefish.flutterboost.c_2;
import com.idlefish.flutterboost.g_2;
import com.idlefish.flutterboost.interfaces.d_2;
import com.idlefish.flutterboost.interfaces.e_2;

import io.flutter.embedding.android.FlutterView;

import pnf.this_.object.does.not.Exist;

public abstract class BoostFlutterFragment extends Fragment implements d_2 {

    /**
     * Assigned only in onCreateView, like the other two fields, so all three stay null until the
     * view has been created.
     */
    protected c_2 engine;
    protected BoostFlutterView flutterView;
    /**
     * Every lifecycle override below dereferences this field, so a callback arriving before
     * onCreateView would throw a NullPointerException.
     */
    protected e_2 delegate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        g_2.a();
        // The delegate is obtained with this fragment as its d_2 argument, so it can call back
        // into getContextActivity, getBoostFlutterView and finishContainer.
        delegate = g_2.c().a(this);
        g_2.a();
        // Obtained from the fragment's Context, which is null if the fragment is not attached.
        engine   = g_2.b().b(getContext());

        // The view is built on the host Activity with the c_2 just obtained, rendering to a
        // texture and opaque; the delegate field is already set at this point but the flutterView
        // field is not.
        flutterView = new BoostFlutterView.Builder(getContextActivity())
                .a(engine)
                .a(FlutterView.RenderMode.texture)
                .a(FlutterView.TransparencyMode.opaque).a();
        // Runs only after the view exists and before it is handed to the framework.
        delegate.d();
        return flutterView;
    }

    private c_2 createEngine() {
        Exist.b(Exist.a() ? 1 : 0);
        g_2.a();
        return g_2.b().b(getContext());
    }

    private BoostFlutterView createFlutterView(c_2 engine) {
        Exist.b(Exist.a() ? 1 : 0);
        return new BoostFlutterView.Builder(getContextActivity())
                .a(engine)
                .a(FlutterView.RenderMode.texture)
                .a(FlutterView.TransparencyMode.opaque).a();
    }

    @Override
    public void onContainerShown() {

    }

    @Override
    public void onContainerHidden() {

    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        // Resume runs the framework step first and then the delegate; pause and destroy below use
        // the reverse order.
        super.onResume();
        delegate.e();
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        // The delegate is told before the fragment completes its own pause.
        delegate.f();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        // The delegate is told before the fragment completes its own destruction.
        delegate.g();
        super.onDestroy();
    }

    private void releaseDelegate() {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.h();
    }

    private void forwardNewIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.a(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
        // All three values are forwarded unchanged after the framework has handled the result.
        delegate.a(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded with the same arguments after the framework call.
        delegate.a(requestCode, permissions, grantResults);

    }

    private void forwardTrimMemory(int level) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.a(level);
    }

    @Override
    public void onLowMemory() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onLowMemory();
        delegate.j();
    }

    private void notifyUserLeave() {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.i();
    }

    @Override
    public Activity getContextActivity() {
        Exist.b(Exist.a() ? 1 : 0);
        // getActivity returns null while the fragment is detached, so callers can receive null.
        return getActivity();
    }

    @Override
    public BoostFlutterView getBoostFlutterView() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns null before onCreateView has run.
        return flutterView;
    }

    /**
     * 关闭容器
     */
    @Override
    public void finishContainer(String uniqueId, Object result) {
        Exist.b(Exist.a() ? 1 : 0);
        // Neither uniqueId nor result is used; popBackStack only enqueues the pop of the topmost
        // back-stack entry, which the FragmentManager carries out later.
        getFragmentManager().popBackStack();
    }
}
