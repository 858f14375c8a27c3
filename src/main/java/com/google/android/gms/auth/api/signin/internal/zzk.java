/*
 * Runs a call whose result is a bare Status: zza(Api.zzb) casts the client to zze and hands a zzl
 * callback plus the client's m_() value to zzc on its zzaf() service. zza(Status) returns the
 * status itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzk extends zzm<Status> {
    zzk(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    protected final Result zza(Status status) {
        return status;
    }

    protected final void zza(Api.zzb apiClient) throws RemoteException {
        zze signInClient = (zze) apiClient;
        ((zzv) signInClient.zzaf()).zzc(new zzl(this), signInClient.m_());
    }
}
