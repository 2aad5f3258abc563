/*
 * Connects this module's layout resources, view tags and property ids for the androidx data
 * binding framework. A static SparseIntArray turns each R.layout id into a local code from 1 to
 * 16. getDataBinder switches on that code, checks the root view's tag string and builds the
 * matching BindingImpl. getLayoutId runs the other way, from tag to R.layout id, and
 * convertBrIdToString turns BR ids into names through two lazily built tables. collectDependencies
 * returns the mappers of other modules, so layouts not listed here can be resolved by those
 * mappers.
 */
package com.zalvarex.carlife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.databinding.CarlifeActivityCarLifeBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeActivityConsultationRecordBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeActivityFinanceBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeActivityOilOrderBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeActivityThirdOrderBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeFragmentCarLifeBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeFragmentOrangeCowBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeFragmentXiaojuOilBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemConsulationRecordBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentOrangeCowBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentXiaojuOilAdBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentXjOilBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentXjOilLableBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemFragmetnOrangeCowCategoriesBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemTabLayoutBindingImpl;
import com.zalvarex.carlife.databinding.CarlifeItemTabTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder's
   * "> 0" test therefore reads 0 as "layout not from this module."
   */
  private static final int LAYOUT_CARLIFEACTIVITYCARLIFE = 1;

  private static final int LAYOUT_CARLIFEACTIVITYCONSULTATIONRECORD = 2;

  private static final int LAYOUT_CARLIFEACTIVITYFINANCE = 3;

  private static final int LAYOUT_CARLIFEACTIVITYOILORDER = 4;

  private static final int LAYOUT_CARLIFEACTIVITYTHIRDORDER = 5;

  private static final int LAYOUT_CARLIFEFRAGMENTCARLIFE = 6;

  private static final int LAYOUT_CARLIFEFRAGMENTORANGECOW = 7;

  private static final int LAYOUT_CARLIFEFRAGMENTXIAOJUOIL = 8;

  private static final int LAYOUT_CARLIFEITEMCONSULATIONRECORD = 9;

  private static final int LAYOUT_CARLIFEITEMFRAGMENTORANGECOW = 10;

  private static final int LAYOUT_CARLIFEITEMFRAGMENTXIAOJUOILAD = 11;

  private static final int LAYOUT_CARLIFEITEMFRAGMENTXJOIL = 12;

  private static final int LAYOUT_CARLIFEITEMFRAGMENTXJOILLABLE = 13;

  private static final int LAYOUT_CARLIFEITEMFRAGMETNORANGECOWCATEGORIES = 14;

  private static final int LAYOUT_CARLIFEITEMTABLAYOUT = 15;

  private static final int LAYOUT_CARLIFEITEMTABTYPE = 16;

  /**
   * The capacity of 16 equals the number of puts in the static block below. Each key is an
   * R.layout id and each value is one of the codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_activity_car_life, LAYOUT_CARLIFEACTIVITYCARLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_activity_consultation_record, LAYOUT_CARLIFEACTIVITYCONSULTATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_activity_finance, LAYOUT_CARLIFEACTIVITYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_activity_oil_order, LAYOUT_CARLIFEACTIVITYOILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_activity_third_order, LAYOUT_CARLIFEACTIVITYTHIRDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_fragment_car_life, LAYOUT_CARLIFEFRAGMENTCARLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_fragment_orange_cow, LAYOUT_CARLIFEFRAGMENTORANGECOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_fragment_xiaoju_oil, LAYOUT_CARLIFEFRAGMENTXIAOJUOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_consulation_record, LAYOUT_CARLIFEITEMCONSULATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_fragment_orange_cow, LAYOUT_CARLIFEITEMFRAGMENTORANGECOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_fragment_xiaoju_oil_ad, LAYOUT_CARLIFEITEMFRAGMENTXIAOJUOILAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_fragment_xj_oil, LAYOUT_CARLIFEITEMFRAGMENTXJOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_fragment_xj_oil_lable, LAYOUT_CARLIFEITEMFRAGMENTXJOILLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_fragmetn_orange_cow_categories, LAYOUT_CARLIFEITEMFRAGMETNORANGECOWCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_tab_layout, LAYOUT_CARLIFEITEMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carlife_item_tab_type, LAYOUT_CARLIFEITEMTABTYPE);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.carlife_item_tab_type looks
   * up to 16, the tag must then be exactly "layout/carlife_item_tab_type_0", and a
   * CarlifeItemTabTypeBindingImpl is returned. An unlisted layout id gives 0 and a null result
   * rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails hard only for a layout this module owns. For unknown layouts the tag is
      // never read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARLIFEACTIVITYCARLIFE: {
          // The tag is compared with String.equals, so a non-String tag such as an Integer never
          // matches. That case falls to the IllegalArgumentException below, whose message includes
          // the received value.
          if ("layout/carlife_activity_car_life_0".equals(tag)) {
            return new CarlifeActivityCarLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_activity_car_life is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEACTIVITYCONSULTATIONRECORD: {
          if ("layout/carlife_activity_consultation_record_0".equals(tag)) {
            return new CarlifeActivityConsultationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_activity_consultation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEACTIVITYFINANCE: {
          if ("layout/carlife_activity_finance_0".equals(tag)) {
            return new CarlifeActivityFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_activity_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEACTIVITYOILORDER: {
          if ("layout/carlife_activity_oil_order_0".equals(tag)) {
            return new CarlifeActivityOilOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_activity_oil_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEACTIVITYTHIRDORDER: {
          if ("layout/carlife_activity_third_order_0".equals(tag)) {
            return new CarlifeActivityThirdOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_activity_third_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEFRAGMENTCARLIFE: {
          if ("layout/carlife_fragment_car_life_0".equals(tag)) {
            return new CarlifeFragmentCarLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_fragment_car_life is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEFRAGMENTORANGECOW: {
          if ("layout/carlife_fragment_orange_cow_0".equals(tag)) {
            return new CarlifeFragmentOrangeCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_fragment_orange_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEFRAGMENTXIAOJUOIL: {
          if ("layout/carlife_fragment_xiaoju_oil_0".equals(tag)) {
            return new CarlifeFragmentXiaojuOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_fragment_xiaoju_oil is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMCONSULATIONRECORD: {
          if ("layout/carlife_item_consulation_record_0".equals(tag)) {
            return new CarlifeItemConsulationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_consulation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMFRAGMENTORANGECOW: {
          if ("layout/carlife_item_fragment_orange_cow_0".equals(tag)) {
            return new CarlifeItemFragmentOrangeCowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_fragment_orange_cow is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMFRAGMENTXIAOJUOILAD: {
          if ("layout/carlife_item_fragment_xiaoju_oil_ad_0".equals(tag)) {
            return new CarlifeItemFragmentXiaojuOilAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_fragment_xiaoju_oil_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMFRAGMENTXJOIL: {
          if ("layout/carlife_item_fragment_xj_oil_0".equals(tag)) {
            return new CarlifeItemFragmentXjOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_fragment_xj_oil is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMFRAGMENTXJOILLABLE: {
          if ("layout/carlife_item_fragment_xj_oil_lable_0".equals(tag)) {
            return new CarlifeItemFragmentXjOilLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_fragment_xj_oil_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMFRAGMETNORANGECOWCATEGORIES: {
          if ("layout/carlife_item_fragmetn_orange_cow_categories_0".equals(tag)) {
            return new CarlifeItemFragmetnOrangeCowCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_fragmetn_orange_cow_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMTABLAYOUT: {
          if ("layout/carlife_item_tab_layout_0".equals(tag)) {
            return new CarlifeItemTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLIFEITEMTABTYPE: {
          if ("layout/carlife_item_tab_type_0".equals(tag)) {
            return new CarlifeItemTabTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carlife_item_tab_type is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP. Each
    // switch case either returns a binding or throws, and the table holds no code outside 1 to 16.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it still requires views[0] to carry
   * a tag, but it has no case that builds a binding, so it returns null whenever it does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/carlife_activity_finance_0"
   * yields R.layout.carlife_activity_finance, while a null or unlisted tag yields 0, which callers
   * can read as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before returning is needed because unboxing a missing map entry directly
    // would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 22 gives "item". Ids absent from
   * InnerBrLookup, such as 1 (BR.activity), come back as null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates four new mapper instances, added in a fixed order. The initial capacity of 4
   * matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    result.add(new com.zalvarex.module.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only 14 of the 38 BR ids. Being a nested class, its table is built on the first access
   * to sKeys, which happens in convertBrIdToString, rather than when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Keys are the same numbers as the BR constants; for example, 37 is BR.workOrder and 29 is
      // BR.position. A BR id changed without a matching change here would map to the wrong name or
      // to null.
      sKeys.put(0, "_all");
      sKeys.put(7, "card");
      sKeys.put(9, "color");
      sKeys.put(10, "connHis");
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
   * Built lazily on the first getLayoutId call, like InnerBrLookup. Its 16 keys are the same tag
   * strings getDataBinder compares against. Adding a layout therefore needs an entry here, an
   * entry in INTERNAL_LAYOUT_ID_LOOKUP, a new local code and a new switch case, or the lookups in
   * the two directions will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/carlife_activity_car_life_0", R.layout.carlife_activity_car_life);
      sKeys.put("layout/carlife_activity_consultation_record_0", R.layout.carlife_activity_consultation_record);
      sKeys.put("layout/carlife_activity_finance_0", R.layout.carlife_activity_finance);
      sKeys.put("layout/carlife_activity_oil_order_0", R.layout.carlife_activity_oil_order);
      sKeys.put("layout/carlife_activity_third_order_0", R.layout.carlife_activity_third_order);
      sKeys.put("layout/carlife_fragment_car_life_0", R.layout.carlife_fragment_car_life);
      sKeys.put("layout/carlife_fragment_orange_cow_0", R.layout.carlife_fragment_orange_cow);
      sKeys.put("layout/carlife_fragment_xiaoju_oil_0", R.layout.carlife_fragment_xiaoju_oil);
      sKeys.put("layout/carlife_item_consulation_record_0", R.layout.carlife_item_consulation_record);
      sKeys.put("layout/carlife_item_fragment_orange_cow_0", R.layout.carlife_item_fragment_orange_cow);
      sKeys.put("layout/carlife_item_fragment_xiaoju_oil_ad_0", R.layout.carlife_item_fragment_xiaoju_oil_ad);
      sKeys.put("layout/carlife_item_fragment_xj_oil_0", R.layout.carlife_item_fragment_xj_oil);
      sKeys.put("layout/carlife_item_fragment_xj_oil_lable_0", R.layout.carlife_item_fragment_xj_oil_lable);
      sKeys.put("layout/carlife_item_fragmetn_orange_cow_categories_0", R.layout.carlife_item_fragmetn_orange_cow_categories);
      sKeys.put("layout/carlife_item_tab_layout_0", R.layout.carlife_item_tab_layout);
      sKeys.put("layout/carlife_item_tab_type_0", R.layout.carlife_item_tab_type);
    }
  }
}
