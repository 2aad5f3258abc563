/*
 * Fills the bank card detail views from a BankCard. setBankcard and invalidateAll set bits in a
 * dirty mask and request a rebind. executeBindings later takes and clears that mask under the
 * object lock and, if either bit was set, writes the card's logo URL, bank name and card number
 * into the views. No fields are observed, so edits made inside the BankCard after it was set
 * appear only after another setBankcard or invalidateAll.
 */
package com.zalvarex.bankcard.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.bind.BindingHelper;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;

public class BankcardActivityBankCardDetailBindingImpl
  extends BankcardActivityBankCardDetailBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that have no bound expression to their slots: the container at 4 and the
   * unbind text at 5.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  /**
   * Bit 1 means the card changed and bit 2 means everything is invalid. Starting at -1 keeps a
   * pass pending until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  
  static
  {
    android.util.SparseIntArray localSparseIntArray = new android.util.SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.cons_detail, 4);
    sViewsWithIds.put(R.id.unBind, 5);
  }
  
  public BankcardActivityBankCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Six slots: 0 is the root LinearLayout, 1 the bank image, 2 the bank name text, 3 the card
    // number text, and 4 and 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private BankcardActivityBankCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[4], (DyeAbsorptionImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[5]);
    // The bound views have their tags cleared once they are located; setRootTag then tags the root
    // with this binding.
    this.ivBank.setTag(null);
    this.mboundView0 = ((android.widget.LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.tvNum.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views are filled even if setBankcard is never called.
    invalidateAll();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Any value with bit 2 set passes the 0x3 test in executeBindings.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Because the mask is read and zeroed under the lock, a setBankcard arriving during the pass
      // sets bit 1 again and causes another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BankCard bankcard = this.mBankcard;
    String icon = null;
    String bankName = null;
    String cardNo = null;
    boolean iconIsNull = false;
    boolean cardNoIsNull = false;
    // The bits 0x4 to 0x20 set below only record which null branch was taken on this local copy
    // and are never read again. With a null card all three values stay null, so the views get an
    // empty icon, a null bank name and an empty card number.
    if ((dirtyFlags & 0x3) != 0L)
    {
      if (bankcard != null)
      {
        icon = bankcard.getIcon();
        bankName = bankcard.showBankName();
        cardNo = bankcard.getCardNo();
      }
      iconIsNull = icon == null;
      cardNoIsNull = cardNo == null;
      if (iconIsNull) {
        dirtyFlags |= 0x8;
      } else {
        dirtyFlags |= 0x4;
      }
      if (cardNoIsNull) {
        dirtyFlags |= 0x20;
      } else {
        dirtyFlags |= 0x10;
      }
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      // null values are shown as empty text
      if (iconIsNull) {
        icon = "";
      }
      if (cardNoIsNull) {
        cardNo = "";
      }
      // Passes a null placeholder drawable. bankName is not replaced when null and goes to setText
      // as is.
      BindingHelper.loadImage(this.ivBank, icon, (Drawable)null);
      TextViewBindingAdapter.setText(this.mboundView2, bankName);
      TextViewBindingAdapter.setText(this.tvNum, cardNo);
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Returns true only for the bankcard variable id; any other id is ignored and reported as not
    // handled.
    if (BR.bankcard == variableId) {
      setBankcard((BankCard)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setBankcard(@Nullable BankCard bankcard)
  {
    this.mBankcard = bankcard;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    // Notifies property listeners before asking for a rebind, so the views change on the next pass
    // rather than here.
    notifyPropertyChanged(BR.bankcard);
    super.requestRebind();
  }
}
