/*
 * Holds the views of a city and street picker form with a CoordinatorLayout root. The caller
 * supplies every view ready-made, and there is no lookup or null check here.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class CityPickerBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final TextInputLayout cityLayout;
    public final AppCompatAutoCompleteTextView cityInput;
    public final TextInputLayout areaLayout;
    public final ProgressBar progress;
    public final Button saveButton;
    public final TextInputLayout streetLayout;

    /**
     * The three TextInputLayout parameters, for city, area and street, differ only by position, so
     * passing them out of order compiles and silently mixes up the fields.
     */
    public CityPickerBinding(CoordinatorLayout coordinatorLayout, TextInputLayout textInputLayout,
                             AppCompatAutoCompleteTextView appCompatAutoCompleteTextView,
                             TextInputLayout textInputLayout2, ProgressBar progressBar, Button button,
                             TextInputLayout textInputLayout3) {
        this.rootLayout = coordinatorLayout;
        this.cityLayout = textInputLayout;
        this.cityInput = appCompatAutoCompleteTextView;
        this.areaLayout = textInputLayout2;
        this.progress = progressBar;
        this.saveButton = button;
        this.streetLayout = textInputLayout3;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
