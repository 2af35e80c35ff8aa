/*
 * Answers Chrome DevTools Page-domain requests for the engine in the given EngineContext. It
 * describes the installed packages as one frame with a flat list of resources, and it serves a
 * single file's bytes on request. getResourceTree reads engine.updateInfo and walks the framework
 * package, then the main package, then each sub package through collectResources. collectResources
 * records every file as a Resource and also registers its paths in the shared
 * DomainUtils.scriptUrlMap. getResourceContent resolves a requested url to a file through
 * DomainUtils.getScriptFile. The nested classes are the reply shapes, serialized through their
 * @JsonProperty fields.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Page implements ChromeDevtoolsDomain {
    /**
     * When PatchProxy.isSupport accepts this redirect for a method, that method returns the result
     * of PatchProxy.accessDispatch and skips its own body; the same guard opens every patched
     * method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "CDP::Runtime";

    /**
     * Supplies updateInfo to getResourceTree and is passed to DomainUtils.getScriptFile, so both
     * replies reflect the packages this engine has loaded.
     */
    public final EngineContext engine;
    public final UDSConnectionManager debugger;

    static {
        Paladin.record(1358867200998170870L);
    }

    public Page(EngineContext engine, UDSConnectionManager debugger) {
        this.engine = engine;
        this.debugger = debugger;
    }

    /**
     * Only logs the request parameters; no result object is returned for this method.
     */
    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge bridge, long id, String method, JSONObject params,
                       String sessionId) {
        ReporterLogger.d(LOG_TAG, "enable called:" + params.toString());
    }

    /**
     * Builds a ResourceContent for params.url. JSON files are returned as text; every other file
     * is Base64-encoded and flagged with base64Encoded = true.
     */
    @ChromeDevtoolsMethod
    public MessageMarker getResourceContent(DevToolsBridge bridge, long id, String method, JSONObject params,
                                              String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "e4b4feb08dd2b428a008ac316bc3bd63", 4611686018427387904L)) {
            return (MessageMarker) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "e4b4feb08dd2b428a008ac316bc3bd63");
        }
        ResourceContent resourceContent = new ResourceContent();
        try {
            DioFile file = DomainUtils.getScriptFile(params.optString("url"), engine);
            String content = "";
            boolean base64 = false;
            // A file that cannot be resolved, or one whose data is null, leaves content empty and
            // base64Encoded false, so the client gets an empty non-encoded body rather than an
            // error.
            if (file != null) {
                byte[] bytes = file.getData();
                if (bytes != null) {
                    // Decoded with the platform default charset; this text is kept only for paths
                    // ending in ".json".
                    content = new String(bytes);
                    // For example, ".../app.json" keeps the decoded text, while
                    // ".../pages/index.js" or a ".png" image is replaced by its Base64 form.
                    if (!file.getPath().endsWith(".json")) {
                        content = Base64.encodeToString(bytes, Base64.DEFAULT);
                        base64 = true;
                    }
                }
            }
            resourceContent.content = content;
            resourceContent.base64Encoded = base64;
        } catch (IOException e) {
            e.printStackTrace();
            resourceContent.content = "";
            resourceContent.base64Encoded = false;
        }
        return resourceContent;
    }

    /**
     * Assembles one frame named after the app id. Its resources come from the framework package,
     * the main package and every sub package, in that order.
     */
    @ChromeDevtoolsMethod
    public ResourceTree getResourceTree(DevToolsBridge bridge, long id, String method, JSONObject params,
                                        String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "2b69f94c23325ee85dd128722e8277df", 4611686018427387904L)) {
            return (ResourceTree) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "2b69f94c23325ee85dd128722e8277df");
        }
        ResourceTree resultResourceTree = new ResourceTree();
        FrameTree frameTree = new FrameTree();
        FrameDetails frameDetails = new FrameDetails();
        List<Resource> resources = new ArrayList<>();
        ReporterLogger.info(LOG_TAG, "getResourceTree called:" + params.toString());
        try {
            UpdateInfo updateInfo = engine.updateInfo;
            // Without update info, frameDetails keeps all fields null and resources stays an empty
            // list, but both are still attached to the frame tree.
            if (updateInfo != null) {
                String appId = updateInfo.getAppId();
                frameDetails.id = appId;
                frameDetails.loaderId = appId;
                // The frame url is the studio base path followed by the app id, and the same id
                // serves as both frame id and loader id.
                frameDetails.url = DomainUtils.DebuggerConstants.STUDIO_BASE_PATH + appId;
                // Origin, domain, MIME type and context types are fixed values that are the same
                // for every app.
                frameDetails.securityOrigin = "https://debug-host.example";
                frameDetails.domainAndRegistry = "debug-host.example";
                frameDetails.mimeType = "application/octet-stream";
                frameDetails.crossOriginIsolatedContextType = "NotIsolated";
                frameDetails.secureContextType = "Secure";
                AdFrameStatus adFrameStatus = new AdFrameStatus();
                adFrameStatus.adFrameType = "none";
                frameDetails.adFrameStatus = adFrameStatus;
                frameDetails.gatedAPIFeatures = new ArrayList<>();

                PackageInfoWrapper pack = updateInfo.frameworkPackage;
                if (pack != null) {
                    // Only the framework package is walked with isMainPack set to true. Its url
                    // prefix is its package name plus ".dio".
                    collectResources(new DioFile(pack.getLocalPath()), resources, "", appId,
                            pack.getFrameId(), pack.getPackageName() + ".dio", true);
                }
                AppPackageInfo appInfo = updateInfo.appPackageInfo;
                if (appInfo != null) {
                    PackageInfoWrapper packageMain = appInfo.mainPackage;
                    if (packageMain != null) {
                        // The main package always uses the fixed prefix "main_app.dio" instead of
                        // its package name.
                        collectResources(new DioFile(packageMain.getLocalPath()), resources, "", appId,
                                packageMain.getFrameId(), "main_app.dio", false);
                    }
                    List<PackageInfoWrapper> pages = appInfo.subPackages;
                    // Sub packages are walked in list order and null entries are skipped, so their
                    // resources follow the main package's resources in the flat list.
                    if (pages != null && pages.size() > 0) {
                        for (int i = 0; i < pages.size(); i++) {
                            PackageInfoWrapper singlePage = pages.get(i);
                            if (singlePage != null) {
                                collectResources(new DioFile(singlePage.getLocalPath()), resources, "", appId,
                                        singlePage.getFrameId(), singlePage.getPackageName() + ".dio", false);
                            }
                        }
                    }
                }
            }
            // These fields are set only after every walk completes, so a JSONException from
            // collectResources leaves frame and resources null in the returned tree.
            frameTree.frame = frameDetails;
            frameTree.resources = resources;
        } catch (JSONException e) {
            ReporterLogger.error("[Page@getResourceTree]", e);
        }
        resultResourceTree.frameTree = frameTree;
        return resultResourceTree;
    }

    /**
     * Recursively walks a package directory and appends one Resource per regular file. For each
     * file it also stores a DomainUtils.ScriptUrl, keyed by the built resource url, in the shared
     * scriptUrlMap. relativePath carries the directories already descended, starting from "" at
     * the package root.
     */
    private void collectResources(DioFile dioFile, List<Resource> resources,
                                  String relativePath, String appId, String frameId, String packageName,
                                  boolean isMainPack) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{dioFile, resources, relativePath, appId, frameId, packageName,
                new Byte(isMainPack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf7f2e614c717950d17c5bdfe50def35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dioFile, resources, relativePath, appId, frameId, packageName,
                    new Byte(isMainPack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf7f2e614c717950d17c5bdfe50def35");
        } else {
            for (DioFile file : dioFile.listFiles()) {
                if (file.isDirectory()) {
                    // For example, the directory "pages" under the root becomes relativePath
                    // "/pages", and the recursion uses that directory as the new base.
                    String nextRelativePath = relativePath + "/" + file.getName();
                    collectResources(file, resources, nextRelativePath, appId, frameId,
                            packageName, isMainPack);
                } else {
                    Resource resource = new Resource();
                    // The file path minus its parent directory's path gives the part from the last
                    // separator on. For example, base "/pkg/pages" and file "/pkg/pages/index.js"
                    // give "/index.js", so the full relative path is "/pages/index.js".
                    String subRelativePath = file.getPath().substring(dioFile.getPath().length());
                    resource.url = DomainUtils.buildResourcePath(appId, frameId,
                            relativePath + subRelativePath, isMainPack);
                    DomainUtils.ScriptUrl scriptUrl = new DomainUtils.ScriptUrl();
                    scriptUrl.mscUrl = resource.url;
                    scriptUrl.fileUrl = file.getPath();
                    // Prefixes the package name. For example, the main package file
                    // "/pages/index.js" gets the url "/main_app.dio/pages/index.js".
                    scriptUrl.url = "/" + packageName + relativePath + subRelativePath;
                    scriptUrl.relativePath = relativePath + subRelativePath;
                    // keep only the part after the first "dio/"
                    if (scriptUrl.relativePath.contains("dio/")) {
                        // For example, "/a.dio/pages/x.js" becomes "pages/x.js"; the +4 skips the
                        // four characters of "dio/" itself.
                        scriptUrl.relativePath = scriptUrl.relativePath.substring(scriptUrl.relativePath.indexOf("dio/") + 4);
                    }
                    DomainUtils.scriptUrlMap.put(scriptUrl.mscUrl, scriptUrl);
                    // The type is taken from the file's own name segment, so directory names in
                    // relativePath never affect it.
                    String[] typeAndMime = getResourceTypeAndMime(subRelativePath);
                    resource.type = typeAndMime[0];
                    resource.mimeType = typeAndMime[1];
                    resources.add(resource);
                }
            }
        }
    }

    /**
     * Maps a file extension to a DevTools resource type and a MIME type. Any extension not listed,
     * including upper-case forms such as "PNG", falls back to Other with application/octet-stream.
     */
    private String[] getResourceTypeAndMime(String filename) {
        if (PatchProxy.isSupport(new Object[]{filename}, this, changeQuickRedirect, false, "8a92b6d45d63e30fa65aaae95243c856", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{filename}, this, changeQuickRedirect, false, "8a92b6d45d63e30fa65aaae95243c856");
        }
        // Takes the text after the last dot. For example, "/img/logo.webp" gives "webp". A name
        // without a dot yields lastIndexOf -1, so the whole string is compared and lands in the
        // default case.
        String filetype = filename.substring(filename.lastIndexOf(".") + 1);
        switch (filetype) {
            case "html":
                return new String[]{"Document", "text/html"};
            case "css":
                return new String[]{"Stylesheet", "text/css"};
            case "js":
                return new String[]{"Script", "text/javascript"};
            case "png":
                return new String[]{"Image", "image/png"};
            case "jpg":
                return new String[]{"Image", "image/jpg"};
            case "gif":
                return new String[]{"Image", "image/gif"};
            case "webp":
                return new String[]{"Image", "image/webp"};
            case "json":
                return new String[]{"Manifest", "application/json"};
            default:
                return new String[]{"Other", "application/octet-stream"};
        }
    }

    /**
     * One entry in FrameTree.resources, built per file by collectResources.
     */
    public static final class Resource {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public String url;// "https://example.com/script.js"

        @JsonProperty
        public String type;// "Script"

        @JsonProperty
        public String mimeType;// "text/javascript"
    }

    /**
     * Pairs the single frame with the flat list of every collected file; nested frames are not
     * produced.
     */
    public static final class FrameTree {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public FrameDetails frame;// "[Frame]"

        @JsonProperty
        public List<Resource> resources;// [...]
    }

    /**
     * Describes the one frame reported by getResourceTree; its id and loaderId are both the app
     * id.
     */
    public static final class FrameDetails {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public String id;// "[Frame ID]"

        @JsonProperty
        public String loaderId;// "[Loader ID]"

        @JsonProperty
        public String url;// "https://example.com/page"

        @JsonProperty
        public String securityOrigin;// "https://example.com"

        @JsonProperty
        public String domainAndRegistry;// ""

        @JsonProperty
        public String mimeType;// "text/html"

        @JsonProperty
        public String crossOriginIsolatedContextType;// "NotIsolated"

        @JsonProperty
        public String secureContextType;// "Secure"

        @JsonProperty
        public AdFrameStatus adFrameStatus;// {"adFrameType":"none"}

        @JsonProperty
        public List<Object> gatedAPIFeatures;// [...]
    }

    /**
     * Always filled with adFrameType "none" by getResourceTree.
     */
    public static final class AdFrameStatus {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public String adFrameType;// "none"
    }

    /**
     * Returned by getResourceTree; its frameTree is always set, even when its own fields are left
     * null.
     */
    public static final class ResourceTree implements MessageMarker {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public FrameTree frameTree;
    }

    /**
     * Returned by getResourceContent; base64Encoded tells the client whether content must be
     * Base64-decoded before use.
     */
    public static final class ResourceContent implements MessageMarker {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty
        public String content;// "function hello() { ... }"

        @JsonProperty
        public boolean base64Encoded;// false
    }

}
