/*
 * Base for components built around a ViewModelStoreOwner that is a fragment or activity. It
 * resolves a Context from the owner, forwards loading-dialog calls to the library's base activity
 * or fragment, and creates ViewModels. It also holds an argument Bundle for subclasses.
 */
package com.zalvarex.common.component;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.dialog.DialogManage;
import com.base.library.util.UidGenerator;

public class BaseUIComponent {
    protected ViewModelStoreOwner owner;
    protected Context mContext;
    protected DialogManage dialogManage;
    protected int priority=1;
    protected Bundle mArguments;
    /**
     * mContext is the fragment's host activity (which can be null if the fragment is not attached
     * yet), the activity itself, or null for any other owner type.
     */
    public BaseUIComponent(ViewModelStoreOwner owner){
        this.owner=owner;
        if (owner instanceof Fragment){
            mContext=((Fragment)owner).getActivity();
        }else if (owner instanceof ComponentActivity){
            mContext=(Context)owner;
        }
    }
    /**
     * Prefers the host activity when it is a ViewModelStoreOwner, so ViewModels obtained through
     * it are scoped to the activity rather than to a fragment.
     */
    public ViewModelStoreOwner getActivityOwner(){
        if (mContext!=null&&mContext instanceof ViewModelStoreOwner){
            return (ViewModelStoreOwner)mContext;
        }else {
            return owner;
        }
    }
    /**
     * Owners that are neither the library activity nor the library fragment get no dialog;
     * hideLoadingDialog follows the same rule.
     */
    protected void showLoadingDialog() {
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).showLoadingDialog();
        } else if (owner instanceof BaseFragmnet) {
            ((BaseFragmnet) owner).showLoadingDialog();
        }
    }

    protected void hideLoadingDialog() {
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).hideDialog();
        } else if (owner instanceof BaseFragmnet) {
            ((BaseFragmnet) owner).hideDialog();
        }
    }
    /**
     * Returns the owner's single instance for this class, shared with any other caller using the
     * same owner.
     */
    public <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> tClass) {
        return new ViewModelProvider(owner).get(tClass);
    }
    /**
     * Uses a key from UidGenerator for each call, so components asking for the same class get
     * separate instances as long as the keys differ.
     */
    public <T extends ViewModel> T getNewViewModel(ViewModelStoreOwner owner, Class<T> tClass) {
        return new ViewModelProvider(owner).get(UidGenerator.getStringUid(),tClass);
    }
    public void putArguments(Bundle arguments) {
        this.mArguments = arguments;
    }

    public Bundle getArguments() {
        return mArguments;
    }
}
