/*
 * Implements the add-bank-card screen binding: it maps the inflated views, listens to three
 * observable fields on the view model and to the included withholding-bank binding, and writes
 * their values into the views. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * A click on the agreement text goes through a generated callback to _internalCallbackOnClick,
 * which calls the activity.
 */
package com.zalvarex.bankcard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;

public class BankcardActivityAddBankCardBindingImpl extends BankcardActivityAddBankCardBinding implements com.zalvarex.bankcard.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots in all; slot 0 (the root) includes bankcard_withholding_bank, whose
    // binding lands in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"bankcard_withholding_bank"},
        new int[] {7},
        new int[] {com.zalvarex.bankcard.R.layout.bankcard_withholding_bank});
    // rl_head has an id but no expression, so it only gets a slot (8) for its field reference.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_head, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bank-name text view; it has no id, so it is held here and not on the base class.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public BankcardActivityAddBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills the nine slots described by sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BankcardActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the count of observed local fields (ids 0 to 3 in onFieldChange) and casts each
    // slot to its view type; the slot indexes must match the ones used when mapping.
    super(bindingComponent, root, 4
      , (android.widget.Button) bindings[6]
      , (android.widget.CheckBox) bindings[4]
      , (com.zalvarex.bankcard.databinding.BankcardWithholdingBankBinding) bindings[7]
      , (com.zalvarex.bankcard.view.DyeAbsorptionImageView) bindings[1]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    // Clearing the tags removes the binding markers left by the layout so they do not remain as
    // view tags.
    this.btnSign.setTag(null);
    this.cbAgreement.setTag(null);
    // Marks holdBank as a child binding of this one.
    setContainedBinding(this.holdBank);
    this.ivBank.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvAgreement.setTag(null);
    this.tvRate.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.zalvarex.bankcard.generated.callback.OnClickListener(this, 1);
    // Schedules the first full binding pass; it replaces the all-ones starting flags with 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting only 0x40 still refreshes every view, because each mask tested in executeBindings
    // contains that bit, e.g. 0x40 & 0x51 is non-zero.
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The included binding has its own dirty state, so it is invalidated separately.
    holdBank.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here.
    if (holdBank.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare, so callers can offer
    // variables generically.
    boolean variableSet = true;
      if (BR.addCardVm == variableId) {
          setAddCardVm((com.zalvarex.bankcard.viewmodel.AddBankCardVm) variable);
      }
      else if (BR.activity == variableId) {
          setActivity((com.zalvarex.bankcard.activity.AddBankCardActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Flag 0x10 is part of masks 0x51, 0x54, 0x58 and 0x50, so a new view model re-reads all three
   * fields and is passed on to holdBank.
   */
  public void setAddCardVm(@Nullable com.zalvarex.bankcard.viewmodel.AddBankCardVm AddCardVm) {
    this.mAddCardVm = AddCardVm;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.addCardVm);
    super.requestRebind();
  }
  /**
   * Flag 0x20 is in none of the masks executeBindings tests; the click callback reads mActivity at
   * click time, so a new activity takes effect without redrawing.
   */
  public void setActivity(@Nullable com.zalvarex.bankcard.activity.AddBankCardActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    holdBank.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls in executeBindings: 0 is checkField, 2
    // bankTypeField and 3 signField; 1 is the included binding. Unknown ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeAddCardVmCheckField((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeHoldBank((com.zalvarex.bankcard.databinding.BankcardWithholdingBankBinding) object, fieldId);
        case 2 :
            return onChangeAddCardVmBankTypeField((androidx.databinding.ObservableField<com.zalvarex.bankcard.bean.CanSignBank>) object, fieldId);
        case 3 :
            return onChangeAddCardVmSignField((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddCardVmCheckField(androidx.databinding.ObservableBoolean AddCardVmCheckField, int fieldId) {
    // An observable's set() reports a whole-value change as BR._all; only that marks the bit, and
    // returning true tells the runtime that a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHoldBank(com.zalvarex.bankcard.databinding.BankcardWithholdingBankBinding HoldBank, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddCardVmBankTypeField(androidx.databinding.ObservableField<com.zalvarex.bankcard.bean.CanSignBank> AddCardVmBankTypeField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddCardVmSignField(androidx.databinding.ObservableBoolean AddCardVmSignField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes arriving during this pass set new
    // bits and cause another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String addCardVmBankTypeFieldIconPayMethodName = null;
    java.lang.String addCardVmBankTypeFieldIcon = null;
    boolean addCardVmSignFieldGet = false;
    androidx.databinding.ObservableBoolean addCardVmCheckField = null;
    androidx.databinding.ObservableField<com.zalvarex.bankcard.bean.CanSignBank> addCardVmBankTypeField = null;
    androidx.databinding.ObservableBoolean addCardVmSignField = null;
    com.zalvarex.bankcard.bean.CanSignBank addCardVmBankTypeFieldGet = null;
    boolean addCardVmCheckFieldGet = false;
    java.lang.String addCardVmBankTypeFieldIconShowRate = null;
    com.zalvarex.bankcard.viewmodel.AddBankCardVm addCardVm = mAddCardVm;
    com.zalvarex.bankcard.activity.AddBankCardActivity activity = mActivity;
    boolean addCardVmBankTypeFieldIsNullFieldIcon = false;

    // 0x5d is the union of the three field masks below, so the view model is read only when
    // something it feeds is dirty.
    if ((dirtyFlags & 0x5dL) != 0) {


      if ((dirtyFlags & 0x51L) != 0) {

        if (addCardVm != null) {
          // read addCardVm.checkField
          addCardVmCheckField = addCardVm.checkField;
        }
        // Re-registers the listener on the current observable, or drops it when the view model or
        // field is null, so replacing the view model moves the observation.
        updateRegistration(0, addCardVmCheckField);


        if (addCardVmCheckField != null) {
          // read addCardVm.checkField.get()
          addCardVmCheckFieldGet = addCardVmCheckField.get();
        }
      }
      if ((dirtyFlags & 0x54L) != 0) {

        if (addCardVm != null) {
          // read addCardVm.bankTypeField
          addCardVmBankTypeField = addCardVm.bankTypeField;
        }
        updateRegistration(2, addCardVmBankTypeField);


        if (addCardVmBankTypeField != null) {
          // read addCardVm.bankTypeField.get()
          addCardVmBankTypeFieldGet = addCardVmBankTypeField.get();
        }


        // With no selected bank all three strings stay null; the text views then get null and the
        // icon becomes an empty string.
        if (addCardVmBankTypeFieldGet != null) {
          // read addCardVm.bankTypeField.get().getPayMethodName()
          addCardVmBankTypeFieldIconPayMethodName = addCardVmBankTypeFieldGet.getPayMethodName();
          // read addCardVm.bankTypeField.get().getIcon()
          addCardVmBankTypeFieldIcon = addCardVmBankTypeFieldGet.getIcon();
          // read addCardVm.bankTypeField.get().showSimpleServerRate()
          addCardVmBankTypeFieldIconShowRate = addCardVmBankTypeFieldGet.showSimpleServerRate();
        }


        // A null icon is swapped for an empty string before it reaches loadImage; the 0x80 and
        // 0x100 bits record which branch applies.
        addCardVmBankTypeFieldIsNullFieldIcon = (addCardVmBankTypeFieldIcon) == (null);
        if((dirtyFlags & 0x54L) != 0) {
          if(addCardVmBankTypeFieldIsNullFieldIcon) {
                  dirtyFlags |= 0x100L;
              }
          else {
                  dirtyFlags |= 0x80L;
              }
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {

        if (addCardVm != null) {
          // read addCardVm.signField
          addCardVmSignField = addCardVm.signField;
        }
        updateRegistration(3, addCardVmSignField);


        if (addCardVmSignField != null) {
          // read addCardVm.signField.get()
          addCardVmSignFieldGet = addCardVmSignField.get();
        }
      }
    }
    if ((dirtyFlags & 0x54L) != 0) {

      if (addCardVmBankTypeFieldIsNullFieldIcon) {
        addCardVmBankTypeFieldIcon = "";
      }
    }
    if ((dirtyFlags & 0x58L) != 0) {

      // The sign button is enabled exactly when signField is true; a null view model leaves it
      // disabled.
      this.btnSign.setEnabled(addCardVmSignFieldGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      // One-way only: the checkbox shows checkField, but taps are not written back by this
      // binding.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, addCardVmCheckFieldGet);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      // The included layout gets the same view model whenever it changes or a full refresh runs.
      this.holdBank.setAddCardVm(addCardVm);
    }
    if ((dirtyFlags & 0x54L) != 0) {

      // loadImage receives a non-null icon string and no placeholder drawable.
      com.zalvarex.bankcard.bind.BindingHelper.loadImage(this.ivBank, addCardVmBankTypeFieldIcon, (android.graphics.drawable.Drawable) null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addCardVmBankTypeFieldIconPayMethodName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, addCardVmBankTypeFieldIconShowRate);
    }
    if ((dirtyFlags & 0x40L) != 0) {

      // The listener is attached only on a full refresh, since it does not depend on any variable.
      this.tvAgreement.setOnClickListener(mCallback2);
    }
    // Runs the included binding's pending updates in the same pass, after this layout's own.
    executeBindingsOn(holdBank);
  }
  /**
   * sourceId is not checked because this layout creates only one callback (id 1); when no activity
   * is set, the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // activity
    com.zalvarex.bankcard.activity.AddBankCardActivity activity = mActivity;



    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {



      activity.go2Agreement();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addCardVm.checkField
      flag 1 (0x2L): holdBank
      flag 2 (0x4L): addCardVm.bankTypeField
      flag 3 (0x8L): addCardVm.signField
      flag 4 (0x10L): addCardVm
      flag 5 (0x20L): activity
      flag 6 (0x40L): null
      flag 7 (0x80L): addCardVm.bankTypeField.get().getIcon()==null?'':addCardVm.bankTypeField.get().getIcon()
      flag 8 (0x100L): addCardVm.bankTypeField.get().getIcon()==null?'':addCardVm.bankTypeField.get().getIcon()
    flag mapping end*/
}
