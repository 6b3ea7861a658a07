/*
 * Receives the city chooser's outcome for CreateGroupTableFragment.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.widget.CityChooseCallback;
import com.caldario.xixinbase.bean.City;

class CreateGroupTableCityPickCallback extends CityChooseCallback {
    final CreateGroupTableFragment owner;

    CreateGroupTableCityPickCallback(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void onCityNameSelected(City city, String cityName) {
        // On a pick, the shown area text and the stored city are updated before the dialog closes.
        this.owner.areaText.setText(cityName);
        this.owner.city = city;
        this.owner.chooserDialog.dismiss();
        this.owner.cityChooser.hide();
    }

    @Override
    public void onReset() {
        // A reset closes the chooser the same way but leaves the city that was stored before.
        this.owner.chooserDialog.dismiss();
        this.owner.cityChooser.hide();
    }
}
