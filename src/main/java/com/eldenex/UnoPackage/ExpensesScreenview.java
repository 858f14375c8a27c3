/*
 * Shows a web page in a WebView, with its address read from ApproveDetailsTable. onCreate reads
 * the URL through Get_ScreenUrl and sets up the WebView. It then restores the saved WebView state
 * or loads the URL fresh. MyWebViewClient switches between the progress bar and the browser, and
 * holds the screen orientation while a page loads. The retry button goes through Execution, which
 * checks connectivity first. A session timer restarts on every user interaction and on resume.
 */
package com.eldenex.UnoPackage;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.database.ApproveDetailsTable;
import com.eldenex.database.ApproveListTable;

import java.io.File;
import java.util.Date;

public class ExpensesScreenview extends AppCompatActivity implements View.OnClickListener {

	WebView browser;
	TextView lblerror;
	ProgressBar progressBar;

	Internet_Connection internet_conn;

	String ScreenUrl = "";

	Button button_tryagain;

	SessionTimerClass sessionTimerClass;

	/**
	 * Only GetUrlData sets these, and they stay null until it finds a matching row.
	 */
	String V_Company, V_Unit, V_VoucherNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.expensesscreenview);

		try {

			internet_conn = new Internet_Connection(this);

			sessionTimerClass = new SessionTimerClass(this);

			// Must run before the loadUrl calls below, since they read ScreenUrl; its own failures
			// are only logged inside it.
			Get_ScreenUrl();

			Log.e("ScreenUrl", ScreenUrl);
			Log.e("URL", "================================");

			/* Intialization */
			browser = (WebView) findViewById(R.id.WebView);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			lblerror = (TextView) findViewById(R.id.lbl_error);
			button_tryagain = (Button) findViewById(R.id.btn_refresh);

			button_tryagain.setOnClickListener(this);

			browser.getSettings().setBuiltInZoomControls(true);
			browser.getSettings().setDisplayZoomControls(false);
			browser.setFocusable(true);
			browser.setFocusableInTouchMode(true);

			browser.getSettings().setJavaScriptEnabled(true);

			browser.getSettings().setRenderPriority(
					WebSettings.RenderPriority.HIGH);
			// Every load goes to the network and bypasses the HTTP cache.
			browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			browser.getSettings().setDomStorageEnabled(true);
			browser.getSettings().setDatabaseEnabled(true);

			browser.setScrollBarStyle(0);

			// To render webpage in a zoomed out
			browser.setInitialScale(1);
			browser.getSettings().setLoadWithOverviewMode(true);
			// To allow the webview to use loaded webpage overview and
			// display wider possible of the webpage
			browser.getSettings().setUseWideViewPort(true);

			// When the activity is recreated, the saved WebView history is restored instead of
			// reloading ScreenUrl. MyWebViewClient is attached in both branches, so restored pages
			// still get the progress and orientation handling.
			if (savedInstanceState != null) {
				Log.i("restoreState", "==================");
				browser.setVisibility(View.VISIBLE);
				browser.setWebViewClient(new MyWebViewClient());
				browser.restoreState(savedInstanceState);
			} else {
				Log.i("savedInstanceState", "==================");
				browser.setWebViewClient(new MyWebViewClient());
				browser.loadUrl(ScreenUrl);
			}

		} catch (Exception e) {
			Log.e("Error onCreate", e.toString());
		}
	}

	/* User Interction */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		String TAG = "Timer";
		// stopTimer and startTimer are static, so this restarts the single shared timer.
		// Inactivity is therefore counted from the latest touch or key press.
		SessionTimerClass.stopTimer();
		Log.e(TAG, "restart");
		SessionTimerClass.startTimer();
	}

	/* On Resume */
	@Override
	protected void onResume() {
		super.onResume();
		// A fresh SessionTimerClass is bound to this activity on every resume before the timer
		// restarts.
		sessionTimerClass = new SessionTimerClass(this);
		String TAG = "MenuActivity";
		Log.e(TAG, "onResume");

		String TAG2 = "Timer";
		SessionTimerClass.stopTimer();
		Log.e(TAG2, "restart");
		SessionTimerClass.startTimer();
	}

	@Override
	public void onClick(View v) {

		// Any earlier error text is cleared before the click is handled.
		lblerror.setText("");

		switch (v.getId()) {
			case R.id.btn_refresh:
				button_tryagain.setVisibility(View.GONE);
				Execution();
				break;
		}
	}

	/**
	 * Loads ScreenUrl only when a connection is reported, otherwise shows the retry button and
	 * message again. The progress bar appears at once, and MyWebViewClient hides it when the page
	 * finishes or fails.
	 */
	public void Execution() {
		try {
			if (internet_conn.isConnectingToInternet()) {

				progressBar.setVisibility(View.VISIBLE);

				browser.loadUrl(ScreenUrl);
			} else {
				button_tryagain.setVisibility(View.VISIBLE);
				lblerror.setText("Internet Connection UnAvailable...");
			}

		} catch (Exception e) {
			Log.e("Error Execution", e.toString());
		}
	}

	/**
	 * Recursively deletes entries under dir whose last-modified time is older than numDays days,
	 * and returns how many deletions succeeded across all levels. It returns 0 for a null or
	 * non-directory dir. For numDays 2 the cutoff is now minus 2 × 86,400,000 = 172,800,000 ms.
	 * DAY_IN_MILLIS is a long, so the product cannot overflow int.
	 */
	static int clearCacheFolder(final File dir, final int numDays) {

		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				// If listFiles returns null, the resulting exception lands in the catch below and
				// the count gathered so far is still returned.
				for (File child : dir.listFiles()) {

					// first delete subdirectories recursively
					if (child.isDirectory()) {
						deletedFiles+= clearCacheFolder(child, numDays);
					}

					// then delete the files and subdirectories in this dir
					// only empty directories can be deleted, so subdirs have been done first
					if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
						// A subdirectory that still holds newer files fails to delete and is not
						// counted.
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				Log.e("Error 1", String.format("Failed to clean the cache, error %s",
						e.getMessage()));
			}
		}
		return deletedFiles;
	}

	/**
	 * Prunes the app's cache directory with clearCacheFolder and logs how many entries were
	 * removed.
	 */
	public static void clearCache(final Context context, final int numDays) {
		Log.i("clearCache 1", String.format(
				"Starting cache prune, deleting files older than %d days",
				numDays));
        int numDeletedFiles = clearCacheFolder(context.getCacheDir(), numDays);
		Log.i("clearCache 2", String.format("Cache pruning completed, %d files deleted", numDeletedFiles));
	}

	/**
	 * Reads the first ApproveListTable row for RowId into the three voucher fields. The cursor is
	 * closed only when a row was found; with no row, the fields keep their previous values.
	 */
	public void GetUrlData(int RowId) {

		ApproveListTable approveListTable = new ApproveListTable(this);
		approveListTable.openToRead();
		Cursor cursor = approveListTable.getShowApproveData(RowId);

		int Rcount = cursor.getCount();

		if (cursor != null && Rcount > 0) {
			cursor.moveToFirst();

			V_Company = cursor.getString(cursor
					.getColumnIndex("Company"));

			V_Unit = cursor.getString(cursor
					.getColumnIndex("Unit"));

			V_VoucherNo = cursor.getString(cursor
					.getColumnIndex("VoucherNo"));

			cursor.close();

		}

		approveListTable.close();

	}

	/* to get ScreenUrl values */
	public void Get_ScreenUrl() {
		// If opening or reading the table throws, the error is only logged and ScreenUrl may keep
		// its earlier value.
		try {

			ApproveDetailsTable approveDetailsTable = new ApproveDetailsTable(
					this);

			/* To get values from ApproveDetails Table */
			approveDetailsTable.openToRead();
			ScreenUrl = approveDetailsTable.getScreenUrl();
			Log.i("ScreenUrl", ScreenUrl.toString());

			approveDetailsTable.close();

		} catch (Exception e) {
			Log.e("Error Get_ScreenUrl", e.toString());
		}
	}

	// Save Instance State WebView
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Stores the WebView's back/forward state in the bundle that onCreate later passes to
		// restoreState.
		browser.saveState(savedInstanceState);
	}

	/**
	 * Keeps navigation inside this activity's WebView and drives the loading UI.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			try {

				Log.e("shouldOver", "shouldOverrideUrlLoading");

				// Every link is loaded in the same WebView, and returning true marks it as
				// handled. If loading throws, false lets the WebView handle the URL itself.
				view.loadUrl(url);
				return true;

			} catch (Exception e) {
				Log.e("Error shouldOverrideUrl", e.toString());
				return false;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			Log.e("onPageStarted", "onPageStarted");

			try {

				// Pins the current orientation while loading: portrait stays portrait and
				// undefined becomes landscape. Landscape has no case, so it is left unpinned.
				// onPageFinished and onReceivedError release the lock.
				int screenOrientation = getResources().getConfiguration().orientation;
				switch (screenOrientation) {

				case Configuration.ORIENTATION_UNDEFINED:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
				case Configuration.ORIENTATION_PORTRAIT:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					break;
				}

				// The page stays hidden behind the progress bar until onPageFinished or
				// onReceivedError shows it again.
				browser.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);

			} catch (Exception e) {
				Log.e("Error onPageStarted", e.toString());
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			Log.e("onPageFinished", "onPageFinished");

			progressBar.setVisibility(View.GONE);
			browser.setVisibility(View.VISIBLE);

			// FULL_SENSOR lets the device sensor choose the orientation again after loading.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			try {

				Log.e("errorCode", String.valueOf(errorCode));
				Log.e("description", description);
				Log.e("failingUrl", failingUrl);

				// The error path releases the orientation lock and restores visibility just as a
				// finished page does.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				progressBar.setVisibility(View.GONE);
				browser.setVisibility(View.VISIBLE);

				// -14 is WebViewClient.ERROR_FILE_NOT_FOUND, shown as a fixed message.
				if (errorCode == -14) {

					browser.loadData("<h3>File Not Found...</h3>", "text/html",
							"UTF-8");

				} else {
					// Any other error shows its code, description and failing URL as headings
					// inside the WebView itself.
					String ErrorCode = "<h3>" + errorCode + "</h3>";
					String Description = "<h3>" + description + "</h3>";
					String FailingUrl = "<h3>" + failingUrl + "</h3>";
					browser.loadData("errorCode = " + ErrorCode
							+ "description = " + Description + "failingUrl = "
							+ FailingUrl, "text/html", "UTF-8");

				}
			} catch (Exception e) {
				Log.e("Error onReceivedError", e.toString());
			}

		}

	}

}
