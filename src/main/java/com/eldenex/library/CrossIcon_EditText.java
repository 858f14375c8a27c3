/*
 * EditText that shows a delete icon at its right edge while it holds text and clears the text when
 * that icon is tapped. A text watcher adds or removes the icon after each change, and a touch
 * listener tests whether a finger lift falls inside the icon's area. A key-down Enter is consumed
 * so that it does nothing in the field. hideCrossIcon removes the icon until the text changes
 * again.
 */
package com.eldenex.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;

public class CrossIcon_EditText extends EditText
{
    private static final int MAX_LENGTH = 20;
    public CrossIcon_EditText(Context context, AttributeSet attrs){
        super(context, attrs);

        // Below API 14 the platform's edit_text background is applied explicitly.
        if(Build.VERSION.SDK_INT<14){
            setBackgroundResource(android.R.drawable.edit_text);
        }

        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public synchronized boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent){
                // Only a key-down Enter is consumed; editor actions from the soft keyboard arrive
                // with a null KeyEvent and are passed on.
                if (keyEvent != null && keyEvent.getAction()==KeyEvent.ACTION_DOWN && keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER){
                    return true; /* consume */
                }else{
                    return false; /* pass on to other listeners */
                }
            }
        });

        Drawable deleteIcon = getResources().getDrawable(R.drawable.ic_edittext_delete);

        setHeight(deleteIcon.getBounds().height());
        /* set the delete/cross icon bounds here */
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        /* set the magnifying glass icon bounds here */
        getResources().getDrawable(android.R.drawable.ic_search_category_default).setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());

        setOnFocusChangeListener(new OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean b){
                /* nothing to do on focus change */
            }
        });
        setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent){
                // Index 2 of getCompoundDrawables is the right-hand drawable; without an icon the
                // touch is not inspected.
                if(getCompoundDrawables()[2] == null){
                    /* PASS THE TOUCHEVENT ON TO OTHER LISTENERS */
                    return false;
                }
                // Only the finger lift is acted on, so one tap clears the text once.
                if (motionEvent.getAction()!=MotionEvent.ACTION_UP) return false;
                // The tap must fall inside the icon at the right edge: with a width of 400, right
                // padding of 16 and an icon 48 wide, only x greater than 336 clears the text.
                // Returning false still lets the EditText handle the touch for focus and cursor
                // placement.
                if (motionEvent.getX()>getWidth()-getPaddingRight()-deleteIcon.getIntrinsicWidth()){
                    setText("");
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher(){
            /* if there's any text, display the cross/delete icon on edittext */
            @Override
            public void afterTextChanged(Editable editable){
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3){
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3){

                Drawable dis=null;
                // Empty text removes the icon and any other text shows it, so clearing the field
                // through the icon also hides the icon.
                if(getText().toString().equals("")) dis=null;
                else  dis=deleteIcon;
                setCompoundDrawables(null,null,dis,null);

            }
        });

    }
    /**
     * Removes all four compound drawables; the next text change puts the delete icon back if text
     * remains.
     */
    public void hideCrossIcon() {
        setCompoundDrawables(null, null, null, null);
    }

}
