/*
 * Shows one image slot. setImage stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings hides the close icon when the string is null or empty. It then hands the string
 * and the adv_img_add drawable id to ImageViewAttrAdapter.loadImageRect for the square view. Flags
 * are copied and cleared under the lock, and mask 0x3 covers a new image or invalidateAll.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemUploadImageBindingImpl extends AdvItemUploadImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because this layout has no views placed by id. All three are found through binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvItemUploadImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the RelativeLayout root, 1 is the square image, 2 is the close icon.
        // The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvItemUploadImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.zalvarex.module.advance.view.SquareImageView) bindings[1]
            );
        // Clears the binding tags, so these views' tags are free once mapping is done.
        this.ivClose.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with a null image, so the close icon is GONE and loadImageRect
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.image is accepted; any other id returns false.
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        // Written outside the lock. executeBindings reads whatever is here when it runs.
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the visibility and the image load use the same string.
        java.lang.String image = mImage;
        int imageAdvImgAdd = 0;
        boolean tmpImageIsEmpty = false;
        int ivCloseAndroidVisibilityGone = 0;

        // TextUtils.isEmpty is true for both null and "". So null or "" gives GONE, and any
        // non-empty path gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // placeholder drawable for the image
                imageAdvImgAdd = R.drawable.adv_img_add;
                // read TextUtils.isEmpty(image)
                tmpImageIsEmpty = android.text.TextUtils.isEmpty(image);
            // Bits 0x4 and 0x8 go into the local copy only and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(tmpImageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE
                ivCloseAndroidVisibilityGone = ((tmpImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setVisibility(ivCloseAndroidVisibilityGone);
            // Runs on each pass even when the string is empty, always with the same drawable id.
            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.ivImage, image, imageAdvImgAdd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
