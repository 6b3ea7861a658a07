/*
 * Socket factory for Apache Commons HttpClient's secure protocol, building sockets from one
 * SSLContext per factory instance. The context is created on first use. It asks for "SSL" and
 * falls back to "TLS" only when "SSL" is unavailable. It is initialised with no key or trust
 * managers, so the platform defaults apply. Every createSocket overload delegates to that
 * context's socket factory.
 */
package com.caldario.libs.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

public class SslSocketFactory implements SecureProtocolSocketFactory {

	private SSLContext sslContext = null;

	private SSLContext createSslContext() {
		SSLContext sslcontext = null;
		try {
			sslcontext = SSLContext.getInstance("SSL");
			sslcontext.init(null, null, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			try {
				sslcontext = SSLContext.getInstance("TLS");
				sslcontext.init(null, null, new SecureRandom());
			} catch (Exception ex) {
				e.printStackTrace();
			}

		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		return sslcontext;
	}

	private SSLContext getSslContext() {
		if (sslContext == null) {
			sslContext = createSslContext();
		}
		return sslContext;
	}

	@Override
	public Socket createSocket(final Socket socket, final String host,
			final int port, final boolean autoClose) throws IOException {
		return getSslContext().getSocketFactory().createSocket(socket, host,
				port, autoClose);
	}

	@Override
	public Socket createSocket(final String host, final int port) throws IOException {
		return getSslContext().getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(final String host, final int port,
			final InetAddress clientHost, final int clientPort)
			throws IOException {
		return getSslContext().getSocketFactory().createSocket(host, port,
				clientHost, clientPort);
	}

	/**
	 * A connection timeout of 0 uses the plain four-argument create. Any other value makes an
	 * unconnected socket, binds the local address, then connects with the timeout in milliseconds.
	 */
	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress,
			int localPort, HttpConnectionParams params) throws IOException {

		// params is required because the timeout is read from it.
		if (params == null) {
			throw new IllegalArgumentException("Parameters may not be null");
		}
		int timeout = params.getConnectionTimeout();
		SocketFactory sf = getSslContext().getSocketFactory();
		Socket socket = null;
		if (timeout == 0) {
			socket = sf.createSocket(host, port, localAddress, localPort);
		} else {
			socket = sf.createSocket();
			InetSocketAddress localaddr = new InetSocketAddress(localAddress,
					localPort);
			InetSocketAddress remoteaddr = new InetSocketAddress(host, port);
			try {
				socket.bind(localaddr);
				socket.connect(remoteaddr, timeout);
			} catch (IOException e) {
				// Closing before rethrowing keeps a half-opened socket from leaking when bind or
				// connect fails.
				socket.close();
				throw e;
			}
		}
		return socket;
	}
}
