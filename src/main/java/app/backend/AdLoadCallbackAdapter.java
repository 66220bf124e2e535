/*
 * Serves as one callback object for several unrelated roles, and each method casts the three
 * fields to the types that role needs. The constructor used therefore decides which methods can
 * run without a ClassCastException. get() builds a BackendContextFactory from three providers.
 * onComplete drops a pending key from a TimeoutRegistry and cancels its timeout. The mediation
 * callbacks report success or failure to a k10 delegate. loadAd and isLoading pass work to an ia1
 * delegate, and the synchronized getters read the result that loadAd clears.
 */
package app.backend;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzdn;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.ia1;
import com.google.android.gms.internal.ads.ja1;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.la1;
import com.google.android.gms.internal.ads.lg1;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.vz0;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import checks.Checks;
import providers.ObjectProvider;
import scheduling.TimeoutRegistry;
import supply.ValueSupplier;
import tasks.CompletionListener;
import tasks.PendingTask;
import time.Clock;

/**
 * Shared callback holder; what its three fields contain depends on the
 * constructor used.
 */
public final class AdLoadCallbackAdapter
    implements ValueSupplier, CompletionListener, MediationAdLoadCallback,
    NativeAd.OnNativeAdLoadedListener {
  /**
   * Set by every constructor and never reassigned; each method casts it to its own type, such as
   * k10, ia1, cf0, ObjectProvider, TimeoutRegistry or vz0.
   */
  public final Object delegate;
  /**
   * Despite the name, this holds a vz, a Context, a String key or an ObjectProvider, depending on
   * the constructor; the single-argument constructor leaves it null.
   */
  public Object adUnitId;
  /**
   * Holds an s10, a zzdn, a String, an ObjectProvider or a ScheduledFuture; loadAd resets it to
   * null, and the one- and two-argument constructors leave it null.
   */
  public Object adInstance;

  /**
   * The rewarded-ad wiring used by onSuccess and both onFailure methods: the callback receives
   * reports, the vz is wrapped in the returned t10, and the s10 receives the loaded ad.
   */
  public AdLoadCallbackAdapter(s10 rewardedAd, k10 callback, vz adapter) {
    this.delegate = callback;
    this.adUnitId = adapter;
    this.adInstance = rewardedAd;
  }

  /**
   * Locks on this, as loadAd does, so it can't interleave with loadAd clearing adInstance; it
   * returns null while no instance is held or when the remote call throws, and the exception is
   * logged rather than rethrown.
   */
  public final synchronized String getLoadedAdInfo() {
    String resultStr = null;
    try {
      zzdn resultInstance = (zzdn) this.adInstance;
      return resultInstance != null ? resultInstance.zzg() : null;
    } catch (RemoteException e) {
      zzm.zzl("#007 Could not call remote method.", e);
    }
    return resultStr;
  }

  /**
   * Same lock, same zzg() call and same null rules as getLoadedAdInfo, so both return the same
   * value.
   */
  public final synchronized String getLoadedAdDescription() {
    String resultStr = null;
    try {
      zzdn resultInstance = (zzdn) this.adInstance;
      return resultInstance != null ? resultInstance.zzg() : null;
    } catch (RemoteException e) {
      zzm.zzl("#007 Could not call remote method.", e);
    }
    return resultStr;
  }

  /**
   * Needs the three-argument constructor, with a cf0 in delegate, a Context in adUnitId that is
   * first passed to Checks.requireSet, and a String in adInstance.
   */
  public final o70 createAdComponent() {
    Checks.requireSet(Context.class, (Context) adUnitId);
    return new o70((cf0) delegate, (Context) adUnitId,
        (String) adInstance);
  }

  /**
   * Clearing adInstance first means the getters return null from here until adInstance is set
   * again.
   */
  public final synchronized void loadAd(zzl request, int i) {
    this.adInstance = null;
    ja1 ja1Var = new ja1(i);
    // This adapter is handed to lg1, which goes to the loader along with the request and the
    // String held in adUnitId.
    lg1 lg1Var = new lg1(12, this);
    ((ia1) this.delegate).a(request, (String) this.adUnitId,
        ja1Var, lg1Var);
  }

  /**
   * Shares the lock of loadAd, so it can't observe a load that is only partly started.
   */
  public final synchronized boolean isLoading() {
    return ((ia1) this.delegate).zza();
  }

  @Override
  public final Object get() {
    // Each call asks all three providers again and builds a new factory: delegate supplies the
    // Context, and adUnitId and adInstance supply the two Clocks in that order.
    Context context = (Context) ((ObjectProvider) delegate).get();
    Clock firstClock = (Clock) ((ObjectProvider) adUnitId).get();
    Clock secondClock = (Clock) ((ObjectProvider) adInstance).get();
    return new BackendContextFactory(context, firstClock, secondClock);
  }

  /**
   * The task argument is not read; all the work comes from the fields, which must be a
   * TimeoutRegistry, a String key and a ScheduledFuture.
   */
  @Override
  public final void onComplete(PendingTask task) {
    TimeoutRegistry registry = (TimeoutRegistry) this.delegate;
    String key = (String) this.adUnitId;
    Future timeout = (ScheduledFuture) this.adInstance;
    // Removal happens while holding the pendingTasks monitor, so other code that locks the same
    // map sees the key either present or gone.
    synchronized (registry.pendingTasks) {
      registry.pendingTasks.remove(key);
    }
    // cancel(false) stops a timeout that has not yet fired, but does not interrupt one that is
    // already running.
    timeout.cancel(false);
  }

  /**
   * Passes error.zza() to the k10 delegate; a RemoteException is logged and swallowed, so callers
   * never see it.
   */
  @Override
  public final void onFailure(AdError error) {
    try {
      ((k10) this.delegate).zzf(error.zza());
    } catch (RemoteException e) {
      zzm.zzh("", e);
    }
  }

  @Override
  public final void onNativeAdLoaded(NativeAd ad) {
    ((vz0) this.delegate).l2(ad, (String) this.adUnitId, (String) this.adInstance);
  }

  /**
   * A null ad is reported through callback.a and the method returns null. Otherwise the ad is
   * stored on the s10, the callback is notified through zzg, and a t10 wrapping the vz is
   * returned.
   */
  @Override
  public final Object onSuccess(Object loaded) {
    k10 callback = (k10) this.delegate;
    t10 result = null;
    MediationRewardedAd ad = (MediationRewardedAd) loaded;
    if (ad == null) {
      zzm.zzj("Adapter incorrectly returned a null ad. The"
          + " onFailure() callback should be called if an adapter fails to load an"
          + " ad.");
      try {
        callback.a("Adapter returned null.");
      } catch (RemoteException e) {
        zzm.zzh("", e);
      }
    } else {
      try {
        ((s10) this.adInstance).z = ad;
        callback.zzg();
      } catch (RemoteException e) {
        zzm.zzh("", e);
      }
      // This runs even when the notification above threw, because that RemoteException is only
      // logged.
      result = new t10((vz) this.adUnitId);
    }
    return result;
  }

  /**
   * Only delegate is set, so createAdComponent would fail its Context check on the null adUnitId.
   */
  public AdLoadCallbackAdapter(cf0 factory) {
    this.delegate = factory;
  }

  /**
   * adInstance stays null; delegate is an la1, not the ia1 or vz0 that other methods cast to.
   */
  public AdLoadCallbackAdapter(la1 loader, String adUnitId) {
    this.delegate = loader;
    this.adUnitId = adUnitId;
  }

  /**
   * Wraps the message in an AdError with code 0 and domain "undefined", so both failure paths
   * reach the k10 delegate the same way.
   */
  @Override
  public final void onFailure(String message) {
    onFailure(new AdError(0, message, "undefined"));
  }

  /**
   * Stores each value as given; the caller must pick types that match the method to be used, for
   * example TimeoutRegistry, String and ScheduledFuture for onComplete.
   */
  public AdLoadCallbackAdapter(Object delegate, Object adUnitId, Object adInstance) {
    this.delegate = delegate;
    this.adUnitId = adUnitId;
    this.adInstance = adInstance;
  }
}
