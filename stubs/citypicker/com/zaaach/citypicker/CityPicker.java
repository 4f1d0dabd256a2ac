// Stand-in for CityPicker's CityPicker: a dialog that lists the hot cities and reports the one tapped.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private boolean enableAnimation;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialogFragment = new CityPickerDialogFragment();
        dialogFragment.hotCities = hotCities;
        dialogFragment.onPickListener = onPickListener;
        dialogFragment.enableAnimation = enableAnimation;
        dialogFragment.show(fragmentManager, TAG);
    }

    /** Lists the cities' names; a tap reports the city and closes the dialog. */
    public static class CityPickerDialogFragment extends DialogFragment {
        List<HotCity> hotCities;
        OnPickListener onPickListener;
        boolean enableAnimation;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Only the hot cities are listed, by name, with no search, full city list or location
            // entry, so onLocate is never called here, unlike the CityPicker library's picker.
            String[] names = new String[hotCities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = hotCities.get(i).getName();
            }
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setItems(names, (dialogInterface, which) -> onPickListener.onPick(which, hotCities.get(which)))
                    .create();
            dialog.getWindow().setWindowAnimations(enableAnimation ? android.R.style.Animation_Dialog : 0);
            return dialog;
        }
    }
}
