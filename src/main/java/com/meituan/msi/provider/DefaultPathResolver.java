/*
 * Classifies a path into a PathInfo: empty input and paths the StorageProvider cannot resolve
 * become UNKNOWN with the original text, network URLs pass through as NETWORK, and other resolved
 * paths become DIO or LOCAL.
 */
package com.meituan.msi.provider;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msi.bean.PathInfo;
import com.meituan.msi.bean.PathType;

/**
 * 默认路径解析器 - 基于 StorageProvider 实现
 * 区分：空路径 / 网络URL / DIO / LOCAL
 */
public final class DefaultPathResolver implements PathResolver {
    
    public final StorageProvider storage;
    
    public DefaultPathResolver(StorageProvider storage) {
        this.storage = storage;
    }
    
    @Override
    public PathInfo resolve(String path) {
        if (TextUtils.isEmpty(path)) {
            return createResult(PathType.UNKNOWN, path);
        }
        
        // Network URLs return before the storage lookup, so they are never resolved.
        if (URLUtil.isNetworkUrl(path)) {
            return createResult(PathType.NETWORK, path);
        }
        
        String resolved = storage.resolvePath(path);
        if (TextUtils.isEmpty(resolved)) {
            return createResult(PathType.UNKNOWN, path);
        }
        
        DioFile file = new DioFile(resolved);
        // A path counts as DIO if it is a DIO file itself, or if it contains "dio" and its prefix
        // through ".dio" is one; for example "/a/b.dio/c.js" checks "/a/b.dio" but returns the
        // full absolute path.
        boolean isDio = file.isDioFile() || 
                (resolved.contains("dio") && new DioFile(resolved.substring(0, resolved.indexOf(".dio") + 4)).isDioFile());
        if (isDio) {
            return createResult(PathType.DIO, file.getAbsolutePath());
        }
        
        return createResult(PathType.LOCAL, resolved);
    }
    
    private PathInfo createResult(PathType type, String path) {
        PathInfo result = new PathInfo();
        result.type = type;
        result.path = path;
        return result;
    }
    
    static {
        Paladin.record(7058092629806884533L);
    }
}
