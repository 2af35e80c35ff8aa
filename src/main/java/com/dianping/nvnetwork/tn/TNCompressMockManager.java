/*
 * Process-wide switchboard for injecting failures into hpack and gzip compression and
 * decompression, and for reporting request and response compression stages to an optional
 * observer. Each mock method throws its exception only when the master switch isCompressMock and
 * its own flag are both on, so turning the master off disables all four at once. Callers reach the
 * single instance through getInstance.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.tnold.zip.gzip.GzipDecodingException;
import com.dianping.nvnetwork.tnold.zip.gzip.GzipEncodingException;
import com.dianping.nvnetwork.tn.zip.hpack.HpackDecodingException;
import com.dianping.nvnetwork.tn.zip.hpack.HpackEncodingException;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.meituan.android.paladin.b;

public class TNCompressMockManager {
	static {b.a("13088a59a7840a313a7e235d5be71008");}
	/**
	 * Volatile, so a flag flipped on one thread is seen by other threads at their next check
	 * without locking.
	 */
	private volatile boolean isCompressMock;
	private volatile boolean isHpackCmpMock;
	private volatile boolean isHpackDeCmpMock;
	private volatile boolean isGzipCmpMock;
	private volatile boolean isGzipDeCmpMock;

	public boolean isCompressMock() {
		return isCompressMock;
	}

	public void setCompressMock(boolean compressMock) {
		isCompressMock = compressMock;
	}

	public boolean isHpackCmpMock() {
		return isHpackCmpMock;
	}

	public void setHpackCmpMock(boolean hpackCmpMock) {
		isHpackCmpMock = hpackCmpMock;
	}

	public boolean isHpackDeCmpMock() {
		return isHpackDeCmpMock;
	}

	public void setHpackDeCmpMock(boolean hpackDeCmpMock) {
		isHpackDeCmpMock = hpackDeCmpMock;
	}

	public boolean isGzipCmpMock() {
		return isGzipCmpMock;
	}

	public void setGzipCmpMock(boolean gzipCmpMock) {
		isGzipCmpMock = gzipCmpMock;
	}

	public boolean isGzipDeCmpMock() {
		return isGzipDeCmpMock;
	}

	public void setGzipDeCmpMock(boolean gzipDeCmpMock) {
		isGzipDeCmpMock = gzipDeCmpMock;
	}

	/**
	 * Sets every switch off, so a new manager injects nothing until it is configured.
	 */
	private void initState() {
		isCompressMock = false;
		isHpackCmpMock = false;
		isHpackDeCmpMock = false;
		isGzipCmpMock = false;
		isGzipDeCmpMock = false;
	}

	private TNCompressMockManager() {
		initState();
	}

	/**
	 * Holder idiom: INSTANCE is created when this nested class is first initialized, normally on
	 * the first getInstance call, and class initialization guarantees it is created once.
	 */
	public static class CompressMockHolder {
		private static final TNCompressMockManager INSTANCE = new TNCompressMockManager();
	}

	public void setCompressMockCallBack(ICompressMockCallBack compressMockCallBack) {
		this.compressMockCallBack = compressMockCallBack;
	}

	private ICompressMockCallBack compressMockCallBack;

	public static TNCompressMockManager getInstance() {
		return CompressMockHolder.INSTANCE;
	}

	public interface ICompressMockCallBack {
		void onRequestCompressStage(SecureProtocolData data);

		void onResponseDecompressStage(SecureProtocolData data);
	}

	/**
	 * For example, master on with the hpack-compress flag on throws; master off with the same flag
	 * on returns normally.
	 */
	public void mockHpackEncodeException() throws HpackEncodingException {
		if (isCompressMock && isHpackCmpMock) {
			throw new HpackEncodingException("mock hpack compress exception");
		}
	}

	public void mockHpackDecodeException() throws HpackDecodingException {
		if (isCompressMock && isHpackDeCmpMock) {
			throw new HpackDecodingException("mock hpack decompress exception");
		}
	}

	public void mockGzipEncodeException() throws GzipEncodingException {
		if (isCompressMock && isGzipCmpMock) {
			throw new GzipEncodingException("mock gzip encode exception");
		}
	}

	public void mockGzipDecodeException() throws GzipDecodingException {
		if (isCompressMock && isGzipDeCmpMock) {
			throw new GzipDecodingException("mock gzip decode exception");
		}
	}

	/**
	 * With no callback set, or after setting null, both stage methods do nothing.
	 */
	public void onRequestState(SecureProtocolData data) {
		if (compressMockCallBack != null) {
			compressMockCallBack.onRequestCompressStage(data);
		}
	}

	public void onResponseState(SecureProtocolData data) {
		if (compressMockCallBack != null) {
			compressMockCallBack.onResponseDecompressStage(data);
		}
	}
}
