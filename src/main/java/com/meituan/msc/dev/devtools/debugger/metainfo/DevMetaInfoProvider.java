package com.meituan.msc.dev.devtools.debugger.metainfo;

import rx.Observable;

/**
 * Supplies the debugger's dev meta info: the source maps of the debugged package, looked up by map id
 * (Network downloads and unzips them by name, checking md5).
 */
public interface DevMetaInfoProvider {

    Observable<SourceMap> fetchSourceMap(String mapId);

    /**
     * One source map archive: its name (also the folder it unzips into), md5 of the zip and download url.
     */
    class SourceMap {
        public String name;
        public String md5;
        public String url;
    }

    /**
     * Dev meta info as the devtools server returns it (DevNetworkClient.getMetaInfo parses it with Gson);
     * no caller reads its fields.
     */
    class DevMetaData {
    }
}
