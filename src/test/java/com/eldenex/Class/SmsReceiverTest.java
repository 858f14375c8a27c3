/*
 * Drives the OTP login tab until the server has issued an OTP, then reads that OTP and the text
 * message sent for it from the test database. The message is packed by deliverPdu into a GSM
 * SMS-DELIVER PDU and broadcast as SMS_RECEIVED. The test then waits until the OTP field holds
 * exactly the stored OTP.
 */
package com.eldenex.Class;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByOTPFragment;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.PinEntryView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest extends AppTestSupport {

    /** The OTP login asks for an OTP; the text message the server sent arrives (SMS_RECEIVED) and its OTP fills the OTP field. */
    @Test
    public void otpTextMessageFillsTheOtpField() throws Exception {
        LoginScreen login = launchLoginScreen();
        View page = fragment(login, ByOTPFragment.class).getView();
        ((EditText) page.findViewById(R.id.byotp_editText_userid)).setText("EMP001");
        page.findViewById(R.id.byotp_btnGo).performClick();
        // The OTP layout appears after the server has answered Go, so the OTP and outbox rows read
        // next exist by then.
        waitFor(() -> page.findViewById(R.id.byotp_linearlayout).getVisibility() == View.VISIBLE);
        String otp = dbValue("SELECT OTP FROM MB_OTP WHERE USERID = ? AND USED = 'N'", "EMP001");
        // Ordering by PK_ID descending puts the most recently stored message for the user first.
        String message = dbValue("SELECT MESSAGE FROM MB_SMSOUTBOX WHERE USERID = ? ORDER BY PK_ID DESC", "EMP001");

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The broadcast carries its raw PDUs under "pdus" and their encoding under "format", and
        // one PDU here holds the whole message.
        sms.putExtra("pdus", new Object[] {deliverPdu("919800012345", message)});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);

        PinEntryView otpField = page.findViewById(R.id.byotp_txt_pin);
        waitFor(() -> otpField.getText().toString().equals(otp));
    }

    /** A GSM SMS-DELIVER PDU (no service centre, 7-bit default alphabet) of a text from a number. */
    private static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x91);
        // Digits are stored two per octet with the low nibble first, so "91" becomes 0x19; an odd
        // digit count pads the last high nibble with 0xF.
        for (int i = 0; i < from.length(); i += 2) {
            int low = from.charAt(i) - '0';
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0x0F;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[] {0x42, 0x60, 0x01, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        // The user data length counts septets, that is characters, not octets.
        pdu.write(text.length());
        int bits = 0;
        int buffer = 0;
        // Each character's low seven bits are packed back to back, so "Hi" (0x48, 0x69) gives the
        // octets 0xC8 and 0x34, the second written by the flush below.
        for (char c : text.toCharArray()) {
            buffer |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(buffer & 0xFF);
                buffer >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(buffer & 0xFF);
        }
        return pdu.toByteArray();
    }
}
