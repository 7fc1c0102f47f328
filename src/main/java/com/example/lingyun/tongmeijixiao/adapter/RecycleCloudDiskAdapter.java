/*
 * Shows one cloud-disk directory listing in a RecyclerView from a single mixed list.
 * CloudDiskFolder entries use the header row type, CloudDiskFile entries use the content type, and
 * a CloudDiskItemBean at index 0 is an upload row with a progress bar. getItemViewType picks the
 * type from each element's runtime class, onCreateViewHolder inflates the matching layout and
 * wires clicks to the callback, and onBindViewHolder casts the element back to fill the row. The
 * caller hands over the list through setData, and refreshUpLoad, removeUpLoad, removeAt and
 * clearData then change that same list object in place.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFile;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFolder;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskItemBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecycleCloudDiskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds folders, files and the upload entry; refreshUpLoad and removeUpLoad only look at index
     * 0 for the upload entry. It is null until setData runs, and getItemCount, refreshUpLoad,
     * removeUpLoad and removeAt read it without a null check, so setData must come first.
     */
    private List<Object> mData;
    /**
     * View type numbers returned by getItemViewType; the header type is used for folder rows, not
     * for a list heading.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_UPLOAD = 2;
    private onCloudDiskCallBack callBack;
    /**
     * Scratch reference reassigned on every onCreateViewHolder call; each holder keeps its own
     * view, and nothing else here reads this field.
     */
    private View view;

    /**
     * Each method receives the list element and its adapter position. The folder methods get a
     * CloudDiskFolder and the file methods get a CloudDiskFile, as decided by the row type.
     */
    public interface onCloudDiskCallBack {
        void onFolderItemClick(Object data, int position);
        void onFolderDelete(Object data, int position);
        void onFileItemClick(Object data, int position);
        void onFileDelete(Object data, int position);
    }

    public RecycleCloudDiskAdapter(Context context, onCloudDiskCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        layoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the caller's list object itself, so later edits made here also change the caller's
     * list; every row is rebound.
     */
    public void setData(List<Object> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    /**
     * Updates the existing upload row or creates one. If index 0 already holds a
     * CloudDiskItemBean, only its progress info is copied from item and only row 0 is rebound, so
     * the stored bean and its file name stay those of the first call. Otherwise item is inserted
     * in front: [folderA, fileB] becomes [item, folderA, fileB] and all rows rebind.
     */
    public void refreshUpLoad(CloudDiskItemBean item) {
        if (mData.size() > 0) {
            if (mData.get(0) instanceof CloudDiskItemBean) {
                ((CloudDiskItemBean) mData.get(0)).setProgressInfo(item.getProgressInfo());
                notifyItemChanged(0);
            } else {
                mData.add(0, item);
                notifyDataSetChanged();
            }
        } else {
            mData.add(0, item);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the first element only when it is a CloudDiskItemBean, so a call with no upload in
     * progress leaves folders and files untouched.
     */
    public void removeUpLoad() {
        if (mData.size() > 0 && (mData.get(0) instanceof CloudDiskItemBean)) {
            mData.remove(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions at or past the end are ignored; the whole list is rebound because every later
     * element shifts down by one.
     */
    public void removeAt(int position) {
        if (position < mData.size()) {
            mData.remove(position);

            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list but does not notify the RecyclerView, so the caller must trigger a refresh,
     * for example through setData, before the rows change on screen.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Folder and file rows share the same swipe-to-delete layout and differ only in which
        // callback methods their clicks reach.
        if (i == ITEM_TYPE_HEADER) {
            view = layoutInflater.inflate(R.layout.item_cloud_disk_delete, viewGroup, false);
            MyHeaderHolder headerHolder = new MyHeaderHolder(view);
            // getLayoutPosition is read at click time, not at creation, so after inserts or
            // removals the callback gets the element now shown in this row.
            headerHolder.list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.onFolderItemClick(mData.get(headerHolder.getLayoutPosition()), headerHolder.getLayoutPosition());
                }
            });
            headerHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.onFolderDelete(mData.get(headerHolder.getLayoutPosition()), headerHolder.getLayoutPosition());
                }
            });
            return headerHolder;
        } else if (i == ITEM_TYPE_CONTENT) {
            view = layoutInflater.inflate(R.layout.item_cloud_disk_delete, viewGroup, false);
            MyHolder fileHolder = new MyHolder(view);
            fileHolder.list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.onFileItemClick(mData.get(fileHolder.getLayoutPosition()), fileHolder.getLayoutPosition());
                }
            });
            fileHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.onFileDelete(mData.get(fileHolder.getLayoutPosition()), fileHolder.getLayoutPosition());
                }
            });
            return fileHolder;
        } else if (i == ITEM_TYPE_UPLOAD) {
            view = layoutInflater.inflate(R.layout.item_cloud_disk_upload, viewGroup, false);
            return new UploadHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyHolder) {
            MyHolder fileHolder = (MyHolder) viewHolder;
            CloudDiskFile item = (CloudDiskFile) mData.get(i);
            // Matching is exact and case-sensitive, and only mp4 has an upper-case variant. For
            // example, PNG or DOCX fall to the generic file_other icon.
            switch (item.getCsFileType()) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_img);
                    break;
                case "mp4":
                case "MP4":
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_v);
                    break;
                case "doc":
                case "docx":
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_w);
                    break;
                case "xls":
                case "xlsx":
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_x);
                    break;
                case "ppt":
                case "pptx":
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_p);
                    break;
                default:
                    fileHolder.swipeable_img.setImageResource(R.mipmap.file_other);
                    break;
            }
            fileHolder.tv_create_name.setText(item.getCsFileName());
            fileHolder.tv_size.setText(item.getCsFileSize());
            fileHolder.tv_create_time.setText(DateFormatUtils.toStrTimeNoHour(item.getCreated()));
        } else if (viewHolder instanceof MyHeaderHolder) {
            MyHeaderHolder headerHolder = (MyHeaderHolder) viewHolder;
            CloudDiskFolder item = (CloudDiskFolder) mData.get(i);
            headerHolder.swipeable_img.setImageResource(R.mipmap.file_folder);
            headerHolder.tv_create_name.setText(item.getName());
            // Folders have no size, so a fixed dash fills the size column.
            headerHolder.tv_size.setText("——");
            headerHolder.tv_create_time.setText(DateFormatUtils.toStrTimeNoHour(item.getCreated()));
        } else if (viewHolder instanceof UploadHolder) {
            UploadHolder uploadHolder = (UploadHolder) viewHolder;
            CloudDiskItemBean item = (CloudDiskItemBean) mData.get(i);
            // The upload bean has no type field, so the icon is chosen from the end of the file
            // name, and only image and video endings set one here.
            if (item.getFileName().endsWith("png") || item.getFileName().endsWith("jpg") || item.getFileName().endsWith("jpeg") || item.getFileName().endsWith("gif")) {
                uploadHolder.swipeable_img.setImageResource(R.mipmap.file_img);
            } else if (item.getFileName().endsWith("mp4") || item.getFileName().endsWith("MP4")) {
                uploadHolder.swipeable_img.setImageResource(R.mipmap.file_v);
            }
            uploadHolder.tv_create_name.setText(item.getFileName());
            // Each refreshUpLoad update rebinds row 0 and reaches this line, which moves the bar
            // to the latest percent.
            int progress = item.getProgressInfo().getPercent();
            uploadHolder.progress.setProgress(progress);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tested in the order folder, file, upload. Any other element falls back to the base
        // adapter's type, which is 0, the folder type.
        if (mData.get(position) instanceof CloudDiskFolder) {
            return ITEM_TYPE_HEADER;
        } else if (mData.get(position) instanceof CloudDiskFile) {
            return ITEM_TYPE_CONTENT;
        } else if (mData.get(position) instanceof CloudDiskItemBean) {
            return ITEM_TYPE_UPLOAD;
        }
        return super.getItemViewType(position);
    }

    /**
     * Same fields and setup as MyHeaderHolder; onBindViewHolder tells file rows from folder rows
     * only by which of the two holder classes it receives.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout list_item;
        private TextView tv_create_name;
        private TextView tv_size;
        private TextView tv_create_time;
        private ImageView swipeable_img;
        private TextView btn_delete;
        private SwipeLayout swipeLayout;

        MyHolder(View view) {
            super(view);
            list_item = view.findViewById(R.id.list_item);
            tv_create_name = view.findViewById(R.id.tv_create_name);
            tv_size = view.findViewById(R.id.tv_size);
            tv_create_time = view.findViewById(R.id.tv_create_time);
            swipeable_img = view.findViewById(R.id.swipeable_img);
            btn_delete = view.findViewById(R.id.btn_delete);
            swipeLayout = view.findViewById(R.id.recyclerview_swipe);
            // Drag and show mode are set once per created holder, so recycled rows keep them
            // without rebinding.
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    private class MyHeaderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout list_item;
        private TextView tv_create_name;
        private TextView tv_size;
        private TextView tv_create_time;
        private ImageView swipeable_img;
        private TextView btn_delete;
        private SwipeLayout swipeLayout;

        MyHeaderHolder(View view) {
            super(view);
            list_item = view.findViewById(R.id.list_item);
            tv_create_name = view.findViewById(R.id.tv_create_name);
            tv_size = view.findViewById(R.id.tv_size);
            tv_create_time = view.findViewById(R.id.tv_create_time);
            swipeable_img = view.findViewById(R.id.swipeable_img);
            btn_delete = view.findViewById(R.id.btn_delete);
            swipeLayout = view.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Upload rows have only name, icon and progress bar, with no swipe layout, delete button or
     * click listener.
     */
    private class UploadHolder extends RecyclerView.ViewHolder {
        private TextView tv_create_name;
        private ImageView swipeable_img;
        private ProgressBar progress;

        UploadHolder(View view) {
            super(view);
            tv_create_name = view.findViewById(R.id.tv_create_name);
            swipeable_img = view.findViewById(R.id.swipeable_img);
            progress = view.findViewById(R.id.progress);
        }
    }

}
