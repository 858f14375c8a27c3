/*
 * Callback that receives the digits SmsReceiver takes from a matching SMS.
 */
package com.eldenex.Class;

public interface SmsListener {
    public void messageReceived(String messageText);
}
