/*
 * Shows a single-choice list whose rows pair a radio button label with a check image, for items of
 * many bean types. The label comes from a chain of instanceof tests that picks the name getter for
 * the item's class, and the image follows the button's checked state. Tapping the row container
 * stores that position as the selection, reports the item and position to the listener and calls
 * notifyDataSetChanged, so every row rebinds against the new index. Each holder copies the
 * listener when it is built, so the listener must be set before rows are created.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.BooleanSelect;
import com.example.lingyun.tongmeijixiao.beans.ChengJiChaXunLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.ChengJiLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.NextTasksListBean;
import com.example.lingyun.tongmeijixiao.beans.QJGLQingjiaLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeSelectBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeLeiXing;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuChuLiResult;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;
import com.example.lingyun.tongmeijixiao.beans.WuPinDanWei;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieCunFangDiDian;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieTwoListBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanJiDiJianSheXiangMu;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanLeiXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanShuXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanZhuanYeFenLei;

import java.util.ArrayList;
import java.util.List;

public class QJGLSelectTypeAdapter<T> extends RecyclerView.Adapter<QJGLSelectTypeAdapter<T>.MyHolder> {
    /**
     * Copied into each MyHolder when it is built; changing it later does not reach holders that
     * already exist.
     */
    private OnSelectCommonClickListener listener;
    /**
     * Replaced by the constructor's list, which is held as given, so the caller's later edits
     * appear after a notify.
     */
    List<T> items = new ArrayList<>();
    /**
     * -1 means no row is checked; row positions start at 0, so no position matches it.
     */
    private int mSelectedItem = -1;
    /**
     * Last inflated row; MyHolder looks up its child views through this field, which
     * onCreateViewHolder assigns just before building the holder, so both refer to the same row.
     */
    private View view;
    private Context context;
    private LayoutInflater inflater;


    public QJGLSelectTypeAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_qjgl_select_type, parent, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setIsRecyclable(false);
        T type = items.get(position);

        // The first matching instanceof wins; every branch calls getName except NextTasksListBean,
        // which uses getTaskName. An item of any other class, or null, falls through to a null
        // label, shown as empty text, so a new bean type needs its own branch before the final
        // null.
        String s = type instanceof QJGLQingjiaLeiXingBean ? ((QJGLQingjiaLeiXingBean) type).getName() :
                type instanceof NextTasksListBean ? ((NextTasksListBean) type).getTaskName() :
                        type instanceof WeiXiuLeiXingListBean ? ((WeiXiuLeiXingListBean) type).getName() :
                                type instanceof WeiXiuChuLiResult ? ((WeiXiuChuLiResult) type).getName() :
                                        type instanceof XiaoChanZiChanLeiXing ? ((XiaoChanZiChanLeiXing) type).getName() :
                                                type instanceof XiaoChanLeiBieListBean ? ((XiaoChanLeiBieListBean) type).getName() :
                                                        type instanceof XiaoChanLeiBieTwoListBean ? ((XiaoChanLeiBieTwoListBean) type).getName() :
                                                                type instanceof XiaoChanLeiBieCunFangDiDian ? ((XiaoChanLeiBieCunFangDiDian) type).getName() :
                                                                        type instanceof TiaoKeLeiXing ? ((TiaoKeLeiXing) type).getName() :
                                                                                type instanceof TiaoKeDaiKeSelectBean ? ((TiaoKeDaiKeSelectBean) type).getName() :
                                                                                        type instanceof ChengJiLeiXingBean ? ((ChengJiLeiXingBean) type).getName() :
                                                                                                type instanceof ChengJiChaXunLeiXingBean ? ((ChengJiChaXunLeiXingBean) type).getName() :
                                                                                                        type instanceof BooleanSelect ? ((BooleanSelect) type).getName() :
                                                                                                                type instanceof XiaoChanZiChanShuXing ? ((XiaoChanZiChanShuXing) type).getName() :
                                                                                                                        type instanceof XiaoChanZiChanJiDiJianSheXiangMu ? ((XiaoChanZiChanJiDiJianSheXiangMu) type).getName() :
                                                                                                                                type instanceof XiaoChanZiChanZhuanYeFenLei ? (((XiaoChanZiChanZhuanYeFenLei) type).getName()) :
                                                                                                                                        type instanceof WuPinDanWei ? (((WuPinDanWei) type).getName()) : null;
        // A row is checked only when its position equals the stored index, e.g. an index of 3
        // checks row 3 and unchecks every other row on the same rebind.
        holder.getLessonName().setChecked(position == mSelectedItem);
        holder.lesson_name.setText(s);
        // The image is chosen from the checked state set just above, so the icon and the button
        // agree for each bound row.
        if (holder.getLessonName().isChecked()) {
            holder.select_common_img.setImageResource(R.mipmap.qjgl_select_type);
        } else {
            holder.select_common_img.setImageResource(R.mipmap.qjgl_select_type_normal);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnSelectCommonClickListener listener) {
        this.listener = listener;
    }

    public void setmSelectedItem(int mSelectedItem) {
        // Only stores the index; call notifyDataSetChanged so rows on screen redraw with it.
        this.mSelectedItem = mSelectedItem;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton lesson_name;
        private ImageView select_common_img;
        private RelativeLayout list_item;
        private OnSelectCommonClickListener mItemListener;

        public MyHolder(View itemView, OnSelectCommonClickListener listener) {
            super(itemView);
            this.mItemListener = listener;
            lesson_name = (RadioButton) view.findViewById(R.id.item_common_select);
            select_common_img = (ImageView) view.findViewById(R.id.select_common_img);
            list_item = (RelativeLayout) view.findViewById(R.id.list_item);
            // The listener is set on the row container rather than on the radio button, so taps on
            // the container are what reach onClick.
            list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back when the holder has no current adapter position, such as
            // between notifyDataSetChanged and the next layout; such taps are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            // Rebinds every row so the previous choice is unchecked and its image reset.
            notifyDataSetChanged();

        }

        RadioButton getLessonName() {
            return lesson_name;
        }
    }

    /**
     * Callback for a chosen row; its T is separate from the adapter's T, and the adapter calls it
     * through a raw reference.
     */
    public interface OnSelectCommonClickListener<T> {
        void onItemClick(T type, int position);

    }
}
