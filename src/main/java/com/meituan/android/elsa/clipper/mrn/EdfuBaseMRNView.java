/*
 * Base class for native views shown inside an MRN screen that keeps the ReactContext it was built
 * with and uses it to push named events with a map payload to JavaScript through the
 * UIManagerModule event dispatcher. Events are wrapped in the nested MrnEvent, which the view
 * group base in this package also uses, and are addressed to the view's own id, so a subclass only
 * picks a name and the data. The view also overrides requestLayout to queue its own measure and
 * layout pass after each layout request.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("ViewConstructor")
public class EdfuBaseMRNView extends FrameLayout implements RecordViewMarker {
    public static final String TAG = "EdfuBaseMRNView";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6032611355225711719L);
    }

    /**
     * Set in the constructor and read by sendEvent, which does nothing while it is null.
     */
    public ReactContext reactContext;

    public EdfuBaseMRNView(ReactContext context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cf0979f84d01b22040c0586bf190ea9a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cf0979f84d01b22040c0586bf190ea9a");
            return;
        }
        reactContext = context;
    }

    /**
     * 使View更新位置变化
     */
    @Override
    public void requestLayout() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "da348c2bf087f5380bc672a402ee1f0d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "da348c2bf087f5380bc672a402ee1f0d");
            return;
        }
        super.requestLayout();
        // The queued task re-measures at the current size with EXACTLY specs and lays out at the
        // current bounds, so children are measured and placed even when no enclosing layout pass
        // follows. For a 300 by 200 view, children are measured against exactly 300 and 200 and
        // the view itself keeps its position. Posting defers this until after the current call
        // stack has returned.
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    /**
     * Sends eventName with data to JavaScript, addressed to this view's id. A null context drops
     * the event silently, and any exception thrown while getting the dispatcher or dispatching
     * drops it after printing the stack trace.
     */
    public final void sendEvent(String eventName, WritableMap data) {
        Object[] args = {eventName, data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8589518152494c585333bc699103f440",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8589518152494c585333bc699103f440");
            return;
        }
        if (reactContext == null) {
            return;
        }

        try {
            reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                    .dispatchEvent(MrnEvent.create(this.getId(), eventName, data));
            // Logged only after dispatchEvent has returned without throwing.
            ClipperLogger.logInfo(TAG, "sendMessageToJs: message = " + eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries one direct event from native code to JavaScript. The view id, name and payload are
     * fixed at creation and read back when the dispatcher delivers the event.
     */
    static final class MrnEvent extends Event<MrnEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int viewId;
        public String eventName;
        public WritableMap eventData;

        private MrnEvent(int viewId, String eventName, WritableMap eventObject) {
            super();
            Object[] args = {new Integer(viewId), eventName, eventObject};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d03ac6a8ddb519d7b765750dfd9e7743",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d03ac6a8ddb519d7b765750dfd9e7743");
                return;
            }
            this.viewId = viewId;
            this.eventName = eventName;
            this.eventData = eventObject;
        }


        @Override
        public final String getEventName() {
            return eventName;
        }

        /**
         * Called by the event dispatcher, not by this code; receiveEvent delivers the payload to
         * the JavaScript handler registered for eventName on the view with viewId.
         */
        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            Object[] args = {rctEventEmitter};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ed7f277dc4eda12b9db4f86b3762fe83",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ed7f277dc4eda12b9db4f86b3762fe83");
                return;
            }
            //必须实现
            rctEventEmitter.receiveEvent(viewId, eventName, eventData);
        }


        /**
         * The constructor is private, so every instance comes from this factory and init is never
         * skipped.
         */
        public static MrnEvent create(int viewId, String eventName, WritableMap eventData) {
            Object[] args = {new Integer(viewId), eventName, eventData};
            if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05dfd3928df43a3a3d851e9e46dd2143",
                    4611686018427387904L)) {
                return (MrnEvent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                        "05dfd3928df43a3a3d851e9e46dd2143");
            }
            MrnEvent event = new MrnEvent(viewId, eventName, eventData);
            // init records the target view id and a timestamp in the React Native Event base
            // class, which the dispatcher relies on to route and order the event.
            event.init(viewId);
            return event;
        }
    }
}
