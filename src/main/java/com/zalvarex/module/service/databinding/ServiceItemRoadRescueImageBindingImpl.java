/*
 * Turns the image String into view state. A non-empty image shows the close button, and the string
 * is always passed to ImageViewAttrAdapter.loadImageRect with the default upload drawable as
 * fallback. setImage sets dirty bit 0x1, and invalidateAll, which runs in the constructor, sets
 * 0x2. executeBindings takes a snapshot of the flags and clears them under the lock, then applies
 * every update whenever either bit is set. Bits 0x4 and 0x8 are recorded only in the local copy
 * during a pass.
 */
package com.zalvarex.module.service.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemRoadRescueImageBindingImpl extends ServiceItemRoadRescueImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ServiceItemRoadRescueImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root, index 1 is ivImage and index 2 is
        // ivClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemRoadRescueImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are passed in reverse order on purpose, because the superclass takes ivClose
        // before ivImage. Swapping them would load the image into the close button.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2. That is enough, because every update in
                // this binding runs under the 0x3 mask.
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
        // BR.image is the only id this binding accepts, and any other id returns false. A
        // non-String value throws ClassCastException.
        if (BR.image == variableId) {
            setImage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // The flag is set under the lock shared with executeBindings, so a concurrent pass
            // cannot clear it unnoticed.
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
            // Clearing the flags before the work begins lets a setImage call made during this pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        // field com.zalvarex.module.service.databinding.ServiceItemRoadRescueImageBinding.image
        String Image = mImage;
        // This starts at 0, which is View.VISIBLE, and changes only when the image is empty.
        int ImageEmptyViewGONEViewVISIBLE = 0;
        int defaultImageRes;
        if ((dirtyFlags & 0x3L) != 0) {
                defaultImageRes = R.drawable.service_upload_image_default;
                boolean ImageEmpty = TextUtils.isEmpty(Image);
                if ((dirtyFlags & 0x3L) != 0) {
                    // flag 2 or 3 records which branch of the visibility ternary applies
                    dirtyFlags |= ImageEmpty ? 0x8L : 0x4L;
                }
                // read TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE
                if (ImageEmpty) {
                    // For example, null or "" hides ivClose with GONE, while "a.jpg" leaves it at
                    // 0 and so VISIBLE.
                    ImageEmptyViewGONEViewVISIBLE = View.GONE;
                }
        } else {
                // Zero is used only on the path where the 0x3 block below is skipped, so
                // loadImageRect never receives it.
                defaultImageRes = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.ivClose.setVisibility(ImageEmptyViewGONEViewVISIBLE);
                // The image string is passed even when it is null or empty. In that case the
                // default drawable is the only thing the adapter has to show.
                ImageViewAttrAdapter.loadImageRect(this.ivImage, Image, defaultImageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
