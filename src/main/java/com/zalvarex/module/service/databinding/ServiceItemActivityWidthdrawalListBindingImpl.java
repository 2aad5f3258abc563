/*
 * Fills a withdrawal list row from a WithdrawalRecord: the amount with a fixed prefix, the date,
 * the status text and its colour, and a reason row. The reason row is shown only when the reason
 * is non-empty and refundStatus equals 3. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, reads the record once,
 * derives every text and the visibility, and then writes them all. Bits above 0x2 are set only in
 * the local copy during one pass, to record which branch each condition took.
 */
package com.zalvarex.module.service.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WithdrawalRecord;

public class ServiceItemActivityWidthdrawalListBindingImpl extends ServiceItemActivityWidthdrawalListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression get slots 6 to 8, so mapBindings can still
    // find them. Slots 0 to 5 come from tags on bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 6);
    sViewsWithIds.put(R.id.tvAmountText, 7);
    sViewsWithIds.put(R.id.btnDetails, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final TextView mboundView5;

  public ServiceItemActivityWidthdrawalListBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover the six tagged views plus the three id-only ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ServiceItemActivityWidthdrawalListBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The slot order must follow the base constructor's parameters: btnDetails 8, ivIcon 6,
    // tvAmount 2, tvAmountText 7, tvDate 3, tvStatus 1.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Only the base-class views that carry expressions are tagged. ivIcon, tvAmountText and
    // btnDetails have ids only, so they are skipped.
    this.tvAmount.setTag(null);
    this.tvDate.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Forces a first pass, so every view is written even before setItem.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which lies inside the mask 0x3 that gates every
        // write.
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
    if (BR.item == variableId) {
      // Other types throw ClassCastException; null passes and clears the row's data.
      setItem((WithdrawalRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable WithdrawalRecord Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item dirty, under the same lock that executeBindings uses to clear it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Taking and zeroing the flags together means a setItem during this pass triggers a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemReason = null;
    boolean itemRefundStatus3 = false;
    String itemCreateTime = null;
    String stringValueOfItemReason = null;
    int itemGetStatusDescColor = 0;
    String itemRefundStatusDesc = null;
    String stringValueOfItemApplyAmountStr = null;
    WithdrawalRecord item = mItem;
    String itemApplyAmountStr = null;
    boolean itemReasonNotEmptyItemRefundStatus3 = false;
    boolean itemReasonNotEmpty = false;
    int itemRefundStatus = 0;
    int mboundView4Visibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, every field keeps its default: texts null, colour 0,
                // refundStatus 0. The concatenations below then give each prefix followed by the
                // text "null", and the reason check is false.
                if (item != null) {
                    // read item.applyAmountStr
                    itemApplyAmountStr = item.applyAmountStr;
                    // read item.createTime
                    itemCreateTime = item.createTime;
                    // read item.reason
                    itemReason = item.reason;
                    // read item.refundStatusDesc
                    itemRefundStatusDesc = item.refundStatusDesc;
                    // read item.getStatusDescColor()
                    itemGetStatusDescColor = item.getStatusDescColor();
                    // read item.refundStatus
                    itemRefundStatus = item.refundStatus;
                }


                // read ("￥") + (item.applyAmountStr)
                stringValueOfItemApplyAmountStr = ("￥") + (itemApplyAmountStr);


                // read ("失败原因：") + (item.reason)
                stringValueOfItemReason = ("失败原因：") + (itemReason);


                // read !TextUtils.isEmpty(item.reason)
                itemReasonNotEmpty = !TextUtils.isEmpty(itemReason);
            // Records the reason check as 0x8 (non-empty) or 0x4 (empty) in the local copy. The
            // next step compares refundStatus with 3 only when 0x8 is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemReasonNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }

        // read item.refundStatus == 3
        itemRefundStatus3 = ((dirtyFlags & 0x8L) != 0) && (itemRefundStatus == 3);

    // For example, a reason "late" with refundStatus 3 gives true, so the row is VISIBLE. A null
    // or empty reason, or refundStatus 2, gives false, so the row is GONE.
    if ((dirtyFlags & 0x3L) != 0) {
        // read (!TextUtils.isEmpty(item.reason)) ? (item.refundStatus == 3) : false
        itemReasonNotEmptyItemRefundStatus3 = itemReasonNotEmpty && itemRefundStatus3;
        if(itemReasonNotEmptyItemRefundStatus3) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
        // GONE also removes the row from layout, so it takes no space.
        mboundView4Visibility = itemReasonNotEmptyItemRefundStatus3 ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // Every write runs whenever either low bit is set, so each pass rewrites all five views.
        this.mboundView4.setVisibility(mboundView4Visibility);
        TextViewBindingAdapter.setText(this.mboundView5, stringValueOfItemReason);
        TextViewBindingAdapter.setText(this.tvAmount, stringValueOfItemApplyAmountStr);
        TextViewBindingAdapter.setText(this.tvDate, itemCreateTime);
        TextViewBindingAdapter.setText(this.tvStatus, itemRefundStatusDesc);
        // The int from getStatusDescColor is used directly as the text colour. With a null item it
        // is 0, which is fully transparent.
        this.tvStatus.setTextColor(itemGetStatusDescColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): !TextUtils.isEmpty(item.reason) is false
      flag 3 (0x8L): !TextUtils.isEmpty(item.reason) is true
      flag 4 (0x10L): (!TextUtils.isEmpty(item.reason))?(item.refundStatus == 3):false is false
      flag 5 (0x20L): (!TextUtils.isEmpty(item.reason))?(item.refundStatus == 3):false is true
    flag mapping end*/
}
