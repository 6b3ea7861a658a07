/*
 * Checks that ResourceUtils, once given the application context, resolves style, integer,
 * drawable, layout and id resources by name. It also checks that the dialog and list-footer
 * layouts found this way inflate into the expected view types. Every lookup happens after init,
 * against the test application's resources.
 */
package com.caldario.libs.utils;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceUtilsTest {

	@Test
	public void theLayoutsLookedUpByNameInflateWithTheirViews() {
		Context context = RuntimeEnvironment.getApplication();
		// init runs before any lookup, so each get call below works with this context.
		ResourceUtils.init(context);
		// Android never assigns 0 to a real resource, so a nonzero id means the name was found.
		assertNotEquals(0, ResourceUtils.getStyleId("libs_cw_dialog"));
		assertNotEquals(0, ResourceUtils.getIntegerId("libs_cw_dialog_content_font_size"));
		assertNotNull(ResourceUtils.getDrawable("cw_dialog_trans"));
		LayoutInflater inflater = LayoutInflater.from(context);

		// With a null root the top view gets no layout params, but its children still get params
		// of their parent's type.
		View dialog = inflater.inflate(ResourceUtils.getLayoutId("libs_cw_dialog"), null);
		assertTrue(dialog.findViewById(ResourceUtils.getIdId("cw_dialog_title_container")) instanceof RelativeLayout);
		assertTrue(dialog.findViewById(ResourceUtils.getIdId("cw_dialog_container")) instanceof ViewGroup);
		// RelativeLayout.LayoutParams on the title show that its direct parent in the layout is a
		// RelativeLayout.
		assertTrue(dialog.findViewById(ResourceUtils.getIdId("cw_dialog_title")).getLayoutParams() instanceof RelativeLayout.LayoutParams);

		View footer = inflater.inflate(ResourceUtils.getLayoutId("libs_listview_footer"), null);
		// The footer's root view is itself the FrameLayout.
		assertTrue(footer instanceof FrameLayout);
		// FrameLayout params show that the content view sits directly inside a FrameLayout.
		assertTrue(footer.findViewById(ResourceUtils.getIdId("libs_listview_footer_content")).getLayoutParams() instanceof FrameLayout.LayoutParams);
		assertTrue(footer.findViewById(ResourceUtils.getIdId("libs_listview_footer_hint_textview")) instanceof TextView);
	}
}
