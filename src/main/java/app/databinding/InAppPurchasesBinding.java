/*
 * Wraps the activity_in_app_purchases layout so callers can reach its views through typed fields
 * instead of looking them up one by one. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves every required child by id in a fixed order and builds an instance
 * only when all of them are found. The private constructor only stores those results, so each
 * public field holds a non-null view for the life of the instance. If a child is missing, bind
 * stops at the first gap and throws with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and set
 * once, so if a view is later replaced in the hierarchy, the field still points at the old one.
 */
public final class InAppPurchasesBinding {
    /**
     * This is the layout root as passed to bind. bind casts it to ConstraintLayout only after all
     * child lookups succeed, so a layout whose root is another type fails late, with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The icon and container fields below are each bound from their own id. They are not found
     * through an enclosing container, so a view can move to another parent in the layout without
     * any change here, as long as it stays under the root.
     */
    @NonNull
    public final ImageView adsFreeGreenIcon;

    @NonNull
    public final ConstraintLayout adsfreeConstraint;

    @NonNull
    public final ImageView backPressArrow;

    @NonNull
    public final ConstraintLayout exclusiveAccessConstraint;

    @NonNull
    public final ImageView exclusiveAccessGreenIcon;

    /**
     * bind looks this up as R.id.horizonalScrollLayout. Renaming that id in the layout therefore
     * needs the same rename in bind, or the build fails at the R reference.
     */
    @NonNull
    public final HorizontalScrollView horizonalScrollLayout;

    /**
     * The monthly views, including the texts, the tick image and the plus arrow, are each resolved
     * by id directly under the root, not through monthlyPackageConstraint. Each needs a distinct
     * id somewhere in the tree.
     */
    @NonNull
    public final TextView monthlyBestValue;

    @NonNull
    public final TextView monthlyCurrentValue;

    @NonNull
    public final ImageView monthlyGreenTickImage;

    @NonNull
    public final ConstraintLayout monthlyPackageConstraint;

    @NonNull
    public final TextView monthlyPremiumText;

    @NonNull
    public final TextView monthlyText;

    @NonNull
    public final ImageView monthlyplusIconArrow;

    @NonNull
    public final TextView monthlysampleValue;

    /**
     * This arrow is bound from its own id, apart from monthlyplusIconArrow and
     * weeklyplusIconArrow. Removing any one of the three from the layout makes bind throw.
     */
    @NonNull
    public final ImageView plusIconArrow;

    /**
     * This is typed as TextView and cast to that type in bind. Changing the widget type in the
     * layout means changing this field, the constructor parameter and the cast together.
     */
    @NonNull
    public final TextView purchaseNow;

    @NonNull
    public final TextView samplePremiumText;

    @NonNull
    public final TextView sampleUnlimitedAccessText;

    @NonNull
    public final ConstraintLayout saveConstraint;

    /**
     * Each of these containers and the icon after them is a separate required id. bind checks them
     * in the order the fields are declared, after sampleUnlimitedAccessText.
     */
    @NonNull
    public final ConstraintLayout saveTimeAndMoneyConstraint;

    @NonNull
    public final ImageView saveTimeAndMoneyGreenIcon;

    @NonNull
    public final ConstraintLayout savemonthlyConstraint;

    @NonNull
    public final ConstraintLayout saveweeklyConstraint;

    /**
     * The weekly views repeat the monthly set one for one, including a plus arrow of their own.
     * The ids must differ from the monthly ones, or both fields could end up holding the same
     * view.
     */
    @NonNull
    public final TextView weeklyBestValue;

    @NonNull
    public final TextView weeklyCurrentValue;

    @NonNull
    public final ImageView weeklyGreenTickImage;

    @NonNull
    public final ConstraintLayout weeklyPackageConstraint;

    @NonNull
    public final TextView weeklyPremiumText;

    @NonNull
    public final TextView weeklyText;

    @NonNull
    public final ImageView weeklyplusIconArrow;

    @NonNull
    public final TextView weeklysampleValue;

    /**
     * The yearly views have the same texts, tick image and container as the other periods but no
     * plus arrow field. Adding one takes a field, a constructor parameter, a lookup in bind and an
     * argument in the final constructor call.
     */
    @NonNull
    public final TextView yearlyBestValue;

    @NonNull
    public final TextView yearlyCurrentValue;

    @NonNull
    public final ImageView yearlyGreenTickImage;

    @NonNull
    public final ConstraintLayout yearlyPackageConstraint;

    @NonNull
    public final TextView yearlyPremiumText;

    @NonNull
    public final TextView yearlyText;

    @NonNull
    public final TextView yearlysampleValue;

