/*
 * Creates the data binding object for each of the ten bank card layouts from an inflated view.
 * getDataBinder maps the platform layout id to a local number 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout with suffix _0, and
 * builds the matching binding class. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString names BR ids, and collectDependencies lists the four other mappers for
 * layouts this one does not know. Both lookup tables are filled in static blocks when the class
 * loads and are only read afterwards.
 */
package com.zalvarex.bankcard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.databinding.BankcardActivityAddBankCardBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardActivityBankCardDetailBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardActivityBankCardManageBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardActivityBankcardPayBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardActivityCashierBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardAddBankcardResultBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardItemBankCardBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardItemBankTypeBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardItemPayTypeBindingImpl;
import com.zalvarex.bankcard.databinding.BankcardWithholdingBankBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * not one of these layouts.
   */
  private static final int LAYOUT_BANKCARDACTIVITYADDBANKCARD = 1;

  private static final int LAYOUT_BANKCARDACTIVITYBANKCARDDETAIL = 2;

  private static final int LAYOUT_BANKCARDACTIVITYBANKCARDMANAGE = 3;

  private static final int LAYOUT_BANKCARDACTIVITYBANKCARDPAY = 4;

  private static final int LAYOUT_BANKCARDACTIVITYCASHIER = 5;

  private static final int LAYOUT_BANKCARDADDBANKCARDRESULT = 6;

  private static final int LAYOUT_BANKCARDITEMBANKCARD = 7;

  private static final int LAYOUT_BANKCARDITEMBANKTYPE = 8;

  private static final int LAYOUT_BANKCARDITEMPAYTYPE = 9;

  private static final int LAYOUT_BANKCARDWITHHOLDINGBANK = 10;

  /**
   * Keyed by the R.layout id and sized for its ten entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout id is linked to its local number once at class load; both getDataBinder methods
    // read this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_activity_add_bank_card, LAYOUT_BANKCARDACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_activity_bank_card_detail, LAYOUT_BANKCARDACTIVITYBANKCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_activity_bank_card_manage, LAYOUT_BANKCARDACTIVITYBANKCARDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_activity_bankcard_pay, LAYOUT_BANKCARDACTIVITYBANKCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_activity_cashier, LAYOUT_BANKCARDACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_add_bankcard_result, LAYOUT_BANKCARDADDBANKCARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_item_bank_card, LAYOUT_BANKCARDITEMBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_item_bank_type, LAYOUT_BANKCARDITEMBANKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_item_pay_type, LAYOUT_BANKCARDITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_withholding_bank, LAYOUT_BANKCARDWITHHOLDINGBANK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here gives 0, so the whole block is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to any layout variant, so this throws rather than
      // guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANKCARDACTIVITYADDBANKCARD: {
          // The tag must be exactly the layout path plus _0; for example a view passed with this
          // layout id but tagged for another layout throws instead of getting the wrong binding
          // class. Every case below follows the same check.
          if ("layout/bankcard_activity_add_bank_card_0".equals(tag)) {
            return new BankcardActivityAddBankCardBindingImpl(component, view);
          }
          // The message carries the received tag so the mismatched layout can be traced.
          throw new IllegalArgumentException("The tag for bankcard_activity_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDACTIVITYBANKCARDDETAIL: {
          if ("layout/bankcard_activity_bank_card_detail_0".equals(tag)) {
            return new BankcardActivityBankCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bank_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDACTIVITYBANKCARDMANAGE: {
          if ("layout/bankcard_activity_bank_card_manage_0".equals(tag)) {
            return new BankcardActivityBankCardManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bank_card_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDACTIVITYBANKCARDPAY: {
          if ("layout/bankcard_activity_bankcard_pay_0".equals(tag)) {
            return new BankcardActivityBankcardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bankcard_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDACTIVITYCASHIER: {
          if ("layout/bankcard_activity_cashier_0".equals(tag)) {
            return new BankcardActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDADDBANKCARDRESULT: {
          if ("layout/bankcard_add_bankcard_result_0".equals(tag)) {
            return new BankcardAddBankcardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_add_bankcard_result is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDITEMBANKCARD: {
          if ("layout/bankcard_item_bank_card_0".equals(tag)) {
            return new BankcardItemBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDITEMBANKTYPE: {
          if ("layout/bankcard_item_bank_type_0".equals(tag)) {
            return new BankcardItemBankTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_bank_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDITEMPAYTYPE: {
          if ("layout/bankcard_item_pay_type_0".equals(tag)) {
            return new BankcardItemPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDWITHHOLDINGBANK: {
          if ("layout/bankcard_withholding_bank_0".equals(tag)) {
            return new BankcardWithholdingBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_withholding_bank is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the switch has no cases, so even a known layout
      // with a tagged first view returns null; none of these layouts is bound from several root
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same no-layout value the local lookup uses, so callers get
    // an int without a null check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only when present, so a missing key never causes a null unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds only 21 of the 38 BR ids, so an id such as 6, which BR gives btnText,
    // returns null instead of a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; a new instance of each is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    result.add(new com.zalvarex.module.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from BR id to property name; ids skipped here, such as 10 and 13, read back as
   * null through SparseArray.get.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "addCardVm");
      sKeys.put(3, "bank");
      sKeys.put(4, "bankCard");
      sKeys.put(5, "bankcard");
      sKeys.put(7, "card");
      sKeys.put(8, "cashierVm");
      sKeys.put(9, "color");
      sKeys.put(11, "data");
      sKeys.put(12, "head");
      sKeys.put(15, "image");
      sKeys.put(16, "info");
      sKeys.put(18, "isCopy");
      sKeys.put(22, "item");
      sKeys.put(24, "name");
      sKeys.put(26, "payService");
      sKeys.put(27, "payType");
      sKeys.put(29, "position");
      sKeys.put(31, "result");
      sKeys.put(37, "workOrder");
    }
  }

  /**
   * Maps each full tag string to its R.layout id; keys must match exactly, so a tag with another
   * suffix such as _1 is not found.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/bankcard_activity_add_bank_card_0", R.layout.bankcard_activity_add_bank_card);
      sKeys.put("layout/bankcard_activity_bank_card_detail_0", R.layout.bankcard_activity_bank_card_detail);
      sKeys.put("layout/bankcard_activity_bank_card_manage_0", R.layout.bankcard_activity_bank_card_manage);
      sKeys.put("layout/bankcard_activity_bankcard_pay_0", R.layout.bankcard_activity_bankcard_pay);
      sKeys.put("layout/bankcard_activity_cashier_0", R.layout.bankcard_activity_cashier);
      sKeys.put("layout/bankcard_add_bankcard_result_0", R.layout.bankcard_add_bankcard_result);
      sKeys.put("layout/bankcard_item_bank_card_0", R.layout.bankcard_item_bank_card);
      sKeys.put("layout/bankcard_item_bank_type_0", R.layout.bankcard_item_bank_type);
      sKeys.put("layout/bankcard_item_pay_type_0", R.layout.bankcard_item_pay_type);
      sKeys.put("layout/bankcard_withholding_bank_0", R.layout.bankcard_withholding_bank);
    }
  }
}
