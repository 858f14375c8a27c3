/*
 * Runs a paged student application form. onCreate reads the mode, company, unit, user and
 * application type from intent extras; for every mode other than ADD it also reads the saved
 * header, the availed-scholarship rows, the user log rows and the attachments. The V_ fields
 * mirror the form: FN_LoadData copies loaded data into the views, and FN_OnSaveValidation copies
 * the views back, validates them and passes everything to StudentApplicationFormTask. The Next and
 * Previous labels move V_PageNo through seven sections that FN_ShowPage switches between.
 * Attachments come back through onActivityResult into scanFileDataArrayList, which ShowResultAlert
 * later hands to TravelRequisitionService before it broadcasts an upload request.
 */
package com.eldenex.UnoPackage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.StudentApplicationFormTask;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.StudentApplicationFormData;
import com.eldenex.Class.StudentScholershipAvailedData;
import com.eldenex.Class.UserLogData;
import com.eldenex.commonactivity.ShowAllSystemImageActivity;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.adapter.StudentScholarshipAvailedAdapter;
import com.eldenex.adapter.UserLogAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.commonactivity.ChoosePDFFile;
import com.eldenex.database.InterimScanTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.dialog.StudentScholershipAvailedDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity behind the application form. Its state lives in plain fields, not in a view model, so
 * the order of calls in onCreate matters. The views must be bound before the mode-based locking
 * runs, and the extras must be read before FN_LoadData copies them into the views.
 */
