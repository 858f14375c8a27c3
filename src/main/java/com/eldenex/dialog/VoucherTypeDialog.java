/*
 * Lists the voucher types the user has access to and returns the chosen one to the calling
 * activity. onCreate splits the comma-separated access string from GlobalVariable into short
 * codes, maps each known code to a long description, and gives both lists to VoucherTypeAdapter
 * for a vertical RecyclerView. onItemClick returns the selected type as result code 1 and closes
 * the activity. The session timer restarts on every user interaction and on every resume, so
 * inactivity is measured from the most recent touch.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.VoucherTypeAdapter;

import java.util.ArrayList;

public class VoucherTypeDialog extends Activity {
    GlobalVariable globalVariable;
    ListView listview_vouchertype;
    String[] arrvoucherTypeShrtDescr;
    RecyclerView recycler_vouchertype;
    /**
     * Only recognised codes add an entry, so this list can be shorter than the code array and the
     * two need not line up by index; the access string "EMP,XYZ,EMPTR" gives three codes but two
     * descriptions.
     */
    final ArrayList<String> listvoucherTypeDescr = new ArrayList<String>();
    VoucherTypeAdapter voucherTypeAdapter;


    RecyclerView.LayoutManager mLayoutManager;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vouchertype);
        globalVariable = (GlobalVariable) getApplicationContext();
        sessionTimerClass = new SessionTimerClass(VoucherTypeDialog.this);
        // split does not trim, so a code with a space around it, such as " EMP", matches no case
        // below.
        arrvoucherTypeShrtDescr = globalVariable.getVoucherAccess().split(",");
        Log.e("listvoucherTyp size", "" + arrvoucherTypeShrtDescr.length);
        for (int i = 0; i < arrvoucherTypeShrtDescr.length; i++) {
            // Upper-casing makes the match case-insensitive, so "emp" maps the same as "EMP".
            switch (arrvoucherTypeShrtDescr[i].toUpperCase().toString()) {
                case "EMP":
                    listvoucherTypeDescr.add("EMPLOYEE REIMBURSEMENT");
                    break;
                case "EMPTR":
                    listvoucherTypeDescr.add("EMPLOYEE TRAVEL BOOKING");
                    break;
                case "EMPAD":
                    listvoucherTypeDescr.add("EMPLOYEE TRAVEL REQUEST");
                    break;
                case "EMPIF":
                    listvoucherTypeDescr.add("EMPLOYEE INITITAL FUNDING");
                    break;
            }
        }
        recycler_vouchertype = (RecyclerView) findViewById(R.id.recycler_vouchertype);
        // The adapter receives the full short-code array together with the filtered description
        // list.
        voucherTypeAdapter = new VoucherTypeAdapter(VoucherTypeDialog.this, VoucherTypeDialog.this, arrvoucherTypeShrtDescr, listvoucherTypeDescr);
        mLayoutManager = new LinearLayoutManager(VoucherTypeDialog.this);
        recycler_vouchertype.setLayoutManager(mLayoutManager);
        recycler_vouchertype.addItemDecoration(new DividerItemDecoration(VoucherTypeDialog.this, LinearLayoutManager.VERTICAL));
        recycler_vouchertype.setItemAnimator(new DefaultItemAnimator());
        recycler_vouchertype.setAdapter(voucherTypeAdapter);

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stopping and then starting the timer on every touch or key event resets the inactivity
        // countdown.
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass replaces the one created in onCreate on every resume before it
        // is restarted.
        sessionTimerClass = new SessionTimerClass(VoucherTypeDialog.this);
        Log.e("MenuActivity", "onResume");
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();
    }

    public void onItemClick(String type) {
        Log.e("type", "" + type);
        Intent intent = new Intent();
        intent.putExtra("VoucherType", type);
        // The caller reads the "VoucherType" extra together with result code 1 in its result
        // callback.
        setResult(1, intent);
        finish();
    }
}
