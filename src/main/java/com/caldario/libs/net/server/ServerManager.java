package com.caldario.libs.net.server;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.ConfigReader;
import com.caldario.libs.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * The local media server: on this device only, it serves the files under the app folder over
 * HTTP, so players can read them by URL. It is on when the config file gives LOCAL_SERVER_PORT.
 */
public class ServerManager {

	private static ServerManager instance;

	private ServerSocket serverSocket;

	public static synchronized ServerManager getInstance() {
		if (instance == null) {
			instance = new ServerManager();
		}
		return instance;
	}

	public boolean isEnabled() {
		return ConfigReader.readConfigValue("LOCAL_SERVER_PORT", "xixin") != null;
	}

	/**
	 * Listens on 127.0.0.1 at the configured port; a second call while it runs does nothing.
	 */
	public synchronized void start() throws IOException {
		if (serverSocket != null) {
			return;
		}
		int port = Integer.parseInt(ConfigReader.readConfigValue("LOCAL_SERVER_PORT", "xixin").trim());
		serverSocket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread("ServerManager") {
			@Override
			public void run() {
				while (true) {
					try {
						Socket socket = serverSocket.accept();
						try {
							serve(socket);
						} catch (IOException e) {
							Logger.error(e);
						}
					} catch (IOException e) {
						Logger.error(e);
						return;
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Answers one GET: the file at the request path under the app folder, or 404.
	 */
	private void serve(Socket socket) throws IOException {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), "UTF-8"));
			String[] request = String.valueOf(reader.readLine()).split(" ");
			OutputStream out = socket.getOutputStream();
			File root = AppStorage.getAppDir();
			File file = request.length > 1 ? new File(root, URLDecoder.decode(request[1], "UTF-8"))
					: root;
			if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
				out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
				return;
			}
			out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + file.length() + "\r\n\r\n")
					.getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				in.close();
			}
		} finally {
			socket.close();
		}
	}
}
