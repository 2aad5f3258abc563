/*
 * Implements the message row binding. It keeps the bound Message and position, records which of
 * them changed in a bit mask, and writes them into the views when executeBindings runs. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object's lock and requests a
 * rebind; invalidateAll instead sets a refresh bit that covers both. executeBindings takes and
 * clears the mask in one synchronized step. It then updates the icon, the three texts and the
 * unread dot for the message or refresh bit, and updates mboundView1's visibility for the position
 * or refresh bit.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;

public class ItemActivityMessageBindingImpl extends ItemActivityMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null: the layout includes no other layouts and has no views tracked only
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 7 tagged views into an array indexed the way the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2 to 6 fill the superclass fields in the order ivHead, tvDate, tvMessage,
        // tvName, viewDot; index 0 is the root RelativeLayout and index 1 a plain View kept here.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        // The tags used to find the views during mapping are cleared once each view is held in a
        // field.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        this.viewDot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the refresh bit; it matches both the 0x5 and the 0x6 mask in executeBindings,
            // so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. The casts throw ClassCastException for a value of the wrong type.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.message == variableId) {
            setMessage((com.zalvarex.app.bean.Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x1 selects only the position-dependent view in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable com.zalvarex.app.bean.Message Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x2 selects the icon, the texts and the unread dot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the rest of this
            // method sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both branches below read these local copies, so they work from one snapshot of the
        // variables.
        java.lang.Integer position = mPosition;
        com.zalvarex.app.bean.Message message = mMessage;
        boolean messageReadStatus0 = false;
        int messageReadStatus = 0;
        java.lang.String messageSendTime = null;
        java.lang.String messageIconUrl = null;
        java.lang.String messageTitle = null;
        boolean positionZero = false;
        java.lang.String messageContent = null;
        int iconMessageDefaultHead = 0;
        int positionZeroInt8Int0 = 0;
        int messageReadStatus0TVISIBLEGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // safeUnbox turns a null position into 0, so null counts as the first row. Example:
            // position 0 gives 8 (View.GONE), hiding mboundView1; position 3 gives 0
            // (View.VISIBLE).
            positionZero = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (positionZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read position == 0 ? View.GONE : View.VISIBLE
            positionZeroInt8Int0 = (positionZero) ? (8) : (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The default head mipmap goes to the image adapter with the icon URL on every message
            // refresh.
            iconMessageDefaultHead = R.mipmap.icon_message_default_head;

            // With a null message the strings stay null and readStatus stays 0, so the texts are
            // set to null and the dot is shown.
            if (message != null) {
                // read message.sendTime
                messageSendTime = message.sendTime;
                // read message.readStatus
                messageReadStatus = message.readStatus;
                // read message.iconUrl
                messageIconUrl = message.iconUrl;
                // read message.title
                messageTitle = message.title;
                // read message.content
                messageContent = message.content;
            }


            // Only readStatus 0 shows viewDot; for example, readStatus 1 gives View.GONE.
            messageReadStatus0 = (messageReadStatus) == (0);
            // read (message.readStatus == 0) ? (View.VISIBLE) : (View.GONE)
            messageReadStatus0TVISIBLEGONE = ((messageReadStatus0) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (messageReadStatus0) {
                    dirtyFlags |= 0x10L;
                    }
                else {
                    dirtyFlags |= 0x8L;
                    }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Reached for the message bit or the refresh bit; a change to position alone skips
            // this block.
            ImageViewAttrAdapter.loadImageCrop(this.ivHead, messageIconUrl, iconMessageDefaultHead);
            TextViewBindingAdapter.setText(this.tvDate, messageSendTime);
            TextViewBindingAdapter.setText(this.tvMessage, messageContent);
            TextViewBindingAdapter.setText(this.tvName, messageTitle);
            this.viewDot.setVisibility(messageReadStatus0TVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Reached for the position bit (0x1) or the refresh bit (0x4).
            this.mboundView1.setVisibility(positionZeroInt8Int0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): (message.readStatus == 0) ? (View.VISIBLE) : (View.GONE)
        flag 4 (0x10L): (message.readStatus == 0) ? (View.VISIBLE) : (View.GONE)
        flag 5 (0x20L): position == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): position == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
