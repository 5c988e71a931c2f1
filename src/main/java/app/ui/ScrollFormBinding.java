/*
 * Holds the views of a scrolling login form, all supplied by the caller without lookups or checks;
 * getRoot returns the first ScrollView passed in.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final TextInputLayout emailLayout;
    public final Button loginButton;
    public final LinearLayout formContainer;
    public final ImageView logo;
    public final ProgressBar progress;
    public final TextInputLayout passwordLayout;
    /**
     * A second ScrollView, separate from the root scrollView; the constructor takes the root first
     * and this one eighth.
     */
    public final ScrollView contentScroll;
    public final TextView errorText;

    /**
     * emailLayout and passwordLayout are both TextInputLayouts, at positions two and seven, so
     * swapping them compiles without any error.
     */
    public ScrollFormBinding(ScrollView scrollView, TextInputLayout textInputLayout, Button button,
                             LinearLayout linearLayout, ImageView imageView, ProgressBar progressBar,
                             TextInputLayout textInputLayout2, ScrollView scrollView2, TextView textView) {
        this.scrollView = scrollView;
        this.emailLayout = textInputLayout;
        this.loginButton = button;
        this.formContainer = linearLayout;
        this.logo = imageView;
        this.progress = progressBar;
        this.passwordLayout = textInputLayout2;
        this.contentScroll = scrollView2;
        this.errorText = textView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
