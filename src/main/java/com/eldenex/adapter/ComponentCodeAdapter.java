/*
 * Shows recovery component rows that the user can select and give amounts to, with editing allowed
 * only when the mode is ADD or MODIFY in any letter case. Two lists share the data:
 * componentDataArrayList is the caller's list and is what gets displayed, and
 * FiltercomponentDataArrayList is a master copy taken at construction from which filter rebuilds
 * the display. Selection state and typed amounts are written straight into the ComponentData
 * items, so the caller sees them in its own objects. Row views are made per position and are not
 * recycled, so each row keeps its own listeners and field state.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ComponentData;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ComponentCodeAdapter extends RecyclerView.Adapter<ComponentCodeAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtComponentCode, txtTrandate, txtComponentDesc, txtSupplier, txtRecoveryFrom, txtAvailableRecAmt, lbl_rupee;
        public EditText txtAmount;
        public Button selectedImage, btndeviation;
        public ImageButton imageButton, imgbtnshowimage, img_showdet;
        public LinearLayout relative;

        public MyViewHolder(View view) {
            super(view);
            Log.d("LOG_TAG", "Construct");
            txtComponentCode = (TextView) view.findViewById(R.id.txtComponentCode);
            txtTrandate = (TextView) view.findViewById(R.id.txtTrandate);
            txtComponentDesc = (TextView) view.findViewById(R.id.txtComponentDesc);
            txtSupplier = (TextView) view.findViewById(R.id.txtSupplier);
            txtRecoveryFrom = (TextView) view.findViewById(R.id.txtRecoveryFrom);
            txtAvailableRecAmt = (TextView) view.findViewById(R.id.txtAvailableRecAmt);
            lbl_rupee = (TextView) view.findViewById(R.id.lbl_rupee);
            txtAmount = (EditText) view.findViewById(R.id.txtAmount);
            selectedImage = (Button) view.findViewById(R.id.selectedImage);
            btndeviation = (Button) view.findViewById(R.id.btndeviation);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            img_showdet = (ImageButton) view.findViewById(R.id.img_showdet);
            relative = (LinearLayout) view.findViewById(R.id.relative);
        }
    }

    Context mcontext;
    ComponentData componentData;
    /**
     * This is the display list, and the constructor replaces it with the caller's list, so filter
     * clears and refills that same list object.
     */
    ArrayList<ComponentData> componentDataArrayList = new ArrayList<>();
    /**
     * Holds every row as taken at construction. filter matches against it and writes selections
     * back into it.
     */
    ArrayList<ComponentData> FiltercomponentDataArrayList = new ArrayList<>();
    ArrayList<ComponentData> exist_componentDataArrayList = new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    /**
     * Holds flags keyed by position, counted by getSelectionList. A row's entry is set to false
     * when that row is unselected.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    CreditCardAdjDetails creditCardAdjDetails;

    /**
     * The master list receives references, so both lists share the same ComponentData objects.
     * V_Mode decides whether rows are editable.
     */
    public ComponentCodeAdapter(ArrayList<ComponentData> componentDatas, ArrayList<ComponentData> component, Context context, String V_Mode) {
        this.componentDataArrayList = componentDatas;
        this.FiltercomponentDataArrayList.addAll(componentDatas);
        this.exist_componentDataArrayList = component;
        this.mcontext = context;
        this.V_Mode = V_Mode;
        generalScreenMode = new GeneralScreenMode(mcontext);
        HashList.clear();
    }

    String V_Mode = "";
    private int counterOnCreateViewHolder = 0;
    private int counterOnBindViewHolder = 0;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("LOG_TAG", "onCreateViewHolder (" + ++counterOnCreateViewHolder + ")");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_component_code_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With recycling off and a separate view type for each position, a holder is not reused
        // for another row, so the listeners added below stay with this row's data.
        holder.setIsRecyclable(false);

        Log.d("LOG_TAG", "onBindViewHolder (" + ++counterOnBindViewHolder + ")");
        componentData = componentDataArrayList.get(position);

        holder.txtComponentCode.setText(componentData.getV_ComponentCode().toString());
        holder.txtTrandate.setText(componentData.getV_TranDate().toString());
        holder.txtComponentDesc.setText(componentData.getV_ComponentDescription().toString());

        // An empty supplier hides the field instead of showing a blank line.
        if (componentData.getV_Supplier().equals("")) {
            holder.txtSupplier.setVisibility(View.GONE);
        } else {
            holder.txtSupplier.setText(componentData.getV_Supplier().toString());
        }

        holder.txtRecoveryFrom.setText(componentData.getV_RecoveryFrom().toString());
        // The available amount shows the currency label followed by the item's hdnMaxlimit value.
        holder.txtAvailableRecAmt.setText(mcontext.getResources().getString(R.string.Rs) + " " + componentData.getV_hdnMaxlimit().toString());
        holder.txtAmount.setText(componentData.getV_Amount().toString());

        // Only ADD or MODIFY, compared in upper case, make the amount field and both toggle
        // buttons usable. VIEW or any other mode disables them.
        if (V_Mode.toUpperCase().equals("ADD")|| V_Mode.toUpperCase().equals("MODIFY")) {
            generalScreenMode.txt_enable_disable("e", holder.txtAmount);
            holder.imgbtnshowimage.setClickable(true);
            holder.selectedImage.setClickable(true);
        } else {
            generalScreenMode.txt_enable_disable("d", holder.txtAmount);
            holder.imgbtnshowimage.setClickable(false);
            holder.selectedImage.setClickable(false);
        }
        holder.lbl_rupee.setText(mcontext.getResources().getString(R.string.Rs));
        // An unselected row gets a transparent background and shows the select button. A selected
        // row gets the grey highlight and shows the unselect button.
        if (componentDataArrayList.get(position).isV_Select() == false) {

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.GONE);
        } else {

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));

            holder.selectedImage.setVisibility(View.GONE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);

            if (V_Mode.toUpperCase().toString().equals("VIEW")) {
                holder.selectedImage.setVisibility(View.GONE);
                holder.imgbtnshowimage.setVisibility(View.VISIBLE);
            } else if (V_Mode.toUpperCase().toString().equals("MODIFY") || V_Mode.toUpperCase().toString().equals("ADD")) {
                Log.e("Step 1", "true");
                holder.selectedImage.setVisibility(View.GONE);
                holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                // In ADD or MODIFY a selected row shows the bare limit, replacing the
                // currency-labelled text set above.
                holder.txtAvailableRecAmt.setText(componentDataArrayList.get(position).getV_hdnMaxlimit().toString());
                holder.txtAmount.setEnabled(true);
            }

        }

        // This runs after the mode checks, so an unselected row's amount stays locked even in ADD
        // or MODIFY.
        if (componentDataArrayList.get(holder.getAdapterPosition()).isV_Select() == false) {
            holder.txtAmount.setEnabled(false);
        }
        // VIEW mode disables all three controls last, which overrides anything the selection
        // branch enabled.
        if (V_Mode.toUpperCase().toString().equals("VIEW")) {
            holder.selectedImage.setEnabled(false);
            holder.imgbtnshowimage.setEnabled(false);
            holder.txtAmount.setEnabled(false);
        }
        // The select handler acts only on an unselected row in ADD or MODIFY. It marks the item
        // selected and switches the row to its selected look.
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (componentDataArrayList.get(position).isV_Select() == false
                        && (V_Mode.toUpperCase().toString().equals("ADD")
                        || V_Mode.toUpperCase().toString().equals("MODIFY"))) {


                    componentDataArrayList.get(position).setV_Select(true);

                    holder.relative.setBackgroundColor(view.getContext().getResources()
                            .getColor(R.color.approvalSelect_LightGrey));

                    holder.selectedImage.setVisibility(View.GONE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);

                    String amount = componentDataArrayList.get(position).getV_Amount();
                    holder.txtAmount.setText(amount);

                    // The amount becomes editable only if it holds a positive number. For example,
                    // "0" or a blank value keeps the field locked, while "250.00" unlocks it.
                    if (!amount.trim().isEmpty() && Double.parseDouble(amount.trim()) > 0) {
                        holder.txtAmount.setEnabled(true);
                    }
                }

            }
        });

        // The unselect handler reverses the select step: it restores the stored amount, locks the
        // field and records false for this position in HashList.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (componentDataArrayList.get(position).isV_Select() == true
                        && (V_Mode.toUpperCase().toString().equals("ADD")
                        || V_Mode.toUpperCase().toString().equals("MODIFY"))) {

                    componentDataArrayList.get(position).setV_Select(false);
                    holder.relative.setBackgroundColor(view.getContext().getResources()
                            .getColor(android.R.color.transparent));

                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.GONE);
                    HashList.put(position, false);
                    holder.txtAmount.setText(componentDataArrayList.get(position).getV_Amount());
                    holder.txtAmount.setEnabled(false);
                }
            }
        });

        // Every edit is written back to the item at this position, so the data list always holds
        // the text currently typed, including partial input.
        holder.txtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                (componentDataArrayList.get(position)).setV_Amount(editable.toString());
            }
        });

    }

    /**
     * Counts true flags for keys 0 up to HashList.size() - 1, so the map's size is taken as the
     * range of positions to check.
     */
    public int getSelectionList() {
        int count = 0;
        for (int i = 0; i < HashList.size(); i++) {
            if (HashList.get(i) == true) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        Log.d("LOG_TAG", String.valueOf(componentDataArrayList.size()));
        return componentDataArrayList.size();
    }

    /**
     * Filters on date, supplier and amount by case-insensitive substring, and a row stays only if
     * all three match. An empty term matches everything because contains("") is true, so ("",
     * "abc", "") keeps rows whose supplier contains "abc" or "ABC". When all three terms are
     * empty, the whole master copy is restored. Only the displayed list changes here, and no
     * change notification is sent.
     */
    public void filter(String trandate, String supplier, String amount) {
        String TranditionDate_Charsequency = trandate.toLowerCase(Locale.getDefault());
        String Supplier_Charsequency = supplier.toLowerCase(Locale.getDefault());
        String Amount_Charsequency = amount.toLowerCase(Locale.getDefault());

        // keep selections made in the visible list before rebuilding it
        for (int i = 0; i < componentDataArrayList.size(); i++) {
            // Each selected visible item is copied into the master slot with the same primary key,
            // so a selection made under one filter survives the next rebuild.
            if (componentDataArrayList.get(i).isV_Select()) {

                for (int j = 0; j < FiltercomponentDataArrayList.size(); j++) {
                    if (componentDataArrayList.get(i).getV_PkId() == FiltercomponentDataArrayList.get(j).getV_PkId()) {
                        FiltercomponentDataArrayList.set(j, componentDataArrayList.get(i));
                    }
                }
            }
        }

        // Clearing also empties the caller's list, since it is the same object.
        componentDataArrayList.clear();
        if (TranditionDate_Charsequency.length() == 0 &&
                Supplier_Charsequency.length() == 0 &&
                Amount_Charsequency.length() == 0) {
            componentDataArrayList.addAll(FiltercomponentDataArrayList);

        } else {
            for (ComponentData componentData : FiltercomponentDataArrayList) {

                if (componentData.getV_TranDate().toLowerCase(Locale.getDefault()).contains(TranditionDate_Charsequency) &&
                        componentData.getV_Supplier().toLowerCase(Locale.getDefault()).contains(Supplier_Charsequency) &&
                        componentData.getV_Amount().toLowerCase(Locale.getDefault()).contains(Amount_Charsequency)) {
                    componentDataArrayList.add(componentData);
                }
            }
        }
    }

    /**
     * Returning the position gives each row its own view type, so onCreateViewHolder runs once per
     * position and holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
