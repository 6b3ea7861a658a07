/*
 * Shows a Baidu map in one of two modes chosen by the INTENT_FLAG_TYPE extra: 0 picks a location
 * from the live position and nearby POIs, and any other value shows a LocationInfo passed as
 * INTENT_FLAG_OBJ. The TPBaseActivity hooks run in turn: preCreate makes the search objects,
 * findViews binds views, init sets up the mode, and initEvent attaches listeners in picking mode
 * only. Those listener classes call back into package-private members such as showMyLocation,
 * requestAddress, addMarker and enterSearchMode. POI search results come back through
 * onGetPoiResult, and the map's alive flag from onResume and onPause gates map updates.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationConfigeration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.widget.mapview.CWMapView;

import java.util.ArrayList;

public class MyLocationActivity extends TPBaseActivity implements OnGetPoiSearchResultListener{
	CWMapView cwMapView;
	LocationClient locationClient = null;
	BaiduMap baiduMap;
	private MapView mapView;
	ListView poiListView;
	private LinearLayout poiLayout;
	private LinearLayout addrLayout;
	private TextView addressText;
	private TextView cancelText;
	ArrayList<PoiInfo> poiList;
	PoiAdapter poiAdapter;
	LinearLayout searchLayout;
	private RelativeLayout mapContainer;
	private ImageView centerFlag;
	BaiduMap.SnapshotReadyCallback snapshotCallback;
	PoiSearch poiSearch;
	GeoCoder geoCoder;
	
	int searchState;
	private RelativeLayout searchBox;
	boolean canShowMarker;
	private RelativeLayout addrInputBox;
	EditText addrInput;;
	private Handler handler;
	private Runnable pendingRunnable;
	long lastTapTime;

	private LinearLayout addrInputLayout;
	boolean isSearching;

	@Override
	protected void preCreate() {
		// The list, search objects and handler exist before super.preCreate runs, and this
		// activity registers for POI results; RIGHT gravity puts the window against the right
		// edge.
		poiList = new ArrayList<PoiInfo>();
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		isSearching = false;
		geoCoder = GeoCoder.newInstance();
		handler = new Handler();
		super.preCreate();
		setShowtitleBar(true);
		setNeedSlide();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.RIGHT;
		getWindow().setAttributes(lp);
	}

	@Override
	public void recycleResource() {

	}

	@Override
	protected int setView() {
		return R.layout.activity_send_mylocation;
	}

	@Override
	protected void findViews() {
		super.findViews();
		cwMapView = (CWMapView) findViewById(R.id.custom_mapview);
		mapView = cwMapView.getMapView();
		addressText = (TextView) findViewById(R.id.tv_addr);
		cancelText = (TextView) findViewById(R.id.tv_cancel);
		baiduMap = cwMapView.getBaiduMap();
		poiListView = (ListView) findViewById(R.id.lv_poi);
		poiLayout = (LinearLayout) findViewById(R.id.ll_poi);
		addrLayout = (LinearLayout) findViewById(R.id.ll_addr);
		addrInputLayout = (LinearLayout) findViewById(R.id.ll_addr_input);
		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		mapContainer = (RelativeLayout) findViewById(R.id.rl_map);
		centerFlag = (ImageView) findViewById(R.id.iv_center_flag);
		searchBox = (RelativeLayout) findViewById(R.id.searchBox);
		addrInputBox = (RelativeLayout) findViewById(R.id.rl_addr_input);
		addrInput = (EditText) findViewById(R.id.et_addr_input);
	}

	/**
	 * Empties the POI list and sets isSearching, which onGetPoiResult checks. It then stretches
	 * the POI panel to fill its parent (height -1 is MATCH_PARENT) under a 43dp top margin, sets
	 * the input box's right margin to 48dp and pins the search row to the left at 12dp. poiAdapter
	 * must already be set.
	 */
	final void enterSearchMode() {
		if(poiList != null) {
			poiList.clear();
		}
		poiAdapter.notifyDataSetChanged();
		isSearching = true;
		int blankHeight = poiLayout.getBottom() - (addrInputLayout.getBottom() - DeviceInfo.dpToPx(5));
		int blankWidth = poiLayout.getWidth();
		
		RelativeLayout.LayoutParams addrInputParams = (RelativeLayout.LayoutParams)
				addrInputBox.getLayoutParams();
		addrInputParams.rightMargin = DeviceInfo.dpToPx(48);
		addrInputBox.setLayoutParams(addrInputParams);
		
		RelativeLayout.LayoutParams poiParams = (RelativeLayout.LayoutParams)
				poiLayout.getLayoutParams();
		poiParams.height = -1;
		poiParams.topMargin = DeviceInfo.dpToPx(43);
		poiLayout.setLayoutParams(poiParams);
		
		RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams)
				searchLayout.getLayoutParams();
		searchParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		searchParams.leftMargin = DeviceInfo.dpToPx(12);
		searchLayout.setLayoutParams(searchParams);
	}

	/**
	 * Reverses enterSearchMode: the input margin goes back to 10dp, the POI panel to a fixed 185dp
	 * with no top margin, and the keyboard hides. Clearing isSearching makes onGetPoiResult drop
	 * results that arrive later.
	 */
	final void exitSearchMode() {
		if(poiList != null) {
			poiList.clear();
		}
		poiAdapter.notifyDataSetChanged();
		isSearching = false;
		
		RelativeLayout.LayoutParams addrInputParams = (RelativeLayout.LayoutParams)
				addrInputBox.getLayoutParams();
		addrInputParams.rightMargin = DeviceInfo.dpToPx(10);
		addrInputBox.setLayoutParams(addrInputParams);
		
		RelativeLayout.LayoutParams poiParams = (RelativeLayout.LayoutParams)
				poiLayout.getLayoutParams();
		poiParams.height = DeviceInfo.dpToPx(185);
		poiParams.topMargin = DeviceInfo.dpToPx(0);
		poiLayout.setLayoutParams(poiParams);
		hideSoftInput(addrInput);
		
		// New params replace the old ones so that the ALIGN_PARENT_LEFT rule and left margin added
		// in enterSearchMode are gone before the row is centred.
		RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		searchParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		searchLayout.setLayoutParams(searchParams);
	}

	@Override
	protected void initEvent() {
		// Listeners are attached only in picking mode; in display mode the map has no tap, search,
		// POI or relocate handlers.
		if(getIntent().getIntExtra("INTENT_FLAG_TYPE", -1) == 0) {
			cancelText.setOnClickListener(new MyLocationRefreshListener(this));
			addrInput.addTextChangedListener(new MyLocationSearchTextWatcher(this));
			addrInput.setOnEditorActionListener(new MyLocationSearchEditorListener(this));
			addrInput.setOnTouchListener(new MyLocationTouchListener(this));
			snapshotCallback = new LocationSnapshotCallback(this);
			cwMapView.setOnClickLocation(new RelocateClickListener(this));
			poiListView.setOnItemClickListener(new PoiItemClickListener(this));
			baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		}
	}
	
	@Override
	protected void init() {
		// canShowMarker starts true each time init runs, and addMarker sets it false.
		setFinishOnTouchOutside(false);
		canShowMarker = true;
		setRightText(R.string.send);
		setTitleText(R.string.location_info);
		// Picking mode starts location updates, shows the POI panel instead of the address bar and
		// gives the send button a SnapshotClickListener.
		if(getIntent().getIntExtra("INTENT_FLAG_TYPE", -1) == 0) {
			showRightBtn();
			initLocation();
			addrLayout.setVisibility(View.GONE);
			poiLayout.setVisibility(View.VISIBLE);
			setRightListener(new SnapshotClickListener(this));
		
		} else {
			// Display mode zeroes the map container's margins so the map fills it, disables the
			// send button and hides the location button, centre flag and search box.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapContainer.getLayoutParams();
			params.bottomMargin = 0;
			params.topMargin = 0;
			mapContainer.setLayoutParams(params);
			setRightState(false);
			cwMapView.hideLocationButton();
			addrLayout.setVisibility(View.VISIBLE);
			poiLayout.setVisibility(View.GONE);
			centerFlag.setVisibility(View.GONE);
			searchBox.setVisibility(View.GONE);
			LocationInfo info = (LocationInfo) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
			LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
			addressText.setText(info.getLabel());
			addressText.setOnClickListener(new MyLocationMarkerClickListener(this, latLng));
			// The update is posted 200 ms later on a new Handler, not the handler field, so
			// onDestroy's removeCallbacks does not reach it.
			new Handler().postDelayed(new MyLocationUpdateRunnable(this, latLng, info), 200);
		}
	}
	
	/**
	 * Only picking mode calls this, so otherwise locationClient stays null, which onDestroy
	 * checks. It enables the my-location layer, asks for GPS fixes in bd09ll coordinates,
	 * registers MyLocationReceiveListener, starts the client with an immediate request and shows
	 * the title progress bar, which onGetPoiResult hides.
	 */
	public void initLocation() {
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption clientOption = new LocationClientOption();
		clientOption.setOpenGps(true);
		clientOption.setCoorType("bd09ll");
		clientOption.setProdName("LocationDemo");
		clientOption.setScanSpan(1);
		locationClient.setLocOption(clientOption);
		locationClient.registerLocationListener(new MyLocationReceiveListener(this));
		locationClient.start();
		locationClient.requestLocation();
		showProgressBarInTitle();
	}

	/**
	 * Fixes are dropped while the map is not alive, between onPause and onResume. Otherwise the
	 * fix goes on the map with accuracy and direction 0 in NORMAL mode, and the map animates to
	 * it.
	 */
	final void showMyLocation(BDLocation location) {
		if (!cwMapView.getIsAlive()) {
			return;
		}
		MyLocationData data = new MyLocationData.Builder()
				.accuracy(0).direction(0)
				.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		Logger.log("location", String.valueOf(location.getLatitude()));
		Logger.log("location", String.valueOf(location.getLongitude()));
		baiduMap.setMyLocationData(data);
		LocationMode mode = LocationMode.NORMAL;
		MyLocationConfigeration config = new MyLocationConfigeration(mode, true, null);
		baiduMap.setMyLocationConfigeration(config);
		animateToLocation(location);
	}

	/**
	 * Animates the map to the given position at zoom level 15.
	 */
	public void animateToLocation(BDLocation location) {
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
				new LatLng(location.getLatitude(), location.getLongitude()), 15f);
		baiduMap.animateMapStatus(msu);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onDestroy() {
		// The client is stopped only if initLocation created it, and the runnable that
		// requestAddress posted is removed before the geocoder and POI search are destroyed.
		if (locationClient != null) {
			locationClient.stop();
		}
		handler.removeCallbacks(pendingRunnable);
		poiSearch.destroy();
		geoCoder.destroy();
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The alive flag set here and cleared in onPause makes showMyLocation, requestAddress and
		// addMarker skip their work while paused.
		cwMapView.setAlive(true);
		mapView.onResume();
		addrInput.clearFocus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		cwMapView.setAlive(false);
		mapView.onPause();
	}

	/**
	 * Rebinds the geocoder listener to this name and point on every call, even when the map is not
	 * alive. Only the newest request is kept: a runnable still queued from an earlier call is
	 * removed before the new one is posted.
	 */
	final void requestAddress(LatLng latLng, String name, String address) {
		geoCoder.setOnGetGeoCodeResultListener(new GeocodeResultListener(this,
				new MyLocationGeocodeListener(this, name, latLng)));
		if (!cwMapView.getIsAlive()) {
			return;
		}
		handler.removeCallbacks(pendingRunnable);
		pendingRunnable = new MyLocationReverseGeoRunnable(this, latLng);
		handler.post(pendingRunnable);
	}

	/**
	 * Returns null while the map is not alive. Otherwise it sets canShowMarker false and clears
	 * every overlay, so the map shows only this marker, then moves the map to it.
	 */
	Marker addMarker(LatLng latLng) {
		if (!cwMapView.getIsAlive()) {
			return null;
		}
		canShowMarker = false;
		if(baiduMap != null) {
			baiduMap.clear();
		}
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.parenting_selected);
		MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
		Marker marker = (Marker) baiduMap.addOverlay(options);
		cwMapView.moveToLatLng(latLng, false);
		return marker;

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		hideProgressBarInTitle();
		// Null results, or results that arrive after exitSearchMode has cleared isSearching, are
		// dropped; the progress bar hides in either case.
		if (result != null && isSearching) {
			if(poiList != null) {
				poiList.clear();
			}
			poiList = (ArrayList<PoiInfo>) result.getAllPoi();
			// A missing or empty result becomes one placeholder row named from no_data_search with
			// an empty address, so the list never shows blank.
			if(poiList == null || poiList.size() == 0) {
				poiList = new ArrayList<PoiInfo>();
				PoiInfo info = new PoiInfo();
				info.name = getString(R.string.no_data_search);
				info.address = "";
				poiList.add(info);
			}
			// The poiList field now refers to the result's list rather than refilled contents, and
			// a fresh adapter is set on the list view for each accepted result.
			poiAdapter = new PoiAdapter(this);
			poiListView.setAdapter(poiAdapter);
		}
	}
}
