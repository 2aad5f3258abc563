/*
 * Shows four String variables from the base class in four views: btnText on the activation button,
 * message, help and hint on three text views. Each setter stores the value, sets its own bit in
 * mDirtyFlags, notifies property observers and requests a rebind. executeBindings then takes and
 * clears the flags, and writes only the views whose bit or the invalidate-all bit 0x10 is set.
 * setVariable lets generic callers reach the same setters through their BR ids. All flag access
 * goes through the instance lock.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

public class ActivityCardReadingBindingImpl extends ActivityCardReadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–4 go to the views that receive text and are found by their binding tags, so only
        // the plain views listed here take slots 5–8. Together with root slot 0 this gives the
        // size 9.
        sViewsWithIds.put(R.id.llTab, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.tvBleOpen, 7);
        sViewsWithIds.put(R.id.tvStep2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCardReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCardReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The tags of bound views are cleared after lookup; each view that shows a variable has
        // its tag cleared here.
        this.btnActivation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, which every mask in executeBindings includes, so
                // the next pass rewrites all four views.
                mDirtyFlags = 0x10L;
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
        // Matches the id against each variable's BR constant and casts to String; a value of
        // another type throws ClassCastException.
        if (BR.btnText == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else if (BR.help == variableId) {
            setHelp((java.lang.String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBtnText(@Nullable java.lang.String BtnText) {
        // The value is stored before the flag is raised under the lock, so a pass that sees the
        // flag also reads the new value.
        this.mBtnText = BtnText;
        synchronized(this) {
            // Bit 0x1 belongs to btnText; it is OR-ed in so pending changes to other variables are
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers registered on this binding that btnText changed, separately from the
        // view update.
        notifyPropertyChanged(BR.btnText);
        // Schedules executeBindings rather than running it, so several setter calls made together
        // are applied in one pass.
        super.requestRebind();
    }
    public void setHelp(@Nullable java.lang.String Help) {
        this.mHelp = Help;
        synchronized(this) {
            // Bit 0x2 marks help as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.help);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // Bit 0x4 marks hint as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 marks message as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass raises a new flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Reads all four values even when only one is dirty; the masks below decide which ones are
        // written.
        java.lang.String btnText = mBtnText;
        java.lang.String help = mHelp;
        java.lang.String hint = mHint;
        java.lang.String message = mMessage;
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActivation, btnText);
        }
        // 0x18 is message (0x8) plus invalidate-all (0x10). For example, after only setHint the
        // flags are 0x4: 0x4 & 0x18 is 0, so the message view is skipped, and 0x4 & 0x14 is 0x4,
        // so only the hint view is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        // 0x12 combines the help bit 0x2 with 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, help);
        }
        // 0x14 combines the hint bit 0x4 with 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnText
        flag 1 (0x2L): help
        flag 2 (0x4L): hint
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
