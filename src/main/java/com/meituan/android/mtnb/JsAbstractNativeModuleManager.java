/*
 * Keeps an ordered list of JS bridge modules and turns incoming JS messages into native commands.
 * The constructor fills the list through appendModes, which first adds the modules returned by the
 * overridable getters and then the fixed basic modules; addModule drops any null. getCommand lets
 * through a core webviewInit message, a core init message, or any message once isAuthentication is
 * set. The command built for core init gets a Listener, which sets the flag when the result
 * carries a check-authentication response with status 0. Until that happens, every other message
 * yields null.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommand;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsModule;
import com.meituan.android.interfaces.ModuleManager;
import com.meituan.android.mtnb.basicBusiness.core.CheckAuthenticationCommand;
import com.meituan.android.mtnb.basicBusiness.proxy.BasicProxyModule;
import com.meituan.android.mtnb.basicBusiness.webview.BasicWebviewModule;
import com.meituan.android.mtnb.fingerprint.BasicFingerprintModule;
import com.meituan.android.mtnb.media.BasicMediaModule;
import com.meituan.android.mtnb.message.BasicMessageModule;
import com.meituan.android.mtnb.network.BasicNetworkModule;
import com.meituan.android.mtnb.storage.BasicStorageModule;
import com.meituan.android.mtnb.system.BasicSystemModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class JsAbstractNativeModuleManager implements ModuleManager {

    /**
     * Robust patch hook. When a patch is loaded, each PatchProxy.isSupport check below returns
     * true and the call goes to the patch through accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Searched in insertion order by getCommand and getModuleInfo. It can still grow after
     * construction through addModule.
     */
    public List<JsModule> jsNativeModuleList;
    public Listener listener;
    /**
     * Gate for every message other than the two core bootstrap commands. It is false at start and
     * is set by Listener or setAuthentication.
     */
    protected boolean isAuthentication;

    public JsAbstractNativeModuleManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a220b1b2183cb0ea7174dac85621b0b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a220b1b2183cb0ea7174dac85621b0b");
        } else {
            isAuthentication = false;
            jsNativeModuleList = new ArrayList<JsModule>();
            // Called from the constructor, so a subclass override of the deprecated getters runs
            // before the subclass's own field initializers.
            appendModes();
            listener = new Listener(this);
        }
    }

    public boolean isAuthentication() {
        return isAuthentication;
    }

    /**
     * Lets callers open or close the gate directly; the Listener only ever sets it to true.
     */
    public void setAuthentication(boolean authentication) {
        isAuthentication = authentication;
    }

    @Override
    public List<JsModule.Info> getModuleInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c25378d9486e16571c01e47bd3efb01a", 4611686018427387904L)) {
            return (List<JsModule.Info>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c25378d9486e16571c01e47bd3efb01a");
        } else {
            // Null entries are skipped, since the list field is public and can hold them even
            // though addModule refuses null.
            List<JsModule.Info> list = new ArrayList<JsModule.Info>();
            for (int i = 0, size = jsNativeModuleList.size(); i < size; i++) {
                JsModule module = jsNativeModuleList.get(i);
                if (module != null) {
                    list.add(module.getInfo());
                }
            }
            return list;
        }
    }

    @Override
    public JsCommand getCommand(JsMessage request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "cbb4f20267d43e2abaa1bde9521f6c5c", 4611686018427387904L)) {
            return (JsCommand) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "cbb4f20267d43e2abaa1bde9521f6c5c");
        } else if (request == null) {
            return null;
        } else {
            // A message with a null or empty id is rejected before any module is asked.
            if (TextUtils.isEmpty(request.getId())) {
                return null;
            }
            final boolean isInitWebview = isInitWebview(request);
            final boolean isCoreInit = isCoreInit(request);
            // Example: with isAuthentication false, a message for module storage returns null even
            // if a module supports it, while core/init and core/webviewInit still pass.
            if (isInitWebview || isCoreInit || isAuthentication) {
                JsCommand rst = null;
                // Every module is asked and the loop does not stop early. When several modules
                // support the request, the last one in list order supplies the command.
                for (int i = 0, size = jsNativeModuleList.size(); i < size; i++) {
                    JsModule module = jsNativeModuleList.get(i);
                    if (module != null && module.isSupport(request)) {
                        rst = module.getCommand(request);
                    }
                }
                if (rst == null) {
                    return null;
                } else if (isCoreInit(request)) {
                    rst.addListener(listener);
                }
                return rst;
            } else {
                return null;
            }
        }
    }

    /**
     * 添加模块，null 会被忽略
     *
     * @param module 模块
     */
    @Override
    public void addModule(JsModule module) {
        if (PatchProxy.isSupport(new Object[]{module}, this, changeQuickRedirect, false, "01853d1e098800228da41a8ce91d6151", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module}, this, changeQuickRedirect, false, "01853d1e098800228da41a8ce91d6151");
        } else if (module == null) {
            return;
        } else {
            jsNativeModuleList.add(module);
        }
    }

    /**
     * Matching ignores case, so module CORE with command Init counts. Expects getModuleName and
     * getCommandName to be non-null.
     */
    private boolean isCoreInit(JsMessage request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "961edc5ad16590c31fcea5966c17a839", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "961edc5ad16590c31fcea5966c17a839");
        } else if (request.getModuleName().equalsIgnoreCase("core") && request.getCommandName().equalsIgnoreCase("init")) {
            return true;
        }
        return false;
    }

    private boolean isInitWebview(JsMessage request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "5117f10e834a8ddf6c35f769073a5f01", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "5117f10e834a8ddf6c35f769073a5f01");
        } else if (request.getModuleName().equalsIgnoreCase("core") && request.getCommandName().equalsIgnoreCase("webviewInit")) {
            return true;
        }
        return false;
    }

    /**
     * Each of these deprecated getters returns null here, which addModule ignores. A subclass that
     * overrides one has its module placed ahead of the basic modules.
     */
    @Deprecated
    public JsModule getShareModule() {
        return null;
    }

    @Deprecated
    public JsModule getCoreModule() {
        return null;
    }

    @Deprecated
    public JsModule getGeoModule() {
        return null;
    }

    @Deprecated
    public JsModule getPayModule() {
        return null;
    }

    @Deprecated
    public JsModule getAccountModule() {
        return null;
    }

    private void appendModes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a572b2864c9074169a1c0eb48df529f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a572b2864c9074169a1c0eb48df529f");
        } else {
            addModule(getCoreModule());
            addModule(getGeoModule());
            addModule(getShareModule());
            addModule(getPayModule());
            addModule(getAccountModule());
            // A single try covers all the constructors. If one throws, the modules after it are
            // not added, while those already added stay in the list.
            try {
                addModule(new BasicWebviewModule());
                addModule(new BasicProxyModule());
                addModule(new BasicMediaModule());
                addModule(new BasicStorageModule());
                addModule(new BasicNetworkModule());
                addModule(new BasicSystemModule());
                addModule(new BasicFingerprintModule());
                addModule(new BasicMessageModule());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attached only to the core init command. It writes the flag through the manager reference
     * passed in, which the constructor sets to the enclosing instance.
     */
    class Listener implements JsCommand.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JsAbstractNativeModuleManager jsAbstractNativeModuleManager;

        public Listener(JsAbstractNativeModuleManager jsAbstractNativeModuleManager) {
            if (PatchProxy.isSupport(new Object[]{JsAbstractNativeModuleManager.this, jsAbstractNativeModuleManager}, this, changeQuickRedirect, false, "7595b777b3ec1cdaebd5e736041b7b3f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{JsAbstractNativeModuleManager.this, jsAbstractNativeModuleManager}, this, changeQuickRedirect, false, "7595b777b3ec1cdaebd5e736041b7b3f");
            } else {
                this.jsAbstractNativeModuleManager = jsAbstractNativeModuleManager;
            }
        }

        @Override
        public void onCommandResult(JsCommandResult result, JsMessage request) {
            if (PatchProxy.isSupport(new Object[]{result, request}, this, changeQuickRedirect, false, "3b440b1d4f5a4a9652aaa17107b1ab88", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result, request}, this, changeQuickRedirect, false, "3b440b1d4f5a4a9652aaa17107b1ab88");
            } else if (result == null) {
                return;
            } else if (result.status == 12) {
                return;
            } else {
                CheckAuthenticationCommand.CheckAuthenticationResponse response = null;
                // Data of any other type leaves response null, so the flag stays unchanged.
                if (result.data instanceof CheckAuthenticationCommand.CheckAuthenticationResponse) {
                    response = (CheckAuthenticationCommand.CheckAuthenticationResponse) result.data;
                }
                if (response == null) {
                    return;
                }
                // Only status 0 sets the flag; no value clears it here.
                switch (response.getStatus()) {
                    case 0:
                        jsAbstractNativeModuleManager.isAuthentication = true;
                        break;
                }
            }
        }
    }
}
