/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * object for the 97 layouts listed here, and answers the reverse lookups the data binding runtime
 * asks of a mapper. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local
 * number from 1 to 97. getDataBinder then picks one of two switch helpers by that number, and the
 * helper checks the root view's tag string before it constructs the binding class. getLayoutId
 * runs the other way, from tag string to layout id through InnerLayoutIdLookup, while
 * convertBrIdToString names binding variable ids through InnerBrLookup. All three tables are
 * static, filled once when their class initializes, and only read afterwards by the code shown.
 */
package com.zalvarex.module.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.databinding.DialogLogoutSmsCheckingBindingImpl;
import com.zalvarex.module.service.databinding.DialogWithdrawalDetailsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityBaseProblemBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityBillingQuestionsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCancelCashierBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCancelEtcCompleteBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCancelEtcListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCancelExplainBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCancelPaySuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagCashierBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagPaySuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagStep1BindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagStep2BindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationNotYxBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationV2BindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityCustomerBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityEtcDetailsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityExamineBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceApplyBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceApplySuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceNopermitBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoicePreviewListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceRecordDetailsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceRecordListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceTipsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityMailIntoBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityMailOutBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistResultBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityRoadReascueSuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityRoadRescueBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityTrafficRecordBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWarrantyBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWarrantySuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWithdrawalBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWithdrawalSuccessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderProgressBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderReplenishCredentialsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderViewCredentialsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceDialogChangeCardtagAddresBindingImpl;
import com.zalvarex.module.service.databinding.ServiceDialogChangeCardtagProcessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceDialogFragmentInputBindingImpl;
import com.zalvarex.module.service.databinding.ServiceDialogInvoiceNoPermitBindingImpl;
import com.zalvarex.module.service.databinding.ServiceDialogSelectReasonBindingImpl;
import com.zalvarex.module.service.databinding.ServiceFragmentHomeBindingImpl;
import com.zalvarex.module.service.databinding.ServiceFragmentHoneSubBindingImpl;
import com.zalvarex.module.service.databinding.ServiceFragmentInvoiceTipsOtherExpensesBindingImpl;
import com.zalvarex.module.service.databinding.ServiceFragmentInvoiceTipsTollBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityAfterSalesOrderBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityBillingQuestionsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityCancelEtcCompleteBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityCancelEtcListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityCancelEtcOtherBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityCashierBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagLicensePlateBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagLicensePlateIntervalBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagProcessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagRecordKeyvalueBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityEtcDetailsImageBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityEtcDetailsTextBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityEtcOutlineBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoicePreviewListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceRecordBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceRecordDetailsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityOrderBtnBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityOrderDataBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityReactivationBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivitySwitchEtcBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityTrafficRecordBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityUseProblemBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityWidthdrawalListBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderProgressBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemCannotInvoiceBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemChangeCardtagRecordBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDialogChangeCardtagProcessBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDialogInvoiceNoPermitBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDialogInvoiceNoPermitTextBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDialogSelectReasionBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDialogWithdrawalDetailsBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemDivingBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFileBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFragmentHomeCommonProblemBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFragmentHomeFunBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFragmentHomeServiceConfigBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFragmentHomeUseProblemBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemFragmentInvoiceTipsOtherNameBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemKeyValueBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemLicensePlateColorBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemRoadRescueImageBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemUploadFileBindingImpl;
import com.zalvarex.module.service.databinding.ServiceItemWidthdrawalListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this package's binding layouts, built on the androidx DataBinderMapper contract. Each
 * layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switch helpers, and a put into
 * InnerLayoutIdLookup. If a layout is in the first table but has no helper case, getDataBinder
 * returns null for it. If the helper's tag literal differs by one character from the
 * InnerLayoutIdLookup key, getLayoutId and getDataBinder disagree about the same view. Adding,
 * renaming or removing a layout therefore means editing all four spots together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The LAYOUT_ constants are local numbers, not resource ids. They run from 1 to 97 with no gaps
   * and no repeats. 0 is deliberately left unused, because SparseIntArray.get returns 0 for a key
   * it does not hold, so 0 has to mean "not a layout of this package". A new layout should take
   * the next free number, 98. Its case must go into the helper whose block that number falls in,
   * which getDataBinder computes with (number - 1) / 50.
   */
  private static final int LAYOUT_DIALOGLOGOUTSMSCHECKING = 1;
  
  /**
   * Worked routing for this value: (2 - 1) / 50 = 0 in integer division, so number 2 is handled by
   * internalGetViewDataBinding0. The same holds for every number from 1 to 50.
   */
  private static final int LAYOUT_DIALOGWITHDRAWALDETAILS = 2;
  
  private static final int LAYOUT_SERVICEACTIVITYBASEPROBLEM = 3;
  
  private static final int LAYOUT_SERVICEACTIVITYBILLINGQUESTIONS = 4;
  
  private static final int LAYOUT_SERVICEACTIVITYCANCELCASHIER = 5;
  
  private static final int LAYOUT_SERVICEACTIVITYCANCELETCCOMPLETE = 6;
  
  private static final int LAYOUT_SERVICEACTIVITYCANCELETCLIST = 7;
  
  private static final int LAYOUT_SERVICEACTIVITYCANCELEXPLAIN = 8;
  
  private static final int LAYOUT_SERVICEACTIVITYCANCELPAYSUCCESS = 9;
  
  private static final int LAYOUT_SERVICEACTIVITYCHANGECARDTAGCASHIER = 10;
  
  private static final int LAYOUT_SERVICEACTIVITYCHANGECARDTAGLIST = 11;
  
  private static final int LAYOUT_SERVICEACTIVITYCHANGECARDTAGPAYSUCCESS = 12;
  
  private static final int LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP1 = 13;
  
  private static final int LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP2 = 14;
  
  private static final int LAYOUT_SERVICEACTIVITYCHECKCANCELLATION = 15;
  
  private static final int LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONNOTYX = 16;
  
  private static final int LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONV2 = 17;
  
  private static final int LAYOUT_SERVICEACTIVITYCUSTOMER = 18;
  
  private static final int LAYOUT_SERVICEACTIVITYETCDETAILS = 19;
  
  /**
   * Numbers 1 to 49 are assigned to dialog, activity and fragment layouts in the order their
   * resource names sort. A number is only a position within this class. Renumbering one is
   * harmless only if its put into INTERNAL_LAYOUT_ID_LOOKUP and its case label move with it, since
   * both refer to the constant by name rather than by value.
   */
  private static final int LAYOUT_SERVICEACTIVITYEXAMINE = 20;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICEAPPLY = 21;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICEAPPLYSUCCESS = 22;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICELIST = 23;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICENOPERMIT = 24;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICEPREVIEWLIST = 25;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICERECORDDETAILS = 26;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICERECORDLIST = 27;
  
  private static final int LAYOUT_SERVICEACTIVITYINVOICETIPS = 28;
  
  private static final int LAYOUT_SERVICEACTIVITYMAILINTO = 29;
  
  private static final int LAYOUT_SERVICEACTIVITYMAILOUT = 30;
  
  private static final int LAYOUT_SERVICEACTIVITYROADREASCUESUCCESS = 31;
  
  private static final int LAYOUT_SERVICEACTIVITYROADRESCUE = 32;
  
  private static final int LAYOUT_SERVICEACTIVITYTRAFFICRECORD = 33;
  
  private static final int LAYOUT_SERVICEACTIVITYWARRANTY = 34;
  
  private static final int LAYOUT_SERVICEACTIVITYWARRANTYSUCCESS = 35;
  
  private static final int LAYOUT_SERVICEACTIVITYWITHDRAWAL = 36;
  
  private static final int LAYOUT_SERVICEACTIVITYWITHDRAWALSUCCESS = 37;
  
  private static final int LAYOUT_SERVICEACTIVITYWORKORDERPROGRESS = 38;
  
  private static final int LAYOUT_SERVICEACTIVITYWORKORDERREPLENISHCREDENTIALS = 39;
  
  private static final int LAYOUT_SERVICEACTIVITYWORKORDERVIEWCREDENTIALS = 40;
  
  private static final int LAYOUT_SERVICEDIALOGCHANGECARDTAGADDRES = 41;
  
  private static final int LAYOUT_SERVICEDIALOGCHANGECARDTAGPROCESS = 42;
  
  private static final int LAYOUT_SERVICEDIALOGFRAGMENTINPUT = 43;
  
  private static final int LAYOUT_SERVICEDIALOGINVOICENOPERMIT = 44;
  
  private static final int LAYOUT_SERVICEDIALOGSELECTREASON = 45;
  
  private static final int LAYOUT_SERVICEFRAGMENTHOME = 46;
  
  private static final int LAYOUT_SERVICEFRAGMENTHONESUB = 47;
  
  private static final int LAYOUT_SERVICEFRAGMENTINVOICETIPSOTHEREXPENSES = 48;
  
  private static final int LAYOUT_SERVICEFRAGMENTINVOICETIPSTOLL = 49;
  
  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 49 / 50 = 0. So this item layout is
   * served by internalGetViewDataBinding0, even though every other item layout is served by the
   * second helper. Its case must stay in the first helper unless its number changes.
   */
  private static final int LAYOUT_SERVICEITEMDIALOGCHANGECARDTAGPROCESS = 50;
  
  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this constant and every one up to 97 route to
   * internalGetViewDataBinding1. Moving a case for any of these numbers into the first helper
   * would make getDataBinder return null for that layout.
   */
  private static final int LAYOUT_SERVICEITEMACTIVITYAFTERSALESORDER = 51;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYBILLINGQUESTIONS = 52;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCANCELETCCOMPLETE = 53;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCANCELETCLIST = 54;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCANCELETCOTHER = 55;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCASHIER = 56;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATE = 57;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATEINTERVAL = 58;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLIST = 59;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGPROCESS = 60;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGRECORDKEYVALUE = 61;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYETCDETAILSIMAGE = 62;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYETCDETAILSTEXT = 63;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYETCOUTLINE = 64;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYINVOICELIST = 65;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYINVOICEPREVIEWLIST = 66;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYINVOICERECORD = 67;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYINVOICERECORDDETAILS = 68;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYORDERBTN = 69;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYORDERDATA = 70;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYREACTIVATION = 71;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYSWITCHETC = 72;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYTRAFFICRECORD = 73;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYUSEPROBLEM = 74;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYWIDTHDRAWALLIST = 75;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYWORKORDER = 76;
  
  private static final int LAYOUT_SERVICEITEMACTIVITYWORKORDERPROGRESS = 77;
  
  /**
   * Numbers 51 to 95 cover the remaining item layouts. The gaps between names do not matter, but
   * each number must be used only once. If two constants shared a value, the Java compiler would
   * reject the duplicate case labels in whichever helper held both.
   */
  private static final int LAYOUT_SERVICEITEMCANNOTINVOICE = 78;
  
  private static final int LAYOUT_SERVICEITEMCHANGECARDTAGRECORD = 79;
  
  private static final int LAYOUT_SERVICEITEMDIALOGINVOICENOPERMIT = 80;
  
  private static final int LAYOUT_SERVICEITEMDIALOGINVOICENOPERMITTEXT = 81;
  
  private static final int LAYOUT_SERVICEITEMDIALOGSELECTREASION = 82;
  
  private static final int LAYOUT_SERVICEITEMDIALOGWITHDRAWALDETAILS = 83;
  
  private static final int LAYOUT_SERVICEITEMDIVING = 84;
  
  private static final int LAYOUT_SERVICEITEMFILE = 85;
  
  private static final int LAYOUT_SERVICEITEMFRAGMENTHOMECOMMONPROBLEM = 86;
  
  private static final int LAYOUT_SERVICEITEMFRAGMENTHOMEFUN = 87;
  
  private static final int LAYOUT_SERVICEITEMFRAGMENTHOMESERVICECONFIG = 88;
  
  private static final int LAYOUT_SERVICEITEMFRAGMENTHOMEUSEPROBLEM = 89;
  
  private static final int LAYOUT_SERVICEITEMFRAGMENTINVOICETIPSOTHERNAME = 90;
  
  private static final int LAYOUT_SERVICEITEMKEYVALUE = 91;
  
  private static final int LAYOUT_SERVICEITEMLICENSEPLATECOLOR = 92;
  
  private static final int LAYOUT_SERVICEITEMROADRESCUEIMAGE = 93;
  
  private static final int LAYOUT_SERVICEITEMUPLOADFILE = 94;
  
  private static final int LAYOUT_SERVICEITEMWIDTHDRAWALLIST = 95;
  
  /**
   * 96 and 97 are placed after the alphabetical run rather than among the other activity
   * constants. Their routing is (96 - 1) / 50 = 1 and (97 - 1) / 50 = 1, so their cases belong in
   * internalGetViewDataBinding1, next to the item layouts, and not in the first helper with the
   * rest of the activity layouts.
   */
  private static final int LAYOUT_SERVICEACTIVITYREMOVEBLACKLIST = 96;
  
  /**
   * 97 is currently the highest number. Numbers 98 to 100 would still route to the second helper,
   * since (100 - 1) / 50 = 1. Number 101 gives (101 - 1) / 50 = 2, and getDataBinder has no case
   * 2, so such a layout would get null until a third helper and its switch case are added.
   */
  private static final int LAYOUT_SERVICEACTIVITYREMOVEBLACKLISTRESULT = 97;
  
  /**
   * Maps each R.layout resource id (the key) to its local number (the value). The 95 passed to the
   * constructor is only a starting capacity: the static block puts 97 pairs, and SparseIntArray
   * grows its backing arrays as needed. Lookups are binary searches over the sorted keys. A key
   * that is absent returns 0, which getDataBinder reads as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);
  
  static {
    // Put order does not affect lookups, because SparseIntArray keeps its keys sorted whatever
    // order they arrive in. What matters is that each R.layout id is put once. A second put with
    // the same key would overwrite the first value, and the earlier layout would then route to the
    // wrong helper case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_sms_checking, LAYOUT_DIALOGLOGOUTSMSCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_details, LAYOUT_DIALOGWITHDRAWALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_base_problem, LAYOUT_SERVICEACTIVITYBASEPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_billing_questions, LAYOUT_SERVICEACTIVITYBILLINGQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_cancel_cashier, LAYOUT_SERVICEACTIVITYCANCELCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_cancel_etc_complete, LAYOUT_SERVICEACTIVITYCANCELETCCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_cancel_etc_list, LAYOUT_SERVICEACTIVITYCANCELETCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_cancel_explain, LAYOUT_SERVICEACTIVITYCANCELEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_cancel_pay_success, LAYOUT_SERVICEACTIVITYCANCELPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_change_cardtag_cashier, LAYOUT_SERVICEACTIVITYCHANGECARDTAGCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_change_cardtag_list, LAYOUT_SERVICEACTIVITYCHANGECARDTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_change_cardtag_pay_success, LAYOUT_SERVICEACTIVITYCHANGECARDTAGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_change_cardtag_step1, LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_change_cardtag_step2, LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_check_cancellation, LAYOUT_SERVICEACTIVITYCHECKCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_check_cancellation_not_yx, LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONNOTYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_check_cancellation_v2, LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_customer, LAYOUT_SERVICEACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_etc_details, LAYOUT_SERVICEACTIVITYETCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_examine, LAYOUT_SERVICEACTIVITYEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_apply, LAYOUT_SERVICEACTIVITYINVOICEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_apply_success, LAYOUT_SERVICEACTIVITYINVOICEAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_list, LAYOUT_SERVICEACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_nopermit, LAYOUT_SERVICEACTIVITYINVOICENOPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_preview_list, LAYOUT_SERVICEACTIVITYINVOICEPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_record_details, LAYOUT_SERVICEACTIVITYINVOICERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_record_list, LAYOUT_SERVICEACTIVITYINVOICERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_invoice_tips, LAYOUT_SERVICEACTIVITYINVOICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_mail_into, LAYOUT_SERVICEACTIVITYMAILINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_mail_out, LAYOUT_SERVICEACTIVITYMAILOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_road_reascue_success, LAYOUT_SERVICEACTIVITYROADREASCUESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_road_rescue, LAYOUT_SERVICEACTIVITYROADRESCUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_traffic_record, LAYOUT_SERVICEACTIVITYTRAFFICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_warranty, LAYOUT_SERVICEACTIVITYWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_warranty_success, LAYOUT_SERVICEACTIVITYWARRANTYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_withdrawal, LAYOUT_SERVICEACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_withdrawal_success, LAYOUT_SERVICEACTIVITYWITHDRAWALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_work_order_progress, LAYOUT_SERVICEACTIVITYWORKORDERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_work_order_replenish_credentials, LAYOUT_SERVICEACTIVITYWORKORDERREPLENISHCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_work_order_view_credentials, LAYOUT_SERVICEACTIVITYWORKORDERVIEWCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_dialog_change_cardtag_addres, LAYOUT_SERVICEDIALOGCHANGECARDTAGADDRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_dialog_change_cardtag_process, LAYOUT_SERVICEDIALOGCHANGECARDTAGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_dialog_fragment_input, LAYOUT_SERVICEDIALOGFRAGMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_dialog_invoice_no_permit, LAYOUT_SERVICEDIALOGINVOICENOPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_dialog_select_reason, LAYOUT_SERVICEDIALOGSELECTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment_home, LAYOUT_SERVICEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment_hone_sub, LAYOUT_SERVICEFRAGMENTHONESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment_invoice_tips_other_expenses, LAYOUT_SERVICEFRAGMENTINVOICETIPSOTHEREXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_fragment_invoice_tips_toll, LAYOUT_SERVICEFRAGMENTINVOICETIPSTOLL);
    // This resource name contains a double underscore. The tag literal in the helper case and the
    // key in InnerLayoutIdLookup must spell it the same way, because both are compared as exact
    // strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item__dialog_change_cardtag_process, LAYOUT_SERVICEITEMDIALOGCHANGECARDTAGPROCESS);
    // First entry of the second block. From here on, the values resolve to 51 and above, so a
    // layout id found in the rest of this block is dispatched to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_after_sales_order, LAYOUT_SERVICEITEMACTIVITYAFTERSALESORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_billing_questions, LAYOUT_SERVICEITEMACTIVITYBILLINGQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_cancel_etc_complete, LAYOUT_SERVICEITEMACTIVITYCANCELETCCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_cancel_etc_list, LAYOUT_SERVICEITEMACTIVITYCANCELETCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_cancel_etc_other, LAYOUT_SERVICEITEMACTIVITYCANCELETCOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_cashier, LAYOUT_SERVICEITEMACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_change_cardtag_license_plate, LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_change_cardtag_license_plate_interval, LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATEINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_change_cardtag_list, LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_change_cardtag_process, LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_change_cardtag_record_keyvalue, LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGRECORDKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_etc_details_image, LAYOUT_SERVICEITEMACTIVITYETCDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_etc_details_text, LAYOUT_SERVICEITEMACTIVITYETCDETAILSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_etc_outline, LAYOUT_SERVICEITEMACTIVITYETCOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_invoice_list, LAYOUT_SERVICEITEMACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_invoice_preview_list, LAYOUT_SERVICEITEMACTIVITYINVOICEPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_invoice_record, LAYOUT_SERVICEITEMACTIVITYINVOICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_invoice_record_details, LAYOUT_SERVICEITEMACTIVITYINVOICERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_order_btn, LAYOUT_SERVICEITEMACTIVITYORDERBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_order_data, LAYOUT_SERVICEITEMACTIVITYORDERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_reactivation, LAYOUT_SERVICEITEMACTIVITYREACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_switch_etc, LAYOUT_SERVICEITEMACTIVITYSWITCHETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_traffic_record, LAYOUT_SERVICEITEMACTIVITYTRAFFICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_use_problem, LAYOUT_SERVICEITEMACTIVITYUSEPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_widthdrawal_list, LAYOUT_SERVICEITEMACTIVITYWIDTHDRAWALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_work_order, LAYOUT_SERVICEITEMACTIVITYWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_activity_work_order_progress, LAYOUT_SERVICEITEMACTIVITYWORKORDERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_cannot_invoice, LAYOUT_SERVICEITEMCANNOTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_change_cardtag_record, LAYOUT_SERVICEITEMCHANGECARDTAGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_dialog_invoice_no_permit, LAYOUT_SERVICEITEMDIALOGINVOICENOPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_dialog_invoice_no_permit_text, LAYOUT_SERVICEITEMDIALOGINVOICENOPERMITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_dialog_select_reasion, LAYOUT_SERVICEITEMDIALOGSELECTREASION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_dialog_withdrawal_details, LAYOUT_SERVICEITEMDIALOGWITHDRAWALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_diving, LAYOUT_SERVICEITEMDIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_file, LAYOUT_SERVICEITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_fragment_home_common_problem, LAYOUT_SERVICEITEMFRAGMENTHOMECOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_fragment_home_fun, LAYOUT_SERVICEITEMFRAGMENTHOMEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_fragment_home_service_config, LAYOUT_SERVICEITEMFRAGMENTHOMESERVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_fragment_home_use_problem, LAYOUT_SERVICEITEMFRAGMENTHOMEUSEPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_fragment_invoice_tips_other_name, LAYOUT_SERVICEITEMFRAGMENTINVOICETIPSOTHERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_key_value, LAYOUT_SERVICEITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_license_plate_color, LAYOUT_SERVICEITEMLICENSEPLATECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_road_rescue_image, LAYOUT_SERVICEITEMROADRESCUEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_upload_file, LAYOUT_SERVICEITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_widthdrawal_list, LAYOUT_SERVICEITEMWIDTHDRAWALLIST);
    // The two remove-blacklist layouts are registered last, matching their out-of-sequence numbers
    // 96 and 97. Leaving out either put would make getDataBinder return null for that layout, even
    // though its helper case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_remove_blacklist, LAYOUT_SERVICEACTIVITYREMOVEBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_activity_remove_blacklist_result, LAYOUT_SERVICEACTIVITYREMOVEBLACKLISTRESULT);
  }
  
  /**
   * Handles local numbers 1 to 50. For each number it accepts exactly one tag string of the form
   * "layout/<resource name>_0" and constructs the binding class named after that layout from the
   * given component and root view. Any other tag value ends in an IllegalArgumentException that
   * names the layout and the tag received, including a non-String object. A number outside 1 to 50
   * matches no case and falls through to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: a root view whose tag is "layout/dialog_logout_sms_checking_0", asked for
      // with R.layout.dialog_logout_sms_checking, resolves to number 1 and yields a new
      // DialogLogoutSmsCheckingBindingImpl. The literal is the receiver of equals, so a tag of
      // another type simply compares false instead of failing. getDataBinder has already excluded
      // a null tag.
      case  LAYOUT_DIALOGLOGOUTSMSCHECKING: {
        if ("layout/dialog_logout_sms_checking_0".equals(tag)) {
          return new DialogLogoutSmsCheckingBindingImpl(component, view);
        }
        // Reaching this throw means the requested layout and the view disagree: the caller asked
        // for dialog_logout_sms_checking, but the root view carries some other tag. Failing here
        // prevents the constructor from walking a view tree that belongs to a different layout.
        throw new IllegalArgumentException("The tag for dialog_logout_sms_checking is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWALDETAILS: {
        if ("layout/dialog_withdrawal_details_0".equals(tag)) {
          return new DialogWithdrawalDetailsBindingImpl(component, view);
        }
        // The message is built by string concatenation, so a non-String tag shows up through its
        // toString, and the resource name in the text matches the layout that was requested, not
        // the one the view came from.
        throw new IllegalArgumentException("The tag for dialog_withdrawal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYBASEPROBLEM: {
        if ("layout/service_activity_base_problem_0".equals(tag)) {
          return new ServiceActivityBaseProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_base_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYBILLINGQUESTIONS: {
        if ("layout/service_activity_billing_questions_0".equals(tag)) {
          return new ServiceActivityBillingQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_billing_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCANCELCASHIER: {
        if ("layout/service_activity_cancel_cashier_0".equals(tag)) {
          return new ServiceActivityCancelCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_cancel_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCANCELETCCOMPLETE: {
        if ("layout/service_activity_cancel_etc_complete_0".equals(tag)) {
          return new ServiceActivityCancelEtcCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_cancel_etc_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCANCELETCLIST: {
        if ("layout/service_activity_cancel_etc_list_0".equals(tag)) {
          return new ServiceActivityCancelEtcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_cancel_etc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCANCELEXPLAIN: {
        if ("layout/service_activity_cancel_explain_0".equals(tag)) {
          return new ServiceActivityCancelExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_cancel_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCANCELPAYSUCCESS: {
        if ("layout/service_activity_cancel_pay_success_0".equals(tag)) {
          return new ServiceActivityCancelPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_cancel_pay_success is invalid. Received: " + tag);
      }
      // The pattern is the same in every case: exact equals against one literal, then
      // construction, otherwise throw. A new case copied from a neighbour must have its literal,
      // its class and its message all changed, or the wrong binding class would be built.
      case  LAYOUT_SERVICEACTIVITYCHANGECARDTAGCASHIER: {
        if ("layout/service_activity_change_cardtag_cashier_0".equals(tag)) {
          return new ServiceActivityChangeCardtagCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_change_cardtag_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHANGECARDTAGLIST: {
        if ("layout/service_activity_change_cardtag_list_0".equals(tag)) {
          return new ServiceActivityChangeCardtagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_change_cardtag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHANGECARDTAGPAYSUCCESS: {
        if ("layout/service_activity_change_cardtag_pay_success_0".equals(tag)) {
          return new ServiceActivityChangeCardtagPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_change_cardtag_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP1: {
        if ("layout/service_activity_change_cardtag_step1_0".equals(tag)) {
          return new ServiceActivityChangeCardtagStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_change_cardtag_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHANGECARDTAGSTEP2: {
        if ("layout/service_activity_change_cardtag_step2_0".equals(tag)) {
          return new ServiceActivityChangeCardtagStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_change_cardtag_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHECKCANCELLATION: {
        if ("layout/service_activity_check_cancellation_0".equals(tag)) {
          return new ServiceActivityCheckCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_check_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONNOTYX: {
        if ("layout/service_activity_check_cancellation_not_yx_0".equals(tag)) {
          return new ServiceActivityCheckCancellationNotYxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_check_cancellation_not_yx is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCHECKCANCELLATIONV2: {
        if ("layout/service_activity_check_cancellation_v2_0".equals(tag)) {
          return new ServiceActivityCheckCancellationV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_check_cancellation_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYCUSTOMER: {
        if ("layout/service_activity_customer_0".equals(tag)) {
          return new ServiceActivityCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYETCDETAILS: {
        if ("layout/service_activity_etc_details_0".equals(tag)) {
          return new ServiceActivityEtcDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_etc_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYEXAMINE: {
        if ("layout/service_activity_examine_0".equals(tag)) {
          return new ServiceActivityExamineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_examine is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICEAPPLY: {
        if ("layout/service_activity_invoice_apply_0".equals(tag)) {
          return new ServiceActivityInvoiceApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICEAPPLYSUCCESS: {
        if ("layout/service_activity_invoice_apply_success_0".equals(tag)) {
          return new ServiceActivityInvoiceApplySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_apply_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICELIST: {
        if ("layout/service_activity_invoice_list_0".equals(tag)) {
          return new ServiceActivityInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICENOPERMIT: {
        if ("layout/service_activity_invoice_nopermit_0".equals(tag)) {
          return new ServiceActivityInvoiceNopermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_nopermit is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICEPREVIEWLIST: {
        if ("layout/service_activity_invoice_preview_list_0".equals(tag)) {
          return new ServiceActivityInvoicePreviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_preview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICERECORDDETAILS: {
        if ("layout/service_activity_invoice_record_details_0".equals(tag)) {
          return new ServiceActivityInvoiceRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICERECORDLIST: {
        if ("layout/service_activity_invoice_record_list_0".equals(tag)) {
          return new ServiceActivityInvoiceRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYINVOICETIPS: {
        if ("layout/service_activity_invoice_tips_0".equals(tag)) {
          return new ServiceActivityInvoiceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_invoice_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYMAILINTO: {
        if ("layout/service_activity_mail_into_0".equals(tag)) {
          return new ServiceActivityMailIntoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_mail_into is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYMAILOUT: {
        if ("layout/service_activity_mail_out_0".equals(tag)) {
          return new ServiceActivityMailOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_mail_out is invalid. Received: " + tag);
      }
      // The expected tag is "layout/service_activity_road_reascue_success_0". It must keep the
      // same spelling as the R.layout name and the InnerLayoutIdLookup key; correcting only one of
      // the three would make this check throw for correctly inflated views.
      case  LAYOUT_SERVICEACTIVITYROADREASCUESUCCESS: {
        if ("layout/service_activity_road_reascue_success_0".equals(tag)) {
          return new ServiceActivityRoadReascueSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_road_reascue_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYROADRESCUE: {
        if ("layout/service_activity_road_rescue_0".equals(tag)) {
          return new ServiceActivityRoadRescueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_road_rescue is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYTRAFFICRECORD: {
        if ("layout/service_activity_traffic_record_0".equals(tag)) {
          return new ServiceActivityTrafficRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_traffic_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWARRANTY: {
        if ("layout/service_activity_warranty_0".equals(tag)) {
          return new ServiceActivityWarrantyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_warranty is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWARRANTYSUCCESS: {
        if ("layout/service_activity_warranty_success_0".equals(tag)) {
          return new ServiceActivityWarrantySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_warranty_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWITHDRAWAL: {
        if ("layout/service_activity_withdrawal_0".equals(tag)) {
          return new ServiceActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWITHDRAWALSUCCESS: {
        if ("layout/service_activity_withdrawal_success_0".equals(tag)) {
          return new ServiceActivityWithdrawalSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_withdrawal_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWORKORDERPROGRESS: {
        if ("layout/service_activity_work_order_progress_0".equals(tag)) {
          return new ServiceActivityWorkOrderProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_work_order_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWORKORDERREPLENISHCREDENTIALS: {
        if ("layout/service_activity_work_order_replenish_credentials_0".equals(tag)) {
          return new ServiceActivityWorkOrderReplenishCredentialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_work_order_replenish_credentials is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITYWORKORDERVIEWCREDENTIALS: {
        if ("layout/service_activity_work_order_view_credentials_0".equals(tag)) {
          return new ServiceActivityWorkOrderViewCredentialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_work_order_view_credentials is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDIALOGCHANGECARDTAGADDRES: {
        if ("layout/service_dialog_change_cardtag_addres_0".equals(tag)) {
          return new ServiceDialogChangeCardtagAddresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_dialog_change_cardtag_addres is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDIALOGCHANGECARDTAGPROCESS: {
        if ("layout/service_dialog_change_cardtag_process_0".equals(tag)) {
          return new ServiceDialogChangeCardtagProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_dialog_change_cardtag_process is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDIALOGFRAGMENTINPUT: {
        if ("layout/service_dialog_fragment_input_0".equals(tag)) {
          return new ServiceDialogFragmentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_dialog_fragment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDIALOGINVOICENOPERMIT: {
        if ("layout/service_dialog_invoice_no_permit_0".equals(tag)) {
          return new ServiceDialogInvoiceNoPermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_dialog_invoice_no_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEDIALOGSELECTREASON: {
        if ("layout/service_dialog_select_reason_0".equals(tag)) {
          return new ServiceDialogSelectReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_dialog_select_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEFRAGMENTHOME: {
        if ("layout/service_fragment_home_0".equals(tag)) {
          return new ServiceFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEFRAGMENTHONESUB: {
        if ("layout/service_fragment_hone_sub_0".equals(tag)) {
          return new ServiceFragmentHoneSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_fragment_hone_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEFRAGMENTINVOICETIPSOTHEREXPENSES: {
        if ("layout/service_fragment_invoice_tips_other_expenses_0".equals(tag)) {
          return new ServiceFragmentInvoiceTipsOtherExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_fragment_invoice_tips_other_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEFRAGMENTINVOICETIPSTOLL: {
        if ("layout/service_fragment_invoice_tips_toll_0".equals(tag)) {
          return new ServiceFragmentInvoiceTipsTollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_fragment_invoice_tips_toll is invalid. Received: " + tag);
      }
      // Number 50 is the last case this helper serves. The tag literal keeps the double underscore
      // of the resource name, while the constructed class is
      // ServiceItemDialogChangeCardtagProcessBindingImpl, which is distinct from the
      // ServiceDialogChangeCardtagProcessBindingImpl built for number 42.
      case  LAYOUT_SERVICEITEMDIALOGCHANGECARDTAGPROCESS: {
        if ("layout/service_item__dialog_change_cardtag_process_0".equals(tag)) {
          return new ServiceItemDialogChangeCardtagProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item__dialog_change_cardtag_process is invalid. Received: " + tag);
      }
    }
    // Numbers coming from the lookup through getDataBinder never reach this line, because each
    // value from 1 to 50 has a case above. It is reached only when the method is given a number
    // outside that block.
    return null;
  }

  /**
   * Handles local numbers 51 to 97, which is 47 cases, using the same check-tag-then-construct
   * pattern as the first helper. The split into two methods follows the 50-per-block rule in
   * getDataBinder. That means the set of cases here must equal exactly the numbers for which
   * (number - 1) / 50 is 1, currently 51 to 97.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: R.layout.service_item_activity_after_sales_order looks up to 51, (51 - 1) /
      // 50 = 1 selects this helper, and the tag "layout/service_item_activity_after_sales_order_0"
      // yields a ServiceItemActivityAfterSalesOrderBindingImpl. Any other tag on that view throws
      // the exception below.
      case  LAYOUT_SERVICEITEMACTIVITYAFTERSALESORDER: {
        if ("layout/service_item_activity_after_sales_order_0".equals(tag)) {
          return new ServiceItemActivityAfterSalesOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_after_sales_order is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYBILLINGQUESTIONS: {
        if ("layout/service_item_activity_billing_questions_0".equals(tag)) {
          return new ServiceItemActivityBillingQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_billing_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCANCELETCCOMPLETE: {
        if ("layout/service_item_activity_cancel_etc_complete_0".equals(tag)) {
          return new ServiceItemActivityCancelEtcCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_cancel_etc_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCANCELETCLIST: {
        if ("layout/service_item_activity_cancel_etc_list_0".equals(tag)) {
          return new ServiceItemActivityCancelEtcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_cancel_etc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCANCELETCOTHER: {
        if ("layout/service_item_activity_cancel_etc_other_0".equals(tag)) {
          return new ServiceItemActivityCancelEtcOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_cancel_etc_other is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCASHIER: {
        if ("layout/service_item_activity_cashier_0".equals(tag)) {
          return new ServiceItemActivityCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATE: {
        if ("layout/service_item_activity_change_cardtag_license_plate_0".equals(tag)) {
          return new ServiceItemActivityChangeCardtagLicensePlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_change_cardtag_license_plate is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLICENSEPLATEINTERVAL: {
        if ("layout/service_item_activity_change_cardtag_license_plate_interval_0".equals(tag)) {
          return new ServiceItemActivityChangeCardtagLicensePlateIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_change_cardtag_license_plate_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGLIST: {
        if ("layout/service_item_activity_change_cardtag_list_0".equals(tag)) {
          return new ServiceItemActivityChangeCardtagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_change_cardtag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGPROCESS: {
        if ("layout/service_item_activity_change_cardtag_process_0".equals(tag)) {
          return new ServiceItemActivityChangeCardtagProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_change_cardtag_process is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYCHANGECARDTAGRECORDKEYVALUE: {
        if ("layout/service_item_activity_change_cardtag_record_keyvalue_0".equals(tag)) {
          return new ServiceItemActivityChangeCardtagRecordKeyvalueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_change_cardtag_record_keyvalue is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYETCDETAILSIMAGE: {
        if ("layout/service_item_activity_etc_details_image_0".equals(tag)) {
          return new ServiceItemActivityEtcDetailsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_etc_details_image is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYETCDETAILSTEXT: {
        if ("layout/service_item_activity_etc_details_text_0".equals(tag)) {
          return new ServiceItemActivityEtcDetailsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_etc_details_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYETCOUTLINE: {
        if ("layout/service_item_activity_etc_outline_0".equals(tag)) {
          return new ServiceItemActivityEtcOutlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_etc_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYINVOICELIST: {
        if ("layout/service_item_activity_invoice_list_0".equals(tag)) {
          return new ServiceItemActivityInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYINVOICEPREVIEWLIST: {
        if ("layout/service_item_activity_invoice_preview_list_0".equals(tag)) {
          return new ServiceItemActivityInvoicePreviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_invoice_preview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYINVOICERECORD: {
        if ("layout/service_item_activity_invoice_record_0".equals(tag)) {
          return new ServiceItemActivityInvoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_invoice_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYINVOICERECORDDETAILS: {
        if ("layout/service_item_activity_invoice_record_details_0".equals(tag)) {
          return new ServiceItemActivityInvoiceRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_invoice_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYORDERBTN: {
        if ("layout/service_item_activity_order_btn_0".equals(tag)) {
          return new ServiceItemActivityOrderBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_order_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYORDERDATA: {
        if ("layout/service_item_activity_order_data_0".equals(tag)) {
          return new ServiceItemActivityOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_order_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYREACTIVATION: {
        if ("layout/service_item_activity_reactivation_0".equals(tag)) {
          return new ServiceItemActivityReactivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_reactivation is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYSWITCHETC: {
        if ("layout/service_item_activity_switch_etc_0".equals(tag)) {
          return new ServiceItemActivitySwitchEtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_switch_etc is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYTRAFFICRECORD: {
        if ("layout/service_item_activity_traffic_record_0".equals(tag)) {
          return new ServiceItemActivityTrafficRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_traffic_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYUSEPROBLEM: {
        if ("layout/service_item_activity_use_problem_0".equals(tag)) {
          return new ServiceItemActivityUseProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_use_problem is invalid. Received: " + tag);
      }
      // The expected tag string uses the same widthdrawal spelling as the resource name. Since the
      // match is exact, a view inflated from a layout with a different spelling would throw here
      // rather than fall back to a similar name.
      case  LAYOUT_SERVICEITEMACTIVITYWIDTHDRAWALLIST: {
        if ("layout/service_item_activity_widthdrawal_list_0".equals(tag)) {
          return new ServiceItemActivityWidthdrawalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_widthdrawal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYWORKORDER: {
        if ("layout/service_item_activity_work_order_0".equals(tag)) {
          return new ServiceItemActivityWorkOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_work_order is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMACTIVITYWORKORDERPROGRESS: {
        if ("layout/service_item_activity_work_order_progress_0".equals(tag)) {
          return new ServiceItemActivityWorkOrderProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_activity_work_order_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMCANNOTINVOICE: {
        if ("layout/service_item_cannot_invoice_0".equals(tag)) {
          return new ServiceItemCannotInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_cannot_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMCHANGECARDTAGRECORD: {
        if ("layout/service_item_change_cardtag_record_0".equals(tag)) {
          return new ServiceItemChangeCardtagRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_change_cardtag_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMDIALOGINVOICENOPERMIT: {
        if ("layout/service_item_dialog_invoice_no_permit_0".equals(tag)) {
          return new ServiceItemDialogInvoiceNoPermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_dialog_invoice_no_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMDIALOGINVOICENOPERMITTEXT: {
        if ("layout/service_item_dialog_invoice_no_permit_text_0".equals(tag)) {
          return new ServiceItemDialogInvoiceNoPermitTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_dialog_invoice_no_permit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMDIALOGSELECTREASION: {
        if ("layout/service_item_dialog_select_reasion_0".equals(tag)) {
          return new ServiceItemDialogSelectReasionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_dialog_select_reasion is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMDIALOGWITHDRAWALDETAILS: {
        if ("layout/service_item_dialog_withdrawal_details_0".equals(tag)) {
          return new ServiceItemDialogWithdrawalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_dialog_withdrawal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMDIVING: {
        if ("layout/service_item_diving_0".equals(tag)) {
          return new ServiceItemDivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_diving is invalid. Received: " + tag);
      }
      // Worked case: R.layout.service_item_file looks up to 85, getDataBinder computes (85 - 1) /
      // 50 = 84 / 50 = 1, and this case builds a ServiceItemFileBindingImpl once the tag equals
      // "layout/service_item_file_0".
      case  LAYOUT_SERVICEITEMFILE: {
        if ("layout/service_item_file_0".equals(tag)) {
          return new ServiceItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMFRAGMENTHOMECOMMONPROBLEM: {
        if ("layout/service_item_fragment_home_common_problem_0".equals(tag)) {
          return new ServiceItemFragmentHomeCommonProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_fragment_home_common_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMFRAGMENTHOMEFUN: {
        if ("layout/service_item_fragment_home_fun_0".equals(tag)) {
          return new ServiceItemFragmentHomeFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_fragment_home_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMFRAGMENTHOMESERVICECONFIG: {
        if ("layout/service_item_fragment_home_service_config_0".equals(tag)) {
          return new ServiceItemFragmentHomeServiceConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_fragment_home_service_config is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMFRAGMENTHOMEUSEPROBLEM: {
        if ("layout/service_item_fragment_home_use_problem_0".equals(tag)) {
          return new ServiceItemFragmentHomeUseProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_fragment_home_use_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMFRAGMENTINVOICETIPSOTHERNAME: {
        if ("layout/service_item_fragment_invoice_tips_other_name_0".equals(tag)) {
          return new ServiceItemFragmentInvoiceTipsOtherNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_fragment_invoice_tips_other_name is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMKEYVALUE: {
        if ("layout/service_item_key_value_0".equals(tag)) {
          return new ServiceItemKeyValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_key_value is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMLICENSEPLATECOLOR: {
        if ("layout/service_item_license_plate_color_0".equals(tag)) {
          return new ServiceItemLicensePlateColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_license_plate_color is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMROADRESCUEIMAGE: {
        if ("layout/service_item_road_rescue_image_0".equals(tag)) {
          return new ServiceItemRoadRescueImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_road_rescue_image is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMUPLOADFILE: {
        if ("layout/service_item_upload_file_0".equals(tag)) {
          return new ServiceItemUploadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_upload_file is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMWIDTHDRAWALLIST: {
        if ("layout/service_item_widthdrawal_list_0".equals(tag)) {
          return new ServiceItemWidthdrawalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_widthdrawal_list is invalid. Received: " + tag);
      }
      // Number 96 lands in this helper although it is an activity layout: (96 - 1) / 50 = 1.
      // Putting this case in the first helper instead would leave getDataBinder returning null for
      // it.
      case  LAYOUT_SERVICEACTIVITYREMOVEBLACKLIST: {
        if ("layout/service_activity_remove_blacklist_0".equals(tag)) {
          return new ServiceActivityRemoveBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_remove_blacklist is invalid. Received: " + tag);
      }
      // Number 97 is the highest case. Its tag literal, its message and the InnerLayoutIdLookup
      // key all use the resource name service_activity_remove_blacklist_result.
      case  LAYOUT_SERVICEACTIVITYREMOVEBLACKLISTRESULT: {
        if ("layout/service_activity_remove_blacklist_result_0".equals(tag)) {
          return new ServiceActivityRemoveBlacklistResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity_remove_blacklist_result is invalid. Received: " + tag);
      }
    }
    // getDataBinder does not reach this return for numbers 51 to 97. A future number from 98 to
    // 100, which the divide would route here, returns null until a matching case is added.
    return null;
  }

  /**
   * Main entry point: resolves the layout id to a local number, checks that the root view has a
   * tag, and delegates to the helper for that number's block. It returns null when the layout id
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException for a missing tag and
   * IllegalArgumentException, from the helpers, for a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. Since the local numbers start at 1, a
    // resource id from another package yields 0 and is recognised by the check that follows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 97 pass this check. Because the view's tag is read only inside it, views
    // from layouts that are not registered here are never checked and never cause the missing-tag
    // exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here, so the helpers never receive null. Their throws then cover
        // only a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // each helper method covers a block of 50 layout ids, starting at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only block indexes 0 and 1 have a case. Together they cover local numbers 1 to 100, and
      // any larger number skips both cases and falls to the final return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the block index has no
    // case. Null tells the caller that this mapper produced no binding.
    return null;
  }

  /**
   * Overload for a layout whose bindable content spans several root views. A null or empty array
   * returns null immediately. For a registered layout, the first view must have a tag or a
   * RuntimeException is thrown. In every case that does not throw, the method returns null, so no
   * binding is ever built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException
    // for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on views[1] and later are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A registered layout with a tagged first view also ends here. This overload returns null in
    // every case that does not throw.
    return null;
  }

  /**
   * Inverse of the tag check in the helpers: maps a tag string to its R.layout resource id, or
   * returns 0 when the tag is null or unknown. Because the keys are the same literals the helpers
   * compare against, any tag this method recognises would also pass the check in the matching
   * helper case.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // HashMap.get(null) would also return null and so give 0. This early return only skips the
      // lookup for a null tag.
      return 0;
    }
    // Worked case: "layout/service_item_file_0" returns R.layout.service_item_file. A tag with a
    // different suffix, a different spelling, or from another package is not a key, so the lookup
    // gives null. The first use of sKeys also triggers InnerLayoutIdLookup's class initialization,
    // which fills the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException on the conversion from Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only the 13 ids put there have
   * names. For example, 22 returns "item", while 8, which has no put, returns null, because
   * SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of three other packages: the androidx base adapters, com.base.library and
   * com.zalvarex.common. Each call builds a new list holding new mapper instances. The list has no
   * other owner, so a caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 3 equals the number of adds that follow, so the list does not need to
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable-name table. As a static nested class, it is initialized by the
   * JVM on the first access to sKeys, which in the code shown happens in convertBrIdToString. The
   * JVM's class-initialization rules make that fill run once, even if several threads call the
   * method first at the same time.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 matches the 13 puts below exactly. Keys are the integer ids and values
     * are the variable names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // The ids are sparse: 0, 7, 9, 11, 12, 15, 16, 18, 22, 24, 27, 29 and 37. Any id in the
      // gaps, such as 1 to 6, has no name here and is resolved to null by convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(7, "card");
      sKeys.put(9, "color");
      sKeys.put(11, "data");
      sKeys.put(12, "head");
      sKeys.put(15, "image");
      sKeys.put(16, "info");
      sKeys.put(18, "isCopy");
      sKeys.put(22, "item");
      sKeys.put(24, "name");
      sKeys.put(27, "payType");
      sKeys.put(29, "position");
      sKeys.put(37, "workOrder");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. It is initialized lazily on the
   * first access to sKeys, with the same once-only guarantee as InnerBrLookup. It holds the same
   * 97 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings the helpers accept, so the
   * two tables have to list exactly the same layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 95 is only a starting size. HashMap grows as entries are added, so all 97 puts are kept.
     * Keys are full tag strings, and values are boxed R.layout resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each key must be identical to the literal compared in the helper case for the same layout,
      // because getLayoutId and getDataBinder both depend on that exact string. A duplicate key
      // would replace the earlier value and leave one tag mapped to the wrong layout.
      sKeys.put("layout/dialog_logout_sms_checking_0", R.layout.dialog_logout_sms_checking);
      sKeys.put("layout/dialog_withdrawal_details_0", R.layout.dialog_withdrawal_details);
      sKeys.put("layout/service_activity_base_problem_0", R.layout.service_activity_base_problem);
      sKeys.put("layout/service_activity_billing_questions_0", R.layout.service_activity_billing_questions);
      sKeys.put("layout/service_activity_cancel_cashier_0", R.layout.service_activity_cancel_cashier);
      sKeys.put("layout/service_activity_cancel_etc_complete_0", R.layout.service_activity_cancel_etc_complete);
      sKeys.put("layout/service_activity_cancel_etc_list_0", R.layout.service_activity_cancel_etc_list);
      sKeys.put("layout/service_activity_cancel_explain_0", R.layout.service_activity_cancel_explain);
      sKeys.put("layout/service_activity_cancel_pay_success_0", R.layout.service_activity_cancel_pay_success);
      sKeys.put("layout/service_activity_change_cardtag_cashier_0", R.layout.service_activity_change_cardtag_cashier);
      sKeys.put("layout/service_activity_change_cardtag_list_0", R.layout.service_activity_change_cardtag_list);
      sKeys.put("layout/service_activity_change_cardtag_pay_success_0", R.layout.service_activity_change_cardtag_pay_success);
      sKeys.put("layout/service_activity_change_cardtag_step1_0", R.layout.service_activity_change_cardtag_step1);
      sKeys.put("layout/service_activity_change_cardtag_step2_0", R.layout.service_activity_change_cardtag_step2);
      sKeys.put("layout/service_activity_check_cancellation_0", R.layout.service_activity_check_cancellation);
      sKeys.put("layout/service_activity_check_cancellation_not_yx_0", R.layout.service_activity_check_cancellation_not_yx);
      sKeys.put("layout/service_activity_check_cancellation_v2_0", R.layout.service_activity_check_cancellation_v2);
      sKeys.put("layout/service_activity_customer_0", R.layout.service_activity_customer);
      sKeys.put("layout/service_activity_etc_details_0", R.layout.service_activity_etc_details);
      sKeys.put("layout/service_activity_examine_0", R.layout.service_activity_examine);
      sKeys.put("layout/service_activity_invoice_apply_0", R.layout.service_activity_invoice_apply);
      sKeys.put("layout/service_activity_invoice_apply_success_0", R.layout.service_activity_invoice_apply_success);
      sKeys.put("layout/service_activity_invoice_list_0", R.layout.service_activity_invoice_list);
      sKeys.put("layout/service_activity_invoice_nopermit_0", R.layout.service_activity_invoice_nopermit);
      sKeys.put("layout/service_activity_invoice_preview_list_0", R.layout.service_activity_invoice_preview_list);
      sKeys.put("layout/service_activity_invoice_record_details_0", R.layout.service_activity_invoice_record_details);
      sKeys.put("layout/service_activity_invoice_record_list_0", R.layout.service_activity_invoice_record_list);
      sKeys.put("layout/service_activity_invoice_tips_0", R.layout.service_activity_invoice_tips);
      sKeys.put("layout/service_activity_mail_into_0", R.layout.service_activity_mail_into);
      sKeys.put("layout/service_activity_mail_out_0", R.layout.service_activity_mail_out);
      sKeys.put("layout/service_activity_road_reascue_success_0", R.layout.service_activity_road_reascue_success);
      sKeys.put("layout/service_activity_road_rescue_0", R.layout.service_activity_road_rescue);
      sKeys.put("layout/service_activity_traffic_record_0", R.layout.service_activity_traffic_record);
      sKeys.put("layout/service_activity_warranty_0", R.layout.service_activity_warranty);
      sKeys.put("layout/service_activity_warranty_success_0", R.layout.service_activity_warranty_success);
      sKeys.put("layout/service_activity_withdrawal_0", R.layout.service_activity_withdrawal);
      sKeys.put("layout/service_activity_withdrawal_success_0", R.layout.service_activity_withdrawal_success);
      sKeys.put("layout/service_activity_work_order_progress_0", R.layout.service_activity_work_order_progress);
      sKeys.put("layout/service_activity_work_order_replenish_credentials_0", R.layout.service_activity_work_order_replenish_credentials);
      sKeys.put("layout/service_activity_work_order_view_credentials_0", R.layout.service_activity_work_order_view_credentials);
      sKeys.put("layout/service_dialog_change_cardtag_addres_0", R.layout.service_dialog_change_cardtag_addres);
      sKeys.put("layout/service_dialog_change_cardtag_process_0", R.layout.service_dialog_change_cardtag_process);
      sKeys.put("layout/service_dialog_fragment_input_0", R.layout.service_dialog_fragment_input);
      sKeys.put("layout/service_dialog_invoice_no_permit_0", R.layout.service_dialog_invoice_no_permit);
      sKeys.put("layout/service_dialog_select_reason_0", R.layout.service_dialog_select_reason);
      sKeys.put("layout/service_fragment_home_0", R.layout.service_fragment_home);
      sKeys.put("layout/service_fragment_hone_sub_0", R.layout.service_fragment_hone_sub);
      sKeys.put("layout/service_fragment_invoice_tips_other_expenses_0", R.layout.service_fragment_invoice_tips_other_expenses);
      sKeys.put("layout/service_fragment_invoice_tips_toll_0", R.layout.service_fragment_invoice_tips_toll);
      // The double underscore in this key matches the resource name and the literal in the case
      // for number 50. Dropping it in one place only would break the agreement between getLayoutId
      // and getDataBinder for this layout.
      sKeys.put("layout/service_item__dialog_change_cardtag_process_0", R.layout.service_item__dialog_change_cardtag_process);
      sKeys.put("layout/service_item_activity_after_sales_order_0", R.layout.service_item_activity_after_sales_order);
      sKeys.put("layout/service_item_activity_billing_questions_0", R.layout.service_item_activity_billing_questions);
      sKeys.put("layout/service_item_activity_cancel_etc_complete_0", R.layout.service_item_activity_cancel_etc_complete);
      sKeys.put("layout/service_item_activity_cancel_etc_list_0", R.layout.service_item_activity_cancel_etc_list);
      sKeys.put("layout/service_item_activity_cancel_etc_other_0", R.layout.service_item_activity_cancel_etc_other);
      sKeys.put("layout/service_item_activity_cashier_0", R.layout.service_item_activity_cashier);
      sKeys.put("layout/service_item_activity_change_cardtag_license_plate_0", R.layout.service_item_activity_change_cardtag_license_plate);
      sKeys.put("layout/service_item_activity_change_cardtag_license_plate_interval_0", R.layout.service_item_activity_change_cardtag_license_plate_interval);
      sKeys.put("layout/service_item_activity_change_cardtag_list_0", R.layout.service_item_activity_change_cardtag_list);
      sKeys.put("layout/service_item_activity_change_cardtag_process_0", R.layout.service_item_activity_change_cardtag_process);
      sKeys.put("layout/service_item_activity_change_cardtag_record_keyvalue_0", R.layout.service_item_activity_change_cardtag_record_keyvalue);
      sKeys.put("layout/service_item_activity_etc_details_image_0", R.layout.service_item_activity_etc_details_image);
      sKeys.put("layout/service_item_activity_etc_details_text_0", R.layout.service_item_activity_etc_details_text);
      sKeys.put("layout/service_item_activity_etc_outline_0", R.layout.service_item_activity_etc_outline);
      sKeys.put("layout/service_item_activity_invoice_list_0", R.layout.service_item_activity_invoice_list);
      sKeys.put("layout/service_item_activity_invoice_preview_list_0", R.layout.service_item_activity_invoice_preview_list);
      sKeys.put("layout/service_item_activity_invoice_record_0", R.layout.service_item_activity_invoice_record);
      sKeys.put("layout/service_item_activity_invoice_record_details_0", R.layout.service_item_activity_invoice_record_details);
      sKeys.put("layout/service_item_activity_order_btn_0", R.layout.service_item_activity_order_btn);
      sKeys.put("layout/service_item_activity_order_data_0", R.layout.service_item_activity_order_data);
      sKeys.put("layout/service_item_activity_reactivation_0", R.layout.service_item_activity_reactivation);
      sKeys.put("layout/service_item_activity_switch_etc_0", R.layout.service_item_activity_switch_etc);
      sKeys.put("layout/service_item_activity_traffic_record_0", R.layout.service_item_activity_traffic_record);
      sKeys.put("layout/service_item_activity_use_problem_0", R.layout.service_item_activity_use_problem);
      sKeys.put("layout/service_item_activity_widthdrawal_list_0", R.layout.service_item_activity_widthdrawal_list);
      sKeys.put("layout/service_item_activity_work_order_0", R.layout.service_item_activity_work_order);
      sKeys.put("layout/service_item_activity_work_order_progress_0", R.layout.service_item_activity_work_order_progress);
      sKeys.put("layout/service_item_cannot_invoice_0", R.layout.service_item_cannot_invoice);
      sKeys.put("layout/service_item_change_cardtag_record_0", R.layout.service_item_change_cardtag_record);
      sKeys.put("layout/service_item_dialog_invoice_no_permit_0", R.layout.service_item_dialog_invoice_no_permit);
      sKeys.put("layout/service_item_dialog_invoice_no_permit_text_0", R.layout.service_item_dialog_invoice_no_permit_text);
      sKeys.put("layout/service_item_dialog_select_reasion_0", R.layout.service_item_dialog_select_reasion);
      sKeys.put("layout/service_item_dialog_withdrawal_details_0", R.layout.service_item_dialog_withdrawal_details);
      sKeys.put("layout/service_item_diving_0", R.layout.service_item_diving);
      sKeys.put("layout/service_item_file_0", R.layout.service_item_file);
      sKeys.put("layout/service_item_fragment_home_common_problem_0", R.layout.service_item_fragment_home_common_problem);
      sKeys.put("layout/service_item_fragment_home_fun_0", R.layout.service_item_fragment_home_fun);
      sKeys.put("layout/service_item_fragment_home_service_config_0", R.layout.service_item_fragment_home_service_config);
      sKeys.put("layout/service_item_fragment_home_use_problem_0", R.layout.service_item_fragment_home_use_problem);
      sKeys.put("layout/service_item_fragment_invoice_tips_other_name_0", R.layout.service_item_fragment_invoice_tips_other_name);
      sKeys.put("layout/service_item_key_value_0", R.layout.service_item_key_value);
      sKeys.put("layout/service_item_license_plate_color_0", R.layout.service_item_license_plate_color);
      sKeys.put("layout/service_item_road_rescue_image_0", R.layout.service_item_road_rescue_image);
      sKeys.put("layout/service_item_upload_file_0", R.layout.service_item_upload_file);
      sKeys.put("layout/service_item_widthdrawal_list_0", R.layout.service_item_widthdrawal_list);
      // The remove-blacklist entries come last, mirroring their numbers 96 and 97 in the other
      // table. Their position in a HashMap has no effect on lookups.
      sKeys.put("layout/service_activity_remove_blacklist_0", R.layout.service_activity_remove_blacklist);
      sKeys.put("layout/service_activity_remove_blacklist_result_0", R.layout.service_activity_remove_blacklist_result);
    }
  }
}
