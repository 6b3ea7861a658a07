/*
 * Builds a Baidu map widget: a full-size MapView at child index 0, with a zoom-in/zoom-out column
 * and a locate button laid over its top right corner in one of two styles chosen by the view's
 * tag. Each button hands clicks to a small listener class that calls back into the package-private
 * zoomIn, zoomOut or startLocating. Zooming and the delayed camera moves of moveToLatLng take
 * effect only while the alive flag is true, so the owner has to call setAlive(true) once the map
 * is usable and setAlive(false) when it is torn down.
 */
package com.caldario.xixinbase.widget.mapview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * An improved map view which include a simple overlay layer.
 */
public class CWMapView extends RelativeLayout
{

    private MapView mapView;

    /**
     * 缩放的父LinearLayout容器
     */
    private LinearLayout zoomContainer;

    private ImageView zoomInButton;
    private ImageView zoomOutButton;

    /**
     * Package-private so MapStatusAnimator can animate the camera on it; it is filled from mapView
     * in init.
     */
    BaiduMap baiduMap;

    private LocationClient locationClient;

    /**
     * 是否要定位并移动到中心
     */
    boolean isLocationToCenter;

    /**
     * Starts false, so zoom clicks and posted camera moves are ignored until setAlive(true) is
     * called.
     */
    boolean alive;

    public void setAlive(boolean alive)
    {
        this.alive = alive;
    }

    public boolean getIsAlive()
    {
        return alive;
    }

    public CWMapView(Context context)
    {
        super(context);
        init();
    }

    public CWMapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CWMapView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private ImageView locationButton;

    private void init()
    {
        // The map has to be added first: both layout builders insert their views at child indexes
        // 1 and 2, and ViewGroup.addView rejects an index past the current child count.
        addMapView();
        // init runs inside the constructor, so the tag can only come from the layout's android:tag
        // attribute, which the View constructor has already read; any other tag, or none, gets the
        // normal layout.
        if ("hdMapView".equals(getTag()))
        {
            initHdLayout();
        }
        else
        {
            initNormalLayout();
        }
        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Tilt gestures and the compass are switched off on the live map, even though the options
        // in addMapView asked for a compass.
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        // The client is only created here; startLocating starts it on the first request.
        locationClient = new LocationClient(getContext());
        // Has to follow the layout step, because the buttons it wires are created there.
        bindClickListeners();
    }

    public void startLocating()
    {
        // start() runs only while the client is stopped; later calls just ask the running client
        // for a fresh fix.
        if (!locationClient.isStarted())
        {
            locationClient.start();
        }
        locationClient.requestLocation();
    }

    /**
     * Touches that no child consumed end here and are reported as handled, so they do not bubble
     * up to this view's parents.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // 消费所有触摸事件
        return true;
    }

    /**
     * add map view
     */
    private void addMapView()
    {
        BaiduMapOptions bo = new BaiduMapOptions();
        bo.compassEnabled(true);
        // Baidu's own zoom controls are off; the zoom column added by the layout builders supplies
        // zoom instead.
        bo.zoomControlsEnabled(false);
        mapView = new MapView(getContext(), bo);
        LayoutParams lp = (LayoutParams) mapView.getLayoutParams();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the whole layout at index 0, so every control added later draws above the map.
        addView(mapView, 0, params);
    }

