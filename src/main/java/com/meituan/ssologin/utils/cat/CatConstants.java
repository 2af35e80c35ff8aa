/*
 * Holds the numeric codes and map keys used when reporting network metrics, and converts a caught
 * exception into one of those codes. mapExceptionToCode walks an ordered chain of instanceof
 * checks and returns the first matching ErrorCode2 value, falling back to ERROR_UNKNOWN. The
 * string keys name the fields that CatMonitor2 and CatReporter read out of a Map to fill a
 * CatRecord.
 */
package com.meituan.ssologin.utils.cat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

/**
 * Cat监控使用的常量
 */
public final class CatConstants {

	/**
	 * Passed to the PatchProxy checks made by mapExceptionToCode.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-5422594118779266599L);
	}
	
    public final static class CatSettings {

		public static ChangeQuickRedirect changeQuickRedirect;

        public static final int NONE = 0;

        public static final int TYPE_TWO = 2;

        public static final int TYPE_THREE = 3;

        public static final int TYPE_EIGHT = 8;
    }
    
    /**
	 * Cat错误码
	 */
	public static final class ErrorCode2 {

		/**
		 * Every error code here is negative, which keeps them apart from real HTTP statuses;
		 * CatMonitorService.adjustCode passes a negative httpCode through unchanged, for example
		 * -103.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;

		public static final int TIMEOUT_MS = 5000;

		/** Socket读写超时 */
		public static final int SOCKET_TIMEOUT = -103;

		public static final int ERROR_INTERNAL = -500;

		/** 请求发生异常：SocketException */
		public static final int SOCKET_EXCEPTION = -501;

		/** 请求发生异常：BindException */
		public static final int BIND_EXCEPTION = -502;

		/** 请求发生异常：ConnectException */
		public static final int CONNECT_EXCEPTION = -503;

		/** 请求发生异常：HttpRetry */
		public static final int HTTP_RETRY = -504;

		/** 请求发生异常：MalformedURL */
		public static final int MALFORMED_URL = -505;

		/** 请求发生异常：NoRouteToHost */
		public static final int NO_ROUTE_TO_HOST = -506;

		/** 请求发生异常：PortUnreachable */
		public static final int PORT_UNREACHABLE = -507;

		/** 请求发生异常：ProtocolError */
		public static final int PROTOCOL_ERROR = -508;

		/** 请求发生异常：UnknownHost */
		public static final int UNKNOWN_HOST = -510;

		/** 请求发生异常：UnknownService */
		public static final int UNKNOWN_SERVICE = -511;

		/** 请求发生异常：URISyntax */
		public static final int URI_SYNTAX = -512;

		/** 请求发生异常：SSL */
		public static final int SSL_EXCEPTION = -551;

		/** 请求发生异常：SSLHandshake */
		public static final int SSL_HANDSHAKE = -552;

		/** 请求发生异常：SSLKey */
		public static final int SSL_KEY = -553;

		/** 请求发生异常：SSLPeerUnverified */
		public static final int SSL_PEER_UNVERIFIED = -554;

		/** 请求发生异常：SSLProtocol */
		public static final int SSL_PROTOCOL = -555;

		public static final int ERROR_SSL_OTHER = -598;

		/** 请求发生异常：未知错误 */
		public static final int ERROR_UNKNOWN = -599;

		public static final int ERROR_UNKNOWN_NETWORK = -1001;

		public static final int ERROR_UNKNOWN_REQUEST = -1002;
	}

	/**
	 * A null ex fails every instanceof test and yields ERROR_UNKNOWN (-599).
	 */
	public static int mapExceptionToCode(Exception ex) {
		// When PatchProxy reports support for this method, the code comes from
		// PatchProxy.accessDispatch instead of the chain below.
		if (PatchProxy.isSupport(new Object[]{ex}, null, changeQuickRedirect, true, "f0667317f99d14f627f5019d3b80c3ee", 4611686018427387904L)) {
			return  (int)PatchProxy.accessDispatch(new Object[]{ex}, null, changeQuickRedirect, true, "f0667317f99d14f627f5019d3b80c3ee");
		}
		// Order matters: BindException, ConnectException, NoRouteToHostException and
		// PortUnreachableException all extend SocketException, so they are tested before it;
		// testing SocketException first would report -501 for all four. A ConnectException, for
		// instance, returns -503 here.
		if (ex instanceof BindException) {
			return ErrorCode2.BIND_EXCEPTION;
		} else if (ex instanceof ConnectException) {
			return ErrorCode2.CONNECT_EXCEPTION;
		} else if (ex instanceof HttpRetryException) {
			return ErrorCode2.HTTP_RETRY;
		} else if (ex instanceof MalformedURLException) {
			return ErrorCode2.MALFORMED_URL;
		} else if (ex instanceof NoRouteToHostException) {
			return ErrorCode2.NO_ROUTE_TO_HOST;
		} else if (ex instanceof PortUnreachableException) {
			return ErrorCode2.PORT_UNREACHABLE;
		} else if (ex instanceof SocketException) {
			// Reached only by a SocketException itself or a subclass not listed above, giving
			// -501.
			return ErrorCode2.SOCKET_EXCEPTION;
		} else if (ex instanceof ProtocolException) {
			return ErrorCode2.PROTOCOL_ERROR;
		} else if (ex instanceof SocketTimeoutException) {
			// SocketTimeoutException extends InterruptedIOException rather than SocketException,
			// so the earlier SocketException test does not catch it and it gets -103.
			return ErrorCode2.SOCKET_TIMEOUT;
		} else if (ex instanceof UnknownHostException) {
			return ErrorCode2.UNKNOWN_HOST;
		} else if (ex instanceof UnknownServiceException) {
			return ErrorCode2.UNKNOWN_SERVICE;
		} else if (ex instanceof URISyntaxException) {
			return ErrorCode2.URI_SYNTAX;
		} else if (ex instanceof SSLException) {
			if (ex instanceof SSLHandshakeException) {
				return ErrorCode2.SSL_HANDSHAKE;
			} else if (ex instanceof SSLKeyException) {
				return ErrorCode2.SSL_KEY;
			} else if (ex instanceof SSLPeerUnverifiedException) {
				return ErrorCode2.SSL_PEER_UNVERIFIED;
			} else if (ex instanceof SSLProtocolException) {
				return ErrorCode2.SSL_PROTOCOL;
			} else {
				return ErrorCode2.SSL_EXCEPTION;
			}
		} else {
			// Any other exception, such as an IllegalStateException, maps to -599.
			return ErrorCode2.ERROR_UNKNOWN;
		}
	}

	/** 接口耗时 */
	public static final String TIME = "time";

	/** 返回码 */
	public static final String CODE = "code";

	/** Http返回码 */
	public static final String HTTP_CODE = "http_code";

	/** url地址 */
	public static final String URL = "url";

	/** 请求字节 */
	public static final String REQUEST_SIZE = "request_size";

	/** 响应字节 */
	public static final String RESPONSE_SIZE = "response_size";

	/** 上报类型标识 */
	public static final String TUNNEL = "tunnel";

	/** 网速 */
	public static final String SPEED = "speed";

	/** 附加数据 */
	public static final String EXTRA_DATA = "extraData";

}
