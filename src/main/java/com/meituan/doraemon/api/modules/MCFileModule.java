/*
 * Exposes file-system operations to script callers under the module name "MCFileManager". invoke
 * maps a method name to a private handler, which reads its arguments from the map and resolves
 * caller paths through the context. Most handlers resolve into the user-file area; saveFile reads
 * from the temp area, and getFileInfo looks only there. Each handler then delegates to
 * MCFileOperate and answers through the callback with a result map, null, or a numeric error code,
 * where 3100 means a missing or empty argument. writeFile, and mkdir when it is not recursive, ask
 * the context to create the user sandbox before touching disk.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.storage.file.MCFileOperate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * 文件读写模块（MCFileManager）
 */
public final class MCFileModule extends MCBaseModule {

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes. checkFilesSizeValide accepts only sizes strictly below
     * this, so a file of exactly 10,485,760 bytes fails the check.
     */
    public static final int MAX_LIMIT_SIZE = 1024 * 1024 * 10; //最大限制10MB

    static {
        // Runs once when the class is first loaded, before any constructor call.
        b.a("56db8732a2256d8e80fceb06383f880e");
    }

    public MCFileModule(MCContext MCContext) {
        super(MCContext);
    }

    @Override
    public final void invoke(String methodName, IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        // A Java switch on a String throws NullPointerException when methodName is null. The
        // script-facing name "delete" is routed to deleteFile, and each other name goes to the
        // handler of the same name.
        switch (methodName) {
            case "mkdir":
                mkdir(argumentMap, resultCallback);
                break;
            case "rmdir":
                rmdir(argumentMap, resultCallback);
                break;
            case "readdir":
                readdir(argumentMap, resultCallback);
                break;
            case "readFile":
                readFile(argumentMap, resultCallback);
                break;
            case "writeFile":
                writeFile(argumentMap, resultCallback);
                break;
            case "delete":
                deleteFile(argumentMap, resultCallback);
                break;
            case "exists":
                exists(argumentMap, resultCallback);
                break;
            case "appendFile":
                appendFile(argumentMap, resultCallback);
                break;
            case "saveFile":
                saveFile(argumentMap, resultCallback);
                break;
            case "rename":
                rename(argumentMap, resultCallback);
                break;
            case "copyFile":
                copyFile(argumentMap, resultCallback);
                break;
            case "getFileInfo":
                getFileInfo(argumentMap, resultCallback);
                break;
            default:
                // Unknown names are reported to the caller through ErrorCodeMsg and also logged
                // with the module name, so bad calls can be traced.
                ErrorCodeMsg.notExistFunctionCallBack(methodName, resultCallback);
                MCLog.codeLog(getModuleName(), "MethodKey:"+methodName);
                break;
        }
    }

    @Override
    public final String getModuleName() {
        return "MCFileManager";
    }

    /**
     * Resolves a caller path in two steps: the context first translates it into a sandbox path,
     * then maps that into the user-file area. getTempFilePath and getCacheFilePath repeat the
     * first step and differ only in the second.
     */
    private String getFilePath(String filePath) {
        String absolutePath = getMCContext().filePathTranslateToSandBoxPath(filePath);
        return getMCContext().getUserFilePath(absolutePath);
    }

    private String getTempFilePath(String filePath) {
        String absolutePath = getMCContext().filePathTranslateToSandBoxPath(filePath);
        return getMCContext().getTempFilePath(absolutePath);
    }


    private String getCacheFilePath(String filePath) {
        String absolutePath = getMCContext().filePathTranslateToSandBoxPath(filePath);
        return getMCContext().getCacheFilePath(absolutePath);
    }

    /**
     * Returns null when the map is null or the key is absent, so handlers can test a single null
     * to detect a missing argument. A present key is read with getString.
     */
    private String getStringValueByKey(@NonNull IModuleMethodArgumentMap argumentMap, @NonNull String key) {
        String value = null;
        if (argumentMap != null && argumentMap.hasKey(key)) {
            value = argumentMap.getString(key);
        }
        return value;
    }

