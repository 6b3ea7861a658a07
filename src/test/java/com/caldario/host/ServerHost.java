package com.caldario.host;

import com.caldario.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host of the README's server command: the replacement server reads its keys through the
 * app's own classes, which need android.os, so it runs under Robolectric until the process ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerHost {

	@Test
	public void serve() throws Exception {
		ReplacementServer.main(new String[0]);
	}
}
