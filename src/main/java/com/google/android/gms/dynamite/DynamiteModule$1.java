/*
 * Exposes DynamiteModule's static methods through the DynamiteModule$zzb$zza interface, passing
 * each call's arguments through unchanged and returning the result as is.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class DynamiteModule$1 implements DynamiteModule$zzb$zza {
    DynamiteModule$1() {
    }

    @Override
    public int zzA(Context context, String name) {
        return DynamiteModule.zzA(context, name);
    }

    @Override
    public DynamiteModule zza(Context context, String name, int version) throws DynamiteModule$zza {
        // Any DynamiteModule$zza thrown here goes straight to the caller.
        return DynamiteModule.access$3800(context, name, version);
    }

    @Override
    public int zzb(Context context, String name, boolean preferRemote) {
        return DynamiteModule.zzb(context, name, preferRemote);
    }
}
