/*
 * Maps this module's layout resources to their binding classes so an inflated view can be turned
 * into a typed binding. getDataBinder converts the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns BR ids into names, and collectDependencies hands
 * back the mappers of three other libraries. Both tables and the switch must list the same
 * thirteen layouts under the same tag strings.
 */
package com.zalvarex.module.butout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.databinding.ButoutActivityArrearsRecordBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutActivityCreditBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutActivityRepaymentSuccessfulBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutActivityWxSignPageBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutComponentEtcListBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutHomeFragmentBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemActivityArrearsRecordBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemActivityEtcBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemActivityRefundBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemActivityRefundTotalBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemComponentEtcListBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemFragmentHomeFunBindingImpl;
import com.zalvarex.module.butout.databinding.ButoutItemHomeEtcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_BUTOUTACTIVITYARREARSRECORD = 1;

  private static final int LAYOUT_BUTOUTACTIVITYCREDIT = 2;

  private static final int LAYOUT_BUTOUTACTIVITYREPAYMENTSUCCESSFUL = 3;

  private static final int LAYOUT_BUTOUTACTIVITYWXSIGNPAGE = 4;

  private static final int LAYOUT_BUTOUTHOMEFRAGMENT = 5;

  private static final int LAYOUT_BUTOUTITEMACTIVITYARREARSRECORD = 6;

  private static final int LAYOUT_BUTOUTITEMACTIVITYETC = 7;

  private static final int LAYOUT_BUTOUTITEMACTIVITYREFUND = 8;

  private static final int LAYOUT_BUTOUTITEMACTIVITYREFUNDTOTAL = 9;

  private static final int LAYOUT_BUTOUTITEMFRAGMENTHOMEFUN = 10;

  private static final int LAYOUT_BUTOUTITEMHOMEETC = 11;

  private static final int LAYOUT_BUTOUTCOMPONENTETCLIST = 12;

  private static final int LAYOUT_BUTOUTITEMCOMPONENTETCLIST = 13;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is filled once, in the
   * static block, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_activity_arrears_record, LAYOUT_BUTOUTACTIVITYARREARSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_activity_credit, LAYOUT_BUTOUTACTIVITYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_activity_repayment_successful, LAYOUT_BUTOUTACTIVITYREPAYMENTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_activity_wx_sign_page, LAYOUT_BUTOUTACTIVITYWXSIGNPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_home_fragment, LAYOUT_BUTOUTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_activity_arrears_record, LAYOUT_BUTOUTITEMACTIVITYARREARSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_activity_etc, LAYOUT_BUTOUTITEMACTIVITYETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_activity_refund, LAYOUT_BUTOUTITEMACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_activity_refund_total, LAYOUT_BUTOUTITEMACTIVITYREFUNDTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_fragment_home_fun, LAYOUT_BUTOUTITEMFRAGMENTHOMEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_home_etc, LAYOUT_BUTOUTITEMHOMEETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_component_etc_list, LAYOUT_BUTOUTCOMPONENTETCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.butout_item_component_etc_list, LAYOUT_BUTOUTITEMCOMPONENTETCLIST);
  }

  /**
   * Resolves one root view. For example, a view inflated from butout_activity_credit carries the
   * tag "layout/butout_activity_credit_0", so its id maps to 2 and a
   * ButoutActivityCreditBindingImpl is built around it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here, skips the switch and falls through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so it
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUTOUTACTIVITYARREARSRECORD: {
          // The tag must equal the full string, including the trailing _0. Because equals is
          // called on the constant, a tag that is not a String simply fails the match.
          if ("layout/butout_activity_arrears_record_0".equals(tag)) {
            return new ButoutActivityArrearsRecordBindingImpl(component, view);
          }
          // A matching layout id with a different tag is treated as an error rather than falling
          // back to null, and the message includes the tag that arrived.
          throw new IllegalArgumentException("The tag for butout_activity_arrears_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTACTIVITYCREDIT: {
          if ("layout/butout_activity_credit_0".equals(tag)) {
            return new ButoutActivityCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_activity_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTACTIVITYREPAYMENTSUCCESSFUL: {
          if ("layout/butout_activity_repayment_successful_0".equals(tag)) {
            return new ButoutActivityRepaymentSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_activity_repayment_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTACTIVITYWXSIGNPAGE: {
          if ("layout/butout_activity_wx_sign_page_0".equals(tag)) {
            return new ButoutActivityWxSignPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_activity_wx_sign_page is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTHOMEFRAGMENT: {
          if ("layout/butout_home_fragment_0".equals(tag)) {
            return new ButoutHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMACTIVITYARREARSRECORD: {
          if ("layout/butout_item_activity_arrears_record_0".equals(tag)) {
            return new ButoutItemActivityArrearsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_activity_arrears_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMACTIVITYETC: {
          if ("layout/butout_item_activity_etc_0".equals(tag)) {
            return new ButoutItemActivityEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_activity_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMACTIVITYREFUND: {
          if ("layout/butout_item_activity_refund_0".equals(tag)) {
            return new ButoutItemActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMACTIVITYREFUNDTOTAL: {
          if ("layout/butout_item_activity_refund_total_0".equals(tag)) {
            return new ButoutItemActivityRefundTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_activity_refund_total is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMFRAGMENTHOMEFUN: {
          if ("layout/butout_item_fragment_home_fun_0".equals(tag)) {
            return new ButoutItemFragmentHomeFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_fragment_home_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMHOMEETC: {
          if ("layout/butout_item_home_etc_0".equals(tag)) {
            return new ButoutItemHomeEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_home_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTCOMPONENTETCLIST: {
          if ("layout/butout_component_etc_list_0".equals(tag)) {
            return new ButoutComponentEtcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_component_etc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTOUTITEMCOMPONENTETCLIST: {
          if ("layout/butout_item_component_etc_list_0".equals(tag)) {
            return new ButoutItemComponentEtcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for butout_item_component_etc_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known local number
    // either returns or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; a null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and for a layout of this module it still has to be
      // non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check every input here ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string: "layout/butout_home_fragment_0" gives
   * R.layout.butout_home_fragment, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for an unknown key, and it is turned into 0 here because unboxing
    // null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a BR id. Only the seven ids in InnerBrLookup have one, so 12 gives "head"
   * and 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call: the base adapter mapper first, then the com.base.library
   * mapper, then the com.zalvarex.common mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString first touches it,
   * since a nested class is initialized on first use. Each id must equal the value of the
   * same-named field in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(12, "head");
      sKeys.put(16, "info");
      sKeys.put(20, "isSign");
      sKeys.put(22, "item");
      sKeys.put(28, "plateNumber");
      sKeys.put(34, "total");
    }
  }

  /**
   * Built on the first getLayoutId call. Each key is the tag string that getDataBinder checks for
   * the same layout, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/butout_activity_arrears_record_0", R.layout.butout_activity_arrears_record);
      sKeys.put("layout/butout_activity_credit_0", R.layout.butout_activity_credit);
      sKeys.put("layout/butout_activity_repayment_successful_0", R.layout.butout_activity_repayment_successful);
      sKeys.put("layout/butout_activity_wx_sign_page_0", R.layout.butout_activity_wx_sign_page);
      sKeys.put("layout/butout_home_fragment_0", R.layout.butout_home_fragment);
      sKeys.put("layout/butout_item_activity_arrears_record_0", R.layout.butout_item_activity_arrears_record);
      sKeys.put("layout/butout_item_activity_etc_0", R.layout.butout_item_activity_etc);
      sKeys.put("layout/butout_item_activity_refund_0", R.layout.butout_item_activity_refund);
      sKeys.put("layout/butout_item_activity_refund_total_0", R.layout.butout_item_activity_refund_total);
      sKeys.put("layout/butout_item_fragment_home_fun_0", R.layout.butout_item_fragment_home_fun);
      sKeys.put("layout/butout_item_home_etc_0", R.layout.butout_item_home_etc);
      sKeys.put("layout/butout_component_etc_list_0", R.layout.butout_component_etc_list);
      sKeys.put("layout/butout_item_component_etc_list_0", R.layout.butout_item_component_etc_list);
    }
  }
}
