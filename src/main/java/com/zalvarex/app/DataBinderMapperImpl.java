/*
 * Turns layout resource ids and layout tag strings into binding objects for this module's 43
 * layouts, and turns property ids back into names. getDataBinder first maps an R.layout id to a
 * local index from 1 to 43 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag equals the "layout/<name>_0" string for that layout and constructs the matching BindingImpl.
 * getLayoutId does the reverse step, from such a tag back to the R.layout id, through
 * InnerLayoutIdLookup. collectDependencies hands back four further mappers, and the lookup tables
 * are filled in static initializers before any lookup reads them.
 */
package com.zalvarex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityAddressListBindingImpl;
import com.zalvarex.app.databinding.ActivityAfterServiceHomeBindingImpl;
import com.zalvarex.app.databinding.ActivityCancellationAccountBindingImpl;
import com.zalvarex.app.databinding.ActivityCashierBindingImpl;
import com.zalvarex.app.databinding.ActivityChangeAppBindingImpl;
import com.zalvarex.app.databinding.ActivityChangeBindPhoneBindingImpl;
import com.zalvarex.app.databinding.ActivityChangePhoneListBindingImpl;
import com.zalvarex.app.databinding.ActivityChangePhoneStep1BindingImpl;
import com.zalvarex.app.databinding.ActivityChangePhoneStep2BindingImpl;
import com.zalvarex.app.databinding.ActivityEditAddressBindingImpl;
import com.zalvarex.app.databinding.ActivityImagePageBindingImpl;
import com.zalvarex.app.databinding.ActivityItemAgreementBindingImpl;
import com.zalvarex.app.databinding.ActivityItemAgreementCarBindingImpl;
import com.zalvarex.app.databinding.ActivityLoginBindingImpl;
import com.zalvarex.app.databinding.ActivityMainBindingImpl;
import com.zalvarex.app.databinding.ActivityNavigationPageBindingImpl;
import com.zalvarex.app.databinding.ActivityPdfPageBindingImpl;
import com.zalvarex.app.databinding.ActivitySettingBindingImpl;
import com.zalvarex.app.databinding.ActivityStartAdvertBindingImpl;
import com.zalvarex.app.databinding.ActivityStartBindingImpl;
import com.zalvarex.app.databinding.ActivityTestBindingImpl;
import com.zalvarex.app.databinding.ActivityVideoBindingImpl;
import com.zalvarex.app.databinding.ActivityVipCardListBindingImpl;
import com.zalvarex.app.databinding.ActivityVipOpenedSuccessBindingImpl;
import com.zalvarex.app.databinding.ActivityWebDdqBindingImpl;
import com.zalvarex.app.databinding.ChangeTokenActivityBindingImpl;
import com.zalvarex.app.databinding.DialogPopoverMenuBindingImpl;
import com.zalvarex.app.databinding.FragmentMallBindingImpl;
import com.zalvarex.app.databinding.FragmentMeBindingImpl;
import com.zalvarex.app.databinding.FragmentNotCardHomeBindingImpl;
import com.zalvarex.app.databinding.ItemActivityAddressListBindingImpl;
import com.zalvarex.app.databinding.ItemActivityAfterServiceMenuBindingImpl;
import com.zalvarex.app.databinding.ItemActivityAfterServiceOrderBindingImpl;
import com.zalvarex.app.databinding.ItemActivityCashierBindingImpl;
import com.zalvarex.app.databinding.ItemActivityEquityDetailsBindingImpl;
import com.zalvarex.app.databinding.ItemActivityEquityLicensePlateBindingImpl;
import com.zalvarex.app.databinding.ItemActivityMessageBindingImpl;
import com.zalvarex.app.databinding.ItemActivityPdfBindingImpl;
import com.zalvarex.app.databinding.ItemActivityVipCardBindingImpl;
import com.zalvarex.app.databinding.ItemActivityVipCardBuyBindingImpl;
import com.zalvarex.app.databinding.ItemActivityAfterServiceDoubtBindingImpl;
import com.zalvarex.app.databinding.ItemActivityVipCardEquityBindingImpl;
import com.zalvarex.app.databinding.ItemDialogPopoverMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides DataBinderMapper's lookups for this module only. A layout id that is not in
 * INTERNAL_LAYOUT_ID_LOOKUP yields null from getDataBinder, and a tag that is not in
 * InnerLayoutIdLookup yields 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 43 and never use 0. SparseIntArray.get returns 0 for a key it does
   * not hold, so 0 can only mean "not one of these layouts". Each index must be unique because it
   * is both a lookup value and a switch label.
   */
  private static final int LAYOUT_ACTIVITYADDRESSLIST = 1;

  private static final int LAYOUT_ACTIVITYCANCELLATIONACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCASHIER = 3;

  private static final int LAYOUT_ACTIVITYCHANGEAPP = 4;

  private static final int LAYOUT_ACTIVITYCHANGEBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPHONELIST = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONESTEP1 = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPHONESTEP2 = 8;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 9;

  private static final int LAYOUT_ACTIVITYIMAGEPAGE = 10;

  private static final int LAYOUT_ACTIVITYITEMAGREEMENT = 11;

  private static final int LAYOUT_ACTIVITYITEMAGREEMENTCAR = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYPDFPAGE = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSTART = 17;

  private static final int LAYOUT_ACTIVITYSTARTADVERT = 18;

  private static final int LAYOUT_ACTIVITYTEST = 19;

  private static final int LAYOUT_ACTIVITYVIDEO = 20;

  private static final int LAYOUT_ACTIVITYWEBDDQ = 21;

  private static final int LAYOUT_CHANGETOKENACTIVITY = 22;

  private static final int LAYOUT_DIALOGPOPOVERMENU = 23;

  private static final int LAYOUT_FRAGMENTMALL = 24;

  private static final int LAYOUT_FRAGMENTME = 25;

  private static final int LAYOUT_FRAGMENTNOTCARDHOME = 26;

  private static final int LAYOUT_ITEMACTIVITYADDRESSLIST = 27;

  private static final int LAYOUT_ITEMACTIVITYCASHIER = 28;

  private static final int LAYOUT_ITEMACTIVITYEQUITYDETAILS = 29;

  private static final int LAYOUT_ITEMACTIVITYEQUITYLICENSEPLATE = 30;

  private static final int LAYOUT_ITEMACTIVITYMESSAGE = 31;

  private static final int LAYOUT_ITEMACTIVITYPDF = 32;

  private static final int LAYOUT_ITEMDIALOGPOPOVERMENU = 33;

  /**
   * Numbering leaves alphabetical order from here on, which is harmless. Only distinctness and
   * positivity matter, since the switch in getDataBinder matches on the value and not on any
   * ordering.
   */
  private static final int LAYOUT_ACTIVITYAFTERSERVICEHOME = 34;

  private static final int LAYOUT_ACTIVITYNAVIGATIONPAGE = 35;

  private static final int LAYOUT_ACTIVITYVIPCARDLIST = 36;

  private static final int LAYOUT_ACTIVITYVIPOPENEDSUCCESS = 37;

  private static final int LAYOUT_ITEMACTIVITYAFTERSERVICEMENU = 38;

  private static final int LAYOUT_ITEMACTIVITYAFTERSERVICEORDER = 39;

  private static final int LAYOUT_ITEMACTIVITYVIPCARD = 40;

  private static final int LAYOUT_ITEMACTIVITYVIPCARDBUY = 41;

  private static final int LAYOUT_ITEMACTIVITYAFTERSERVICEDOUBT = 42;

  /**
   * This highest index, 43, equals the number of layouts, the lookup capacity and the number of
   * switch cases.
   */
  private static final int LAYOUT_ITEMACTIVITYVIPCARDEQUITY = 43;

  /**
   * A capacity of 43 holds all 43 entries put below without growing the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put links a resource id to its local index. A layout added to the module needs an entry
    // here, a constant above and a case in getDataBinder; without the entry its lookup gives 0 and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation_account, LAYOUT_ACTIVITYCANCELLATIONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier, LAYOUT_ACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_app, LAYOUT_ACTIVITYCHANGEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_bind_phone, LAYOUT_ACTIVITYCHANGEBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_list, LAYOUT_ACTIVITYCHANGEPHONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_step1, LAYOUT_ACTIVITYCHANGEPHONESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_step2, LAYOUT_ACTIVITYCHANGEPHONESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_page, LAYOUT_ACTIVITYIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_agreement, LAYOUT_ACTIVITYITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_agreement_car, LAYOUT_ACTIVITYITEMAGREEMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_page, LAYOUT_ACTIVITYPDFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_advert, LAYOUT_ACTIVITYSTARTADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_ddq, LAYOUT_ACTIVITYWEBDDQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_token_activity, LAYOUT_CHANGETOKENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popover_menu, LAYOUT_DIALOGPOPOVERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_card_home, LAYOUT_FRAGMENTNOTCARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_address_list, LAYOUT_ITEMACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_cashier, LAYOUT_ITEMACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_equity_details, LAYOUT_ITEMACTIVITYEQUITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_equity_license_plate, LAYOUT_ITEMACTIVITYEQUITYLICENSEPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_message, LAYOUT_ITEMACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_pdf, LAYOUT_ITEMACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_popover_menu, LAYOUT_ITEMDIALOGPOPOVERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_service_home, LAYOUT_ACTIVITYAFTERSERVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_page, LAYOUT_ACTIVITYNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_card_list, LAYOUT_ACTIVITYVIPCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_opened_success, LAYOUT_ACTIVITYVIPOPENEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_after_service_menu, LAYOUT_ITEMACTIVITYAFTERSERVICEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_after_service_order, LAYOUT_ITEMACTIVITYAFTERSERVICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_vip_card, LAYOUT_ITEMACTIVITYVIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_vip_card_buy, LAYOUT_ITEMACTIVITYVIPCARDBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_after_service_doubt, LAYOUT_ITEMACTIVITYAFTERSERVICEDOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_vip_card_equity, LAYOUT_ITEMACTIVITYVIPCARDEQUITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 13 (LAYOUT_ACTIVITYLOGIN). A layout id from
    // another module gives 0, so the block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows. A known layout whose root view carries
      // no tag is treated as an error and throws, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 43 local indices have a case, and every case either returns a binding or throws. The
      // switch therefore never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          // equals is called on the string literal, so a tag of another type simply fails the
          // comparison and reaches the throw instead of raising a ClassCastException. For example,
          // a view tagged "layout/activity_main_0" under this case throws with that tag in the
          // message.
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          // A tag that does not match means the view does not belong to the layout whose id was
          // passed in. The message names both the expected layout and the tag that was received.
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATIONACCOUNT: {
          if ("layout/activity_cancellation_account_0".equals(tag)) {
            return new ActivityCancellationAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHIER: {
          if ("layout/activity_cashier_0".equals(tag)) {
            return new ActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEAPP: {
          if ("layout/activity_change_app_0".equals(tag)) {
            return new ActivityChangeAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEBINDPHONE: {
          if ("layout/activity_change_bind_phone_0".equals(tag)) {
            return new ActivityChangeBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONELIST: {
          if ("layout/activity_change_phone_list_0".equals(tag)) {
            return new ActivityChangePhoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONESTEP1: {
          if ("layout/activity_change_phone_step1_0".equals(tag)) {
            return new ActivityChangePhoneStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONESTEP2: {
          if ("layout/activity_change_phone_step2_0".equals(tag)) {
            return new ActivityChangePhoneStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPAGE: {
          if ("layout/activity_image_page_0".equals(tag)) {
            return new ActivityImagePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMAGREEMENT: {
          if ("layout/activity_item_agreement_0".equals(tag)) {
            return new ActivityItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMAGREEMENTCAR: {
          if ("layout/activity_item_agreement_car_0".equals(tag)) {
            return new ActivityItemAgreementCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_agreement_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // For example, layoutId R.layout.activity_main gives index 14, and the tag
        // "layout/activity_main_0" then produces an ActivityMainBindingImpl bound to that view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPAGE: {
          if ("layout/activity_pdf_page_0".equals(tag)) {
            return new ActivityPdfPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTADVERT: {
          if ("layout/activity_start_advert_0".equals(tag)) {
            return new ActivityStartAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBDDQ: {
          if ("layout/activity_web_ddq_0".equals(tag)) {
            return new ActivityWebDdqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_ddq is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGETOKENACTIVITY: {
          if ("layout/change_token_activity_0".equals(tag)) {
            return new ChangeTokenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_token_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPOVERMENU: {
          if ("layout/dialog_popover_menu_0".equals(tag)) {
            return new DialogPopoverMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popover_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTCARDHOME: {
          if ("layout/fragment_not_card_home_0".equals(tag)) {
            return new FragmentNotCardHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_card_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYADDRESSLIST: {
          if ("layout/item_activity_address_list_0".equals(tag)) {
            return new ItemActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYCASHIER: {
          if ("layout/item_activity_cashier_0".equals(tag)) {
            return new ItemActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYEQUITYDETAILS: {
          if ("layout/item_activity_equity_details_0".equals(tag)) {
            return new ItemActivityEquityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_equity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYEQUITYLICENSEPLATE: {
          if ("layout/item_activity_equity_license_plate_0".equals(tag)) {
            return new ItemActivityEquityLicensePlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_equity_license_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYMESSAGE: {
          if ("layout/item_activity_message_0".equals(tag)) {
            return new ItemActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYPDF: {
          if ("layout/item_activity_pdf_0".equals(tag)) {
            return new ItemActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGPOPOVERMENU: {
          if ("layout/item_dialog_popover_menu_0".equals(tag)) {
            return new ItemDialogPopoverMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_popover_menu is invalid. Received: " + tag);
        }
        // Cases need not follow numeric order. The switch jumps straight to
        // LAYOUT_ACTIVITYAFTERSERVICEHOME (34) even though it is listed after index 33.
        case  LAYOUT_ACTIVITYAFTERSERVICEHOME: {
          if ("layout/activity_after_service_home_0".equals(tag)) {
            return new ActivityAfterServiceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_service_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATIONPAGE: {
          if ("layout/activity_navigation_page_0".equals(tag)) {
            return new ActivityNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCARDLIST: {
          if ("layout/activity_vip_card_list_0".equals(tag)) {
            return new ActivityVipCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPOPENEDSUCCESS: {
          if ("layout/activity_vip_opened_success_0".equals(tag)) {
            return new ActivityVipOpenedSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_opened_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYAFTERSERVICEMENU: {
          if ("layout/item_activity_after_service_menu_0".equals(tag)) {
            return new ItemActivityAfterServiceMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_after_service_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYAFTERSERVICEORDER: {
          if ("layout/item_activity_after_service_order_0".equals(tag)) {
            return new ItemActivityAfterServiceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_after_service_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYVIPCARD: {
          if ("layout/item_activity_vip_card_0".equals(tag)) {
            return new ItemActivityVipCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_vip_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYVIPCARDBUY: {
          if ("layout/item_activity_vip_card_buy_0".equals(tag)) {
            return new ItemActivityVipCardBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_vip_card_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYAFTERSERVICEDOUBT: {
          if ("layout/item_activity_after_service_doubt_0".equals(tag)) {
            return new ItemActivityAfterServiceDoubtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_after_service_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYVIPCARDEQUITY: {
          if ("layout/item_activity_vip_card_equity_0".equals(tag)) {
            return new ItemActivityVipCardEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_vip_card_equity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this module does not hold,
    // because each known index returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. A null or empty array returns
   * null before any lookup takes place.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view method, so an id from another module gives 0 and
    // leads straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout with a null tag throws. No layout
      // here is built from a view array, so even a tagged view ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A null tag, or one that is not in
   * InnerLayoutIdLookup, gives 0, the same "not found" value the local index table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_0" gives R.layout.activity_login, while
    // "layout/activity_login_1" is absent and gives 0. The null check on tmpVal comes before
    // unboxing, so a missing key cannot raise a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup. For example, 27 gives
   * "payType". Any id without an entry gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only eight of BR's 38 ids have names here. For example, 24 (BR.name) is absent, so the
    // result for it is null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from each of four packages in the order
   * they are added. The initial capacity of 4 fits these four exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    result.add(new com.zalvarex.module.unimp.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, InnerBrLookup is initialized the first time sKeys is read, so its
   * table is built on the first convertBrIdToString call and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 fits the eight entries below exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Each number must equal the BR constant of the same name, for example 11 for BR.data and 35
      // for BR.user. Renumbering BR without updating these entries would give wrong names or null.
      sKeys.put(0, "_all");
      sKeys.put(11, "data");
      sKeys.put(22, "item");
      sKeys.put(23, "message");
      sKeys.put(25, "order");
      sKeys.put(27, "payType");
      sKeys.put(29, "position");
      sKeys.put(35, "user");
    }
  }

  /**
   * Like InnerBrLookup, this class is initialized on first access, here the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 43 up to 64, which with the default load factor of 0.75 gives a
     * resize threshold of 48. The 43 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal that getDataBinder
      // compares the tag with. Changing one without the other breaks the round trip from tag to
      // layout id to binding.
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_cancellation_account_0", R.layout.activity_cancellation_account);
      sKeys.put("layout/activity_cashier_0", R.layout.activity_cashier);
      sKeys.put("layout/activity_change_app_0", R.layout.activity_change_app);
      sKeys.put("layout/activity_change_bind_phone_0", R.layout.activity_change_bind_phone);
      sKeys.put("layout/activity_change_phone_list_0", R.layout.activity_change_phone_list);
      sKeys.put("layout/activity_change_phone_step1_0", R.layout.activity_change_phone_step1);
      sKeys.put("layout/activity_change_phone_step2_0", R.layout.activity_change_phone_step2);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_image_page_0", R.layout.activity_image_page);
      sKeys.put("layout/activity_item_agreement_0", R.layout.activity_item_agreement);
      sKeys.put("layout/activity_item_agreement_car_0", R.layout.activity_item_agreement_car);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pdf_page_0", R.layout.activity_pdf_page);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_start_advert_0", R.layout.activity_start_advert);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_web_ddq_0", R.layout.activity_web_ddq);
      // This key does not follow the "activity_" pattern, but it follows the same tag format as
      // the rest: "layout/", the layout name, then "_0".
      sKeys.put("layout/change_token_activity_0", R.layout.change_token_activity);
      sKeys.put("layout/dialog_popover_menu_0", R.layout.dialog_popover_menu);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_not_card_home_0", R.layout.fragment_not_card_home);
      sKeys.put("layout/item_activity_address_list_0", R.layout.item_activity_address_list);
      sKeys.put("layout/item_activity_cashier_0", R.layout.item_activity_cashier);
      sKeys.put("layout/item_activity_equity_details_0", R.layout.item_activity_equity_details);
      sKeys.put("layout/item_activity_equity_license_plate_0", R.layout.item_activity_equity_license_plate);
      sKeys.put("layout/item_activity_message_0", R.layout.item_activity_message);
      sKeys.put("layout/item_activity_pdf_0", R.layout.item_activity_pdf);
      sKeys.put("layout/item_dialog_popover_menu_0", R.layout.item_dialog_popover_menu);
      sKeys.put("layout/activity_after_service_home_0", R.layout.activity_after_service_home);
      sKeys.put("layout/activity_navigation_page_0", R.layout.activity_navigation_page);
      sKeys.put("layout/activity_vip_card_list_0", R.layout.activity_vip_card_list);
      sKeys.put("layout/activity_vip_opened_success_0", R.layout.activity_vip_opened_success);
      sKeys.put("layout/item_activity_after_service_menu_0", R.layout.item_activity_after_service_menu);
      sKeys.put("layout/item_activity_after_service_order_0", R.layout.item_activity_after_service_order);
      sKeys.put("layout/item_activity_vip_card_0", R.layout.item_activity_vip_card);
      sKeys.put("layout/item_activity_vip_card_buy_0", R.layout.item_activity_vip_card_buy);
      sKeys.put("layout/item_activity_after_service_doubt_0", R.layout.item_activity_after_service_doubt);
      // Last of 43 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, so every known
      // layout can be found both by its id and by its tag.
      sKeys.put("layout/item_activity_vip_card_equity_0", R.layout.item_activity_vip_card_equity);
    }
  }
}
