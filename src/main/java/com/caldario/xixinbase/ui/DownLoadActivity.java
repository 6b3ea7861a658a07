/*
 * Lists download tasks in a sliding list and passes download-state events to the UI. preCreate
 * reads the boolean "INTENT_FLAG_TYPE" extra before the views exist. init then hands a
 * DownLoadLoadTask to the database thread. onValueChanged does no UI work on the calling thread;
 * it posts each event type to DownLoadErrorRunnable through runOnUiThread. submitDetail queues the
 * bean passed as "INTENT_FLAG_OBJ", so downLoad must be assigned before it runs.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.adapter.DownloadAdapter;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.DownloadStateListener;
import com.caldario.xixinbase.widget.listview.SlideListView;

import java.util.List;

public class DownLoadActivity extends BaseActivity implements DownloadStateListener{
	
	
	SlideListView listView;
	List<DownLoadDetailBean> details ;
	DownloadAdapter adapter ;
	DownLoad downLoad;
	boolean typeFlag;
	
	@Override
	public void findViews() {
		
		setTitleText(StringResIds.app_down_title);
		listView = (SlideListView) findViewById(ViewIds.app_down_lv);
	}

	@Override
	public void init() {
		executeDBThread(new DownLoadLoadTask(this), 10);
	}

	@Override
	public void initEvent() {
	}

	@Override
	public void preCreate() {
		typeFlag = getIntent().getBooleanExtra("INTENT_FLAG_TYPE", false);
	}

	@Override
	public void loadData() {
	}
	
	final void submitDetail(){
		DownLoadDetailBean downLoadBean = (DownLoadDetailBean)getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
		downLoad.addTask(downLoadBean);
	}

	@Override
	public int setView() {
		return LayoutIds.activity_down_load;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// adapter can still be null on the first resume, before any list adapter exists, so the
		// refresh is skipped until then.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onValueChanged(int eventType) {
		runOnUiThread(new DownLoadErrorRunnable(this,eventType));
	}

}
