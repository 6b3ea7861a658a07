/*
 * Writes a small XML config to the file that ConfigReader reads, then checks its lookups. The open
 * element names the section that is searched, a key absent from that section gives null, and so
 * does a missing file. The file is deleted after each test.
 */
package com.caldario.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caldario.server.TestServers;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigReaderTest {

	/** The file ConfigReader reads, fixed when it loaded (another test may have loaded it). */
	private final File config;

	public ConfigReaderTest() throws Exception {
		config = TestServers.configFile();
	}

	@After
	public void tearDown() {
		config.delete();
	}

	@Test
	public void readsTheKeyFromTheSectionThatOpenNames() throws Exception {
		// The parent directory may not exist on a fresh run, and FileWriter does not create it.
		config.getParentFile().mkdirs();
		FileWriter out = new FileWriter(config);
		// The remote section holds a different value for the same key, so the expected result
		// shows that only the section named by open was searched.
		out.write("<config><url/><xixin/><open>local</open>"
				+ "<remote><item key=\"TCP_LOGIN_ACTION\">192.0.2.9:1</item></remote>"
				+ "<local><item key=\"TCP_CHAT_KEY\">k</item>"
				+ "<item key=\"TCP_LOGIN_ACTION\">127.0.0.1:5070</item></local></config>");
		out.close();
		assertEquals("127.0.0.1:5070", ConfigReader.readConfigValue("TCP_LOGIN_ACTION", "xixin"));
		assertNull(ConfigReader.readConfigValue("TCP_GET_SERVER_LIST", "xixin"));
	}

	@Test
	public void aMissingFileGivesNull() {
		config.delete();
		assertNull(ConfigReader.readConfigValue("TCP_LOGIN_ACTION", "xixin"));
	}
}
