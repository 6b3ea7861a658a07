/*
 * Downloads files from a local JDK HttpServer through the DownloadManager singleton. The tests
 * check the written file, the progress and completion callbacks, the thread priorities and the
 * request headers. setUp initialises NetworkUtils and serves an 8192-byte file slowly. Each test
 * deletes its target first, queues a task with addTask, and idles the main looper until
 * onCompleteSize has stored a size.
 */
package com.caldario.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerTest {

	private HttpServer server;

	@Before
	public void setUp() throws IOException {
		// Initialised before any task is queued.
		NetworkUtils.init(RuntimeEnvironment.getApplication());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// 8 KB sent in four parts over about a second, so the download is seen in progress.
		server.createContext("/voice.amr", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The declared length matches the 4 × 2048 bytes written, so the response has a
				// fixed length rather than chunks.
				exchange.sendResponseHeaders(200, 8192);
				OutputStream out = exchange.getResponseBody();
				for (int i = 0; i < 4; i++) {
					out.write(new byte[2048]);
					out.flush();
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						// Rethrown as IOException, the only checked exception that handle may
						// throw.
						throw new IOException(e);
					}
				}
				out.close();
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void writesTheFileAndReportsProgressAndCompletion() throws Exception {
		File target = new File(AppStorage.getAppDir(), "voice.amr");
		// Removes any file left by an earlier run, so the length check reflects this download.
		target.delete();
		final List<Long> progress = new ArrayList<Long>();
		final long[] completed = { -1 };
		DownloadManager.getInstance().addTask(
				"http://127.0.0.1:" + server.getAddress().getPort() + "/voice.amr", null,
				target.getPath(), new DownloadListener() {
					@Override
					public void onProgress(long total, long current, Object tag) {
						progress.add(current);
					}

					@Override
					public void onCompleteSize(long total, Object tag) {
						completed[0] = total;
					}
				}, "voice");
		// Waits up to 1000 × 10 ms = 10 s, well beyond the roughly 1.2 s the server takes.
		for (int i = 0; i < 1000 && completed[0] < 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Completion is reported as 8 for the 8192 bytes, that is 8192 / 1024.
		assertEquals(8, completed[0]);
		assertTrue(progress.size() > 0);
		assertEquals(8192, target.length());
	}

	@Test
	public void aBackgroundDownloadLowersItsOwnThreadAndNotTheQueue() throws Exception {
		File target = new File(AppStorage.getAppDir(), "later.amr");
		target.delete();
		final int[] workerPriority = { 0 };
		final long[] completed = { -1 };
		DownloadManager manager = DownloadManager.getInstance();
		// The trailing 2 makes this the background download that the test name refers to, and the
		// tag later is how onProgress finds the job.
		manager.addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/voice.amr", null,
				target.getPath(), new DownloadListener() {
					@Override
					public void onProgress(long total, long current, Object tag) {
						// Looks the job up by the tag passed to addTask. The priority is sampled
						// once, at the first progress report while the job's thread is alive.
						DownloadJob job = DownloadManager.getInstance().tasksByTag.get(tag);
						if (workerPriority[0] == 0 && job != null && job.isThreadAlive()) {
							workerPriority[0] = Process.getThreadPriority((int) job.getThread().getId());
						}
					}

					@Override
					public void onCompleteSize(long total, Object tag) {
						completed[0] = total;
					}
				}, "later", 2);
		// The manager's queue thread, read right after queueing, must keep the default priority
		// while the download's own thread is lowered to background.
		Thread queue = manager.workerThread;
		for (int i = 0; i < 1000 && completed[0] < 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(8, completed[0]);
		assertEquals(Process.THREAD_PRIORITY_BACKGROUND, workerPriority[0]);
		assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority((int) queue.getId()));
	}

	@Test
	public void theTaskHeadersGoWithItsRequest() throws Exception {
		final List<String> tokens = new ArrayList<String>();
		server.createContext("/signed.amr", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Records the header of each request, so the list shows both the value sent and
				// how many requests were made.
				tokens.add(exchange.getRequestHeaders().getFirst("X-Token"));
				exchange.sendResponseHeaders(200, 4);
				exchange.getResponseBody().write(new byte[4]);
				exchange.close();
			}
		});
		File target = new File(AppStorage.getAppDir(), "signed.amr");
		target.delete();
		final long[] completed = { -1 };
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("X-Token", "abc");
		DownloadManager.getInstance().addTask(
				"http://127.0.0.1:" + server.getAddress().getPort() + "/signed.amr", headers,
				target.getPath(), new DownloadListener() {
					@Override
					public void onCompleteSize(long total, Object tag) {
						completed[0] = total;
					}
				}, "signed");
		for (int i = 0; i < 1000 && completed[0] < 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, target.length());
		// Exactly one request was made, and it carried the token abc.
		assertEquals("[abc]", tokens.toString());
	}
}
