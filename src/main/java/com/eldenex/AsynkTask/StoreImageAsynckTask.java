/*
 * Saves a bitmap under a given file name by calling GeneralScreenMode.FN_StoreCameraImg on a
 * background thread through an inner AsyncTask, then logs the string it returns. FN_StoreImage
 * returns at once and no result is passed back to the caller.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.library.GeneralScreenMode;

public class StoreImageAsynckTask {
    /********************
     * Declaration Part *
     ********************/
    Context mcontext;
    Activity mactivity;
    StoreImage_Task storeImage_task;

    GeneralScreenMode generalScreenMode;

    boolean active_Task;

    Bitmap bitmap;
    String FileName;

    /************************
     * Initialization Place *
     ************************/
    public StoreImageAsynckTask(Context context, Activity activity) {
        // The given context feeds GeneralScreenMode, which does the saving; the activity is passed
        // only to the inner task.
        mcontext = context;
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);

    }       //Initialization Region

    /********************
     * Event Place Part *
     ********************/
    public void FN_StoreImage(String s_FileName, Bitmap b_bitmap) {
        // The name and bitmap are kept in fields for doInBackground to read later; a second call
        // before the first save runs replaces them.
        FileName = s_FileName;
        bitmap = b_bitmap;
        storeImage_task = new StoreImage_Task(mactivity);
        // execute() uses the serial default executor, so saves wait behind other AsyncTasks
        // started the same way.
        storeImage_task.execute();

    }

    /********************************
     * Start Store Image Task Region *
     ********************************/
    private class StoreImage_Task extends AsyncTask<Void, Void, Void> {
        String authresult;
        Activity activity;
        boolean completed;

        protected StoreImage_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The save runs off the UI thread; its return value is kept for onPostExecute.
            authresult= generalScreenMode.FN_StoreCameraImg(FileName, bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            // The stored result is only logged; nothing else is told that the save finished.
            Log.e("Result",authresult);
        }

    }
}
