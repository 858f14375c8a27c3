/*
 * Feeds a list or grid of access-mode action labels, one row each with a label and icon. The
 * constructor pads the caller's list with blank labels so its length reaches the next multiple of
 * three. getView picks an icon from the label. It then hides rows based on the label and on the
 * document status given at construction. Blank and unknown labels are hidden by default.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class AccessModeAdapter extends BaseAdapter {
    Context context;
    /**
     * Static, so it is shared by every instance and replaced by each new constructor call.
     */
    private static LayoutInflater inflater = null;

    ArrayList<String> arrayListmode;
    String v_Status="";

    /**
     * v_status must not be null, since getView upper-cases it. The padding is added to the
     * caller's own list, not a copy.
     */
    public AccessModeAdapter(Context c, ArrayList<String> arrayListmode, String v_status) {
        this.context = c;
        this.arrayListmode = arrayListmode;
        this.v_Status = v_status;
        adddefultvalue();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Pads the list with blank entries so the rows fill up evenly
    public void adddefultvalue() {

        // Sizes 1–2 grow to 3, 4–5 to 6, 7–8 to 9 and 10–11 to 12. Sizes 0, 3, 6, 9 and anything
        // above 11 are left alone. For example, four modes get two blanks, giving six.
        switch (arrayListmode.size()) {

            case 0:
                break;
            case 1:
                arrayListmode.add("");
                arrayListmode.add("");
                break;
            case 2:

                arrayListmode.add("");
                break;
            case 4:
                arrayListmode.add("");
                arrayListmode.add("");
                break;
            case 5:
                arrayListmode.add("");
                break;
            case 7:
                arrayListmode.add("");
                arrayListmode.add("");
                break;

            case 8:
                arrayListmode.add("");

                break;

            case 10:
                arrayListmode.add("");
                arrayListmode.add("");

                break;

            case 11:
                arrayListmode.add("");

                break;
            default:
        }

    }

    public int getCount() {
        return arrayListmode.size();
    }

    /**
     * Returns the position itself, not the label at that position.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {

        Holder holder = new Holder();
        View rowView;
        // Content is set only when a row is newly inflated. A recycled view is returned with
        // whatever it showed before.
        if (view == null) {

            rowView = inflater.inflate(R.layout.accessmode_adapetr, null);
            holder.tv = (TextView) rowView.findViewById(R.id.textView1);
            holder.img = (ImageView) rowView.findViewById(R.id.imageView1);
            holder.linerblock = (LinearLayout) rowView.findViewById(R.id.linerblock);

            holder.tv.setText(arrayListmode.get(i).toString());

            // Labels outside this set, including blank padding, have their block hidden.
            switch (arrayListmode.get(i)) {
                case "Modify":
                    holder.img.setImageResource(R.drawable.ic_modify_24dp);
                    break;
                case "View":
                    holder.img.setImageResource(R.drawable.ic_view_24dp);
                    break;
                case "Delete":
                    holder.img.setImageResource(R.drawable.ic_delete_24dp);
                    break;
                case "Print":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                case "DeActivate":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                case "ReActivate":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                case "Approve":
                    holder.img.setImageResource(R.drawable.ic_approve_24dp);
                    break;
                case "Cancel":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                case "Review":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                case "Execute":
                    holder.img.setImageResource(R.drawable.ic_reject_24dp);
                    break;
                default:
                    holder.linerblock.setVisibility(View.GONE);
                    break;
            }

            // Status is compared upper-cased. APPROVED and CANCELED hide View and blanks. All
            // other labels keep the visibility set by the icon switch.
            if (v_Status.toUpperCase().toString().equals("APPROVED")) {

                switch (arrayListmode.get(i)) {
                    case "View":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                }
            } else if (v_Status.toUpperCase().toString().equals("ENTERED")) {
                // ENTERED first makes every block visible, undoing the default hide. It then hides
                // the listed labels. So Print stays shown, and so does any unlisted non-blank
                // label, without an icon.
                holder.linerblock.setVisibility(View.VISIBLE);
                switch (arrayListmode.get(i)) {
                    case "View":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Modify":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Approve":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Cancel":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "DeActivate":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "ReActivate":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Execute":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Delete":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "Review":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                }
            } else if (v_Status.toUpperCase().toString().equals("CANCELED")) {

                switch (arrayListmode.get(i)) {
                    case "View":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                    case "":
                        holder.linerblock.setVisibility(View.GONE);
                        break;
                }
            }

        } else {
            rowView = view;
        }

        return rowView;
    }

    public class Holder {
        TextView tv;
        ImageView img;
        LinearLayout linerblock;
    }
}
