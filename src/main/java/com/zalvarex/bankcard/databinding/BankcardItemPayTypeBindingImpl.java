/*
 * Binds a PayService to the pay-type row. It sets the icon image, the pay method text, the top
 * tip's text and visibility, and the bottom tip's text, colour and background. setPayService sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes the flags and clears them under
 * the lock, reads the bean once, derives display values and applies them all when bit 0x1 or 0x2
 * was set. A payBrand equal to 2 shows the top tip and gives the bottom tip black3 text on a white
 * rounded shape. Any other value hides the top tip and uses red text on a red border.
 */
package com.zalvarex.bankcard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;

public class BankcardItemPayTypeBindingImpl extends BankcardItemPayTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_sel is mapped by id, into slot 5. Its tag is never cleared, and executeBindings
        // never writes to it.
        sViewsWithIds.put(R.id.iv_sel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BankcardItemPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs six slots, 0 to 5, to match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BankcardItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 ivAdd, 5 ivSel, 2 tvAdd, 4 tvBotTip and 3 tvTopTip. The order must follow
        // the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvBotTip.setTag(null);
        this.tvTopTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even if setPayService is never called. The initial
                // all-ones value already makes the first pass pending.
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
        // setVariable returns false for any id other than BR.payService, and the binding is left
        // unchanged.
        if (BR.payService == variableId) {
            setPayService((com.zalvarex.bankcard.bean.PayService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayService(@Nullable com.zalvarex.bankcard.bean.PayService PayService) {
        this.mPayService = PayService;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payService);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (count 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mPayServicePayBrand = 0;
        com.zalvarex.bankcard.bean.PayService mPayService = this.mPayService;
        java.lang.String mPayServiceShowBotTips = null;
        java.lang.String mPayServiceIcon = null;
        java.lang.String mPayServiceIconEmptyJavaLangStringEmptyMPayServiceIcon = null;
        java.lang.String mPayServiceShowPayMethod = null;
        java.lang.String mPayServiceShowTopTips = null;
        // The boolean holds payBrand == 2 and alone chooses the bottom tip colour, the bottom tip
        // background and the top tip visibility.
        boolean androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2 = false;
        boolean mPayServiceIconEmpty = false;
        int tvBotTipAndroidColorBlack3TvBotTipAndroidColorRed = 0;
        android.graphics.drawable.Drawable tvBotTipMPayServicePayBrandInt2TvBotTipAndroidDrawableShapeRectWhiteR4TvBotTipAndroidDrawableBankcardBorderRectRed = null;
        int tvTopTipMPayServicePayBrandInt2VISIBLEGONE = 0;

        // The flags are copied and cleared atomically, so a setter that runs during this pass
        // leaves a bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null PayService, payBrand stays 0 and so is not 2. The top tip is then
                // GONE, the red style applies, all texts are null and the icon becomes "".
                if (mPayService != null) {
                    // read mPayService.showBotTips()
                    mPayServiceShowBotTips = mPayService.showBotTips();
                    // read mPayService.icon
                    mPayServiceIcon = mPayService.getIcon();
                    // read mPayService.payBrand
                    mPayServicePayBrand = mPayService.getPayBrand();
                    // read mPayService.showTopTips()
                    mPayServiceShowTopTips = mPayService.showTopTips();
                    // read mPayService.showPayMethod()
                    mPayServiceShowPayMethod = mPayService.showPayMethod();
                }


                // read mPayService.icon == null
                mPayServiceIconEmpty = (mPayServiceIcon == null);
                // read mPayService.payBrand==2
                androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2 = (mPayServicePayBrand)==(2);
            // Bits 0x8 and 0x4 record the icon branch on the local flag copy only. Nothing later
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(mPayServiceIconEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Bits 0x20 and 0x80, or 0x10 and 0x40, mark the colour and background branches for
            // payBrand. Bit 0x200 or 0x100 marks the visibility branch. All are local and unread.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // a missing icon is bound as an empty string
                mPayServiceIconEmptyJavaLangStringEmptyMPayServiceIcon = ((mPayServiceIconEmpty) ? ("") : (mPayServiceIcon));


                // read mPayService.payBrand==2 ? @color/black3 : @color/red
                tvBotTipAndroidColorBlack3TvBotTipAndroidColorRed = ((androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2) ? (getColorFromResource(tvBotTip, R.color.black3)) : (getColorFromResource(tvBotTip, R.color.red)));
                // read mPayService.payBrand==2 ? @drawable/shape_rect_white_r4 : @drawable/bankcard_border_rect_red
                tvBotTipMPayServicePayBrandInt2TvBotTipAndroidDrawableShapeRectWhiteR4TvBotTipAndroidDrawableBankcardBorderRectRed = ((androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBotTip.getContext(), R.drawable.shape_rect_white_r4)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBotTip.getContext(), R.drawable.bankcard_border_rect_red)));
                // read mPayService.payBrand==2 ? View.VISIBLE : View.GONE
                tvTopTipMPayServicePayBrandInt2VISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxMPayServicePayBrandInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Trace: with payBrand 2, tvTopTip is VISIBLE and tvBotTip gets shape_rect_white_r4 with
        // the black3 colour. With payBrand 1, tvTopTip is GONE and tvBotTip gets
        // bankcard_border_rect_red with the red colour.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalvarex.bankcard.bind.BindingHelper.loadImage(this.ivAdd, mPayServiceIconEmptyJavaLangStringEmptyMPayServiceIcon, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdd, mPayServiceShowPayMethod);
            // The drawable and colour were resolved against tvBotTip's own context, through
            // AppCompatResources and getColorFromResource.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBotTip, tvBotTipMPayServicePayBrandInt2TvBotTipAndroidDrawableShapeRectWhiteR4TvBotTipAndroidDrawableBankcardBorderRectRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBotTip, mPayServiceShowBotTips);
            this.tvBotTip.setTextColor(tvBotTipAndroidColorBlack3TvBotTipAndroidColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopTip, mPayServiceShowTopTips);
            // GONE removes tvTopTip from the layout pass as well as hiding it, so the row shrinks
            // when the tip is not shown.
            this.tvTopTip.setVisibility(tvTopTipMPayServicePayBrandInt2VISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
