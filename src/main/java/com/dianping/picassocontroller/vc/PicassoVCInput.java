/*
 * Carries the inputs for rendering one JS view controller (script text, JSON data, size, extra
 * data) and computes them into a PicassoModel through a PicassoVCHost. compute and computeList
 * wrap preCompute in Rx observables that run on the main JS engine's looper and deliver on the
 * Android main thread. The deprecated computer methods subscribe to the same inner observables and
 * report to a listener. preCompute replaces any previous host, and that host, its last model and
 * isComputeSuccess are the shared state that callVCMethod, onDestroy and parceling later read.
 * Parceling writes each field behind an int tag and ends with -1; the Parcel constructor reads
 * tags until it meets -1.
 */
package com.dianping.picassocontroller.vc;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dianping.jscore.model.JSONBuilder;
import com.dianping.picasso.PicassoEnvironment;
import com.dianping.picasso.PicassoTextUtils;
import com.dianping.picasso.PicassoUtils;
import com.dianping.picasso.model.PicassoModel;
import com.dianping.picasso.rx.PicassoObservable;
import com.dianping.picassocontroller.jse.PicassoJSEngineManager;
import com.dianping.picassocontroller.monitor.AnchorEntry;
import com.dianping.picassocontroller.monitor.ExceptionCatcher;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PicassoVCInput implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;//将被渲染的JS文件对应的名字,必填,否则无法检索
    public PicassoVCHost host;//PicassoVCInput 销毁时,销毁缓存在内部的Host
    public ExceptionCatcher exceptionCatcher;//异常上报
    public PicassoVCHost.onReceiveMsgListener onReceiveMsgListener;//接近PicassoVCHost的消息传递接口
    public JSONObject extraData;//传给VC的额外数据
    public PicassoModel cachedPModel;//主要为跨进程传递缓存的Model数据
    public String layoutString;//JS String
    public String jsonData;//JSON String
    /**
     * Set by each preCompute: false when layoutString is empty, otherwise true only when the
     * host's computed model is not null. computeInner also clears it to false when its observable
     * is built.
     */
    public boolean isComputeSuccess;
    public Throwable computeError;
    public int width;//当前组件需要被渲染的宽
    public int height;//当前组件需要被渲染的高
    public SerializeHandler serializeHandler;//跨进程传递时用于写入每个属性,反序列化在框架内部

    /**
     * Timing record: preCompute starts the "vc_compute" anchor and ends it with status 404, 200 or
     * 500.
     */
    public AnchorEntry anchorEntry = new AnchorEntry();

    static {
        Paladin.record(8666247042572249155L);
    }

    /**
     * When set, this replaces the default tagged format entirely in writeToParcel. CREATOR always
     * reads through the tagged constructor, so a handler's output must follow the same
     * tag-then-value layout and end with -1.
     */
    public interface SerializeHandler {
        void writeToParcel(PicassoVCInput input, Parcel parcel, int flag);
    }

    public PicassoVCInput() {

    }

    //每个字段前写入一个标记值,-1表示结束
    public PicassoVCInput(Parcel in) {

        // Reads tag/value pairs in any order until it reaches the -1 tag. Each tag must match the
        // one written before the same field in writePicassoToParcel.
        while (true) {
            int flag = in.readInt();
            switch (flag) {
                case 31371:
                    name = in.readString();
                    break;
                case 49115:
                    layoutString = in.readString();
                    break;
                case 40114:
                    jsonData = in.readString();
                    break;
                case 11718:
                    width = in.readInt();
                    break;
                case 37159:
                    height = in.readInt();
                    break;
                case 31638:
                    isComputeSuccess = in.readByte() != 0;
                    break;
                case 7259:
                    cachedPModel = in.readParcelable(PicassoModel.class.getClassLoader());
                    break;
                case 61579:
                    String extra = in.readString();
                    // An empty string is how a null extraData is written, so extraData stays null
                    // here.
                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            extraData = new JSONObject(extra);
                        } catch (JSONException e) {
                            // Malformed extra JSON is only logged, and extraData then stays null.
                            e.printStackTrace();
                        }
                    }
                    break;
                case -1:
                    return;
            }
        }
    }

    public PicassoModel getCachedPModel() {
        return cachedPModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A custom handler takes over completely, and the default writer below is skipped.
        if (serializeHandler != null) {
            serializeHandler.writeToParcel(PicassoVCInput.this, dest, flags);
            return;
        }
        writePicassoToParcel(dest, flags);
    }

    public void setSerializeHandler(SerializeHandler handler) {
        this.serializeHandler = handler;
    }

    private void writePicassoToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "acd7b54fd826dea08c768bd7c14de426", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "acd7b54fd826dea08c768bd7c14de426");
            return;
        }
        // The host's latest computed model wins over cachedPModel, so a computed input carries its
        // current result to the receiver.
        PicassoModel pModel = cachedPModel;
        if (host != null) {
            pModel = host.mLastPModel;
        }

        // The tag and value order here pairs with the reading loop. host, the listener, the
        // exception catcher and serializeHandler are not written, so a received copy has none of
        // them, and callVCMethod does nothing on it until it is computed.
        dest.writeInt(31371);
        dest.writeString(name);
        dest.writeInt(49115);
        dest.writeString(layoutString);
        dest.writeInt(40114);
        dest.writeString(jsonData);
        dest.writeInt(11718);
        dest.writeInt(width);
        dest.writeInt(37159);
        dest.writeInt(height);
        dest.writeInt(31638);
        dest.writeByte((byte) (isComputeSuccess ? 0x1 : 0x0));
        dest.writeInt(7259);
        dest.writeParcelable(pModel, flags);
        dest.writeInt(61579);
        // A null extraData is written as "", which the reader maps back to null.
        dest.writeString(extraData == null ? "" : extraData.toString());
        // The -1 terminator is what ends the reading loop in the Parcel constructor.
        dest.writeInt(-1);
    }

    @Deprecated
    public boolean isComputeSuccess() {
        return isComputeSuccess;
    }

    /**
     * Emits the same inputs, as a list, once every one of them has been computed; see
     * computeListInner.
     */
    public static PicassoObservable<List<PicassoVCInput>> computeList(final Context context, final PicassoVCInput[] pVCInputs) {
        if (PatchProxy.isSupport(new Object[]{context, pVCInputs}, null, changeQuickRedirect, true, "bc4e41684b3856eea6380322028dc151", 4611686018427387904L)) {
            return (PicassoObservable) PatchProxy.accessDispatch(new Object[]{context, pVCInputs}, null, changeQuickRedirect, true, "bc4e41684b3856eea6380322028dc151");
        }
        return PicassoObservable.createObservable(computeListInner(context, pVCInputs));
    }

    private static Observable<List<PicassoVCInput>> computeListInner(final Context context, final PicassoVCInput[] pVCInputs) {
        if (PatchProxy.isSupport(new Object[]{context, pVCInputs}, null, changeQuickRedirect, true, "c2a6b5d099382511be393c3892c7761a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context, pVCInputs}, null, changeQuickRedirect, true, "c2a6b5d099382511be393c3892c7761a");
        }
        // Work is deferred until subscription. The chained subscribeOn runs it on the looper of
        // the main JS engine's handler, and observeOn delivers results on the Android main thread.
        return Observable.create(new Observable.OnSubscribe<List<PicassoVCInput>>() {
            @Override
            public void call(Subscriber<? super List<PicassoVCInput>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "973cbb7bda7dc918fbb4751b30442f7f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "973cbb7bda7dc918fbb4751b30442f7f");
                    return;
                }
                // Inputs are computed one after another, and a failed input does not stop the loop
                // or send onError, so callers must check each input's isComputeSuccess. No default
                // catcher is installed here, so exceptions reach only catchers already set on the
                // inputs.
                for (PicassoVCInput inputInfo : pVCInputs) {
                    inputInfo.preCompute(context);
                }
                // Arrays.asList wraps the caller's array, so the emitted list holds the same input
                // objects.
                subscriber.onNext(Arrays.asList(pVCInputs));
                subscriber.onCompleted();
            }
        })
        .subscribeOn(AndroidSchedulers.from(PicassoJSEngineManager.getInstance(context).getMainEngine().getJsHandler().getLooper()))
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing before the first compute, while host is still null. The host field keeps its
     * reference after destruction.
     */
    public void onDestroy() {
        if (host != null) {
            host.onDestroy();
        }
    }

    /**
     * Forwards to the controller of the host built by the last compute, and silently does nothing
     * when no compute has created a host yet.
     */
    public void callVCMethod(String js, JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{js, params}, this, changeQuickRedirect, false, "52180fddb353796c4627f44086494069", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{js, params}, this, changeQuickRedirect, false, "52180fddb353796c4627f44086494069");
            return;
        }
        if (host != null) {
            host.callControllerMethod(js, params);
        }
    }

    /**
     * Stored for the next preCompute and also pushed into the live host, so an already computed
     * controller reports to the new catcher.
     */
    public void setExceptionCatcher(ExceptionCatcher exceptionCatcher) {
        if (PatchProxy.isSupport(new Object[]{exceptionCatcher}, this, changeQuickRedirect, false, "f593ffcd8f67a28757e9793e5c941c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exceptionCatcher}, this, changeQuickRedirect, false, "f593ffcd8f67a28757e9793e5c941c37");
            return;
        }
        this.exceptionCatcher = exceptionCatcher;
        if (this.host != null) {
            this.host.setExceptionCatcher(exceptionCatcher);
        }
    }

    /**
     * Emits this input on success and signals onError on failure; see computeInner.
     */
    public PicassoObservable<PicassoVCInput> compute(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4e87ca36bce5785fdf0723adf10ecf16", 4611686018427387904L)) {
            return (PicassoObservable) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4e87ca36bce5785fdf0723adf10ecf16");
        }
        return PicassoObservable.createObservable(computeInner(context));
    }

    private Observable<PicassoVCInput> computeInner(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1c219d899573172bd94d9a76d874dedd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1c219d899573172bd94d9a76d874dedd");
        }
        // Reset when the observable is built, not when it is subscribed, so the field already
        // reads false before subscription.
        this.isComputeSuccess = false;
        this.computeError = null;

        return Observable.create(new Observable.OnSubscribe<PicassoVCInput>() {
            @Override
            public void call(final Subscriber<? super PicassoVCInput> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "8a990100db9486d668246a0ac3554f89", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "8a990100db9486d668246a0ac3554f89");
                    return;
                }
                // The default catcher is stored in the field only while this compute runs, so
                // later computes forward exceptions to their own subscriber.
                ExceptionCatcher defaultCatcher = null;
                if (exceptionCatcher == null) {
                    defaultCatcher = new ExceptionCatcher() {
                        @Override
                        public void onException(Exception exception) {
                            subscriber.onError(exception);
                        }
                    };
                    exceptionCatcher = defaultCatcher;
                }
                final PicassoVCInput input = PicassoVCInput.this;
                preCompute(context);
                // Restores the field only if it still holds this default. If setExceptionCatcher
                // replaced it during preCompute, that newer catcher is kept.
                if (defaultCatcher != null && exceptionCatcher == defaultCatcher) {
                    exceptionCatcher = null;
                }
                // Success is judged from the value preCompute just set. An empty layoutString or a
                // null model leads to onError with a generic message.
                if (isComputeSuccess) {
                    subscriber.onNext(input);
                } else {
                    subscriber.onError(new Throwable("Result is null,check error"));
                }
                subscriber.onCompleted();
            }
        })
        .subscribeOn(AndroidSchedulers.from(PicassoJSEngineManager.getInstance(context).getMainEngine().getJsHandler().getLooper()))
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reached only in debug environments, when a script is given without a name. Showing the
     * dialog does not stop compute.
     */
    private void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("当前页面有PicassoVCInput未设置jsName，麻烦添加下 ！！！");
        builder.show();
    }

    private void preCompute(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea3d602971b69ca2e83ed78f1e7c1cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea3d602971b69ca2e83ed78f1e7c1cfc");
            return;
        }
        // Timing starts before validation, so the 404 path below is reported too.
        anchorEntry.start("vc_compute");
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(layoutString) && PicassoEnvironment.getPicassoEnvironment(context).isDebug) {
            showDialog(context);
        }
        // Without a script there is nothing to compute. The catcher, possibly the default one from
        // computeInner, gets an exception, the old host and its model are left untouched, and the
        // anchor is reported with 404 under the input's name.
        if (TextUtils.isEmpty(layoutString)) {
            if (exceptionCatcher != null) {
                exceptionCatcher.onException(new Exception("Js content is null"));
            }
            isComputeSuccess = false;
            anchorEntry.endAndReport("vc_compute", "picasso://compute/" + name, 404);
            return;
        }
        // A null jsonData becomes "{}" in the field itself, so later parceling writes "{}" too.
        if (jsonData == null) {
            jsonData = "{}";
        }
        JSONObject data;
        try {
            data = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
            data = new JSONObject();
        }

        // width and height pass through dp2px and then px2dip before going into the options object
        // with extraData.
        float widthPx = PicassoUtils.dp2px(context, width);
        float heightPx = PicassoUtils.dp2px(context, height);
        JSONBuilder jsonBuilder = new JSONBuilder()
                .put("width", PicassoTextUtils.px2dip(context, widthPx))
                .put("height", PicassoTextUtils.px2dip(context, heightPx))
                .put("extraData", extraData);
        // The previous host is destroyed before a new one is created, so each compute leaves one
        // host on this input.
        if (host != null) {
            host.onDestroy();
        }
        host = new PicassoVCHost(context, layoutString, data, jsonBuilder.toJSONObject(), name);

        host.setUsageMode(2);
        // The listener and catcher are set before onLoad runs, so messages and exceptions raised
        // during load reach them.
        host.setOnReceiveMsgListener(onReceiveMsgListener);
        host.setExceptionCatcher(exceptionCatcher);
        // onLoad runs synchronously, so it has finished before calculatePicassoModel is called.
        host.syncCallControllerMethod(PicassoVCMethods.onLoad);
        host.mLastPModel = host.calculatePicassoModel();
        // The host now holds the current model and writePicassoToParcel prefers it, so the older
        // cached model is dropped.
        cachedPModel = null;
        isComputeSuccess = !host.mLastPModel.isNull();
        // Reported under the host's alias, with 200 for a non-null model and 500 otherwise.
        anchorEntry.endAndReport("vc_compute", "picasso://compute/" + host.alias, isComputeSuccess ? 200 : 500);
    }

    /**
     * Follows the same pattern as setExceptionCatcher: the listener is kept for the next compute
     * and forwarded to the live host.
     */
    public void setOnReceiveMsgListener(PicassoVCHost.onReceiveMsgListener onReceiveMsgListener) {
        if (PatchProxy.isSupport(new Object[]{onReceiveMsgListener}, this, changeQuickRedirect, false, "93b8581719f0d2d3974cfca3d5456f73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onReceiveMsgListener}, this, changeQuickRedirect, false, "93b8581719f0d2d3974cfca3d5456f73");
            return;
        }
        this.onReceiveMsgListener = onReceiveMsgListener;
        if (this.host != null) {
            this.host.setOnReceiveMsgListener(onReceiveMsgListener);
        }
    }

    /**
     * @deprecated 新API Compute的返回值通过onNext返回
     */
    @Deprecated
    public static void computer(final Context context, final PicassoVCInput[] inputs, final PicassoVCHost.ComputerCompleteListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, inputs, listener}, null, changeQuickRedirect, true, "b6e5e88263e45dbe68cf887f1e64ad45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, inputs, listener}, null, changeQuickRedirect, true, "b6e5e88263e45dbe68cf887f1e64ad45");
            return;
        }
        // Built on computeListInner. The listener is called only from onCompleted, on the main
        // thread.
        computeListInner(context, inputs).subscribe(new Subscriber<List<PicassoVCInput>>() {
            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2ce1efa36a38d16dfed1fd3dd9a2575", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2ce1efa36a38d16dfed1fd3dd9a2575");
                    return;
                }
                // Overall success needs every input to have succeeded. An empty array therefore
                // reports true with a null message, and any failure reports false with "Error
                // occurred".
                boolean isComputeSuccess = true;
                for (PicassoVCInput input : inputs) {
                    if (!input.isComputeSuccess) {
                        isComputeSuccess = false;
                        break;
                    }
                }
                listener.onComputerCompleteListener(isComputeSuccess, isComputeSuccess ? null : "Error occurred");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<PicassoVCInput> InputList) {

            }
        });
    }

    /**
     * @deprecated 新API Compute的返回值通过compute回调方法返回
     */
    @Deprecated
    public void computer(final Context context, final PicassoVCHost.ComputerCompleteListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "f31d8d65a4dceb0543863f1a876261a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "f31d8d65a4dceb0543863f1a876261a5");
            return;
        }
        // Subscribes to computeInner directly, without the PicassoObservable wrapper. The listener
        // receives the isComputeSuccess field either on completion or together with the error's
        // message.
        computeInner(context).subscribe(new Subscriber<PicassoVCInput>() {
            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "815df411f2eb8fe4241365d4405e64e6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "815df411f2eb8fe4241365d4405e64e6");
                    return;
                }
                listener.onComputerCompleteListener(isComputeSuccess, "Compute Success");
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "66ea46b478891b2d3c0e602b4a8ecbde", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "66ea46b478891b2d3c0e602b4a8ecbde");
                    return;
                }
                // Reached on failure, where isComputeSuccess is false. The message is the generic
                // one from computeInner or that of the exception forwarded by the default catcher.
                listener.onComputerCompleteListener(isComputeSuccess, e.getMessage());
            }

            @Override
            public void onNext(PicassoVCInput input) {

            }
        });
    }

    /**
     * Parcelable factory. Every unparceled input goes through the tagged constructor, whatever
     * serializeHandler the sender used.
     */
    public static final Creator<PicassoVCInput> CREATOR = new Creator<PicassoVCInput>() {
        @Override
        public PicassoVCInput createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "bfecc795180d3b6c09e6d51c4fd22ef0", 4611686018427387904L)) {
                return (PicassoVCInput) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "bfecc795180d3b6c09e6d51c4fd22ef0");
            }

            return new PicassoVCInput(source);
        }

        @Override
        public PicassoVCInput[] newArray(int size) {
            return new PicassoVCInput[size];
        }
    };
}
