/*
 * Binds a list of ApprovalData items into approval_list_row rows of a RecyclerView and sends the
 * user's actions back to commonapprovalActivity. The first two characters of each voucher number
 * decide which amounts are shown, the badge text and colour, and the detail code passed to
 * CallDetails. Selection is stored on each ApprovalData and copied into HashList by adapter
 * position. After each toggle, getSelectionList counts the selected rows so the activity can enter
 * or leave action mode, or update its "Selected n" text. Remarks typed into a row are written back
 * to that row's item through a per-holder TextWatcher, which is detached before each rebind.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ApprovalData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ApprovalAdapter extends RecyclerView.Adapter<ApprovalAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference. Row count and the item bound to each position come
     * from it directly.
     */
    private List<ApprovalData> approveList;
    /**
     * Receives goToActionMode, onUpdateSelectCount and CallDetails calls from the row listeners.
     */
    private commonapprovalActivity myListFragment;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    /**
     * Maps adapter position to selected state. Entries exist only for positions that have been
     * bound or toggled, and getSelectionList counts only those entries.
     */
    HashMap<Integer,Boolean> HashList=new HashMap<Integer, Boolean>();
    /**
     * Seeded with the current time when the adapter is built.
     */
    final Random mRandom = new Random(System.currentTimeMillis());

    public ApprovalAdapter(Context rContext , commonapprovalActivity myListFragment, List<ApprovalData> moviesList)
    {
        this.mcontext = rContext;
        this.approveList = moviesList;
        this.myListFragment=myListFragment;
        // Tints the row icons and makes the advance-remarks text and the deviation button blink.
        generalScreenMode = new GeneralScreenMode(rContext);
        HashList.clear();
    };

    /**
     * Caches the row's views once per inflated layout so binds don't search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucher,txtamt,txttotalamt,txtcreateddate,txtunit,txtusername,txtcompany,txtVendorDetail,txtexpsesDet,txtadvremarks;
        public TextView txtnextapprove,txtdesig,txttotalpo1,txtadvamt1,lbl_advpoadjamt,lbl_totalamt;
        public EditText txt_remarks;
        public Button selectedImage,btndeviation;
        public ImageButton imageButton,imgbtnshowimage,img_showdet;
        public LinearLayout relative;
        /**
         * Keeps the watcher added by the last bind so the next bind of this holder can detach it
         * before reusing the EditText for another item.
         */
        public TextWatcher remarksWatcher;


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
            relative=(LinearLayout)view.findViewById(R.id.relative);
            txt_remarks=(EditText)view.findViewById(R.id.txtremarks);
            txtadvremarks=(TextView)view.findViewById(R.id.txtadvremarks);
            // Only reads the position and prints a trace. Taps on the relative layout go to the
            // listener that onBindViewHolder sets on it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition(); // gets item position

                    System.out.print("SLIC TEST1");
                }
            });
        }
    }

    /**
     * Counts the true values in HashList; for example {0:true, 1:false, 2:true} gives 2. The
     * listeners call it after each toggle to tell a first selection (1) or a last deselection (0)
     * apart from other changes.
     */
    public int getSelectionList() {
        int count = 0;

        for (Boolean selected : HashList.values()) {

            if (selected.booleanValue()) {
                count++;
            }
        }
        return count;

    }


    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.approval_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Runs for every bind of a recycled holder, so each listener is recreated here. Each one
     * captures this item and this position; a listener from an earlier bind of the holder is
     * replaced, except for the remarks watcher, which has to be removed explicitly.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder , final int position) {

        Log.e("onBindViewHolder","refresh");

        // Final so the anonymous listeners below can capture the item they act on.
        final ApprovalData approvalData = approveList.get(position);

        holder.txtvoucher.setText("VR No :"+approvalData.getVoucherNo());
        // Voucher numbers shorter than two characters make substring(0,2) throw
        // StringIndexOutOfBoundsException. For a PO voucher, txtamt shows the total PO amount and
        // txttotalamt the voucher amount, with the PO fields visible. Other vouchers show the
        // voucher amount in txtamt and hide those fields.
        if(approvalData.getVoucherNo().substring(0,2).equals("PO")) {
            holder.txttotalamt.setVisibility(View.VISIBLE);
            holder.txttotalpo1.setVisibility(View.VISIBLE);
            holder.txtadvamt1.setVisibility(View.VISIBLE);

            holder.lbl_advpoadjamt.setVisibility(View.GONE);
            holder.lbl_totalamt.setVisibility(View.INVISIBLE);

            holder.txtamt.setText(""+mcontext.getResources().getString(R.string.Rs) + " " +approvalData.getTotalPoAmt());
            holder.txttotalamt.setText(""+mcontext.getResources().getString(R.string.Rs) + " " +approvalData.getVoucherAmt());
        }
        else
        {
            holder.txtamt.setText(""+mcontext.getResources().getString(R.string.Rs) + " " + approvalData.getVoucherAmt());
            holder.txttotalamt.setText(""+mcontext.getResources().getString(R.string.Rs) + " " + approvalData.getTotalPoAmt());

            holder.txtadvamt1.setVisibility(View.GONE);
            holder.txttotalamt.setVisibility(View.GONE);
            holder.txttotalpo1.setVisibility(View.GONE);
        }

        // toString() on these getters throws a NullPointerException if the item holds null.
        holder.txtunit.setText(approvalData.getV_hdnUnitDescr().toString());
        holder.txtusername.setText(approvalData.getEmpName().toString());
        holder.txtcreateddate.setText("VR Date "+approvalData.getVoucherDate());
        // Without this removal, setText below would fire the watcher from the holder's previous
        // bind, and that watcher would write this item's remarks into the previous item.
        if (holder.remarksWatcher != null)
            holder.txt_remarks.removeTextChangedListener(holder.remarksWatcher);
        holder.txt_remarks.setText(approvalData.getRemarks().toString());
        holder.txtcompany.setText(approvalData.getCompany().toString());
        // Hidden first so a recycled row that showed "Pay To" for an earlier item doesn't keep it.
        holder.txtVendorDetail.setVisibility(View.GONE);
        // The payee is shown only when payToFavour is non-empty and the prefix is VE or UE; for
        // example, a non-empty payee on a TS voucher stays hidden.
        if(!approvalData.getPayToFavour().equals(""))
        {
            if(approvalData.getVoucherNo().substring(0,2).equals("VE") || approvalData.getVoucherNo().substring(0,2).equals("UE"))
            {
                holder.txtVendorDetail.setVisibility(View.VISIBLE);
                holder.txtVendorDetail.setText("Pay To : "+approvalData.getPayToFavour() );
            }
        }

        // When advance remarks exist they are shown and made to blink. Otherwise the text is
        // cleared and hidden, so a recycled row doesn't keep another item's remarks.
        if(approvalData.getAdvanceRemarks().toString().length()>0) {
            holder.txtadvremarks.setVisibility(View.VISIBLE);
            holder.txtadvremarks.setText(approvalData.getAdvanceRemarks().toString());
            generalScreenMode.FN_BlinkControl(holder.txtadvremarks);
        }
        else
        {
            holder.txtadvremarks.setVisibility(View.GONE);
            holder.txtadvremarks.setText("");
        }

        // Expenses arrive comma-separated; "Fuel,Food" becomes two entries. Each HTML fragment
        // goes through Html.fromHtml and is appended to a StringBuilder, and toString() drops the
        // spans. The bold tags therefore don't survive, while the <br/> line breaks do. An empty
        // string still yields one empty entry.
        String[] expenses= approvalData.getV_Expenses().toString().split(",");
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(Html.fromHtml("<html><body><table style=width:100%>"));
        for(int i=0;i < expenses.length;i++)
        {
            stringBuilder.append(Html.fromHtml("<tr><td><b>"+expenses[i].toString()+"</b>"+"  "+"</td></tr>"+"<br/>"));
        }
        stringBuilder.append(Html.fromHtml("</table></body></html>"));
        holder.txtexpsesDet.setText(stringBuilder.toString());

        // The badge shows the two-letter voucher prefix, e.g. "VE".
        holder.selectedImage.setText(approvalData.getVoucherNo().substring(0,2));
        holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_check_24dp,R.color.white));

        holder.img_showdet.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_right_navi_24dp,R.color.white));

        // Paints the badge background in the colour picked by drawable_for_button for this prefix.
        drawable_for_button(holder.selectedImage.getBackground(),approvalData.getVoucherNo().substring(0,2));

        // The deviation button appears only when the trimmed exception remarks are non-empty; it
        // is then painted red and set blinking.
        if(approvalData.getExceptionRemarks().trim().toString().equals("") && approvalData.getExceptionRemarks().trim().toString().length()<=0)
        {
            holder.btndeviation.setVisibility(View.GONE);
        }
        else
        {
            holder.btndeviation.setVisibility(View.VISIBLE);
            FN_drawable_for_Deviation(holder.btndeviation.getBackground());
            generalScreenMode.FN_BlinkControl(holder.btndeviation);
        }

        // Resets this position, then the checks below set it from the item's own flag. This keeps
        // HashList in line with the data after a rebind.
        HashList.put(position, false);

        // An unselected row gets a transparent background and shows the badge. A selected row
        // below gets the light-grey background and shows the check icon in the badge's place.
        if(approvalData.getselectionlist()==false)
        {
            HashList.put(position, false);
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
        }

        if(approvalData.getselectionlist()==true)
        {
            HashList.put(position, true);
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }


        // Items with action mode "R" need remarks, so an empty remark shows an error on the field.
        // Any other case clears a leftover error from a recycled row.
        if(approvalData.getRemarks().toString().length() == 0 && approvalData.getActionmode().equals("R"))
            holder.txt_remarks.setError("Please Enter Remarks");
        else
            holder.txt_remarks.setError(null);

        // Tapping the badge only selects. If the new count is 1, this is the first selection and
        // the activity enters action mode; otherwise it only updates the count text.
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.print("SLIC TEST2");
                if(approvalData.getselectionlist()==false) {
                    approvalData.setselectionlist(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position, true);

                    if(getSelectionList()==1) {
                        myListFragment.goToActionMode(true, getSelectionList());
                    }
                    else
                    {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }

                }
            }
        });

        // Tapping the check icon only deselects. A count of 0 takes the activity out of action
        // mode; otherwise it updates the count text.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.print("SLIC TEST4");
                if(approvalData.getselectionlist()==true) {
                    approvalData.setselectionlist(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position, false);

                    if(getSelectionList()==0) {
                        myListFragment.goToActionMode(false, getSelectionList());
                    }
                    else
                    {
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }
                }
            }
        });

        // Long press toggles selection either way. Returning true consumes the event so the row's
        // click listener does not also open the details.
        holder.relative.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(approvalData.getselectionlist()==true) {
                    approvalData.setselectionlist(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position, false);

                    if(getSelectionList()==0) {
                        System.out.print("SLIC 1");
                        myListFragment.goToActionMode(false, getSelectionList());
                    }
                    else
                    {
                        System.out.print("SLIC 2");
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }

                    // This early return stops the check below from selecting the item again right
                    // after it was deselected.
                    return  true;
                }

                // Reached only for an unselected item; the flow matches a badge tap.
                if(approvalData.getselectionlist()==false) {
                    approvalData.setselectionlist(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position, true);
                    if(getSelectionList()==1) {
                        System.out.print("SLIC 3");
                        myListFragment.goToActionMode(true, getSelectionList());
                    }
                    else
                    {
                        System.out.print("SLIC 4");
                        myListFragment.onUpdateSelectCount("Selected "+String.valueOf(getSelectionList()));
                    }

                }

                return true;
            }
        });

        // Copies every edit into the captured item and clears any "Please Enter Remarks" error as
        // soon as the user types.
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                approvalData.setRemarks(holder.txt_remarks.getText().toString());
                holder.txt_remarks.setError(null);
                Log.e("getRemarks",approvalData.getRemarks());


            }
        };
        // Added after setText above, so loading the stored remarks does not count as an edit.
        holder.txt_remarks.addTextChangedListener(holder.remarksWatcher);


        // Maps the voucher prefix to a detail code, e.g. "TS" becomes "EMPTR". An unknown prefix
        // still calls CallDetails, with an empty code.
        holder.img_showdet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.print("SLIC TEST5");

                // detail type chosen from the voucher number prefix
                String tempString = "";

                switch (approvalData.getVoucherNo().substring(0,2).toString())
                {
                    case "UE":
                        tempString="UNIT";
                        break;
                    case "VE":
                        tempString="VEND";
                        break;
                    case "TS":
                        tempString="EMPTR";
                        break;
                    case "TR":
                        tempString="EMPAD";
                        break;
                    case "IF":
                        tempString="EMPIF";
                        break;
                    case "PO":
                        tempString="PO";
                        break;
                    case "EO":
                        tempString="EMP";
                        break;
                    default:
                        tempString="";
                }

                // Passes the position captured at bind time, which is the item's index in
                // approveList as of that bind.
                myListFragment.CallDetails("EXPENSESDET",position,""+tempString);

            }
        });


        // Uses the same prefix mapping as the detail button, but makes no call at all for an
        // unknown prefix.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.print("SLIC TEST");

                switch (approvalData.getVoucherNo().substring(0,2).toString())
                {
                    case "UE":
                        myListFragment.CallDetails("EXPENSESDET",position,"UNIT");
                        break;
                    case "VE":
                        myListFragment.CallDetails("EXPENSESDET",position,"VEND");
                        break;
                    case "TS":
                        myListFragment.CallDetails("EXPENSESDET",position,"EMPTR");
                        break;
                    case "TR":
                        myListFragment.CallDetails("EXPENSESDET",position,"EMPAD");
                        break;
                    case "IF":
                        myListFragment.CallDetails("EXPENSESDET",position,"EMPIF");
                        break;
                    case "PO":
                        myListFragment.CallDetails("EXPENSESDET",position,"PO");
                        break;
                    case "EO":
                        myListFragment.CallDetails("EXPENSESDET",position,"EMP");
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * The returned colour comes from a new Random each call, with red 100–254, green 8–162 and
     * blue 1–155, since nextInt(155) yields 0–154 before the offsets are added.
     */
    public  int generateRandomColor() {

        //red brightness
        int redValue = Color.red(Color.WHITE);
        //green brightness
        int greenValue = Color.green(Color.WHITE);
        //blue brightness
        int blueValue = Color.blue(Color.WHITE);

        final int red = mRandom.nextInt(256);
        final int green = mRandom.nextInt(256);
        final int blue = mRandom.nextInt(256);

        final Random random = new Random();
        return Color.rgb(random.nextInt(155) + 100, random.nextInt(155) + 8, random.nextInt(155) + 1);
    }

    /**
     * Colours a button background by its drawable type. A GradientDrawable gets the prefix colour
     * as fill and a 3-pixel stroke. A ShapeDrawable is always dark orange and a ColorDrawable
     * always dark red, whatever the prefix. Other drawable types are left unchanged.
     */
    public  void drawable_for_button(Drawable drawable,String eventName) {
        if (drawable instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            shapeDrawable.getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (drawable instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable)drawable;
            int colorid = 0;
            // Compared in upper case, so "ve" matches "VE". "IF" and any other prefix not listed
            // fall to holo_orange_dark.
            switch(eventName.toUpperCase().toString())
            {
                case "TS":
                    colorid = R.color.TS;
                    break;
                case "VE":
                    colorid = R.color.VE;
                    break;
                case "PO":
                    colorid = R.color.PO;
                    break;
                case "TR":
                    colorid = R.color.TR;
                    break;
                case "UE":
                    colorid = R.color.UE;
                    break;
                case "EO":
                    colorid = R.color.EO;
                    break;
                default:
                    colorid = android.R.color.holo_orange_dark;
                    break;
            }
            int finalColorid = mcontext.getApplicationContext().getResources().getColor(colorid);
            gradientDrawable.setColor(finalColorid);
            // Stroke and fill use the same colour, so the border blends into the badge.
            gradientDrawable.setStroke(3, finalColorid);

        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            colorDrawable.setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }

    /**
     * Same drawable-type dispatch as drawable_for_button, except that a GradientDrawable always
     * gets R.color.red for both fill and stroke.
     */
    public  void FN_drawable_for_Deviation(Drawable drawable) {
        if (drawable instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            shapeDrawable.getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (drawable instanceof GradientDrawable) {
            // cast to 'GradientDrawable'

            GradientDrawable gradientDrawable = (GradientDrawable)drawable;
            int colorid = 0;
            colorid = R.color.red;
            int finalColorid = mcontext.getApplicationContext().getResources().getColor(colorid);
            gradientDrawable.setColor(finalColorid);
            gradientDrawable.setStroke(3, finalColorid);

        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            colorDrawable.setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }

    /**
     * Reads the live size of the caller's list, so changes to that list need a notify call for the
     * rows to follow.
     */
    @Override
    public int getItemCount() {
        return approveList.size();
    }
}
