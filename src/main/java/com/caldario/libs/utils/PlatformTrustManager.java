/*
 * The platform trust manager is looked up lazily on first use and cached in platformManager. The
 * two check methods and getAcceptedIssuers all go through getPlatformManager. A failed lookup
 * therefore reaches the check methods as a CertificateException and reaches getAcceptedIssuers as
 * an empty array. The lookup is synchronized on the instance, so two first calls at the same time
 * run it only once.
 */
package com.caldario.libs.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is passed to the platform's default X509 trust manager.
 */
class PlatformTrustManager implements X509TrustManager {

	private X509TrustManager platformManager;

	/**
	 * Looked up once under the lock. Throws CertificateException when no X509 manager exists.
	 */
	private synchronized X509TrustManager getPlatformManager()
			throws CertificateException {
		if (platformManager == null) {
			try {
				TrustManagerFactory tmf = TrustManagerFactory
						.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory use the system's default set of trusted
				// certificates.
				tmf.init((KeyStore) null);
				// Only the first X509TrustManager the factory returns is used; any others are
				// ignored.
				for (TrustManager tm : tmf.getTrustManagers()) {
					if (tm instanceof X509TrustManager) {
						platformManager = (X509TrustManager) tm;
						break;
					}
				}
			} catch (GeneralSecurityException e) {
				throw new CertificateException(e);
			}
			// The field stays null after a failed lookup, so the next call tries the lookup again.
			if (platformManager == null) {
				throw new CertificateException("No X509TrustManager available");
			}
		}
		return platformManager;
	}
	
	/**
	 * Returns an empty array when no platform manager can be found.
	 */
	@Override
	public java.security.cert.X509Certificate[] getAcceptedIssuers() {
		try {
			return getPlatformManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			return new X509Certificate[0];
		}
	}

	@Override
	public void checkServerTrusted(
			java.security.cert.X509Certificate[] chain, String authType)
			throws java.security.cert.CertificateException {
		// The platform's verdict passes through unchanged: it returns normally when it trusts the
		// chain and throws its CertificateException when it does not.
		getPlatformManager().checkServerTrusted(chain, authType);
	}

	@Override
	public void checkClientTrusted(
			java.security.cert.X509Certificate[] chain, String authType)
			throws java.security.cert.CertificateException {
		getPlatformManager().checkClientTrusted(chain, authType);
	}
}
