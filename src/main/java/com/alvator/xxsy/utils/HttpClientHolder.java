/*
 * Lazily builds and caches two separate HttpClient instances with identical settings. Each is
 * behind a synchronized getter, so concurrent first calls create only one. reset closes the idle
 * connections of both and drops them, so the next getter call builds a fresh client with a new
 * connection manager. State held by a dropped client, such as its cookies, does not carry over.
 */
package com.alvator.xxsy.utils;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 共享的HttpClient
 */
public final class HttpClientHolder {
	private static HttpClient client;
	private static HttpClient secondaryClient;

	public static synchronized HttpClient getClient() {
		if (client == null) {
			client = create();
		}
		return client;
	}

	public static synchronized HttpClient getSecondaryClient() {
		if (secondaryClient == null) {
			secondaryClient = create();
		}
		return secondaryClient;
	}

	public static synchronized void reset() {
		if (client != null) {
			// A zero idle time closes every pooled connection that is currently idle. Connections
			// still in use are not touched here.
			client.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
		}
		if (secondaryClient != null) {
			secondaryClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
		}
		client = null;
		secondaryClient = null;
	}

	private static HttpClient create() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		// Both the connect timeout and the read timeout are 20000 ms, that is 20 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			registry.register(new Scheme("https", new TrustAllSSLSocketFactory(trustStore), 443));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The thread-safe manager lets one client serve requests from several threads at once.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
		return new DefaultHttpClient(manager, params);
	}
}
