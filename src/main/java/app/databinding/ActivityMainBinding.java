/*
 * Wraps the activity_main layout in an object that holds direct, typed references to its drawer
 * root and the views inside it, so callers read fields instead of repeating id lookups. Either
 * inflate method inflates the layout and hands the root to bind. bind looks up each required child
 * by id in a fixed order, casts it to its expected type and, for the nested main_layout, delegates
 * to MainDashboardBinding.bind. Once every lookup succeeds, the private constructor stores all
 * references in final fields. The first id that cannot be found stops the sequence and is reported
 * by resource name in a NullPointerException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

/**
 * Instances come only from bind, so every public field has passed its null check and refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout consentMessage;

  @NonNull
  public final TextView consentMessageText;

  @NonNull
  public final ImageView crossImageTest;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout exit;

  @NonNull
  public final TextView exitText;

  /**
   * The seven Guideline fields are looked up and null-checked like every other view, so a layout
   * lacking any one of them fails binding even though guidelines only act as anchors for
   * constraints.
   */
  @NonNull
  public final Guideline guidelineexiiithorizontal;

  @NonNull
  public final Guideline guidelineexiithorizontal;

  @NonNull
  public final Guideline guidelineexithorizontal;

  @NonNull
  public final Guideline guidelinemoreapphorizontal;

  @NonNull
  public final Guideline guidelineprivacypolicyhorizontal;

  @NonNull
  public final Guideline guidelineprivacypolicyvertical;

  @NonNull
  public final Guideline guidelineshareapphorizontal;

  @NonNull
  public final ConstraintLayout iconConstraintConsentMessage;

  @NonNull
  public final ConstraintLayout iconConstraintExit;

  @NonNull
  public final ConstraintLayout iconConstraintLanguage;

  @NonNull
  public final ConstraintLayout iconConstraintMoreApps;

  @NonNull
  public final ConstraintLayout iconConstraintPrivacyPolicy;

  @NonNull
  public final ConstraintLayout iconConstraintShareApp;

  @NonNull
  public final ImageView imageStripe;

  @NonNull
  public final ConstraintLayout language;

  @NonNull
  public final TextView languageText;

  /**
   * Holds a nested binding rather than a View: bind finds the main_layout child and stores
   * whatever MainDashboardBinding.bind returns for it.
   */
  @NonNull
  public final MainDashboardBinding mainLayout;

  @NonNull
  public final TextView moreAppText;

  @NonNull
  public final ConstraintLayout moreApps;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ConstraintLayout shareApp;

  @NonNull
  public final TextView shareAppText;

  /**
   * Private, so the only path to an instance is through bind, which has already checked each
   * argument; the constructor itself does no checks and just copies references.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout consentMessage, @NonNull TextView consentMessageText,
      @NonNull ImageView crossImageTest, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout exit, @NonNull TextView exitText,
      @NonNull Guideline guidelineexiiithorizontal, @NonNull Guideline guidelineexiithorizontal,
      @NonNull Guideline guidelineexithorizontal, @NonNull Guideline guidelinemoreapphorizontal,
      @NonNull Guideline guidelineprivacypolicyhorizontal,
      @NonNull Guideline guidelineprivacypolicyvertical,
      @NonNull Guideline guidelineshareapphorizontal,
      @NonNull ConstraintLayout iconConstraintConsentMessage,
      @NonNull ConstraintLayout iconConstraintExit,
      @NonNull ConstraintLayout iconConstraintLanguage,
      @NonNull ConstraintLayout iconConstraintMoreApps,
      @NonNull ConstraintLayout iconConstraintPrivacyPolicy,
      @NonNull ConstraintLayout iconConstraintShareApp, @NonNull ImageView imageStripe,
      @NonNull ConstraintLayout language, @NonNull TextView languageText,
      @NonNull MainDashboardBinding mainLayout, @NonNull TextView moreAppText,
      @NonNull ConstraintLayout moreApps, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout privacyPolicy, @NonNull TextView privacyPolicyText,
      @NonNull ConstraintLayout shareApp, @NonNull TextView shareAppText) {
    this.rootView = rootView;
    this.consentMessage = consentMessage;
    this.consentMessageText = consentMessageText;
    this.crossImageTest = crossImageTest;
    this.drawerLayout = drawerLayout;
    this.exit = exit;
    this.exitText = exitText;
    this.guidelineexiiithorizontal = guidelineexiiithorizontal;
    this.guidelineexiithorizontal = guidelineexiithorizontal;
    this.guidelineexithorizontal = guidelineexithorizontal;
    this.guidelinemoreapphorizontal = guidelinemoreapphorizontal;
    this.guidelineprivacypolicyhorizontal = guidelineprivacypolicyhorizontal;
    this.guidelineprivacypolicyvertical = guidelineprivacypolicyvertical;
    this.guidelineshareapphorizontal = guidelineshareapphorizontal;
    this.iconConstraintConsentMessage = iconConstraintConsentMessage;
    this.iconConstraintExit = iconConstraintExit;
    this.iconConstraintLanguage = iconConstraintLanguage;
    this.iconConstraintMoreApps = iconConstraintMoreApps;
    this.iconConstraintPrivacyPolicy = iconConstraintPrivacyPolicy;
    this.iconConstraintShareApp = iconConstraintShareApp;
    this.imageStripe = imageStripe;
    this.language = language;
    this.languageText = languageText;
    this.mainLayout = mainLayout;
    this.moreAppText = moreAppText;
    this.moreApps = moreApps;
    this.navigationView = navigationView;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyText = privacyPolicyText;
    this.shareApp = shareApp;
    this.shareAppText = shareAppText;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view to it yet.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching here rather than through the inflater keeps the returned root equal to the
    // inflated layout view; with attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can name the
    // missing view afterwards.
    int id;
    missingId: {
      id = R.id.consent_message;
      // findChildViewById searches the children of rootView and their descendants; the cast
      // assumes this id belongs to a ConstraintLayout, otherwise a ClassCastException is thrown
      // instead of the missing-id error.
      ConstraintLayout consentMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consentMessage == null) {
        break missingId;
      }

      id = R.id.consent_message_text;
      TextView consentMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (consentMessageText == null) {
        break missingId;
      }

      id = R.id.cross_image_test;
      ImageView crossImageTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossImageTest == null) {
        break missingId;
      }

      // The root itself is the drawer, so it needs no lookup and cannot be missing; a root that is
      // not a DrawerLayout throws ClassCastException here, unless one of the three earlier lookups
      // already broke out.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.exit;
      ConstraintLayout exit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exit_text;
      TextView exitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.guidelineexiiithorizontal;
      Guideline guidelineexiiithorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineexiiithorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineexiithorizontal;
      Guideline guidelineexiithorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineexiithorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineexithorizontal;
      Guideline guidelineexithorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineexithorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinemoreapphorizontal;
      Guideline guidelinemoreapphorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemoreapphorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineprivacypolicyhorizontal;
      Guideline guidelineprivacypolicyhorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineprivacypolicyhorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineprivacypolicyvertical;
      Guideline guidelineprivacypolicyvertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineprivacypolicyvertical == null) {
        break missingId;
      }

      id = R.id.guidelineshareapphorizontal;
      Guideline guidelineshareapphorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineshareapphorizontal == null) {
        break missingId;
      }

      id = R.id.icon_constraint_consent_message;
      ConstraintLayout iconConstraintConsentMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintConsentMessage == null) {
        break missingId;
      }

      id = R.id.icon_constraint_exit;
      ConstraintLayout iconConstraintExit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintExit == null) {
        break missingId;
      }

      id = R.id.icon_constraint_language;
      ConstraintLayout iconConstraintLanguage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintLanguage == null) {
        break missingId;
      }

      id = R.id.icon_constraint_more_apps;
      ConstraintLayout iconConstraintMoreApps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintMoreApps == null) {
        break missingId;
      }

      id = R.id.icon_constraint_privacy_policy;
      ConstraintLayout iconConstraintPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_constraint_share_app;
      ConstraintLayout iconConstraintShareApp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconConstraintShareApp == null) {
        break missingId;
      }

      id = R.id.imageStripe;
      ImageView imageStripe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStripe == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // Kept as a plain View because it is handed to the nested binding rather than stored as a
      // specific widget type.
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, so any exception thrown by MainDashboardBinding.bind
      // propagates from here before the remaining lookups run.
      MainDashboardBinding binding_mainLayout = MainDashboardBinding.bind(mainLayout);

      id = R.id.more_app_text;
      TextView moreAppText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreAppText == null) {
        break missingId;
      }

      id = R.id.more_apps;
      ConstraintLayout moreApps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.share_app;
      ConstraintLayout shareApp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.share_app_text;
      TextView shareAppText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareAppText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; rootView is cast again for the private root, giving
      // the same object as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, consentMessage, consentMessageText,
          crossImageTest, drawerLayout, exit, exitText, guidelineexiiithorizontal,
          guidelineexiithorizontal, guidelineexithorizontal, guidelinemoreapphorizontal,
          guidelineprivacypolicyhorizontal, guidelineprivacypolicyvertical,
          guidelineshareapphorizontal, iconConstraintConsentMessage, iconConstraintExit,
          iconConstraintLanguage, iconConstraintMoreApps, iconConstraintPrivacyPolicy,
          iconConstraintShareApp, imageStripe, language, languageText, binding_mainLayout,
          moreAppText, moreApps, navigationView, privacyPolicy, privacyPolicyText, shareApp,
          shareAppText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is therefore reported at bind time rather than later, when one of the fields
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
