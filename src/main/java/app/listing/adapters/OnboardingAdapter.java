package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.addresses.OnboardingItem;
import app.ui.CardButtonBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;


/**
 * RecyclerView Adapter for the onboarding pages.
 *
 * <p>Each item specifies:
 * <ul>
 *   <li>backgroundColor: color resource of the artwork container</li>
 *   <li>title: page title text</li>
 *   <li>message: page message text</li>
 *   <li>iconRes and side: icon drawn at the start or at the end of the artwork</li>
 * </ul>
 *
 * @see OnboardingItem
 * @see OnboardingViewHolder
 */
public final class OnboardingAdapter extends RecyclerView.Adapter {
  /**
   * Read on every count and bind. The position passed to d must be below items.size().
   */
  public final List items;

  /**
   * Constructs a new OnboardingAdapter.
   *
   * @param items List of OnboardingItems to display
   */
  public OnboardingAdapter(@NonNull List items) {
    Intrinsics.checkNotNullParameter(items, "list");
    this.items = items;
  }

  /**
   * Creates a new OnboardingViewHolder.
   *
   * <p>Inflates the item_onboarding layout and throws if one of its required views is missing.
   *
   * @param parent The ViewGroup into which the new View will be added
   * @param viewType The view type of the new View
   * @return New OnboardingViewHolder instance
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
    View viewItemOnboarding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding, parent, false);
    // i always holds the ID of the view being checked, so when a lookup returns null the exception
    // below names that view. bottom_container is required even though the binding does not keep
    // it.
    int i = R.id.artwork_container;
    ConstraintLayout artworkContainer = (ConstraintLayout) ViewBindings.findChildViewById(viewItemOnboarding, i);
    if (artworkContainer != null) {
      i = R.id.bottom_container;
      if ((ConstraintLayout) ViewBindings.findChildViewById(viewItemOnboarding, i) != null) {
        ConstraintLayout root = (ConstraintLayout) viewItemOnboarding;
        i = R.id.onboarding_end_image;
        ImageView endImage = (ImageView) ViewBindings.findChildViewById(viewItemOnboarding, i);
        if (endImage != null) {
          i = R.id.onboarding_page_message;
          TextView messageText = (TextView) ViewBindings.findChildViewById(viewItemOnboarding, i);
          if (messageText != null) {
            i = R.id.onboarding_page_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(viewItemOnboarding, i);
            if (titleText != null) {
              i = R.id.onboarding_start_image;
              ImageView startImage = (ImageView) ViewBindings.findChildViewById(viewItemOnboarding, i);
              if (startImage != null) {
                CardButtonBinding cardButtonBinding = new CardButtonBinding(root, artworkContainer, startImage, titleText, messageText, endImage);
                return new OnboardingViewHolder(cardButtonBinding);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returns null; i then names the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(viewItemOnboarding.getResources().getResourceName(i)));
  }

  /**
   * Binds an OnboardingItem to the ViewHolder.
   *
   * <p>The icon is shown in the end image or in the start image depending on the item's side;
   * the other image is hidden.
   *
   * @param holder The ViewHolder to bind data to
   * @param position Position in the items list
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    OnboardingViewHolder onboardingviewholder = (OnboardingViewHolder) holder;
    OnboardingItem onboardingitem = (OnboardingItem) this.items.get(position);
    View view = onboardingviewholder.artworkContainer;
    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), onboardingitem.backgroundColor));
    onboardingviewholder.messageText.setText(onboardingitem.message);
    // Ordinal 0 shows the icon in the end image and 1 in the start image; any other ordinal
    // throws. The unused image is set GONE so a recycled holder does not keep the other side's
    // icon.
    int i = onboardingitem.side.ordinal();
    ImageView imageView = onboardingviewholder.endImage;
    ImageView imageView2 = onboardingviewholder.startImage;
    int i2 = onboardingitem.iconRes;
    if (i != 0) {
      if (i != 1) {
        throw new NoWhenBranchMatchedException();
      }
      imageView2.setImageResource(i2);
      imageView2.setVisibility(0);
      imageView.setVisibility(8);
    } else {
      imageView.setImageResource(i2);
      imageView.setVisibility(0);
      imageView2.setVisibility(8);
    }
    onboardingviewholder.titleText.setText(onboardingitem.title);
  }

  /**
   * Returns the number of onboarding pages.
   *
   * @return Size of the items list
   */
  @Override
  public int getItemCount() {
    return this.items.size();
  }
}
