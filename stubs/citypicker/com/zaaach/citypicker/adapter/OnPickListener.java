// Stand-in for CityPicker's OnPickListener: told which city was picked.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
