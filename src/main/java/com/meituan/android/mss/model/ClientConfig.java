/*
 * Settings for an MSS client, built only through Builder. The private constructor starts from
 * defaults, overrides each one the builder set to a usable value, and then creates the MssEndpoint
 * from the builder's endpoint and enabled flag together with the request type it resolved.
 */
package com.meituan.android.mss.model;

import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClientConfig {
	public static ChangeQuickRedirect changeQuickRedirect;
	public int threadCount;
	public String name;
	public MssEndpoint uploader;
	public MssBaseRequest.RequestType requestType;

	static {
		Paladin.record(-8536983839742481456L);
	}
	/**
	 * Defaults are name "default", 5 threads and S3Plus; setThreadCount(0) or setThreadCount(-3)
	 * leaves 5, and a name UrlUtils2.isEmpty accepts as empty leaves "default".
	 */
	private ClientConfig(Builder builder) {
		if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "57dcce1e2afff1b9e13cc6ee9c1f4988", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "57dcce1e2afff1b9e13cc6ee9c1f4988");
			return;
		}

		// some default setting.
		name = "default";
		threadCount = 5;
		requestType = MssBaseRequest.RequestType.S3Plus;

		if (builder.threadCount > 0) threadCount = builder.threadCount;

		if (!UrlUtils2.isEmpty(builder.name)) name = builder.name;

		if(builder.requestType != null) requestType = builder.requestType;

		// Built after requestType is resolved, so a builder with no request type gives the
		// endpoint S3Plus; endpoint and enabled are passed as set, with no default.
		uploader = new MssEndpoint(builder.endpoint, builder.enabled,requestType);
	}

	private String getName() {
		return name;
	}

	private MssBaseRequest.RequestType getRequestType() {
		return requestType;
	}


	/**
	 * 注意内部类必须是静态的.
	 */
	public static final class Builder {
		public static ChangeQuickRedirect changeQuickRedirect;
		public int threadCount;
		public String name;
		public String endpoint;
		public MssBaseRequest.RequestType requestType;
		public boolean enabled;

		/**
		 * Starts with threadCount 0, enabled false and null name, endpoint and requestType;
		 * setters return this for chaining and check nothing until build.
		 */
		public Builder() {

		}

		private static int getThreadCount(ClientConfig.Builder builder) {
			return builder.threadCount;
		}

		private static String getName(ClientConfig.Builder builder) {
			return builder.name;
		}

		private static MssBaseRequest.RequestType getRequestType(ClientConfig.Builder builder) {
			return builder.requestType;
		}

		private static String getEndpoint(ClientConfig.Builder builder) {
			return builder.endpoint;
		}

		private static boolean isEnabled(ClientConfig.Builder builder) {
			return builder.enabled;
		}

		public ClientConfig.Builder setThreadCount(int threadCount) {
			this.threadCount = threadCount;
			return this;
		}

		public ClientConfig.Builder setName(String name) {
			this.name = name;
			return this;
		}

		public ClientConfig.Builder setRequestType(MssBaseRequest.RequestType requestType) {
			this.requestType = requestType;
			return this;
		}

		public ClientConfig.Builder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public ClientConfig.Builder setEndpoint(String endpoint) {
			this.endpoint = endpoint;
			return this;
		}

		/**
		 * Each call makes a new ClientConfig from the builder's current values, so one builder can
		 * produce several configs.
		 */
		public ClientConfig build() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7d823c2906a62e86defad3fe3da0fcf", 4611686018427387904L)) {
				return (ClientConfig)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7d823c2906a62e86defad3fe3da0fcf");
			}
			return new ClientConfig(this);
		}

	}
}
