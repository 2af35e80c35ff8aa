/*
 * Serves a response body from a byte array built by BrCompressInterceptor.lazyDecodeBrResponse,
 * while content type and close go to the original body. Each source() call gives a fresh stream
 * over the same array.
 */
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

final class BrBodyWrapper extends ResponseBody {

    private final BrCompressInterceptor outer;
    private final ResponseBody body;
    private final byte[] bytes;

    BrBodyWrapper(BrCompressInterceptor outer, ResponseBody body, byte[] bytes) {
        this.outer = outer;
        this.body = body;
        this.bytes = bytes;
    }

    @Override
    public final String contentType() {
        return body.contentType();
    }

    @Override
    public final long contentLength() {
        // 此处设置长度为-1是不能使用body的长度，无法精准判断当前br解压后的长度，所以在后续业务流程中读取数据不做长度处理，保证稳定运行，但存在长度不一致。
        return -1;
    }

    @Override
    public final InputStream source() {
        try {
            return new ByteArrayInputStream(bytes);
        } catch (Throwable e) {
            // OKhttp使用的数据流入口，不能抛出异常。
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    @Override
    public final void close() {
        // Releases the original body, even though reads never touch it again once the array
        // exists.
        body.close();
    }
}
