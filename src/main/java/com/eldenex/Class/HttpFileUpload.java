/*
 * Posts one file to a fixed server page as a multipart/form-data request with three parts:
 * VoucherId, description and uploadedfile. It then reads the server's reply and logs it. A caller
 * builds an instance with a voucher id, description and file name, then passes an open
 * FileInputStream to Send_Now. Send_Now stores the stream and runs the whole blocking upload on
 * the calling thread.
 */
package com.eldenex.Class;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpFileUpload implements Runnable{
	byte[] dataToServer;
	String iFileName;
	URL connectURL;
	String V_VoucherId,Description,responseString;
	FileInputStream fileInputStream = null;
	
	public static final String URL="http://10.0.0.173/MobileService/UploadFile.aspx";
	
	/**
	 * The fields are assigned only after the URL parses. If new URL throws, the exception is
	 * logged and swallowed, leaving connectURL and the other fields null.
	 */
	public HttpFileUpload(String VoucherId, String description, String iFileName){
		try{
			connectURL = new URL(URL);
			V_VoucherId= VoucherId;
			Description =description;
			this.iFileName =iFileName;
		}catch(Exception ex){
			Log.i("HttpFileUpload","URL Malformatted");
		}
	}

	public void Send_Now(FileInputStream fStream){
		fileInputStream = fStream;
		Sending();
	}
	
	@Override
	public void run() {
		
	}
	
	public void Sending(){
		try{
		 
			Log.e("fSnd","Starting Http File Sending to URL");
 
			// Open a HTTP connection to the URL
			HttpURLConnection conn = (HttpURLConnection)connectURL.openConnection();           
 
			// Allow Inputs
			conn.setDoInput(true);  
 
			// Allow Outputs
			conn.setDoOutput(true);         
 
			// Don't use a cached copy.
			conn.setUseCaches(false);
 
			// Use a post method.
			conn.setRequestMethod("POST");
 
			conn.setRequestProperty("Connection", "Keep-Alive");
 
			// The boundary is the literal *****. Each part below opens with --***** and the body
			// closes with --*****--, so all three places must use the same string.
			conn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + "*****");
            
			DataOutputStream dos = new DataOutputStream( conn.getOutputStream() );
 
       // Send voucherID
			dos.writeBytes("--" + "*****" + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"VoucherId\"" + "\r\n");
			dos.writeBytes("\r\n");
			dos.writeBytes(V_VoucherId);
			dos.writeBytes("\r\n");
			
			
			// Send Description
			dos.writeBytes("--" + "*****" + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"description\"" + "\r\n");
			dos.writeBytes("\r\n");
			dos.writeBytes(V_VoucherId);
			dos.writeBytes("\r\n");
			
			dos.writeBytes("--" + "*****" + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";filename=\""+ iFileName + "\"" + "\r\n");
			dos.writeBytes("\r\n");
			
			Log.e("fSnd","Headers are written");
 
			// create a buffer of maximum size
 
			int bufferSize=Math.min(fileInputStream.available(), 1*1024);
			byte[] buffer=new byte[bufferSize];
			// read file and write it into form...
			int bytesRead =fileInputStream.read(buffer, 0, buffer.length);   
			
			int i=0;
			// size of the chunk currently held in the buffer
			int chunkSize=bufferSize;
			
			while (bytesRead > 0)
			{
				dos.write(buffer, 0, chunkSize);
                i=i+chunkSize;
                Log.e("publishProgress", String.valueOf((i*100)/bufferSize));
                

				
				chunkSize = Math.min(fileInputStream.available(), 1*1024);
				bytesRead =fileInputStream.read(buffer, 0, chunkSize);
				Log.e("bytesRead", String.valueOf(bytesRead));

			}	        

           

			// send multipart form data necesssary after file data...

			dos.writeBytes("\r\n");	
			dos.writeBytes("--" + "*****" + "--" + "\r\n");

			// close streams
			fileInputStream.close();
			dos.flush();

			Log.e("fSnd","File Sent, Response: "+String.valueOf(conn.getResponseCode()));
			InputStream is = conn.getInputStream();

			int ch;
			StringBuffer b =new StringBuffer();

			while( ( ch = is.read() ) != -1 ){
				b.append( (char)ch );
			}
			String s=b.toString();
			Log.e("Response",s);

			dos.close();

        }catch (MalformedURLException ex){
        	// Both handlers only log, so Sending returns normally on failure and the caller gets
        	// nothing to check.
        	Log.e("fSnd", "URL error: " + ex.getMessage(), ex);
        }catch (IOException ioe){
          	Log.e("fSnd", "IO error: " + ioe.getMessage(), ioe);
        }
	}
}
