/*
 * Shows an ApplyRefundInfo on a refund-progress layout. It fills the device, ETC, plate, phone and
 * reason texts, sets the step icons and arrows, shows or hides the bottom tip and the
 * refused-reason views, and colours two step labels by the status string. setInfo and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock, reads every value from info once, and pushes the
 * values to the views. No observable fields are tracked, so a change inside an info object reaches
 * the screen only when setInfo or invalidateAll is called again.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

/**
 * The superclass holds the view fields and mInfo. This class adds the two unnamed views the
 * expressions touch, the root and the tip row, plus the flag word that decides when a rebind runs.
 */
public class AdvActivityProcessProgressBindingImpl extends AdvActivityProcessProgressBinding {

    /**
     * A null value here means mapBindings has no included layouts to fill for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expression to slots 17 to 28 of the bindings array.
     * Slots 0 to 16 are found through layout tags. The 29-slot array built in the constructor must
     * reach the highest index here, 28.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cons_progress, 17);
        sViewsWithIds.put(R.id.iv_commit, 18);
        sViewsWithIds.put(R.id.tv_commit, 19);
        sViewsWithIds.put(R.id.tv_audit, 20);
        sViewsWithIds.put(R.id.device_no_label, 21);
        sViewsWithIds.put(R.id.etc_no_label, 22);
        sViewsWithIds.put(R.id.plate_no_label, 23);
        sViewsWithIds.put(R.id.contact_way, 24);
        sViewsWithIds.put(R.id.reason_label, 25);
        sViewsWithIds.put(R.id.up_pic, 26);
        sViewsWithIds.put(R.id.rv_pic, 27);
        sViewsWithIds.put(R.id.tv_bot_tips, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The tip row in slot 16. Its visibility follows info.botTipVisibility().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Bit 0x1 is set by setInfo and bit 0x2 by invalidateAll, and a pass rebinds every view when
     * either is present. The all-ones start makes hasPendingBindings true before the first pass.
     * Higher bits are only ever set on executeBindings' local copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root's view tree into a 29-slot array, using the tags and sViewsWithIds,
     * before the private constructor reads the slots.
     */
    public AdvActivityProcessProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AdvActivityProcessProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered. The views follow
        // the superclass field order, and each slot index must match what mapBindings filled; for
        // example, slot 27 is R.id.rv_pic, cast to RecyclerView. A wrong cast fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            );
        // The tags that marked these views for mapBindings are reset to null once each view is
        // held in a field.
        this.deviceNo.setTag(null);
        this.etcNo.setTag(null);
        this.ivArrow1.setTag(null);
        this.ivArrow2.setTag(null);
        this.ivArrow3.setTag(null);
        this.ivAudit.setTag(null);
        this.ivRefundSuccess.setTag(null);
        this.ivWaitRefund.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.plateNo.setTag(null);
        this.refusedReason.setTag(null);
        this.tvPhone.setTag(null);
        this.tvReason.setTag(null);
        this.tvRefundSuccess.setTag(null);
        this.tvRefusedReason.setTag(null);
        this.tvWaitRefund.setTag(null);
        // Stores this binding on the root, so a later bind on that root finds this instance.
        setRootTag(root);
        // Schedules the first pass even before setInfo. With a null info, the null-guarded texts
        // become empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2. A full pass still
        // follows, because executeBindings treats both bits alike.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setInfo and executeBindings use for mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.info is recognised. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.zalvarex.module.advance.bean.ApplyRefundInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.zalvarex.module.advance.bean.ApplyRefundInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setInfo that arrives during the
        // pass therefore sets a fresh bit and causes another pass, rather than being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoArrow1 = 0;
        java.lang.String infoGetPlateNum = null;
        java.lang.String infoGetMobilePhone = null;
        int infoBotTipVisibility = 0;
        int infoArrow2 = 0;
        java.lang.String infoGetObuNo = null;
        boolean statusInt2Boolean = false;
        java.lang.String infoShowLastStepStr = null;
        java.lang.String infoGetRefundReason = null;
        int infoRefundSuccessImg = 0;
        java.lang.String infoGetStatus1 = null;
        int infoWaitRefundImg = 0;
        int infoArrow3 = 0;
        java.lang.String infoGetRefuseDesc = null;
        // info is read once into a local, so every value in this pass comes from the same object
        // even if setInfo runs meanwhile.
        com.zalvarex.module.advance.bean.ApplyRefundInfo info = mInfo;
        int ivAuditInfoWaitAuditImg = 0;
        java.lang.String infoShowThirdStepStr = null;
        int refusedReasonVisibility = 0;
        java.lang.String infoGetEtcNo = null;
        boolean infoGetPlateNumNull = false;
        boolean tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmpty = false;
        boolean deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmpty = false;
        boolean tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmpty = false;
        boolean refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmpty = false;
        boolean etcNoInfoGetEtcNoNullEtcNoAndroidStringEmpty = false;
        boolean infoGetStatus1Equals1 = false;
        int tvWaitRefundAndroidColorTextColorTvWaitRefundAndroidColorBlack3 = 0;
        boolean statusInt6Boolean = false;
        boolean statusInt2Boolean7 = false;
        boolean statusInt7Boolean = false;
        boolean tvRefundSuccessTvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack3 = false;
        int tvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack31 = 0;
        java.lang.String etcNoInfoGetEtcNoNullEtcNoAndroidStringEmptyInfoGetEtcNo = null;
        java.lang.String plateNumInfoGetPlateNumNullPlateNumAndroidStringEmptyInfoGetPlateNum = null;
        java.lang.String tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmptyInfoGetMobilePhone = null;
        java.lang.String refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmptyInfoGetRefuseDesc = null;
        java.lang.String deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmptyInfoGetObuNo = null;
        java.lang.String tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmptyInfoGetRefundReason = null;

