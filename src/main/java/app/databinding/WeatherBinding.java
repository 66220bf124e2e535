/*
 * Gives typed access to the activity_weather layout: twenty-five required children, with smallAd
 * wrapped as a nested AdBannerSmallBinding. inflate builds the tree from the layout and then calls
 * bind; bind can also be used on a root that already exists. bind looks up each id under the root
 * in a fixed order, stops at the first absent one and throws with its resource name. Otherwise it
 * passes all views, in that same order, to the private constructor. The fields are public and
 * final, so code holding a binding reads views straight from it instead of searching the tree
 * again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherBinding {
  /**
   * Root of the bound tree. The cast in bind makes a non-ConstraintLayout root fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView celsius;

  @NonNull
  public final ConstraintLayout cf;

  @NonNull
  public final ConstraintLayout consWeather;

  @NonNull
  public final TextView currentDay;

  @NonNull
  public final TextView fahrenheit;

  @NonNull
  public final TextView forcast;

  /**
   * A Guideline only positions other children of a ConstraintLayout and is not drawn. It is still
   * required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  /**
   * Typed as the carousel class from an outside library. The cast in bind fails if the layout
   * declares a different view class under this id.
   */
  @NonNull
  public final CarouselRecyclerview nextWeatherRecycler;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView searchWeather;

  /**
   * A nested binding over the smallAd child rather than a raw view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView temprature;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView wind;

  /**
   * Parameters follow bind's lookup order, with smallAd already converted to its binding. The
   * constructor is private so every instance has passed bind's null checks.
   */
  private WeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull TextView categoryName,
      @NonNull TextView celsius, @NonNull ConstraintLayout cf, @NonNull ConstraintLayout consWeather,
      @NonNull TextView currentDay, @NonNull TextView fahrenheit, @NonNull TextView forcast,
      @NonNull Guideline guideline6, @NonNull TextView humidity, @NonNull ImageView iconSearch,
      @NonNull View marginBanner, @NonNull TextView maxTemp, @NonNull TextView minTemp,
      @NonNull CarouselRecyclerview nextWeatherRecycler, @NonNull TextView placeName,
      @NonNull RelativeLayout rlt, @NonNull ScrollView scroll, @NonNull TextView searchWeather,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView temprature,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView weatherIcon, @NonNull TextView wind) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.categoryName = categoryName;
    this.celsius = celsius;
    this.cf = cf;
    this.consWeather = consWeather;
    this.currentDay = currentDay;
    this.fahrenheit = fahrenheit;
    this.forcast = forcast;
    this.guideline6 = guideline6;
    this.humidity = humidity;
    this.iconSearch = iconSearch;
    this.marginBanner = marginBanner;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.nextWeatherRecycler = nextWeatherRecycler;
    this.placeName = placeName;
    this.rlt = rlt;
    this.scroll = scroll;
    this.searchWeather = searchWeather;
    this.smallAd = smallAd;
    this.temprature = temprature;
    this.toolbar = toolbar;
    this.weatherIcon = weatherIcon;
    this.wind = wind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so a non-null parent supplies only layout params. Attaching it here
    // would make inflate return the parent, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labelled block skips the return and reaches the error path, with id still
    // set to the lookup that came back null.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a plain View, and each cast like this one throws
      // ClassCastException if the view under the id has another class. That is a separate failure
      // from the missing-view exception below.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.celsius;
      TextView celsius = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (celsius == null) {
        break missingId;
      }

      id = R.id.cf;
      ConstraintLayout cf = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.cons_weather;
      ConstraintLayout consWeather = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consWeather == null) {
        break missingId;
      }

      id = R.id.current_day;
      TextView currentDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDay == null) {
        break missingId;
      }

      id = R.id.fahrenheit;
      TextView fahrenheit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fahrenheit == null) {
        break missingId;
      }

      id = R.id.forcast;
      TextView forcast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forcast == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // marginBanner is kept as a plain View with no cast, so any view class satisfies this
      // lookup.
      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.maxTemp;
      TextView maxTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.minTemp;
      TextView minTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.next_weather_recycler;
      CarouselRecyclerview nextWeatherRecycler = (CarouselRecyclerview) ViewBindings.findChildViewById(rootView, id);
      if (nextWeatherRecycler == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.rlt;
      RelativeLayout rlt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlt == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_weather;
      TextView searchWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchWeather == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before temprature is looked
      // up, so it exists even if a later lookup then fails.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.temprature;
      TextView temprature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (temprature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast only at this
      // point.
      return new WeatherBinding((ConstraintLayout) rootView, back, bannerConstrait, categoryName,
          celsius, cf, consWeather, currentDay, fahrenheit, forcast, guideline6, humidity,
          iconSearch, marginBanner, maxTemp, minTemp, nextWeatherRecycler, placeName, rlt, scroll,
          searchWeather, binding_smallAd, temprature, toolbar, weatherIcon, wind);
    }
    // For example, if only wind is missing, the twenty-four earlier lookups succeed, id ends as
    // R.id.wind, and getResourceName turns it into the package:type/name text placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
