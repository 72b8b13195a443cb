package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvizo.bike.android.R;
import com.cyvizo.bike.android.widgets.price_road.PriceRoadWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * The ride offers screen: a header bar, the Just Ride banner with its pricing road, the
 * membership price, the day deal list, the error summary and the continue button.
 */
public final class RideOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterSection filterSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final BannerSection bannerSection;

  @NonNull
  public final DetailSection detailSection;

  @NonNull
  public final LinearLayout evleRixSection;

  @NonNull
  public final TextView evleRixTitleLabel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SummarySection summarySection;

  @NonNull
  public final FrameLayout continueBtnContainer;

  @NonNull
  public final MaterialButton continueBtn;

  /** The header bar: back button and the title shown once the page is scrolled. */
  public static final class FilterSection {
    @NonNull public final View root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView label;

    FilterSection(@NonNull View root, @NonNull AppBarLayout appBar, @NonNull ImageView backBtn, @NonNull TextView label) {
      this.root = root;
      this.appBar = appBar;
      this.backBtn = backBtn;
      this.label = label;
    }
  }

  /** The Just Ride banner: its radio, title, from-price and the inline pricing road. */
  public static final class BannerSection {
    @NonNull public final View root;
    @NonNull public final MaterialRadioButton radio;
    @NonNull public final TextView justRideTitle;
    @NonNull public final TextView justRideFromLabel;
    @NonNull public final PriceRoadWidget pricingRoad;

    BannerSection(@NonNull View root, @NonNull MaterialRadioButton radio, @NonNull TextView justRideTitle,
        @NonNull TextView justRideFromLabel, @NonNull PriceRoadWidget pricingRoad) {
      this.root = root;
      this.radio = radio;
      this.justRideTitle = justRideTitle;
      this.justRideFromLabel = justRideFromLabel;
      this.pricingRoad = pricingRoad;
    }
  }

  /** The membership price row. */
  public static final class DetailSection {
    @NonNull public final View root;
    @NonNull public final TextView membershipPriceLabel;

    DetailSection(@NonNull View root, @NonNull TextView membershipPriceLabel) {
      this.root = root;
      this.membershipPriceLabel = membershipPriceLabel;
    }
  }

  /** The error summary with its try-again button. */
  public static final class SummarySection {
    @NonNull public final View root;
    @NonNull public final TextView messageView;
    @NonNull public final MaterialButton tryAgainBtn;

    SummarySection(@NonNull View root, @NonNull TextView messageView, @NonNull MaterialButton tryAgainBtn) {
      this.root = root;
      this.messageView = messageView;
      this.tryAgainBtn = tryAgainBtn;
    }
  }

  private RideOffersBinding(@NonNull LinearLayout rootView, @NonNull FilterSection filterSection,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleLabel, @NonNull ProgressBar loadingSpinner,
      @NonNull LinearLayout contentGroup, @NonNull BannerSection bannerSection, @NonNull DetailSection detailSection,
      @NonNull LinearLayout evleRixSection, @NonNull TextView evleRixTitleLabel, @NonNull RecyclerView listView,
      @NonNull TextView footerText, @NonNull SummarySection summarySection,
      @NonNull FrameLayout continueBtnContainer, @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.filterSection = filterSection;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
    this.loadingSpinner = loadingSpinner;
    this.contentGroup = contentGroup;
    this.bannerSection = bannerSection;
    this.detailSection = detailSection;
    this.evleRixSection = evleRixSection;
    this.evleRixTitleLabel = evleRixTitleLabel;
    this.listView = listView;
    this.footerText = footerText;
    this.summarySection = summarySection;
    this.continueBtnContainer = continueBtnContainer;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ride_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterSection;
      View filterRoot = ViewBindings.findChildViewById(rootView, id);
      if (filterRoot == null) break missingId;
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(filterRoot, id);
      if (appBar == null) break missingId;
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(filterRoot, id);
      if (backBtn == null) break missingId;
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(filterRoot, id);
      if (label == null) break missingId;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) break missingId;
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) break missingId;
      id = R.id.contentGroup;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) break missingId;

      id = R.id.bannerSection;
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) break missingId;
      id = R.id.radio;
      MaterialRadioButton radio = ViewBindings.findChildViewById(bannerRoot, id);
      if (radio == null) break missingId;
      id = R.id.justRideTitleLabel;
      TextView justRideTitle = ViewBindings.findChildViewById(bannerRoot, id);
      if (justRideTitle == null) break missingId;
      id = R.id.justRideFromLabel;
      TextView justRideFromLabel = ViewBindings.findChildViewById(bannerRoot, id);
      if (justRideFromLabel == null) break missingId;
      id = R.id.pricingRoad;
      PriceRoadWidget pricingRoad = ViewBindings.findChildViewById(bannerRoot, id);
      if (pricingRoad == null) break missingId;

      id = R.id.detailSection;
      View detailRoot = ViewBindings.findChildViewById(rootView, id);
      if (detailRoot == null) break missingId;
      id = R.id.membershipPriceLabel;
      TextView membershipPriceLabel = ViewBindings.findChildViewById(detailRoot, id);
      if (membershipPriceLabel == null) break missingId;

      id = R.id.evleRixSection;
      LinearLayout evleRixSection = ViewBindings.findChildViewById(rootView, id);
      if (evleRixSection == null) break missingId;
      id = R.id.evleRixTitleLabel;
      TextView evleRixTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (evleRixTitleLabel == null) break missingId;
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;

      id = R.id.summarySection;
      View summaryRoot = ViewBindings.findChildViewById(rootView, id);
      if (summaryRoot == null) break missingId;
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(summaryRoot, id);
      if (messageView == null) break missingId;
      id = R.id.tryAgainBtn;
      MaterialButton tryAgainBtn = ViewBindings.findChildViewById(summaryRoot, id);
      if (tryAgainBtn == null) break missingId;

      id = R.id.continueBtnContainer;
      FrameLayout continueBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnContainer == null) break missingId;
      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) break missingId;

      return new RideOffersBinding((LinearLayout) rootView,
          new FilterSection(filterRoot, appBar, backBtn, label), scrollView, titleLabel, loadingSpinner,
          contentGroup, new BannerSection(bannerRoot, radio, justRideTitle, justRideFromLabel, pricingRoad),
          new DetailSection(detailRoot, membershipPriceLabel), evleRixSection, evleRixTitleLabel, listView,
          footerText, new SummarySection(summaryRoot, messageView, tryAgainBtn), continueBtnContainer, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
