/*
 * Forwards each b5_2 method unchanged to the object given at construction and returns that
 * object's result as is. No arguments are checked, copied or changed, and no state besides the
 * delegate reference is kept. Behaviour, exceptions and threading are therefore wholly those of
 * the wrapped object.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import o7.b5_2;

public final class MeasurementDelegate extends MeasurementApiBase {
    /**
     * Set once in the constructor and readable by callers; a null is not rejected there, and each
     * forwarded call on it would throw NullPointerException.
     */
    public final b5_2 delegate;

    public MeasurementDelegate(b5_2 measurementApi) {
        this.delegate = measurementApi;
    }

    @Override // o7.b5_2
    public final List a(String str, String str2) {
        return this.delegate.a(str, str2);
    }

    @Override // o7.b5_2
    public final Map b(String str, String str2, boolean z) {
        return this.delegate.b(str, str2, z);
    }

    @Override // o7.b5_2
    public final void c(Bundle bundle) {
        this.delegate.c(bundle);
    }

    @Override // o7.b5_2
    public final void d(String str, Bundle bundle, String str2) {
        this.delegate.d(str, bundle, str2);
    }

    @Override // o7.b5_2
    public final void e(String str, Bundle bundle, String str2) {
        this.delegate.e(str, bundle, str2);
    }

    @Override // o7.b5_2
    public final void n(String str) {
        this.delegate.n(str);
    }

    @Override // o7.b5_2
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // o7.b5_2
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // o7.b5_2
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override // o7.b5_2
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override // o7.b5_2
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override // o7.b5_2
    public final String zzk() {
        return this.delegate.zzk();
    }

    @Override // o7.b5_2
    public final void zzr(String str) {
        this.delegate.zzr(str);
    }
}
