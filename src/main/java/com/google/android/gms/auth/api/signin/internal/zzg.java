/*
 * Runs a sign-in call that yields a GoogleSignInResult. zza(Api.zzb) casts the client to zze,
 * treats its zzaf() service as zzv and sends the stored GoogleSignInOptions with a zzh callback
 * wrapping this call. zza(Status) builds a result holding no account, only the given status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzg extends zzm<GoogleSignInResult> {
    final Context zza;
    final GoogleSignInOptions zzb;

    zzg(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.zza = context;
        this.zzb = googleSignInOptions;
    }

    protected final Result zza(Status status) {
        return new GoogleSignInResult(null, status);
    }

    protected final void zza(Api.zzb apiClient) throws RemoteException {
        ((zzv) ((zze) apiClient).zzaf()).zza(new zzh(this), this.zzb);
    }
}
