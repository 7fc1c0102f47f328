/*
 * Provides a RecyclerView adapter base that keeps its rows in a list and leaves view creation and
 * binding to subclasses. onCreateViewHolder and onBindViewHolder forward straight to the two
 * abstract hooks. setList, append, removeAt and remove change the list and then call
 * notifyDataSetChanged, so every visible row is rebound. The list passed to the constructor is
 * held as given, not copied, so these edits also change the caller's list.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述: RecylerView通用适配器
 */

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int page;

    public ItemClickListener itemClickListener;
    /**
     * Row data that getItemCount and subclass binding code read; its size is the row count.
     */
    List<T> items;

    public BaseRecylerAdapter(List<T> items, int page, ItemClickListener itemClickListener) {
        this.items = items;
        this.page = page;
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void append(List<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the row by its item, which holds even when rows before it have gone or the list
     * has been reloaded since the row was tapped.
     */
    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }


    public T get(int position) {
        // Guards only the upper end: a position at or past the size gives null, e.g. 5 in a list
        // of 5, while a negative position still reaches List.get.
        return position < items.size() ? items.get(position) : null;
    }

    public abstract RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType);


    @Override

    public int getItemViewType(int position) {
        // Every row reports type 2, so createSelfViewHolder always receives 2 as its viewType.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelfViewHolder(parent, viewType);
    }


    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindSelfChildHolder(holder, position);
    }


    public abstract void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position);


    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface ItemClickListener<T> {

        void onItemClick(T data);

        void onItemDelete(T data, int position);

        void onItemCancel(T data, int position);


    }
}
