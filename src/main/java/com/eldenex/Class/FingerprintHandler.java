/*
 * Receives fingerprint authentication results for the login screen and turns them into UI or login
 * actions. startAuth starts a scan and each callback funnels into update. Success triggers
 * LoginScreen's Execution with "Thumb", while errors and hints are written into the lbl_error text
 * view.
 */
package com.eldenex.Class;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.LoginService;
import com.eldenex.library.GeneralScreenMode;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private Context context;
    TextView errorrTextView;
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    LoginService loginService;
    LoginScreen loginScreen;
    Activity mactivity;

    public FingerprintHandler(Context mContext) {
        context = mContext;
        // The context must be a LoginScreen whose layout has been set, otherwise the cast fails or
        // lbl_error is not found.
        errorrTextView = (TextView) ((LoginScreen) context).findViewById(R.id.lbl_error);
    }


    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

        // The signal is created before the permission check so setCancellationSignal finds an
        // object even when the scan never starts. Calling setCancellationSignal before any
        // startAuth call would hit a null field.
        cancellationSignal = new CancellationSignal();

        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null handler makes the callbacks run on the main thread, so update can touch views
        // directly.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        update("" + errString, false);
    }


    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        update("" + helpString, false);
    }

    @Override
    public void onAuthenticationFailed() {
        update("Fingerprint Authentication failed.", false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        update("Fingerprint Authentication succeeded.", true);
    }

    public void update(String e, Boolean success) {



        if (success) {

            if(context instanceof LoginScreen){
            ((LoginScreen) context).Execution("Thumb","","","","",null);}
        } else {

            // Empty messages and any message containing "fingerprint operation cancel", in any
            // letter case, are not shown, so cancelling a scan leaves the error label unchanged.
            if(!e.toLowerCase().contains("fingerprint operation cancel")&&!e.equals("")) {
                errorrTextView.setText(e);
                errorrTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setCancellationSignal() {

        cancellationSignal.cancel();
    }

}
