/*
 * Dialog-styled screen that shows the components passed in its intent, lets the user mark them,
 * and returns the marked ones with their total. onCreate reads Mode and both lists from the extras
 * and hands them to ComponentCodeAdapter. Save collects the marked components, sums them with
 * FN_TotalAmount, and returns both with result code 1. Cancel closes without a result.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ComponentData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ComponentCodeAdapter;

import java.util.ArrayList;

// Recovery components of a recovery entry: the user marks the components and the amount to recover from each
public class ComponentCodeDetails extends Activity implements View.OnClickListener {

    RecyclerView recycler_componentcode;
    Button btnsave, btncancel;
    ComponentCodeAdapter componentCodeAdapter;
    SessionTimerClass sessionTimerClass;
    /**
     * Full component list shown on screen; its entries carry the marked flag and amount that Save
     * reads.
     */
    ArrayList<ComponentData> componentDataArrayList = new ArrayList<>();
    /**
     * Components already chosen on the calling screen, given to the adapter alongside the full
     * list.
     */
    ArrayList<ComponentData> exist_componentDataArrayList = new ArrayList<>();
    String V_Mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component_code_details);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        sessionTimerClass = new SessionTimerClass(this);

        Bundle bundle = getIntent().getExtras();
        V_Mode = bundle.getString("Mode");
        // The caller must put ArrayLists of ComponentData under these two keys; the casts are
        // unchecked.
        componentDataArrayList = (ArrayList<ComponentData>) bundle.getSerializable("ComponentDataArrayList");
        exist_componentDataArrayList = (ArrayList<ComponentData>) bundle.getSerializable("ExistingComponentDataArrayList");

        recycler_componentcode = (RecyclerView) findViewById(R.id.recycler_componentcode);
        btnsave = (Button) findViewById(R.id.btnsave);
        btncancel = (Button) findViewById(R.id.btncancel);
        btnsave.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        // Save appears only in add or modify mode, in any letter case; in any other mode the
        // screen can only be closed with Cancel.
        if (!(V_Mode.equalsIgnoreCase("add") || V_Mode.equalsIgnoreCase("modify"))) {
            btnsave.setVisibility(View.GONE);
        }

        componentCodeAdapter = new ComponentCodeAdapter(componentDataArrayList, exist_componentDataArrayList, this, V_Mode);
        recycler_componentcode.setLayoutManager(new LinearLayoutManager(this));
        recycler_componentcode.setItemAnimator(new DefaultItemAnimator());
        recycler_componentcode.setAdapter(componentCodeAdapter);
    }

    /**
     * Sums the amounts of marked components and skips blank ones. For example, marked 100 and
     * 250.5, a marked blank and an unmarked 40 give 350.5. A marked amount that is not a number
     * makes parseDouble throw.
     */
    public double FN_TotalAmount() {
        double total = 0.0;
        for (ComponentData componentData : componentDataArrayList) {
            if (componentData.isV_Select() && componentData.getV_Amount().trim().length() > 0) {
                total = total + Double.parseDouble(componentData.getV_Amount().trim());
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsave:
                ArrayList<ComponentData> selectedList = new ArrayList<>();
                for (ComponentData componentData : componentDataArrayList) {
                    if (componentData.isV_Select()) {
                        // Amounts are trimmed on the objects themselves before they are returned.
                        componentData.setV_Amount(componentData.getV_Amount().trim());
                        selectedList.add(componentData);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("exist_componentDataArrayList", selectedList);
                // The total is sent as text: 350.5 becomes "350.5", and nothing marked gives
                // "0.0".
                intent.putExtra("InstumentAmt", String.valueOf(FN_TotalAmount()));
                setResult(1, intent);
                finish();
                break;
            case R.id.btncancel:
                // No setResult is called here, so the caller receives RESULT_CANCELED with no
                // data.
                finish();
                break;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key press stops and restarts the static session timer.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
