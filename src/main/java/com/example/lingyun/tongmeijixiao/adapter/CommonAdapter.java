/*
 * Provides a ListView BaseAdapter over its own copy of the data, inflating every row from one
 * layout id and passing binding down a chain of overridable methods. getView takes a recycled
 * row's holder from its tag, or inflates a new row and wraps it in a BaseViewHolder, then hands
 * the position, holder and item to bindItemView. The add, remove and clear methods change the
 * internal list and call notifyDataSetChanged.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *描   述: 通用adapter
 **/

public abstract class CommonAdapter<T>  extends BaseAdapter  {
    /**
     * The constructor copies the given elements in, so later edits to the caller's list are not
     * seen here; a null list leaves this empty.
     */
    private List<T> mData = new ArrayList<>();
    private int mLayoutId;
    private LayoutInflater mInflater;
    public CommonAdapter(Context context,List<T> data,int layoutId){
        if (data!=null){
            mData.addAll(data);
        }
        this.mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    public void addData(T data){
        if (data!=null){
            mData.add(data);
        }
        // Notifies even when a null was skipped, so a null call still redraws the list.
        notifyDataSetChanged();
    }

    public void addListData(List<T> data){
        if (data!=null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void removeData(T data){
        if (data!=null){
            mData.remove(data);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        // Out-of-range positions, such as -1 or getCount(), are ignored rather than thrown.
        if (position>=0 && position<getCount()){
            mData.remove(position);
        }
        notifyDataSetChanged();
    }

    // 使用者覆写 bindItemView、convert、bindItem、convertItem 之一；未覆写的依次转给下一个
    protected void  bindItemView(int postition,BaseViewHolder viewHolder,T item) { convert(postition, viewHolder, item); }
    protected void convert(int position, BaseViewHolder viewHolder, T item) { bindItem(position, viewHolder, item); }
    protected void bindItem(int position, BaseViewHolder viewHolder, T item) { convertItem(position, viewHolder, item); }
    /**
     * End of the chain: if none of the four is overridden, rows stay as inflated.
     */
    protected void convertItem(int position, BaseViewHolder viewHolder, T item) { }

    public void clearList(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return (position>=0 && position<getCount())?mData.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder = null;
        if (convertView!=null){
            viewHolder = (BaseViewHolder) convertView.getTag();
        }else {
            convertView = mInflater.inflate(mLayoutId,parent,false);
            viewHolder = new BaseViewHolder(convertView);
        }
        T item = getItem(position);
        bindItemView(position,viewHolder,item);
        return convertView;
    }
}
