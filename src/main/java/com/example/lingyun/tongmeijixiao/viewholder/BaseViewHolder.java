/*
 * Wraps one list row's view, finds child views by id and keeps each found view in a SparseArray so
 * later lookups skip findViewById. The setters cast the view they find, so the id must belong to a
 * TextView or an ImageView as the method expects.
 */
package com.example.lingyun.tongmeijixiao.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 描   述: CommonAdapter 的通用 ViewHolder，按 id 缓存行内的 view
 */
public class BaseViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseViewHolder(View convertView) {
        mConvertView = convertView;
        // CommonAdapter 复用行时用 getTag() 取回 holder
        convertView.setTag(this);
    }

    /**
     * A null from findViewById is stored as well, but get returns null for it, so an id that is
     * not in the row is searched again on every call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * visibility 取 View.VISIBLE / INVISIBLE / GONE
     */
    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }
}
