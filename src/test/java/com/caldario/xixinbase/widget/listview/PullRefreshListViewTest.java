/*
 * Drives a PullRefreshListView through its public calls and counts how often its LoadListener
 * hears refresh and load-more. A second start while one is running is ignored until the matching
 * stop, and footer clicks load more only while pull-load is enabled. The counters are fields so
 * that the anonymous listener can change them.
 */
package com.caldario.xixinbase.widget.listview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.caldario.libs.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullRefreshListViewTest {

	private int refreshes;
	private int loads;

	@Test
	public void reportsRefreshAndLoadMoreOnceUntilStopped() {
		Context context = RuntimeEnvironment.getApplication();
		ResourceUtils.init(context);
		PullRefreshListView list = new PullRefreshListView(context);
		list.setPullRefreshListener(new LoadListener() {
			public void onRefresh() {
				refreshes++;
			}

			public void onLoadMore() {
				loads++;
			}
		});
		list.setPullLoadEnable(true);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				new String[] { "a", "b" }));

		list.startRefresh();
		list.startRefresh();
		assertEquals(1, refreshes);
		list.stopRefresh();
		list.startRefresh();
		assertEquals(2, refreshes);

		// A click on the footer loads more, as a release of the pulled-up footer does.
		PullFooterView footer = list.refreshController.footerView;
		footer.performClick();
		// Ignored, because the first load has not been stopped yet.
		footer.performClick();
		assertEquals(1, loads);
		list.stopLoadMore();
		footer.performClick();
		assertEquals(2, loads);

		// The load is stopped first, so the unchanged count at the end comes from disabling
		// pull-load and not from a load still running.
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		footer.performClick();
		assertEquals(2, loads);
	}
}
