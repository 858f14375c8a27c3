/*
 * Broadcast receiver that asks the server to sync the offline database. It reads the highest local
 * pk_id of Exp_Emp and Exp_Carrier and passes both to DbUpgradeNew.FN_DBUpgradtion along with the
 * signed-in user's id.
 */
package com.eldenex.backgroundservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eldenex.AsynkTask.DbUpgradeNew;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.UnoPackage.R;
import com.eldenex.offlinedatabase.OfflineDBHelper;

// ============================================================================
// This Receiver Is basically Used for DbUpgradtion...
// ============================================================================

public class  Db_UpgradeService extends BroadcastReceiver
{
    GlobalVariable globalVariable;
    OfflineDBHelper offlineDBHelper;
    Context context;
    DbUpgradeNew  dbUpgradeNew;
    String V_UserId="";

    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // The application object must be a GlobalVariable; any other type throws
            // ClassCastException, which the catch logs.
            globalVariable = (GlobalVariable) context.getApplicationContext();
            dbUpgradeNew = new DbUpgradeNew(context);
            // The database helper is opened with the version stored as a string resource; a
            // non-numeric value throws and is logged.
            int DBVersion = Integer.parseInt(context.getResources().getString(R.string.offline_db_version));
            offlineDBHelper = new OfflineDBHelper(context, DBVersion);
            V_UserId = globalVariable.Get_UserId();
            // If the database cannot be opened, nothing is sent to the server.
            if (offlineDBHelper.open())
            {
                int EmployeePkId = offlineDBHelper.Get_MaxEmpPkId("Exp_Emp", "pk_id");
                Log.e("Empbefore",""+EmployeePkId);

                int CarrierPkId = offlineDBHelper.Get_MaxCarrierPkId("Exp_Carrier", "pk_id");

                Log.e("Carrbefore",""+CarrierPkId);
                Log.e(String.valueOf(EmployeePkId),"Exp_EmpPk_Id");
                Log.e(String.valueOf(CarrierPkId),"Exp_CarrierPk_Id");
                // The sync argument joins table names and max ids, e.g. Exp_Emp:42,Exp_Carrier:7.
                dbUpgradeNew.FN_DBUpgradtion("DBSYNC","Exp_Emp:"+EmployeePkId+",Exp_Carrier:"+CarrierPkId,V_UserId);
            }
        }

        catch(Exception e)
        {
            Log.e("Db_UpgradeService",e.toString());
        }
    }
}
