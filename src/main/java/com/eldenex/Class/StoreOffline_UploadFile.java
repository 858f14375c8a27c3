/*
 * Keeps a list of ScanFileData in private SharedPreferences as one Gson JSON string under a single
 * key. Each change reads the whole list with getStoreData, edits it in memory, and writes the
 * whole list back with FN_StoreData. The stored JSON is always replaced as a whole, never patched.
 */
package com.eldenex.Class;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreOffline_UploadFile {
    public static final String PREFS_NAME = "ScanData_APP";
    public static final String FAVORITES = "Scandata_Favorite";

    public StoreOffline_UploadFile() {
        super();
    }

    // These four methods maintain the stored scan data list.
    public void FN_StoreData(Context context, List<ScanFileData> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        // commit() writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }

    public void addData(Context context, ScanFileData product) {
        List<ScanFileData> favorites = getStoreData(context);
        // getStoreData returns null when nothing has been saved yet, so the first add starts a new
        // list. Duplicates are appended without any check.
        if (favorites == null)
            favorites = new ArrayList<ScanFileData>();
        favorites.add(product);
        FN_StoreData(context, favorites);
    }

    public void removeFavorite(Context context, ScanFileData product) {
        ArrayList<ScanFileData> favorites = getStoreData(context);
        // With nothing stored, this does nothing. Otherwise the list is rewritten whether or not
        // remove found a match.
        if (favorites != null) {
            favorites.remove(product);
            FN_StoreData(context, favorites);
        }
    }


    public ArrayList<ScanFileData> getStoreData(Context context) {
        SharedPreferences settings;
        List<ScanFileData> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns null rather than an empty list when the key has never been written, so callers
        // must check for null.
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            ScanFileData[] favoriteItems = gson.fromJson(jsonFavorites,
                    ScanFileData[].class);

            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; this
            // allows the add and remove calls above and the cast on return.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<ScanFileData>(favorites);
        } else
            return null;

        return (ArrayList<ScanFileData>) favorites;
    }


}
