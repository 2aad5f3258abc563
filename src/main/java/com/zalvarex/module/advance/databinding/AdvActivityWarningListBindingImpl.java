/*
 * Shows one derived value, the least balance of the bound WalletInfo as returned by
 * AmountUtil.centToYuanString, in an untitled TextView; no other view is written. Construction
 * maps the inflated views into an array, then marks everything dirty. setData sets a separate
 * dirty bit and requests a rebind. When the pending bindings run, executeBindings takes and clears
 * the flags under the object lock, then rewrites the text only when either bit is set.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletInfo;

public class AdvActivityWarningListBindingImpl extends AdvActivityWarningListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to array slots 2 to 5. Slots 0 and 1, the root LinearLayout and the balance
    // TextView, are found through their binding tags and so are left out of this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBlackNumText, 2);
    sViewsWithIds.put(R.id.tvBlackNum, 3);
    sViewsWithIds.put(R.id.viewRefreshLayout, 4);
    sViewsWithIds.put(R.id.rvData, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public AdvActivityWarningListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the two tagged views plus the four views in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdvActivityWarningListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (SmartRefreshLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag drops the marker mapBindings used to locate this view, now that the field
    // holds it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves dirty bit 0x2 set, so the first executeBindings writes the text even if setData is
    // never called; with mData null it shows centToYuanString(0).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything and bit 0x1 means mData changed; executeBindings tests
        // both with mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((WalletInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable WalletInfo Data) {
    this.mData = Data;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a full refresh is not lost when setData
      // follows it before bindings run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock means a setData arriving during the view update sets a
      // fresh bit and gets its own pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    WalletInfo data = mData;
    String dataLeastBalanceAmountUtilCentToYuanStringDataLeastBalance = null;

    // Example: after setData with leastBalance 1500 the flags are 0x1, and 0x1 & 0x3 is non-zero,
    // so the text becomes centToYuanString(1500); null data reads as 0 instead of throwing.
    if ((dirtyFlags & 0x3L) != 0) {
        // read AmountUtil.centToYuanString(data.leastBalance)
        dataLeastBalanceAmountUtilCentToYuanStringDataLeastBalance = AmountUtil.centToYuanString(data != null ? data.leastBalance : 0);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, dataLeastBalanceAmountUtilCentToYuanStringDataLeastBalance);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
