/*
 * Declares the static native entry points of one loaded native library and prepares that library
 * for use. On first use of the class, the static block loads the library, runs the register step
 * of each callback vtable class, and stores a CleanerFactory in the shared bridge field. The
 * entries fall into families: free and clone for each object handle, constructors, free functions
 * and per-type methods, callback vtable setup, future operations for each result type, checksums,
 * and raw buffer management. Objects cross as long handles, while text and structured values cross
 * as byte arrays. Most calls that can fail take a trailing uniffiCallStatus array.
 */
package uniffi.mtb_container_recce_core;

import com.meituan.android.paladin.Paladin;

/**
 * The class is package-private and final, so only code in this package can call these natives, and
 * nothing can subclass it. All state lives in static members that are set up once, when the JVM
 * initializes the class.
 */
final class UniffiLib {
  static {
        // The library name passes through Paladin.trace, and whatever that returns is the name
        // that gets loaded. The load has to come first in this block: any native method declared
        // here throws UnsatisfiedLinkError if it is called before its library is loaded, and that
        // includes the init_callback_vtable entries.
        System.loadLibrary(Paladin.trace("mtb_container_recce_ffi"));

    // Register callback vtables
    UniffiVTableCallbackInterfaceCallback.register();
    UniffiVTableCallbackInterfaceErrorInfo.register();
    UniffiVTableCallbackInterfaceLoadingViewPropertyShowChangeListener.register();
    UniffiVTableCallbackInterfacePage.register();
    UniffiVTableCallbackInterfacePageContext.register();
    UniffiVTableCallbackInterfaceRecceConfig.register();
    UniffiVTableCallbackInterfaceRecceRootViewInterface.register();
    UniffiVTableCallbackInterfaceRecceRootViewOfflineCallback.register();
    // The nine register calls match, by type, the nine init_callback_vtable natives declared
    // further down, each of which takes the matching vtable class. A new callback interface that
    // gets its own init entry must also have its register call listed here, or this block will
    // never run it.
    UniffiVTableCallbackInterfaceWebviewLifecycleProvider.register();

    // Assigning bridge here, before its declaration below, is legal Java because the block only
    // writes the field and never reads it. The declaration must keep no initializer: an
    // initializer there would run after this block and overwrite the factory with its own value.
    // The assignment also comes last, so if loading or registration throws, class initialization
    // fails and bridge is never set.
    bridge = new CleanerFactory();
  }
  /**
   * Holds the shared cleaner that other code reads as UniffiLib.bridge. It is set once during
   * class initialization. It is not final, so any code in this package can reassign it.
   */
  static UniffiCleaner bridge;
  
  /**
   * Builds a new CleanerFactory, the same construction the static block performs. It returns the
   * instance and does not touch bridge.
   */
  private static UniffiCleaner createBridge() {
    return new CleanerFactory();
  }
  
  /**
   * Takes no status array and returns a plain int, so it can be read right after the library
   * loads, before any handle or buffer exists.
   */
  static native int ffi_mtb_container_recce_core_uniffi_contract_version();
  
