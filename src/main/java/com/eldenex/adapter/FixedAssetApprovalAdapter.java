/*
 * Binds fixed-asset approval rows into a RecyclerView, filling each row from a
 * FixedAssetApprovalData item according to the menu id passed at construction. Selection state is
 * held twice: in each data item's selection flag and in a position-to-Boolean map that
 * getSelectionList counts. Badge taps, check-icon taps and long presses change both, then call the
 * hosting FixedAssetApprovalActivity to enter or leave action mode or to update the selected
 * count. Remarks and quantity edits are copied back into the bound item through text watchers that
 * are detached before each rebind and attached again at its end. Row and detail-icon taps ask the
 * activity for details, passing the menu id and the position.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.FixedAssetApprovalData;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FixedAssetApprovalAdapter extends RecyclerView.Adapter<FixedAssetApprovalAdapter.MyViewHolder> {
    /**
     * Rows are read by position and changed in place: selection flag, remarks and entered quantity
     * are written back into these objects.
     */
    private List<FixedAssetApprovalData> approveList;
    Context mcontext;
    /**
     * Receives goToActionMode, onUpdateSelectCount and CallDetails calls from the row listeners.
     */
    private FixedAssetApprovalActivity myListFragment;
    /**
     * Maps adapter position to whether that row is selected. It is written only during binding and
     * by the selection listeners, so getSelectionList counts positions that have been bound at
     * least once.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    /**
     * Shown unchanged in every row's company text.
     */
    String V_Company = "";
    /**
     * Picks the branch of the switch in onBindViewHolder and is passed on to CallDetails. It is
     * fixed for the adapter's life, so every row takes the same branch.
     */
    String MenuSlNo;
    /**
     * Seeded from the clock and drawn from in generateRandomColor.
     */
    final Random mRandom = new Random(System.currentTimeMillis());
    /**
     * Tints the check and navigation icons of every row on each bind.
     */
    GeneralScreenMode generalScreenMode;
    /**
     * Shared builder that each bind replaces with a new instance before it assembles the details
     * markup.
     */
    StringBuilder stringBuilder;
    Drawable background;

    /**
     * MenuID selects which fields each row shows, and Company is the text shown in every row. The
     * list is kept by reference, so the adapter reads the caller's items and writes back into
     * them.
     */
    public FixedAssetApprovalAdapter(Context mcontext, String MenuID, String Company, FixedAssetApprovalActivity listFragment, List<FixedAssetApprovalData> approveList) {
        this.mcontext = mcontext;
        this.approveList = approveList;
        this.myListFragment = listFragment;
        generalScreenMode = new GeneralScreenMode(mcontext);
        HashList.clear();
        MenuSlNo = MenuID;
        V_Company = Company;

    }

    /**
     * Counts map entries equal to Boolean.TRUE, so false and null values are skipped. For example,
     * {0:true, 1:false, 2:true} gives 2. The selection listeners use this count to decide between
     * entering action mode, leaving it and updating the count.
     */
    public int getSelectionList(){
        int numberOfSelections =0;
        for(Boolean selected : HashList.values()){
            if (Boolean.TRUE.equals(selected)){
                numberOfSelections ++;
            }
        }
        return  numberOfSelections;
    }

    /**
     * Caches the row's views once per inflated row. It also keeps the watchers last attached to
     * its two EditTexts, so a rebind can remove them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtvoucher, txtamt, txttotalamt,txtcreateddate, txtunit, txtusername, txtcompany, txttotalpo1, txtadvamt1, txtVendorDetail;
        public TextView lbl_advpoadjamt, lbl_totalamt,txtdetails, lbl_enterqty;
        public Button selectedImage, btndeviation;
        public ImageButton imgbtnshowimage, img_showdet, imageButton;
        public LinearLayout relative;
        public EditText txt_remarks, txt_enterqty;
        public RelativeLayout relative_qty;
        public TextView txtnextapprove, txtdesig, txtexpsesDet, txtadvremarks;
        /**
         * Kept on the holder so onBindViewHolder can detach the watchers that belong to the item
         * previously bound here.
         */
        public TextWatcher remarksWatcher, qtyWatcher;


        public MyViewHolder(View view) {
            super(view);
            txtvoucher = (TextView) view.findViewById(R.id.txtvoucher);
            txtamt = (TextView) view.findViewById(R.id.txtamt);
            txttotalamt = (TextView) view.findViewById(R.id.txttotalamt);
            txtcreateddate = (TextView) view.findViewById(R.id.txtcreateddate);
            txtunit = (TextView) view.findViewById(R.id.txtunit);
            txtusername = (TextView) view.findViewById(R.id.txtusername);
            txtcompany = (TextView) view.findViewById(R.id.txtcompany);
            txttotalpo1 = (TextView) view.findViewById(R.id.txttotalpo1);
            txtadvamt1 = (TextView) view.findViewById(R.id.txtadvamt1);
            lbl_advpoadjamt = (TextView) view.findViewById(R.id.lbl_advpoadjamt);
            lbl_totalamt = (TextView) view.findViewById(R.id.lbl_totalamt);
            txtVendorDetail = (TextView) view.findViewById(R.id.txtVendorDetail);
            txtexpsesDet = (TextView) view.findViewById(R.id.txtexpsesDet);
            selectedImage = (Button) view.findViewById(R.id.selectedImage);
            btndeviation = (Button) view.findViewById(R.id.btndeviation);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            img_showdet = (ImageButton) view.findViewById(R.id.img_showdet);
            relative = (LinearLayout) view.findViewById(R.id.relative);
            txt_remarks = (EditText) view.findViewById(R.id.txtremarks);
            txtdetails = (TextView) view.findViewById(R.id.txtdetails);
            relative_qty = (RelativeLayout) view.findViewById(R.id.relative_qty);
            txt_enterqty = (EditText) view.findViewById(R.id.txt_enterqty);
            lbl_enterqty = (TextView) view.findViewById(R.id.lbl_enterqty);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();


                }
            });

        }
    }

    /**
     * Inflates one row with attachToRoot set to false, because the RecyclerView adds the view
     * itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixedassetapproval_listrow, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Detaches the old watchers, fills the views for the menu id, mirrors the item's selection
     * flag into the view and the map, then attaches fresh listeners. The listeners capture this
     * item and this bind-time position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "refresh");
        final FixedAssetApprovalData approveListrow = approveList.get(position);
        // This must come before any setText. Otherwise the quantity setText below would fire the
        // previous item's watcher and write this row's quantity into that other item, and watchers
        // would pile up on reused holders.
        if (holder.remarksWatcher != null) holder.txt_remarks.removeTextChangedListener(holder.remarksWatcher);
        if (holder.qtyWatcher != null) holder.txt_enterqty.removeTextChangedListener(holder.qtyWatcher);

           // Each case sets the voucher text, the badge text and colour, date, unit, amount and an
           // HTML details block. There is no default, so any other menu id leaves these views as
           // inflated or as last bound.
           switch (MenuSlNo){
               case "5104":
                   holder.txtvoucher.setText("PO No :" + approveListrow.getPONo().toString());
                   holder.selectedImage.setText("PO");
                   // The badge text is also the key for drawable_for_button, so "PO" here selects
                   // R.color.PO when the background is a GradientDrawable.
                   drawable_for_button(holder.selectedImage.getBackground(),"PO");
                   holder.txtcreateddate.setText("PO Date " + approveListrow.getPurchaseorderdate().toString());
                   holder.txtunit.setText(approveListrow.getUnit().toString());
                   holder.txtamt.setText(approveListrow.getPOBasicCost().toString());
                   stringBuilder = new StringBuilder();
                   // Each line of the block ends in <br/> so that Html.fromHtml breaks the details
                   // into separate lines in the TextView.
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "SubNatue : " + approveListrow.getSubNature().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Quot No  : " + approveListrow.getQuotationNo().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Vendor   : " + approveListrow.getVendorName().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));
                   break;
               case "5101":
                   holder.txtvoucher.setText("PE No :" + approveListrow.getProposalNo().toString());
                   holder.selectedImage.setText("PE");
                   // The key "PE" maps to R.color.TS in drawable_for_button.
                   drawable_for_button(holder.selectedImage.getBackground(),"PE");
                   holder.txtcreateddate.setText("PE Date " + approveListrow.getProposalDt().toString());
                   holder.txtunit.setText("Delivery Unit : " + approveListrow.getDeliveryUnit().toString());
                   // Only this branch hides the amount and shows the quantity row. Because every
                   // row of an adapter takes the same branch, recycled holders never need these
                   // views set back.
                   holder.txtamt.setVisibility(View.GONE);
                    stringBuilder = new StringBuilder();
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "SubCategory   : " + approveListrow.getSubCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Category      : " + approveListrow.getCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "BroadCategory : " + approveListrow.getBroadCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "CrtdUserID    : " + approveListrow.getCrtdUserID().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "CrtdUsername  : " + approveListrow.getCrtdUsername().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Qty           : " + approveListrow.getQty().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));

                   holder.relative_qty.setVisibility(View.VISIBLE);
                   // Seeds the quantity field from the item while no watcher is attached. The
                   // qtyWatcher added later then records only what the user types, through
                   // setEnterqty.
                   holder.txt_enterqty.setText(approveListrow.getQty().toString());

                   break;
               case "5343":
                   holder.txtvoucher.setText("Batch No :" + approveListrow.getBatchNumber().toString());
                   holder.selectedImage.setText("OV");
                   // The key "OV" maps to R.color.EO in drawable_for_button.
                   drawable_for_button(holder.selectedImage.getBackground(),"OV");
                   holder.txtcreateddate.setText("Batch Date " + approveListrow.getBatchDt().toString());
                   holder.txtunit.setText("Batch Unit : " + approveListrow.getUnit().toString());
                   holder.txtamt.setText(approveListrow.getTotalAmt().toString());
                   stringBuilder = new StringBuilder();
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "Invoice No    : " + approveListrow.getInvoiceNo().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Invoice Date  : " + approveListrow.getInvoiceDate().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "VendorName    : " + approveListrow.getVendorName().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));
                   break;
               case "5107":
                   holder.txtvoucher.setText("PO No :" + approveListrow.getPONo().toString());
                   holder.selectedImage.setText("IV");
                   // "IV" has no case in drawable_for_button, so a GradientDrawable badge falls to
                   // the holo_orange_dark default. The same happens for "AS" and "WC".
                   drawable_for_button(holder.selectedImage.getBackground(),"IV");
                   holder.txtcreateddate.setText("PO Date " + approveListrow.getPurchaseorderdate().toString());
                   holder.txtunit.setText(approveListrow.getUnit().toString());
                   holder.txtamt.setText(approveListrow.getPOBasicCost().toString());
                   stringBuilder = new StringBuilder();
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "SubNatue      : " + approveListrow.getSubNature().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Invoice No    : " + approveListrow.getInvoiceNo().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Invoice Date  : " + approveListrow.getInvoiceDate().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Vendor        : " + approveListrow.getVendorName().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));
                   break;

               case "5203":
                   // Asset rows have no date or amount, so both are set to empty text rather than
                   // left showing a recycled row's values.
                   holder.txtvoucher.setText("Asset Id :-"+approveListrow.getAssetId().toString());
                   holder.selectedImage.setText("AS");
                   drawable_for_button(holder.selectedImage.getBackground(),"AS");
                   holder.txtcreateddate.setText("");
                   holder.txtunit.setText(approveListrow.getUnit().toString());
                   holder.txtamt.setText("");
                   stringBuilder = new StringBuilder();
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "AssetDescr : " + approveListrow.getAssetDescr().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "SubNatue : " + approveListrow.getSubNature().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "BroadCategoryShrtDescr    : " + approveListrow.getBroadCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "CategoryShrtDescr    : " + approveListrow.getCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "SubCategoryShrtDescr      : " + approveListrow.getSubCategory().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));
                   break;
               case "5106":
                   holder.txtvoucher.setText("PO No :" + approveListrow.getPONo().toString());
                   holder.selectedImage.setText("WC");
                   drawable_for_button(holder.selectedImage.getBackground(),"WC");
                   holder.txtcreateddate.setText("PO Date " + approveListrow.getPurchaseorderdate().toString());
                   holder.txtunit.setText(approveListrow.getUnit().toString());
                   holder.txtamt.setText(approveListrow.getPOBasicCost().toString());
                   stringBuilder = new StringBuilder();
                   stringBuilder.append("<html><body><table style='width:100%'>");
                   stringBuilder.append("<tr><td>" + "WorkComplPercent : " + approveListrow.getWorkComplPercent().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "WorkComplDate    : " + approveListrow.getWorkComplDate().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "GrossWCAmount    : " + approveListrow.getGrossWCAmount().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "WCTDSAmount      : " + approveListrow.getWCTDSAmount().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "NetWCAmount      : " + approveListrow.getNetWCAmount().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "SubNatue : " + approveListrow.getSubNature().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Quot No  : " + approveListrow.getQuotationNo().toString() + "</td></tr><br/>");
                   stringBuilder.append("<tr><td>" + "Vendor   : " + approveListrow.getVendorName().toString() + "</td></tr><br/>");
                   stringBuilder.append("</table></body></html>");
                   holder.txtdetails.setText(Html.fromHtml(stringBuilder.toString()));

                   break;
           }
        // Icons are re-tinted white on every bind.
        holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_check_24dp, R.color.white));
        holder.img_showdet.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_right_navi_24dp, R.color.white));

        holder.txtcompany.setText(V_Company.toString());

        // The two checks below are complementary, so after them the map entry for this position
        // always equals the item's flag.
        HashList.put(position ,false);
        if(!approveListrow.getselectionlist()){
            HashList.put(position ,false);
            // Unselected state gives a transparent background and a visible badge, with the check
            // icon invisible but still taking space. The selected branch swaps these and uses the
            // light-grey background.
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
        }
        if(approveListrow.getselectionlist()){
            HashList.put(position ,true);
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }
        // An error and hint are shown only when remarks are empty and the action mode is "R". For
        // example, remarks "" with mode "R" gives the error, while "A" clears it. getRemarks and
        // getActionmode must not return null here.
        if(approveListrow.getRemarks().toString().length() == 0 && approveListrow.getActionmode().equals("R")){
            holder.txt_remarks.setError("Please Enter Remarks");
            holder.txt_remarks.setHint("Enter Remarks");
        }else{
            holder.txt_remarks.setError(null);
            holder.txt_remarks.setHint("");
        }


        // Tapping the badge only selects and does nothing on a row that is already selected. If
        // the count becomes 1, this was the first selection and the activity enters action mode.
        // Otherwise the activity gets a title such as "Selected 3".
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
             @Override
              public void onClick(View v) {

                if(!approveListrow.getselectionlist()){
                    approveListrow.setselectionlist(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position ,true);
                    if (getSelectionList() == 1){
                        myListFragment.goToActionMode(true,getSelectionList());
                    }else {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));

                    }
                 }
              }
             });

        // Tapping the check icon only deselects. When the count drops to 0, the activity leaves
        // action mode with goToActionMode(false, 0). Otherwise it gets the updated count.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(approveListrow.getselectionlist()){
                    approveListrow.setselectionlist(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position ,false);

                    if (getSelectionList() == 0){
                        myListFragment.goToActionMode(false,getSelectionList());

                    }else {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));

                    }

                }
            }
        });

        // A long press toggles selection with the same rules as the two tap listeners. Returning
        // true consumes the long press, so the row's click listener does not also open the
        // details.
        holder.relative.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // This branch returns early, so the select branch below runs only for rows that
                // were not selected when the press began.
                if(approveListrow.getselectionlist()){
                    approveListrow.setselectionlist(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position ,false);
                    if (getSelectionList() == 0){
                        myListFragment.goToActionMode(false,getSelectionList());
                    }else {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }
                    return  true;
                }
                if(!approveListrow.getselectionlist()){
                    approveListrow.setselectionlist(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position ,true);
                    if (getSelectionList() == 1){
                        myListFragment.goToActionMode(true,getSelectionList());

                    }else {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }
                }
                return  true;
            }
        });
        // Only afterTextChanged acts. It copies the whole current text into the item on every edit
        // and clears the empty-remarks error set during binding.
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                approveListrow.setRemarks(holder.txt_remarks.getText().toString());
                holder.txt_remarks.setError(null);
                // Log.e raises an exception if the remarks are null, so setRemarks must keep the
                // value that was stored.
                Log.e("getRemarks",approveListrow.getRemarks());
            }
        };
        holder.txt_remarks.addTextChangedListener(holder.remarksWatcher);
        // Stores the raw text as typed, including an empty string. Nothing here checks that it is
        // numeric.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                approveListrow.setEnterqty(holder.txt_enterqty.getText().toString());
                Log.e("getEnterqty",approveListrow.getEnterqty());
            }
        };
        holder.txt_enterqty.addTextChangedListener(holder.qtyWatcher);

        // The details icon and a plain row tap make the same call, with the position captured at
        // bind time.
        holder.img_showdet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListFragment.CallDetails(MenuSlNo, position);
            }
        });

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListFragment.CallDetails(MenuSlNo, position);
            }
        });
    }
    /**
     * The colour uses only the second set of draws, taken from a fresh unseeded Random. Red is 100
     * to 254, green 8 to 162 and blue 1 to 155. For example, draws 0, 0, 0 give rgb(100, 8, 1).
     */
    public int generateRandomColor() {
        int mRed = Color.red(Color.WHITE);
        int mGreen = Color.green(Color.WHITE);
        int mBlue = Color.blue(Color.WHITE);
         int red = mRandom.nextInt(256);
        int green = mRandom.nextInt(256);
         int blue = mRandom.nextInt(256);

        Random rand = new Random();
        red = rand.nextInt(155) + 100;
        green = rand.nextInt(155) + 8;
        blue = rand.nextInt(155) + 1;

        return Color.rgb(red, green, blue);
    }
    /**
     * Colours a badge background according to its concrete Drawable type. Only a GradientDrawable
     * uses the key. A ShapeDrawable always becomes holo_orange_dark and a ColorDrawable always
     * becomes holo_red_dark. Other types are left unchanged. The drawable passed in is changed
     * directly.
     */
    public  void  drawable_for_button(Drawable Background, String key){
        if(Background instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) Background;

            //Set the color of the button
            shapeDrawable.getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));

        } else if (Background instanceof GradientDrawable) {
            GradientDrawable shapeDrawable = (GradientDrawable) Background;

            int btnColor;
            // Upper-casing lets "po" match "PO". Of the keys set in onBindViewHolder, only PO, PE
            // and OV have cases here. TR, UE and VE are never passed by this adapter.
            switch (key.toUpperCase().toString()){
                case "PO":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.PO);
                    break;
                case "PE":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.TS);
                    break;
                case "OV":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.EO);
                    break;
                case "TR":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.TR);
                    break;
                case "UE":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.UE);
                    break;
                case "VE":
                    btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.VE);
                    break;

                default: btnColor = mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark);
            }
            //Set the color of the button
            shapeDrawable.setColor(btnColor);
            //set the color of border to be the same color as the button
            shapeDrawable.setStroke(3, btnColor);
        } else if (Background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) Background;

            colorDrawable.setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }

    }

    /**
     * Uses the same type dispatch as drawable_for_button without a key. A GradientDrawable gets
     * R.color.red for both the fill and a 3-pixel stroke, so the border blends into the fill.
     */
    public  void  FN_drawable_for_Deviation(Drawable Background){
        if(Background instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) Background;

            //Set the color of the button
            shapeDrawable.getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));

        } else if (Background instanceof GradientDrawable) {
            GradientDrawable shapeDrawable = (GradientDrawable) Background;

            int btnColor = mcontext.getApplicationContext().getResources().getColor(R.color.red);
            //Set the color of the button
            shapeDrawable.setColor(btnColor);
            //set the color of border to be the same color as the button
            shapeDrawable.setStroke(3, btnColor);
        } else if (Background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) Background;

            colorDrawable.setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }

    }


        /**
         * Row count is the list size read at each call, so the list must be non-null and must
         * change only together with a notify call.
         */
        @Override
    public int getItemCount() {
        return approveList.size();
    }
}