        // Any 0x1 or 0x2 recomputes everything; there is no per-property dirtiness. When info is
        // null, all locals keep their defaults: null strings, 0 ints and false flags.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.arrow1()
                    infoArrow1 = info.arrow1();
                    // read info.getPlateNum()
                    infoGetPlateNum = info.getPlateNum();
                    // read info.getMobilePhone()
                    infoGetMobilePhone = info.getMobilePhone();
                    // read info.botTipVisibility()
                    infoBotTipVisibility = info.botTipVisibility();
                    // read info.getObuNo()
                    infoGetObuNo = info.getObuNo();
                    // read info.showLastStepStr()
                    infoShowLastStepStr = info.showLastStepStr();
                    // read info.refundSuccessImg()
                    infoRefundSuccessImg = info.refundSuccessImg();
                    // read info.waitRefundImg()
                    infoWaitRefundImg = info.waitRefundImg();
                    // read info.getRefundReason()
                    infoGetRefundReason = info.getRefundReason();
                    // read info.arrow3()
                    infoArrow3 = info.arrow3();
                    // read info.showThirdStepStr()
                    infoShowThirdStepStr = info.showThirdStepStr();
                    // read info.arrow2()
                    infoArrow2 = info.arrow2();
                    // read info.getStatus()
                    infoGetStatus1 = info.getStatus();
                    // read info.waitAuditImg()
                    ivAuditInfoWaitAuditImg = info.waitAuditImg();
                    // read info.getRefuseDesc()
                    infoGetRefuseDesc = info.getRefuseDesc();
                    // read info.refusedReasonVisibility()
                    refusedReasonVisibility = info.refusedReasonVisibility();
                    // read info.getEtcNo()
                    infoGetEtcNo = info.getEtcNo();
                }


                // read info.getPlateNum() == null
                infoGetPlateNumNull = infoGetPlateNum == null;
                // read info.getMobilePhone() == null
                tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmpty = infoGetMobilePhone == null;
                // read info.getObuNo() == null
                deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmpty = infoGetObuNo == null;
                // read info.getRefundReason() == null
                tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmpty = infoGetRefundReason == null;
                // read info.getRefuseDesc() == null
                refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmpty = infoGetRefuseDesc == null;
                // read info.getEtcNo() == null
                etcNoInfoGetEtcNoNullEtcNoAndroidStringEmpty = infoGetEtcNo == null;
            // Each null check below marks which side of its "" guard is taken, one bit of a pair
            // per field. For example, a null plate number sets 0x2000 and any other value sets
            // 0x1000. The guarded strings themselves are built in the block starting at the 0x3
            // check further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoGetPlateNumNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(etcNoInfoGetEtcNoNullEtcNoAndroidStringEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read info.getStatus().equals("1")
            infoGetStatus1Equals1 = (infoGetStatus1) != null ? (infoGetStatus1).equals("1") : false;
            // read info.getStatus().equals("2")
            statusInt2Boolean = (infoGetStatus1) != null ? (infoGetStatus1).equals("2") : false;
            // equals is only called on a non-null status, so a null status counts as neither "1"
            // nor "2". Status "2" sets 0x8. Anything else sets 0x4, which is the only way the "6"
            // comparison below runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt2Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Records whether status is "1", which picks the tvWaitRefund colour just below.
            // Status "1" gives black3. A null status, or for example "3", gives text_color.
            if((dirtyFlags & 0x3L) != 0) {
                if(!infoGetStatus1Equals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !info.getStatus().equals("1") ? @color/text_color : @color/black3
                tvWaitRefundAndroidColorTextColorTvWaitRefundAndroidColorBlack3 = ((!infoGetStatus1Equals1) ? (getColorFromResource(tvWaitRefund, R.color.text_color)) : (getColorFromResource(tvWaitRefund, R.color.black3)));
        }
        // This runs only when status is not "2". For "2", statusInt6Boolean stays false, which
        // does no harm because the OR at the next step already yields true.
        if ((dirtyFlags & 0x4L) != 0) {

                // read info.getStatus().equals("6")
                statusInt6Boolean = (infoGetStatus1) != null ? (infoGetStatus1).equals("6") : false;
        }

        // Each nullable getter is replaced by "", so the TextViews never get a null from these six
        // fields. For example, getEtcNo() returning null makes etcNo show "".
        if ((dirtyFlags & 0x3L) != 0) {

                // read info.getEtcNo() == null ? "" : info.getEtcNo()
                etcNoInfoGetEtcNoNullEtcNoAndroidStringEmptyInfoGetEtcNo = (etcNoInfoGetEtcNoNullEtcNoAndroidStringEmpty) ? ("") : (infoGetEtcNo);
                // read info.getPlateNum() == null ? "" : info.getPlateNum()
                plateNumInfoGetPlateNumNullPlateNumAndroidStringEmptyInfoGetPlateNum = (infoGetPlateNumNull) ? ("") : (infoGetPlateNum);
                // read info.getMobilePhone() == null ? "" : info.getMobilePhone()
                tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmptyInfoGetMobilePhone = (tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmpty) ? ("") : (infoGetMobilePhone);
                // read info.getRefuseDesc() == null ? "" : info.getRefuseDesc()
                refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmptyInfoGetRefuseDesc = (refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmpty) ? ("") : (infoGetRefuseDesc);
                // read info.getObuNo() == null ? "" : info.getObuNo()
                deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmptyInfoGetObuNo = (deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmpty) ? ("") : (infoGetObuNo);
                // read info.getRefundReason() == null ? "" : info.getRefundReason()
                tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmptyInfoGetRefundReason = (tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmpty) ? ("") : (infoGetRefundReason);
        }
        // True for status "2" or "6". The 0x4000 bit, set only when neither matches, is the only
        // way the "7" comparison runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // read info.getStatus().equals("2") ? true : info.getStatus().equals("6")
                statusInt2Boolean7 = ((statusInt2Boolean) ? (true) : (statusInt6Boolean));
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt2Boolean7) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read info.getStatus().equals("7")
                statusInt7Boolean = (infoGetStatus1) != null ? (infoGetStatus1).equals("7") : false;
        }

        // The refund-success label gets text_color when status is "2", "6" or "7", and black3
        // otherwise. Trace for "7": it is not "2", so 0x4 is set; "6" fails, so 0x4000 is set; "7"
        // matches, so the flag is true and 0x20 is set, giving text_color. For "3" every test
        // fails, 0x10 is set, and the label gets black3.
        if ((dirtyFlags & 0x3L) != 0) {

                // status "2" or "6" ? true : info.getStatus().equals("7")
                tvRefundSuccessTvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack3 = ((statusInt2Boolean7) ? (true) : (statusInt7Boolean));
            if((dirtyFlags & 0x3L) != 0) {
                if(tvRefundSuccessTvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read status in ("2", "6", "7") ? @color/text_color : @color/black3
                tvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack31 = ((tvRefundSuccessTvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack3) ? (getColorFromResource(tvRefundSuccess, R.color.text_color)) : (getColorFromResource(tvRefundSuccess, R.color.black3)));
        }
        // All views are written in one block for any 0x1 or 0x2 pass. The visibility ints from
        // info go straight to setVisibility, so they must be View visibility constants.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNo, deviceNoInfoGetObuNoNullDeviceNoAndroidStringEmptyInfoGetObuNo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etcNo, etcNoInfoGetEtcNoNullEtcNoAndroidStringEmptyInfoGetEtcNo);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivArrow1, infoArrow1);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivArrow2, infoArrow2);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivArrow3, infoArrow3);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivAudit, ivAuditInfoWaitAuditImg);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivRefundSuccess, infoRefundSuccessImg);
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivWaitRefund, infoWaitRefundImg);
                this.mboundView16.setVisibility(infoBotTipVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNo, plateNumInfoGetPlateNumNullPlateNumAndroidStringEmptyInfoGetPlateNum);
                // The same value drives refusedReason and tvRefusedReason, so the label and its
                // text appear and disappear together.
                this.refusedReason.setVisibility(refusedReasonVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, tvPhoneInfoGetMobilePhoneNullTvPhoneAndroidStringEmptyInfoGetMobilePhone);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, tvReasonInfoGetRefundReasonNullTvReasonAndroidStringEmptyInfoGetRefundReason);
                // Unlike the fields above, showLastStepStr and showThirdStepStr are passed without
                // a "" guard. Each label's colour is set right after its text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundSuccess, infoShowLastStepStr);
                this.tvRefundSuccess.setTextColor(tvRefundSuccessAndroidColorTextColorTvRefundSuccessAndroidColorBlack31);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefusedReason, refusedReasonInfoGetRefuseDescNullRefusedReasonAndroidStringEmptyInfoGetRefuseDesc);
                this.tvRefusedReason.setVisibility(refusedReasonVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitRefund, infoShowThirdStepStr);
                this.tvWaitRefund.setTextColor(tvWaitRefundAndroidColorTextColorTvWaitRefundAndroidColorBlack3);
        }
    }
}