    /**
     * Arguments are positional and each is stored in the field of the same name. The long call at
     * the end of bind must list the views in exactly this order. If two arguments of the same type
     * were swapped, the code would still compile but would bind views to the wrong fields.
     */
    private InAppPurchasesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adsFreeGreenIcon,
            @NonNull ConstraintLayout adsfreeConstraint, @NonNull ImageView backPressArrow,
            @NonNull ConstraintLayout exclusiveAccessConstraint, @NonNull ImageView exclusiveAccessGreenIcon,
            @NonNull HorizontalScrollView horizonalScrollLayout, @NonNull TextView monthlyBestValue,
            @NonNull TextView monthlyCurrentValue, @NonNull ImageView monthlyGreenTickImage,
            @NonNull ConstraintLayout monthlyPackageConstraint, @NonNull TextView monthlyPremiumText,
            @NonNull TextView monthlyText, @NonNull ImageView monthlyplusIconArrow,
            @NonNull TextView monthlysampleValue, @NonNull ImageView plusIconArrow, @NonNull TextView purchaseNow,
            @NonNull TextView samplePremiumText, @NonNull TextView sampleUnlimitedAccessText,
            @NonNull ConstraintLayout saveConstraint, @NonNull ConstraintLayout saveTimeAndMoneyConstraint,
            @NonNull ImageView saveTimeAndMoneyGreenIcon, @NonNull ConstraintLayout savemonthlyConstraint,
            @NonNull ConstraintLayout saveweeklyConstraint, @NonNull TextView weeklyBestValue,
            @NonNull TextView weeklyCurrentValue, @NonNull ImageView weeklyGreenTickImage,
            @NonNull ConstraintLayout weeklyPackageConstraint, @NonNull TextView weeklyPremiumText,
            @NonNull TextView weeklyText, @NonNull ImageView weeklyplusIconArrow, @NonNull TextView weeklysampleValue,
            @NonNull TextView yearlyBestValue, @NonNull TextView yearlyCurrentValue,
            @NonNull ImageView yearlyGreenTickImage, @NonNull ConstraintLayout yearlyPackageConstraint,
            @NonNull TextView yearlyPremiumText, @NonNull TextView yearlyText, @NonNull TextView yearlysampleValue) {
        this.rootView = rootView;
        this.adsFreeGreenIcon = adsFreeGreenIcon;
        this.adsfreeConstraint = adsfreeConstraint;
        this.backPressArrow = backPressArrow;
        this.exclusiveAccessConstraint = exclusiveAccessConstraint;
        this.exclusiveAccessGreenIcon = exclusiveAccessGreenIcon;
        this.horizonalScrollLayout = horizonalScrollLayout;
        this.monthlyBestValue = monthlyBestValue;
        this.monthlyCurrentValue = monthlyCurrentValue;
        this.monthlyGreenTickImage = monthlyGreenTickImage;
        this.monthlyPackageConstraint = monthlyPackageConstraint;
        this.monthlyPremiumText = monthlyPremiumText;
        this.monthlyText = monthlyText;
        this.monthlyplusIconArrow = monthlyplusIconArrow;
        this.monthlysampleValue = monthlysampleValue;
        this.plusIconArrow = plusIconArrow;
        this.purchaseNow = purchaseNow;
        this.samplePremiumText = samplePremiumText;
        this.sampleUnlimitedAccessText = sampleUnlimitedAccessText;
        this.saveConstraint = saveConstraint;
        this.saveTimeAndMoneyConstraint = saveTimeAndMoneyConstraint;
        this.saveTimeAndMoneyGreenIcon = saveTimeAndMoneyGreenIcon;
        this.savemonthlyConstraint = savemonthlyConstraint;
        this.saveweeklyConstraint = saveweeklyConstraint;
        this.weeklyBestValue = weeklyBestValue;
        this.weeklyCurrentValue = weeklyCurrentValue;
        this.weeklyGreenTickImage = weeklyGreenTickImage;
        this.weeklyPackageConstraint = weeklyPackageConstraint;
        this.weeklyPremiumText = weeklyPremiumText;
        this.weeklyText = weeklyText;
        this.weeklyplusIconArrow = weeklyplusIconArrow;
        this.weeklysampleValue = weeklysampleValue;
        this.yearlyBestValue = yearlyBestValue;
        this.yearlyCurrentValue = yearlyCurrentValue;
        this.yearlyGreenTickImage = yearlyGreenTickImage;
        this.yearlyPackageConstraint = yearlyPackageConstraint;
        this.yearlyPremiumText = yearlyPremiumText;
        this.yearlyText = yearlyText;
        this.yearlysampleValue = yearlysampleValue;
    }

    /**
     * Returns the stored root, the same view the layout inflated. The caller adds it to a window
     * or parent, and reaches the children through the public fields.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params from one and attaches nothing. The
     * caller must place getRoot into a hierarchy itself.
     */
    @NonNull
    public static InAppPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. With a
     * null parent and false, this behaves like the one-argument overload.
     */
    @NonNull
    public static InAppPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent, which bind
        // needs. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_in_app_purchases, parent, false);
        if (attachToParent) {
            // The root is attached here, before bind runs. If bind then throws, the partly bound
            // root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every id below is found. Suppose backPressArrow and purchaseNow
     * are both missing. id still holds R.id.backPressArrow when the block is left, so only that
     * name is reported. A view whose id matches but whose widget type does not fails at its cast
     * with ClassCastException instead.
     */
    @NonNull
    public static InAppPurchasesBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id so it can be reported by name.
        int id;
        // The block ends only by returning a binding or by a break, so the lines after it run only
        // for a missing view.
        missingId: {
            // id is set before each lookup so that a break carries the id of the lookup that just
            // failed.
            id = R.id.adsFreeGreenIcon;
            // findChildViewById searches the views under rootView. If an id is used more than once
            // in the layout, whichever match the search reaches first is the one bound.
            ImageView adsFreeGreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.adsFreeGreenIcon);
            if (adsFreeGreenIcon == null) {
                break missingId;
            }

            id = R.id.adsfreeConstraint;
            ConstraintLayout adsfreeConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adsfreeConstraint);
            if (adsfreeConstraint == null) {
                break missingId;
            }

            id = R.id.backPressArrow;
            ImageView backPressArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backPressArrow);
            if (backPressArrow == null) {
                break missingId;
            }

            id = R.id.exclusiveAccessConstraint;
            ConstraintLayout exclusiveAccessConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.exclusiveAccessConstraint);
            if (exclusiveAccessConstraint == null) {
                break missingId;
            }

            id = R.id.exclusiveAccessGreenIcon;
            ImageView exclusiveAccessGreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exclusiveAccessGreenIcon);
            if (exclusiveAccessGreenIcon == null) {
                break missingId;
            }

            id = R.id.horizonalScrollLayout;
            HorizontalScrollView horizonalScrollLayout = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.horizonalScrollLayout);
            if (horizonalScrollLayout == null) {
                break missingId;
            }

            id = R.id.monthlyBestValue;
            TextView monthlyBestValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlyBestValue);
            if (monthlyBestValue == null) {
                break missingId;
            }

            id = R.id.monthlyCurrentValue;
            TextView monthlyCurrentValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlyCurrentValue);
            if (monthlyCurrentValue == null) {
                break missingId;
            }

            id = R.id.monthlyGreenTickImage;
            ImageView monthlyGreenTickImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.monthlyGreenTickImage);
            if (monthlyGreenTickImage == null) {
                break missingId;
            }

            id = R.id.monthlyPackageConstraint;
            ConstraintLayout monthlyPackageConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.monthlyPackageConstraint);
            if (monthlyPackageConstraint == null) {
                break missingId;
            }

            id = R.id.monthlyPremiumText;
            TextView monthlyPremiumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlyPremiumText);
            if (monthlyPremiumText == null) {
                break missingId;
            }

            id = R.id.monthlyText;
            TextView monthlyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlyText);
            if (monthlyText == null) {
                break missingId;
            }

            id = R.id.monthlyplusIconArrow;
            ImageView monthlyplusIconArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.monthlyplusIconArrow);
            if (monthlyplusIconArrow == null) {
                break missingId;
            }

            id = R.id.monthlysampleValue;
            TextView monthlysampleValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlysampleValue);
            if (monthlysampleValue == null) {
                break missingId;
            }

            id = R.id.plusIconArrow;
            ImageView plusIconArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.plusIconArrow);
            if (plusIconArrow == null) {
                break missingId;
            }

            id = R.id.purchaseNow;
            TextView purchaseNow = (TextView) ViewBindings.findChildViewById(rootView, R.id.purchaseNow);
            if (purchaseNow == null) {
                break missingId;
            }

            id = R.id.samplePremiumText;
            TextView samplePremiumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.samplePremiumText);
            if (samplePremiumText == null) {
                break missingId;
            }

            id = R.id.sampleUnlimitedAccessText;
            TextView sampleUnlimitedAccessText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sampleUnlimitedAccessText);
            if (sampleUnlimitedAccessText == null) {
                break missingId;
            }

            id = R.id.saveConstraint;
            ConstraintLayout saveConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.saveConstraint);
            if (saveConstraint == null) {
                break missingId;
            }

            id = R.id.saveTimeAndMoneyConstraint;
            ConstraintLayout saveTimeAndMoneyConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.saveTimeAndMoneyConstraint);
            if (saveTimeAndMoneyConstraint == null) {
                break missingId;
            }

            id = R.id.saveTimeAndMoneyGreenIcon;
            ImageView saveTimeAndMoneyGreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.saveTimeAndMoneyGreenIcon);
            if (saveTimeAndMoneyGreenIcon == null) {
                break missingId;
            }

            id = R.id.savemonthlyConstraint;
            ConstraintLayout savemonthlyConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.savemonthlyConstraint);
            if (savemonthlyConstraint == null) {
                break missingId;
            }

            id = R.id.saveweeklyConstraint;
            ConstraintLayout saveweeklyConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.saveweeklyConstraint);
            if (saveweeklyConstraint == null) {
                break missingId;
            }

            id = R.id.weeklyBestValue;
            TextView weeklyBestValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.weeklyBestValue);
            if (weeklyBestValue == null) {
                break missingId;
            }

            id = R.id.weeklyCurrentValue;
            TextView weeklyCurrentValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.weeklyCurrentValue);
            if (weeklyCurrentValue == null) {
                break missingId;
            }

            id = R.id.weeklyGreenTickImage;
            ImageView weeklyGreenTickImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.weeklyGreenTickImage);
            if (weeklyGreenTickImage == null) {
                break missingId;
            }

            id = R.id.weeklyPackageConstraint;
            ConstraintLayout weeklyPackageConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.weeklyPackageConstraint);
            if (weeklyPackageConstraint == null) {
                break missingId;
            }

            id = R.id.weeklyPremiumText;
            TextView weeklyPremiumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.weeklyPremiumText);
            if (weeklyPremiumText == null) {
                break missingId;
            }

            id = R.id.weeklyText;
            TextView weeklyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.weeklyText);
            if (weeklyText == null) {
                break missingId;
            }

            id = R.id.weeklyplusIconArrow;
            ImageView weeklyplusIconArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.weeklyplusIconArrow);
            if (weeklyplusIconArrow == null) {
                break missingId;
            }

            id = R.id.weeklysampleValue;
            TextView weeklysampleValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.weeklysampleValue);
            if (weeklysampleValue == null) {
                break missingId;
            }

            id = R.id.yearlyBestValue;
            TextView yearlyBestValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearlyBestValue);
            if (yearlyBestValue == null) {
                break missingId;
            }

            id = R.id.yearlyCurrentValue;
            TextView yearlyCurrentValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearlyCurrentValue);
            if (yearlyCurrentValue == null) {
                break missingId;
            }

            id = R.id.yearlyGreenTickImage;
            ImageView yearlyGreenTickImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.yearlyGreenTickImage);
            if (yearlyGreenTickImage == null) {
                break missingId;
            }

            id = R.id.yearlyPackageConstraint;
            ConstraintLayout yearlyPackageConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.yearlyPackageConstraint);
            if (yearlyPackageConstraint == null) {
                break missingId;
            }

            id = R.id.yearlyPremiumText;
            TextView yearlyPremiumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearlyPremiumText);
            if (yearlyPremiumText == null) {
                break missingId;
            }

            id = R.id.yearlyText;
            TextView yearlyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearlyText);
            if (yearlyText == null) {
                break missingId;
            }

            id = R.id.yearlysampleValue;
            TextView yearlysampleValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearlysampleValue);
            if (yearlysampleValue == null) {
                break missingId;
            }

            // The views are passed in the constructor's parameter order. Casting rootView here is
            // the last step that can fail once every child has been found.
            return new InAppPurchasesBinding((ConstraintLayout) rootView, adsFreeGreenIcon, adsfreeConstraint, backPressArrow, exclusiveAccessConstraint, exclusiveAccessGreenIcon, horizonalScrollLayout, monthlyBestValue, monthlyCurrentValue, monthlyGreenTickImage, monthlyPackageConstraint, monthlyPremiumText, monthlyText, monthlyplusIconArrow, monthlysampleValue, plusIconArrow, purchaseNow, samplePremiumText, sampleUnlimitedAccessText, saveConstraint, saveTimeAndMoneyConstraint, saveTimeAndMoneyGreenIcon, savemonthlyConstraint, saveweeklyConstraint, weeklyBestValue, weeklyCurrentValue, weeklyGreenTickImage, weeklyPackageConstraint, weeklyPremiumText, weeklyText, weeklyplusIconArrow, weeklysampleValue, yearlyBestValue, yearlyCurrentValue, yearlyGreenTickImage, yearlyPackageConstraint, yearlyPremiumText, yearlyText, yearlysampleValue);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // for example a name ending in id/purchaseNow.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled as NullPointerException, not a checked exception. Callers that want
        // to handle a broken layout must catch that type, and this path returns nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
