/* The backend stand-in (stubs/mbservice), for running the app here: the encrypted JSON envelope the
   app's WebService speaks. Request body P_EncryptedData=<Base64>, reply wrapped in <string>; AES/ECB
   with key MD5(UTF-16LE of the app's encryption_key string), plaintext UTF-16LE JSON. */
package com.eldenex.mbservice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Envelope {
    static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">";
    static final String XML_TAIL = "</string>";
    private static final String FIELD = "P_EncryptedData=";

    private final SecretKeySpec key;

    Envelope(String keyString) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_16LE));
        key = new SecretKeySpec(digest, "AES");
    }

    /** The key string the app encrypts with: <string name="encryption_key"> of the app's strings.xml. */
    static String readKey(Path stringsXml) throws IOException {
        String xml = Files.readString(stringsXml, StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("<string\\s+name=\"encryption_key\"\\s*>(.*?)</string>", Pattern.DOTALL).matcher(xml);
        if (!matcher.find()) {
            throw new IOException("no <string name=\"encryption_key\"> in " + stringsXml);
        }
        return matcher.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    /** The JSON text of a request body "P_EncryptedData=<Base64>" (raw, so a '+' may have become ' '). */
    String openRequest(String body) throws GeneralSecurityException {
        int start = body.indexOf(FIELD);
        if (start < 0) {
            throw new IllegalArgumentException("no P_EncryptedData in the request");
        }
        String data = body.substring(start + FIELD.length());
        int end = data.indexOf('&');
        if (end >= 0) {
            data = data.substring(0, end);
        }
        return decrypt(data.replace(' ', '+'));
    }

    /** The reply body for a JSON text. */
    String sealReply(String json) throws GeneralSecurityException {
        return XML_HEAD + encrypt(json) + XML_TAIL;
    }

    String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_16LE)));
    }

    String decrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_16LE);
    }
}
