/*
 * X509 trust manager that passes client and server certificate checks to the platform's default
 * X509 trust manager, which it finds once at construction. When no default can be found the
 * constructor still succeeds, but every later check throws CertificateException. The owning socket
 * factory is kept in a package-visible field.
 */
package com.alvator.xxsy.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 交由系统默认的证书管理器校验证书
 */
class TrustAllTrustManager implements X509TrustManager {

    final TrustAllSSLSocketFactory owner;
    private final X509TrustManager defaultTrustManager;

    TrustAllTrustManager(TrustAllSSLSocketFactory socketFactory) {
        owner=socketFactory;
        defaultTrustManager = loadDefaultTrustManager();
    }

    private static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore makes the factory use the system's default trust
            // store.
            factory.init((KeyStore) null);
            // The first X509TrustManager returned is used. A factory error is printed and yields
            // null, as does a factory that offers no X509 manager.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
            throws CertificateException
    {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
            throws CertificateException
    {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