    /**
     * Returns the default only when "encoding" is absent. Otherwise the caller's value is
     * upper-cased, so "utf-8" becomes "UTF-8" and "utf8" becomes "UTF8". Locale.ROOT keeps the
     * case mapping independent of the device language.
     */
    private String getEncodingType(IModuleMethodArgumentMap argumentMap, String type) {
        String encodingType = getStringValueByKey(argumentMap, "encoding");
        if (encodingType != null) {
            type = encodingType.toUpperCase(Locale.ROOT);
        }
        return type;
    }

    private boolean checkFilesSizeValide(String relativeFilePath) {
        // The size comes from MCFileOperate for the given path and is compared with a strict "<"
        // against MAX_LIMIT_SIZE.
        int size = MCFileOperate.getFileSize(relativeFilePath);
        if (size < MAX_LIMIT_SIZE) {
            return true;
        }
        return false;
    }

    private void createSandbox() {
        getMCContext().createUserSandbox();
    }

    // MCFileManager.mkdir({dirPath: 'xxx', recursive: false}, resultCallback)
    private void mkdir(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        // recursive defaults to true when the key is absent, so only an explicit false turns it
        // off.
        boolean recursive = true;
        if(argumentMap.hasKey("recursive")) {
            recursive = argumentMap.getBoolean("recursive");
        }
        String dirPath = getStringValueByKey(argumentMap, "dirPath");
        if (dirPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // Only the non-recursive create needs the sandbox created first, so that the directory
        // being created has its user sandbox in place. A recursive create is passed straight
        // through.
        if (!recursive) {
            createSandbox();
        }
        if (MCFileOperate.mkdir(getFilePath(dirPath), recursive)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4101, ErrorCodeMsg.getMsg(4101));
        }
    }

    // MCFileManager.readFile({filePath: 'xxx', encoding: 'utf8'}, resultCallback)
    private void readFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String filePath = getStringValueByKey(argumentMap, "filePath");
        if(filePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        String absolutePath = getFilePath(filePath);
        // The size is read before the existence check; its only use is to size the read buffer
        // below.
        int fileSize = MCFileOperate.getFileSize(absolutePath);
        if (!MCFileOperate.exists(absolutePath)) {
            resultCallback.fail(4103, ErrorCodeMsg.getMsg(4103));
            return;
        }
        String encodingType = getEncodingType(argumentMap, StandardCharsets.UTF_8.name());

        // The buffer holds as many chars as the file has bytes. In UTF-8 every char takes at least
        // one byte, so the decoded text fits. For example, a 6-byte file of two 3-byte characters
        // fills 2 of 6 slots, and length returns 2.
        char[] readContent = new char[fileSize];
        int length = MCFileOperate.readFile(absolutePath, encodingType, readContent);
        // A length of 0 yields "" rather than an empty slice of the buffer. A negative length is
        // reported as failure 4103, the same code used for a missing file.
        if (length >= 0) {
            IModuleMethodArgumentMap dataMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            dataMap.putString("content", length > 0 ? String.valueOf(readContent, 0, length) : "");
            resultCallback.success(dataMap);
        } else {
            resultCallback.fail(4103, ErrorCodeMsg.getMsg(4103));
        }
    }