    /**
     * init normal layout for map
     */
    private void initNormalLayout()
    {
        // zoom container
        zoomContainer = new LinearLayout(getContext());
        // The column is 38x80 dp on the right edge with 16 dp top and right margins; the two 36 dp
        // buttons take 72 dp, and their weight of 1 splits the remaining 8 dp, giving each about
        // 40 dp.
        LayoutParams lp = new LayoutParams(DeviceInfo.dpToPx(38), DeviceInfo.dpToPx(80));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, DeviceInfo.dpToPx(16), DeviceInfo.dpToPx(16), 0);
        zoomContainer.setLayoutParams(lp);
        zoomContainer.setOrientation(LinearLayout.VERTICAL);
        // In this style the icons come from the container background; the buttons carry no images
        // of their own.
        zoomContainer.setBackgroundResource(DrawableIds.zoom_pic);
        this.addView(zoomContainer, 1, lp);
        // zoom in
        zoomInButton = new ImageView(getContext());
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(36), DeviceInfo.dpToPx(36));
        wlp.weight = 1;
        zoomInButton.setLayoutParams(wlp);
        zoomContainer.addView(zoomInButton, 0);
        // zoom out
        zoomOutButton = new ImageView(getContext());
        LinearLayout.LayoutParams zlp = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(36), DeviceInfo.dpToPx(36));
        zlp.weight = 1;
        zoomOutButton.setLayoutParams(zlp);
        zoomContainer.addView(zoomOutButton, 1);

        locationButton = new ImageView(getContext());
        LayoutParams locationLp = new LayoutParams(DeviceInfo.dpToPx(38), DeviceInfo.dpToPx(38));
        // Top margin 108 dp = 16 dp margin + 80 dp zoom column + 12 dp gap, so the locate button
        // sits just below the zoom column on the same right edge.
        locationLp.setMargins(0, DeviceInfo.dpToPx(108), DeviceInfo.dpToPx(16), 0);
        locationLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        locationButton.setBackgroundResource(DrawableIds.location_pic);
        this.addView(locationButton, 2, locationLp);
    }

    /**
     * init hd layout for map
     */
    private void initHdLayout()
    {
        // zoom container
        zoomContainer = new LinearLayout(getContext());
        // Same arrangement scaled by 0.6: 76x160 becomes a 45.6x96 dp column with 19.2 dp margins.
        LayoutParams lp = new LayoutParams(DeviceInfo.dpToPx(76 * 0.6f), DeviceInfo.dpToPx(160 * 0.6f));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, DeviceInfo.dpToPx(32 * 0.6f), DeviceInfo.dpToPx(32 * 0.6f), 0);
        zoomContainer.setLayoutParams(lp);
        zoomContainer.setOrientation(LinearLayout.VERTICAL);
        zoomContainer.setBackgroundResource(DrawableIds.parenting_nagetive_bg);
        this.addView(zoomContainer, 1, lp);
        // zoom in
        zoomInButton = new ImageView(getContext());
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(72 * 0.6f), DeviceInfo.dpToPx(72 * 0.6f));
        wlp.weight = 1;
        zoomInButton.setLayoutParams(wlp);
        zoomInButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        zoomInButton.setImageResource(DrawableIds.amplify_pic);
        zoomContainer.addView(zoomInButton, 0);

        View lineView = new View(getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // A 1 px divider sits at child index 1 between the two buttons, which is why zoom out goes
        // to index 2.
        llp.setMargins(DeviceInfo.dpToPx(8 * 0.6f), DeviceInfo.dpToPx(8 * 0.6f), DeviceInfo.dpToPx(8 * 0.6f), DeviceInfo.dpToPx(8 * 0.6f));
        lineView.setLayoutParams(llp);
        // An ARGB string with alpha 0x33, so the line is drawn faint and translucent.
        lineView.setBackgroundColor(Color.parseColor("#33333333"));
        zoomContainer.addView(lineView, 1);
        // zoom out
        zoomOutButton = new ImageView(getContext());
        LinearLayout.LayoutParams zlp = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(72 * 0.6f), DeviceInfo.dpToPx(72 * 0.6f));
        zlp.weight = 1;
        zoomOutButton.setLayoutParams(zlp);
        zoomOutButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        zoomOutButton.setImageResource(DrawableIds.reduce_pic);
        zoomContainer.addView(zoomOutButton, 2);

        locationButton = new ImageView(getContext());
        LayoutParams locationLp = new LayoutParams(DeviceInfo.dpToPx(76 * 0.6f), DeviceInfo.dpToPx(76 * 0.6f));
        // 216 x 0.6 = 129.6 dp, which is 19.2 dp margin + 96 dp column + 14.4 dp gap, keeping the
        // locate button under the zoom column.
        locationLp.setMargins(0, DeviceInfo.dpToPx(216 * 0.6f), DeviceInfo.dpToPx(32 * 0.6f), 0);
        locationLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        locationButton.setScaleType(ImageView.ScaleType.CENTER);
        locationButton.setImageResource(DrawableIds.parenting_location);
        locationButton.setBackgroundResource(DrawableIds.parenting_nagetive_bg);
        this.addView(locationButton, 2, locationLp);
    }

    /**
     * A view holds one click listener, so this replaces the LocateClickListener set in
     * bindClickListeners, and the default locate behaviour is gone unless the new listener does
     * it.
     */
    public void setOnClickLocation(SafeClickListener click)
    {
        locationButton.setOnClickListener(click);
    }

    public void hideLocationButton()
    {
        locationButton.setVisibility(View.GONE);
    }

    private void bindClickListeners()
    {
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        locationButton.setOnClickListener(new LocateClickListener(this));
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
    }

    public BaiduMap getBaiduMap()
    {
        return baiduMap;
    }

    public MapView getMapView()
    {
        return mapView;
    }

    public void setIsLocationToCenter(boolean isLocationToCenter)
    {
        this.isLocationToCenter = isLocationToCenter;
    }

    /**
     * Steps the zoom one level in; does nothing while alive is false.
     */
    final void zoomIn()
    {
        if (alive)
        {
            MapStatusUpdate u = MapStatusUpdateFactory.zoomIn();
            baiduMap.setMapStatus(u);
        }
    }

    /**
     * Mirror of zoomIn, one level out, with the same alive check.
     */
    final void zoomOut()
    {
        if (alive)
        {
            MapStatusUpdate u = MapStatusUpdateFactory.zoomOut();
            baiduMap.setMapStatus(u);
        }
    }

    /**
     * 移动到某个经纬度
     * 
     * @param latLng
     *            经纬度
     * @param isSelfZoom
     *            是否要改变地图的缩放状态
     */
    public void moveToLatLng(LatLng latLng, boolean isSelfZoom)
    {
        MapStatusUpdate u;
        if (isSelfZoom)
        {
            // 15f is the fixed zoom level used when isSelfZoom is true; otherwise only the center
            // moves and the current zoom is kept.
            u = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f);
        }
        else
        {
            u = MapStatusUpdateFactory.newLatLng(latLng);
        }
        // MapStatusAnimator applies the update 200 ms later and checks alive when it runs, so a
        // move whose delay ends after setAlive(false) is dropped. new Handler() binds to the
        // calling thread's Looper, so this must be called from a thread that has one, such as the
        // UI thread.
        new Handler().postDelayed(new MapStatusAnimator(this, u), 200L);
    }
}
