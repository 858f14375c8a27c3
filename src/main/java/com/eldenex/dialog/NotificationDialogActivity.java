/*
 * Shows a list of notifications in a dialog-styled screen: a heading from the NotificationTitle
 * extra, then one bold title and description per entry from the NotificationData list. Each entry
 * is a map read by the keys Title and Desc, turned into styled text with Html.fromHtml and
 * appended to one TextView. The close button only finishes the activity.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationDialogActivity extends Activity
{
	TextView notificationTextView,notificationTitleTextView;
	ArrayList<HashMap<String, String>> notificationArrayList = new ArrayList<HashMap<String, String>>();
	GeneralScreenMode generalScreenMode;
	Button closeButton;

	ImageView notifictionimg;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_dialog);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);



		generalScreenMode=new GeneralScreenMode(this);

		notificationTitleTextView=(TextView) findViewById(R.id.notificationTitleTextView);

		notificationTextView=(TextView) findViewById(R.id.notificationTextView);
		closeButton=(Button) findViewById(R.id.closeButton);
		// The text is cleared first because everything below is added with append.
		notificationTextView.setText("");

		notifictionimg=(ImageView)findViewById(R.id.notifictionimg);

		// The logo image is found by the name held in the logo string resource, looked up among
		// mipmap resources of this package.
		int res_id = GeneralScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());
		notifictionimg.setImageResource(res_id);



		String notificationTitle=getIntent().getStringExtra("NotificationTitle");
		// The extra must be a serializable ArrayList of HashMaps; each map supplies the Title and
		// Desc shown for one row.
		notificationArrayList=(ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("NotificationData");

		// Html.fromHtml parses each appended fragment on its own, so opening and closing tags do
		// not pair across calls; the row spacing comes from the br tags each row carries.
		notificationTextView.append(Html.fromHtml("<html><body>" +
				"<table style=width:100%>"));

		for(int i=0;i<notificationArrayList.size();i++)
		{
			HashMap<String, String> notificationMap=notificationArrayList.get(i);
			notificationTextView.append(Html.fromHtml("<tr><td><b>"+notificationMap.get("Title")+"</b> : </td><td>"+notificationMap.get("Desc")+"</td><br/></tr><br/>"));
		}
		notificationTextView.append(Html.fromHtml("</table>" +
				"</body></html>"));

		notificationTitleTextView.setText(notificationTitle);

		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
