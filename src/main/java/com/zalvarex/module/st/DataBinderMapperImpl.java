/*
 * Maps this module's data binding layouts to their binding classes, and maps root-view tag strings
 * back to layout resource ids. A layout resource id from R.layout is first turned into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks
 * that the root view's tag is exactly the expected string, and only then builds the matching
 * binding from the component and view. getLayoutId goes the other way through InnerLayoutIdLookup,
 * convertBrIdToString names bindable ids through InnerBrLookup, and collectDependencies returns
 * three further mappers. All tables are static, filled once in static initializers and only read
 * afterwards.
 */
package com.zalvarex.module.st;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.databinding.ActivityAbcBankBindingImpl;
import com.zalvarex.module.st.databinding.ActivityBalanceQueryBindingImpl;
import com.zalvarex.module.st.databinding.ActivityCancelEtcCompleteBindingImpl;
import com.zalvarex.module.st.databinding.ActivityCardReadingBindingImpl;
import com.zalvarex.module.st.databinding.ActivityCheckCancellationBindingImpl;
import com.zalvarex.module.st.databinding.ActivityEtcActivationBindingImpl;
import com.zalvarex.module.st.databinding.ActivityEtcActivationCompleteBindingImpl;
import com.zalvarex.module.st.databinding.ActivityObuActivationProcessBindingImpl;
import com.zalvarex.module.st.databinding.ActivityPaySucessBindingImpl;
import com.zalvarex.module.st.databinding.ActivityRechargeRecordBindingImpl;
import com.zalvarex.module.st.databinding.ActivityRechargeSuccessBindingImpl;
import com.zalvarex.module.st.databinding.ActivitySwitchBindingImpl;
import com.zalvarex.module.st.databinding.ActivityTeamCashierBindingImpl;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeBindingImpl;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeDetailsBindingImpl;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeOrderBindingImpl;
import com.zalvarex.module.st.databinding.ActivityUploadCarImageBindingImpl;
import com.zalvarex.module.st.databinding.DialogFragmentBleGuideBindingImpl;
import com.zalvarex.module.st.databinding.DialogRechargeAmountBindingImpl;
import com.zalvarex.module.st.databinding.FragmentHomeBindingImpl;
import com.zalvarex.module.st.databinding.FragmentServiceBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityCancelEtcCompleteBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityCancelEtcListBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityChoiceEtcBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityMyEtcBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityObuActivationBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivitySwitchEtcBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeDetailsBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeOrderBindingImpl;
import com.zalvarex.module.st.databinding.ItemActivityTrafficRecordBindingImpl;
import com.zalvarex.module.st.databinding.ItemDialogFragmentBleGuideBindingImpl;
import com.zalvarex.module.st.databinding.ItemFragmentHomeEtcActivationBindingImpl;
import com.zalvarex.module.st.databinding.ItemFragmentServiceHelpBindingImpl;
import com.zalvarex.module.st.databinding.ItemFragmentServiceVideoTutorialBindingImpl;
import com.zalvarex.module.st.databinding.StActivityCashierBindingImpl;
import com.zalvarex.module.st.databinding.StItemActivityCashierBindingImpl;
import com.zalvarex.module.st.databinding.StItemBannerTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookup methods of DataBinderMapper for this module's 40 layouts. Each layout
 * appears in four places that must agree: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP
 * entry, its switch case in getDataBinder and its InnerLayoutIdLookup entry. A layout left out of
 * the lookup or the switch gets null from getDataBinder instead of a binding. A tag string that
 * differs between the switch and InnerLayoutIdLookup makes the two directions disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of this module's layouts". Each number must be unique
   * and must match exactly one case label.
   */
  private static final int LAYOUT_ACTIVITYABCBANK = 1;

  private static final int LAYOUT_ACTIVITYBALANCEQUERY = 2;

  /**
   * Numbers run in alphabetical order of the layout names: activity_ layouts take 1 to 17, dialog_
   * 18 and 19, fragment_ 20 and 21, item_ 22 to 37 and st_ 38 to 40. The order only fixes the
   * values; the switch does not depend on it.
   */
  private static final int LAYOUT_ACTIVITYCANCELETCCOMPLETE = 3;

  private static final int LAYOUT_ACTIVITYCARDREADING = 4;

  private static final int LAYOUT_ACTIVITYCHECKCANCELLATION = 5;

  private static final int LAYOUT_ACTIVITYETCACTIVATION = 6;

  private static final int LAYOUT_ACTIVITYETCACTIVATIONCOMPLETE = 7;

  private static final int LAYOUT_ACTIVITYOBUACTIVATIONPROCESS = 8;

  /**
   * The spelling pay_sucess must be the same here, in the R.layout field, in the tag string the
   * switch compares and in the InnerLayoutIdLookup key; changing it in only one place stops the
   * layout from matching.
   */
  private static final int LAYOUT_ACTIVITYPAYSUCESS = 9;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 10;

  private static final int LAYOUT_ACTIVITYRECHARGESUCCESS = 11;

  private static final int LAYOUT_ACTIVITYSWITCH = 12;

  private static final int LAYOUT_ACTIVITYTEAMCASHIER = 13;

  private static final int LAYOUT_ACTIVITYTEAMRECHARGE = 14;

  private static final int LAYOUT_ACTIVITYTEAMRECHARGEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYTEAMRECHARGEORDER = 16;

  private static final int LAYOUT_ACTIVITYUPLOADCARIMAGE = 17;

  /**
   * The dialog_fragment_ble_guide layout (18) and item_dialog_fragment_ble_guide (34) are separate
   * layouts with separate tags and bindings.
   */
  private static final int LAYOUT_DIALOGFRAGMENTBLEGUIDE = 18;

  private static final int LAYOUT_DIALOGRECHARGEAMOUNT = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTSERVICE = 21;

  /**
   * The item_ layouts, 22 to 37, are handled exactly like the activity layouts; a view inflated
   * from one of them needs its own tag just the same.
   */
  private static final int LAYOUT_ITEMACTIVITYCANCELETCCOMPLETE = 22;

  private static final int LAYOUT_ITEMACTIVITYCANCELETCLIST = 23;

  private static final int LAYOUT_ITEMACTIVITYCHOICEETC = 24;

  private static final int LAYOUT_ITEMACTIVITYMYETC = 25;

  private static final int LAYOUT_ITEMACTIVITYOBUACTIVATION = 26;

  private static final int LAYOUT_ITEMACTIVITYRECHARGERECORD = 27;

  private static final int LAYOUT_ITEMACTIVITYRECHARGERECORDTITLE = 28;

  private static final int LAYOUT_ITEMACTIVITYSWITCHETC = 29;

  private static final int LAYOUT_ITEMACTIVITYTEAMRECHARGE = 30;

  private static final int LAYOUT_ITEMACTIVITYTEAMRECHARGEDETAILS = 31;

  private static final int LAYOUT_ITEMACTIVITYTEAMRECHARGEORDER = 32;

  private static final int LAYOUT_ITEMACTIVITYTRAFFICRECORD = 33;

  private static final int LAYOUT_ITEMDIALOGFRAGMENTBLEGUIDE = 34;

  private static final int LAYOUT_ITEMFRAGMENTHOMEETCACTIVATION = 35;

  private static final int LAYOUT_ITEMFRAGMENTSERVICEHELP = 36;

  private static final int LAYOUT_ITEMFRAGMENTSERVICEVIDEOTUTORIAL = 37;

  private static final int LAYOUT_STACTIVITYCASHIER = 38;

  private static final int LAYOUT_STITEMACTIVITYCASHIER = 39;

  /**
   * 40 is both the highest internal number and the count of layouts, which is why the tables below
   * are sized 40.
   */
  private static final int LAYOUT_STITEMBANNERTAG = 40;

  /**
   * Keyed by R.layout resource id, valued by the internal number 1 to 40. The capacity of 40
   * equals the number of puts below, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout's resource id with its internal number. Filling happens once, when
    // the class is initialized, before any method can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_abc_bank, LAYOUT_ACTIVITYABCBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_balance_query, LAYOUT_ACTIVITYBALANCEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_cancel_etc_complete, LAYOUT_ACTIVITYCANCELETCCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_card_reading, LAYOUT_ACTIVITYCARDREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_check_cancellation, LAYOUT_ACTIVITYCHECKCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_etc_activation, LAYOUT_ACTIVITYETCACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_etc_activation_complete, LAYOUT_ACTIVITYETCACTIVATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_obu_activation_process, LAYOUT_ACTIVITYOBUACTIVATIONPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_pay_sucess, LAYOUT_ACTIVITYPAYSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_recharge_success, LAYOUT_ACTIVITYRECHARGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_switch, LAYOUT_ACTIVITYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_team_cashier, LAYOUT_ACTIVITYTEAMCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_team_recharge, LAYOUT_ACTIVITYTEAMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_team_recharge_details, LAYOUT_ACTIVITYTEAMRECHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_team_recharge_order, LAYOUT_ACTIVITYTEAMRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.activity_upload_car_image, LAYOUT_ACTIVITYUPLOADCARIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.dialog_fragment_ble_guide, LAYOUT_DIALOGFRAGMENTBLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.dialog_recharge_amount, LAYOUT_DIALOGRECHARGEAMOUNT);
    // For example, R.layout.fragment_home is stored with the value 20, which is the case label
    // LAYOUT_FRAGMENTHOME that getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_cancel_etc_complete, LAYOUT_ITEMACTIVITYCANCELETCCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_cancel_etc_list, LAYOUT_ITEMACTIVITYCANCELETCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_choice_etc, LAYOUT_ITEMACTIVITYCHOICEETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_my_etc, LAYOUT_ITEMACTIVITYMYETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_obu_activation, LAYOUT_ITEMACTIVITYOBUACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_recharge_record, LAYOUT_ITEMACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_recharge_record_title, LAYOUT_ITEMACTIVITYRECHARGERECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_switch_etc, LAYOUT_ITEMACTIVITYSWITCHETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_team_recharge, LAYOUT_ITEMACTIVITYTEAMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_team_recharge_details, LAYOUT_ITEMACTIVITYTEAMRECHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_team_recharge_order, LAYOUT_ITEMACTIVITYTEAMRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_activity_traffic_record, LAYOUT_ITEMACTIVITYTRAFFICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_dialog_fragment_ble_guide, LAYOUT_ITEMDIALOGFRAGMENTBLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_fragment_home_etc_activation, LAYOUT_ITEMFRAGMENTHOMEETCACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_fragment_service_help, LAYOUT_ITEMFRAGMENTSERVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.item_fragment_service_video_tutorial, LAYOUT_ITEMFRAGMENTSERVICEVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.st_activity_cashier, LAYOUT_STACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.st_item_activity_cashier, LAYOUT_STITEMACTIVITYCASHIER);
    // Last of the 40 puts; a new layout needs its own put here as well as a new constant, switch
    // case and tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.module.st.R.layout.st_item_banner_tag, LAYOUT_STITEMBANNERTAG);
  }

  /**
   * Builds the binding for a layout whose root is one view. The steps are: resource id, then
   * internal number, then a tag check, then a new binding. For example, R.layout.fragment_home
   * gives 20; a view tagged "layout/fragment_home_0" then yields a new FragmentHomeBindingImpl. An
   * id not in the lookup gives null. A known id whose view has no tag throws RuntimeException, and
   * one whose tag differs throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id not put in the static block, so a layout from another
    // module comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this mapper reach the tag check; any other id skips straight to the final
    // return of null, so the caller learns this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch and kept as an Object. The string literals below
      // call equals on it, so a tag that is not a String simply fails the match and reaches that
      // case's throw.
      final Object tag = view.getTag();
      // A missing tag fails fast with an exception rather than null, and only for layouts this
      // mapper knows. The binding is never built from an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact tag match returns a new binding, and any other tag
      // throws. Every branch returns or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABCBANK: {
          // The literal is on the left of equals. A view tagged for a different layout, say
          // "layout/activity_balance_query_0", fails here and throws instead of receiving the
          // wrong binding class.
          if ("layout/activity_abc_bank_0".equals(tag)) {
            return new ActivityAbcBankBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag actually found, which points
          // to the view whose tag does not match this layout.
          throw new IllegalArgumentException("The tag for activity_abc_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEQUERY: {
          if ("layout/activity_balance_query_0".equals(tag)) {
            return new ActivityBalanceQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELETCCOMPLETE: {
          if ("layout/activity_cancel_etc_complete_0".equals(tag)) {
            return new ActivityCancelEtcCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_etc_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDREADING: {
          if ("layout/activity_card_reading_0".equals(tag)) {
            return new ActivityCardReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKCANCELLATION: {
          if ("layout/activity_check_cancellation_0".equals(tag)) {
            return new ActivityCheckCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYETCACTIVATION: {
          if ("layout/activity_etc_activation_0".equals(tag)) {
            return new ActivityEtcActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_etc_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYETCACTIVATIONCOMPLETE: {
          if ("layout/activity_etc_activation_complete_0".equals(tag)) {
            return new ActivityEtcActivationCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_etc_activation_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBUACTIVATIONPROCESS: {
          if ("layout/activity_obu_activation_process_0".equals(tag)) {
            return new ActivityObuActivationProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_obu_activation_process is invalid. Received: " + tag);
        }
        // The tag literal keeps the pay_sucess spelling and must equal the InnerLayoutIdLookup key
        // for the same layout character for character.
        case  LAYOUT_ACTIVITYPAYSUCESS: {
          if ("layout/activity_pay_sucess_0".equals(tag)) {
            return new ActivityPaySucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGESUCCESS: {
          if ("layout/activity_recharge_success_0".equals(tag)) {
            return new ActivityRechargeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCH: {
          if ("layout/activity_switch_0".equals(tag)) {
            return new ActivitySwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMCASHIER: {
          if ("layout/activity_team_cashier_0".equals(tag)) {
            return new ActivityTeamCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMRECHARGE: {
          if ("layout/activity_team_recharge_0".equals(tag)) {
            return new ActivityTeamRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMRECHARGEDETAILS: {
          if ("layout/activity_team_recharge_details_0".equals(tag)) {
            return new ActivityTeamRechargeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_recharge_details is invalid. Received: " + tag);
        }
        // The three team_recharge layouts (14, 15, 16) have tags that share a prefix, but equals
        // compares the whole string, so "layout/activity_team_recharge_0" never matches the
        // details or order case.
        case  LAYOUT_ACTIVITYTEAMRECHARGEORDER: {
          if ("layout/activity_team_recharge_order_0".equals(tag)) {
            return new ActivityTeamRechargeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_recharge_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADCARIMAGE: {
          if ("layout/activity_upload_car_image_0".equals(tag)) {
            return new ActivityUploadCarImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_car_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTBLEGUIDE: {
          if ("layout/dialog_fragment_ble_guide_0".equals(tag)) {
            return new DialogFragmentBleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ble_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEAMOUNT: {
          if ("layout/dialog_recharge_amount_0".equals(tag)) {
            return new DialogRechargeAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_amount is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.fragment_home maps to 20 and lands here; a tag of
        // "layout/fragment_home_0" returns FragmentHomeBindingImpl, and any other tag throws with
        // that tag in the message.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYCANCELETCCOMPLETE: {
          if ("layout/item_activity_cancel_etc_complete_0".equals(tag)) {
            return new ItemActivityCancelEtcCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_cancel_etc_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYCANCELETCLIST: {
          if ("layout/item_activity_cancel_etc_list_0".equals(tag)) {
            return new ItemActivityCancelEtcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_cancel_etc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYCHOICEETC: {
          if ("layout/item_activity_choice_etc_0".equals(tag)) {
            return new ItemActivityChoiceEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_choice_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYMYETC: {
          if ("layout/item_activity_my_etc_0".equals(tag)) {
            return new ItemActivityMyEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_my_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYOBUACTIVATION: {
          if ("layout/item_activity_obu_activation_0".equals(tag)) {
            return new ItemActivityObuActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_obu_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYRECHARGERECORD: {
          if ("layout/item_activity_recharge_record_0".equals(tag)) {
            return new ItemActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_recharge_record is invalid. Received: " + tag);
        }
        // item_activity_recharge_record (27) and this title layout (28) are distinct. A view
        // tagged for one but passed with the other's layout id throws rather than getting the
        // other binding.
        case  LAYOUT_ITEMACTIVITYRECHARGERECORDTITLE: {
          if ("layout/item_activity_recharge_record_title_0".equals(tag)) {
            return new ItemActivityRechargeRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_recharge_record_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYSWITCHETC: {
          if ("layout/item_activity_switch_etc_0".equals(tag)) {
            return new ItemActivitySwitchEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_switch_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYTEAMRECHARGE: {
          if ("layout/item_activity_team_recharge_0".equals(tag)) {
            return new ItemActivityTeamRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_team_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYTEAMRECHARGEDETAILS: {
          if ("layout/item_activity_team_recharge_details_0".equals(tag)) {
            return new ItemActivityTeamRechargeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_team_recharge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYTEAMRECHARGEORDER: {
          if ("layout/item_activity_team_recharge_order_0".equals(tag)) {
            return new ItemActivityTeamRechargeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_team_recharge_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYTRAFFICRECORD: {
          if ("layout/item_activity_traffic_record_0".equals(tag)) {
            return new ItemActivityTrafficRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_traffic_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGFRAGMENTBLEGUIDE: {
          if ("layout/item_dialog_fragment_ble_guide_0".equals(tag)) {
            return new ItemDialogFragmentBleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_fragment_ble_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTHOMEETCACTIVATION: {
          if ("layout/item_fragment_home_etc_activation_0".equals(tag)) {
            return new ItemFragmentHomeEtcActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_home_etc_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSERVICEHELP: {
          if ("layout/item_fragment_service_help_0".equals(tag)) {
            return new ItemFragmentServiceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_service_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSERVICEVIDEOTUTORIAL: {
          if ("layout/item_fragment_service_video_tutorial_0".equals(tag)) {
            return new ItemFragmentServiceVideoTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_service_video_tutorial is invalid. Received: " + tag);
        }
        // The st_ layouts are matched the same way; the st_ prefix belongs to the layout name and
        // appears in both the tag and the R.layout field.
        case  LAYOUT_STACTIVITYCASHIER: {
          if ("layout/st_activity_cashier_0".equals(tag)) {
            return new StActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for st_activity_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_STITEMACTIVITYCASHIER: {
          if ("layout/st_item_activity_cashier_0".equals(tag)) {
            return new StItemActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for st_item_activity_cashier is invalid. Received: " + tag);
        }
        // Last case. A new layout needs a case here with the same tag string as its
        // InnerLayoutIdLookup key, or getDataBinder returns null for it.
        case  LAYOUT_STITEMBANNERTAG: {
          if ("layout/st_item_banner_tag_0".equals(tag)) {
            return new StItemBannerTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for st_item_banner_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any id missing from INTERNAL_LAYOUT_ID_LOOKUP. It is also reached for a
    // looked-up number that has no case label, which can only happen if the tables drift apart.
    return null;
  }

  /**
   * Takes the root views of a layout as an array and never returns a binding: a null or empty
   * array, an unknown id, or a known id whose first view is tagged all give null. A known id whose
   * first view has no tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string into its R.layout id. A null tag gives
   * 0 and an unknown tag also gives 0, the same "not found" value SparseIntArray uses in
   * getDataBinder. For example, "layout/st_item_banner_tag_0" returns R.layout.st_item_banner_tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the map is only built when a tag is first looked up, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under a bindable id, or null when the id has no entry. For example, 22
   * gives "item" and 0 gives "_all", while 1 and 24 give null. The first call initializes
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, and callers receive the mappers in this insertion
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call to collectDependencies constructs three new mapper instances; nothing here caches
    // them between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 15 bindable-id names used by this module. The keys ascend with gaps, so 1 to 5, 8 to
   * 11, 15, 18, 20, 24, 26, 28 and 29 have no entry and resolve to null.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 equals the number of puts in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 is stored as "_all"; every other key maps to a single property name such as "item"
      // or "record".
      sKeys.put(0, "_all");
      sKeys.put(6, "btnText");
      sKeys.put(7, "card");
      sKeys.put(12, "head");
      sKeys.put(13, "help");
      sKeys.put(14, "hint");
      sKeys.put(16, "info");
      sKeys.put(17, "isBottom");
      sKeys.put(19, "isSelect");
      sKeys.put(21, "isTop");
      sKeys.put(22, "item");
      sKeys.put(23, "message");
      sKeys.put(25, "order");
      sKeys.put(27, "payType");
      sKeys.put(30, "record");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: 40 tag strings, each mapped to its R.layout id.
   * Each key must be exactly the string the matching switch case compares against, or getLayoutId
   * and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 40 matches the 40 puts below; HashMap may still resize once the load factor
     * is passed, which does not change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Key form is "layout/" followed by the layout name and the same suffix as in the switch
      // literal. The value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into the
      // internal number.
      sKeys.put("layout/activity_abc_bank_0", com.zalvarex.module.st.R.layout.activity_abc_bank);
      sKeys.put("layout/activity_balance_query_0", com.zalvarex.module.st.R.layout.activity_balance_query);
      sKeys.put("layout/activity_cancel_etc_complete_0", com.zalvarex.module.st.R.layout.activity_cancel_etc_complete);
      sKeys.put("layout/activity_card_reading_0", com.zalvarex.module.st.R.layout.activity_card_reading);
      sKeys.put("layout/activity_check_cancellation_0", com.zalvarex.module.st.R.layout.activity_check_cancellation);
      sKeys.put("layout/activity_etc_activation_0", com.zalvarex.module.st.R.layout.activity_etc_activation);
      sKeys.put("layout/activity_etc_activation_complete_0", com.zalvarex.module.st.R.layout.activity_etc_activation_complete);
      sKeys.put("layout/activity_obu_activation_process_0", com.zalvarex.module.st.R.layout.activity_obu_activation_process);
      sKeys.put("layout/activity_pay_sucess_0", com.zalvarex.module.st.R.layout.activity_pay_sucess);
      sKeys.put("layout/activity_recharge_record_0", com.zalvarex.module.st.R.layout.activity_recharge_record);
      sKeys.put("layout/activity_recharge_success_0", com.zalvarex.module.st.R.layout.activity_recharge_success);
      sKeys.put("layout/activity_switch_0", com.zalvarex.module.st.R.layout.activity_switch);
      sKeys.put("layout/activity_team_cashier_0", com.zalvarex.module.st.R.layout.activity_team_cashier);
      sKeys.put("layout/activity_team_recharge_0", com.zalvarex.module.st.R.layout.activity_team_recharge);
      sKeys.put("layout/activity_team_recharge_details_0", com.zalvarex.module.st.R.layout.activity_team_recharge_details);
      sKeys.put("layout/activity_team_recharge_order_0", com.zalvarex.module.st.R.layout.activity_team_recharge_order);
      sKeys.put("layout/activity_upload_car_image_0", com.zalvarex.module.st.R.layout.activity_upload_car_image);
      sKeys.put("layout/dialog_fragment_ble_guide_0", com.zalvarex.module.st.R.layout.dialog_fragment_ble_guide);
      sKeys.put("layout/dialog_recharge_amount_0", com.zalvarex.module.st.R.layout.dialog_recharge_amount);
      // For example, "layout/fragment_home_0" maps to R.layout.fragment_home; feeding that id back
      // into getDataBinder leads to case 20.
      sKeys.put("layout/fragment_home_0", com.zalvarex.module.st.R.layout.fragment_home);
      sKeys.put("layout/fragment_service_0", com.zalvarex.module.st.R.layout.fragment_service);
      sKeys.put("layout/item_activity_cancel_etc_complete_0", com.zalvarex.module.st.R.layout.item_activity_cancel_etc_complete);
      sKeys.put("layout/item_activity_cancel_etc_list_0", com.zalvarex.module.st.R.layout.item_activity_cancel_etc_list);
      sKeys.put("layout/item_activity_choice_etc_0", com.zalvarex.module.st.R.layout.item_activity_choice_etc);
      sKeys.put("layout/item_activity_my_etc_0", com.zalvarex.module.st.R.layout.item_activity_my_etc);
      sKeys.put("layout/item_activity_obu_activation_0", com.zalvarex.module.st.R.layout.item_activity_obu_activation);
      sKeys.put("layout/item_activity_recharge_record_0", com.zalvarex.module.st.R.layout.item_activity_recharge_record);
      sKeys.put("layout/item_activity_recharge_record_title_0", com.zalvarex.module.st.R.layout.item_activity_recharge_record_title);
      sKeys.put("layout/item_activity_switch_etc_0", com.zalvarex.module.st.R.layout.item_activity_switch_etc);
      sKeys.put("layout/item_activity_team_recharge_0", com.zalvarex.module.st.R.layout.item_activity_team_recharge);
      sKeys.put("layout/item_activity_team_recharge_details_0", com.zalvarex.module.st.R.layout.item_activity_team_recharge_details);
      sKeys.put("layout/item_activity_team_recharge_order_0", com.zalvarex.module.st.R.layout.item_activity_team_recharge_order);
      sKeys.put("layout/item_activity_traffic_record_0", com.zalvarex.module.st.R.layout.item_activity_traffic_record);
      sKeys.put("layout/item_dialog_fragment_ble_guide_0", com.zalvarex.module.st.R.layout.item_dialog_fragment_ble_guide);
      sKeys.put("layout/item_fragment_home_etc_activation_0", com.zalvarex.module.st.R.layout.item_fragment_home_etc_activation);
      sKeys.put("layout/item_fragment_service_help_0", com.zalvarex.module.st.R.layout.item_fragment_service_help);
      sKeys.put("layout/item_fragment_service_video_tutorial_0", com.zalvarex.module.st.R.layout.item_fragment_service_video_tutorial);
      sKeys.put("layout/st_activity_cashier_0", com.zalvarex.module.st.R.layout.st_activity_cashier);
      sKeys.put("layout/st_item_activity_cashier_0", com.zalvarex.module.st.R.layout.st_item_activity_cashier);
      // Last of the 40 entries; keep this list in step with the switch cases and
      // INTERNAL_LAYOUT_ID_LOOKUP when layouts are added or renamed.
      sKeys.put("layout/st_item_banner_tag_0", com.zalvarex.module.st.R.layout.st_item_banner_tag);
    }
  }
}
