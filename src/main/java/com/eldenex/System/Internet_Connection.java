/*
 * Reports whether the device has an available active network, using the ConnectivityManager
 * fetched from the context given to the constructor on each call. The three check methods apply
 * the same test, a non-null active NetworkInfo whose isAvailable() is true, then store the answer
 * in the public InterNet_connection field and return it. isConnectingToInternet and
 * isConnectingToInternet_ForService also write an info log when the answer is true.
 */
package com.eldenex.System;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Internet_Connection {

	
	private Context _context;
	/**
	 * Result of the latest check; it is false until any check method has run.
	 */
	public boolean InterNet_connection;

	// constructor
	public Internet_Connection(Context context){
		this._context = context;
	}

	/**
	 * Checking whether an active network is available
	 * **/
	public boolean isConnectingToInternet(){
		ConnectivityManager connectivity = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()) {
					InterNet_connection = true;
					Log.i("Boolean","true");
				} else {
					InterNet_connection = false;
				}
			return InterNet_connection;
		}
	
	public boolean isInternetAccessible()
    {
        ConnectivityManager cInternet=(ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInternet = cInternet.getActiveNetworkInfo();


        if (nInternet != null && nInternet.isAvailable())
		{
				InterNet_connection = true;
			}
		else
		{
				InterNet_connection = false;
			}


        return InterNet_connection;
    }
	public boolean isConnectingToInternet_ForService() {
		NetworkInfo activeNetwork
				= ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()) {
			InterNet_connection = true;
			Log.i("Boolean","true");
		} else {
			InterNet_connection = false;
		}
		return InterNet_connection;
	}
}
