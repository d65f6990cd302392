/*
 * Wraps an IBinder as a client proxy: zza() opens a request parcel with the interface token
 * written first, the caller fills it, and zzb sends it with flag 0, a blocking call.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.DUd.XlevUWcIwon;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    protected zza(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = XlevUWcIwon.dSumUhuD;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.zza;
    }

    protected final Parcel zza() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        return obtain;
    }

    protected final Parcel zzb(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zza.transact(code, data, obtain, 0);
            // Rethrows any exception the remote side recorded in the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            // Recycled on every exit, so callers must not reuse data; the returned reply is theirs
            // to recycle.
            data.recycle();
        }
    }
}
