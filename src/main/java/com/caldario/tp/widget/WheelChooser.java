/*
 * Presents a cascading province, city and district picker whose entries come from an address.db
 * file in the app's files directory, read through AppHelper. Provinces are loaded once in init;
 * refreshLists loads cities and districts on demand from the zoneNum of the selected parent.
 * select and selectByZone position the three wheels by index. resolveZone turns the current
 * selection into an address string, a deepest zone and fresh indices, and notifyListener reports
 * all three to the CityChooseCallback. The selected entries and the three index fields are the
 * state these steps share.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.adapter.CityWheelAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.City;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市联动选择框
 */
public class WheelChooser extends LinearLayout implements
        View.OnClickListener {
    private Context context;
    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;

    private CityWheelAdapter provinceAdapter;
    private CityWheelAdapter cityAdapter;
    private CityWheelAdapter districtAdapter;

    private Animation outAnimation;
    private Animation inAnimation;

    private LinearLayout chooseMenu;

    private CityChooseCallback listener;

    private View coverView;

    /** ------------------设置textsize初始化数据------------------- **/

    private final int largeWidth = getResources().getDimensionPixelSize(
            R.dimen.screenDpi450);
    private final int mediumWidth = getResources()
            .getDimensionPixelSize(R.dimen.screenDpi300);
    private final int smallWidth = getResources().getDimensionPixelSize(
            R.dimen.screenDpi150);
    private final int baseTextSize = (int) getResources().getDimension(
            R.dimen.screenDpi22);
    private final int largeTextSize = 45;
    private final int mediumTextSize = DeviceInfo.pxToDp(45.0F);
    private final int smallTextSize = 10;
    /**
     * Stays at baseTextSize when the density sits between smallWidth and mediumWidth, since init
     * sets no size in that range.
     */
    private int textSize = baseTextSize;

    private final int visibleCount = 7;
    private final int spareCount = 2;

    /**
     * init replaces provinces with the loaded list, while refreshLists clears and refills cities
     * and districts in place. The same list objects therefore stay with the adapters built in
     * init.
     */
    List<City> provinces = new ArrayList<City>();
    List<City> cities = new ArrayList<City>();
    List<City> districts = new ArrayList<City>();

    City selectedProvince;
    City selectedCity;
    City selectedDistrict;
    /**
     * The deepest selected entry with a non-zero zoneNum, set by resolveZone and passed to
     * onCityNameSelected.
     */
    private City selectedZone;

    /**
     * Indices into the three lists. -1 means no selection at that level, and a province index of
     * -1 is treated as 0 when selecting.
     */
    private int provinceIndex, cityIndex, districtIndex;
    private String addressText;

    /**
     * Updated by show and hide; it starts true because init does not hide the view.
     */
    public boolean visible = true;
    boolean touchEnabled = true;

    private File dbFile;

    public WheelChooser(Context context) {
        super(context);
        init(context);
    }

    public WheelChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * applySelection reloads the city and district lists for the chosen parents, so cityIndex and
     * districtIndex refer to the lists as they will be after the province is applied.
     */
    public void select(int provinceIndex, int cityIndex, int districtIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.districtIndex = districtIndex;
        applySelection();
    }

    public void setCallback(CityChooseCallback listener) {
        this.listener = listener;
    }

    public void show() {
        // The cover is always shown here, even after hideCover has been called.
        coverView.setVisibility(View.VISIBLE);
        chooseMenu.setVisibility(View.VISIBLE);
        chooseMenu.clearAnimation();
        chooseMenu.setAnimation(inAnimation);
        chooseMenu.setAnimation(inAnimation);
        inAnimation.start();
        requestFocus();
        visible = true;
    }

    public void hide() {
        coverView.setVisibility(View.GONE);
        chooseMenu.setVisibility(View.GONE);
        chooseMenu.clearAnimation();
        chooseMenu.setAnimation(outAnimation);
        outAnimation.start();
        visible = false;
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(
                R.layout.widget_wheel_chooser, this);
        chooseMenu = (LinearLayout) findViewById(R.id.share_choose_menu);
        coverView = findViewById(R.id.widget_wheel_chooser_cover);
        coverView.setOnClickListener(new WheelChooserClickListener(this));
        setFocusable(true);
        outAnimation = AnimationUtils.loadAnimation(this.context,
                R.anim.all_menu_out);
        inAnimation = AnimationUtils.loadAnimation(this.context,
                R.anim.all_menu_in);
        provinceView = (WheelView) findViewById(R.id.year);
        cityView = (WheelView) findViewById(R.id.month);
        districtView = (WheelView) findViewById(R.id.day);

        int screenDpi = DeviceInfo.getDensityDpi();
        if (screenDpi >= largeWidth) {
            textSize = largeTextSize;
        } else {
            if (screenDpi >= mediumWidth) {
                textSize = mediumTextSize;
            } else {
                if (screenDpi <= smallWidth) {
                    textSize = smallTextSize;
                }
            }
        }
        // Requires at least one province, because get(0) is read without a check.
        dbFile = new File(context.getFilesDir(), "address.db");
        provinces = AppHelper.getCitiesByType(dbFile + "", 1);
        selectedProvince = provinces.get(0);
        provinceView.setTextSize(textSize);
        cityView.setTextSize(textSize);
        districtView.setTextSize(textSize);
        // The province adapter gets the longest type-1 zone string length from the database. The
        // city and district adapters get 0 here and a maximum length of 7 below.
        int maxTextWidth = AppHelper.getMaxZoneStrLength(1, dbFile + "");
        provinceView.setLabel("");
        provinceAdapter = new CityWheelAdapter(provinces, maxTextWidth);
        provinceView.setAdapter(provinceAdapter);
        provinceView.setCyclic(true);
        cityView.setLabel("");
        cityAdapter = new CityWheelAdapter(cities, 0);
        cityView.setAdapter(cityAdapter);
        cityView.setCyclic(true);

        districtAdapter = new CityWheelAdapter(districts, 0);
        districtView.setAdapter(districtAdapter);


        cityAdapter.setMaximumLength(7);
        districtAdapter.setMaximumLength(7);

        setupListeners();
    }

    private void setupListeners() {
        provinceView.addChangingListener(new WheelChooserProvinceListener(this));
        cityView.addChangingListener(new WheelChooserCityListener(this));
        districtView.addChangingListener(new WheelChooserDistrictListener(this));
        findViewById(R.id.wheel_chooser_cancel).setOnClickListener(this);
        findViewById(R.id.wheel_chooser_confirm).setOnClickListener(this);
    }

    /**
     * 刷新数据
     *
     * @param type 为 1 时同时刷新第二级列表
     */
    void refreshLists(int type) {
        // Type 1 reloads cities for selectedProvince and resets to the first city. Any other type
        // skips straight to districts, which are cleared every time and reloaded only when a city
        // is selected.
        if (type == 1) {
            cities.clear();
            cities.addAll(AppHelper.getCitiesByReference(dbFile + "",
                    selectedProvince.getZoneNum()));
            if (cities.size() > 0) {
                selectedCity = cities.get(0);
                cityView.setCurrentItem(0);
            } else {
                selectedCity = null;
            }
            // The adapter is set again after its list changed in place.
            cityView.setAdapter(cityAdapter);
        }
        districts.clear();
        // With no selected city, districts stays empty.
        if (null != selectedCity) {
            districts.addAll(AppHelper.getCitiesByReference(dbFile + "",
                    selectedCity.getZoneNum()));
            // 设置默认选中为空
            selectedDistrict = null;
            if (districts.size() > 0) {
                selectedDistrict = districts.get(0);
                districtView.setCurrentItem(0);
            } else {
                selectedDistrict = null;
            }
        }
        districtView.setAdapter(districtAdapter);
    }

    /** 选择某个城市 **/
    private void applySelection() {
        // A province index of -1 falls back to the first province.
        if (provinceIndex == -1) {
            provinceIndex = 0;
        }
        provinceView.setCurrentItem(provinceIndex);
        selectedProvince = provinces.get(provinceIndex);
        // refreshLists(1) first selects city 0 and its districts, so a cityIndex of -1 leaves the
        // first city selected rather than none.
        refreshLists(1);

        // With an explicit city index the city is replaced, and refreshLists(2) reloads only the
        // districts.
        if ((cityIndex != -1)) {
            if ((null != cities) && (cities.size() > 0)) {
                cityView.setCurrentItem(cityIndex);
                selectedCity = cities.get(cityIndex);
                refreshLists(2);
            }
        }

        // A district index past the end of the reloaded list is ignored, and the district picked
        // by refreshLists stays selected.
        if (districtIndex != -1) {
            if ((null != districts) && (districts.size() > 0)
                    && (districtIndex < districts.size())) {
                districtView.setCurrentItem(districtIndex);
                selectedDistrict = districts.get(districtIndex);
            }
        }
        // Resolution and notification run after every select, so the listener sees programmatic
        // selections as well as confirmed ones.
        resolveZone();
        notifyListener();
    }

    private void resolveZone() {
        // Builds the address from names separated by spaces, skipping any city or district whose
        // zoneNum is 0. For province "P", a city "C" with a non-zero zoneNum and a district with
        // zoneNum 0, the address is "P C" and selectedZone is the city. Indices are recomputed
        // with indexOf, with -1 for a missing city or district.
        String address = selectedProvince.getZoneStr();
        provinceIndex = provinces.indexOf(selectedProvince);
        selectedZone = selectedProvince;
        if (null != selectedCity) {
            if (selectedCity.getZoneNum() != 0) {
                address += (" " + selectedCity.getZoneStr());
                selectedZone = selectedCity;
            }
            cityIndex = cities.indexOf(selectedCity);
        } else {
            cityIndex = -1;
        }

        if (null != selectedDistrict) {
            if (selectedDistrict.getZoneNum() != 0) {
                address += (" " + selectedDistrict.getZoneStr());
                selectedZone = selectedDistrict;
            }
            districtIndex = districts.indexOf(selectedDistrict);
        } else {
            districtIndex = -1;
        }

        addressText = address;
    }

    /**
     * Reapplies the stored indices to the wheels without reloading cities or districts and without
     * notifying. It depends on the lists still belonging to the stored province.
     */
    public void restoreSelection() {
        if (provinceIndex == -1) {
            provinceIndex = 0;
        }
        provinceView.setCurrentItem(provinceIndex);
        selectedProvince = provinces.get(provinceIndex);

        if ((cityIndex != -1)) {
            if ((null != cities) && (cities.size() > 0)) {
                cityView.setCurrentItem(cityIndex);
                selectedCity = cities.get(cityIndex);
            }
        }

        if (districtIndex != -1) {
            if ((null != districts) && (districts.size() > 0)) {
                districtView.setCurrentItem(districtIndex);
                selectedDistrict = districts.get(districtIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel forwards only onReset; the confirm button runs the same steps as confirm().
        if (v.getId() == R.id.wheel_chooser_cancel) {
            if (null != listener) {
                listener.onReset();
            }
        } else if (v.getId() == R.id.wheel_chooser_confirm) {
            resolveZone();
            notifyListener();
        }
    }

    /**
     * Callbacks fire in a fixed order: zone and address text first, then the three entries, then
     * the three indices.
     */
    private void notifyListener() {
        if (null != listener) {
            listener.onCityNameSelected(selectedZone, addressText);
            listener.onCitySelected(selectedProvince, selectedCity,
                    selectedDistrict);
            listener.onRangeSelected(provinceIndex, cityIndex, districtIndex);
        }
    }

    public void selectByZone(String zoneNum) {
        // A zoneNum of "0" selects the first entry at every level. Otherwise AppHelper returns the
        // index path for the zone. Two indices select that province and city with district 0,
        // three or more use the first three, and fewer than two leave the wheels unchanged.
        if ("0".equals(zoneNum)) {
            select(0, 0, 0);
		return;
        }
        // Points at the same file as dbFile, built as a string joined with File.separator.
        String dbPath = context.getFilesDir() + File.separator + "address.db";
        List<Integer> indexList = AppHelper.getZoneIndex(dbPath,
                zoneNum);
        int size = indexList.size();
        if ((null != indexList) && (size > 1)) {
            if (size == 2) {
			select(indexList.get(0), indexList.get(1), 0);
		} else {
			select(indexList.get(0), indexList.get(1), indexList.get(2));
            }
        }

    }

    public void hideCover() {
        // Stores no flag and leaves visible and chooseMenu untouched, so a later show() displays
        // the cover again.
        findViewById(R.id.widget_wheel_chooser_cover).setVisibility(View.GONE);
        findViewById(R.id.wheel_chooser_bottom_container).setVisibility(
                View.GONE);
    }

    public LinearLayout getChooseMenu() {
        return chooseMenu;
    }

    public void confirm() {
        // Same steps as the confirm button in onClick.
        resolveZone();
        notifyListener();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
