/*
 * Reacts to the city picker in ChooseSchoolFragment. A chosen city shows its full name as the
 * hint, closes the dialog and searches schools by the city's zone number with no keyword. A reset
 * dismisses the dialog and restores the picker's earlier selection.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.widget.CityChooseCallback;
import com.caldario.xixinbase.bean.City;

class ChooseSchoolCityPickerCallback extends CityChooseCallback {
    final ChooseSchoolFragment fragment;
    ChooseSchoolCityPickerCallback(ChooseSchoolFragment schoolfragment){
        this.fragment = schoolfragment;
    }
        @Override
        public void onCityNameSelected(City city, String fullName) {
            fragment.hintText.setText(fullName);
            fragment.hideCityDialog();
            fragment.searchSchools(city.getZoneNum(), 0, "");
        }
            
        @Override
        public void onReset() {
            fragment.chooserDialog.dismiss();
            fragment.cityChooser.restoreSelection();
        }
}
