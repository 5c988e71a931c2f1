/*
 * Routes clicks from many screens through one listener. The kind given at construction picks a
 * branch, and that branch casts the stored target to the one type it expects. A handler built with
 * a mismatched kind and target therefore fails with ClassCastException on its first click. Most
 * branches forward the click to a view model, a navigation action or a callback held by the
 * target, while a few change views directly. Any kind not listed, including negative values, falls
 * through to the footer adapter branch.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.listing.adapters.EmptyGeoreferencedAdapter;
import app.listing.adapters.ItemListAdapter;
import app.listing.adapters.SectionAdapter;
import app.listing.adapters.VademecumFooterAdapter;
import androidx.navigation.fragment.NavHostFragment;
import app.screens.ClickDispatcher;
import app.textfield.IconClickDelegate;
import app.textfield.PasswordToggleDelegate;
import app.textfield.TextClearDelegate;
import app.ui.ActivityBinding;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;
import com.velsator.mobile.a2a.fragments.AddressListFragment;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaFragment;
import com.velsator.mobile.a2a.fragments.NewNeighboringAddressFragment;
import com.velsator.mobile.a2a.fragments.WalkthroughFragment;
import com.velsator.mobile.a2a.viewmodels.OnboardingViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    /**
     * Its runtime type is fixed by the kind: a fragment, an activity, a text-field delegate, an
     * adapter or a TodayAction.
     */
    public final Object target;



    public ClickHandler(Object target, int kind) {

        this.kind = kind;

        this.target = target;

    }



    @Override

    public final void onClick(View view) {

        Object t = target;

        switch (kind) {

            case 0: {

                KProperty[] properties = AddressDetailEditFragment.delegatedProperties;

                AddressDetailEditFragment this$0 = (AddressDetailEditFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Nothing is read from the clicked view; the view model submits from the street,
                // postal code and label it already holds from the text watchers.
                this$0.getViewModel().submitAddress();

                break;

            }



            case 1: {

                KProperty[] properties = AddressEditReportingFragment.delegatedProperties;

                AddressEditReportingFragment this$0 = (AddressEditReportingFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.getViewModel().submit();

                break;

            }



            case 2: {

                KProperty[] properties = AddressListFragment.delegatedProperties;

                AddressListFragment this$0 = (AddressListFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Passes null for the arguments, nav options and navigator extras.
                NavHostFragment.findNavController(this$0).navigate(R.id.action_addressListFragment_to_addressDetailEditFragment, null, null);

                break;

            }



            case 3: {

                FirstAddressDetailEditFragment this$0 = (FirstAddressDetailEditFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The clicked view must be non-null here because its window token is needed to
                // hide the keyboard.
                Intrinsics.checkNotNull(view);

                Context context = this$0.getActivity();

                InputMethodManager inputMethodManager = null;

                // getActivity is null when the fragment is not attached. In that case no keyboard
                // is hidden, but the submit below still runs.
                Object systemService = context != null ? context.getSystemService("input_method") : null;

                if (systemService instanceof InputMethodManager) {

                    inputMethodManager = (InputMethodManager) systemService;

                }

                if (inputMethodManager != null) {

                    // Flag 0 places no restriction on hiding, unlike HIDE_IMPLICIT_ONLY.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }

                this$0.getAddressViewModel().submitAddress();

                break;

            }



            case 4: {

                KProperty[] properties = InfoSostaFragment.bindingProperties;

                InfoSostaFragment this$0 = (InfoSostaFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Uses a global action, so the navigation works from InfoSostaFragment without an
                // action declared on that destination.
                NavHostFragment.findNavController(this$0).navigate(R.id.action_global_newInfoAddressFragment, null, null);

                break;

            }



            case 5: {

                KProperty[] properties = NewNeighboringAddressFragment.delegatedProperties;

                NewNeighboringAddressFragment this$0 = (NewNeighboringAddressFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // No data is taken from the click; reverseGeocodeAddress is called with no
                // arguments.
                this$0.getViewModel().reverseGeocodeAddress();

                break;

            }



            case 6: {

                KProperty[] properties = WalkthroughFragment.delegatedProperties;

                // The onboarding view model is held as a Lazy, so the first click may be what
                // creates it, before loadDestination runs.
                WalkthroughFragment this$0 = (WalkthroughFragment) t;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ((OnboardingViewModel) ((Lazy) this$0.onboardingViewModel).getValue()).loadDestination();

                break;

            }



            case 7: {
                // Opens the system app-details settings page for this app. The data URI must use
                // the package: scheme followed by the name from getPackageName.
                FragmentActivity activity = (FragmentActivity) t;

                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // NO_HISTORY drops the settings screen from the back stack once the user leaves
                // it, and EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(intent);
                break;

            }


            case 8:

                TodayAction onManualOverrideClick = (TodayAction) t;

                onManualOverrideClick.invoke();

                break;



            case 9:

                MaterialDatePicker this$02 = (MaterialDatePicker) t;

                this$02.getClass();

                throw null;



            case 10:

                TextClearDelegate this$03 = (TextClearDelegate) t;

                // Nothing happens when the delegate has no EditText attached. Otherwise the text
                // is cleared in place and the end icon is refreshed to match the now-empty field.
                EditText editText = this$03.editText;

                if (editText != null) {

                    Editable text = editText.getText();

                    if (text != null) {

                        text.clear();

                    }

                    this$03.refreshEndIcon();

                }

                break;



            case 11:

                IconClickDelegate this$04 = (IconClickDelegate) t;

                this$04.onIconClick();

                break;



            case 12:

                PasswordToggleDelegate this$05 = (PasswordToggleDelegate) t;

                TextView textView = this$05.textField;

                if (textView != null) {

                    // The cursor end is saved before the transformation is swapped and restored
                    // afterwards, so toggling visibility keeps the caret where it was.
                    // getSelectionEnd gives -1 when there is no selection, and the check below
                    // skips that case.
                    int selectionEnd = textView.getSelectionEnd();

                    TextView textView2 = this$05.textField;

                    // A password transformation means the text is currently masked, so clearing it
                    // shows plain text. Any other state, including no transformation, switches to
                    // masking.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {

                        this$05.textField.setTransformationMethod(null);

                    } else {

                        this$05.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    }

                    if (selectionEnd >= 0) {

                        this$05.textField.setSelection(selectionEnd);

                    }

                    // Refreshed last so the end icon matches the new masked or plain state.
                    this$05.refreshEndIcon();

                }

                break;



            case 13:

                int initFlag = MainActivity.UNSET_FLAGS;

                MainActivity this$06 = (MainActivity) t;

                Intrinsics.checkNotNullParameter(this$06, "this$0");

                ActivityBinding activityBinding = this$06.binding;

                // Every binding read repeats this check; a binding not yet set throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (activityBinding == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;

                }

                // Visibility 0 is View.VISIBLE. A visible optional section is collapsed and the
                // arrow points down. Otherwise both optional views are shown, the scroll view
                // returns to the top, and the arrow points up.
                if (activityBinding.optionalContent.getVisibility() == 0) {

                    this$06.hideOptionalViews();

                    ActivityBinding activityBinding2 = this$06.binding;

                    if (activityBinding2 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;

                    }

                    ((ImageView) activityBinding2.addressSelector.toggleButton).setImageResource(R.drawable.ic_arrow_drop_down);

                } else {

                    ActivityBinding activityBinding3 = this$06.binding;

                    if (activityBinding3 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;

                    }

                    View optionalContent = activityBinding3.optionalContent;

                    if (optionalContent != null) {

                        optionalContent.setVisibility(0);

                    }

                    ActivityBinding activityBinding4 = this$06.binding;

                    if (activityBinding4 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;

                    }

                    View optionalExtra = activityBinding4.optionalExtra;

                    if (optionalExtra != null) {

                        optionalExtra.setVisibility(0);

                    }

                    ActivityBinding activityBinding5 = this$06.binding;

                    if (activityBinding5 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;

                    }

                    NestedScrollView nestedScrollView = activityBinding5.scrollView;

                    if (nestedScrollView != null) {

                        nestedScrollView.scrollTo(0, 0);

                    }

                    ActivityBinding activityBinding6 = this$06.binding;

                    if (activityBinding6 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;

                    }

                    ((ImageView) activityBinding6.addressSelector.toggleButton).setImageResource(R.drawable.ic_arrow_drop_up);

                }

                break;



            case 14:

                SectionAdapter this$07 = (SectionAdapter) t;

                // The adapter's extra field is cast according to the kind: a ClickDispatcher here
                // and an AddressDetailActions in kind 16. The same SectionAdapter field must
                // therefore hold the type that the handler's kind expects.
                Intrinsics.checkNotNullParameter(this$07, "this$0");

                ((ClickDispatcher) this$07.extra).invoke();

                break;



            case 15:

                EmptyGeoreferencedAdapter this$08 = (EmptyGeoreferencedAdapter) t;

                Intrinsics.checkNotNullParameter(this$08, "this$0");

                this$08.service.invoke();

                break;



            case 16:

                SectionAdapter this$09 = (SectionAdapter) t;

                Intrinsics.checkNotNullParameter(this$09, "this$0");

                ((AddressDetailActions) this$09.extra).invoke();

                break;



            case 17:

                ItemListAdapter this$010 = (ItemListAdapter) t;

                Intrinsics.checkNotNullParameter(this$010, "this$0");

                ((ClickDispatcher) this$010.listener).invoke();

                break;



            default:

                // Reached by every kind not matched above, not only 18.
                VademecumFooterAdapter this$011 = (VademecumFooterAdapter) t;

                Intrinsics.checkNotNullParameter(this$011, "this$0");

                this$011.listener.invoke();

                break;

        }

    }

}
