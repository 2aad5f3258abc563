/*
 * Maps this module's data-binding layouts to their binding classes, so the data binding library
 * can turn an inflated root view into the matching ViewDataBinding. A layout resource id is first
 * translated through a static SparseIntArray into a small private constant. A switch on that
 * constant picks the binding class, after checking the root view's tag string. Two lazily loaded
 * holder classes answer the reverse questions: tag string to layout id, and binding-variable id to
 * name. Every table is filled once in a static initializer and is only read afterwards. A new
 * layout needs matching entries in the constants, both tables and the switch.
 */
package com.zalvarex.module.advance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.databinding.ActivityAdvEtcDetailsBindingImpl;
import com.zalvarex.module.advance.databinding.ActivityEtcExpressBindingImpl;
import com.zalvarex.module.advance.databinding.ActivityProductNotificationBindingImpl;
import com.zalvarex.module.advance.databinding.ActivityRepaymentResultBindingImpl;
import com.zalvarex.module.advance.databinding.ActivityTransferCashierBindingImpl;
import com.zalvarex.module.advance.databinding.ActivityTransferEtcPaySuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityAccountDetailsBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityAccountDetailsListBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityApplyRefundBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityCashierBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityChangeGuidanceBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityClsAdditionalInfoBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityClsExamineBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityCommitRefundSuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityDeductionMethodBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityEtcRepaymentBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityEtcRepaymentV2BindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityEtcActivationCompleteBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityItemFollowUpListBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityObuActivationProcessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeConfirmBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeSuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeWithholdingSignBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChnageWithholdingSignSuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityPreorderBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityProcessProgressBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityProductNotificationSuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityProductNotificationVideoBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityRechargeRecordBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivitySelectWithholdingSignBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivitySelectWxSingStatusBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivitySmsVerificationBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivitySsqCompleteBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTrafficRecordBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferCarForGzBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcCheckCarBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcCheckCarForHbjtBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcCheckCarForHnBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcDismantleCourseBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcExamineBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcExplainBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcIdentityBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcIdentityForGzBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcMailIntoBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcSelectEtcChannelBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityTransferWxsignStatusBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageHbjtBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityWarningListBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityWarningWebBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityWithholdingBankBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityWithholdingSignSuccessBindingImpl;
import com.zalvarex.module.advance.databinding.AdvActivityZsEtcActivationBindingImpl;
import com.zalvarex.module.advance.databinding.AdvDialogEditExpressnumBindingImpl;
import com.zalvarex.module.advance.databinding.AdvDialogLetterOfAttorneyBindingImpl;
import com.zalvarex.module.advance.databinding.AdvDialogLicensePlateCheckBindingImpl;
import com.zalvarex.module.advance.databinding.AdvDialogLookDeviceInfoBindingImpl;
import com.zalvarex.module.advance.databinding.AdvDialogRefundReasonBindingImpl;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBindingImpl;
import com.zalvarex.module.advance.databinding.AdvFragmentSignWebBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityAccountDetailsBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityAccountDetailsListBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityBankTypeBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityBindWxBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityCashierBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityClsProgressBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityClsUnbindBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityDeductionMethodBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityEtcBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityObuActivationBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityRechargeRecordBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivitySignBankBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivitySwitchEtcBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityTrafficRecordBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcChannelBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcIdentityUserKeyvalueBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcListBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcRecordBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemActivityWarningBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemBannerTagBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemEtcDetailsTextBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemFragmentHomeCommonProblemBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemLicensePlateColorBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemPreorderBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemRefundReasonBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemUploadImageBindingImpl;
import com.zalvarex.module.advance.databinding.AdvItemWithholdingBankBindingImpl;
import com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides a DataBinderMapper method and is called by the library. The
 * class declares no instance fields, so any two instances answer every query the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The private ids run from 1 to 89 with no gaps and no repeats. Zero is deliberately left out,
     * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not
     * above 0 as a layout this module does not own.
     */
    private static final int LAYOUT_ACTIVITYADVETCDETAILS = 1;

    private static final int LAYOUT_ACTIVITYETCEXPRESS = 2;

    private static final int LAYOUT_ACTIVITYPRODUCTNOTIFICATION = 3;

    private static final int LAYOUT_ACTIVITYREPAYMENTRESULT = 4;

    private static final int LAYOUT_ACTIVITYTRANSFERCASHIER = 5;

    private static final int LAYOUT_ACTIVITYTRANSFERETCPAYSUCCESS = 6;

    /**
     * From here to 208 the constants follow the adv_activity_ layouts in name order. The first six
     * layouts above them lack the adv_ prefix, and their names, tags and binding classes all
     * follow that shorter form.
     */
    private static final int LAYOUT_ADVACTIVITYACCOUNTDETAILS = 7;

    private static final int LAYOUT_ADVACTIVITYACCOUNTDETAILSLIST = 8;

    private static final int LAYOUT_ADVACTIVITYAPPLYREFUND = 9;

    private static final int LAYOUT_ADVACTIVITYCASHIER = 10;

    private static final int LAYOUT_ADVACTIVITYCHANGEGUIDANCE = 11;

    private static final int LAYOUT_ADVACTIVITYCLSADDITIONALINFO = 12;

    private static final int LAYOUT_ADVACTIVITYCLSEXAMINE = 13;

    private static final int LAYOUT_ADVACTIVITYCOMMITREFUNDSUCCESS = 14;

    private static final int LAYOUT_ADVACTIVITYDEDUCTIONMETHOD = 15;

    private static final int LAYOUT_ADVACTIVITYETCACTIVATIONCOMPLETE = 16;

    private static final int LAYOUT_ADVACTIVITYITEMFOLLOWUPLIST = 17;

    private static final int LAYOUT_ADVACTIVITYOBUACTIVATIONPROCESS = 18;

    private static final int LAYOUT_ADVACTIVITYPACKAGECHANGECONFIRM = 19;

    private static final int LAYOUT_ADVACTIVITYPACKAGECHANGESUCCESS = 20;

    private static final int LAYOUT_ADVACTIVITYPACKAGECHANGEWITHHOLDINGSIGN = 21;

    /**
     * The spelling CHNAGE matches the layout name used in the lookup, the switch case, the tag
     * literal and the binding class name. All of these must change together, or the tag comparison
     * for this layout fails.
     */
    private static final int LAYOUT_ADVACTIVITYPACKAGECHNAGEWITHHOLDINGSIGNSUCCESS = 22;

    private static final int LAYOUT_ADVACTIVITYPREORDER = 23;

    private static final int LAYOUT_ADVACTIVITYPROCESSPROGRESS = 24;

    private static final int LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONSUCCESS = 25;

    private static final int LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONVIDEO = 26;

    private static final int LAYOUT_ADVACTIVITYRECHARGERECORD = 27;

    private static final int LAYOUT_ADVACTIVITYSELECTWITHHOLDINGSIGN = 28;

    /**
     * SING here matches the layout name adv_activity_select_wx_sing_status everywhere it appears.
     * Keep it identical in the constant, the lookup, the tag and the binding class.
     */
    private static final int LAYOUT_ADVACTIVITYSELECTWXSINGSTATUS = 29;

    private static final int LAYOUT_ADVACTIVITYSMSVERIFICATION = 30;

    private static final int LAYOUT_ADVACTIVITYSSQCOMPLETE = 31;

    private static final int LAYOUT_ADVACTIVITYTRAFFICRECORD = 32;

    private static final int LAYOUT_ADVACTIVITYTRANSFERCARFORGZ = 33;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCCHECKCAR = 34;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHBJT = 35;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHN = 36;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCDISMANTLECOURSE = 37;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCEXAMINE = 38;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCEXPLAIN = 39;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCIDENTITY = 40;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCIDENTITYFORGZ = 41;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCMAILINTO = 42;

    private static final int LAYOUT_ADVACTIVITYTRANSFERETCSELECTETCCHANNEL = 43;

    private static final int LAYOUT_ADVACTIVITYTRANSFERWXSIGNSTATUS = 44;

    private static final int LAYOUT_ADVACTIVITYUPLOADCARIMAGE = 45;

    private static final int LAYOUT_ADVACTIVITYUPLOADCARIMAGEHBJT = 46;

    private static final int LAYOUT_ADVACTIVITYWARNINGLIST = 47;

    private static final int LAYOUT_ADVACTIVITYWARNINGWEB = 48;

    private static final int LAYOUT_ADVACTIVITYWITHHOLDINGBANK = 49;

    private static final int LAYOUT_ADVACTIVITYWITHHOLDINGSIGNSUCCESS = 50;

    private static final int LAYOUT_ADVACTIVITYZSETCACTIVATION = 51;

    /**
     * Constants 52 to 56 cover the dialog layouts. They share the same switch path as activities:
     * only the tag string and binding class differ.
     */
    private static final int LAYOUT_ADVDIALOGEDITEXPRESSNUM = 52;

    private static final int LAYOUT_ADVDIALOGLETTEROFATTORNEY = 53;

    private static final int LAYOUT_ADVDIALOGLICENSEPLATECHECK = 54;

    private static final int LAYOUT_ADVDIALOGLOOKDEVICEINFO = 55;

    private static final int LAYOUT_ADVDIALOGREFUNDREASON = 56;

    /**
     * Constants 57 and 58 cover the two fragment layouts.
     */
    private static final int LAYOUT_ADVFRAGMENTDEBITHOME = 57;

    private static final int LAYOUT_ADVFRAGMENTSIGNWEB = 58;

    /**
     * Constants 59 to 86 cover the adv_item_ layouts, and 87 covers the single adv_layout_ layout.
     */
    private static final int LAYOUT_ADVITEMACTIVITYACCOUNTDETAILS = 59;

    private static final int LAYOUT_ADVITEMACTIVITYACCOUNTDETAILSLIST = 60;

    private static final int LAYOUT_ADVITEMACTIVITYBANKTYPE = 61;

    private static final int LAYOUT_ADVITEMACTIVITYBINDWX = 62;

    private static final int LAYOUT_ADVITEMACTIVITYCASHIER = 63;

    private static final int LAYOUT_ADVITEMACTIVITYCLSPROGRESS = 64;

    private static final int LAYOUT_ADVITEMACTIVITYCLSUNBIND = 65;

    private static final int LAYOUT_ADVITEMACTIVITYDEDUCTIONMETHOD = 66;

    private static final int LAYOUT_ADVITEMACTIVITYETC = 67;

    private static final int LAYOUT_ADVITEMACTIVITYOBUACTIVATION = 68;

    private static final int LAYOUT_ADVITEMACTIVITYRECHARGERECORD = 69;

    private static final int LAYOUT_ADVITEMACTIVITYSIGNBANK = 70;

    private static final int LAYOUT_ADVITEMACTIVITYSWITCHETC = 71;

    private static final int LAYOUT_ADVITEMACTIVITYTRAFFICRECORD = 72;

    private static final int LAYOUT_ADVITEMACTIVITYTRANSFERETCCHANNEL = 73;

    private static final int LAYOUT_ADVITEMACTIVITYTRANSFERETCIDENTITYUSERKEYVALUE = 74;

    private static final int LAYOUT_ADVITEMACTIVITYTRANSFERETCLIST = 75;

    private static final int LAYOUT_ADVITEMACTIVITYTRANSFERETCRECORD = 76;

    private static final int LAYOUT_ADVITEMACTIVITYWARNING = 77;

    private static final int LAYOUT_ADVITEMBANNERTAG = 78;

    private static final int LAYOUT_ADVITEMCHANGEGUIDANCESTEP = 79;

    private static final int LAYOUT_ADVITEMETCDETAILSTEXT = 80;

    private static final int LAYOUT_ADVITEMFRAGMENTHOMECOMMONPROBLEM = 81;

    private static final int LAYOUT_ADVITEMLICENSEPLATECOLOR = 82;

    private static final int LAYOUT_ADVITEMPREORDER = 83;

    private static final int LAYOUT_ADVITEMREFUNDREASON = 84;

    private static final int LAYOUT_ADVITEMUPLOADIMAGE = 85;

    private static final int LAYOUT_ADVITEMWITHHOLDINGBANK = 86;

    private static final int LAYOUT_ADVLAYOUTWITHHOLDINGBANK = 87;

    /**
     * Values 88 and 89 come after the item layouts, although their names sort among the
     * activities. Only uniqueness matters, since the switch matches by value and the lookup stores
     * explicit pairs, so a new layout can take 90 without renumbering anything.
     */
    private static final int LAYOUT_ADVACTIVITYETCREPAYMENT = 88;

    private static final int LAYOUT_ADVACTIVITYETCREPAYMENTV2 = 89;

    /**
     * Translates each R.layout id of this module into one of the dense constants above. This lets
     * getDataBinder switch on compile-time constant labels instead of on resource ids. The
     * constructor argument only sizes the initial storage, and put grows the array when more
     * entries arrive.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

    static {
        // Each put pairs one layout resource with its private constant. If a resource were put
        // twice, only the later value would remain. A layout left out here never reaches the
        // switch, so getDataBinder returns null for it instead of building a binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_adv_etc_details, LAYOUT_ACTIVITYADVETCDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_etc_express, LAYOUT_ACTIVITYETCEXPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_product_notification, LAYOUT_ACTIVITYPRODUCTNOTIFICATION);
        // The six unprefixed layouts are registered first, in the same order as their constants 1
        // to 6. SparseIntArray keeps its keys sorted itself, so the order of these calls does not
        // affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_repayment_result, LAYOUT_ACTIVITYREPAYMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_transfer_cashier, LAYOUT_ACTIVITYTRANSFERCASHIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.activity_transfer_etc_pay_success, LAYOUT_ACTIVITYTRANSFERETCPAYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_account_details, LAYOUT_ADVACTIVITYACCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_account_details_list, LAYOUT_ADVACTIVITYACCOUNTDETAILSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_apply_refund, LAYOUT_ADVACTIVITYAPPLYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_cashier, LAYOUT_ADVACTIVITYCASHIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_change_guidance, LAYOUT_ADVACTIVITYCHANGEGUIDANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_cls_additional_info, LAYOUT_ADVACTIVITYCLSADDITIONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_cls_examine, LAYOUT_ADVACTIVITYCLSEXAMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_commit_refund_success, LAYOUT_ADVACTIVITYCOMMITREFUNDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_deduction_method, LAYOUT_ADVACTIVITYDEDUCTIONMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_etc_activation_complete, LAYOUT_ADVACTIVITYETCACTIVATIONCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_item_follow_up_list, LAYOUT_ADVACTIVITYITEMFOLLOWUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_obu_activation_process, LAYOUT_ADVACTIVITYOBUACTIVATIONPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_package_change_confirm, LAYOUT_ADVACTIVITYPACKAGECHANGECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_package_change_success, LAYOUT_ADVACTIVITYPACKAGECHANGESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_package_change_withholding_sign, LAYOUT_ADVACTIVITYPACKAGECHANGEWITHHOLDINGSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_package_chnage_withholding_sign_success, LAYOUT_ADVACTIVITYPACKAGECHNAGEWITHHOLDINGSIGNSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_preorder, LAYOUT_ADVACTIVITYPREORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_process_progress, LAYOUT_ADVACTIVITYPROCESSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_product_notification_success, LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_product_notification_video, LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_recharge_record, LAYOUT_ADVACTIVITYRECHARGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_select_withholding_sign, LAYOUT_ADVACTIVITYSELECTWITHHOLDINGSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_select_wx_sing_status, LAYOUT_ADVACTIVITYSELECTWXSINGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_sms_verification, LAYOUT_ADVACTIVITYSMSVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_ssq_complete, LAYOUT_ADVACTIVITYSSQCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_traffic_record, LAYOUT_ADVACTIVITYTRAFFICRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_car_for_gz, LAYOUT_ADVACTIVITYTRANSFERCARFORGZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car, LAYOUT_ADVACTIVITYTRANSFERETCCHECKCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hbjt, LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHBJT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hn, LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_dismantle_course, LAYOUT_ADVACTIVITYTRANSFERETCDISMANTLECOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_examine, LAYOUT_ADVACTIVITYTRANSFERETCEXAMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_explain, LAYOUT_ADVACTIVITYTRANSFERETCEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_identity, LAYOUT_ADVACTIVITYTRANSFERETCIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_identity_for_gz, LAYOUT_ADVACTIVITYTRANSFERETCIDENTITYFORGZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_mail_into, LAYOUT_ADVACTIVITYTRANSFERETCMAILINTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_select_etc_channel, LAYOUT_ADVACTIVITYTRANSFERETCSELECTETCCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_transfer_wxsign_status, LAYOUT_ADVACTIVITYTRANSFERWXSIGNSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_upload_car_image, LAYOUT_ADVACTIVITYUPLOADCARIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_upload_car_image_hbjt, LAYOUT_ADVACTIVITYUPLOADCARIMAGEHBJT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_warning_list, LAYOUT_ADVACTIVITYWARNINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_warning_web, LAYOUT_ADVACTIVITYWARNINGWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_withholding_bank, LAYOUT_ADVACTIVITYWITHHOLDINGBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_withholding_sign_success, LAYOUT_ADVACTIVITYWITHHOLDINGSIGNSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_zs_etc_activation, LAYOUT_ADVACTIVITYZSETCACTIVATION);
        // Dialog layouts are registered the same way as activities. Nothing in this table
        // distinguishes a dialog, fragment or item layout; the kind is visible only in the names.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_dialog_edit_expressnum, LAYOUT_ADVDIALOGEDITEXPRESSNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_dialog_letter_of_attorney, LAYOUT_ADVDIALOGLETTEROFATTORNEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_dialog_license_plate_check, LAYOUT_ADVDIALOGLICENSEPLATECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_dialog_look_device_info, LAYOUT_ADVDIALOGLOOKDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_dialog_refund_reason, LAYOUT_ADVDIALOGREFUNDREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_fragment_debit_home, LAYOUT_ADVFRAGMENTDEBITHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_fragment_sign_web, LAYOUT_ADVFRAGMENTSIGNWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_account_details, LAYOUT_ADVITEMACTIVITYACCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_account_details_list, LAYOUT_ADVITEMACTIVITYACCOUNTDETAILSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_bank_type, LAYOUT_ADVITEMACTIVITYBANKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_bind_wx, LAYOUT_ADVITEMACTIVITYBINDWX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_cashier, LAYOUT_ADVITEMACTIVITYCASHIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_cls_progress, LAYOUT_ADVITEMACTIVITYCLSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_cls_unbind, LAYOUT_ADVITEMACTIVITYCLSUNBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_deduction_method, LAYOUT_ADVITEMACTIVITYDEDUCTIONMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_etc, LAYOUT_ADVITEMACTIVITYETC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_obu_activation, LAYOUT_ADVITEMACTIVITYOBUACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_recharge_record, LAYOUT_ADVITEMACTIVITYRECHARGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_sign_bank, LAYOUT_ADVITEMACTIVITYSIGNBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_switch_etc, LAYOUT_ADVITEMACTIVITYSWITCHETC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_traffic_record, LAYOUT_ADVITEMACTIVITYTRAFFICRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_channel, LAYOUT_ADVITEMACTIVITYTRANSFERETCCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, LAYOUT_ADVITEMACTIVITYTRANSFERETCIDENTITYUSERKEYVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_list, LAYOUT_ADVITEMACTIVITYTRANSFERETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_record, LAYOUT_ADVITEMACTIVITYTRANSFERETCRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_activity_warning, LAYOUT_ADVITEMACTIVITYWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_banner_tag, LAYOUT_ADVITEMBANNERTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_change_guidance_step, LAYOUT_ADVITEMCHANGEGUIDANCESTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_etc_details_text, LAYOUT_ADVITEMETCDETAILSTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_fragment_home_common_problem, LAYOUT_ADVITEMFRAGMENTHOMECOMMONPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_license_plate_color, LAYOUT_ADVITEMLICENSEPLATECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_preorder, LAYOUT_ADVITEMPREORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_refund_reason, LAYOUT_ADVITEMREFUNDREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_upload_image, LAYOUT_ADVITEMUPLOADIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_item_withholding_bank, LAYOUT_ADVITEMWITHHOLDINGBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_layout_withholding_bank, LAYOUT_ADVLAYOUTWITHHOLDINGBANK);
        // The two repayment layouts are registered last, matching their constants 88 and 89.
        // Placing them at the end changes nothing about how they are found.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_etc_repayment, LAYOUT_ADVACTIVITYETCREPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.advance.R.layout.adv_activity_etc_repayment_v2, LAYOUT_ADVACTIVITYETCREPAYMENTV2);
    }

    /**
     * Builds the binding for a layout with a single root view. layoutId must be one of this
     * module's R.layout ids, and view is the inflated root. Example: R.layout.adv_item_preorder
     * looks up to 83, case LAYOUT_ADVITEMPREORDER checks the tag "layout/adv_item_preorder_0", and
     * the method returns a new AdvItemPreorderBindingImpl built from component and view. Ids this
     * module does not own give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A miss in SparseIntArray.get comes back as 0, which the next test rejects. A resource id
        // from another module therefore falls through to the final return null instead of
        // throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every value stored in the lookup has a case below, and each case either returns or
        // throws. So once this branch is entered, the method never reaches the null return at its
        // end.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by every case. It is what guards against binding a
            // view that was inflated from a different layout than layoutId claims.
            final Object tag = view.getTag();
            // A missing tag is reported apart from a wrong one. An untagged root fails here with a
            // plain RuntimeException, before any case compares strings.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so the call is made on a non-null
            // string. Only the exact "_0" form of the layout's tag is accepted. Any other string,
            // including the same name with another suffix, throws IllegalArgumentException naming
            // the layout and echoing the tag received.
            switch(localizedLayoutId) {
                // Constant 1. The binding constructor receives the caller's component and root
                // view unchanged. This method does not inspect or store either beyond reading the
                // tag.
                case  LAYOUT_ACTIVITYADVETCDETAILS: {
                    if ("layout/activity_adv_etc_details_0".equals(tag)) {
                        return new ActivityAdvEtcDetailsBindingImpl(component, view);
                    }
                    // Example: a root tagged "layout/activity_adv_etc_details_1" reaches this
                    // line. The exception message is then "The tag for activity_adv_etc_details is
                    // invalid. Received: layout/activity_adv_etc_details_1".
                    throw new IllegalArgumentException("The tag for activity_adv_etc_details is invalid. Received: " + tag);
                }
                // Constant 2. This layout is separate from adv_dialog_edit_expressnum at 52, with
                // its own tag and binding class. A root from one is refused by the other's case.
                case  LAYOUT_ACTIVITYETCEXPRESS: {
                    if ("layout/activity_etc_express_0".equals(tag)) {
                        return new ActivityEtcExpressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_etc_express is invalid. Received: " + tag);
                }
                // Constant 3. This unprefixed layout is distinct from the two
                // adv_activity_product_notification_ layouts at 25 and 26. Each of the three
                // checks only its own tag.
                case  LAYOUT_ACTIVITYPRODUCTNOTIFICATION: {
                    if ("layout/activity_product_notification_0".equals(tag)) {
                        return new ActivityProductNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_notification is invalid. Received: " + tag);
                }
                // Constant 4. Its tag and binding class are unrelated to the repayment layouts at
                // 88 and 89, which have their own cases at the end of the switch.
                case  LAYOUT_ACTIVITYREPAYMENTRESULT: {
                    if ("layout/activity_repayment_result_0".equals(tag)) {
                        return new ActivityRepaymentResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_repayment_result is invalid. Received: " + tag);
                }
                // Constant 5. This is one of three cashier layouts; the others are
                // adv_activity_cashier at 10 and adv_item_activity_cashier at 63. Each is bound
                // only through its own tag.
                case  LAYOUT_ACTIVITYTRANSFERCASHIER: {
                    if ("layout/activity_transfer_cashier_0".equals(tag)) {
                        return new ActivityTransferCashierBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transfer_cashier is invalid. Received: " + tag);
                }
                // Constant 6, the last of the layouts without the adv_ prefix. Its tag keeps the
                // full layout name "activity_transfer_etc_pay_success".
                case  LAYOUT_ACTIVITYTRANSFERETCPAYSUCCESS: {
                    if ("layout/activity_transfer_etc_pay_success_0".equals(tag)) {
                        return new ActivityTransferEtcPaySuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transfer_etc_pay_success is invalid. Received: " + tag);
                }
                // Constants 7 and 8 differ only by the _list suffix. Their tags are compared as
                // whole strings, so the shorter tag never matches the longer layout's case, and
                // the reverse also holds.
                case  LAYOUT_ADVACTIVITYACCOUNTDETAILS: {
                    if ("layout/adv_activity_account_details_0".equals(tag)) {
                        return new AdvActivityAccountDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_account_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYACCOUNTDETAILSLIST: {
                    if ("layout/adv_activity_account_details_list_0".equals(tag)) {
                        return new AdvActivityAccountDetailsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_account_details_list is invalid. Received: " + tag);
                }
                // Constant 9. The refund-related layouts each have their own case: apply refund
                // here, commit success at 14, the dialog at 56 and the item at 84.
                case  LAYOUT_ADVACTIVITYAPPLYREFUND: {
                    if ("layout/adv_activity_apply_refund_0".equals(tag)) {
                        return new AdvActivityApplyRefundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_apply_refund is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYCASHIER: {
                    if ("layout/adv_activity_cashier_0".equals(tag)) {
                        return new AdvActivityCashierBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_cashier is invalid. Received: " + tag);
                }
                // Constant 11. The step layout adv_item_change_guidance_step at 79 is separate and
                // has its own case.
                case  LAYOUT_ADVACTIVITYCHANGEGUIDANCE: {
                    if ("layout/adv_activity_change_guidance_0".equals(tag)) {
                        return new AdvActivityChangeGuidanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_change_guidance is invalid. Received: " + tag);
                }
                // Constants 12 and 13 cover the cls activity layouts. The cls item layouts at 64
                // and 65 are matched by their own tags further down.
                case  LAYOUT_ADVACTIVITYCLSADDITIONALINFO: {
                    if ("layout/adv_activity_cls_additional_info_0".equals(tag)) {
                        return new AdvActivityClsAdditionalInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_cls_additional_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYCLSEXAMINE: {
                    if ("layout/adv_activity_cls_examine_0".equals(tag)) {
                        return new AdvActivityClsExamineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_cls_examine is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYCOMMITREFUNDSUCCESS: {
                    if ("layout/adv_activity_commit_refund_success_0".equals(tag)) {
                        return new AdvActivityCommitRefundSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_commit_refund_success is invalid. Received: " + tag);
                }
                // Constant 15. Its item counterpart, adv_item_activity_deduction_method, is
                // constant 66 with a separate binding class.
                case  LAYOUT_ADVACTIVITYDEDUCTIONMETHOD: {
                    if ("layout/adv_activity_deduction_method_0".equals(tag)) {
                        return new AdvActivityDeductionMethodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_deduction_method is invalid. Received: " + tag);
                }
                // Constant 16. The other activation layouts, at 18, 51 and 68, each compare their
                // own tag and build their own binding class.
                case  LAYOUT_ADVACTIVITYETCACTIVATIONCOMPLETE: {
                    if ("layout/adv_activity_etc_activation_complete_0".equals(tag)) {
                        return new AdvActivityEtcActivationCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_etc_activation_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYITEMFOLLOWUPLIST: {
                    if ("layout/adv_activity_item_follow_up_list_0".equals(tag)) {
                        return new AdvActivityItemFollowUpListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_item_follow_up_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYOBUACTIVATIONPROCESS: {
                    if ("layout/adv_activity_obu_activation_process_0".equals(tag)) {
                        return new AdvActivityObuActivationProcessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_obu_activation_process is invalid. Received: " + tag);
                }
                // Constants 19 to 22 cover the four package change layouts. Every one of them
                // needs its own tag match, since no case here accepts more than one tag.
                case  LAYOUT_ADVACTIVITYPACKAGECHANGECONFIRM: {
                    if ("layout/adv_activity_package_change_confirm_0".equals(tag)) {
                        return new AdvActivityPackageChangeConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_package_change_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYPACKAGECHANGESUCCESS: {
                    if ("layout/adv_activity_package_change_success_0".equals(tag)) {
                        return new AdvActivityPackageChangeSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_package_change_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYPACKAGECHANGEWITHHOLDINGSIGN: {
                    if ("layout/adv_activity_package_change_withholding_sign_0".equals(tag)) {
                        return new AdvActivityPackageChangeWithholdingSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_package_change_withholding_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYPACKAGECHNAGEWITHHOLDINGSIGNSUCCESS: {
                    if ("layout/adv_activity_package_chnage_withholding_sign_success_0".equals(tag)) {
                        return new AdvActivityPackageChnageWithholdingSignSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_package_chnage_withholding_sign_success is invalid. Received: " + tag);
                }
                // Constant 23. The item layout adv_item_preorder at 83 is a different layout with
                // a different binding class.
                case  LAYOUT_ADVACTIVITYPREORDER: {
                    if ("layout/adv_activity_preorder_0".equals(tag)) {
                        return new AdvActivityPreorderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_preorder is invalid. Received: " + tag);
                }
                // Constant 24. A wrong tag throws with the layout name
                // adv_activity_process_progress in the message, which identifies the failing
                // layout.
                case  LAYOUT_ADVACTIVITYPROCESSPROGRESS: {
                    if ("layout/adv_activity_process_progress_0".equals(tag)) {
                        return new AdvActivityProcessProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_process_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONSUCCESS: {
                    if ("layout/adv_activity_product_notification_success_0".equals(tag)) {
                        return new AdvActivityProductNotificationSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_product_notification_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYPRODUCTNOTIFICATIONVIDEO: {
                    if ("layout/adv_activity_product_notification_video_0".equals(tag)) {
                        return new AdvActivityProductNotificationVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_product_notification_video is invalid. Received: " + tag);
                }
                // Constant 27. Its item layout adv_item_activity_recharge_record has constant 69.
                case  LAYOUT_ADVACTIVITYRECHARGERECORD: {
                    if ("layout/adv_activity_recharge_record_0".equals(tag)) {
                        return new AdvActivityRechargeRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_recharge_record is invalid. Received: " + tag);
                }
                // Constant 28. The signing-related layouts at 21, 22, 29, 44 and 50 are all
                // separate cases; none shares a tag with this one.
                case  LAYOUT_ADVACTIVITYSELECTWITHHOLDINGSIGN: {
                    if ("layout/adv_activity_select_withholding_sign_0".equals(tag)) {
                        return new AdvActivitySelectWithholdingSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_select_withholding_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYSELECTWXSINGSTATUS: {
                    if ("layout/adv_activity_select_wx_sing_status_0".equals(tag)) {
                        return new AdvActivitySelectWxSingStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_select_wx_sing_status is invalid. Received: " + tag);
                }
                // Constant 30. Like every case, it builds a new binding object on each call and
                // caches nothing.
                case  LAYOUT_ADVACTIVITYSMSVERIFICATION: {
                    if ("layout/adv_activity_sms_verification_0".equals(tag)) {
                        return new AdvActivitySmsVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_sms_verification is invalid. Received: " + tag);
                }
                // Constant 31. The tag literal keeps the layout name as written,
                // "adv_activity_ssq_complete".
                case  LAYOUT_ADVACTIVITYSSQCOMPLETE: {
                    if ("layout/adv_activity_ssq_complete_0".equals(tag)) {
                        return new AdvActivitySsqCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_ssq_complete is invalid. Received: " + tag);
                }
                // Constant 32. Its item layout adv_item_activity_traffic_record has constant 72.
                case  LAYOUT_ADVACTIVITYTRAFFICRECORD: {
                    if ("layout/adv_activity_traffic_record_0".equals(tag)) {
                        return new AdvActivityTrafficRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_traffic_record is invalid. Received: " + tag);
                }
                // Constant 33. This layout and adv_activity_transfer_etc_identity_for_gz at 41
                // both end in for_gz but are different layouts with different tags.
                case  LAYOUT_ADVACTIVITYTRANSFERCARFORGZ: {
                    if ("layout/adv_activity_transfer_car_for_gz_0".equals(tag)) {
                        return new AdvActivityTransferCarForGzBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_car_for_gz is invalid. Received: " + tag);
                }
                // Constants 34 to 36 are three variants of the check-car layout. Each has its own
                // tag and binding class, so a root inflated from one variant is refused by another
                // variant's case.
                case  LAYOUT_ADVACTIVITYTRANSFERETCCHECKCAR: {
                    if ("layout/adv_activity_transfer_etc_check_car_0".equals(tag)) {
                        return new AdvActivityTransferEtcCheckCarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_check_car is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHBJT: {
                    if ("layout/adv_activity_transfer_etc_check_car_for_hbjt_0".equals(tag)) {
                        return new AdvActivityTransferEtcCheckCarForHbjtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_check_car_for_hbjt is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCCHECKCARFORHN: {
                    if ("layout/adv_activity_transfer_etc_check_car_for_hn_0".equals(tag)) {
                        return new AdvActivityTransferEtcCheckCarForHnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_check_car_for_hn is invalid. Received: " + tag);
                }
                // Constant 37. A wrong tag throws IllegalArgumentException rather than returning
                // null, so the caller sees a mismatch instead of a silent missing binding.
                case  LAYOUT_ADVACTIVITYTRANSFERETCDISMANTLECOURSE: {
                    if ("layout/adv_activity_transfer_etc_dismantle_course_0".equals(tag)) {
                        return new AdvActivityTransferEtcDismantleCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_dismantle_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCEXAMINE: {
                    if ("layout/adv_activity_transfer_etc_examine_0".equals(tag)) {
                        return new AdvActivityTransferEtcExamineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_examine is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCEXPLAIN: {
                    if ("layout/adv_activity_transfer_etc_explain_0".equals(tag)) {
                        return new AdvActivityTransferEtcExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_explain is invalid. Received: " + tag);
                }
                // Constants 40 and 41 are the identity layout and its for_gz variant. The
                // key-value item used alongside them is a separate layout at 74.
                case  LAYOUT_ADVACTIVITYTRANSFERETCIDENTITY: {
                    if ("layout/adv_activity_transfer_etc_identity_0".equals(tag)) {
                        return new AdvActivityTransferEtcIdentityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_identity is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCIDENTITYFORGZ: {
                    if ("layout/adv_activity_transfer_etc_identity_for_gz_0".equals(tag)) {
                        return new AdvActivityTransferEtcIdentityForGzBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_identity_for_gz is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYTRANSFERETCMAILINTO: {
                    if ("layout/adv_activity_transfer_etc_mail_into_0".equals(tag)) {
                        return new AdvActivityTransferEtcMailIntoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_mail_into is invalid. Received: " + tag);
                }
                // Constant 43. Its item layout adv_item_activity_transfer_etc_channel has constant
                // 73.
                case  LAYOUT_ADVACTIVITYTRANSFERETCSELECTETCCHANNEL: {
                    if ("layout/adv_activity_transfer_etc_select_etc_channel_0".equals(tag)) {
                        return new AdvActivityTransferEtcSelectEtcChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_etc_select_etc_channel is invalid. Received: " + tag);
                }
                // Constant 44. The tag uses "wxsign" as one word, unlike "wx_sing" at 29. Each
                // literal must match its own layout name exactly.
                case  LAYOUT_ADVACTIVITYTRANSFERWXSIGNSTATUS: {
                    if ("layout/adv_activity_transfer_wxsign_status_0".equals(tag)) {
                        return new AdvActivityTransferWxsignStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_transfer_wxsign_status is invalid. Received: " + tag);
                }
                // Constants 45 and 46 are the upload-car-image layout and its hbjt variant. They
                // are told apart only by the _hbjt part of the tag.
                case  LAYOUT_ADVACTIVITYUPLOADCARIMAGE: {
                    if ("layout/adv_activity_upload_car_image_0".equals(tag)) {
                        return new AdvActivityUploadCarImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_upload_car_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYUPLOADCARIMAGEHBJT: {
                    if ("layout/adv_activity_upload_car_image_hbjt_0".equals(tag)) {
                        return new AdvActivityUploadCarImageHbjtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_upload_car_image_hbjt is invalid. Received: " + tag);
                }
                // Constants 47 and 48 are two warning activity layouts. The item layout
                // adv_item_activity_warning at 77 is matched separately.
                case  LAYOUT_ADVACTIVITYWARNINGLIST: {
                    if ("layout/adv_activity_warning_list_0".equals(tag)) {
                        return new AdvActivityWarningListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_warning_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYWARNINGWEB: {
                    if ("layout/adv_activity_warning_web_0".equals(tag)) {
                        return new AdvActivityWarningWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_warning_web is invalid. Received: " + tag);
                }
                // Constant 49. Three withholding bank layouts exist: this activity, the item at 86
                // and the adv_layout_ layout at 87. Each checks its own tag.
                case  LAYOUT_ADVACTIVITYWITHHOLDINGBANK: {
                    if ("layout/adv_activity_withholding_bank_0".equals(tag)) {
                        return new AdvActivityWithholdingBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_withholding_bank is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYWITHHOLDINGSIGNSUCCESS: {
                    if ("layout/adv_activity_withholding_sign_success_0".equals(tag)) {
                        return new AdvActivityWithholdingSignSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_withholding_sign_success is invalid. Received: " + tag);
                }
                // Constant 51. The tag literal keeps the zs part of the layout name unchanged.
                case  LAYOUT_ADVACTIVITYZSETCACTIVATION: {
                    if ("layout/adv_activity_zs_etc_activation_0".equals(tag)) {
                        return new AdvActivityZsEtcActivationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_zs_etc_activation is invalid. Received: " + tag);
                }
                // The dialog cases start here, with constants 52 to 56. Dialog roots must carry
                // the same "layout/<name>_0" form of tag as activity roots.
                case  LAYOUT_ADVDIALOGEDITEXPRESSNUM: {
                    if ("layout/adv_dialog_edit_expressnum_0".equals(tag)) {
                        return new AdvDialogEditExpressnumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_dialog_edit_expressnum is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVDIALOGLETTEROFATTORNEY: {
                    if ("layout/adv_dialog_letter_of_attorney_0".equals(tag)) {
                        return new AdvDialogLetterOfAttorneyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_dialog_letter_of_attorney is invalid. Received: " + tag);
                }
                // Constant 54. The item layout adv_item_license_plate_color at 82 is a separate
                // case.
                case  LAYOUT_ADVDIALOGLICENSEPLATECHECK: {
                    if ("layout/adv_dialog_license_plate_check_0".equals(tag)) {
                        return new AdvDialogLicensePlateCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_dialog_license_plate_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVDIALOGLOOKDEVICEINFO: {
                    if ("layout/adv_dialog_look_device_info_0".equals(tag)) {
                        return new AdvDialogLookDeviceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_dialog_look_device_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVDIALOGREFUNDREASON: {
                    if ("layout/adv_dialog_refund_reason_0".equals(tag)) {
                        return new AdvDialogRefundReasonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_dialog_refund_reason is invalid. Received: " + tag);
                }
                // Constant 57, the first fragment layout. The item
                // adv_item_fragment_home_common_problem at 81 is matched by its own tag.
                case  LAYOUT_ADVFRAGMENTDEBITHOME: {
                    if ("layout/adv_fragment_debit_home_0".equals(tag)) {
                        return new AdvFragmentDebitHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_fragment_debit_home is invalid. Received: " + tag);
                }
                // Constant 58. The other web layout, adv_activity_warning_web at 48, is an
                // activity layout with its own case.
                case  LAYOUT_ADVFRAGMENTSIGNWEB: {
                    if ("layout/adv_fragment_sign_web_0".equals(tag)) {
                        return new AdvFragmentSignWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_fragment_sign_web is invalid. Received: " + tag);
                }
                // The item layouts start here, with constants 59 to 86. Constants 59 and 60 mirror
                // the activity pair at 7 and 8 and differ only by the _list suffix.
                case  LAYOUT_ADVITEMACTIVITYACCOUNTDETAILS: {
                    if ("layout/adv_item_activity_account_details_0".equals(tag)) {
                        return new AdvItemActivityAccountDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_account_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYACCOUNTDETAILSLIST: {
                    if ("layout/adv_item_activity_account_details_list_0".equals(tag)) {
                        return new AdvItemActivityAccountDetailsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_account_details_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYBANKTYPE: {
                    if ("layout/adv_item_activity_bank_type_0".equals(tag)) {
                        return new AdvItemActivityBankTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_bank_type is invalid. Received: " + tag);
                }
                // Constant 62. The bind_wx item is unrelated in matching terms to the wx status
                // activities at 29 and 44.
                case  LAYOUT_ADVITEMACTIVITYBINDWX: {
                    if ("layout/adv_item_activity_bind_wx_0".equals(tag)) {
                        return new AdvItemActivityBindWxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_bind_wx is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYCASHIER: {
                    if ("layout/adv_item_activity_cashier_0".equals(tag)) {
                        return new AdvItemActivityCashierBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_cashier is invalid. Received: " + tag);
                }
                // Constants 64 and 65 are the cls item layouts that go with the cls activities at
                // 12 and 13.
                case  LAYOUT_ADVITEMACTIVITYCLSPROGRESS: {
                    if ("layout/adv_item_activity_cls_progress_0".equals(tag)) {
                        return new AdvItemActivityClsProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_cls_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYCLSUNBIND: {
                    if ("layout/adv_item_activity_cls_unbind_0".equals(tag)) {
                        return new AdvItemActivityClsUnbindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_cls_unbind is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYDEDUCTIONMETHOD: {
                    if ("layout/adv_item_activity_deduction_method_0".equals(tag)) {
                        return new AdvItemActivityDeductionMethodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_deduction_method is invalid. Received: " + tag);
                }
                // Constant 67. This tag is a prefix of several longer item tags, such as the one
                // for adv_item_activity_etc... at 67 versus the transfer_etc items. The
                // whole-string equals keeps the short tag from matching them.
                case  LAYOUT_ADVITEMACTIVITYETC: {
                    if ("layout/adv_item_activity_etc_0".equals(tag)) {
                        return new AdvItemActivityEtcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_etc is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYOBUACTIVATION: {
                    if ("layout/adv_item_activity_obu_activation_0".equals(tag)) {
                        return new AdvItemActivityObuActivationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_obu_activation is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYRECHARGERECORD: {
                    if ("layout/adv_item_activity_recharge_record_0".equals(tag)) {
                        return new AdvItemActivityRechargeRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_recharge_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYSIGNBANK: {
                    if ("layout/adv_item_activity_sign_bank_0".equals(tag)) {
                        return new AdvItemActivitySignBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_sign_bank is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYSWITCHETC: {
                    if ("layout/adv_item_activity_switch_etc_0".equals(tag)) {
                        return new AdvItemActivitySwitchEtcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_switch_etc is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYTRAFFICRECORD: {
                    if ("layout/adv_item_activity_traffic_record_0".equals(tag)) {
                        return new AdvItemActivityTrafficRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_traffic_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYTRANSFERETCCHANNEL: {
                    if ("layout/adv_item_activity_transfer_etc_channel_0".equals(tag)) {
                        return new AdvItemActivityTransferEtcChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_transfer_etc_channel is invalid. Received: " + tag);
                }
                // Constant 74 has the longest layout name in the module. The whole of it, plus the
                // "_0" suffix, must appear in the tag.
                case  LAYOUT_ADVITEMACTIVITYTRANSFERETCIDENTITYUSERKEYVALUE: {
                    if ("layout/adv_item_activity_transfer_etc_identity_user_keyvalue_0".equals(tag)) {
                        return new AdvItemActivityTransferEtcIdentityUserKeyvalueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_transfer_etc_identity_user_keyvalue is invalid. Received: " + tag);
                }
                // Constants 75 and 76 are two transfer etc item layouts, list and record, with
                // separate tags and binding classes.
                case  LAYOUT_ADVITEMACTIVITYTRANSFERETCLIST: {
                    if ("layout/adv_item_activity_transfer_etc_list_0".equals(tag)) {
                        return new AdvItemActivityTransferEtcListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_transfer_etc_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYTRANSFERETCRECORD: {
                    if ("layout/adv_item_activity_transfer_etc_record_0".equals(tag)) {
                        return new AdvItemActivityTransferEtcRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_transfer_etc_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMACTIVITYWARNING: {
                    if ("layout/adv_item_activity_warning_0".equals(tag)) {
                        return new AdvItemActivityWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_activity_warning is invalid. Received: " + tag);
                }
                // From constant 78 on, the item layouts drop the activity part of the name. Their
                // tags follow the shorter names exactly.
                case  LAYOUT_ADVITEMBANNERTAG: {
                    if ("layout/adv_item_banner_tag_0".equals(tag)) {
                        return new AdvItemBannerTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_banner_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMCHANGEGUIDANCESTEP: {
                    if ("layout/adv_item_change_guidance_step_0".equals(tag)) {
                        return new AdvItemChangeGuidanceStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_change_guidance_step is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMETCDETAILSTEXT: {
                    if ("layout/adv_item_etc_details_text_0".equals(tag)) {
                        return new AdvItemEtcDetailsTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_etc_details_text is invalid. Received: " + tag);
                }
                // Constant 81. The word fragment here is part of the item layout's name; it is
                // still bound through this single-view path like every other case.
                case  LAYOUT_ADVITEMFRAGMENTHOMECOMMONPROBLEM: {
                    if ("layout/adv_item_fragment_home_common_problem_0".equals(tag)) {
                        return new AdvItemFragmentHomeCommonProblemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_fragment_home_common_problem is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMLICENSEPLATECOLOR: {
                    if ("layout/adv_item_license_plate_color_0".equals(tag)) {
                        return new AdvItemLicensePlateColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_license_plate_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMPREORDER: {
                    if ("layout/adv_item_preorder_0".equals(tag)) {
                        return new AdvItemPreorderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_preorder is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMREFUNDREASON: {
                    if ("layout/adv_item_refund_reason_0".equals(tag)) {
                        return new AdvItemRefundReasonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_refund_reason is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVITEMUPLOADIMAGE: {
                    if ("layout/adv_item_upload_image_0".equals(tag)) {
                        return new AdvItemUploadImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_upload_image is invalid. Received: " + tag);
                }
                // Constants 86 and 87 differ only in the item and layout prefixes of their names.
                // Each accepts only its own tag.
                case  LAYOUT_ADVITEMWITHHOLDINGBANK: {
                    if ("layout/adv_item_withholding_bank_0".equals(tag)) {
                        return new AdvItemWithholdingBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_item_withholding_bank is invalid. Received: " + tag);
                }
                // Constant 87 is the only adv_layout_ layout in the module.
                case  LAYOUT_ADVLAYOUTWITHHOLDINGBANK: {
                    if ("layout/adv_layout_withholding_bank_0".equals(tag)) {
                        return new AdvLayoutWithholdingBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_layout_withholding_bank is invalid. Received: " + tag);
                }
                // Constants 88 and 89 close the switch. The v2 tag is longer than the first tag
                // and contains it, and because equals compares whole strings, each is accepted
                // only by its own case.
                case  LAYOUT_ADVACTIVITYETCREPAYMENT: {
                    if ("layout/adv_activity_etc_repayment_0".equals(tag)) {
                        return new AdvActivityEtcRepaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_etc_repayment is invalid. Received: " + tag);
                }
                case  LAYOUT_ADVACTIVITYETCREPAYMENTV2: {
                    if ("layout/adv_activity_etc_repayment_v2_0".equals(tag)) {
                        return new AdvActivityEtcRepaymentV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adv_activity_etc_repayment_v2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup returned 0, which means the id belongs to no layout of this
        // module. Returning null instead of throwing leaves the id free for another mapper to
        // resolve.
        return null;
    }

    /**
     * The multi-root variant, for layouts bound from several root views. For this module's layouts
     * it only insists that the first view carries a tag. Even then the result is null, because no
     * case here builds a binding from an array of views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is never read out
        // of range.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same miss rule as the single-view method applies: 0 means the layout is not this
        // module's. For such ids no view is inspected at all.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, whether or not the layout belongs to
        // this module.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to the layout resource id. Example:
     * "layout/adv_item_preorder_0" returns R.layout.adv_item_preorder. A tag with another suffix,
     * or one from another module, returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered before InnerLayoutIdLookup is touched. A null query therefore
        // neither builds that table nor reaches HashMap.get.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
        // table is built once, on first use, under the JVM's class-initialisation lock, and is
        // only read afterwards.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get gives null for an unknown tag. That null is turned into 0 rather than
        // unboxed, because unboxing null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name. Example: 22 gives "item" and 0 gives "_all". Ids
     * with no entry, such as 2, give null, and the method returns that null as it is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, this read of InnerBrLookup.sKeys is what first builds that table. No
        // default is substituted, so callers must be ready for null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the libraries this module depends on, so the data binding library can
     * consult them for layouts and variable ids that this mapper answers with null or 0. Each call
     * creates fresh mapper instances and a new list. The capacity of 3 equals the number of
     * entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The mapper of the androidx data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The two remaining entries are mapper classes from other packages of the program. They
        // are added in a fixed order after the base adapters mapper.
        result.add(new com.base.library.DataBinderMapperImpl());
        result.add(new com.zalvarex.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the variable-id-to-name table. As a static nested class it is initialised only on
     * the first use of sKeys, so the table is built only if convertBrIdToString is called.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity 13 equals the number of entries put below. The keys are sparse:
         * only the listed ids have names, and SparseArray.get returns null for any other id.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            // Each key stands for exactly one name; if a key were put twice, only the later name
            // would remain. Id 0 is stored as "_all", like the other pairs, with no special
            // handling in this class.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(7, "card");
            sKeys.put(11, "data");
            sKeys.put(15, "image");
            sKeys.put(16, "info");
            sKeys.put(19, "isSelect");
            sKeys.put(22, "item");
            sKeys.put(27, "payType");
            sKeys.put(32, "step");
            sKeys.put(33, "summary");
            sKeys.put(35, "user");
            sKeys.put(36, "wallet");
        }
    }

    /**
     * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is built only
     * when first read. It must hold the same tag strings that getDataBinder compares against, or a
     * tag accepted there would map to 0 here.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The constructor argument only sizes the initial table. HashMap resizes itself as entries
         * are added, so it does not limit how many layouts can be registered.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

        static {
            // Each key is the root-view tag of one layout, and each value is that layout's
            // resource id. The keys equal, string for string, the literals compared in
            // getDataBinder, and each ends in "_0".
            sKeys.put("layout/activity_adv_etc_details_0", com.zalvarex.module.advance.R.layout.activity_adv_etc_details);
            sKeys.put("layout/activity_etc_express_0", com.zalvarex.module.advance.R.layout.activity_etc_express);
            sKeys.put("layout/activity_product_notification_0", com.zalvarex.module.advance.R.layout.activity_product_notification);
            sKeys.put("layout/activity_repayment_result_0", com.zalvarex.module.advance.R.layout.activity_repayment_result);
            sKeys.put("layout/activity_transfer_cashier_0", com.zalvarex.module.advance.R.layout.activity_transfer_cashier);
            sKeys.put("layout/activity_transfer_etc_pay_success_0", com.zalvarex.module.advance.R.layout.activity_transfer_etc_pay_success);
            sKeys.put("layout/adv_activity_account_details_0", com.zalvarex.module.advance.R.layout.adv_activity_account_details);
            sKeys.put("layout/adv_activity_account_details_list_0", com.zalvarex.module.advance.R.layout.adv_activity_account_details_list);
            sKeys.put("layout/adv_activity_apply_refund_0", com.zalvarex.module.advance.R.layout.adv_activity_apply_refund);
            sKeys.put("layout/adv_activity_cashier_0", com.zalvarex.module.advance.R.layout.adv_activity_cashier);
            sKeys.put("layout/adv_activity_change_guidance_0", com.zalvarex.module.advance.R.layout.adv_activity_change_guidance);
            sKeys.put("layout/adv_activity_cls_additional_info_0", com.zalvarex.module.advance.R.layout.adv_activity_cls_additional_info);
            sKeys.put("layout/adv_activity_cls_examine_0", com.zalvarex.module.advance.R.layout.adv_activity_cls_examine);
            sKeys.put("layout/adv_activity_commit_refund_success_0", com.zalvarex.module.advance.R.layout.adv_activity_commit_refund_success);
            sKeys.put("layout/adv_activity_deduction_method_0", com.zalvarex.module.advance.R.layout.adv_activity_deduction_method);
            sKeys.put("layout/adv_activity_etc_activation_complete_0", com.zalvarex.module.advance.R.layout.adv_activity_etc_activation_complete);
            sKeys.put("layout/adv_activity_item_follow_up_list_0", com.zalvarex.module.advance.R.layout.adv_activity_item_follow_up_list);
            sKeys.put("layout/adv_activity_obu_activation_process_0", com.zalvarex.module.advance.R.layout.adv_activity_obu_activation_process);
            sKeys.put("layout/adv_activity_package_change_confirm_0", com.zalvarex.module.advance.R.layout.adv_activity_package_change_confirm);
            sKeys.put("layout/adv_activity_package_change_success_0", com.zalvarex.module.advance.R.layout.adv_activity_package_change_success);
            sKeys.put("layout/adv_activity_package_change_withholding_sign_0", com.zalvarex.module.advance.R.layout.adv_activity_package_change_withholding_sign);
            // This key keeps the CHNAGE spelling, to stay identical to the tag literal in
            // getDataBinder and to the resource name it maps to.
            sKeys.put("layout/adv_activity_package_chnage_withholding_sign_success_0", com.zalvarex.module.advance.R.layout.adv_activity_package_chnage_withholding_sign_success);
            sKeys.put("layout/adv_activity_preorder_0", com.zalvarex.module.advance.R.layout.adv_activity_preorder);
            sKeys.put("layout/adv_activity_process_progress_0", com.zalvarex.module.advance.R.layout.adv_activity_process_progress);
            sKeys.put("layout/adv_activity_product_notification_success_0", com.zalvarex.module.advance.R.layout.adv_activity_product_notification_success);
            sKeys.put("layout/adv_activity_product_notification_video_0", com.zalvarex.module.advance.R.layout.adv_activity_product_notification_video);
            sKeys.put("layout/adv_activity_recharge_record_0", com.zalvarex.module.advance.R.layout.adv_activity_recharge_record);
            sKeys.put("layout/adv_activity_select_withholding_sign_0", com.zalvarex.module.advance.R.layout.adv_activity_select_withholding_sign);
            sKeys.put("layout/adv_activity_select_wx_sing_status_0", com.zalvarex.module.advance.R.layout.adv_activity_select_wx_sing_status);
            sKeys.put("layout/adv_activity_sms_verification_0", com.zalvarex.module.advance.R.layout.adv_activity_sms_verification);
            sKeys.put("layout/adv_activity_ssq_complete_0", com.zalvarex.module.advance.R.layout.adv_activity_ssq_complete);
            sKeys.put("layout/adv_activity_traffic_record_0", com.zalvarex.module.advance.R.layout.adv_activity_traffic_record);
            sKeys.put("layout/adv_activity_transfer_car_for_gz_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_car_for_gz);
            sKeys.put("layout/adv_activity_transfer_etc_check_car_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car);
            sKeys.put("layout/adv_activity_transfer_etc_check_car_for_hbjt_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hbjt);
            sKeys.put("layout/adv_activity_transfer_etc_check_car_for_hn_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hn);
            sKeys.put("layout/adv_activity_transfer_etc_dismantle_course_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_dismantle_course);
            sKeys.put("layout/adv_activity_transfer_etc_examine_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_examine);
            sKeys.put("layout/adv_activity_transfer_etc_explain_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_explain);
            sKeys.put("layout/adv_activity_transfer_etc_identity_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_identity);
            sKeys.put("layout/adv_activity_transfer_etc_identity_for_gz_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_identity_for_gz);
            sKeys.put("layout/adv_activity_transfer_etc_mail_into_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_mail_into);
            sKeys.put("layout/adv_activity_transfer_etc_select_etc_channel_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_select_etc_channel);
            sKeys.put("layout/adv_activity_transfer_wxsign_status_0", com.zalvarex.module.advance.R.layout.adv_activity_transfer_wxsign_status);
            sKeys.put("layout/adv_activity_upload_car_image_0", com.zalvarex.module.advance.R.layout.adv_activity_upload_car_image);
            sKeys.put("layout/adv_activity_upload_car_image_hbjt_0", com.zalvarex.module.advance.R.layout.adv_activity_upload_car_image_hbjt);
            sKeys.put("layout/adv_activity_warning_list_0", com.zalvarex.module.advance.R.layout.adv_activity_warning_list);
            sKeys.put("layout/adv_activity_warning_web_0", com.zalvarex.module.advance.R.layout.adv_activity_warning_web);
            sKeys.put("layout/adv_activity_withholding_bank_0", com.zalvarex.module.advance.R.layout.adv_activity_withholding_bank);
            sKeys.put("layout/adv_activity_withholding_sign_success_0", com.zalvarex.module.advance.R.layout.adv_activity_withholding_sign_success);
            sKeys.put("layout/adv_activity_zs_etc_activation_0", com.zalvarex.module.advance.R.layout.adv_activity_zs_etc_activation);
            sKeys.put("layout/adv_dialog_edit_expressnum_0", com.zalvarex.module.advance.R.layout.adv_dialog_edit_expressnum);
            sKeys.put("layout/adv_dialog_letter_of_attorney_0", com.zalvarex.module.advance.R.layout.adv_dialog_letter_of_attorney);
            sKeys.put("layout/adv_dialog_license_plate_check_0", com.zalvarex.module.advance.R.layout.adv_dialog_license_plate_check);
            sKeys.put("layout/adv_dialog_look_device_info_0", com.zalvarex.module.advance.R.layout.adv_dialog_look_device_info);
            sKeys.put("layout/adv_dialog_refund_reason_0", com.zalvarex.module.advance.R.layout.adv_dialog_refund_reason);
            sKeys.put("layout/adv_fragment_debit_home_0", com.zalvarex.module.advance.R.layout.adv_fragment_debit_home);
            sKeys.put("layout/adv_fragment_sign_web_0", com.zalvarex.module.advance.R.layout.adv_fragment_sign_web);
            sKeys.put("layout/adv_item_activity_account_details_0", com.zalvarex.module.advance.R.layout.adv_item_activity_account_details);
            sKeys.put("layout/adv_item_activity_account_details_list_0", com.zalvarex.module.advance.R.layout.adv_item_activity_account_details_list);
            sKeys.put("layout/adv_item_activity_bank_type_0", com.zalvarex.module.advance.R.layout.adv_item_activity_bank_type);
            sKeys.put("layout/adv_item_activity_bind_wx_0", com.zalvarex.module.advance.R.layout.adv_item_activity_bind_wx);
            sKeys.put("layout/adv_item_activity_cashier_0", com.zalvarex.module.advance.R.layout.adv_item_activity_cashier);
            sKeys.put("layout/adv_item_activity_cls_progress_0", com.zalvarex.module.advance.R.layout.adv_item_activity_cls_progress);
            sKeys.put("layout/adv_item_activity_cls_unbind_0", com.zalvarex.module.advance.R.layout.adv_item_activity_cls_unbind);
            sKeys.put("layout/adv_item_activity_deduction_method_0", com.zalvarex.module.advance.R.layout.adv_item_activity_deduction_method);
            sKeys.put("layout/adv_item_activity_etc_0", com.zalvarex.module.advance.R.layout.adv_item_activity_etc);
            sKeys.put("layout/adv_item_activity_obu_activation_0", com.zalvarex.module.advance.R.layout.adv_item_activity_obu_activation);
            sKeys.put("layout/adv_item_activity_recharge_record_0", com.zalvarex.module.advance.R.layout.adv_item_activity_recharge_record);
            sKeys.put("layout/adv_item_activity_sign_bank_0", com.zalvarex.module.advance.R.layout.adv_item_activity_sign_bank);
            sKeys.put("layout/adv_item_activity_switch_etc_0", com.zalvarex.module.advance.R.layout.adv_item_activity_switch_etc);
            sKeys.put("layout/adv_item_activity_traffic_record_0", com.zalvarex.module.advance.R.layout.adv_item_activity_traffic_record);
            sKeys.put("layout/adv_item_activity_transfer_etc_channel_0", com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_channel);
            // The longest key in the table. A single changed character would make getLayoutId
            // return 0 for this layout's tag.
            sKeys.put("layout/adv_item_activity_transfer_etc_identity_user_keyvalue_0", com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue);
            sKeys.put("layout/adv_item_activity_transfer_etc_list_0", com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_list);
            sKeys.put("layout/adv_item_activity_transfer_etc_record_0", com.zalvarex.module.advance.R.layout.adv_item_activity_transfer_etc_record);
            sKeys.put("layout/adv_item_activity_warning_0", com.zalvarex.module.advance.R.layout.adv_item_activity_warning);
            sKeys.put("layout/adv_item_banner_tag_0", com.zalvarex.module.advance.R.layout.adv_item_banner_tag);
            sKeys.put("layout/adv_item_change_guidance_step_0", com.zalvarex.module.advance.R.layout.adv_item_change_guidance_step);
            sKeys.put("layout/adv_item_etc_details_text_0", com.zalvarex.module.advance.R.layout.adv_item_etc_details_text);
            sKeys.put("layout/adv_item_fragment_home_common_problem_0", com.zalvarex.module.advance.R.layout.adv_item_fragment_home_common_problem);
            sKeys.put("layout/adv_item_license_plate_color_0", com.zalvarex.module.advance.R.layout.adv_item_license_plate_color);
            sKeys.put("layout/adv_item_preorder_0", com.zalvarex.module.advance.R.layout.adv_item_preorder);
            sKeys.put("layout/adv_item_refund_reason_0", com.zalvarex.module.advance.R.layout.adv_item_refund_reason);
            sKeys.put("layout/adv_item_upload_image_0", com.zalvarex.module.advance.R.layout.adv_item_upload_image);
            sKeys.put("layout/adv_item_withholding_bank_0", com.zalvarex.module.advance.R.layout.adv_item_withholding_bank);
            sKeys.put("layout/adv_layout_withholding_bank_0", com.zalvarex.module.advance.R.layout.adv_layout_withholding_bank);
            // The repayment entries come last here, as they do in the other tables. HashMap
            // lookups do not depend on the order of insertion.
            sKeys.put("layout/adv_activity_etc_repayment_0", com.zalvarex.module.advance.R.layout.adv_activity_etc_repayment);
            sKeys.put("layout/adv_activity_etc_repayment_v2_0", com.zalvarex.module.advance.R.layout.adv_activity_etc_repayment_v2);
        }
    }
}
