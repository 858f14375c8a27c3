/*
 * Lists HelpmasterData entries in an ArrayAdapter-backed list, showing each entry's getV_Col2 text
 * with an icon chosen from that text. The text is uppercased and matched against fixed expense and
 * travel titles, giving a code from 0 to 31, or -1 when nothing matches. A second switch turns
 * that code into an image resource, and several codes share one icon. Tapping a row hands its
 * entry to HelpMasterActivity.callIntent.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.HelpmasterData;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class IconicHelpAdapter extends ArrayAdapter<HelpmasterData>  {
    int V_Counter=0;
    private final Context context;
    HelpMasterActivity mactivity;
    ArrayList<HelpmasterData> helpmasterDataArrayList;
    GeneralScreenMode generalScreenMode;
    /**
     * The context must be a HelpMasterActivity, because it is cast here for the row click
     * callback; any other context throws ClassCastException.
     */
    public IconicHelpAdapter(Context context, ArrayList<HelpmasterData> helpmasterDataArrayList) {
        super(context, R.layout.iconichelpmaster_adapter,helpmasterDataArrayList);
        mactivity = (HelpMasterActivity)context;
        this.context = context;
        this.helpmasterDataArrayList = helpmasterDataArrayList;
        generalScreenMode=new GeneralScreenMode(context);


    }

    /**
     * Inflates a new row on every call and ignores convertView, so any icon this method does not
     * set comes from the layout and never from an earlier row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 2. Get rowView from inflater
        View rowView = inflater.inflate(R.layout.iconichelpmaster_adapter, parent, false);

        LinearLayout linearLayout=(LinearLayout) rowView.findViewById(R.id.linearlayout);
        // 3. Get icon & title views from the rowView
        TextView txtTitle = (TextView)rowView.findViewById(R.id.txt_value);
        ImageView imgIcon = (ImageView)rowView.findViewById(R.id.img_icon);

        // 4. Set the text for textView
        txtTitle.setText(helpmasterDataArrayList.get(position).getV_Col2());

        // getV_Col2 must not be null, since it is uppercased here. Uppercasing makes the match
        // ignore case, so "Taxi" becomes "TAXI", which gives code 11 and the travelmode_taxi icon.
        String V_Title=helpmasterDataArrayList.get(position).getV_Col2().toUpperCase();
        int i;
        // Titles must otherwise match exactly, including inner spaces and punctuation. "TOUR
        // CONVEYANCE" needs two spaces, and "TOLL CHARGES - TOUR" needs spaces around the hyphen.
        switch (V_Title) {
            case "DAILY ALLOWANCE":
                i = 0;
                break;
            case "HALF DAILY ALLOWANCE":
                i = 1;
                break;
            case "FOOD EXPENSES":
                i = 2;
                break;
            case "LOCAL CONVEYANCE":
                i = 3;
                break;
            case "LODGING":
                i = 4;
                break;
            case "ROOM RENT TAXES":
                i = 5;
                break;
            case "TRAVEL MODE":
                i = 6;
                break;
            case "TRAVELLING EXP-EMPLOYEE":
                i = 7;
                break;
            case "TICKETS CANCELLATION":
                i = 8;
                break;
            case "TOLL/PARKING":
                i = 9;
                break;
            case "AUTO":
                i = 10;
                break;
            case "TAXI":
                i = 11;
                break;
            case "SHARE TAXI":
                i = 12;
                break;
            case "PRIVATE CAR":
                i = 13;
                break;
            case "EMPAD":
                i = 14;
                break;
            case "AIR ECONOMY":
                i = 15;
                break;
            case "TRAIN IIIRD AC":
                i = 16;
                break;
            case "TRAIN IIND AC":
                i = 17;
                break;
            case "TRAIN IST AC":
                i = 18;
                break;
            case "TRAIN SLEEPER":
                i = 19;
                break;
            case "BUSINESS PROMOTION":
                i = 20;
                break;
            case "EMPLOYEE MOBILE":
                i = 21;
                break;
            case "FOUR WHEELER PETROL CHGS":
                i = 22;
                break;
            case "LOCAL TRAINS":
                i = 23;
                break;
            case "BUS":
                i = 24;
                break;
            case "TOUR  CONVEYANCE":
                i = 25;
                break;
            case "TOLL CHARGES - TOUR":
                i = 26;
                break;
            case "TOLL CHARGES - LOCAL":
                i = 27;
                break;
            case "FREIGHT CHARGES":
                i = 28;
                break;
            case "MEETING EXPENSES - MISCELLANEOUS":
                i = 29;
                break;
            case "AC CHAIR CAR":
                i = 30;
                break;
            case "NON AC CHAIR CAR":
                i = 31;
                break;

            // An unmatched title gives -1, which no case of the second switch handles, so the row
            // keeps the layout's icon.
            default:
                i = -1;
                break;

        }

        // Several codes share an image. Codes 0 to 2 use dailyallowences, 3 and 10 use
        // icon_localconyeance, 6 and 7 use travelmode, and 11 to 13 use travelmode_taxi.
        switch (i) {
            case 0:
            case 1:
            case 2:
                {
                    imgIcon.setImageResource(R.mipmap.dailyallowences);

                    break;
                }
            case 3:
                {
                    Log.e("Log", "LOCAL CONVEYANCE");
                    imgIcon.setImageResource(R.mipmap.icon_localconyeance);

                    break;
                }
            case 4:
                {
                    imgIcon.setImageResource(R.mipmap.hotellodging);

                    break;
                }
            case 5:
                {
                    imgIcon.setImageResource(R.mipmap.icon_roomrent);

                    break;
                }
            case 6:
            case 7:
                {
                    imgIcon.setImageResource(R.mipmap.travelmode);

                    break;
                }
            case 8:
                {
                    imgIcon.setImageResource(R.mipmap.ticketcancelnew);

                    break;
                }
            case 9:
                {
                    imgIcon.setImageResource(R.mipmap.icon_tollparking);

                    break;
                }
            case 10:
            {
                imgIcon.setImageResource(R.mipmap.icon_localconyeance);

                break;
            }
            case 11:
                {
                    imgIcon.setImageResource(R.mipmap.travelmode_taxi);

                    break;
                }
            case 12:
                {
                    imgIcon.setImageResource(R.mipmap.travelmode_taxi);

                    break;
                }
            case 13:
                {
                    imgIcon.setImageResource(R.mipmap.travelmode_taxi);

                    break;
                }
            // EMPAD is the only title whose icon comes from generalScreenMode.settingIconsColor,
            // given a drawable and a color resource. Every other case sets a mipmap directly.
            case 14:
                imgIcon.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.icon_advance, R.color.actionbariconcolor));
                break;

            case 15:
                imgIcon.setImageResource(R.mipmap.aireconomy);
                break;
            // The chair-car and train-class titles, codes 16 to 19, 30 and 31, all show the train
            // icon, as does code 23 for local trains.
            case 31:
            case 30:
            case 19:
            case 18:
            case 17:
            case 16:
                {
                    imgIcon.setImageResource(R.mipmap.train);
                    break;
                }
            case 20:
                imgIcon.setImageResource(R.mipmap.buisnesspramotion);
                break;
            case 21:
                imgIcon.setImageResource(R.mipmap.mobilepayment);
                break;
            case 22:
                imgIcon.setImageResource(R.mipmap.petrol);
                break;

            case 23:
                imgIcon.setImageResource(R.mipmap.train);
                break;
            case 24:
                imgIcon.setImageResource(R.mipmap.bus);
                break;
            case 25:
                imgIcon.setImageResource(R.mipmap.tour);
                break;
            case 26:
                imgIcon.setImageResource(R.mipmap.outsidetoll);
                break;
            case 27:
                imgIcon.setImageResource(R.mipmap.localtoll);
                break;
            case 28:
                imgIcon.setImageResource(R.mipmap.freight);
                break;
            case 29:
                imgIcon.setImageResource(R.mipmap.meetingexp);
                break;

        }

        // The listener keeps the position the row was built for and fetches the entry from the
        // list only when tapped, so it passes whatever the list holds at that index at click time.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpmasterData helpmasterData=helpmasterDataArrayList.get(position);
                mactivity.callIntent(helpmasterData);
            }
        });

        return rowView;
    }
    }
