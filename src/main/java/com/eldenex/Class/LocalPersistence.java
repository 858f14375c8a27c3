/*
 * Writes one object to a private app file with Java serialization and reads it back, logging
 * rather than throwing on any failure.
 */
package com.eldenex.Class;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps a serializable object (e.g. the dashboard settings list, "DashboardPriorityData")
 * in a file of the app's private storage.
 */
public class LocalPersistence {

    /**
     * Any exception, including NotSerializableException when the object graph holds a
     * non-Serializable member, is only logged, so callers cannot tell that a save failed;
     * MODE_PRIVATE replaces an existing file of the same name.
     */
    public static void writeObjectToFile(Context context, Object object, String filename) {
        try {
            FileOutputStream fileOut = context.openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(object);
            objectOut.close();
        } catch (Exception e) {
            Log.e("writeObjectToFile", e.toString());
        }
    }

    /**
     * Returns null when the file is missing or unreadable, so callers must null-check and cast the
     * result.
     */
    public static Object readObjectFromFile(Context context, String filename) {
        Object object = null;
        try {
            FileInputStream fileIn = context.openFileInput(filename);
            ObjectInputStream objectIn = new ObjectInputStream(fileIn);
            object = objectIn.readObject();
            objectIn.close();
        } catch (Exception e) {
            Log.e("readObjectFromFile", e.toString());
        }
        return object;
    }
}