    // MCFileManager.writeFile({filePath: 'xxx', data: 'xxx', encoding: 'utf-8' }, resultCallback)
    private void writeFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String filePath = getStringValueByKey(argumentMap, "filePath");
        if (filePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // The sandbox is created before resolving and writing, so a first write into a fresh
        // context has somewhere to land.
        createSandbox();
        // Defaults to "UTF-8" unless the caller passes an encoding.
        String encodingType = getEncodingType(argumentMap, StandardCharsets.UTF_8.name());
        String absolutePath = getFilePath(filePath);
        if (MCFileOperate.writeFile(absolutePath, argumentMap.getString("data"), encodingType)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4107, ErrorCodeMsg.getMsg(4107));
        }
    }

    // MCFileManager.delete({ filePath: 'xxx'}, resultCallback)
    private void deleteFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relativeFilePath = getStringValueByKey(argumentMap, "filePath");
        if (relativeFilePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        String absolutePath = getFilePath(relativeFilePath);
        if (MCFileOperate.deleteFile(absolutePath)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4105, ErrorCodeMsg.getMsg(4105));
        }
    }

    // MCFileManager.exists({ filePath: 'xxx'}, resultCallback)
    private void exists(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relativeFilePath = getStringValueByKey(argumentMap, "filePath");
        if (relativeFilePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        // An absolute path starting with "/" is checked exactly as given. Any other path is
        // resolved into the user area, so "a.txt" is looked up inside the sandbox while "/x/a.txt"
        // is not rewritten.
        String absolutePath = relativeFilePath;
        if(!relativeFilePath.startsWith("/")) {
            absolutePath = getFilePath(relativeFilePath);
        }
        if (MCFileOperate.exists(absolutePath)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4100, ErrorCodeMsg.getMsg(4100));
        }
    }

    // MCFileManager.appendFile({ filePath: 'xxx', data: 'xxx' }, resultCallback)
    private void appendFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relativeFilePath = getStringValueByKey(argumentMap, "filePath");
        if (relativeFilePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // Unlike writeFile, appendFile requires "data" and fails with 3100 when it is absent.
        String content = getStringValueByKey(argumentMap, "data");
        if (content == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        String encodingType = getEncodingType(argumentMap, StandardCharsets.UTF_8.name());
        String absolutePath = getFilePath(relativeFilePath);
        if (MCFileOperate.appendFile(absolutePath, content, encodingType)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4107, ErrorCodeMsg.getMsg(4107));
        }
    }

    // MCFileManager.saveFile({ tempFilePath: 'xxx', filePath: 'xxx' }, resultCallback)
    private void saveFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relTempFilePath = getStringValueByKey(argumentMap, "tempFilePath");
        // TextUtils.isEmpty rejects both null and "", so an empty temp path never reaches path
        // resolution.
        if (TextUtils.isEmpty(relTempFilePath)) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        String relSavedFilePath = getStringValueByKey(argumentMap, "filePath");
        String savedFilePath;
        // Without "filePath", the destination reuses the temp file's relative path inside the user
        // area. For example, tempFilePath "a.png" alone moves temp-area a.png to user-area a.png.
        if(relSavedFilePath != null) {
            savedFilePath = getFilePath(relSavedFilePath);
        } else {
            savedFilePath = getFilePath(relTempFilePath);
        }
        String tempFilePath = getTempFilePath(relTempFilePath);
        // The null check guards against the context declining to resolve the path into the temp
        // area.
        if (tempFilePath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        File tempFile = new File(tempFilePath);
        // isFile() is false for directories as well as for missing paths, so a directory given as
        // tempFilePath also fails with 4100.
        if (!tempFile.isFile() || !tempFile.exists()) {
            ErrorCodeMsg.errorCallBack(4100, resultCallback);
            return;
        }

        // moveFile receives the already resolved temp and user paths, so the file leaves the temp
        // area.
        if (MCFileOperate.moveFile(tempFilePath, savedFilePath)) {
            IModuleMethodArgumentMap dataMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            // The saved path is passed through the context's static helper before it is returned
            // under "savedFilePath".
            dataMap.putString("savedFilePath", MCContext.absoluteFilePathMaybeAddFileScheme(savedFilePath));
            resultCallback.success(dataMap);
        } else {
            resultCallback.fail(4111, ErrorCodeMsg.getMsg(4111));
        }
    }

    //  MCFileManager.rmdir({ dirPath: 'xxx', recursive: false }, resultCallback)
    private void rmdir(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relDirPath = getStringValueByKey(argumentMap, "dirPath");
        if (relDirPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // As in mkdir, recursive is true unless the caller explicitly passes false.
        boolean recursive = true;
        if(argumentMap.hasKey("recursive")) {
            recursive = argumentMap.getBoolean("recursive");
        }
        if (MCFileOperate.deleteDir(getFilePath(relDirPath), recursive)) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4105, ErrorCodeMsg.getMsg(4105));
        }
    }

    // MCFileManager.rename({ oldPath: 'xxx', newPath: 'xxx' }, resultCallback)
    private void rename(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relOldPath = getStringValueByKey(argumentMap, "oldPath");
        if (relOldPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        String relNewPath = getStringValueByKey(argumentMap, "newPath");
        if (relNewPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // An existing destination is refused with 4117 before any move, so rename never replaces a
        // file. Both paths are resolved into the user area.
        if (MCFileOperate.exists(getFilePath(relNewPath))) {
            resultCallback.fail(4117, ErrorCodeMsg.getMsg(4117));
            return;
        }
        if (MCFileOperate.moveFile(getFilePath(relOldPath), getFilePath(relNewPath))) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4113, ErrorCodeMsg.getMsg(4113));
        }
    }

    // MCFileManager.readdir({dirPath: 'xxx'}, resultCallback)
    private void readdir(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String relDirPath = getStringValueByKey(argumentMap, "dirPath");
        if(relDirPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // A null list from readdir is treated as failure (4120). An empty list is a success with
        // an empty array.
        List<String> fileNames = MCFileOperate.readdir(getFilePath(relDirPath));
        if (fileNames != null) {
            IModuleMethodArgumentMap dataMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            IModuleMethodArgumentArray fileArray = getModuleArgumentFactory().createMethodArgumentArrayInstance();
            // copyFrom is skipped for an empty list, but "files" is always put, so callers receive
            // an array even for an empty directory.
            if(fileNames.size() > 0) {
                fileArray.copyFrom(fileNames);
            }
            dataMap.putArray("files", fileArray);
            resultCallback.success(dataMap);
        } else {
            resultCallback.fail(4120, ErrorCodeMsg.getMsg(4120));
        }
    }

    // MCFileManager.copyFile({srcPath: 'xxx', desPath: 'des'}, resultCallback)
    private void copyFile(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String srcPath = getStringValueByKey(argumentMap, "srcPath");
        if(srcPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        String desPath = getStringValueByKey(argumentMap, "desPath");
        if(desPath == null) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        // A relative source is resolved into the user area. An absolute source is used as given
        // unless the context reports it as a private file outside the sandbox, in which case the
        // call fails with 4105. The destination is always resolved into the user area.
        String srcAbsPath = srcPath;
        if(!srcPath.startsWith("/")) {
            srcAbsPath = getFilePath(srcPath);
        } else if (getMCContext().isPrivateFileOutsideSandBox(srcPath)) {
            resultCallback.fail(4105, ErrorCodeMsg.getMsg(4105));
            return;
        }

        // Copy failure reuses code 4105, the same code as the rejected-source case, so the caller
        // cannot tell the two apart by code.
        if (MCFileOperate.copyFile(srcAbsPath, getFilePath(desPath))) {
            resultCallback.success(null);
        } else {
            resultCallback.fail(4105, ErrorCodeMsg.getMsg(4105));
        }
    }

    // MCFileManager.getFileInfo({filePath: 'xxx'}, resultCallback)
    // 返回字段里的 size 是数值类型
    private void getFileInfo(IModuleMethodArgumentMap argumentMap, IModuleResultCallback resultCallback) {
        String filePath = getStringValueByKey(argumentMap, "filePath");
        if (TextUtils.isEmpty(filePath)) {
            resultCallback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }
        // Unlike the other handlers, getFileInfo resolves only into the temp area, so a file saved
        // into the user area by saveFile is not found here.
        String absolutePath = getTempFilePath(filePath);
        if (!MCFileOperate.exists(absolutePath)) {
            resultCallback.fail(4100, ErrorCodeMsg.getMsg(4100));
            return;
        }
        int fileSize = MCFileOperate.getFileSize(absolutePath);
        IModuleMethodArgumentMap dataMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        // The size is stored with putInt, which makes it a numeric field in the result, as the
        // method comment notes.
        dataMap.putInt("size", fileSize);
        resultCallback.success(dataMap);
    }
}
