/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading tagged fields until the position
 * returned by b_2.p is reached. Each header int is cast to char, so its low 16 bits select the
 * field number. The matching b_2 call reads that field's value into a local. The locals are then
 * passed in a fixed order to the GoogleSignInAccount constructor, with the long j sitting between
 * str5 and str6.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import u6.b_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = b_2.p(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        // Fields may arrive in any order. An absent field keeps its default of 0 or null, and a
        // repeated field number overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = b_2.l(parcel, readInt);
                    break;
                case 2:
                    str = b_2.d(parcel, readInt);
                    break;
                case 3:
                    str2 = b_2.d(parcel, readInt);
                    break;
                case 4:
                    str3 = b_2.d(parcel, readInt);
                    break;
                case 5:
                    str4 = b_2.d(parcel, readInt);
                    break;
                case 6:
                    uri = b_2.c(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = b_2.d(parcel, readInt);
                    break;
                // The char literals '\b', '\t', '\n' and '\f' are 8, 9, 10 and 12, so the cases
                // cover field numbers 1 through 12 in order.
                case '\b':
                    j = b_2.m(parcel, readInt);
                    break;
                case '\t':
                    str6 = b_2.d(parcel, readInt);
                    break;
                case '\n':
                    arrayList = b_2.h(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    str7 = b_2.d(parcel, readInt);
                    break;
                case '\f':
                    str8 = b_2.d(parcel, readInt);
                    break;
                // Field numbers outside 1 to 12 are handed to b_2.o instead of being stored in any
                // local.
                default:
                    b_2.o(parcel, readInt);
                    break;
            }
        }
        b_2.i(parcel, validateObjectHeader);
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
