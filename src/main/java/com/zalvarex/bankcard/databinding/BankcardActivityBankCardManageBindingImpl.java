/*
 * Wires the card management layout to its activity. The constructor creates one click callback
 * that routes into _internalCallbackOnClick, and the pass triggered by invalidateAll attaches it
 * to the card view. On a click, the handler reads the current activity and calls its
 * skip2BankType. setActivity only stores the activity and sets bit 1, so changing the activity
 * takes effect without re-attaching the listener.
 */
package com.zalvarex.bankcard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.activity.BankCardManageActivity;
import com.zalvarex.bankcard.generated.callback.OnClickListener;

public class BankcardActivityBankCardManageBindingImpl
  extends BankcardActivityBankCardManageBinding
  implements OnClickListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the list has an id without a bound expression; it takes slot 2.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Routes clicks tagged with source id 1 back into this binding's _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;
  private final NestedScrollView mboundView0;
  private final CardView mboundView1;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.rvData, 2);
  }
  
  public BankcardActivityBankCardManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Three slots: 0 is the NestedScrollView root, 1 the clickable CardView and 2 the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private BankcardActivityBankCardManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RecyclerView)bindings[2]);
    this.mboundView0 = ((NestedScrollView)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((CardView)bindings[1]);
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that the pass which attaches it finds it set.
    this.mCallback1 = new OnClickListener(this, 1);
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
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BankCardManageActivity activity = this.mActivity;
    // Only bit 2, set by invalidateAll, attaches the listener. A setActivity alone sets bit 1 and
    // skips this, because the callback looks up the activity at click time.
    if ((l & 0x2) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback1);
    }
  }
  
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // Reads the field at click time, so the most recently set activity is used. Before
    // setActivity, or after setting null, a click does nothing. The source id is ignored because
    // only one callback exists.
    BankCardManageActivity activity = this.mActivity;
    boolean activityNotNull;
    if (activity != null) {
      activityNotNull = true;
    } else {
      activityNotNull = false;
    }
    if (activityNotNull) {
      activity.skip2BankType();
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Any id other than the activity variable leaves state unchanged and returns false.
    if (BR.activity == variableId) {
      setActivity((BankCardManageActivity)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setActivity(@Nullable BankCardManageActivity activity)
  {
    this.mActivity = activity;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }
}
