/*
 * Adds one optional visibility listener to view components, which subclasses notify through
 * changeVisibility whenever they show or hide their view.
 */
package com.zalvarex.common.component;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BaseViewComponent extends BaseUIComponent implements ViewComponent {
    OnVisibilityChangeListener onVisibilityChangeListener;

    public interface OnVisibilityChangeListener{
        public void onChange(int vis);
    }

    public BaseViewComponent(ViewModelStoreOwner owner) {
        super(owner);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }
    /**
     * Does nothing when no listener is set; a new listener replaces the previous one.
     */
    protected void changeVisibility(int vis){
       if (onVisibilityChangeListener!=null){
           onVisibilityChangeListener.onChange(vis);
       }
    }

}
