/*
 * Binds an AddBankCardVm to a bank-card form in both directions. In one direction, changes to the
 * model's observable fields set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads the dirty fields and pushes them into the edit texts, bank icon and name, role radio
 * buttons, the visibility of viewBankUser and the enabled state of btnGetCode. In the other
 * direction, the five InverseBindingListeners copy text typed into each edit text back into the
 * matching model field. mDirtyFlags is the shared state and is guarded by the binding's own lock.
 * executeBindings must run after the model is set so that it can register observers on that
 * model's fields; the constructor's invalidateAll forces a first full pass.
 */
package com.zalvarex.bankcard.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.bind.BindingHelper;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.AddBankCardVm;

/**
 * Fills the inherited view fields and mAddCardVm. It maps local observer ids 0 to 7 to the model's
 * eight observable fields, and dirty bits 0x1 to 0x80 to the same fields in the same order.
 */
public class BankcardWithholdingBankBindingImpl extends BankcardWithholdingBankBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. mapBindings stores them at slots 12 to
        // 15 of the bindings array, after slots 0 to 11 taken by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgIsSelf, 12);
        sViewsWithIds.put(R.id.tvBankText, 13);
        sViewsWithIds.put(R.id.tvBankNo, 14);
        sViewsWithIds.put(R.id.tvCode, 15);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etBankNoandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on etBankNo after its text changes. It reads the current text
        // as a String and writes it into cardNumField of whichever model is set at that moment.
        @Override
        public void onChange() {
            // Inverse of addCardVm.cardNumField.get()
            //         is addCardVm.cardNumField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankNo);
            // localize variables for thread safety
            // addCardVm
            AddBankCardVm addCardVm = mAddCardVm;
            // addCardVm != null
            boolean addCardVmJavaLangObjectNull = false;
            // addCardVm.cardNumField
            ObservableField<java.lang.String> addCardVmCardNumField = null;
            // addCardVm.cardNumField != null
            boolean addCardVmCardNumFieldJavaLangObjectNull = false;



            // If there is no model, or the model has no cardNumField, the typed text stays in the
            // view and is not stored anywhere; no exception is thrown.
            addCardVmJavaLangObjectNull = (addCardVm) != (null);
            if (addCardVmJavaLangObjectNull) {


                addCardVmCardNumField = addCardVm.cardNumField;

                addCardVmCardNumFieldJavaLangObjectNull = (addCardVmCardNumField) != (null);
                if (addCardVmCardNumFieldJavaLangObjectNull) {




                    // Setting the field fires its change callback, which reaches onFieldChange
                    // under local id 6 and sets bit 0x40. The next pass then calls setText on
                    // etBankNo with the same string. TextViewBindingAdapter.setText returns early
                    // when the contents have not changed, so the loop ends there and the cursor is
                    // left alone.
                    addCardVmCardNumField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etBankUserIDandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way pattern for etBankUserID and idCardNumField. A write comes back as local id
        // 2, bit 0x4, and refreshes etBankUserID.
        @Override
        public void onChange() {
            // Inverse of addCardVm.idCardNumField.get()
            //         is addCardVm.idCardNumField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankUserID);
            // localize variables for thread safety
            // addCardVm
            AddBankCardVm addCardVm = mAddCardVm;
            // addCardVm != null
            boolean addCardVmJavaLangObjectNull = false;
            // addCardVm.idCardNumField
            ObservableField<java.lang.String> addCardVmIdCardNumField = null;
            // addCardVm.idCardNumField != null
            boolean addCardVmIdCardNumFieldJavaLangObjectNull = false;



            addCardVmJavaLangObjectNull = (addCardVm) != (null);
            if (addCardVmJavaLangObjectNull) {


                addCardVmIdCardNumField = addCardVm.idCardNumField;

                addCardVmIdCardNumFieldJavaLangObjectNull = (addCardVmIdCardNumField) != (null);
                if (addCardVmIdCardNumFieldJavaLangObjectNull) {




                    // Stored text is dropped if either the model or idCardNumField is null at the
                    // time of the change.
                    addCardVmIdCardNumField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etBankUserNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etBankUserName and holdNameField. A write comes back as local id 5, bit
        // 0x20.
        @Override
        public void onChange() {
            // Inverse of addCardVm.holdNameField.get()
            //         is addCardVm.holdNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankUserName);
            // localize variables for thread safety
            // addCardVm
            AddBankCardVm addCardVm = mAddCardVm;
            // addCardVm != null
            boolean addCardVmJavaLangObjectNull = false;
            // addCardVm.holdNameField
            ObservableField<java.lang.String> addCardVmHoldNameField = null;
            // addCardVm.holdNameField != null
            boolean addCardVmHoldNameFieldJavaLangObjectNull = false;



            addCardVmJavaLangObjectNull = (addCardVm) != (null);
            if (addCardVmJavaLangObjectNull) {


                addCardVmHoldNameField = addCardVm.holdNameField;

                addCardVmHoldNameFieldJavaLangObjectNull = (addCardVmHoldNameField) != (null);
                if (addCardVmHoldNameFieldJavaLangObjectNull) {




                    addCardVmHoldNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etCode and codeField. A write comes back as local id 3, bit 0x8, the
        // bit that also guards the etCode setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of addCardVm.codeField.get()
            //         is addCardVm.codeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // addCardVm
            AddBankCardVm addCardVm = mAddCardVm;
            // addCardVm != null
            boolean addCardVmJavaLangObjectNull = false;
            // addCardVm.codeField
            ObservableField<java.lang.String> addCardVmCodeField = null;
            // addCardVm.codeField != null
            boolean addCardVmCodeFieldJavaLangObjectNull = false;



            addCardVmJavaLangObjectNull = (addCardVm) != (null);
            if (addCardVmJavaLangObjectNull) {


                addCardVmCodeField = addCardVm.codeField;

                addCardVmCodeFieldJavaLangObjectNull = (addCardVmCodeField) != (null);
                if (addCardVmCodeFieldJavaLangObjectNull) {




                    addCardVmCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etPhone and phoneField. A write comes back as local id 4, bit 0x10.
        @Override
        public void onChange() {
            // Inverse of addCardVm.phoneField.get()
            //         is addCardVm.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // addCardVm
            AddBankCardVm addCardVm = mAddCardVm;
            // addCardVm != null
            boolean addCardVmJavaLangObjectNull = false;
            // addCardVm.phoneField
            ObservableField<java.lang.String> addCardVmPhoneField = null;
            // addCardVm.phoneField != null
            boolean addCardVmPhoneFieldJavaLangObjectNull = false;



            addCardVmJavaLangObjectNull = (addCardVm) != (null);
            if (addCardVmJavaLangObjectNull) {


                addCardVmPhoneField = addCardVm.phoneField;

                addCardVmPhoneFieldJavaLangObjectNull = (addCardVmPhoneField) != (null);
                if (addCardVmPhoneFieldJavaLangObjectNull) {




                    addCardVmPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 16 slots. It places tagged
     * bound views at their tag index and the views listed in sViewsWithIds at slots 12 to 15.
     */
    public BankcardWithholdingBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BankcardWithholdingBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observer slots in the base class, matching local ids 0 to 7 used
        // by updateRegistration. Each cast must match the view type at that slot, or construction
        // fails with ClassCastException. Slot 0 is the root LinearLayout llBank.
        super(bindingComponent, root, 8
            , (Button) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (DyeAbsorptionImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate each bound view, so the tag field is free
        // again for other uses.
        this.btnGetCode.setTag(null);
        this.etBankNo.setTag(null);
        this.etBankUserID.setTag(null);
        this.etBankUserName.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivBank.setTag(null);
        this.llBank.setTag(null);
        this.rbtnIsSelfFalse.setTag(null);
        this.rbtnIsSelfTrue.setTag(null);
        this.tvBank.setTag(null);
        this.viewBankUser.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        // Without this first full pass, no observers would be registered and no text watchers
        // attached until something else marked the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because bit 0x200 alone is enough. Every section mask
                // in executeBindings (0x3ff, 0x301 up to 0x380, and 0x200 itself) contains 0x200,
                // so every view is refreshed and the watchers are attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit is set. For example, after a field change whose rebind has
        // been requested but has not yet run.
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
        if (BR.addCardVm == variableId) {
            setAddCardVm((AddBankCardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddCardVm(@Nullable AddBankCardVm AddCardVm) {
        this.mAddCardVm = AddCardVm;
        synchronized(this) {
            // Bit 0x100 is in every section mask, so a new model causes every field to be re-read
            // and every observer to be moved onto the new model's fields. With a null model, every
            // value falls back to null, 0 or false. The edit texts get null text, btnGetCode is
            // disabled, both radio buttons are unchecked and viewBankUser is made visible. Bit
            // 0x200 is not set, so the text watchers are not reattached; they read mAddCardVm when
            // they fire, so they follow the new model anyway.
            mDirtyFlags |= 0x100L;
        }
        // The binding itself is observable, so listeners on it learn that its addCardVm property
        // changed.
        notifyPropertyChanged(BR.addCardVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings. An id outside
        // 0 to 7 returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeAddCardVmRoleField((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAddCardVmBankTypeField((ObservableField<CanSignBank>) object, fieldId);
            case 2 :
                return onChangeAddCardVmIdCardNumField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddCardVmCodeField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddCardVmPhoneField((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddCardVmHoldNameField((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAddCardVmCardNumField((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddCardVmSmsField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddCardVmRoleField(ObservableField<java.lang.Integer> AddCardVmRoleField, int fieldId) {
        // ObservableField.set notifies with BR._all, so any set of roleField lands here and sets
        // bit 0x1. Returning true makes the base class request a rebind; any other fieldId is
        // ignored and returns false. The seven handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmBankTypeField(ObservableField<CanSignBank> AddCardVmBankTypeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmIdCardNumField(ObservableField<java.lang.String> AddCardVmIdCardNumField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmCodeField(ObservableField<java.lang.String> AddCardVmCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmPhoneField(ObservableField<java.lang.String> AddCardVmPhoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmHoldNameField(ObservableField<java.lang.String> AddCardVmHoldNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmCardNumField(ObservableField<java.lang.String> AddCardVmCardNumField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddCardVmSmsField(ObservableBoolean AddCardVmSmsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a field change during this pass sets a
        // fresh bit. hasPendingBindings then turns true again and a later pass picks it up instead
        // of the change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setAddCardVm runs on another thread
        // mid-pass.
        AddBankCardVm addCardVm = mAddCardVm;
        ObservableField<java.lang.Integer> addCardVmRoleField = null;
        ObservableField<CanSignBank> addCardVmBankTypeField = null;
        ObservableField<java.lang.String> addCardVmIdCardNumField = null;
        ObservableField<java.lang.String> addCardVmCodeField = null;
        ObservableField<java.lang.String> addCardVmPhoneField = null;
        ObservableField<java.lang.String> addCardVmHoldNameField = null;
        ObservableField<java.lang.String> addCardVmCardNumField = null;
        ObservableBoolean addCardVmSmsField = null;
        CanSignBank addCardVmBankTypeFieldGet = null;
        int addCardVmRoleFieldGet = 0;
        boolean addCardVmRoleFieldGetInt1 = false;
        boolean addCardVmRoleFieldGetInt2 = false;
        int addCardVmRoleFieldGetInt1Int8Int0 = 0;
        java.lang.String addCardVmBankTypeFieldGetIcon = null;
        boolean addCardVmBankTypeFieldGetIconNull = false;
        java.lang.String addCardVmBankTypeFieldGetPayMethodName = null;
        java.lang.String addCardVmIdCardNumFieldGet = null;
        java.lang.String addCardVmCodeFieldGet = null;
        java.lang.String addCardVmPhoneFieldGet = null;
        java.lang.String addCardVmHoldNameFieldGet = null;
        java.lang.String addCardVmCardNumFieldGet = null;
        boolean addCardVmSmsFieldGet = false;

        // 0x3ff covers bits 0 to 9: the eight fields, the model and the full-refresh bit. Bits
        // above 0x200 are only set inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the role bit 0x1 plus the model bit 0x100 plus the full-refresh bit 0x200.
            // Each later section mask is built the same way around its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.roleField
                        addCardVmRoleField = addCardVm.roleField;
                    }
                    // Moves the observer in slot 0 from the previous role field to this one, or
                    // removes it when the field is null. After a model swap, only the current
                    // model's roleField can mark bit 0x1.
                    updateRegistration(0, addCardVmRoleField);


                    // read addCardVm.roleField.get(), a missing value counts as 0
                    addCardVmRoleFieldGet = ViewDataBinding.safeUnbox(addCardVmRoleField != null ? addCardVmRoleField.get() : null);


                    // read addCardVm.roleField.get() == 1
                    addCardVmRoleFieldGetInt1 = addCardVmRoleFieldGet == 1;
                    // read addCardVm.roleField.get() == 2
                    addCardVmRoleFieldGetInt2 = addCardVmRoleFieldGet == 2;
                if((dirtyFlags & 0x301L) != 0) {
                    if(addCardVmRoleFieldGetInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read addCardVm.roleField.get() == 1 ? 0x08 : 0x00
                    addCardVmRoleFieldGetInt1Int8Int0 = ((addCardVmRoleFieldGetInt1) ? (0x08) : (0x00));
            }

            // Runs when bankTypeField (bit 0x2), the model or a full refresh is dirty. The bank
            // name and icon are read only when the field holds a non-null bank; otherwise both
            // stay null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.bankTypeField
                        addCardVmBankTypeField = addCardVm.bankTypeField;
                    }
                    updateRegistration(1, addCardVmBankTypeField);


                    if (addCardVmBankTypeField != null) {
                        // read addCardVm.bankTypeField.get()
                        addCardVmBankTypeFieldGet = addCardVmBankTypeField.get();
                    }


                    if (addCardVmBankTypeFieldGet != null) {
                        // read addCardVm.bankTypeField.get().getPayMethodName()
                        addCardVmBankTypeFieldGetPayMethodName = addCardVmBankTypeFieldGet.getPayMethodName();
                        // read addCardVm.bankTypeField.get().getIcon()
                        addCardVmBankTypeFieldGetIcon = addCardVmBankTypeFieldGet.getIcon();
                    }


                    // read addCardVm.bankTypeField.get().getIcon() == null
                    addCardVmBankTypeFieldGetIconNull = (addCardVmBankTypeFieldGetIcon) == (null);
                if((dirtyFlags & 0x302L) != 0) {
                    if(addCardVmBankTypeFieldGetIconNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            // idCardNumField feeds etBankUserID, under slot 2 and bit 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.idCardNumField
                        addCardVmIdCardNumField = addCardVm.idCardNumField;
                    }
                    updateRegistration(2, addCardVmIdCardNumField);


                    if (addCardVmIdCardNumField != null) {
                        // read addCardVm.idCardNumField.get()
                        addCardVmIdCardNumFieldGet = addCardVmIdCardNumField.get();
                    }
            }

            // codeField feeds etCode, under slot 3 and bit 0x8.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.codeField
                        addCardVmCodeField = addCardVm.codeField;
                    }
                    updateRegistration(3, addCardVmCodeField);


                    if (addCardVmCodeField != null) {
                        // read addCardVm.codeField.get()
                        addCardVmCodeFieldGet = addCardVmCodeField.get();
                    }
            }

            // phoneField feeds etPhone, under slot 4 and bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.phoneField
                        addCardVmPhoneField = addCardVm.phoneField;
                    }
                    updateRegistration(4, addCardVmPhoneField);


                    if (addCardVmPhoneField != null) {
                        // read addCardVm.phoneField.get()
                        addCardVmPhoneFieldGet = addCardVmPhoneField.get();
                    }
            }

            // holdNameField feeds etBankUserName, under slot 5 and bit 0x20.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.holdNameField
                        addCardVmHoldNameField = addCardVm.holdNameField;
                    }
                    updateRegistration(5, addCardVmHoldNameField);


                    if (addCardVmHoldNameField != null) {
                        // read addCardVm.holdNameField.get()
                        addCardVmHoldNameFieldGet = addCardVmHoldNameField.get();
                    }
            }

            // cardNumField feeds etBankNo, under slot 6 and bit 0x40.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.cardNumField
                        addCardVmCardNumField = addCardVm.cardNumField;
                    }
                    updateRegistration(6, addCardVmCardNumField);


                    if (addCardVmCardNumField != null) {
                        // read addCardVm.cardNumField.get()
                        addCardVmCardNumFieldGet = addCardVmCardNumField.get();
                    }
            }

            // smsField is an ObservableBoolean in slot 7 with bit 0x80. Its value stays false when
            // the model or the field is null.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (addCardVm != null) {
                        // read addCardVm.smsField
                        addCardVmSmsField = addCardVm.smsField;
                    }
                    updateRegistration(7, addCardVmSmsField);


                    if (addCardVmSmsField != null) {
                        // read addCardVm.smsField.get()
                        addCardVmSmsFieldGet = addCardVmSmsField.get();
                    }
            }
        }
        // A null icon becomes an empty string only when the bank section ran. When it did not run,
        // the icon is left null, but it is then unused because the image update below is guarded
        // by the same 0x302 mask.
        if ((dirtyFlags & 0x302L) != 0) {
            if(addCardVmBankTypeFieldGetIconNull) {
                addCardVmBankTypeFieldGetIcon = "";
            }
        } else {
            addCardVmBankTypeFieldGetIcon = null;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // A missing model or smsField leaves the value false, so the button is disabled.
            this.btnGetCode.setEnabled(addCardVmSmsFieldGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.etBankNo, addCardVmCardNumFieldGet);
        }
        // Watchers are attached only on a full refresh, which the constructor triggers through
        // invalidateAll. Field changes and model swaps never reach this branch.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etBankNo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBankNoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBankUserID, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBankUserIDandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBankUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBankUserNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // For each edit text, a null field or null model passes null text to setText.
            TextViewBindingAdapter.setText(this.etBankUserID, addCardVmIdCardNumFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.etBankUserName, addCardVmHoldNameFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, addCardVmCodeFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, addCardVmPhoneFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Passes the icon string and a null Drawable to BindingHelper.loadImage. The bank name
            // goes to tvBank in the same step, so both change together.
            BindingHelper.loadImage(this.ivBank, addCardVmBankTypeFieldGetIcon, (Drawable)null);
            TextViewBindingAdapter.setText(this.tvBank, addCardVmBankTypeFieldGetPayMethodName);
        }
        // Worked example: a role of 1 checks rbtnIsSelfTrue, unchecks rbtnIsSelfFalse, and passes
        // 8 (View.GONE) to viewBankUser. A role of 2 checks only rbtnIsSelfFalse and passes 0
        // (View.VISIBLE). Any other role, or a null role (which safeUnbox turns into 0), unchecks
        // both buttons and leaves viewBankUser visible.
        if ((dirtyFlags & 0x301L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbtnIsSelfFalse, addCardVmRoleFieldGetInt2);
            CompoundButtonBindingAdapter.setChecked(this.rbtnIsSelfTrue, addCardVmRoleFieldGetInt1);
            this.viewBankUser.setVisibility(addCardVmRoleFieldGetInt1Int8Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addCardVm.roleField
        flag 1 (0x2L): addCardVm.bankTypeField
        flag 2 (0x4L): addCardVm.idCardNumField
        flag 3 (0x8L): addCardVm.codeField
        flag 4 (0x10L): addCardVm.phoneField
        flag 5 (0x20L): addCardVm.holdNameField
        flag 6 (0x40L): addCardVm.cardNumField
        flag 7 (0x80L): addCardVm.smsField
        flag 8 (0x100L): addCardVm
        flag 9 (0x200L): null
        flag 10 (0x400L): addCardVm.roleField.get() == 1 ? 0x08 : 0x00
        flag 11 (0x800L): addCardVm.roleField.get() == 1 ? 0x08 : 0x00
        flag 12 (0x1000L): addCardVm.bankTypeField.get().getIcon() == null ? "" : addCardVm.bankTypeField.get().getIcon()
        flag 13 (0x2000L): addCardVm.bankTypeField.get().getIcon() == null ? "" : addCardVm.bankTypeField.get().getIcon()
    flag mapping end*/
}
