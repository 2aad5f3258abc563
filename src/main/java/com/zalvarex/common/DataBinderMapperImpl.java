/*
 * Builds generated binding objects for the three layouts of this module. A layout resource id is
 * first mapped to a small local constant. The root view's tag is then checked against the expected
 * tag string before the matching binding class is created. getLayoutId goes the other way, from
 * tag to layout id. convertBrIdToString maps variable ids back to names, and collectDependencies
 * returns the mappers of two other libraries.
 */
package com.zalvarex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.databinding.ComponentAdvertBindingImpl;
import com.zalvarex.common.databinding.FragmentToDoBindingImpl;
import com.zalvarex.common.databinding.ViewRecentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPONENTADVERT = 1;

  private static final int LAYOUT_FRAGMENTTODO = 2;

  private static final int LAYOUT_VIEWRECENTMESSAGE = 3;

  /**
   * A SparseIntArray returns 0 for a missing key, so the local constants start at 1 to keep 0
   * meaning "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_advert, LAYOUT_COMPONENTADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_do, LAYOUT_FRAGMENTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_message, LAYOUT_VIEWRECENTMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not one of this module's three, so the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout from this module must carry its tag on the root view; a missing tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTADVERT: {
          // The tag must match exactly. For example, a view tagged "layout/component_advert_1"
          // fails here and throws.
          if ("layout/component_advert_0".equals(tag)) {
            return new ComponentAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODO: {
          if ("layout/fragment_to_do_0".equals(tag)) {
            return new FragmentToDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_do is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECENTMESSAGE: {
          if ("layout/view_recent_message_0".equals(tag)) {
            return new ViewRecentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recent_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 22 are stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers that are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from variable id to name. Its entries match BR._all and BR.item.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(22, "item");
    }
  }

  /**
   * Reverse lookup from tag string to layout id. Its tags are the same strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/component_advert_0", R.layout.component_advert);
      sKeys.put("layout/fragment_to_do_0", R.layout.fragment_to_do);
      sKeys.put("layout/view_recent_message_0", R.layout.view_recent_message);
    }
  }
}
