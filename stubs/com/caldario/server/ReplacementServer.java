package com.caldario.server;

import com.caldario.libs.utils.ConfigReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's servers, which cannot be had: the HTTP API and the TCP message cloud,
 * with real state seeded from stubs/com/caldario/server/seed.json (setting server.seed names
 * another file) and uploaded files in a temp folder. start binds the HTTP port, the TCP port of
 * the login, auth, server-list, message-store and file roles and the IM port (0 picks a free one),
 * serves the ports the code names after its host names too (80, 8069, 5080) where they are free,
 * and writes appdata/config.xml so that the app finds it: BASE_URL and the three TCP roles, all
 * on this machine.
 */
public class ReplacementServer {

	/** Ports written in the code's URLs after host names that the hosts file sends here. */
	static final int[] NAMED_PORTS = { 80, 8069, 5080 };

	static HttpApi http;
	static TcpServer tcp;
	private static int httpPort;

	/** Starts with the config written into the app's own appdata folder. */
	public static synchronized void start(int httpPort, int tcpPort, int imPort) throws IOException {
		start(ConfigReader.getAppDir(), httpPort, tcpPort, imPort);
	}

	/** A null appDir writes no config. A running server is stopped first. */
	public static synchronized void start(File appDir, int httpPort, int tcpPort, int imPort) throws IOException {
		stop();
		String host = System.getProperty("server.host", "127.0.0.1");
		ServerState state = ServerState.load(new File(System.getProperty("server.seed",
				"stubs/com/caldario/server/seed.json")));
		FileService files = new FileService(Files.createTempDirectory("server-files").toFile());
		tcp = new TcpServer(state, host, files);
		tcp.listen(tcpPort, imPort);
		http = new HttpApi(state, files);
		ReplacementServer.httpPort = http.listen(host, httpPort);
		for (int port : NAMED_PORTS) {
			if (port != ReplacementServer.httpPort) {
				try {
					http.listen(host, port);
				} catch (IOException e) {
					System.err.println("server: port " + port + " not served: " + e);
				}
			}
		}
		String base = "http://" + host + ":" + ReplacementServer.httpPort;
		files.httpBase = base;
		tcp.httpBase = base;
		new AccountRoutes(state, files, tcp).register(http);
		new RelationRoutes(state).register(http);
		new CircleRoutes(state).register(http);
		new DeskRoutes(state, files).register(http);
		http.route("/files/", files::serve);
		if (appDir != null) {
			writeConfig(new File(appDir, "config.xml"), base, tcp.tcpAddress);
		}
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop();
			http = null;
		}
		if (tcp != null) {
			tcp.stop();
			tcp = null;
		}
	}

	public static int getHttpPort() {
		return httpPort;
	}

	/** "host:port" of the login, store and file roles. */
	public static String getTcpAddress() {
		return tcp.tcpAddress;
	}

	/** "host:port" of the IM role. */
	public static String getImAddress() {
		return tcp.imAddress;
	}

	private static void writeConfig(File file, String base, String tcpAddress) throws IOException {
		file.getParentFile().mkdirs();
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<config><url/><xixin/><open>local</open><local>\n"
				+ "<item key=\"BASE_URL\">" + base + "</item>\n"
				+ "<item key=\"TCP_LOGIN_ACTION\">" + tcpAddress + "</item>\n"
				+ "<item key=\"TCP_GET_SERVER_LIST\">" + tcpAddress + "</item>\n"
				+ "<item key=\"TCP_GET_MACHINE_ROOM\">" + tcpAddress + "</item>\n"
				+ "</local></config>\n";
		OutputStream out = new FileOutputStream(file);
		out.write(xml.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	/**
	 * Serves on the ports of the settings server.http (8080), server.tcp (5070) and server.im
	 * (5071) until the process ends; server.appdata names the folder for config.xml. It needs
	 * the Robolectric host: the app's codec reads its keys through android.os.Environment.
	 */
	public static void main(String[] args) throws Exception {
		String appData = System.getProperty("server.appdata");
		start(appData == null ? null : new File(appData), Integer.getInteger("server.http", 8080),
				Integer.getInteger("server.tcp", 5070), Integer.getInteger("server.im", 5071));
		System.out.println("server: http " + httpPort + ", tcp " + getTcpAddress() + ", im " + getImAddress());
		Thread.currentThread().join();
	}
}