public class StudentApplFormActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same value as the literal 200 that FN_ScanOption_Dialog passes when it asks for the
     * media-images permission.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    View view_snackbar;
    LinearLayout headerDetailsLinearLayout,studentScholershipAvailedLinearLayout,studentBankDetailLinearLayout,parentsPersonalDetailLinearLayout,
            parentsProfessionalDetailLinearLayout,userLogDetailsLinearLayout,scanDocumrntLinearLayout;
    TextView lbl_Previous,lbl_Next;
    /**
     * These three lists are shared by reference with their RecyclerView adapters. onCreate may
     * replace them with deserialized extras, but only before FN_LoadData builds the adapters.
     * After that, code must change them in place with add, set or remove so the adapters still see
     * the changes.
     */
    ArrayList<StudentScholershipAvailedData> studentScholershipAvailedDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    CardView cardView_ScanDoc;
    RecyclerView recycler_ScanDoc;
    StudentApplicationFormData studentApplicationFormData;
    LinearLayout liner_ApplicationNo,liner_AssociationName,liner_CompanyName,liner_Experience,liner_InterestedInBuyingVehicle,
            liner_Model,liner_TransportCompanyName,liner_VehicleMake,liner_VehicleToBuy,liner_WhenToBuy,liner_YearOfMfg;
    CommonDialogs commonDialogs;
    //region Declare Variables
    String V_UserId = "",
            V_Company = "", V_Unit = "", V_Mode = "", V_FromScreen = "",V_Action = "",V_ApplicationType = "",
            V_ApplicationNo = "",V_SysDate = "", V_UniqueAppNo = "";
    /**
     * Defaults match the first item each spinner shows: V_Title "MR.", V_RecentProgressCard "Y"
     * (first letter of "Yes") and the first reference item. V_Class "0" marks that no class has
     * been picked, and validation rejects it. Numeric values are kept as strings such as "0"
     * because they are parsed only when the form is submitted. V_ParentConsentforacceptingSupport,
     * V_CustomerType, V_FinancedBy and V_InterestedInBuyingVehicle stay empty until the user picks
     * an item from their spinners, even though each spinner shows a default text.
     */
    String V_Title = "MR.",
            V_StudentName = "",V_StudentDOB = "",V_NameOfSchool = "",V_Class = "0",
            V_Address = "",
            V_City = "",V_State = "",V_PinCode = "",V_MobileNo = "",V_AadharNo = "",V_Email = "",
            V_RecentProgressCard = "Y",V_ReferenceSelection = "STFC",V_AssociationName = "",
            V_Year = "",V_Standard = "",V_PercentageGrade = "",V_SSAAmount = "",
            V_AccountHolderName = "",
            V_FatherName = "",V_FatherAge = "0",V_FatherMobileNo = "0",V_FatherOccupation = "",V_FatherMonthlyIncome = "0",
            V_MotherName = "",V_MotherAge = "0",V_MotherMobileNo = "0",V_MotherOccupation = "",V_MotherMonthlyIncome = "0",
            V_DrivingLicenceNo = "",
            V_AadharCardNo = "",
            V_ParentConsentforacceptingSupport = "",
            V_CustomerType = "",V_FinancedBy = "",V_InterestedInBuyingVehicle = "",
            V_BankName = "",V_BranchAddress = "",V_AccountNo = "",V_IFSCCode = "",V_MICRCode = "",
            V_OwnerName = "",V_NoOfVehicleOwned = "0",V_AgreementNo = "",V_CompanyName = "",V_VehicleMake = "",V_Model = "",
            V_YearOfMfg = "",V_VehicleNo = "",V_Experience = "",V_VehicleToBuy = "",V_WhenToBuy = "",V_TransportCompanyName = "";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The date,
     * help, gallery and availed results are accepted only with result code 1; camera and PDF
     * results need RESULT_OK. Dialog_RequestCode is also the result code ShowResultAlert hands
     * back to the caller when the screen finishes.
     */
    public final int Dialog_RequestCode = 1001, Request_datedialog = 1002,Camera_RequestCode = 1003,Gallery_RequestCode = 1004,
            PDF_RequestCode = 1005,StudentAvailed_RequestCode = 1006;
    /**
     * V_DocName holds the short code stored with each attachment, which FN_ScanFileAttachOrNot
     * later searches for. V_DocFor is the readable prefix put in front of the attached file's
     * name. Both are set by the attachment image clicks just before the source dialog opens.
     * V_DocCategory is the same for every attachment.
     */
    String V_DocName = "",V_DocCategory = "an001",V_DocSubCategory = "",V_DocFor = "";
    /**
     * Set just before the camera intent starts and read back when its result arrives. If a camera
     * result came without them set, the real-path lookup would have no file name or Uri to work
     * from.
     */
    String V_CameraFileName = "";
    Uri cameraUri;
    /**
     * Selects which field a chosen date goes to. Only value 1, the student date of birth, is
     * handled.
     */
    int P_dateMode = 0;
    InterimScanTable interimScanTable;
    ScanDetailsAdapter scanDetailsAdapter;
    /**
     * Index of the visible section, from 0 to 6, mapped to layouts in FN_ShowPage. It is changed
     * by the navigation labels and by validation failures, which jump straight to the page holding
     * the bad field.
     */
    int V_PageNo = 0;

    //endregion Declare Variables
    //region Declare Control
    EditText txtCompany,txtUnit,txtApplicationNo,txtStudentName,txtStudentDOB,txtNameOfSchool,txtAmount,txtTotal,txtMarks,
            txtPercentage,txtAddress,txtCity,txtState,txtPinCode,txtMobileNo,txtAadharNo,txtEmail,txtAssociationName,txtAccountHolderName,
            txtBankName,txtBranchAddress,txtAccountNo,txtIFSCCode,txtMICRCode,txtFatherName,txtFatherAge,txtFatherMobileNo,txtFatherOccupation,txtFatherMonthlyIncome,
            txtMotherName,txtMotherAge,txtMotherMobileNo,txtMotherOccupation,txtMotherMonthlyIncome,txtDrivingLicenceNo,txtAadharCardNo,
            txtOwnerName,txtNoOfVehicleOwned,txtAgreementNo,txtCompanyName,txtVehicleMake,txtModel,txtYearOfMfg,txtVehicleNo,txtExperience,txtVehicleToBuy,txtWhenToBuy,txtTransportCompanyName;
    BetterSpinner spn_Title,spn_Class,spn_RecentProgressCard,spn_ReferenceSelection,spn_ParentConsentforacceptingSupport,spn_CustomerType,spn_FinancedBy,spn_InterestedInBuyingVehicle;
    Button btnSave,btnConfirm,buttonGo;
    FloatingActionButton fab_AddStudentAvailedDetails;
    RecyclerView recycler_StudentScholershipAvailed,recycler_userLogDetails;
    ImageButton helpUnit,helpStudentDOB;
    StudentApplicationFormTask studentApplicationFormTask;
    StudentScholarshipAvailedAdapter studentScholarshipAvailedAdapter;
    UserLogAdapter userLogAdapter;
    /**
     * V_Amount is derived from the chosen class: 3000 for 7th to 9th and 3500 for 10th and 11th.
     * V_Total, V_Marks and V_Percentage are filled by FN_CalculatePercentage and by
     * FN_OnSaveValidation.
     */
    double V_Amount = 0,V_Total = 0,V_Marks = 0,V_Percentage = 0;
    /**
     * Class of the loaded application, taken from the header data. In RENEWAL mode the new class
     * must be strictly higher than this. In ADD mode it stays "0".
     */
    String V_ClassOld = "0";
    /**
     * Tapping any of these images starts attaching one document type. Each click handler sets
     * V_DocFor and V_DocName before FN_ScanValidation runs.
     */
    ImageView img_StudentAadharCardAttachdoc,
            img_ApplicationFromAttachdoc,
            img_StudentCancelledChequeAttachdoc,
            img_ParentDrivingLicenceAttachdoc,
            img_RecentFinalExamMarksheetAttachdoc,
            img_ParentAadharCardAttachdoc,
            img_RCBookAttachdoc;

    //endregion Declare Control

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() must not be null and must hold "Mode", because V_Mode.toUpperCase() runs
        // with no null check. FN_Controls has to run before FN_EnableDisableCnt and FN_LoadData,
        // which both use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_appl_form);

        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        studentApplicationFormTask = new StudentApplicationFormTask(this, this);
        commonDialogs = new CommonDialogs(this);
        interimScanTable = new InterimScanTable(this);
        Bundle b = getIntent().getExtras();
        // Modes compared across the class are ADD, MODIFY, RENEWAL, CANCEL and VIEW. Most checks
        // upper-case V_Mode first, but the Save and Confirm switches in onClick compare the raw
        // string. So only an exact uppercase mode sets V_Action there; otherwise V_Action keeps
        // its previous value, which starts as empty.
        V_Mode = b.getString("Mode");
        V_Company = b.getString("Company");
        V_Unit = b.getString("Unit");
        V_UserId = b.getString("UserId");
        V_FromScreen = b.getString("FromScreen");
        V_ApplicationType = b.getString("ApplicationType");

        FN_setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        FN_Controls();
        FN_EnableDisableCnt();
        // Every mode except ADD expects the saved header under "HeaderData". FN_LoadData reads it
        // for VIEW, MODIFY, RENEWAL and CANCEL, and it must be non-null there. The three lists are
        // swapped in here, before FN_LoadData creates the adapters over them.
        if (!V_Mode.toUpperCase().equals("ADD")) {
            V_ApplicationNo = b.getString("ApplicationNo");
            V_ApplicationPkId = b.getInt("ApplicationPkId");
            studentApplicationFormData = (StudentApplicationFormData) b.getSerializable("HeaderData");
            studentScholershipAvailedDataArrayList = (ArrayList<StudentScholershipAvailedData>) b.getSerializable("ScholershipAvailData");
            userLogDataArrayList = (ArrayList<UserLogData>) b.getSerializable("UserLogData");
            scanFileDataArrayList = (ArrayList<ScanFileData>) b.getSerializable("ScanData");
        }
        // Runs last so that the mode-based locking, the extras and the spinner defaults are all in
        // place before saved values overwrite the views.
        FN_LoadData();
    }
    //region Session Timer

    //Restart the session timer on every user interaction
    @Override
    public void onUserInteraction() {
        // Every touch or key event stops and restarts the shared static session timer, so the
        // inactivity countdown starts again from zero while the user works in the form.
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    //Override onResume to get an operation when app is active
    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is built for this activity each time it comes back to the
        // foreground, before the static timer is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }
    //endregion Session Timer
    public void FN_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, ab, V_UserId, "Student Application Form", "");
    }
    /**
     * Binds every view once, attaches the shared click listener, and fills each choice spinner
     * with its fixed items and a listener that copies the picked text into its V_ field.
     */
    public void FN_Controls(){
        // The root content view is kept as the anchor for every snackbar message this screen
        // shows.
        view_snackbar = (View) findViewById(android.R.id.content);
        headerDetailsLinearLayout = (LinearLayout) findViewById(R.id.headerDetailsLinearLayout);
        studentScholershipAvailedLinearLayout = (LinearLayout) findViewById(R.id.studentScholershipAvailedLinearLayout);
        studentBankDetailLinearLayout = (LinearLayout) findViewById(R.id.studentBankDetailLinearLayout);
        parentsPersonalDetailLinearLayout = (LinearLayout) findViewById(R.id.parentsPersonalDetailLinearLayout);
        parentsProfessionalDetailLinearLayout = (LinearLayout) findViewById(R.id.parentsProfessionalDetailLinearLayout);
        userLogDetailsLinearLayout = (LinearLayout) findViewById(R.id.userLogDetailsLinearLayout);
        scanDocumrntLinearLayout = (LinearLayout) findViewById(R.id.scanDocumrntLinearLayout);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        liner_ApplicationNo = (LinearLayout) findViewById(R.id.liner_ApplicationNo);
        liner_AssociationName = (LinearLayout) findViewById(R.id.liner_AssociationName);
        liner_CompanyName = (LinearLayout) findViewById(R.id.liner_CompanyName);
        liner_VehicleMake = (LinearLayout) findViewById(R.id.liner_VehicleMake);
        liner_Model = (LinearLayout) findViewById(R.id.liner_Model);
        liner_YearOfMfg = (LinearLayout) findViewById(R.id.liner_YearOfMfg);
        liner_InterestedInBuyingVehicle = (LinearLayout) findViewById(R.id.liner_InterestedInBuyingVehicle);
        liner_Experience = (LinearLayout) findViewById(R.id.liner_Experience);
        liner_VehicleToBuy = (LinearLayout) findViewById(R.id.liner_VehicleToBuy);
        liner_WhenToBuy = (LinearLayout) findViewById(R.id.liner_WhenToBuy);
        liner_TransportCompanyName = (LinearLayout) findViewById(R.id.liner_TransportCompanyName);

        spn_Title = (BetterSpinner) findViewById(R.id.spn_Title);
        spn_Class = (BetterSpinner) findViewById(R.id.spn_Class);
        spn_RecentProgressCard = (BetterSpinner) findViewById(R.id.spn_RecentProgressCard);
        spn_ReferenceSelection = (BetterSpinner) findViewById(R.id.spn_ReferenceSelection);

        txtCompany = (EditText) findViewById(R.id.txtCompany);
        txtUnit = (EditText) findViewById(R.id.txtUnit);
        txtApplicationNo = (EditText) findViewById(R.id.txtApplicationNo);
        txtStudentName = (EditText) findViewById(R.id.txtStudentName);
        txtStudentDOB = (EditText) findViewById(R.id.txtStudentDOB);
        txtNameOfSchool = (EditText) findViewById(R.id.txtNameOfSchool);
        txtAmount = (EditText) findViewById(R.id.txtAmount);
        txtTotal = (EditText) findViewById(R.id.txtTotal);
        txtMarks = (EditText) findViewById(R.id.txtMarks);
        txtPercentage = (EditText) findViewById(R.id.txtPercentage);
        txtAddress = (EditText) findViewById(R.id.txtAddress);
        txtCity = (EditText) findViewById(R.id.txtCity);
        txtState = (EditText) findViewById(R.id.txtState);
        txtPinCode = (EditText) findViewById(R.id.txtPinCode);
        txtMobileNo = (EditText) findViewById(R.id.txtMobileNo);
        txtAadharNo = (EditText) findViewById(R.id.txtAadharNo);
        txtEmail = (EditText) findViewById(R.id.txtEmail);
        txtAssociationName = (EditText) findViewById(R.id.txtAssociationName);

        //region Student Scholarship Availed
        recycler_StudentScholershipAvailed = (RecyclerView) findViewById(R.id.recycler_StudentScholershipAvailed);
        fab_AddStudentAvailedDetails = (FloatingActionButton) findViewById(R.id.fab_AddStudentAvailedDetails);
        //endregion Student Scholarship Availed

        helpStudentDOB = (ImageButton) findViewById(R.id.helpStudentDOB);
        helpUnit = (ImageButton) findViewById(R.id.helpUnit);
        //region Student Bank Detail
        txtAccountHolderName = (EditText) findViewById(R.id.txtAccountHolderName);
        txtBankName = (EditText) findViewById(R.id.txtBankName);
        txtBranchAddress = (EditText) findViewById(R.id.txtBranchAddress);
        txtAccountNo = (EditText) findViewById(R.id.txtAccountNo);
        txtIFSCCode = (EditText) findViewById(R.id.txtIFSCCode);
        txtMICRCode = (EditText) findViewById(R.id.txtMICRCode);
        //endregion Student Bank Details
        //region Parents Personal Detail
        txtFatherName = (EditText) findViewById(R.id.txtFatherName);
        txtFatherAge = (EditText) findViewById(R.id.txtFatherAge);
        txtFatherMobileNo = (EditText) findViewById(R.id.txtFatherMobileNo);
        txtFatherOccupation = (EditText) findViewById(R.id.txtFatherOccupation);
        txtFatherMonthlyIncome = (EditText) findViewById(R.id.txtFatherMonthlyIncome);
        txtMotherName = (EditText) findViewById(R.id.txtMotherName);
        txtMotherAge = (EditText) findViewById(R.id.txtMotherAge);
        txtMotherMobileNo = (EditText) findViewById(R.id.txtMotherMobileNo);
        txtMotherOccupation = (EditText) findViewById(R.id.txtMotherOccupation);
        txtMotherMonthlyIncome = (EditText) findViewById(R.id.txtMotherMonthlyIncome);
        txtDrivingLicenceNo = (EditText) findViewById(R.id.txtDrivingLicenceNo);
        txtAadharCardNo = (EditText) findViewById(R.id.txtAadharCardNo);
        spn_ParentConsentforacceptingSupport = (BetterSpinner) findViewById(R.id.spn_ParentConsentforacceptingSupport);
        //endregion Parents Personal Detail
        //region Parents Professional Detail
        txtOwnerName = (EditText) findViewById(R.id.txtOwnerName);
        txtNoOfVehicleOwned = (EditText) findViewById(R.id.txtNoOfVehicleOwned);
        txtAgreementNo = (EditText) findViewById(R.id.txtAgreementNo);
        txtCompanyName = (EditText) findViewById(R.id.txtCompanyName);
        txtVehicleMake = (EditText) findViewById(R.id.txtVehicleMake);
        txtModel = (EditText) findViewById(R.id.txtModel);
        txtYearOfMfg = (EditText) findViewById(R.id.txtYearOfMfg);
        txtVehicleNo = (EditText) findViewById(R.id.txtVehicleNo);
        txtExperience = (EditText) findViewById(R.id.txtExperience);
        txtVehicleToBuy = (EditText) findViewById(R.id.txtVehicleToBuy);
        txtWhenToBuy = (EditText) findViewById(R.id.txtWhenToBuy);
        txtTransportCompanyName = (EditText) findViewById(R.id.txtTransportCompanyName);

        spn_CustomerType = (BetterSpinner) findViewById(R.id.spn_CustomerType);
        spn_FinancedBy = (BetterSpinner) findViewById(R.id.spn_FinancedBy);
        spn_InterestedInBuyingVehicle = (BetterSpinner) findViewById(R.id.spn_InterestedInBuyingVehicle);

        //endregion Parents Professional Detail

        recycler_userLogDetails = (RecyclerView) findViewById(R.id.recycler_userLogDetails);

        //region Student Scan Doc
        cardView_ScanDoc = (CardView) findViewById(R.id.cardView_ScanDoc);
        recycler_ScanDoc = (RecyclerView) findViewById(R.id.recycler_ScanDoc);

        img_StudentAadharCardAttachdoc = (ImageView) findViewById(R.id.img_StudentAadharCardAttachdoc);
        img_ApplicationFromAttachdoc = (ImageView) findViewById(R.id.img_ApplicationFromAttachdoc);
        img_StudentCancelledChequeAttachdoc= (ImageView) findViewById(R.id.img_StudentCancelledChequeAttachdoc);
        img_ParentDrivingLicenceAttachdoc = (ImageView) findViewById(R.id.img_ParentDrivingLicenceAttachdoc);
        img_RecentFinalExamMarksheetAttachdoc = (ImageView) findViewById(R.id.img_RecentFinalExamMarksheetAttachdoc);
        img_ParentAadharCardAttachdoc= (ImageView) findViewById(R.id.img_ParentAadharCardAttachdoc);
        img_RCBookAttachdoc = (ImageView) findViewById(R.id.img_RCBookAttachdoc);

        //endregion Student Scan Doc
        lbl_Previous = (TextView) findViewById(R.id.lbl_Previous);
        lbl_Next = (TextView) findViewById(R.id.lbl_Next);

        // The activity itself handles these clicks in onClick. After any click, that method also
        // greys out a navigation label that has reached the first or last page.
        lbl_Previous.setOnClickListener(this);
        lbl_Next.setOnClickListener(this);

        img_StudentAadharCardAttachdoc.setOnClickListener(this);
        img_ApplicationFromAttachdoc.setOnClickListener(this);
        img_StudentCancelledChequeAttachdoc.setOnClickListener(this);
        img_ParentDrivingLicenceAttachdoc.setOnClickListener(this);
        img_RecentFinalExamMarksheetAttachdoc.setOnClickListener(this);
        img_ParentAadharCardAttachdoc.setOnClickListener(this);
        img_RCBookAttachdoc.setOnClickListener(this);

        // Title options. The listener stores the picked text upper-cased, so "MISS." stays
        // "MISS.". Setting the text afterwards only shows the default and does not call the
        // listener; V_Title already holds the same default.
        List<String> SalMode = new ArrayList<String>();
        SalMode.add("MR.");
        SalMode.add("MISS.");
        ArrayAdapter<String> salModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, SalMode);
        salModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_Title.setAdapter(salModeAdapter);
        spn_Title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                V_Title = spn_Title.getText().toString().toUpperCase();

            }
        });
        spn_Title.setText(SalMode.get(0).toString());

        List<String> Standard = new ArrayList<String>();
        Standard.add("7th");
        Standard.add("8th");
        Standard.add("9th");
        Standard.add("10th");
        Standard.add("11th");
        ArrayAdapter<String> standardAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, Standard);
        standardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_Class.setAdapter(standardAdapter);
        spn_Class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Strips the "th" suffix so the class becomes a plain number string, then derives
                // the fee amount. Example: picking "10th" gives V_Class "10", which falls in the
                // 3500 case, and txtAmount shows "3500.0" because the double is joined to an empty
                // string. A text outside the listed cases leaves V_Amount unchanged.
                V_Class = spn_Class.getText().toString().replace("th","");

                switch (V_Class){
                    case "7":
                    case "8":
                    case "9":
                        V_Amount = 3000;
                        break;
                    case "10":
                    case "11":
                        V_Amount = 3500;
                        break;
                }
                txtAmount.setText(""+V_Amount);
            }
        });

        List<String> RecentProgressCard = new ArrayList<String>();
        RecentProgressCard.add("Yes");
        RecentProgressCard.add("NO");
        ArrayAdapter<String> progressCardAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, RecentProgressCard);
        progressCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_RecentProgressCard.setAdapter(progressCardAdapter);
        spn_RecentProgressCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps only the first letter of the upper-cased choice: "Yes" becomes "Y" and
                // "NO" becomes "N". This matches the one-letter default in V_RecentProgressCard.
                V_RecentProgressCard = spn_RecentProgressCard.getText().toString().toUpperCase().substring(0,1);
            }
        });
        spn_RecentProgressCard.setText(RecentProgressCard.get(0).toString());

        List<String> ReferenceSelection = new ArrayList<String>();
        ReferenceSelection.add("STFC");
        ReferenceSelection.add("ASSOCIATION");
        ReferenceSelection.add("OTHERS");
        ArrayAdapter<String> referenceSelectionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ReferenceSelection);
        referenceSelectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_ReferenceSelection.setAdapter(referenceSelectionAdapter);
        spn_ReferenceSelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the ASSOCIATION choice shows the association-name row. Either other choice
                // hides it and clears both the field and V_AssociationName, so no stale name is
                // submitted. FN_OnSaveValidation requires a name only when ASSOCIATION is
                // selected.
                V_ReferenceSelection = spn_ReferenceSelection.getText().toString().toUpperCase();
                switch (V_ReferenceSelection){
                    case "STFC":
                    case "OTHERS":
                        V_AssociationName = "";
                        txtAssociationName.setText("");
                        liner_AssociationName.setVisibility(View.GONE);
                        break;
                    case "ASSOCIATION":
                        liner_AssociationName.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        spn_ReferenceSelection.setText(ReferenceSelection.get(0).toString());

        // This spinner is attached to progressCardAdapter, which lists the same "Yes" and "NO"
        // items. Unlike the progress-card spinner, its listener stores the whole upper-cased text,
        // such as "YES", not a single letter.
        List<String> ParentConsentforacceptingSupport = new ArrayList<String>();
        ParentConsentforacceptingSupport.add("Yes");
        ParentConsentforacceptingSupport.add("NO");
        ArrayAdapter<String> parentConsentforacceptingSupportAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, RecentProgressCard);
        parentConsentforacceptingSupportAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_ParentConsentforacceptingSupport.setAdapter(progressCardAdapter);
        spn_ParentConsentforacceptingSupport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                V_ParentConsentforacceptingSupport = spn_ParentConsentforacceptingSupport.getText().toString().toUpperCase();
            }
        });
        spn_ParentConsentforacceptingSupport.setText(ParentConsentforacceptingSupport.get(0).toString());

        List<String> CustomerType = new ArrayList<String>();
        CustomerType.add("Owner");
        CustomerType.add("Driver");
        CustomerType.add("Coolie");
        CustomerType.add("Helper");
        ArrayAdapter<String> customerTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CustomerType);
        customerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_CustomerType.setAdapter(customerTypeAdapter);
        spn_CustomerType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the picked customer type upper-cased, for example "Driver" becomes
                // "DRIVER". It is sent as text without further checks.
                V_CustomerType = spn_CustomerType.getText().toString().toUpperCase();
            }
        });
        spn_CustomerType.setText(CustomerType.get(0).toString());

        List<String> FinancedBy = new ArrayList<String>();
        FinancedBy.add("OTHERS");
        FinancedBy.add("STFC");
        ArrayAdapter<String> financedByAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, FinancedBy);
        financedByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_FinancedBy.setAdapter(financedByAdapter);
        spn_FinancedBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the financing choice upper-cased. The value is passed through to the
                // submit call unchanged.
                V_FinancedBy = spn_FinancedBy.getText().toString().toUpperCase();
            }
        });
        spn_FinancedBy.setText(FinancedBy.get(0).toString());

        List<String> InterestedInBuyingVehicle = new ArrayList<String>();
        InterestedInBuyingVehicle.add("Yes");
        InterestedInBuyingVehicle.add("No");
        ArrayAdapter<String> interestedInBuyingVehicleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, InterestedInBuyingVehicle);
        interestedInBuyingVehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_InterestedInBuyingVehicle.setAdapter(interestedInBuyingVehicleAdapter);
        spn_InterestedInBuyingVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps only the first letter of the upper-cased choice, so "Yes" becomes "Y" and
                // "No" becomes "N".
                V_InterestedInBuyingVehicle = spn_InterestedInBuyingVehicle.getText().toString().toUpperCase().substring(0,1);
            }
        });
        spn_InterestedInBuyingVehicle.setText(InterestedInBuyingVehicle.get(0).toString());
    }
    /**
     * Sets which controls can be edited for the current mode. ADD and MODIFY lock only the unit
     * and application number, and MODIFY also shows the number row. RENEWAL additionally locks the
     * identity fields and disables the unit help, date help and title spinner. Every other mode,
     * such as VIEW or CANCEL, locks every input and hides Confirm and the add button; Save stays
     * visible only for CANCEL. Any exception thrown here is silently ignored.
     */
    public void FN_EnableDisableCnt() {
        try{
            if (V_Mode.toUpperCase().equals("ADD") || V_Mode.toUpperCase().equals("MODIFY")) {
                generalScreenMode.txt_enable_disable("d", txtUnit);
                generalScreenMode.txt_enable_disable("d", txtApplicationNo);
                if(V_Mode.toUpperCase().equals("MODIFY")) {
                    liner_ApplicationNo.setVisibility(View.VISIBLE);
                }
            } else if (V_Mode.toUpperCase().equals("RENEWAL")) {
                // A renewal keeps the existing application number visible, while the identity
                // fields below stay as loaded.
                liner_ApplicationNo.setVisibility(View.VISIBLE);
                //region Renewal
                generalScreenMode.txt_enable_disable("d", txtUnit);
                generalScreenMode.txt_enable_disable("d", txtApplicationNo);
                generalScreenMode.txt_enable_disable("d", txtStudentName);
                generalScreenMode.txt_enable_disable("d", txtAadharNo);
                generalScreenMode.txt_enable_disable("d", txtEmail);
                generalScreenMode.txt_enable_disable("d", txtAccountHolderName);

                generalScreenMode.txt_enable_disable("d", txtFatherName);
                generalScreenMode.txt_enable_disable("d", txtMotherName);

                generalScreenMode.txt_enable_disable("d", txtDrivingLicenceNo);
                generalScreenMode.txt_enable_disable("d", txtAadharCardNo);

                helpUnit.setEnabled(false);
                helpStudentDOB.setEnabled(false);
                spn_Title.setEnabled(false);
                //endregion Renewal
            } else {
                // In CANCEL mode the Save button stays visible, because FN_LoadData relabels it
                // "Cancel" and onClick maps it to action "C".
                if(!V_Mode.toUpperCase().equals("CANCEL")) {
                    btnSave.setVisibility(View.GONE);
                }
                btnConfirm.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                liner_ApplicationNo.setVisibility(View.VISIBLE);
                generalScreenMode.txt_enable_disable("d", txtUnit);
                generalScreenMode.txt_enable_disable("d", txtStudentName);
                generalScreenMode.txt_enable_disable("d", txtNameOfSchool);
                generalScreenMode.txt_enable_disable("d", txtTotal);
                generalScreenMode.txt_enable_disable("d", txtMarks);
                generalScreenMode.txt_enable_disable("d", txtAddress);
                generalScreenMode.txt_enable_disable("d", txtCity);
                generalScreenMode.txt_enable_disable("d", txtState);
                generalScreenMode.txt_enable_disable("d", txtPinCode);
                generalScreenMode.txt_enable_disable("d", txtMobileNo);
                generalScreenMode.txt_enable_disable("d", txtAadharNo);
                generalScreenMode.txt_enable_disable("d", txtEmail);
                generalScreenMode.txt_enable_disable("d", txtAssociationName);
                generalScreenMode.txt_enable_disable("d", txtCompany);
                generalScreenMode.txt_enable_disable("d", txtCompany);

                //region Student Bank Details
                generalScreenMode.txt_enable_disable("d", txtAccountHolderName);
                generalScreenMode.txt_enable_disable("d", txtBankName);
                generalScreenMode.txt_enable_disable("d", txtBranchAddress);
                generalScreenMode.txt_enable_disable("d", txtAccountNo);
                generalScreenMode.txt_enable_disable("d", txtIFSCCode);
                generalScreenMode.txt_enable_disable("d", txtMICRCode);
                //endregion Student Bank Details

                //region Personal Details
                generalScreenMode.txt_enable_disable("d", txtFatherName);
                generalScreenMode.txt_enable_disable("d", txtFatherAge);
                generalScreenMode.txt_enable_disable("d", txtFatherMobileNo);
                generalScreenMode.txt_enable_disable("d", txtFatherOccupation);
                generalScreenMode.txt_enable_disable("d", txtFatherMonthlyIncome);

                generalScreenMode.txt_enable_disable("d", txtMotherName);
                generalScreenMode.txt_enable_disable("d", txtMotherAge);
                generalScreenMode.txt_enable_disable("d", txtMotherMobileNo);
                generalScreenMode.txt_enable_disable("d", txtMotherOccupation);
                generalScreenMode.txt_enable_disable("d", txtMotherMonthlyIncome);

                generalScreenMode.txt_enable_disable("d", txtDrivingLicenceNo);
                generalScreenMode.txt_enable_disable("d", txtAadharCardNo);
                //endregion Personal Details

                //region Professional Details
                generalScreenMode.txt_enable_disable("d", txtOwnerName);
                generalScreenMode.txt_enable_disable("d", txtNoOfVehicleOwned);
                generalScreenMode.txt_enable_disable("d", txtAgreementNo);
                generalScreenMode.txt_enable_disable("d", txtCompanyName);
                generalScreenMode.txt_enable_disable("d", txtVehicleMake);
                generalScreenMode.txt_enable_disable("d", txtModel);
                generalScreenMode.txt_enable_disable("d", txtYearOfMfg);
                generalScreenMode.txt_enable_disable("d", txtVehicleNo);
                generalScreenMode.txt_enable_disable("d", txtExperience);
                generalScreenMode.txt_enable_disable("d", txtVehicleToBuy);
                generalScreenMode.txt_enable_disable("d", txtWhenToBuy);
                generalScreenMode.txt_enable_disable("d", txtTransportCompanyName);

                //endregion Professional Details

                spn_Title.setEnabled(false);
                // Spinners are disabled directly because txt_enable_disable is applied only to
                // EditText fields.
                spn_Class.setEnabled(false);
                spn_RecentProgressCard.setEnabled(false);
                spn_ReferenceSelection.setEnabled(false);
                spn_ParentConsentforacceptingSupport.setEnabled(false);
                spn_CustomerType.setEnabled(false);
                spn_FinancedBy.setEnabled(false);
                spn_InterestedInBuyingVehicle.setEnabled(false);

                // Disabling the date help means txtStudentDOB cannot get a new date through
                // FN_Date in these modes.
                helpStudentDOB.setEnabled(false);
            }
        }catch (Exception e){}
    }
    /**
     * Fills in the company and unit, wires the remaining listeners and, for modes that load an
     * existing application, copies the header into both the V_ fields and the views. The scan list
     * adapter is built in every mode. The scholarship and user-log adapters are built only in the
     * loaded modes.
     */
    public void FN_LoadData(){
        // Both come straight from the intent extras. The unit can later be replaced through the
        // help screen.
        txtCompany.setText(V_Company);
        txtUnit.setText(V_Unit);

        // Listeners are attached here rather than in FN_Controls. FN_EnableDisableCnt disables
        // some of these controls by mode, so the click handlers only run for enabled buttons.
        helpUnit.setOnClickListener(this);
        helpStudentDOB.setOnClickListener(this);

        //region For Calculate Percentage
        txtTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The percentage is recalculated when either marks field loses focus, not on every
                // keystroke. Its text field only changes when both values are non-zero and marks
                // do not exceed total.
                if(!hasFocus) {
                    FN_CalculatePercentage();
                }
            }
        });
        txtMarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus) {
                    FN_CalculatePercentage();
                }
            }
        });
        //endregion For Calculate Percentage

        btnSave.setOnClickListener(this);
        // Save and Confirm differ only in the action code chosen in onClick. Both then run the
        // same FN_OnSaveValidation.
        btnConfirm.setOnClickListener(this);
        fab_AddStudentAvailedDetails.setOnClickListener(this);

        // Only these four modes load the saved header. Any other non-ADD mode still leaves
        // studentApplicationFormData unused and shows an empty form.
        if(V_Mode.toUpperCase().equals("VIEW") ||
                V_Mode.toUpperCase().equals("MODIFY") ||
                V_Mode.toUpperCase().equals("RENEWAL") ||
                V_Mode.toUpperCase().equals("CANCEL")){
            if(V_Mode.toUpperCase().equals("CANCEL"))
            {
                btnSave.setText("Cancel");
            }
            // Every getter result is copied as it is. The four Double.parseDouble calls below
            // throw if the stored amount, marks, total or percentage is null or not numeric, and
            // that would abort loading.
            V_Title = studentApplicationFormData.getV_Title();
            V_StudentName = studentApplicationFormData.getV_Name();
            V_StudentDOB = studentApplicationFormData.getV_BirthDate();
            V_NameOfSchool = studentApplicationFormData.getV_School();
            V_Class = studentApplicationFormData.getV_Grade();
            // Keeps the loaded class separately so a renewal can be checked against it after the
            // user changes V_Class.
            V_ClassOld= studentApplicationFormData.getV_Grade();
            V_Amount = Double.parseDouble(studentApplicationFormData.getV_Amount());
            V_Marks = Double.parseDouble(studentApplicationFormData.getV_Marks());
            V_Total = Double.parseDouble(studentApplicationFormData.getV_Total());
            V_Percentage = Double.parseDouble(studentApplicationFormData.getV_Percentage());
            V_Address = studentApplicationFormData.getV_Address();
            V_City = studentApplicationFormData.getV_City();
            V_State = studentApplicationFormData.getV_State();
            V_PinCode = studentApplicationFormData.getV_Pincode();
            V_MobileNo = studentApplicationFormData.getV_MobNo();
            V_AadharNo = studentApplicationFormData.getV_AadharNo();
            V_Email = studentApplicationFormData.getV_Emailid();
            V_RecentProgressCard = studentApplicationFormData.getV_ProgressCard();
            V_ReferenceSelection = studentApplicationFormData.getV_RefSelection();
            V_AssociationName = studentApplicationFormData.getV_AssociationName();
            V_AccountHolderName = studentApplicationFormData.getV_AccHName();
            V_BankName = studentApplicationFormData.getV_BankName();
            V_BranchAddress = studentApplicationFormData.getV_BankAdd();
            V_AccountNo = studentApplicationFormData.getV_BankAccNo();
            V_IFSCCode = studentApplicationFormData.getV_IFSCCode();
            V_MICRCode = studentApplicationFormData.getV_MICRCode();
            V_FatherName = studentApplicationFormData.getV_FatherName();
            V_FatherAge = studentApplicationFormData.getV_FatherAge();
            V_FatherMobileNo = studentApplicationFormData.getV_FatherMobNo();
            V_FatherOccupation = studentApplicationFormData.getV_FatherOccupation();
            V_FatherMonthlyIncome = studentApplicationFormData.getV_FatherMnthIncome();
            V_MotherName = studentApplicationFormData.getV_MotherName();
            V_MotherAge = studentApplicationFormData.getV_MotherAge();
            V_MotherMobileNo = studentApplicationFormData.getV_MotherMobNo();
            V_MotherOccupation = studentApplicationFormData.getV_MotherOccupation();
            V_MotherMonthlyIncome = studentApplicationFormData.getV_MotherMnthIncome();
            V_DrivingLicenceNo = studentApplicationFormData.getV_DriveLicenceNo();
            V_AadharCardNo = studentApplicationFormData.getV_ParentAadharNo();
            V_ParentConsentforacceptingSupport = studentApplicationFormData.getV_Consent();
            V_CustomerType = studentApplicationFormData.getV_CustomerType();
            V_OwnerName = studentApplicationFormData.getV_OwnerName();
            V_NoOfVehicleOwned = studentApplicationFormData.getV_NoOfVehicle();
            V_FinancedBy = studentApplicationFormData.getV_FinanceBy();
            V_AgreementNo = studentApplicationFormData.getV_AgreementNo();
            V_InterestedInBuyingVehicle = studentApplicationFormData.getV_BuyVehicle();
            V_Experience = studentApplicationFormData.getV_Experience();
            V_VehicleToBuy = studentApplicationFormData.getV_Vehiclebuy();
            V_WhenToBuy = studentApplicationFormData.getV_WhenToBuy();
            V_TransportCompanyName = studentApplicationFormData.getV_TranCompName();
            V_CompanyName = studentApplicationFormData.getV_CompName();
            V_VehicleMake = studentApplicationFormData.getV_Make();
            V_Model = studentApplicationFormData.getV_Model();
            V_YearOfMfg = studentApplicationFormData.getV_Vyear();
            V_VehicleNo = studentApplicationFormData.getV_RegNo();
            V_UniqueAppNo = studentApplicationFormData.getV_UniqueAppNo();

            // Spinner values are pushed with setText, so the spinner shows the stored text
            // exactly, for example "Y" for the progress card.
            txtApplicationNo.setText(V_ApplicationNo);
            spn_Title.setText(V_Title);
            txtStudentName.setText(V_StudentName);
            txtStudentDOB.setText(V_StudentDOB);
            txtNameOfSchool.setText(V_NameOfSchool);
            // Turns the stored class number back into its spinner label, for example "9" becomes
            // "9th".
            spn_Class.setText(V_Class +"th");
            txtAmount.setText(""+V_Amount);
            // Marks and total are shown as whole numbers by casting, so 450.0 is displayed as
            // "450". The amount and percentage keep their decimal form.
            txtTotal.setText(""+(int)V_Total);
            txtMarks.setText(""+(int)V_Marks);
            txtPercentage.setText(""+V_Percentage);
            txtAddress.setText(V_Address);
            txtCity.setText(V_City);
            txtState.setText(V_State);
            txtPinCode.setText(V_PinCode);
            txtMobileNo.setText(V_MobileNo);
            txtAadharNo.setText(V_AadharNo);
            txtEmail.setText(V_Email);
            spn_RecentProgressCard.setText(V_RecentProgressCard);
            spn_ReferenceSelection.setText(V_ReferenceSelection);
            txtAssociationName.setText(V_AssociationName);
            txtAccountHolderName.setText(V_AccountHolderName);
            txtBankName.setText(V_BankName);
            txtBranchAddress.setText(V_BranchAddress);
            txtAccountNo.setText(V_AccountNo);
            txtIFSCCode.setText(V_IFSCCode);
            txtMICRCode.setText(V_MICRCode);
            txtFatherName.setText(V_FatherName);
            txtFatherAge.setText(V_FatherAge);
            txtFatherMobileNo.setText(V_FatherMobileNo);
            txtFatherOccupation.setText(V_FatherOccupation);
            txtFatherMonthlyIncome.setText(V_FatherMonthlyIncome);
            txtMotherName.setText(V_MotherName);
            txtMotherAge.setText(V_MotherAge);
            txtMotherMobileNo.setText(V_MotherMobileNo);
            txtMotherOccupation.setText(V_MotherOccupation);
            txtMotherMonthlyIncome.setText(V_MotherMonthlyIncome);
            txtDrivingLicenceNo.setText(V_DrivingLicenceNo);
            txtAadharCardNo.setText(V_AadharCardNo);
            spn_ParentConsentforacceptingSupport.setText(V_ParentConsentforacceptingSupport);
            spn_CustomerType.setText(V_CustomerType);
            txtOwnerName.setText(V_OwnerName);
            txtNoOfVehicleOwned.setText(V_NoOfVehicleOwned);
            spn_FinancedBy.setText(V_FinancedBy);
            txtAgreementNo.setText(V_AgreementNo);
            txtCompanyName.setText(V_CompanyName);
            txtVehicleMake.setText(V_VehicleMake);
            txtModel.setText(V_Model);
            txtYearOfMfg.setText(V_YearOfMfg);
            txtVehicleNo.setText(V_VehicleNo);
            spn_InterestedInBuyingVehicle.setText(V_InterestedInBuyingVehicle);
            txtExperience.setText(V_Experience);
            txtVehicleToBuy.setText(V_VehicleToBuy);
            txtWhenToBuy.setText(V_WhenToBuy);
            txtTransportCompanyName.setText(V_TransportCompanyName);
                // These adapters are created only for loaded modes. In ADD mode the scholarship
                // adapter is first created when an availed-details result arrives.
                FN_StudentScholershipAvailedDetails();
                FN_UserLogDetails();
        }
        // The scan adapter receives scanFileDataArrayList, which in loaded modes is already the
        // deserialized list from onCreate.
        FN_ScanDetails();
    }

    /**
     * One handler for every clickable control. After the branch for the clicked view runs, the
     * navigation labels are recoloured from V_PageNo.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Save maps the mode to a one-letter action: ADD and RENEWAL insert ("I"), MODIFY
            // edits ("E") and CANCEL cancels ("C"). This switch compares V_Mode exactly, without
            // upper-casing it.
            case R.id.btnSave:
                switch (V_Mode){
                    case "ADD":
                    case "RENEWAL":
                        V_Action = "I";
                        break;
                    case "MODIFY":
                        V_Action = "E";
                        break;
                    case "CANCEL":
                        V_Action = "C";
                        break;
                }
                // Validation runs even for a cancel. FN_OnSaveValidation checks the same required
                // fields before it calls the submit task.
                FN_OnSaveValidation();
                break;
            case R.id.btnConfirm:
                // Confirm uses the two-letter actions "IA" and "EA". FN_OnSaveValidation then also
                // requires the mandatory attachments. CANCEL has no case here, so V_Action keeps
                // its earlier value.
                switch (V_Mode){
                    case "ADD":
                    case "RENEWAL":
                    V_Action = "IA";
                        break;
                    case "MODIFY":
                        V_Action = "EA";
                        break;
                }
                FN_OnSaveValidation();
                break;
            // Moves forward, stopping at page 6. A FRESH application skips page 1, the availed
            // list, when leaving page 0. ADD mode skips page 5, the user log, when leaving page 4.
            // Example for a FRESH ADD: 0, 2, 3, 4, 6. For a non-FRESH MODIFY: 0 to 6 one page at a
            // time.
            case R.id.lbl_Next:
                if (V_PageNo < 6) {
                    if (V_ApplicationType.toUpperCase().trim().equals("FRESH") && V_PageNo == 0) {
                        V_PageNo += 2;
                        }else{
                            if (V_Mode.toUpperCase().equals("ADD") ){
                                if(V_PageNo == 4){
                                    V_PageNo +=2;
                                }else{
                                    V_PageNo += 1;
                                }
                            }else {
                                V_PageNo += 1;
                            }
                        }
                    FN_ShowPage();
                }
                break;
            // Mirrors the forward rules: a FRESH application goes from page 2 straight back to 0,
            // and ADD mode goes from page 6 back to 4. Otherwise it steps back one page, stopping
            // at 0.
            case R.id.lbl_Previous:
                if (V_PageNo > 0) {
                    if (V_ApplicationType.toUpperCase().trim().equals("FRESH") && V_PageNo == 2) {
                        V_PageNo -= 2;
                    }else{
                            if (V_Mode.toUpperCase().equals("ADD") ) {
                                if(V_PageNo == 6){
                                    V_PageNo -=2;
                                }else{
                                    V_PageNo -= 1;
                                }
                            }else {
                                V_PageNo -= 1;
                            }
                    }
                    FN_ShowPage();
                }
                break;
            // Marks the chosen date for the student DOB field, then opens the shared date picker.
            // Both onActivityResult and FN_DateValidation place the date only when P_dateMode is
            // 1.
            case R.id.helpStudentDOB:
                P_dateMode = 1;
                generalScreenMode.FN_Date(this, txtStudentDOB);
                break;
            // Opens the lookup screen for units. It filters by company, current unit and user,
            // with "%" as the search value. The picked row returns with result code 1 under
            // Dialog_RequestCode, and its first column becomes V_Unit.
            case R.id.helpUnit:
                Intent intent = new Intent(this, HelpMasterActivity.class);
                intent.putExtra("Target", "Unit");
                intent.putExtra("ColumnName", "Expense_StudAppUnit");
                intent.putExtra("pValue", "%");
                intent.putExtra("ParamStr1", V_Company);
                intent.putExtra("ParamStr2", V_Unit);
                intent.putExtra("ParamStr3", V_UserId);
                intent.putExtra("FltrColumn", "ALL");
                intent.putExtra("ParamStr4", "");
                intent.putExtra("ParamStr5", "");
                intent.putExtra("ParamStr6", "");
                intent.putExtra("OnlineOffline", "Online");
                startActivityForResult(intent, Dialog_RequestCode);
                break;
            // FN_ShowPage makes this button visible on page 1 in every mode. This mode check is
            // what limits adding availed rows to RENEWAL and MODIFY. The new-row screen is opened
            // with Data "Null", and its result is handled under StudentAvailed_RequestCode.
            case R.id.fab_AddStudentAvailedDetails:
                if(V_Mode.toUpperCase().equals("RENEWAL") ||
                V_Mode.toUpperCase().equals("MODIFY")) {
                    intent = new Intent(this, StudentScholershipAvailedDetails.class);
                    intent.putExtra("Mode", "ADD");
                    intent.putExtra("Action", "ADD");
                    intent.putExtra("Data", "Null");
                    startActivityForResult(intent, StudentAvailed_RequestCode);
                    generalScreenMode.Animation(3);
                }
                break;
            // Each attachment image sets a readable prefix for file names and a short document
            // code. The codes "Adhar", "ApFrm", "Mark" and "PAdhr" are the ones a Confirm action
            // requires.
            case R.id.img_StudentAadharCardAttachdoc:
                V_DocFor = "Student Aadhar Card";
                V_DocName = "Adhar";
                FN_ScanValidation();
                break;
            case R.id.img_ApplicationFromAttachdoc:
                V_DocFor = "Application From";
                V_DocName = "ApFrm";
                FN_ScanValidation();
                break;
            case R.id.img_StudentCancelledChequeAttachdoc:
                V_DocFor = "Student Cancelled Cheque";
                V_DocName = "Chequ";
                FN_ScanValidation();
                break;
            case R.id.img_ParentDrivingLicenceAttachdoc:
                V_DocFor = "Parent Driving Licence";
                V_DocName = "DLic";
                FN_ScanValidation();
                break;
            case R.id.img_RecentFinalExamMarksheetAttachdoc:
                V_DocFor = "Recent Final Exam Marksheet";
                V_DocName = "Mark";
                FN_ScanValidation();
                break;
            case R.id.img_ParentAadharCardAttachdoc:
                V_DocFor = "Parent Aadhar Card";
                V_DocName = "PAdhr";
                FN_ScanValidation();
                break;
            case R.id.img_RCBookAttachdoc:
                V_DocFor = "RC Book";
                V_DocName = "RCBk";
                FN_ScanValidation();
                break;
        }
        // Runs after every click, not only navigation. A label turns grey at the first or last
        // page and white otherwise.
        if(V_PageNo == 0 ){
            lbl_Previous.setTextColor(Color.GRAY);
        }else{
            lbl_Previous.setTextColor(Color.WHITE);
        }

        if(V_PageNo == 6){
            lbl_Next.setTextColor(Color.GRAY);
        }else{
            lbl_Next.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows exactly one section layout for the current page and hides the other six. The add
     * button for availed rows is visible only on page 1. A V_PageNo outside 0 to 6 changes
     * nothing.
     */
    void FN_ShowPage(){
        switch (V_PageNo) {
            case 0: //Student Personal Details
                headerDetailsLinearLayout.setVisibility(View.VISIBLE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);
                userLogDetailsLinearLayout.setVisibility(View.GONE);
                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 1://Student Scholarship Availed
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.VISIBLE);
                fab_AddStudentAvailedDetails.setVisibility(View.VISIBLE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);
                userLogDetailsLinearLayout.setVisibility(View.GONE);
                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 2://Student Bank Detail
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.VISIBLE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);
                userLogDetailsLinearLayout.setVisibility(View.GONE);

                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 3://Parent Personal Detail
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);

                parentsPersonalDetailLinearLayout.setVisibility(View.VISIBLE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);
                userLogDetailsLinearLayout.setVisibility(View.GONE);
                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 4://Parent Professional Detail
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);

                parentsProfessionalDetailLinearLayout.setVisibility(View.VISIBLE);
                userLogDetailsLinearLayout.setVisibility(View.GONE);
                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 5://User Log Details
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);

                userLogDetailsLinearLayout.setVisibility(View.VISIBLE);
                scanDocumrntLinearLayout.setVisibility(View.GONE);
                break;
            case 6://Scan Documents
                headerDetailsLinearLayout.setVisibility(View.GONE);
                studentScholershipAvailedLinearLayout.setVisibility(View.GONE);
                fab_AddStudentAvailedDetails.setVisibility(View.GONE);
                studentBankDetailLinearLayout.setVisibility(View.GONE);
                parentsPersonalDetailLinearLayout.setVisibility(View.GONE);
                parentsProfessionalDetailLinearLayout.setVisibility(View.GONE);

                userLogDetailsLinearLayout.setVisibility(View.GONE);

                scanDocumrntLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Sorts results by request code. Date, help, gallery and availed results need result code 1;
     * camera and PDF results need RESULT_OK. Every branch that adds an attachment hides
     * btnConfirm.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultcode,final Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        // The picker returns the text in "date" and the target in "dateMode". Only mode 1 writes
        // it into the DOB field, after clearing any earlier validation error there.
        if (requestCode == Request_datedialog && resultcode == 1) {
            String date = data.getStringExtra("date").toString();
            int dateMode = data.getIntExtra("dateMode", 0);
            if (dateMode == 1)
            {
                txtStudentDOB.setError(null);
                txtStudentDOB.setText(date);
            }
        } else if(requestCode ==Dialog_RequestCode && resultcode == 1){
            // The help screen returns which lookup answered in "Target", plus the selected row.
            // Only the "UNIT" target is handled.
            Log.e("onActivityResult1","====================");
            final String pTarget = data.getStringExtra("Target");
            final HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
            switch (pTarget.toUpperCase().toString()){
                case "UNIT":
                    V_Unit = helpmasterData.getV_Col1().toString();
                    txtUnit.setError(null);
                    txtUnit.setText(V_Unit);
                    break;
            }
        }else if (requestCode ==Camera_RequestCode && resultcode == RESULT_OK) {
            // The camera wrote to cameraUri, which was set when the intent was built. The real
            // path is resolved from that Uri and V_CameraFileName.
            Log.e("Step 1", "===============");
            Log.e("resultCode",String.valueOf(resultcode));
            Log.e("FileName6666",String.valueOf(cameraUri.toString()));
            String imagePathT = generalScreenMode.FN_GetRealpathForCamera(this, V_CameraFileName, cameraUri);
            ScanFileData scanFileData = new ScanFileData(
                    "temp",
                    0,
                    0,
                    "",
                    V_DocFor + "_" + generalScreenMode.FN_GetFileName(imagePathT),
                    imagePathT,
                    generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(imagePathT)),
                    "img",
                    "camera",
                    V_DocCategory, V_DocName,
                    V_UserId,"",null
            );

            // Camera results are appended without the duplicate-path check that gallery and PDF
            // results get, since each capture uses a new timestamped file name.
            scanFileDataArrayList.add(scanFileData);
            btnConfirm.setVisibility(View.GONE);
            scanDetailsAdapter.notifyDataSetChanged();
            Log.e("Step 4", "===============");
        } else if (requestCode == Gallery_RequestCode && resultcode == 1) {
            if (data != null) {
                try {
                    // The picker returns plain file paths in "FilePathList". Each path becomes one
                    // "temp" attachment from the "gallery" source.
                    ArrayList<String> filePathList = (ArrayList<String>) data.getSerializableExtra("FilePathList");
                    Log.e("FilePathList", String.valueOf(filePathList.size()));
                    Boolean corp;
                    for (int iCount = 0; iCount < filePathList.size(); iCount++) {
                        String imagePathT = filePathList.get(iCount);
                        Log.e("imagePathT", imagePathT);
                        ScanFileData scanFileData = new ScanFileData(
                                "temp",
                                0,
                                0,
                                "",
                                V_DocFor + "_" + generalScreenMode.FN_GetFileName(imagePathT),
                                imagePathT,
                                generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(imagePathT)),
                                "img",
                                "gallery",
                                V_DocCategory, V_DocName,
                                V_UserId,"",null
                        );
                        // Always true here, because every item built in this loop uses mode
                        // "temp".
                        if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                            btnConfirm.setVisibility(View.GONE);
                        }

                        if(scanFileDataArrayList.size() == 0)
                        {
                            scanFileDataArrayList.add(scanFileData);
                            btnConfirm.setVisibility(View.GONE);
                        }else{
                            // Duplicate check by exact file path. If a picked path is already
                            // listed, a "Data exist" message is shown and that path is skipped,
                            // while the other picked files are still added. The flag is reset for
                            // each picked file.
                            corp = false;
                            for (int iDocCount = 0; iDocCount < scanFileDataArrayList.size(); iDocCount++) {
                                if(scanFileDataArrayList.get(iDocCount).getV_FilePath().equals(imagePathT))
                                {
                                    generalScreenMode.ShowMesg(view_snackbar, "Data exist ");
                                    corp = true;
                                    btnConfirm.setVisibility(View.GONE);
                                }
                            }
                            if(!corp)
                            {
                                scanFileDataArrayList.add(scanFileData);
                                scanDetailsAdapter.notifyDataSetChanged();
                                btnConfirm.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Refreshes the adapter once after the loop. If an exception ends the loop
                    // early, the files added before it stay in the list.
                    scanDetailsAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("exec", ex.toString());
                }
            }
        }
        else if (requestCode ==PDF_RequestCode && resultcode == RESULT_OK) {
            // Both the Uri string and the Uri are kept on the attachment, alongside a file path
            // rebuilt from the Uri.
            Uri u = data.getData();
            String uriString= u.toString();
            // Takes the text after the first colon in the Uri path and resolves it under external
            // storage. Example: "/document/primary:Download/a.pdf" gives "Download/a.pdf", so the
            // file path becomes the storage root plus "/Download/a.pdf". A path with no colon
            // throws ArrayIndexOutOfBoundsException.
            String file = data.getData().getPath().split(":")[1];
            File xx = new File(Environment.getExternalStorageDirectory(), file);
            String imagePathT = xx.getPath();
            String DocName = xx.getName();

            // PDF attachments always get the extension ".pdf", type "file" and source "system",
            // whatever the picked file is called.
            ScanFileData scanFileData = new ScanFileData(
                    "temp",
                    0,
                    0,
                    "",
                    V_DocFor + "_" + DocName,
                    imagePathT,
                    ".pdf",
                    "file",
                    "system",
                    V_DocCategory, V_DocName,
                    V_UserId,uriString,u
            );
            if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                btnConfirm.setVisibility(View.GONE);
            }
            if(scanFileDataArrayList.size() == 0)
            {
                scanFileDataArrayList.add(scanFileData);
                btnConfirm.setVisibility(View.GONE);
            }else {

                // Same duplicate-path check as for gallery results. A PDF whose rebuilt path is
                // already listed is reported and not added.
                boolean corp = false;
                for (int iDocCount = 0; iDocCount < scanFileDataArrayList.size(); iDocCount++) {
                    if (scanFileDataArrayList.get(iDocCount).getV_FilePath().equals(imagePathT)) {
                        generalScreenMode.ShowMesg(view_snackbar, "Data exist ");
                        corp = true;
                        btnConfirm.setVisibility(View.GONE);
                    }
                }
                if (!corp) {
                    scanFileDataArrayList.add(scanFileData);
                    scanDetailsAdapter.notifyDataSetChanged();
                    btnConfirm.setVisibility(View.GONE);
                }
            }
        }else if (requestCode ==StudentAvailed_RequestCode && resultcode == 1){
            // The details screen returns the row, its position in "Index" (0 if missing) and, in
            // "data", whether the row already existed. An ADD result replaces the row at Index
            // when it existed and appends it otherwise. A DELETE result removes the row at Index
            // only when it existed.
            StudentScholershipAvailedData studentScholershipAvailedData = (StudentScholershipAvailedData) data.getSerializableExtra("StudentAvaiedDeatails");
            int Index = data.getIntExtra("Index",0);
            switch (data.getStringExtra("Mode").toUpperCase()){
                case "ADD":
                    if(data.getStringExtra("data").toUpperCase().toString().equals("EXIST")){
                        studentScholershipAvailedDataArrayList.set(Index,studentScholershipAvailedData);
                    }else{
                        studentScholershipAvailedDataArrayList.add(studentScholershipAvailedData);
                    }
                    break;
                case "DELETE":
                    if(data.getStringExtra("data").toUpperCase().toString().equals("EXIST")) {
                        studentScholershipAvailedDataArrayList.remove(Index);
                    }
                    break;
            }
            // The adapter is rebuilt before it is notified. In ADD mode this is where
            // studentScholarshipAvailedAdapter is first created, since FN_LoadData did not create
            // it.
            FN_StudentScholershipAvailedDetails();
            studentScholarshipAvailedAdapter.notifyDataSetChanged();
        }
    }

    // Find Percentage
    public void FN_CalculatePercentage(){
        // Reads both fields as doubles, treating an empty field as 0. Marks above total set an
        // error on the marks field and leave the percentage alone. Otherwise, when both are
        // non-zero, percentage = marks × 100 / total. Example: 450 of 600 gives 75.0, formatted by
        // FN_DoubleToString. When either value is 0, V_Percentage keeps its previous value.
        if(txtTotal.getText().toString().equals(""))
        {
            V_Total = 0;
        }
        else
        {
            V_Total = Double.parseDouble(txtTotal.getText().toString());
        }
        if(txtMarks.getText().toString().equals(""))
        {
            V_Marks = 0;
        }
        else
        {
            V_Marks = Double.parseDouble(txtMarks.getText().toString());
        }
        if (V_Marks > V_Total){
            txtMarks.setError("Marks should be less than or equal to Total Marks");
        }else{
            if(V_Total != 0 && V_Marks!= 0){
                V_Percentage = (V_Marks*100) / V_Total;
                txtPercentage.setText(generalScreenMode.FN_DoubleToString(V_Percentage));
            }
        }
    }
    //region Student Availed
    public void FN_StudentScholershipAvailedDetails(){
        // Creates a new adapter over the shared availed list and attaches it with a vertical
        // layout, a divider and the default animator. It is called again after every
        // availed-details result.
        studentScholarshipAvailedAdapter = new StudentScholarshipAvailedAdapter(this, studentScholershipAvailedDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_StudentScholershipAvailed.setLayoutManager(mLayoutManager);
        recycler_StudentScholershipAvailed.addItemDecoration(new com.eldenex.Class.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_StudentScholershipAvailed.setItemAnimator(new DefaultItemAnimator());
        recycler_StudentScholershipAvailed.setAdapter(studentScholarshipAvailedAdapter);
    }
    public void FN_ScanDetails(){
        // The adapter receives the upper-cased mode along with the shared attachment list that
        // onActivityResult and callRemoveScanFile change in place.
        scanDetailsAdapter = new ScanDetailsAdapter(this,
                V_Mode.toUpperCase(), scanFileDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_ScanDoc.setLayoutManager(mLayoutManager);
        recycler_ScanDoc.addItemDecoration(new com.eldenex.Class.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_ScanDoc.setItemAnimator(new DefaultItemAnimator());
        recycler_ScanDoc.setAdapter(scanDetailsAdapter);
    }
    public void FN_UserLogDetails(){
        // Same setup as the other lists but without a divider. This list is only displayed;
        // nothing in this class adds to it.
        userLogAdapter = new UserLogAdapter(this, userLogDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_userLogDetails.setLayoutManager(mLayoutManager);
        recycler_userLogDetails.setItemAnimator(new DefaultItemAnimator());
        recycler_userLogDetails.setAdapter(userLogAdapter);
    }
    /**
     * Opens the details screen for the availed row at index. It passes that row and "Data"
     * "Exist", so the result handler replaces or removes it in place. ADD and MODIFY open it with
     * action "Modify"; other modes open it read-only with "View". A bad index is caught and only
     * logged.
     */
    public void callExpensesDet(int index) {
        try {
            Log.e("callExpensesDet", "" + index);
            Intent intent = new Intent(this, StudentScholershipAvailedDetails.class);
            intent.putExtra("Mode", V_Mode);
            if(V_Mode.toUpperCase().equals("ADD") ||
                V_Mode.toUpperCase().equals("MODIFY")){
                intent.putExtra("Action", "Modify");
            }else {
                intent.putExtra("Action", "View");
            }
            intent.putExtra("Index", index);
            intent.putExtra("Data", "Exist");
            intent.putExtra("StudentAvaiedDeatails", studentScholershipAvailedDataArrayList.get(index));
            startActivityForResult(intent, StudentAvailed_RequestCode);
            generalScreenMode.Animation(3);

        } catch(Exception e) {
            Log.e("callExpensesDet", e.toString());
        }
    }
    //endregion Student Availed

    //region Scan File
    public void FN_ScanValidation() {
        // Attaching is allowed only in ADD, MODIFY and RENEWAL. In VIEW, CANCEL or any other mode,
        // tapping an attachment image does nothing.
        switch (V_Mode.toUpperCase().toString()){
            case "ADD":
            case "MODIFY":
            case "RENEWAL":
                FN_ScanOption_Dialog();
                break;
        }
    }
    /**
     * Shows a three-choice source picker; the item position picks the branch. On API 33 and above,
     * each choice first needs READ_MEDIA_IMAGES. If that is denied it only requests it, and the
     * user has to choose again. Below 33, a failed GeneralScreenMode permission check shows a
     * dialog from CommonDialogs instead.
     */
    public void FN_ScanOption_Dialog() {
        try {
            CharSequence[] items = {"Camera","Gallery", "PDF"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attach Document");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0:
                            if (Build.VERSION.SDK_INT >= 33)
                            {
                                if (ContextCompat.checkSelfPermission(StudentApplFormActivity.this,
                                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(StudentApplFormActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                } else {
                                    // Builds a unique camera file name from the document prefix
                                    // and the current time in milliseconds, for example "RC
                                    // Book_<millis>.jpg". The result handler reads it back.
                                    V_CameraFileName = V_DocFor + "_" + System.currentTimeMillis() + ".jpg";
                                    // Camera permission is checked separately from media access.
                                    // If it is missing, it is only requested, and the camera does
                                    // not start on this tap.
                                    if (ContextCompat.checkSelfPermission (StudentApplFormActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions ( StudentApplFormActivity.this, new String[] {Manifest.permission.CAMERA}, Camera_RequestCode );
                                    } else {
                                        Intent cameraIntent = CameraIntentHelper.getCameraIntent(StudentApplFormActivity.this, V_CameraFileName);
                                        // The output Uri placed in the intent by
                                        // CameraIntentHelper is kept, because the camera result
                                        // handler needs it to find the saved image.
                                        cameraUri = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                        startActivityForResult(cameraIntent, Camera_RequestCode);
                                        Log.e("cameraUri", cameraUri.toString());
                                    }
                                }
                            }
                            else
                            {
                                if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                    V_CameraFileName = V_DocFor + "_" + System.currentTimeMillis() + ".jpg";
                                    Intent cameraIntent = CameraIntentHelper.getCameraIntent(StudentApplFormActivity.this, V_CameraFileName);
                                    cameraUri = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                    startActivityForResult(cameraIntent, Camera_RequestCode);
                                    Log.e("cameraUri", cameraUri.toString());
                                }else {
                                    commonDialogs.FN_StoragePermissionDialog(StudentApplFormActivity.this,"Camera Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                        case 1:
                            if (Build.VERSION.SDK_INT >= 33)
                            {
                                if (ContextCompat.checkSelfPermission(StudentApplFormActivity.this,
                                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(StudentApplFormActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                } else {
                                    // The in-app image picker lets the user choose up to 10
                                    // images. It returns their paths with result code 1 under
                                    // Gallery_RequestCode.
                                    Intent galleryInt = new Intent(StudentApplFormActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    galleryInt.putExtra("limit", 10);
                                    startActivityForResult(galleryInt, Gallery_RequestCode);
                                }
                            }else{
                                //Gallery Selected
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    Intent galleryInt = new Intent(StudentApplFormActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    galleryInt.putExtra("limit", 10);
                                    startActivityForResult(galleryInt, Gallery_RequestCode);
                                }else {
                                    commonDialogs.FN_StoragePermissionDialog(StudentApplFormActivity.this,"Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                        case 2://PDF
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(StudentApplFormActivity.this,
                                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(StudentApplFormActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                } else {
                                    // The PDF picker receives the current attachment list along
                                    // with the request. Its selection comes back with RESULT_OK
                                    // under PDF_RequestCode.
                                    Intent galleryInt = new Intent(StudentApplFormActivity.this, ChoosePDFFile.class);
                                    galleryInt.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(galleryInt, PDF_RequestCode);
                                }
                            }else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    Intent galleryInt = new Intent(StudentApplFormActivity.this, ChoosePDFFile.class);
                                    galleryInt.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(galleryInt, PDF_RequestCode);
                                }else {
                                    commonDialogs.FN_StoragePermissionDialog(StudentApplFormActivity.this,"Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                    }
                }
            });
            builder.show();
        } catch(Exception e) {
            Log.e("Scan",e.toString());
        }
    }
    /**
     * Opens the interim scan table for writing and deletes the stored rows for the current
     * application number. The number of deleted rows is logged.
     */
    public void FN_RemoveVoucherScanData() {
        interimScanTable = interimScanTable.openToWrite();
        int iCount = interimScanTable.FN_DeleteVoucherScan(V_ApplicationNo);
        Log.e("Interim Scan Count ", ""+iCount);
    }
    /**
     * Removes the attachment from the shared list and the screen first. If it is not "temp", it
     * was stored earlier, so its row is also deleted from the interim table by its key and voucher
     * id. Errors are logged and the list removal is kept.
     */
    public void callRemoveScanFile(int index,ScanFileData scanFileData) {
        try {
            scanFileDataArrayList.remove(index);
            scanDetailsAdapter.notifyDataSetChanged();
            Log.e("scanFileData",scanFileData.getV_Mode());
            if(!scanFileData.getV_Mode().toLowerCase().equals("temp"))
            {
                interimScanTable = interimScanTable.openToWrite();
                int DeleteCount = interimScanTable.FN_DeleteScan(scanFileData.getV_PKId(),scanFileData.getV_VoucherId());
                if(DeleteCount >0){
                    generalScreenMode.ShowErrorMesg(view_snackbar, "Successfully Delete");
                }
            }
        } catch(Exception e) {
            Log.e("callRemoveScanFile",e.toString());
        }
    }
    //endregion Scan File
    int V_ApplicationPkId = 0;
    /**
     * Copies every input into its V_ field, then checks the required fields in a fixed order. Only
     * the first failure is reported: it sets an error or snackbar and jumps to the page holding
     * that field. Confirm actions also need four attachment codes. Only when everything passes are
     * all values converted and sent to StudentApplicationFormTask.
     */
    public void FN_OnSaveValidation()
    {
        // The DOB is converted from its display pattern to the submit pattern. If the field is
        // empty, V_StudentDOB keeps its earlier value, which in loaded modes is the stored header
        // date.
        if(!txtStudentDOB.getText().toString().equals("")){
            V_StudentDOB = generalScreenMode.Get_DateFormat(txtStudentDOB.getText().toString(),"dd/mm/yyyy","yyyy/mm/dd");
        }
        V_StudentName = txtStudentName.getText().toString();
        V_NameOfSchool = txtNameOfSchool.getText().toString();
        // Total and marks are read again here as whole numbers, with empty meaning 0. A zero value
        // then fails validation below.
        if(txtTotal.getText().toString().equals(""))
        {
            V_Total = 0;
        }
        else
        {
            V_Total = Integer.parseInt(txtTotal.getText().toString());
        }
        if(txtMarks.getText().toString().equals(""))
        {
            V_Marks = 0;
        }
        else
        {
            V_Marks = Integer.parseInt(txtMarks.getText().toString());
        }
        V_Address = txtAddress.getText().toString();
        V_City = txtCity.getText().toString();
        V_State = txtState.getText().toString();
        V_PinCode = txtPinCode.getText().toString();
        V_MobileNo = txtMobileNo.getText().toString();
        V_AadharNo = txtAadharNo.getText().toString();
        V_Email = txtEmail.getText().toString();
        V_AssociationName = txtAssociationName.getText().toString();

        // Recomputes V_Percentage from the fields before submission, so a value typed just before
        // tapping Save is included even if focus never left the field.
        FN_CalculatePercentage();
        V_AccountHolderName = txtAccountHolderName.getText().toString();
        V_BankName = txtBankName.getText().toString();
        V_BranchAddress = txtBranchAddress.getText().toString();
        V_AccountNo = txtAccountNo.getText().toString();
        V_IFSCCode = txtIFSCCode.getText().toString();
        V_MICRCode = txtMICRCode.getText().toString();

        V_FatherName = txtFatherName.getText().toString();
        V_FatherAge = txtFatherAge.getText().toString();
        V_FatherMobileNo = txtFatherMobileNo.getText().toString();
        V_FatherOccupation = txtFatherOccupation.getText().toString();
        V_FatherMonthlyIncome = txtFatherMonthlyIncome.getText().toString();

        V_MotherName = txtMotherName.getText().toString();
        V_MotherAge = txtMotherAge.getText().toString();
        V_MotherMobileNo = txtMotherMobileNo.getText().toString();
        V_MotherOccupation = txtMotherOccupation.getText().toString();
        V_MotherMonthlyIncome = txtMotherMonthlyIncome.getText().toString();

        V_DrivingLicenceNo = txtDrivingLicenceNo.getText().toString();
        V_AadharCardNo = txtAadharCardNo.getText().toString();
        //region Professional Details
        V_OwnerName = txtOwnerName.getText().toString();
        V_NoOfVehicleOwned = txtNoOfVehicleOwned.getText().toString();
        V_AgreementNo = txtAgreementNo.getText().toString();
        V_CompanyName = txtCompanyName.getText().toString();
        V_VehicleMake = txtVehicleMake.getText().toString();
        V_Model = txtModel.getText().toString();
        V_YearOfMfg = txtYearOfMfg.getText().toString();
        V_VehicleNo = txtVehicleNo.getText().toString();
        V_Experience = txtExperience.getText().toString();
        V_VehicleToBuy = txtVehicleToBuy.getText().toString();
        V_WhenToBuy = txtWhenToBuy.getText().toString();
        V_TransportCompanyName = txtTransportCompanyName.getText().toString();
        //endregion Professional Details

        if(V_MotherAge.equals("")){
            // Mother's values and the vehicle count are optional, so blanks become "0". That keeps
            // the Integer, Long and Double parsing in the submit call from failing on empty text.
            // Father's values are required by validation instead.
            V_MotherAge = "0";
        }
        if(V_MotherMobileNo.equals("")){
            V_MotherMobileNo = "0";
        }
        if(V_MotherMonthlyIncome.equals("")){
            V_MotherMonthlyIncome = "0";
        }
        if(V_NoOfVehicleOwned.equals("")){
            V_NoOfVehicleOwned = "0";
        }

        // Clears old errors first, so after this pass only the field that fails now shows an
        // error.
        txtStudentName.setError(null);
        txtStudentDOB.setError(null);
        txtNameOfSchool.setError(null);
        txtTotal.setError(null);
        txtMarks.setError(null);
        txtAddress.setError(null);
        txtCity.setError(null);
        txtState.setError(null);
        txtPinCode.setError(null);
        txtMobileNo.setError(null);
        txtAadharNo.setError(null);
        txtAssociationName.setError(null);
        txtFatherName.setError(null);
        txtFatherAge.setError(null);
        txtFatherMobileNo.setError(null);
        txtFatherOccupation.setError(null);
        txtFatherMonthlyIncome.setError(null);

        // Student fields are checked first and send the user back to page 0. Parent fields send
        // them to page 3.
        if(V_StudentName.equals("")){
            txtStudentName.setError("Enter Student Name");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_StudentDOB.equals("")){
            txtStudentDOB.setError("Select Student DOB");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_NameOfSchool.equals("")){
            txtNameOfSchool.setError("Enter School Name");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_Class.equals("0")){
            // "0" is the default that means no class was picked, because the class listener has
            // never run.
            FN_ErrorMesg("Select Class(Passed)");
            V_PageNo = 0;
            FN_ShowPage();
        }
        else if(Integer.parseInt(V_Class) <= Integer.parseInt(V_ClassOld) && V_Mode.toUpperCase().equals("RENEWAL")){
            // A renewal must move up a class. Example: with an old class of "8", choosing "8th" or
            // "7th" fails, and "9th" passes.
            FN_ErrorMesg("Class(Passed) should not be same or less than Old Application");
            V_PageNo = 0;
            FN_ShowPage();
        }
        else if(V_Total == 0){
            // Total and marks may not be 0. An empty field was turned into 0 above, so this also
            // catches blanks.
            txtTotal.setError("Enter Total Marks");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_Marks == 0){
            txtMarks.setError("Enter Marks");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_Address.equals("")){
            txtAddress.setError("Enter Address");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_City.equals("")){
            txtCity.setError("Enter City");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_State.equals("")){
            txtState.setError("Enter State");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_PinCode.equals("")){
            txtPinCode.setError("Enter Pin Code");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_PinCode.length() != 6){
            // Only the length is checked here: 6 characters for the pin code, 10 for mobile
            // numbers and 12 for the ID numbers. The digits are checked only later, when the
            // submit call parses them.
            txtPinCode.setError("Enter Valid Pin Code");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_MobileNo.equals("")){
            txtMobileNo.setError("Enter Mobile No");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_MobileNo.length() != 10){
            txtMobileNo.setError("Enter Valid Mobile No");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_AadharNo.equals("")){
            txtAadharNo.setError("Enter Aadhar No");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_AadharNo.length() != 12){
            txtAadharNo.setError("Enter Valid Aadhar No");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_ReferenceSelection.equals("ASSOCIATION") && V_AssociationName.equals("")){
            // The association name is required only when ASSOCIATION is the reference choice. The
            // reference listener clears it for the other choices.
            txtAssociationName.setError("Enter Association Name");
            V_PageNo = 0;
            FN_ShowPage();
        }else if(V_FatherName.equals("")){
            // Parent checks run only after all student checks pass, so the page-3 errors appear
            // once page 0 is complete.
            txtFatherName.setError("Enter Father Name");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_FatherAge.equals("")){
            txtFatherAge.setError("Enter Father Age");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_FatherMobileNo.equals("")){
            txtFatherMobileNo.setError("Enter Father Mobile No");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_FatherMobileNo.length()!= 10){
            txtFatherMobileNo.setError("Enter Valid Mobile No");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_FatherOccupation.equals("")){
            txtFatherOccupation.setError("Enter Father Occupation");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_FatherMonthlyIncome.equals("")){
            txtFatherMonthlyIncome.setError("Enter Father Monthly Income");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_AadharCardNo.equals("")){
            txtAadharCardNo.setError("Enter Aadhar Card No");
            V_PageNo = 3;
            FN_ShowPage();
        }else if(V_AadharCardNo.length() != 12){
            txtAadharCardNo.setError("Enter Valid Aadhar No");
            V_PageNo = 3;
            FN_ShowPage();
        }
        else if(V_Mode.toUpperCase().equals("RENEWAL") && studentScholershipAvailedDataArrayList.size() == 0) {
            // A renewal must carry at least one availed-scholarship row. Failing this jumps to
            // page 1, where the add button is shown.
            FN_ErrorMesg("Add student availed data...");
            V_PageNo = 1;
            FN_ShowPage();
        }
        else {
            boolean CanExecute = false;
            // Only "IA" and "EA" need attachments: student ID, application form, marksheet and
            // parent ID, checked in that order. An empty list gives the same message as a missing
            // student ID. Cheque, licence and RC book attachments are never required.
            if(V_Action.equals("IA") ||V_Action.equals("EA") ){
                if(scanFileDataArrayList.size() <=0)
                {
                    FN_ErrorMesg("Attach student adhar card ...");
                }
                else if(!FN_ScanFileAttachOrNot("Adhar")){
                    FN_ErrorMesg("Attach student adhar card ...");
                }
                else if(!FN_ScanFileAttachOrNot("ApFrm")){
                    FN_ErrorMesg("Attach student application form...");
                }
                else if(!FN_ScanFileAttachOrNot("Mark")){
                    FN_ErrorMesg("Attach final exam marksheet...");
                }
                else if(!FN_ScanFileAttachOrNot("PAdhr")){
                    FN_ErrorMesg("Attach parent aadhar card...");
                }else{
                    CanExecute = true;
                }
            }else {
                CanExecute = true;
            }

            if(CanExecute) {
                // The numbers are converted at the call: the amount is cast to int (3500.0 becomes
                // 3500), marks, total and percentage are passed as text like "450.0", and the pin
                // code, phone numbers, ID, ages, incomes and vehicle count are parsed. Text that
                // does not parse throws NumberFormatException.
                studentApplicationFormTask.FN_CallStudentApplicationAddDetails(
                        V_Action, V_Company, V_Unit, V_ApplicationNo, V_UserId,
                        V_ApplicationPkId, V_ApplicationType,
                        V_Title, V_StudentName, V_StudentDOB, V_NameOfSchool, V_Class,
                        (int) V_Amount, V_Marks + "", V_Total + "", V_Percentage + "",
                        V_Address, V_City, V_State, Integer.parseInt(V_PinCode), Long.parseLong(V_MobileNo),
                        Long.parseLong(V_AadharNo), V_Email, V_RecentProgressCard, V_ReferenceSelection,
                        V_AssociationName, studentScholershipAvailedDataArrayList,
                        V_AccountHolderName, V_BankName, V_BranchAddress, V_AccountNo, V_IFSCCode, V_MICRCode,
                        V_FatherName, Integer.parseInt(V_FatherAge), Long.parseLong(V_FatherMobileNo),
                        V_FatherOccupation, Double.parseDouble(V_FatherMonthlyIncome),
                        V_MotherName, Integer.parseInt(V_MotherAge), Long.parseLong(V_MotherMobileNo),
                        V_MotherOccupation, Double.parseDouble(V_MotherMonthlyIncome),
                        V_DrivingLicenceNo, V_AadharCardNo,
                        V_ParentConsentforacceptingSupport, V_CustomerType,
                        V_OwnerName, Integer.parseInt(V_NoOfVehicleOwned), V_FinancedBy,
                        V_AgreementNo, V_InterestedInBuyingVehicle,
                        V_Experience, V_VehicleToBuy, V_WhenToBuy, V_TransportCompanyName,
                        V_CompanyName, V_VehicleMake, V_Model, V_YearOfMfg, V_VehicleNo,
                        V_SysDate,V_UniqueAppNo
                );
            }
        }
    }

    public boolean FN_ScanFileAttachOrNot(String DocName){
        // Linear search for the first attachment whose document code matches exactly, case
        // included. Returns false on an empty list.
        boolean IsAttach = false;
        for (ScanFileData scanFile:scanFileDataArrayList) {
            if(scanFile.getV_DocName().equals(DocName)){
                IsAttach = true;
                break;
            }
        }
        return IsAttach;
    }
    /**
     * All validation and attachment messages go through one snackbar anchored to the content view.
     */
    public void FN_ErrorMesg(String Mesg){
        generalScreenMode.ShowErrorMesg(view_snackbar, Mesg);
    }
    /**
     * Stores the returned application number and unique number, and builds a message for the
     * action code: "I", "E", "A", "IA", "EA" or "C". An unknown action leaves the message as just
     * the bare number. The dialog cannot be dismissed without tapping Done.
     */
    public void ShowResultAlert(String ApplicationNo, String PaymentStatus,String action,int DocPkId,String uniqueAppNo) {
        try{
            V_ApplicationNo = ApplicationNo;
            V_UniqueAppNo = uniqueAppNo;
            switch (action.toUpperCase().toString())
            {
                case "I":
                    ApplicationNo = "Application No " + ApplicationNo + " Added.\n" + PaymentStatus;
                    break;
                case "E":
                    ApplicationNo = "Application No " + ApplicationNo + " Modified.\n" + PaymentStatus;
                    break;
                case "A":
                    ApplicationNo = "Application No " + ApplicationNo + " Approved.\n" + PaymentStatus;
                    break;
                case "IA":
                    ApplicationNo = "Application No " + ApplicationNo + " Add & Approved.\n" + PaymentStatus;
                    break;
                case "EA":
                    ApplicationNo = "Application No " + ApplicationNo + " Modify & Approved.\n" + PaymentStatus;
                    break;
                case "C":
                    // For cancel, the message uses V_ApplicationNo, which was just set from the
                    // same argument, and leaves out the payment status.
                    ApplicationNo = "Application No " + V_ApplicationNo + " Cancelled";
                    break;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Success");
            builder.setMessage(ApplicationNo);
            builder.setCancelable(false);
            builder.setPositiveButton("Done",
                    new DialogInterface.OnClickListener() {
                        // Done returns result code Dialog_RequestCode (1001) to the caller with
                        // the mode, then finishes the screen. The intent names
                        // InvoiceDetailActivity as its component, but it is only used as a result
                        // carrier.
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(StudentApplFormActivity.this, InvoiceDetailActivity.class);
                            intent.putExtra("Mode", V_Mode);
                            setResult(Dialog_RequestCode, intent);
                            finish();
                            generalScreenMode.Animation(2);
                        }
                    });
            builder.show();
            // Runs right after the dialog appears, without waiting for Done. It stores the
            // attachment list against the returned document key and unique number with action "I",
            // then asks for an upload.
            TravelRequisitionService travelRequisitionService = new TravelRequisitionService(this);
            travelRequisitionService.FN_StoreDoc(V_UserId, "I", DocPkId, V_UniqueAppNo,scanFileDataArrayList);
            FN_UploadingFile_BroadcastIntent();
        }
        catch(Exception e)
        {
            Log.e("callRemoveScanFile",e.toString());
        }
    }

    public void FN_UploadingFile_BroadcastIntent(){
        try{
            // Sends an implicit broadcast with the action string, mode "call" and the user id. On
            // Android 8.0 and above most implicit broadcasts do not reach receivers declared in
            // the manifest, so an UploadFile_Receiver is registered at runtime before sending. Any
            // exception is swallowed.
            Intent intent = new Intent();
            intent.putExtra("mode", "call");
            intent.putExtra("userid", V_UserId);
            intent.setAction("com.unopackage.UPLOAD_INTENT");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    IntentFilter filter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    UploadFile_Receiver receiver = new UploadFile_Receiver();
                    registerReceiver(receiver, filter);
                }
            } catch (Exception e) {
            }
            sendBroadcast(intent);
        }catch (Exception e){

        }

    }

    /**
     * Lets a date picker deliver its result by a direct call instead of through onActivityResult.
     * As there, the date is placed only when P_dateMode is 1.
     */
    public void FN_DateValidation(String date) {
        if (P_dateMode == 1) {
            txtStudentDOB.setError(null);
            txtStudentDOB.setText(date);
        }
    }
}
