/*
 * Sends a JSON request to a server URL and returns the decrypted reply text. The JSON gets the
 * stored token added, is encrypted, and is written as a single form field. A 200 reply is read
 * whole, stripped of its XML string wrapper and decrypted. Every failure path returns a JSON-like
 * text with a one-row TABLE0 holding RESULT "1002" and a MESSAGE, instead of throwing.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.library.GeneralScreenMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

public class WebService {
    Context mContext;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;

    public WebService(Context mcontext) {
        mContext = mcontext;
        internet_connection = new Internet_Connection(mContext);
        generalScreenMode = new GeneralScreenMode(mContext);
        globalVariable = (GlobalVariable) mContext.getApplicationContext();
    }

    public String FN_GetDataFromService(String URL, String JSONData){

        String encryptedData = "";
        try {
            if(internet_connection.isInternetAccessible()){
                // The token is added only when it is longer than one character. A null token
                // throws and ends in the generic catch.
                if (globalVariable.getV_TokenId().length() > 1) {
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject();
                    jsonObject1.put("P_Tokenid", globalVariable.getV_TokenId().toString());
                    String tokenjosn = jsonObject1.toString();
                    // The quoted pair is cut out of a one-key object. The original closing brace
                    // is then replaced with it. For example, {"a":1} with token abc becomes
                    // {"a":1,"P_Tokenid":"abc"}. This relies on JSONData ending in }.
                    String token = tokenjosn.substring(1, tokenjosn.length() - 1);
                    JSONData = JSONData.substring(0, JSONData.length() - 1) + "," + token + "}";
                }
                Log.e("encrypted data is :", "" + URL);
                // The body is one form field, P_EncryptedData, whose value is FN_EncryptString
                // applied to the JSON.
                String postData = "P_EncryptedData=" + generalScreenMode.FN_EncryptString(JSONData);
                Log.e("encrypted data is :", "" + postData);

                URL object = new URL(URL);
                HttpURLConnection connection = (HttpURLConnection) object.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-length", postData.length() + "");
                connection.setUseCaches(false);
                connection.setAllowUserInteraction(false);
                // Connect and read timeouts are each 300000 ms, which is five minutes.
                connection.setConnectTimeout(300000);
                connection.setReadTimeout(300000);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(
                        new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(postData);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                connection.connect();

                int responsecode = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();

                if (responsecode == 200) {
                    BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    // readLine drops line breaks, so a multi-line reply is joined into one line
                    // before unwrapping.
                    while ((line = rd.readLine()) != null) {
                        sb.append(line);
                    }
                    rd.close();

                    try {
                        // Removes the XML string wrapper around the payload before decrypting. A
                        // decrypt failure becomes an error row instead of propagating.
                        String data=sb.toString().replace("<?xml version=\"1.0\" encoding=\"utf-8\"?><string xmlns=\"http://tempuri.org/\">", "").replace("</string>", "");
                        encryptedData =generalScreenMode.FN_DecryptString(data);
                    } catch (Exception e) {
                        encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"" + e.toString() + "\"}]}";
                        e.printStackTrace();
                    }

                } else {
                    // For non-200 codes, the server's status text is used as MESSAGE when present,
                    // otherwise a fixed retry message.
                    if(!responseMessage.equalsIgnoreCase("")){
                        encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"" + responseMessage + "\" }]}";
                    }
                    else {
                        encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"Error Occur.Please try again...\"}]}";
                    }
                }
            }
            else {
                encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"Internet Connection UnAvailable...\"}]}";
            }
        }
        catch (java.net.SocketTimeoutException ste) {
            encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"" + ste.toString() + "\"}]}";
        }
        catch (IOException e) {
            encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"" + e.toString() + "\"}]}";
        }
        catch (Exception e) {
            encryptedData = "{\"TABLE0\" : [{\"RESULT\":\"1002\",\"MESSAGE\":\"" + e.toString() + "\"}]}";
        }
        return  encryptedData;
    }
}
