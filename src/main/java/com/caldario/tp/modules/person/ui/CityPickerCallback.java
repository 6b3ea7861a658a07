/*
 * Applies a city picked for EditdataActivity: it shows the city name and, unless regionPending is
 * set, saves the zone number as the third saveUserInfo argument. It then hides the chooser and
 * closes the region dialog; onReset does nothing.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.widget.CityChooseCallback;
import com.caldario.xixinbase.bean.City;

class CityPickerCallback extends CityChooseCallback {
    final EditdataActivity activity;

    CityPickerCallback(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onCityNameSelected(City city, String cityName) {
        activity.regionText.setText(cityName);
        if (!activity.regionPending) {
            activity.saveUserInfo(null, null, city.getZoneNum() + "", null, null, null);
        }
        activity.cityChooser.hide();
        activity.regionDialog.dismiss();
    }

    @Override 
    public void onReset() {
    }
}
