/*
 * Replaces the Apache SSLSocketFactory's socket creation with sockets from its own TLS SSLContext.
 * That context is initialized with nulls, so it uses the platform's default key managers, trust
 * managers and random source.
 */
package com.alvator.xxsy.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 
 * 创建SSL连接方式
 */
public final class TrustAllSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Field initializers run after the parent constructor returns, so this context exists by the
	 * time init is called.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	/**
	 * The truststore configures only the parent. Sockets come from this class's own context, so
	 * certificate checks follow the platform default trust store.
	 */
	public TrustAllSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// 使用系统默认的证书校验
		this.sslContext.init(null, null, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The parent's hostname verifier checks host against the server certificate and throws an
		// IOException on a mismatch, so a bad socket is not returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
