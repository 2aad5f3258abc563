/*
 * Writes the bank name and the value of getDesensitizeCardNo from the bound UserSignBank into
 * tvBank and tvBankNo; no other view is written. setData records the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the object lock and refreshes the two labels when either is set.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.view.DyeAbsorptionImageView;

public class AdvActivityWithholdingBankBindingImpl extends AdvActivityWithholdingBankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The table starts at slot 3. Slots 0 to 2, the root and the two bank labels, are found
    // through binding tags and so are left out of it.
    sViewsWithIds.put(R.id.viewBank, 3);
    sViewsWithIds.put(R.id.ivBank, 4);
    sViewsWithIds.put(R.id.etPhone, 5);
    sViewsWithIds.put(R.id.tvCode, 6);
    sViewsWithIds.put(R.id.btnGetCode, 7);
    sViewsWithIds.put(R.id.etCode, 8);
    sViewsWithIds.put(R.id.cbAgreement, 9);
    sViewsWithIds.put(R.id.btnSign, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AdvActivityWithholdingBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: three tagged views at 0 to 2 and eight id-mapped views at 3 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AdvActivityWithholdingBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[10]
        , (CheckBox) bindings[9]
        , (EditText) bindings[8]
        , (EditText) bindings[5]
        , (DyeAbsorptionImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both labels were located by tag, slots 1 and 2, so their tags are cleared like the root's.
    this.tvBank.setTag(null);
    this.tvBankNo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces the first pass to write both labels; with mData still null they receive null
        // text.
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
    // Any other id returns false and leaves mData unchanged.
    if (BR.data == variableId) {
      setData((UserSignBank) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable UserSignBank Data) {
    this.mData = Data;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so an earlier invalidateAll still takes effect on the next
      // pass.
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
      // Taking and zeroing the flags in one locked step lets a setData during the update set a new
      // bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    UserSignBank data = mData;
    String dataDesensitizeCardNo = null;
    String dataBankName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With null data both strings stay null and the labels are emptied, not left with old
        // text. Example: setData(null) gives flags 0x1, 0x1 & 0x3 is non-zero, and both setText
        // calls receive null.
        if (data != null) {
          // read data.bankName
          dataBankName = data.bankName;
          // read data.desensitizeCardNo
          dataDesensitizeCardNo = data.getDesensitizeCardNo();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvBank, dataBankName);
      TextViewBindingAdapter.setText(this.tvBankNo, dataDesensitizeCardNo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
