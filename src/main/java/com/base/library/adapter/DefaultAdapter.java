/*
 * Drives a RecyclerView whose rows are data-binding layouts chosen per item. Each bean is wrapped
 * in a BaseItem holding a layout id, used as the view type, and a binding variable id.
 * onCreateViewHolder inflates that layout, and onBindViewHolder pushes the bean into the binding,
 * attaches the item's click listener and then runs the item's own bind hook. The setList, addList,
 * addItem and clear methods all edit the single list field and, except setList(List<BaseItem>),
 * refresh the whole view.
 */
package com.base.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    protected Activity activity;
    protected List<BaseItem> list;



    /**
     * One row: viewType must be a layout resource id because onCreateViewHolder inflates it
     * directly, and VariableId is the binding variable that receives bean.
     */
    public static class BaseItem{
        int VariableId;
        int viewType;
        protected Object bean;
        protected View.OnClickListener onClickListener;
        /**
         * Written by the adapter on each bind, so it holds the row's latest bound position.
         */
        int position;

        public BaseItem(int viewType, Object bean, int variableId) {
            this.viewType = viewType;
            this.bean = bean;
            VariableId = variableId;
        }


        public BaseItem(int viewType, Object bean, int variableId, View.OnClickListener onClickListener) {
            this.viewType = viewType;
            this.bean = bean;
            this.onClickListener = onClickListener;
            VariableId = variableId;
        }

        public Object getBean() {
            return bean;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public int getVariableId() {
            return VariableId;
        }


        /**
         * Empty hook for subclasses; it runs after the variable and click listener are set and
         * before executePendingBindings, so changes made here are applied in the same pass.
         */
        public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position){

        }
    }

    public DefaultAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list without notifyDataSetChanged, so the caller must refresh the RecyclerView.
     */
    public void setList(List<BaseItem> list) {
        this.list = list;
    }

    public int getVariableId(int position) {
        return list.get(position).getVariableId();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; attachToParent is false because
        // RecyclerView adds the row itself.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), viewType,parent, false);

        return new DefaultViewHolder(viewBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The binding is read back from the recycled row view rather than kept in the holder.
        ViewDataBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);
        list.get(position).position=position;

        // A variable id of 0 (BR._all) means the bean is not bound to any variable.
        if (getVariableId(position) != 0) {
            viewBinding.setVariable(getVariableId(position), list.get(position).bean);
        }
        // With a listener, the root's tag becomes the bean so the listener can read it from the
        // clicked view; without one both are cleared so a recycled row keeps no stale listener or
        // bean.
        if (list.get(position).onClickListener != null) {
            viewBinding.getRoot().setTag(list.get(position).bean);
            viewBinding.getRoot().setOnClickListener(list.get(position).onClickListener);
        } else {
            viewBinding.getRoot().setTag(null);
            viewBinding.getRoot().setOnClickListener(null);
        }

        list.get(position).onBindViewHolder(holder,viewBinding,position);

        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        viewBinding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public <T> void setList(List<T> list, int layout, int variableId) {
        setList(list, layout, variableId, null);
    }

    /**
     * Wraps every bean with the same layout, variable and listener, e.g. three beans give three
     * BaseItems of one view type, and replaces the current list.
     */
    public <T> void setList(List<T> list, int layout, int variableId, View.OnClickListener onClickListener) {
        List newList = new ArrayList();
        for (T bean : list) {
            newList.add(new BaseItem(layout, bean, variableId, onClickListener));
        }
        this.list = newList;
        notifyDataSetChanged();
    }

    public void addList(List<BaseItem> newList) {
        // A null argument is treated as empty and a missing list is created, so the call still
        // refreshes the view.
        if (null == newList) newList = new ArrayList();
        if (this.list == null) this.list = new ArrayList<>();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    public <T> void addList(List<T> list, int layout, int variableId) {
        addList(list, layout, variableId, null);
    }

    public <T> void addList(List<T> list, int layout, int variableId, View.OnClickListener onClickListener) {
        List newList = new ArrayList();
        for (T bean : list) {
            newList.add(new BaseItem(layout, bean, variableId, onClickListener));
        }
        if(this.list==null)this.list = new ArrayList<>();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }


    public <T> void addItem(T t,int layout, int variableId) {
        addItem(t,layout, variableId,null);
    }

    public <T> void addItem(T t, int layout, int variableId, View.OnClickListener onClickListener) {
        addItem(new BaseItem(layout, t, variableId, onClickListener));
    }

    /**
     * Appends one row but redraws every row, since no item-level notify is used.
     */
    public <T> void addItem(BaseItem item){
        if (null == list) list = new ArrayList<>();
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits to it change the adapter's rows without a refresh.
     */
    public List<BaseItem> getItemList() {
        return list;
    }
}
