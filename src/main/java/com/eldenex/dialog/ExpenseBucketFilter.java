/*
 * Shows the expense bucket filter layout; the only action wired here is the cancel button, which
 * closes the activity.
 */
package com.eldenex.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.CreditCartAdjAdapter;
import com.eldenex.library.CrossIcon_EditText;

public class ExpenseBucketFilter extends AppCompatActivity implements View.OnClickListener {

    CrossIcon_EditText txtAmount;
    Button btnsearch,btncancel;
    CreditCartAdjAdapter creditCartAdjAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_bucket_filter);
        FN_Controls();
    }

    /**
     * Looks up the two buttons, but only the cancel button is given this activity as its click
     * listener.
     */
    public void FN_Controls()
    {
        btncancel           =   (Button)    findViewById(R.id.btncancel);
        btnsearch           =   (Button)    findViewById(R.id.btnsearch);

        btncancel.setOnClickListener(ExpenseBucketFilter.this);
    }

    @Override
    public void onClick(View v) {
        // Switches on the view id; any id other than btncancel falls through with no action.
        switch (v.getId()) {
            case R.id.btncancel:
                finish();
                break;
        }
    }
}
