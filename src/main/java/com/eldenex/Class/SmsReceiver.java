/*
 * Reads incoming SMS messages. For each message whose body contains both "one time" and "Expense
 * app", it passes only the digits of that body to the listener set by bindListener.
 */
package com.eldenex.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsReceiver  extends BroadcastReceiver {
    /**
     * Static, so one listener serves every receiver instance; it stays null until bindListener
     * runs.
     */
    private static SmsListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {

        try{
            // Sleeps two seconds before reading the PDUs. Any exception here or below, including a
            // call on a null listener, is logged by the catch and ends the loop.
            Thread.sleep(2000);
            Bundle bundle = intent.getExtras();
            Object[] pdus = (Object[]) bundle.get("pdus");
            for (int i = 0; i < pdus.length; i++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                String sender = smsMessage.getDisplayOriginatingAddress();
                // The sender is not checked; any message with matching text is accepted.
                String messageBody = smsMessage.getMessageBody();
                if (messageBody.contains("one time")&&messageBody.contains("Expense app")) {
                    //Pass on the text to our listener.
                    String resultString= messageBody.replaceAll("\\D+","");
                    mListener.messageReceived(resultString);
                }
                Log.e("sender",sender.toString());
            }
        }catch (Exception e){
            Log.e("Thread",e.toString());
        }


    }
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
