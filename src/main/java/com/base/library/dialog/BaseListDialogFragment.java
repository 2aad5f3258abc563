/*
 * Lets a caller drive a list-choice dialog through a StringAdapter that supplies the item count,
 * item text and click handling, while each subclass provides close() to hide its own view.
 */
package com.base.library.dialog;

public abstract class BaseListDialogFragment extends BaseDialogFragment{
    protected StringAdapter mStringAdapter;
    String Title;

    abstract public void close();
    public void setStringAdapter(StringAdapter mStringAdapter) {
        this.mStringAdapter = mStringAdapter;
    }

    public void setTitle(String Title){
        this.Title=Title;
    }


    @Override
    public void dismiss() {
        // The subclass's close runs first, and only then is the adapter told of the dismissal.
        close();
        if(mStringAdapter!=null) mStringAdapter.dismiss();
    }

    public interface StringAdapter{
        public void dismiss();
        public int getCount();
        public CharSequence getItemString(int position);
        public boolean isSelect(int position);
        public void onClick(int position);
    }
}
