/*
 * Holds typed references to the views of the activity_others_category layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and hands it to bind. bind looks up each required child by id, throws a
 * NullPointerException naming the first absent one, and otherwise passes them all to the private
 * constructor, which only stores them. The nested small-ad area is kept as its own
 * AdBannerSmallBinding rather than a raw view, and getRoot and getRootLayout return the root
 * ConstraintLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

public final class OthersCategoryBinding {
    /**
     * Like every field below, final, assigned once by the constructor, and non-null, because bind
     * throws before construction if any lookup comes back null; fields and constructor parameters
     * are ordered alphabetically by field name.
     */
    public final CardView airport;

    public final CardView artGallery;

    public final CardView autoWorkshop;

    /**
     * Found as R.id.back and cast to ImageView; a view with that id but another type makes bind
     * throw ClassCastException.
     */
    public final ImageView back;

    /**
     * Field name and its R.id.bannerConstrait id share the same spelling; renaming the layout id
     * without this field breaks compilation in bind.
     */
    public final ConstraintLayout bannerConstrait;

    public final CardView carWash;

    public final CardView clothingStore;

    public final CardView college;

    public final CardView dentist;

    public final CardView doctor;

    public final CardView fireStation;

    /**
     * A Guideline is a View subclass, so it is found and null-checked like the visible children.
     */
    public final Guideline guideline5;

    public final CardView gym;

    public final CardView hospital;

    public final CardView hotels;

    public final CardView lake;

    public final CardView library;

    /**
     * Declared as plain View: bind does not cast it, so the layout may use any view type for this
     * id.
     */
    public final View marginBanner;

    public final CardView market;

    public final CardView mosque;

    public final CardView mountains;

    public final CardView museum;

    public final CardView parking;

    public final CardView policeStation;

    public final CardView postOffice;

    public final CardView school;

    public final ScrollView scroll;

    public final CardView shoppingMall;

    /**
     * A nested binding rather than a view: bind finds the R.id.smallAd view and passes it to
     * AdBannerSmallBinding.bind, and this field holds the result.
     */
    public final AdBannerSmallBinding smallAd;

    public final CardView stadium;

    /**
     * toolbar and toolbarText are separate lookups; toolbarText is searched under the root, not
     * inside toolbar.
     */
    public final ConstraintLayout toolbar;

    public final TextView toolbarText;

    public final CardView train;

    public final CardView transport;

    /**
     * Label fields map to ids with a txt_ prefix in snake_case, for example txtArtGallery comes
     * from R.id.txt_art_gallery.
     */
    public final TextView txtAirport;

    public final TextView txtArtGallery;

    public final TextView txtAutoWorkshop;

    public final TextView txtCarWash;

    public final TextView txtClothingStore;

    public final TextView txtCollege;

    public final TextView txtDentist;

    public final TextView txtDoctor;

    public final TextView txtFireStation;

    public final TextView txtGym;

    public final TextView txtHospital;

    public final TextView txtHotels;

    public final TextView txtLake;

    public final TextView txtLibrary;

    public final TextView txtMarket;

    public final TextView txtMosque;

    public final TextView txtMountains;

    public final TextView txtMuseum;

    public final TextView txtParking;

    public final TextView txtPoliceStation;

    public final TextView txtPostOffice;

    public final TextView txtSchool;

    public final TextView txtShoppingMall;

    public final TextView txtStadium;

    public final TextView txtTrain;

    public final TextView txtTransport;

    public final TextView txtWaterfall;

    public final TextView txtZoo;

    public final CardView waterfall;

    public final CardView zoo;

    /**
     * Private, so callers reach it only through getRoot or getRootLayout; it is the same object
     * bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, directly or through inflate. Many adjacent
     * parameters share a type, so swapping two CardView or TextView arguments at the call in bind
     * still compiles and silently binds the wrong views.
     */
    private OthersCategoryBinding(ConstraintLayout rootView, CardView airport, CardView artGallery, CardView autoWorkshop, ImageView back, ConstraintLayout bannerConstrait, CardView carWash, CardView clothingStore, CardView college, CardView dentist, CardView doctor, CardView fireStation, Guideline guideline5, CardView gym, CardView hospital, CardView hotels, CardView lake, CardView library, View marginBanner, CardView market, CardView mosque, CardView mountains, CardView museum, CardView parking, CardView policeStation, CardView postOffice, CardView school, ScrollView scroll, CardView shoppingMall, AdBannerSmallBinding smallAd, CardView stadium, ConstraintLayout toolbar, TextView toolbarText, CardView train, CardView transport, TextView txtAirport, TextView txtArtGallery, TextView txtAutoWorkshop, TextView txtCarWash, TextView txtClothingStore, TextView txtCollege, TextView txtDentist, TextView txtDoctor, TextView txtFireStation, TextView txtGym, TextView txtHospital, TextView txtHotels, TextView txtLake, TextView txtLibrary, TextView txtMarket, TextView txtMosque, TextView txtMountains, TextView txtMuseum, TextView txtParking, TextView txtPoliceStation, TextView txtPostOffice, TextView txtSchool, TextView txtShoppingMall, TextView txtStadium, TextView txtTrain, TextView txtTransport, TextView txtWaterfall, TextView txtZoo, CardView waterfall, CardView zoo) {
        // Stores references as given, with no checks; non-null values are guaranteed by bind, the
        // only caller.
        this.rootView = rootView;
        this.airport = airport;
        this.artGallery = artGallery;
        this.autoWorkshop = autoWorkshop;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.carWash = carWash;
        this.clothingStore = clothingStore;
        this.college = college;
        this.dentist = dentist;
        this.doctor = doctor;
        this.fireStation = fireStation;
        this.guideline5 = guideline5;
        this.gym = gym;
        this.hospital = hospital;
        this.hotels = hotels;
        this.lake = lake;
        this.library = library;
        this.marginBanner = marginBanner;
        this.market = market;
        this.mosque = mosque;
        this.mountains = mountains;
        this.museum = museum;
        this.parking = parking;
        this.policeStation = policeStation;
        this.postOffice = postOffice;
        this.school = school;
        this.scroll = scroll;
        this.shoppingMall = shoppingMall;
        this.smallAd = smallAd;
        this.stadium = stadium;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.train = train;
        this.transport = transport;
        this.txtAirport = txtAirport;
        this.txtArtGallery = txtArtGallery;
        this.txtAutoWorkshop = txtAutoWorkshop;
        this.txtCarWash = txtCarWash;
        this.txtClothingStore = txtClothingStore;
        this.txtCollege = txtCollege;
        this.txtDentist = txtDentist;
        this.txtDoctor = txtDoctor;
        this.txtFireStation = txtFireStation;
        this.txtGym = txtGym;
        this.txtHospital = txtHospital;
        this.txtHotels = txtHotels;
        this.txtLake = txtLake;
        this.txtLibrary = txtLibrary;
        this.txtMarket = txtMarket;
        this.txtMosque = txtMosque;
        this.txtMountains = txtMountains;
        this.txtMuseum = txtMuseum;
        this.txtParking = txtParking;
        this.txtPoliceStation = txtPoliceStation;
        this.txtPostOffice = txtPostOffice;
        this.txtSchool = txtSchool;
        this.txtShoppingMall = txtShoppingMall;
        this.txtStadium = txtStadium;
        this.txtTrain = txtTrain;
        this.txtTransport = txtTransport;
        this.txtWaterfall = txtWaterfall;
        this.txtZoo = txtZoo;
        this.waterfall = waterfall;
        this.zoo = zoo;
    }

    /**
     * Returns the root as a plain View by delegating to getRootLayout, so both accessors yield the
     * same object.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Typed accessor for callers that need ConstraintLayout methods on the root without casting.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Validates and wraps a view tree already inflated from the layout; rootView is expected to be
     * that layout's ConstraintLayout root.
     */
    public static OthersCategoryBinding bind(View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A labeled block rather than a loop: each break missingId jumps past the return with id
        // still holding the failing lookup, so the code after the block runs only on failure.
        missingId: {
            // id is set before each search so that after a break it names the failed lookup; if
            // R.id.dentist is missing, airport through doctor succeed, the break leaves id equal
            // to R.id.dentist, and nothing later is searched.
            id = R.id.airport;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when the id is absent; the cast throws ClassCastException instead if the found
            // view has another type.
            CardView airport = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (airport == null) {
                break missingId;
            }

            id = R.id.art_gallery;
            CardView artGallery = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (artGallery == null) {
                break missingId;
            }

            id = R.id.auto_workshop;
            CardView autoWorkshop = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (autoWorkshop == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.car_wash;
            CardView carWash = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (carWash == null) {
                break missingId;
            }

            id = R.id.clothing_store;
            CardView clothingStore = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (clothingStore == null) {
                break missingId;
            }

            id = R.id.college;
            CardView college = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (college == null) {
                break missingId;
            }

            id = R.id.dentist;
            CardView dentist = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (dentist == null) {
                break missingId;
            }

            id = R.id.doctor;
            CardView doctor = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (doctor == null) {
                break missingId;
            }

            id = R.id.fire_station;
            CardView fireStation = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fireStation == null) {
                break missingId;
            }

            // The Guideline gets the same null check although it draws nothing, so a layout
            // without it still fails bind.
            id = R.id.guideline5;
            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.gym;
            CardView gym = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (gym == null) {
                break missingId;
            }

            id = R.id.hospital;
            CardView hospital = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (hospital == null) {
                break missingId;
            }

            id = R.id.hotels;
            CardView hotels = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (hotels == null) {
                break missingId;
            }

            id = R.id.lake;
            CardView lake = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (lake == null) {
                break missingId;
            }

            id = R.id.library;
            CardView library = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (library == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            // No cast here, matching the View type of the marginBanner field.
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.market;
            CardView market = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (market == null) {
                break missingId;
            }

            id = R.id.mosque;
            CardView mosque = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mosque == null) {
                break missingId;
            }

            id = R.id.mountains;
            CardView mountains = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mountains == null) {
                break missingId;
            }

            id = R.id.museum;
            CardView museum = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (museum == null) {
                break missingId;
            }

            id = R.id.parking;
            CardView parking = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (parking == null) {
                break missingId;
            }

            id = R.id.police_station;
            CardView policeStation = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (policeStation == null) {
                break missingId;
            }

            id = R.id.post_office;
            CardView postOffice = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (postOffice == null) {
                break missingId;
            }

            id = R.id.school;
            CardView school = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (school == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.shopping_mall;
            CardView shoppingMall = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (shoppingMall == null) {
                break missingId;
            }

            id = R.id.smallAd;
            // The included layout is fetched as a plain View and null-checked before
            // AdBannerSmallBinding.bind runs, so a missing include is reported by this id rather
            // than from inside the nested bind.
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // The constructor receives this binding, not the raw smallAd view.
            AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);

            id = R.id.stadium;
            CardView stadium = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (stadium == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Searched from rootView, not from toolbar, so toolbarText may sit anywhere under the
            // root.
            id = R.id.toolbarText;
            TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            id = R.id.train;
            CardView train = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (train == null) {
                break missingId;
            }

            id = R.id.transport;
            CardView transport = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (transport == null) {
                break missingId;
            }

            // Label lookups start here; ids switch to a txt_ prefix in snake_case while the local
            // names use camelCase.
            id = R.id.txt_airport;
            TextView txtAirport = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAirport == null) {
                break missingId;
            }

            id = R.id.txt_art_gallery;
            TextView txtArtGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtArtGallery == null) {
                break missingId;
            }

            id = R.id.txt_auto_workshop;
            TextView txtAutoWorkshop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAutoWorkshop == null) {
                break missingId;
            }

            id = R.id.txt_car_wash;
            TextView txtCarWash = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCarWash == null) {
                break missingId;
            }

            id = R.id.txt_clothing_store;
            TextView txtClothingStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClothingStore == null) {
                break missingId;
            }

            id = R.id.txt_college;
            TextView txtCollege = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCollege == null) {
                break missingId;
            }

            id = R.id.txt_dentist;
            TextView txtDentist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDentist == null) {
                break missingId;
            }

            id = R.id.txt_doctor;
            TextView txtDoctor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDoctor == null) {
                break missingId;
            }

            id = R.id.txt_fire_station;
            TextView txtFireStation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFireStation == null) {
                break missingId;
            }

            id = R.id.txt_gym;
            TextView txtGym = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtGym == null) {
                break missingId;
            }

            id = R.id.txt_hospital;
            TextView txtHospital = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHospital == null) {
                break missingId;
            }

            id = R.id.txt_hotels;
            TextView txtHotels = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHotels == null) {
                break missingId;
            }

            id = R.id.txt_lake;
            TextView txtLake = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLake == null) {
                break missingId;
            }

            id = R.id.txt_library;
            TextView txtLibrary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLibrary == null) {
                break missingId;
            }

            id = R.id.txt_market;
            TextView txtMarket = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMarket == null) {
                break missingId;
            }

            id = R.id.txt_mosque;
            TextView txtMosque = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMosque == null) {
                break missingId;
            }

            id = R.id.txt_mountains;
            TextView txtMountains = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMountains == null) {
                break missingId;
            }

            id = R.id.txt_museum;
            TextView txtMuseum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMuseum == null) {
                break missingId;
            }

            id = R.id.txt_parking;
            TextView txtParking = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtParking == null) {
                break missingId;
            }

            id = R.id.txt_police_station;
            TextView txtPoliceStation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPoliceStation == null) {
                break missingId;
            }

            id = R.id.txt_post_office;
            TextView txtPostOffice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPostOffice == null) {
                break missingId;
            }

            id = R.id.txt_school;
            TextView txtSchool = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSchool == null) {
                break missingId;
            }

            id = R.id.txt_shopping_mall;
            TextView txtShoppingMall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtShoppingMall == null) {
                break missingId;
            }

            id = R.id.txt_stadium;
            TextView txtStadium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtStadium == null) {
                break missingId;
            }

            id = R.id.txt_train;
            TextView txtTrain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTrain == null) {
                break missingId;
            }

            id = R.id.txt_transport;
            TextView txtTransport = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTransport == null) {
                break missingId;
            }

            id = R.id.txt_waterfall;
            TextView txtWaterfall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtWaterfall == null) {
                break missingId;
            }

            id = R.id.txt_zoo;
            TextView txtZoo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtZoo == null) {
                break missingId;
            }

            // waterfall and zoo come after all labels because lookups follow alphabetical field
            // order, where the txt names sort before w and z.
            id = R.id.waterfall;
            CardView waterfall = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (waterfall == null) {
                break missingId;
            }

            id = R.id.zoo;
            CardView zoo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (zoo == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every child is found, so a root of
            // another type throws ClassCastException even when all children exist. Argument order
            // must match the constructor's parameter list exactly.
            return new OthersCategoryBinding((ConstraintLayout) rootView, airport, artGallery,
                    autoWorkshop, back, bannerConstrait, carWash, clothingStore, college, dentist,
                    doctor, fireStation, guideline5, gym, hospital, hotels, lake, library,
                    marginBanner, market, mosque, mountains, museum, parking, policeStation,
                    postOffice, school, scroll, shoppingMall, smallAdBinding, stadium, toolbar,
                    toolbarText, train, transport, txtAirport, txtArtGallery, txtAutoWorkshop,
                    txtCarWash, txtClothingStore, txtCollege, txtDentist, txtDoctor, txtFireStation,
                    txtGym, txtHospital, txtHotels, txtLake, txtLibrary, txtMarket, txtMosque,
                    txtMountains, txtMuseum, txtParking, txtPoliceStation, txtPostOffice, txtSchool,
                    txtShoppingMall, txtStadium, txtTrain, txtTransport, txtWaterfall, txtZoo,
                    waterfall, zoo);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so a
        // missing R.id.dentist yields a name ending in id/dentist.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding; a missing child always surfaces as this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and without attaching; with no parent the inflater cannot build
     * layout params for the root, so the root's layout_ XML attributes are not applied.
     */
    public static OthersCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the inflated root even when attachToParent is false; if
     * attachToParent is true, parent must not be null or addView throws NullPointerException.
     */
    public static OthersCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, which bind needs as its root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_others_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }
}
