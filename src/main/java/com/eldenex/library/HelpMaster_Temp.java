/*
 * Builds the rows of a look-up table for the two help screens: a header row, a filter row with one
 * text box per column, and one row per record. Every edit in a filter box runs FN_Filter, which
 * turns all box texts into a single where condition and hands it to whichever help activity is the
 * context. Tapping a record row passes that record back to the same activity. filterTextList is
 * the state shared between the filter row and FN_Filter.
 */
package com.eldenex.library;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldenex.Class.HelpmasterData;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MultiSelectHelpMasterActivity;

import java.util.ArrayList;

/**
 * Builds the rows of the help (look-up) table: the header row, a filter row with one
 * text box per column, and one row per record; a tapped record is handed back to the
 * help screen.
 */
public class HelpMaster_Temp {

    Context mcontext;
    /**
     * Filter boxes of the current filter row, in column order; FN_Filter maps each position to a
     * Col number.
     */
    ArrayList<EditText> filterTextList = new ArrayList<>();

    public HelpMaster_Temp(Context mcontext) {
        this.mcontext = mcontext;
    }

    //region Header Row
    public View addHeader_Row(ArrayList<String> headerList) {
        // Builds the header row without attaching it; the caller adds the returned row. Each
        // header becomes one bold white cell.
        TableRow tableRow = new TableRow(mcontext);
        tableRow.setBackgroundColor(Color.rgb(63, 81, 181));
        for (String header : headerList) {
            TextView textView = FN_Cell(header);
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(null, Typeface.BOLD);
            tableRow.addView(textView);
        }
        return tableRow;
    }
    //endregion

    //region Filter Row
    public void addHeaderFilter_Row(TableLayout tableLayout, ArrayList<String> headerList) {
        TableRow tableRow = new TableRow(mcontext);
        // Cleared so that only the boxes of the latest filter row feed FN_Filter.
        filterTextList.clear();
        for (String header : headerList) {
            EditText editText = new EditText(mcontext);
            editText.setHint(header);
            editText.setSingleLine(true);
            editText.setTextSize(14);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit in any box rebuilds the whole condition from every box.
                    FN_Filter();
                }
            });
            filterTextList.add(editText);
            tableRow.addView(editText);
        }
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    public void FN_Filter() {
        //Column N of the table is Col(N+1) of the help data
        String whereCondition = "";
        // For example, boxes holding ab, nothing and x give Col1 like '%ab%' and Col3 like '%x%'.
        // sqlEscapeString wraps each pattern in single quotes and doubles any inner single quote,
        // so o'k becomes '%o''k%'.
        for (int i = 0; i < filterTextList.size(); i++) {
            String text = filterTextList.get(i).getText().toString().trim();
            if (text.length() > 0) {
                if (whereCondition.length() > 0) {
                    whereCondition = whereCondition + " and ";
                }
                whereCondition = whereCondition + "Col" + (i + 1) + " like " + DatabaseUtils.sqlEscapeString("%" + text + "%");
            }
        }
        if (whereCondition.length() == 0) {
            // With every box empty, the condition matches every record.
            whereCondition = "1 = 1";
        }

        // A context that is neither help activity gets no filter call.
        if (mcontext instanceof HelpMasterActivity) {
            ((HelpMasterActivity) mcontext).FN_SearchFilterData(whereCondition);
        } else if (mcontext instanceof MultiSelectHelpMasterActivity) {
            ((MultiSelectHelpMasterActivity) mcontext).FN_SearchFilterData(whereCondition);
        }
    }
    //endregion

    //region Details Rows
    public void addDetails_Row(int columnCount, TableLayout tableLayout, ArrayList<HelpmasterData> helpmasterDataArrayList) {
        for (int r = 0; r < helpmasterDataArrayList.size(); r++) {
            final HelpmasterData helpmasterData = helpmasterDataArrayList.get(r);
            String[] values = {helpmasterData.getV_Col1(), helpmasterData.getV_Col2(), helpmasterData.getV_Col3(),
                    helpmasterData.getV_Col4(), helpmasterData.getV_Col5(), helpmasterData.getV_Col6(),
                    helpmasterData.getV_Col7(), helpmasterData.getV_Col8(), helpmasterData.getV_Col9(),
                    helpmasterData.getV_Col10(), helpmasterData.getV_Col11(), helpmasterData.getV_Col12(),
                    helpmasterData.getV_Col13(), helpmasterData.getV_Col14(), helpmasterData.getV_Col15()};

            TableRow tableRow = new TableRow(mcontext);
            // Even rows are white and odd rows light grey, counted from the first record of this
            // call.
            tableRow.setBackgroundColor(r % 2 == 0 ? Color.WHITE : Color.rgb(238, 238, 238));
            // Cells are capped by both columnCount and the 15 data columns; for example,
            // columnCount 20 gives 15 cells.
            for (int c = 0; c < columnCount && c < values.length; c++) {
                tableRow.addView(FN_Cell(values[c]));
            }
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-select help receives the whole record; multi-select help receives
                    // only Col1.
                    if (mcontext instanceof HelpMasterActivity) {
                        ((HelpMasterActivity) mcontext).callIntent(helpmasterData);
                    } else if (mcontext instanceof MultiSelectHelpMasterActivity) {
                        ((MultiSelectHelpMasterActivity) mcontext).FN_AddUser(helpmasterData.getV_Col1());
                    }
                }
            });
            // Rows are appended; rows already in the table are not removed here.
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }
    //endregion

    public TextView FN_Cell(String text) {
        TextView textView = new TextView(mcontext);
        // A null value shows as an empty cell; the padding values are in pixels.
        textView.setText(text == null ? "" : text);
        textView.setPadding(16, 12, 16, 12);
        textView.setTextColor(Color.BLACK);
        return textView;
    }
}
