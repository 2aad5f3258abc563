/*
 * Binds an AddCardResult to the add-card result layout: an image shows its result icon resource,
 * one text shows its result message, and the back button shows its label. Setting the variable
 * marks flag 0x1L and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, then reads the three values and writes all three views whenever either flag is set.
 */
package com.zalvarex.bankcard.databinding;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class BankcardAddBankcardResultBindingImpl extends BankcardAddBankcardResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all four slots (root, image, text and button) come from
        // binding tags, so mapBindings gets size 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BankcardAddBankcardResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BankcardAddBankcardResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // The back button is bound as well as exposed, so its binding tag is cleared like those of
        // the other bound views.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also run from the constructor; 0x2L overrides the all-ones starting value and
                // still matches the 0x3L mask on the first pass.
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
        // Any other id is left unset and reported by returning false.
        if (BR.result == variableId) {
            setResult((com.zalvarex.bankcard.bean.AddCardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable com.zalvarex.bankcard.bean.AddCardResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing here is observed, so later changes inside an AddCardResult
        // reach the views only through setResult or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultShowResultIcon = 0;
        java.lang.String resultShowResultStr = null;
        java.lang.String resultShowBtnStr = null;
        com.zalvarex.bankcard.bean.AddCardResult result = mResult;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null result the icon id stays 0 and both strings stay null, and these
                // values are still written below.
                if (result != null) {
                    // read result.showResultIcon()
                    resultShowResultIcon = result.showResultIcon();
                    // read result.showResultStr()
                    resultShowResultStr = result.showResultStr();
                    // read result.showBtnStr()
                    resultShowBtnStr = result.showBtnStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, resultShowBtnStr);
            // The three views are always written together, so a change to any part of the result
            // refreshes the button text, icon and message at once.
            this.mboundView1.setImageResource(resultShowResultIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultShowResultStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
