/*
 * Supplies a concrete playground tied to one base URL. Network calls from rendered templates are
 * sent through Retrofit, and the Mach builder is given an image loader, a progress-dialog loading
 * listener, a message listener and dot indicator icons. The constructor builds the RequestHandler
 * once and captures baseUrl in it. PlaygroundBase's HTTP bridge fetches that handler through
 * getRequestHandler and hands each request to it. configureBuilder runs the shared setup in
 * PlaygroundBase first, then assigns the builder fields specific to this app.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.waimai.mach.CrashReport;
import com.sankuai.waimai.mach.ImageViewHolder;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.MachImageLoader;
import com.sankuai.waimai.mach.assistant.playground.console.MachConsoleView;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.js.HttpJSNativeMethod;
import com.sankuai.waimai.mach.js.LoadingListener;
import com.sankuai.waimai.mach.js.MessageListener;
import com.sankuai.wme.utils.WMEMachImageLoaderUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MachPlayground extends PlaygroundBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7399533073169073811L);
  }

  public static String takeoutAppTag = "waimai";
  public static String mainAppTag = "imeituan";
  public static String reviewAppTag = "dianping";

  /**
   * Created in the constructor and returned by getRequestHandler; stays null if the constructor
   * body is dispatched through PatchProxy instead.
   */
  public RequestHandler requestHandler;

  public static String testApiBaseUrl = "http://test-gateway.example/rest/";
  public static String apiBaseUrl = "http://gateway.example/rest/";

  public MachPlayground(Activity activity, MachConsoleView<?> console, final String baseUrl) {
    super(activity, console);
    // When PatchProxy reports a patch for this constructor, the call is handed to accessDispatch
    // and the setup below is skipped; the same guard opens most methods here.
    if (PatchProxy.isSupport(
            new Object[] {activity, console, baseUrl}, this, changeQuickRedirect, false,
            "e98ad53a8905a88f0a5d9a52d87ac948", 6917529027641081856L)) {
      PatchProxy.accessDispatch(
          new Object[] {activity, console, baseUrl}, this, changeQuickRedirect, false,
          "e98ad53a8905a88f0a5d9a52d87ac948");
      return;
    }
    // The anonymous handler captures baseUrl, so every request from this playground goes to the
    // same base address.
    this.requestHandler = new RequestHandler() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void request(String path, Map<String, String> params,
                          Subscriber<ResponseBody> subscriber) {
        // A new Retrofit instance is built for each request; a null baseUrl is passed as the empty
        // string, and the call factory is the shared one held by ContextHolder.
        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl((baseUrl != null) ? baseUrl : "")
                                .callFactory(ContextHolder.getInstance().callFactory)
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
        HttpJSNativeMethod.JSRequest request = retrofit.create(HttpJSNativeMethod.JSRequest.class);
        // Work runs on the IO scheduler and results are delivered on the main thread, so the
        // subscriber passed in by PlaygroundBase writes to the console from the main thread.
        request.get(path, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
      }
    };
  }

  @Override
  public final void configureBuilder(Mach.Builder builder) {
    if (PatchProxy.isSupport(
            new Object[] {builder}, this, changeQuickRedirect, false,
            "139206bfc0e43a341320a82188e12a8e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
          new Object[] {builder}, this, changeQuickRedirect, false,
          "139206bfc0e43a341320a82188e12a8e");
      return;
    }
    // The shared setup in PlaygroundBase runs before the fields below are assigned.
    super.configureBuilder(builder);
    builder.imageLoader = new MachImageLoader() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void loadImage(MachImageLoader.LoadParams request, ImageView imageView) {
                WMEMachImageLoaderUtil.display(request, imageView);
              }

              @Override
              public void loadImage(MachImageLoader.LoadParams request, ImageViewHolder loader) {
                // For holder targets the config is flagged with useHolder before display, unlike
                // the ImageView overload, which passes the request on unchanged.
                request.imageConfig.useHolder = true;
                WMEMachImageLoaderUtil.display(request, loader);
              }
            };
    builder.messageListener = new MessageListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public void onMessage(String operation) {
            if ("login".equals(operation)) {
            } else if ("getUserInfo".equals(operation)) {
            }
          }
        };
    builder.setLoadingListener(new LoadingListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          // Holds at most one dialog: showLoading replaces it and hideLoading clears it.
          public ProgressDialog progressDialog;

          @Override
          public void showLoading() {
            // No dialog is shown once the activity is gone or finishing.
            if (isInvalid()) {
              return;
            }
            // An earlier dialog is dismissed first, so repeated showLoading calls do not leave
            // stacked dialogs behind.
            if (progressDialog != null) {
              progressDialog.dismiss();
            }
            progressDialog = DialogUtils.showProgressDialog(
                MachPlayground.this.activity, "", "", true, true);
          }

          @Override
          public void hideLoading() {
            if (progressDialog == null) {
              return;
            }
            // After onDestroy the dialog's window is already gone, and dismiss would throw.
            if (!MachPlayground.this.activity.isDestroyed()) {
              progressDialog.dismiss();
            }
            // Cleared even when the activity is destroyed, so a later hideLoading returns early
            // instead of touching the old dialog again.
            progressDialog = null;
          }

          private boolean isInvalid() {
            return MachPlayground.this.activity == null ||
                MachPlayground.this.activity.isFinishing();
          }
        })
        .dotIndicator = new CrashReport() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getSelectedIcon() {
          return Paladin.trace(R.drawable.wm_common_dot_square_yellow_selected);
        }

        @Override
        public int getNormalIcon() {
          return Paladin.trace(R.drawable.wm_common_dot_square_yellow_normal);
        }
      };
  }

  @Override
  public final RequestHandler getRequestHandler() {
    return requestHandler;
  }
}
