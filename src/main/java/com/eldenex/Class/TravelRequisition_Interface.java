/*
 * Callbacks that an implementer receives with a list position; removal also passes the
 * ScanFileData item.
 */
package com.eldenex.Class;

public interface TravelRequisition_Interface {
     void callAdvanceDet(int position);
     void callExpensesDet(int position);
     void callRecoveryDet(int position);
     void callRemoveScanFile(int position, ScanFileData model);
}
