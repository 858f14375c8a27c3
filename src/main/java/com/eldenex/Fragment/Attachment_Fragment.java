/*
 * Shows a list of scanned-file records in a RecyclerView, or an error label when the list is
 * empty. Callers pass the list to getInstance, which stores it in a static field before building
 * the fragment; onCreateView then inflates the layout, finds its views and calls FN_ScanDetails to
 * choose between the two states.
 */
package com.eldenex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ScanDetailsAdapter;

import java.util.ArrayList;

public class Attachment_Fragment extends Fragment {


    RecyclerView recycler_approvescan;
    LinearLayout liner_approvescan;
    TextView error_tv;
    ScanDetailsAdapter scanDetailsAdapter;
    View view;
    /**
     * Static, so one list is shared by every instance of this fragment, and the last getInstance
     * call decides what any of them shows; it starts empty, so a fragment built without
     * getInstance shows the error state.
     */
    private static ArrayList<ScanFileData> scanFileDataArrayList=new ArrayList<>();
    CardView cardView_approvescan;

    public Attachment_Fragment() {
        // Required empty public constructor
    }

    /**
     * The list is assigned before the fragment exists, so this must run before the fragment's view
     * is created for the data to appear.
     */
    public static Attachment_Fragment getInstance(ArrayList<ScanFileData> scanFileDataArrayLists) {
        scanFileDataArrayList = scanFileDataArrayLists;
        return new Attachment_Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_attachment, container, false);
        recycler_approvescan = view.findViewById(R.id.recycler_approvescan);
        liner_approvescan = view.findViewById(R.id.liner_approvescan);
        cardView_approvescan = view.findViewById(R.id.cardView_approvescan);
        error_tv = view.findViewById(R.id.error_tv);
        FN_ScanDetails();

        return view;
    }
    /**
     * Relies on the views found in onCreateView. An empty list makes error_tv visible and the card
     * INVISIBLE, which hides it but keeps its layout space; otherwise the adapter is built in
     * "VIEW" mode and set up with a vertical layout and dividers.
     */
    public void FN_ScanDetails(){

        if(scanFileDataArrayList.size() == 0){
            error_tv.setVisibility(View.VISIBLE);
            cardView_approvescan.setVisibility(View.INVISIBLE);

        }else{
            scanDetailsAdapter = new ScanDetailsAdapter(getContext(), "VIEW", scanFileDataArrayList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_approvescan.setLayoutManager(mLayoutManager);
            recycler_approvescan.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            recycler_approvescan.setItemAnimator(new DefaultItemAnimator());
            recycler_approvescan.setAdapter(scanDetailsAdapter);
        }

    }

}