  /**
   * The free entries start here. Each takes the long handle of one exported object type plus the
   * status array, and returns nothing. Since a handle is a bare long, the Java compiler cannot
   * stop a handle of one type being passed to another type's free entry, or being passed twice.
   * Callers must track which type each long belongs to.
   */
  static native void uniffi_mtb_container_recce_core_fn_free_callback(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_errorinfo(long ptr, byte[][] uniffiCallStatus);
  
  /**
   * LoadingView has free, clone and method entries but no init_callback_vtable entry, unlike the
   * listener type just below, which has all of these.
   */
  static native void uniffi_mtb_container_recce_core_fn_free_loadingview(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_loadingviewpropertyshowchangelistener(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_page(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_pagecontext(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_pagelifecycle(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_pageresultcallback(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_recceconfig(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccecontextcompat(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccecustomtagsprovider(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_recceexceptionhandler(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccerendereventhandler(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccerootview(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccerootviewinterface(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccerootviewofflinecallback(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_reccerootviewofflineloader(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_stackview(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_webview(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_webviewconfig(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_webviewlifecycleprovider(long ptr, byte[][] uniffiCallStatus);
  
  static native void uniffi_mtb_container_recce_core_fn_free_webviewrendereventhandler(long ptr, byte[][] uniffiCallStatus);
  
  /**
   * The clone entries mirror the free entries type for type. Each takes a handle and returns a
   * long in the same handle form that the free and method entries accept for that type.
   */
  static native long uniffi_mtb_container_recce_core_fn_clone_callback(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_errorinfo(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_loadingview(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_loadingviewpropertyshowchangelistener(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_page(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_pagecontext(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_pagelifecycle(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_pageresultcallback(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_recceconfig(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccecontextcompat(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccecustomtagsprovider(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_recceexceptionhandler(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccerendereventhandler(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccerootview(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccerootviewinterface(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccerootviewofflinecallback(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_reccerootviewofflineloader(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_stackview(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_webview(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_webviewconfig(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_webviewlifecycleprovider(long ptr, byte[][] uniffiCallStatus);
  
  static native long uniffi_mtb_container_recce_core_fn_clone_webviewrendereventhandler(long ptr, byte[][] uniffiCallStatus);
  
  /**
   * Every argument except the status array crosses as a byte array, including the four handler
   * objects, so the caller serializes each one into a buffer before the call. These match the
   * buffer form that the reccecontextcompat getters return further down. The long result is the
   * handle of the new object.
   */
  static native long uniffi_mtb_container_recce_core_fn_constructor_reccecontextcompat_new(
    byte[] width,
    byte[] height,
    byte[] url,
    byte[] customTagsProvider,
    byte[] exceptionHandler,
    byte[] offlineLoader,
    byte[] renderEventHandler,
    byte[][] uniffiCallStatus
  );
  /**
   * Gravity and the children both cross as serialized byte arrays. The children list comes back in
   * the same buffer form from stackview_get_childs, and single children go in that form through
   * stackview_add_child.
   */
  static native long uniffi_mtb_container_recce_core_fn_constructor_stackview_new(
    byte[] gravity,
    byte[] childs,
    byte[][] uniffiCallStatus
  );
  /**
   * Takes the handle of an already existing RecceConfig object rather than building one, and
   * returns nothing. Any failure can only reach Java through the status array.
   */
  static native void uniffi_mtb_container_recce_core_fn_func_recce_config_init(
    long configPtr,
    byte[][] uniffiCallStatus
  );
  /**
   * Like recce_config_init, it takes a single existing handle, here for a PageContext, and
   * produces no value. The status array is the only way to report an error.
   */
  static native void uniffi_mtb_container_recce_core_fn_func_register_page_context(
    long ctxPtr,
    byte[][] uniffiCallStatus
  );
  /**
   * The method entries start here. Every one takes the receiver's handle as ptr first and the
   * status array last, with the method's own arguments in between. This call has no arguments of
   * its own.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_callback_call(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Text results come back as byte arrays rather than Java strings, so the caller must turn the
   * returned buffer into a String itself. The same holds for stack and for every other getter that
   * returns byte[].
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_errorinfo_message(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_errorinfo_stack(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Yes-or-no results arrive as a single byte, not a Java boolean, and the caller converts it. The
   * same holds for is_debug and all three on_back_pressed entries.
   */
  static native byte uniffi_mtb_container_recce_core_fn_method_loadingview_is_show(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The listener crosses as a long handle, not a buffer, so the caller passes the handle of an
   * existing listener object. A byte array serialized for some other entry will not fit here.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_loadingview_set_listener(
    long ptr,
    long listener,
    byte[][] uniffiCallStatus
  );
  /**
   * The flag isChangeTo crosses as a single byte, in the same form that is_show returns.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_loadingviewpropertyshowchangelistener_on_change(
    long ptr,
    byte isChangeTo,
    byte[][] uniffiCallStatus
  );
  /**
   * The result JSON crosses as a byte array buffer, the same form page_start uses for its config
   * JSON.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_page_finish(
    long ptr,
    byte[] resultJson,
    byte[][] uniffiCallStatus
  );
  /**
   * The timeout is split into two separate long arguments, timeoutS and timeoutNs, and both must
   * be supplied on every call.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_page_set_timeout(
    long ptr,
    long timeoutS,
    long timeoutNs,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_page_start(
    long ptr,
    byte[] configJson,
    byte[][] uniffiCallStatus
  );
  /**
   * Unlike page_start, which runs on a Page handle, this runs on a PageContext handle and takes
   * the Page as a second handle, page, after the config buffer.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_pagecontext_start(
    long ptr,
    byte[] configJson,
    long page,
    byte[][] uniffiCallStatus
  );
  /**
   * All seven pagelifecycle entries take the page handle right after the receiver. on_back_pressed
   * returns a byte, on_create returns a byte array, and the other five return nothing.
   */
  static native byte uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_back_pressed(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_background(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  /**
   * This is the only pagelifecycle entry that returns a buffer, so its result needs decoding by
   * the caller, while the others are used only for their effect.
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_create(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_destroy(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_foreground(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_hidden(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_pagelifecycle_on_shown(
    long ptr,
    long page,
    byte[][] uniffiCallStatus
  );
  /**
   * action crosses as a plain 32-bit int and resultJson as a buffer. The int needs no serializing,
   * but the JSON text does.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_pageresultcallback_result(
    long ptr,
    int action,
    byte[] resultJson,
    byte[][] uniffiCallStatus
  );
  /**
   * The recceconfig getters take only the receiver and hand back serialized buffers. The one
   * exception is is_debug, which returns a single byte.
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_app_name(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_city_id(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_device_model(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_recce_region(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_recce_sdk_version(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_user_id(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_recceconfig_get_uuid(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte uniffi_mtb_container_recce_core_fn_method_recceconfig_is_debug(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Width and height come back as buffers, matching how the constructor took them. By contrast,
   * the content-view size event further down passes plain ints.
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_height(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The four handler getters on reccecontextcompat return buffers, not handles. Their results
   * therefore cannot be passed straight to any entry that takes a long ptr.
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_custom_tags_provider(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_exception_handler(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_offline_loader(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_recce_render_event_handler(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_url(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecontextcompat_get_width(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccecustomtagsprovider_get_custom_statistics_tags(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * code crosses as an int and message as a buffer, while errorInfo is the handle of an ErrorInfo
   * object. The errorinfo_message and errorinfo_stack entries above can read that handle.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_recceexceptionhandler_handle_exception(
    long ptr,
    int code,
    byte[] message,
    long errorInfo,
    byte[][] uniffiCallStatus
  );
  /**
   * Unlike handle_exception, this carries no ErrorInfo handle. Both url and message cross as
   * buffers after the int code.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_recceexceptionhandler_handle_notify_error(
    long ptr,
    int code,
    byte[] url,
    byte[] message,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_bundle_main_finished(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Sizes here are plain 32-bit ints. The width and height setters on reccerootviewinterface take
   * buffers instead.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_content_view_size_changed(
    long ptr,
    int width,
    int height,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_load_url(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The JSON payload crosses as a single buffer, while on_bundle_main_finished and on_load_url
   * carry no data beyond the receiver.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_render_finished(
    long ptr,
    byte[] jsonData,
    byte[][] uniffiCallStatus
  );
  /**
   * Both url and path cross as separate buffers, each serialized on its own.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerendereventhandler_on_resource_ready(
    long ptr,
    byte[] url,
    byte[] path,
    byte[][] uniffiCallStatus
  );
  /**
   * Returns the compat object as a long handle. That value can be passed directly as ptr to the
   * reccecontextcompat getters, unlike the buffers those getters themselves return.
   */
  static native long uniffi_mtb_container_recce_core_fn_method_reccerootview_get_compat(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The getter returns a buffer while set_event_listener takes a long handle. A value read here
   * cannot be given back to the setter without first converting it.
   */
  static native byte[] uniffi_mtb_container_recce_core_fn_method_reccerootview_get_event_listener(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootview_set_event_listener(
    long ptr,
    long listener,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_appear(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_destroy(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_disappear(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Returns one byte, in the same form as the other on_back_pressed entries, rather than a Java
   * boolean.
   */
  static native byte uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_on_back_pressed(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Height and width cross as buffers here, in the same form the reccecontextcompat constructor
   * and getters use.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_set_height(
    long ptr,
    byte[] height,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_set_width(
    long ptr,
    byte[] width,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_to_background(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewinterface_to_foreground(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The error text crosses as a buffer, and the handler returns nothing.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewofflinecallback_on_failed(
    long ptr,
    byte[] error,
    byte[][] uniffiCallStatus
  );
  /**
   * isZipFile crosses as a buffer, not as a single byte like the other flags in this class. The
   * caller serializes it just as it does url and finalPath.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewofflinecallback_on_success(
    long ptr,
    byte[] url,
    byte[] finalPath,
    byte[] isZipFile,
    byte[][] uniffiCallStatus
  );
  /**
   * This entry returns nothing. Any path it produces can only reach the caller through the
   * callback handle passed in, which is a RecceRootViewOfflineCallback with on_success and
   * on_failed entries declared above.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_reccerootviewofflineloader_get_recce_resource_path(
    long ptr,
    byte[] url,
    long callback,
    byte[][] uniffiCallStatus
  );
  /**
   * Each child crosses as a serialized buffer, in the same form that the stackview constructor and
   * get_childs use for the whole list.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_stackview_add_child(
    long ptr,
    byte[] child,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_stackview_get_childs(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_stackview_get_gravity(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * Gravity crosses as a buffer in both directions, so the value from get_gravity has the same
   * form this setter takes.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_stackview_set_gravity(
    long ptr,
    byte[] gravity,
    byte[][] uniffiCallStatus
  );
  /**
   * The config comes back as a long handle, usable as ptr for the webviewconfig entries. By
   * contrast, get_lifecycle returns a buffer.
   */
  static native long uniffi_mtb_container_recce_core_fn_method_webview_get_config(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_webview_get_lifecycle(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The setter takes a long handle while get_lifecycle returns a buffer. The same asymmetry
   * applies as with the reccerootview event listener.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_webview_set_lifecycle(
    long ptr,
    long lifecycle,
    byte[][] uniffiCallStatus
  );
  /**
   * Returns a long handle here, whereas reccecontextcompat returns its render event handler as a
   * buffer.
   */
  static native long uniffi_mtb_container_recce_core_fn_method_webviewconfig_get_render_event_handler(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native byte[] uniffi_mtb_container_recce_core_fn_method_webviewconfig_get_url(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * The web view crosses as a handle that the caller already holds.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_bind_lifecycle(
    long ptr,
    long webView,
    byte[][] uniffiCallStatus
  );
  static native byte uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_back_pressed(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_destroy(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_hide(
    long ptr,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_webviewlifecycleprovider_on_show(
    long ptr,
    byte[][] uniffiCallStatus
  );
  /**
   * All three values cross as buffers, including code. This differs from handle_notify_error,
   * where the code is an int.
   */
  static native void uniffi_mtb_container_recce_core_fn_method_webviewrendereventhandler_on_load_error(
    long ptr,
    byte[] url,
    byte[] desc,
    byte[] code,
    byte[][] uniffiCallStatus
  );
  static native void uniffi_mtb_container_recce_core_fn_method_webviewrendereventhandler_on_render_finished(
    long ptr,
    byte[] url,
    byte[][] uniffiCallStatus
  );
  
  /**
   * Each init entry takes a Class object, not an instance, so it is handed the vtable type itself.
   * These nine entries line up with the nine register calls in the static block.
   */
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_callback(Class<UniffiVTableCallbackInterfaceCallback> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_errorinfo(Class<UniffiVTableCallbackInterfaceErrorInfo> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_loadingviewpropertyshowchangelistener(Class<UniffiVTableCallbackInterfaceLoadingViewPropertyShowChangeListener> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_page(Class<UniffiVTableCallbackInterfacePage> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_pagecontext(Class<UniffiVTableCallbackInterfacePageContext> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_recceconfig(Class<UniffiVTableCallbackInterfaceRecceConfig> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_reccerootviewinterface(Class<UniffiVTableCallbackInterfaceRecceRootViewInterface> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_reccerootviewofflinecallback(Class<UniffiVTableCallbackInterfaceRecceRootViewOfflineCallback> vtable);
  
  static native void uniffi_mtb_container_recce_core_fn_init_callback_vtable_webviewlifecycleprovider(Class<UniffiVTableCallbackInterfaceWebviewLifecycleProvider> vtable);
  
  /**
   * The async entries come in groups of four per result type, poll, cancel, free and complete, all
   * keyed by the same long handle. Only complete takes a status array, so any failure reaches Java
   * only at completion. poll also takes a callback pointer and its data as raw longs.
   */
  static native void ffi_mtb_container_recce_core_rust_future_poll_u8(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_u8(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_u8(long handle);
  
  /**
   * An unsigned 8-bit result comes back in a signed Java byte. For example, 200 reads back as -56,
   * and Byte.toUnsignedInt turns it back into 200.
   */
  static native byte ffi_mtb_container_recce_core_rust_future_complete_u8(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_i8(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_i8(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_i8(long handle);
  
  /**
   * This is a signed 8-bit result in a signed byte, so it needs no conversion, unlike the u8 form
   * above.
   */
  static native byte ffi_mtb_container_recce_core_rust_future_complete_i8(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_u16(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_u16(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_u16(long handle);
  
  /**
   * An unsigned 16-bit result comes back in a signed short. For example, 40000 reads back as
   * -25536, and Short.toUnsignedInt restores 40000.
   */
  static native short ffi_mtb_container_recce_core_rust_future_complete_u16(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_i16(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_i16(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_i16(long handle);
  
  /**
   * This is a signed 16-bit result and maps directly onto a Java short.
   */
  static native short ffi_mtb_container_recce_core_rust_future_complete_i16(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_u32(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_u32(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_u32(long handle);
  
  /**
   * An unsigned 32-bit result comes back in a signed int. For example, 3000000000 reads back as
   * -1294967296, and Integer.toUnsignedLong restores it.
   */
  static native int ffi_mtb_container_recce_core_rust_future_complete_u32(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_i32(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_i32(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_i32(long handle);
  
  static native int ffi_mtb_container_recce_core_rust_future_complete_i32(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_u64(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_u64(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_u64(long handle);
  
  /**
   * An unsigned 64-bit result comes back in a signed long. For example, 2 to the 63rd reads back
   * as Long.MIN_VALUE, and Long.toUnsignedString prints the true value.
   */
  static native long ffi_mtb_container_recce_core_rust_future_complete_u64(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_i64(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_i64(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_i64(long handle);
  
  static native long ffi_mtb_container_recce_core_rust_future_complete_i64(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_f32(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_f32(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_f32(long handle);
  
  /**
   * Float results map directly onto float, and f64 results onto double, with no sign conversion
   * needed.
   */
  static native float ffi_mtb_container_recce_core_rust_future_complete_f32(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_f64(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_f64(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_f64(long handle);
  
  static native double ffi_mtb_container_recce_core_rust_future_complete_f64(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_pointer(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_pointer(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_pointer(long handle);
  
  /**
   * Returns a long, the same form every object handle takes in this class.
   */
  static native long ffi_mtb_container_recce_core_rust_future_complete_pointer(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_rust_buffer(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_rust_buffer(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_rust_buffer(long handle);
  
  /**
   * Returns a byte array in the same buffer form that the getters and text arguments use
   * elsewhere.
   */
  static native byte[] ffi_mtb_container_recce_core_rust_future_complete_rust_buffer(long handle,byte[][] uniffiCallStatus);
  
  static native void ffi_mtb_container_recce_core_rust_future_poll_void(long handle, long callbackPtr,long callbackData);
  
  static native void ffi_mtb_container_recce_core_rust_future_cancel_void(long handle);
  
  static native void ffi_mtb_container_recce_core_rust_future_free_void(long handle);
  
  /**
   * Produces no value, yet it still takes the status array, which is the only way a failed void
   * future can report its error.
   */
  static native void ffi_mtb_container_recce_core_rust_future_complete_void(long handle,byte[][] uniffiCallStatus);
  
  
  /**
   * The checksum entries take no arguments and return a short. Each constructor, function and
   * method entry above has exactly one here, named with checksum_ in place of fn_.
   */
  static native short uniffi_mtb_container_recce_core_checksum_constructor_reccecontextcompat_new(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_constructor_stackview_new(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_func_recce_config_init(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_func_register_page_context(
  );
  
  /**
   * The method checksums follow the same type-by-type order as the method entries above, which
   * makes it easy to pair each one with its entry.
   */
  static native short uniffi_mtb_container_recce_core_checksum_method_callback_call(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_errorinfo_message(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_errorinfo_stack(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_loadingview_is_show(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_loadingview_set_listener(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_loadingviewpropertyshowchangelistener_on_change(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_page_finish(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_page_set_timeout(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_page_start(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagecontext_start(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_back_pressed(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_background(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_create(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_destroy(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_foreground(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_hidden(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pagelifecycle_on_shown(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_pageresultcallback_result(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_app_name(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_city_id(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_device_model(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_recce_region(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_recce_sdk_version(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_user_id(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_get_uuid(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceconfig_is_debug(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_height(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_recce_custom_tags_provider(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_recce_exception_handler(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_recce_offline_loader(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_recce_render_event_handler(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_url(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecontextcompat_get_width(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccecustomtagsprovider_get_custom_statistics_tags(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceexceptionhandler_handle_exception(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_recceexceptionhandler_handle_notify_error(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerendereventhandler_on_bundle_main_finished(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerendereventhandler_on_content_view_size_changed(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerendereventhandler_on_load_url(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerendereventhandler_on_render_finished(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerendereventhandler_on_resource_ready(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootview_get_compat(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootview_get_event_listener(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootview_set_event_listener(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_appear(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_destroy(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_disappear(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_on_back_pressed(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_set_height(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_set_width(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_to_background(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewinterface_to_foreground(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewofflinecallback_on_failed(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewofflinecallback_on_success(
  );
  
  /**
   * This checksum pairs with the offline loader's resource-path entry, the one that returns its
   * result through a callback rather than a return value.
   */
  static native short uniffi_mtb_container_recce_core_checksum_method_reccerootviewofflineloader_get_recce_resource_path(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_stackview_add_child(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_stackview_get_childs(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_stackview_get_gravity(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_stackview_set_gravity(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webview_get_config(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webview_get_lifecycle(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webview_set_lifecycle(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewconfig_get_render_event_handler(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewconfig_get_url(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewlifecycleprovider_bind_lifecycle(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewlifecycleprovider_on_back_pressed(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewlifecycleprovider_on_destroy(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewlifecycleprovider_on_hide(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewlifecycleprovider_on_show(
  );
  
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewrendereventhandler_on_load_error(
  );
  
  /**
   * This is the last checksum. It pairs with webviewrendereventhandler_on_render_finished, the
   * final method entry above.
   */
  static native short uniffi_mtb_container_recce_core_checksum_method_webviewrendereventhandler_on_render_finished(
  );
  
  /**
   * Takes the size as a long and returns the new buffer as a byte array. A failure is reported
   * through the status array.
   */
  static native byte[] ffi_mtb_container_recce_core_rustbuffer_alloc(long size,byte[][] uniffiCallStatus);
  
  /**
   * Builds a buffer from a ForeignBytes.ByValue argument and returns it in the same byte array
   * form that alloc returns.
   */
  static native byte[] ffi_mtb_container_recce_core_rustbuffer_from_bytes(ForeignBytes.ByValue bytes,byte[][] uniffiCallStatus);
  
  /**
   * Takes a buffer in the byte array form the other entries return and produces no value. Errors
   * come only through the status array.
   */
  static native void ffi_mtb_container_recce_core_rustbuffer_free(byte[] buf,byte[][] uniffiCallStatus);
  
  /**
   * Java arrays cannot change length, so a larger buffer must come back as a different array. Keep
   * the returned array and use it instead of the one passed in.
   */
  static native byte[] ffi_mtb_container_recce_core_rustbuffer_reserve(byte[] buf,long additional,byte[][] uniffiCallStatus);

}
