/*
 * Binds a list of ExpensesData rows into a RecyclerView on the travel requisition screen. Each row
 * shows a numbered description, an amount prefixed with the Rs string, a deviation button that
 * blinks when shown, and an attachment icon. The voucher type, screen mode and pending-document
 * flag passed to the constructor stay fixed for the adapter's life and steer every bind. The
 * voucher type picks both the deviation rule and the label format, while the mode and pending flag
 * decide whether the attachment icon shows. Taps are handed back: the icon opens the activity's
 * scan dialog, and the row body calls callExpensesDet on the context.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.GeneralScreenMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExpensesDetailsAdapter extends RecyclerView.Adapter<ExpensesDetailsAdapter.MyViewHolder> {
    List<ExpensesData> expensesDataList;
    TravelRequisition_Activity travelRequisition_activity;
    /**
     * Voucher type is compared upper-cased against EMP, EMPTR, EMPAD and EMPIF, and mode against
     * VIEW and CANCEL. Only V_PendingForDoc is ever checked for null, so the other two must be
     * non-null before any bind.
     */
    String V_VoucherType="",V_Mode="",V_PendingForDoc="";
    Context mcontext;
    private Activity mactivity;


    public ExpensesDetailsAdapter(Context mcontext, TravelRequisition_Activity travelRequisition_activity, List<ExpensesData> expensesDataList, String V_VoucherType,
                                  String V_Mode,String V_PendingForDoc) {
        this.mcontext = mcontext;
        this.expensesDataList = expensesDataList;
        this.V_VoucherType = V_VoucherType;
        this.V_Mode = V_Mode;
        this.V_PendingForDoc = V_PendingForDoc;
        // Built from the context given here, it is used in each bind to blink the deviation button
        // and to format amounts.
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        this.travelRequisition_activity=travelRequisition_activity;
    }

    /**
     * Declared after the constructor but assigned in it; since the field has no initializer,
     * nothing overwrites that assignment.
     */
    GeneralScreenMode generalScreenMode;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode, lblamt;
        public ImageView img_attachdoc;
        Button btndeviation;
        LinearLayout linearLayout,attachdoc;

        public MyViewHolder(View view) {
            super(view);
            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblamt = (TextView) view.findViewById(R.id.lblamt);
            img_attachdoc = (ImageView) view.findViewById(R.id.img_attachdoc);
            btndeviation=(Button) view.findViewById(R.id.btndeviation);
            linearLayout=(LinearLayout) view.findViewById(R.id.linearLayout);
            attachdoc=(LinearLayout)view.findViewById(R.id.attachdoc);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_expensesdetailview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final ExpensesData expensesData = expensesDataList.get(position);
        Log.e("PolicyApp",expensesData.getV_PolicyApp().toUpperCase());
        Log.e("LimitApp",expensesData.getV_LimitApp());
        try {
            // Deviation is only evaluated when both the policy and limit flags are Y, compared
            // case-insensitively by upper-casing. Any other pair hides the button in the else
            // branch below.
            if(expensesData.getV_PolicyApp().toUpperCase().equals("Y") && expensesData.getV_LimitApp().toUpperCase().equals("Y")){
                boolean isnumeric=false;
                double db=0.0;
                // A limit amount that is not a number leaves db at 0.0 and isnumeric false, which
                // switches to the travel-mode comparison instead of an amount check.
                try {
                    db=Double.parseDouble(expensesData.getV_LimitAmount());
                    isnumeric=true;
                }catch (Exception e){
                    Log.e("Parsing",e.toString());
                }
                if(isnumeric==false)
                {
                    //limit amount is not a number: compare travel mode sequence instead
                    Log.e("Step 1","============");
                    // Both values are parsed as ints, and a sequence above the approved value,
                    // e.g. 3 against 2, shows the deviation. A non-integer value throws into the
                    // outer catch.
                    if(Integer.parseInt(expensesData.getV_TrvModeSequence())>Integer.parseInt(expensesData.getV_TrvModeApp())){
                        Log.e("Step 2","============");
                        holder.btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(holder.btndeviation.getBackground());

                        generalScreenMode.FN_BlinkControl(holder.btndeviation);
                    }else{
                        holder.btndeviation.setVisibility(View.GONE);
                    }
        }else{
        //limit amount is a number
        SimpleDateFormat sdf=null;
        int finaldate=0;
        // Gives yyyyMM for the month three months before now. As ints such numbers keep calendar
        // order across year ends, so only the sign of the difference below matters.
        sdf = new SimpleDateFormat("yyyyMM");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -3);
        Log.e("before 3 month",sdf.format(cal.getTime()));

        int datediff,finalstartdate;

        if(V_VoucherType.toUpperCase().toString().equals("EMP"))
        {
            datediff=Integer.valueOf(sdf.format(cal.getTime()));
            // For EMP the start date is read as a number already in yyyyMM form, with an empty
            // string counting as 0. Other types need a day/month/year value split on slashes,
            // whose year and month parts are joined in that order.
            finalstartdate=expensesData.getV_StartDate().equals("")? 0:Integer.valueOf(expensesData.getV_StartDate());
        }else
        {
            datediff=Integer.valueOf(sdf.format(cal.getTime()));
            finalstartdate=Integer.valueOf(expensesData.getV_StartDate().split("/")[2]+expensesData.getV_StartDate().split("/")[1]);
        }

        // A finaldate of zero or more means the start month is the month three months back or
        // earlier; only the non-EMP branch reads it.
        finaldate=datediff - finalstartdate;
                if(V_VoucherType.toUpperCase().toString().equals("EMP"))
                {

                    // For EMP the limit applies to the amount when the unit is AMOUNT and to the
                    // quantity when it is LITERS, both as strict greater-than. A limit of 500 with
                    // amount 500 hides the button, while 500.01 shows it. The quantity is parsed
                    // whenever the first test fails, so a non-numeric quantity throws even for
                    // other units.
                    if(expensesData.getV_Amount()> db && expensesData.getV_UOM().toString().toUpperCase().equals("AMOUNT"))
                    {
                            holder.btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(holder.btndeviation.getBackground());

                            generalScreenMode.FN_BlinkControl(holder.btndeviation);
                    }
                    else if(Double.parseDouble(expensesData.getV_Quantity())> db && expensesData.getV_UOM().toString().toUpperCase().equals("LITERS"))
                    {
                            holder.btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(holder.btndeviation.getBackground());

                            generalScreenMode.FN_BlinkControl(holder.btndeviation);
                    }
                    else
                    {
                            holder.btndeviation.setVisibility(View.GONE);
                    }
                }
                else{
                    // Other voucher types flag either an amount above the limit or a start month
                    // at least three months old; the amount is checked first.
                    if(expensesData.getV_Amount()> db ){
                        holder.btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(holder.btndeviation.getBackground());

                        generalScreenMode.FN_BlinkControl(holder.btndeviation);
                    }
                    //if start date is three months old or more then show
                    else if(finaldate>=0){
                            Log.e("greater add deviation",""+finaldate);
                            holder.btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(holder.btndeviation.getBackground());

                            generalScreenMode.FN_BlinkControl(holder.btndeviation);
                        }else{
                            holder.btndeviation.setVisibility(View.GONE);}

                }
        }
        }else{
                Log.e("Step 1","deviation");
                holder.btndeviation.setVisibility(View.GONE);
            }


            Log.e("hdnMobDoc",expensesData.getV_hdnMobDoc());
        }catch (Exception ex){
            // Any failure above, such as a null field, an unparsable number or a start date
            // without two slashes, is only logged. The deviation button then keeps whatever
            // visibility the layout or an earlier bind of this holder left.
            Log.e("Exception ex",ex.toString());
        }



        // The icon is hidden with its container when the document reference is blank after
        // trimming. This check is outside the try, so getV_hdnMobDoc must not return null.
        if (expensesData.getV_hdnMobDoc().trim().toLowerCase().equals(""))
            {

                holder.img_attachdoc.setVisibility(View.GONE);
                holder.attachdoc.setVisibility(View.GONE);
            }
            else
            {


                // VIEW and CANCEL modes show the icon only while the pending flag is P or empty; a
                // null or any other flag hides the container. Every other mode shows the icon.
                if(V_Mode.toUpperCase().equals("VIEW") || V_Mode.toUpperCase().equals("CANCEL"))
                {
                    if(V_PendingForDoc==null)
                    {
                        holder.attachdoc.setVisibility(View.GONE);
                        holder.attachdoc.setVisibility(View.GONE);

                    }else if(V_PendingForDoc.equals("P") || V_PendingForDoc.equals(""))
                    {
                        holder.img_attachdoc.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.attachdoc.setVisibility(View.GONE);
                        holder.attachdoc.setVisibility(View.GONE);

                    }
                }else {
                    holder.img_attachdoc.setVisibility(View.VISIBLE);
                }


            }


        // position + 1 is added before the string concatenation, so position 0 gives "1." followed
        // by the description. EMPIF rows are not numbered, and any type not listed leaves both
        // labels untouched.
        switch (V_VoucherType.toUpperCase().toString())
        {
            case "EMPTR":
                try
                {
                    SimpleDateFormat sdf=null;
                    // Start and end dates are parsed as day/month/year and shown as day plus short
                    // month name. On ParseException the trace is printed and neither the
                    // description nor the amount label is set.
                    sdf = new SimpleDateFormat("dd/MM/yyy");
                    SimpleDateFormat output = new SimpleDateFormat("dd MMM");
                    Date d = null;
                    d = sdf.parse(expensesData.getV_StartDate().toString());
                    Date dfrom = sdf.parse(expensesData.getV_EndDate().toString());
                    String formattedTime = output.format(d);
                    String formattedTimefrom = output.format(dfrom);
                    holder.lblpaymode.setText(position + 1+"."+expensesData.getV_ExpDescr().toString()+" ("+ formattedTime+"-"+formattedTimefrom+")");
                    holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                break;

            case "EMP":
                // EMP shows the start date exactly as stored, without reformatting.
                holder.lblpaymode.setText(position + 1+"."+expensesData.getV_ExpDescr().toString()+" ("+expensesData.getV_StartDate()+")");

                holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;

            case "EMPAD":
                Log.e("getV_Amount",generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                Log.e("getV_Amount",String.valueOf(expensesData.getV_Amount()));
                holder.lblpaymode.setText(position + 1+"."+expensesData.getV_ExpDescr().toString());
                holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;
            case "EMPIF":

                holder.lblpaymode.setText(expensesData.getV_ExpDescr().toString());
                holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;
            default:


                break;
        }




        // Listeners are created again on every bind and capture this bind's position and item, so
        // a tap reports the position the row had when it was last bound.
        holder.img_attachdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("SLIC 11");
                travelRequisition_activity.FN_CallScanOption_Dialog(position,expensesData);
            }
        });


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("SLIC 12");
                ExpensesData expensesData1 = expensesDataList.get(position);
                Log.e("Click","============");
                // The row tap reaches the host only when the context passed in implements
                // TravelRequisition_Interface; otherwise the tap does nothing.
                if (mcontext instanceof TravelRequisition_Interface) {
                    Log.e("Click","============");



                    ((TravelRequisition_Interface) mcontext).callExpensesDet(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return expensesDataList.size();
    }

    /**
     * Recolours the background in place by drawable class. A ShapeDrawable's paint becomes holo
     * orange dark. A GradientDrawable gets R.color.red as fill and as a 3-pixel stroke. A
     * ColorDrawable becomes holo red dark. Any other drawable, or null, is left as it is.
     */
    public void FN_drawable_for_Deviation(Drawable drawableObj) {

        if (drawableObj instanceof ShapeDrawable) {
            ((ShapeDrawable) drawableObj).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (drawableObj instanceof GradientDrawable) {
            int colorcode = mcontext.getApplicationContext().getResources().getColor(R.color.red);
            GradientDrawable obj = (GradientDrawable) drawableObj;
            obj.setColor(colorcode);
            obj.setStroke(3, colorcode);
        } else if (drawableObj instanceof ColorDrawable) {
            ((ColorDrawable) drawableObj).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }
}
