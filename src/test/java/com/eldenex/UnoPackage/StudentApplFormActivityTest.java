/*
 * Robolectric tests cover the student scholarship application form and its history. A fresh
 * application is validated, filled, saved and then sent for approval from the history. An existing
 * application is reopened from the history as a renewal: the form first refuses an unchanged
 * class, then accepts a higher class together with a scholarship-availed line. Results are checked
 * in STU_APPLICATION and STU_AVAILED through SQL.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.StudentApplicationDataFilter;
import com.eldenex.dialog.StudentScholershipAvailedDetails;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentApplFormActivityTest extends AppTestSupport {

    /** A fresh scholarship application is filled in from the drawer and saved; from the history it is sent for approval. */
    @Test
    public void freshApplicationIsSavedAndSentForApproval() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        StudentApplFormActivity form = drawer(home, R.id.nav_student_appl_form, StudentApplFormActivity.class);

        form.findViewById(R.id.btnSave).performClick();
        // Saving an empty form puts the error on the student name field.
        assertEquals("Enter Student Name", error(form, R.id.txtStudentName));

        type(form, R.id.txtStudentName, "Anjali Kumar");
        // The date of birth is set to today through the date picker helper.
        pickDate(form, R.id.helpStudentDOB, LocalDate.now());
        type(form, R.id.txtNameOfSchool, "St. Xavier's High School");
        choose(form, R.id.spn_Class, "8th");
        type(form, R.id.txtTotal, "600");
        type(form, R.id.txtMarks, "522");
        type(form, R.id.txtAddress, "12 Lake View, Andheri East");
        type(form, R.id.txtCity, "Mumbai");
        type(form, R.id.txtState, "Maharashtra");
        type(form, R.id.txtPinCode, "400069");
        type(form, R.id.txtMobileNo, "9876501299");
        type(form, R.id.txtAadharNo, "456789012345");
        type(form, R.id.txtFatherName, "Ravi Kumar");
        type(form, R.id.txtFatherAge, "34");
        type(form, R.id.txtFatherMobileNo, "9876543210");
        type(form, R.id.txtFatherOccupation, "Sales Executive");
        type(form, R.id.txtFatherMonthlyIncome, "45000");
        type(form, R.id.txtAadharCardNo, "345678901234");
        form.findViewById(R.id.btnSave).performClick();
        waitForDialog("Application No SA/HO/0003 Added.");
        // The percentage is derived from marks over total: 522 / 600 × 100 = 87, stored as 87.00.
        // The amount of 3000.00 is never typed, so it is set by the app when saving.
        assertEquals("87.00", dbValue("SELECT PERCENTAGE FROM STU_APPLICATION WHERE APPNO = 'SA/HO/0003'"));
        assertEquals("3000.00", dbValue("SELECT AMOUNT FROM STU_APPLICATION WHERE APPNO = 'SA/HO/0003'"));

        StudentApplicationDataFilter filter = drawer(home, R.id.nav_student_appl_history_data, StudentApplicationDataFilter.class);
        filter.findViewById(R.id.btnSearch).performClick();
        StudentApplicationDetailActivity history = started(filter, StudentApplicationDetailActivity.class);
        waitFor(() -> withText(history.findViewById(R.id.tbl_voucherDet), "SA/HO/0003") != null);
        ((View) withText(history.findViewById(R.id.tbl_voucherDet), "SA/HO/0003").getParent()).performClick();
        history.findViewById(R.id.approveLayout).performClick();
        waitForDialog("Application No SA/HO/0003 Sent for Approval.");
        // Sending for approval sets STATFLAG to A.
        assertEquals("A", dbValue("SELECT STATFLAG FROM STU_APPLICATION WHERE APPNO = 'SA/HO/0003'"));
    }

    /** An approved application is renewed for the next class from the history, with last year's scholarship
        entered as availed. */
    @Test
    public void approvedApplicationIsRenewedWithTheScholarshipAvailed() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        StudentApplicationDataFilter filter = drawer(home, R.id.nav_student_appl_history_data, StudentApplicationDataFilter.class);
        // The filter is narrowed to "In Process" so that SA/HO/0001 is listed.
        choose(filter, R.id.spnStatus, "In Process");
        filter.findViewById(R.id.btnSearch).performClick();
        StudentApplicationDetailActivity history = started(filter, StudentApplicationDetailActivity.class);
        waitFor(() -> withText(history.findViewById(R.id.tbl_voucherDet), "SA/HO/0001") != null);
        ((View) withText(history.findViewById(R.id.tbl_voucherDet), "SA/HO/0001").getParent()).performClick();
        history.findViewById(R.id.addLayout).performClick();
        StudentApplFormActivity renewal = started(history, StudentApplFormActivity.class);
        // The renewal form opens prefilled with the old application's student name.
        assertEquals("Priya Kumar", ((android.widget.TextView) renewal.findViewById(R.id.txtStudentName)).getText().toString());

        renewal.findViewById(R.id.btnSave).performClick();
        // Saving with the class unchanged is refused, because the class must be higher than the
        // old application's.
        waitFor(() -> shows(renewal, "Class(Passed) should not be same or less than Old Application"));
        choose(renewal, R.id.spn_Class, "9th");
        // The availed details screen records the scholarship received in an earlier year.
        click(renewal, R.id.fab_AddStudentAvailedDetails);
        StudentScholershipAvailedDetails availed = started(renewal, StudentScholershipAvailedDetails.class);
        type(availed, R.id.txtYear, "2023");
        type(availed, R.id.txtStandard, "8");
        type(availed, R.id.txtPercetageGrade, "82");
        type(availed, R.id.txtAmount, "3000");
        availed.findViewById(R.id.btnsave).performClick();
        returnTo(renewal, availed);
        renewal.findViewById(R.id.btnSave).performClick();

        // The renewal is saved as a new application, numbered SA/HO/0003 as in the
        // fresh-application test.
        waitForDialog("Application No SA/HO/0003 Added.");
        // It is marked RENEWAL, and its STU_AVAILED row, joined through HDR_FK, carries the year
        // typed on the availed screen.
        assertEquals("RENEWAL", dbValue("SELECT APPLICATIONTYPE FROM STU_APPLICATION WHERE APPNO = 'SA/HO/0003'"));
        assertEquals("2023", dbValue("SELECT V.AVAILEDYEAR FROM STU_AVAILED V JOIN STU_APPLICATION A ON A.PK_ID = V.HDR_FK"
                + " WHERE A.APPNO = 'SA/HO/0003'"));
    }
}
