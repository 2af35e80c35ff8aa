/*
 * Exposes a fixed set of calls under the "dxsdk" scope, each as an annotated public wrapper that
 * takes an optional request object plus a context and hands the work to a matching abstract method
 * that a subclass implements. Every wrapper first asks PatchProxy whether the call is redirected;
 * if so it dispatches there and returns without reaching the subclass. Otherwise it builds an
 * anonymous k callback and passes it, with the context and any arguments, to the abstract method.
 * The callback's two a overloads relay either a typed result object or an integer code with a
 * message back to context.a, so nothing reaches the context unless the implementation invokes that
 * callback.
 */
package com.meituan.msi.dxsdk.base;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.api.k;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subclasses supply only the abstract methods; the exposed name, the scope and the request and
 * response classes for each call are declared once here in the annotations on the wrappers, so an
 * implementation does not repeat them.
 */
public abstract class IBaseBizAdaptor implements IMsiCustomApi {

    /**
     * Static field handed to PatchProxy.isSupport and accessDispatch in every wrapper of this
     * class; each anonymous callback below declares its own field with the same name, which
     * shadows this one inside that callback's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared with a response class but no request class, so the wrapper's only parameter is the
     * context.
     */
    @MsiApiMethod(name = "getMyDXUid", response = GetMyDXUidResponse.class, scope = "dxsdk")
    public void msiGetMyDXUid(final f context) {
        // When isSupport reports a redirect, accessDispatch receives the same argument array and
        // the early return skips getMyDXUid entirely: no callback is built and this class never
        // calls context, so whatever reaches the caller then comes from the dispatch path alone.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "917f4ae50809f63e08769e96d2f180e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "917f4ae50809f63e08769e96d2f180e3");
            return;
        }
        // The anonymous callback captures context, which is why that parameter must be final or
        // effectively final; because the callback keeps the reference, the result can be delivered
        // after msiGetMyDXUid has already returned.
        getMyDXUid(context, new k<GetMyDXUidResponse>() {

            // Shadows the adaptor's static field, so the checks inside this callback consult a
            // field of the anonymous class rather than the outer one.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetMyDXUidResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "7c985448f161ab84dd38e5c550d803a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "7c985448f161ab84dd38e5c550d803a9");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "e24e142ea5d43c6ab444e30a878881ae", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "e24e142ea5d43c6ab444e30a878881ae");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Implementations report their outcome by calling one of callback's a methods; the wrapper
     * does nothing after this call returns, so the context gets a result only through that
     * callback, and if neither a method is ever called it gets none from this class.
     */
    public abstract void getMyDXUid(final f context, k<GetMyDXUidResponse> callback);

    /**
     * Mapped to registerDXSDKEvent with both a request and a response class; the wrapper receives
     * (args, context) but calls the abstract method as (context, args, callback).
     */
    @MsiApiMethod(name = "registerDXSDKEvent", request = RegisterDXSDKEventParam.class, response = RegisterDXSDKEventResponse.class, scope = "dxsdk")
    public void msiRegisterDXSDKEvent(final RegisterDXSDKEventParam args, final f context) {
        // The argument array lists args before context, matching the wrapper's own parameter order
        // rather than the abstract method's.
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "3d5096e4ea354f131f9314d64034baea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "3d5096e4ea354f131f9314d64034baea");
            return;
        }
        // Order changes here: context first, then args, then the relaying callback; swapping the
        // first two would not compile because their types differ.
        registerDXSDKEvent(context, args, new k<RegisterDXSDKEventResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(RegisterDXSDKEventResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "8462ac754ee64362ac737b51af84efc6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "8462ac754ee64362ac737b51af84efc6");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "895b69a3ffe894dad5095f114cf8f481", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "895b69a3ffe894dad5095f114cf8f481");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Whatever RegisterDXSDKEventResponse the implementation passes to callback is the object
     * context.a receives.
     */
    public abstract void registerDXSDKEvent(final f context, final RegisterDXSDKEventParam args, k<RegisterDXSDKEventResponse> callback);

    /**
     * Declares a request class but no response class, and the callback is typed to EmptyResponse.
     */
    @MsiApiMethod(name = "unregisterDXSDKEvent", request = UnregisterDXSDKEventParam.class, scope = "dxsdk")
    public void msiUnregisterDXSDKEvent(final UnregisterDXSDKEventParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "81ff733ec1cbe3cd33e2ebb77144693e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "81ff733ec1cbe3cd33e2ebb77144693e");
            return;
        }
        // Unlike the typed callbacks, both a methods in this EmptyResponse callback forward to
        // context straight away with no redirect check of their own; the same holds for every
        // EmptyResponse callback below.
        unregisterDXSDKEvent(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports success by passing an EmptyResponse to callback and failure through its (int,
     * String) overload.
     */
    public abstract void unregisterDXSDKEvent(final f context, final UnregisterDXSDKEventParam args, k<EmptyResponse> callback);

    /**
     * Takes no request object; the result type is IsDXSDKLoginResponse, so the callback below
     * carries redirect checks on both its methods.
     */
    @MsiApiMethod(name = "isDXSDKLogin", response = IsDXSDKLoginResponse.class, scope = "dxsdk")
    public void msiIsDXSDKLogin(final f context) {
        // Only context goes into the argument array, since this wrapper has no request parameter.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6d6f8f4f9f4b490f33aa372ca4358d88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6d6f8f4f9f4b490f33aa372ca4358d88");
            return;
        }
        // Relays to context just as the getMyDXUid callback does, differing only in the response
        // type.
        isDXSDKLogin(context, new k<IsDXSDKLoginResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(IsDXSDKLoginResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "de316922ab29f7d6e1f82012675c0e10", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "de316922ab29f7d6e1f82012675c0e10");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "f38acd96dbf8b22007450ed2783633b3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "f38acd96dbf8b22007450ed2783633b3");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Gets no request object, only the context and the callback, so any input it needs has to come
     * from context or from the implementation's own state.
     */
    public abstract void isDXSDKLogin(final f context, k<IsDXSDKLoginResponse> callback);

    /**
     * Request class LoginPassportParam with no response class; success is signalled through an
     * EmptyResponse.
     */
    @MsiApiMethod(name = "loginPassport", request = LoginPassportParam.class, scope = "dxsdk")
    public void msiLoginPassport(final LoginPassportParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "783c9471e1ce01d116a87f854e111daa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "783c9471e1ce01d116a87f854e111daa");
            return;
        }
        // Same reorder as the other request-taking wrappers: context, then args, then the
        // callback.
        loginPassport(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Implementations must call callback to let the context know the outcome; returning without
     * doing so leaves the context without any result from this class.
     */
    public abstract void loginPassport(final f context, final LoginPassportParam args, k<EmptyResponse> callback);

    /**
     * Both request and response classes are declared, so this wrapper follows the typed pattern: a
     * checked wrapper plus a callback with checks in both a methods.
     */
    @MsiApiMethod(name = "getMessageByUUID", request = GetMessageByUUIDParam.class, response = GetMessageByUUIDResponse.class, scope = "dxsdk")
    public void msiGetMessageByUUID(final GetMessageByUUIDParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "e1f755905fa659199093f99b31478d32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "e1f755905fa659199093f99b31478d32");
            return;
        }
        // The callback's success method forwards a GetMessageByUUIDResponse; its failure method
        // forwards code and message.
        getMessageByUUID(context, args, new k<GetMessageByUUIDResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetMessageByUUIDResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "e00868db4d6076974690b7a0ddd61cb9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "e00868db4d6076974690b7a0ddd61cb9");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "44c9b70abab8218ee61d15ab96ba3042", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "44c9b70abab8218ee61d15ab96ba3042");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * The GetMessageByUUIDResponse passed to callback is what reaches context.a unchanged.
     */
    public abstract void getMessageByUUID(final f context, final GetMessageByUUIDParam args, k<GetMessageByUUIDResponse> callback);

    /**
     * Request class ResendMessageParam with no response class, so the callback is typed to
     * EmptyResponse.
     */
    @MsiApiMethod(name = "resendMessage", request = ResendMessageParam.class, scope = "dxsdk")
    public void msiResendMessage(final ResendMessageParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "60c8e37e5661a39d275d8bae16c2428a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "60c8e37e5661a39d275d8bae16c2428a");
            return;
        }
        // Context goes first, then the ResendMessageParam, then the EmptyResponse callback.
        resendMessage(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports completion with an EmptyResponse and failure with a code and message through
     * callback.
     */
    public abstract void resendMessage(final f context, final ResendMessageParam args, k<EmptyResponse> callback);

    /**
     * Request class AddDownloadParam and no response class; the wrapper follows the EmptyResponse
     * pattern.
     */
    @MsiApiMethod(name = "addDownload", request = AddDownloadParam.class, scope = "dxsdk")
    public void msiAddDownload(final AddDownloadParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "207de3217f73ebe7867d5fa28e0f411e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "207de3217f73ebe7867d5fa28e0f411e");
            return;
        }
        // The callback forwards either outcome to context without a redirect check of its own.
        addDownload(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Receives the AddDownloadParam after context, the reverse of the wrapper's parameter order.
     */
    public abstract void addDownload(final f context, final AddDownloadParam args, k<EmptyResponse> callback);

    /**
     * Declares neither a request nor a response class, so the wrapper takes only context and the
     * callback is typed to EmptyResponse.
     */
    @MsiApiMethod(name = "startAudioRecord", scope = "dxsdk")
    public void msiStartAudioRecord(final f context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3d7fdb8e369bd53928f8e08b53b04c7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3d7fdb8e369bd53928f8e08b53b04c7a");
            return;
        }
        // No args exist here, so the abstract call takes just context and the callback.
        startAudioRecord(context, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Signals completion or failure only through callback; the wrapper adds nothing after this
     * call.
     */
    public abstract void startAudioRecord(final f context, k<EmptyResponse> callback);

    /**
     * Also declares no request or response class; shaped like msiStartAudioRecord, forwarding to
     * stopAudioRecord instead.
     */
    @MsiApiMethod(name = "stopAudioRecord", scope = "dxsdk")
    public void msiStopAudioRecord(final f context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a0a6c3ee5fc97e81f5ab2e9afa1bb54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a0a6c3ee5fc97e81f5ab2e9afa1bb54");
            return;
        }
        // The callback relays the EmptyResponse or the error pair to context unchanged.
        stopAudioRecord(context, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes the same two parameters as startAudioRecord; the shown code imposes no order between
     * the two calls.
     */
    public abstract void stopAudioRecord(final f context, k<EmptyResponse> callback);

    /**
     * No request or response class; the wrapper passes only context and an EmptyResponse callback.
     */
    @MsiApiMethod(name = "stopPlayVoice", scope = "dxsdk")
    public void msiStopPlayVoice(final f context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cfde0c11adc9f17d36c344b827a6a330", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cfde0c11adc9f17d36c344b827a6a330");
            return;
        }
        // Both callback methods forward to context straight away.
        stopPlayVoice(context, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Like the other context-only methods, any input it needs has to come from context or the
     * implementation's own state.
     */
    public abstract void stopPlayVoice(final f context, k<EmptyResponse> callback);

    /**
     * Request class DeleteSessionParam, no response class; follows the EmptyResponse pattern.
     */
    @MsiApiMethod(name = "deleteSession", request = DeleteSessionParam.class, scope = "dxsdk")
    public void msiDeleteSession(final DeleteSessionParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "ab95d273d41ebe70c3f7d95584ebc9e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "ab95d273d41ebe70c3f7d95584ebc9e3");
            return;
        }
        // Context first, then the DeleteSessionParam, then the callback.
        deleteSession(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Signals success with an EmptyResponse, which context.a receives unchanged.
     */
    public abstract void deleteSession(final f context, final DeleteSessionParam args, k<EmptyResponse> callback);

    /**
     * Request class EnterSessionParam, no response class.
     */
    @MsiApiMethod(name = "enterSession", request = EnterSessionParam.class, scope = "dxsdk")
    public void msiEnterSession(final EnterSessionParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "deded7a2814d17188a81df2f18ca8cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "deded7a2814d17188a81df2f18ca8cf3");
            return;
        }
        // The wrapper swaps its (args, context) order to (context, args) here.
        enterSession(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Outcome reaches context only through the callback it receives.
     */
    public abstract void enterSession(final f context, final EnterSessionParam args, k<EmptyResponse> callback);

    /**
     * Request class LeaveSessionParam, no response class; same shape as msiEnterSession.
     */
    @MsiApiMethod(name = "leaveSession", request = LeaveSessionParam.class, scope = "dxsdk")
    public void msiLeaveSession(final LeaveSessionParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "cf033cca4093d21515f2cec80644c9c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "cf033cca4093d21515f2cec80644c9c4");
            return;
        }
        // Forwards to leaveSession with the same reorder and an EmptyResponse callback.
        leaveSession(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Receives the LeaveSessionParam after context, as the other session methods do.
     */
    public abstract void leaveSession(final f context, final LeaveSessionParam args, k<EmptyResponse> callback);

    /**
     * Request class ReadSessionParam, no response class; success carries only an EmptyResponse.
     */
    @MsiApiMethod(name = "readSession", request = ReadSessionParam.class, scope = "dxsdk")
    public void msiReadSession(final ReadSessionParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "2a93e5dd9a523a8a73a7dfa0b8690994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "2a93e5dd9a523a8a73a7dfa0b8690994");
            return;
        }
        // Context, then args, then the callback that relays both outcomes.
        readSession(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports through callback, whose a methods pass straight to context.
     */
    public abstract void readSession(final f context, final ReadSessionParam args, k<EmptyResponse> callback);

    /**
     * Declares both GetSessionListParam and GetSessionListResponse, so the callback below adds
     * redirect checks to both of its methods.
     */
    @MsiApiMethod(name = "getSessionList", request = GetSessionListParam.class, response = GetSessionListResponse.class, scope = "dxsdk")
    public void msiGetSessionList(final GetSessionListParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "35c1ee79b03c3550fd67253133630fbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "35c1ee79b03c3550fd67253133630fbd");
            return;
        }
        // The callback forwards a GetSessionListResponse on success or code and message on
        // failure.
        getSessionList(context, args, new k<GetSessionListResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetSessionListResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "f24f3179daf96fa12867c9f1f2a6d134", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "f24f3179daf96fa12867c9f1f2a6d134");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                // As in the other typed callbacks, the int is boxed only for the check's Object
                // array; the unboxed value is what context receives.
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2fb27c371b5aa6c8a6a3646c35ac22a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2fb27c371b5aa6c8a6a3646c35ac22a6");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * The GetSessionListResponse it hands to callback is passed to context.a unchanged.
     */
    public abstract void getSessionList(final f context, final GetSessionListParam args, k<GetSessionListResponse> callback);

    /**
     * Request class GetMessagesParam and response class GetMessagesResponse; typed pattern with
     * checked callback methods.
     */
    @MsiApiMethod(name = "getMessages", request = GetMessagesParam.class, response = GetMessagesResponse.class, scope = "dxsdk")
    public void msiGetMessages(final GetMessagesParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "388a1c1535157e1fac4de4716a1bd74f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "388a1c1535157e1fac4de4716a1bd74f");
            return;
        }
        // Reordered call: context, args, then a callback typed to GetMessagesResponse.
        getMessages(context, args, new k<GetMessagesResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetMessagesResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "6fc751ca9fd30b1f081da1e3213ab41a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "6fc751ca9fd30b1f081da1e3213ab41a");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "1c8e7e1c68495908e7d0bbfa130027a1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "1c8e7e1c68495908e7d0bbfa130027a1");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Whatever GetMessagesResponse the implementation passes to callback reaches context.a
     * unchanged.
     */
    public abstract void getMessages(final f context, final GetMessagesParam args, k<GetMessagesResponse> callback);

    /**
     * Request class OpenDXSDKEventParam and response class OpenDXSDKEventResponse.
     */
    @MsiApiMethod(name = "openDXSDKEvent", request = OpenDXSDKEventParam.class, response = OpenDXSDKEventResponse.class, scope = "dxsdk")
    public void msiOpenDXSDKEvent(final OpenDXSDKEventParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "a5d23074e9254f89825f252cacde6f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "a5d23074e9254f89825f252cacde6f1a");
            return;
        }
        // The callback relays an OpenDXSDKEventResponse or an error pair to context.
        openDXSDKEvent(context, args, new k<OpenDXSDKEventResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(OpenDXSDKEventResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "4f4fb6707edc35ba4c5ccd861d254e14", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "4f4fb6707edc35ba4c5ccd861d254e14");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "4598ad6a55b127618b25013a19fac2e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "4598ad6a55b127618b25013a19fac2e7");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Implementations must invoke callback; this wrapper has no other way to answer the context.
     */
    public abstract void openDXSDKEvent(final f context, final OpenDXSDKEventParam args, k<OpenDXSDKEventResponse> callback);

    /**
     * Request class SendMessageParam and response class SendMessageResponse; typed pattern.
     */
    @MsiApiMethod(name = "sendMessage", request = SendMessageParam.class, response = SendMessageResponse.class, scope = "dxsdk")
    public void msiSendMessage(final SendMessageParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "4246840b1b17af557ded8538441097a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "4246840b1b17af557ded8538441097a0");
            return;
        }
        // Context, then the SendMessageParam, then a callback typed to SendMessageResponse.
        sendMessage(context, args, new k<SendMessageResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(SendMessageResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "ea6c26b650e8dea74d0e826ad637eb55", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "ea6c26b650e8dea74d0e826ad637eb55");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "e49a0e43d089e5bd08a3e809f7d49c07", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "e49a0e43d089e5bd08a3e809f7d49c07");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * The SendMessageResponse given to callback is forwarded to context.a unchanged.
     */
    public abstract void sendMessage(final f context, final SendMessageParam args, k<SendMessageResponse> callback);

    /**
     * Request class GetVcardParam and response class GetVcardResponse; typed pattern.
     */
    @MsiApiMethod(name = "getVcard", request = GetVcardParam.class, response = GetVcardResponse.class, scope = "dxsdk")
    public void msiGetVcard(final GetVcardParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "b63536c2359934673fc25c2bd9718ef8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "b63536c2359934673fc25c2bd9718ef8");
            return;
        }
        // Passes context, args and a callback typed to GetVcardResponse.
        getVcard(context, args, new k<GetVcardResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetVcardResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "b5b692898e75cf174beaedd3a0c242f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "b5b692898e75cf174beaedd3a0c242f4");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "cb56107b6f64d6045456c9e78d1c4784", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "cb56107b6f64d6045456c9e78d1c4784");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Delivers its GetVcardResponse or an error code and message through callback.
     */
    public abstract void getVcard(final f context, final GetVcardParam args, k<GetVcardResponse> callback);

    /**
     * Request class GetSessionListUnreadCountParam and response class
     * GetSessionListUnreadCountResponse; typed pattern.
     */
    @MsiApiMethod(name = "getSessionListUnreadCount", request = GetSessionListUnreadCountParam.class, response = GetSessionListUnreadCountResponse.class, scope = "dxsdk")
    public void msiGetSessionListUnreadCount(final GetSessionListUnreadCountParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "ad8fc6b593ba93f2d3e4fc3a17864480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "ad8fc6b593ba93f2d3e4fc3a17864480");
            return;
        }
        // The callback forwards the unread-count response or the error pair to context.
        getSessionListUnreadCount(context, args, new k<GetSessionListUnreadCountResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(GetSessionListUnreadCountResponse res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "15c5280f8192d718edf97ca95760e74d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "15c5280f8192d718edf97ca95760e74d");
                    return;
                }
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "44aec248f77b0b06fb3353edb5049aab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "44aec248f77b0b06fb3353edb5049aab");
                    return;
                }
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reports through callback's success or failure overload, which the wrapper passes straight to
     * context.
     */
    public abstract void getSessionListUnreadCount(final f context, final GetSessionListUnreadCountParam args, k<GetSessionListUnreadCountResponse> callback);

    /**
     * Request class PlayVoiceParam and no response class; the callback is typed to EmptyResponse,
     * in contrast to stopPlayVoice, which takes no request object at all.
     */
    @MsiApiMethod(name = "playVoice", request = PlayVoiceParam.class, scope = "dxsdk")
    public void msiPlayVoice(final PlayVoiceParam args, final f context) {
        if (PatchProxy.isSupport(new Object[]{args, context}, this, changeQuickRedirect, false, "a6d2cec4f7322df2029951ed92827d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args, context}, this, changeQuickRedirect, false, "a6d2cec4f7322df2029951ed92827d06");
            return;
        }
        // Context, then the PlayVoiceParam, then the EmptyResponse callback.
        playVoice(context, args, new k<EmptyResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(EmptyResponse res) {
                context.a(res);
            }

            @Override
            public final void a(int errorCode, String errorMessage) {
                context.a(errorCode, errorMessage);
            }
        });
    }

    /**
     * Signals completion with an EmptyResponse and failure with a code and message, both through
     * callback.
     */
    public abstract void playVoice(final f context, final PlayVoiceParam args, k<EmptyResponse> callback);

}
