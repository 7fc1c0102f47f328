/*
 * Shows a list of students taken from the fragment's arguments, plus a no-data label when the
 * count is zero. The creator must supply a Bundle holding the list under "data" and its count
 * under "size". initView reads both once the views are bound and hands the list to a CommonAdapter
 * that draws one row per student.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.beans.StudentSignInData;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StudentSignedFragment extends Fragment {

    Unbinder binding;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lv_student_signed)
    ListView lvStudentSigned;
    /**
     * initView replaces this with the list from the arguments. The empty list is only the starting
     * value.
     */
    private List<StudentSignInData> isRows = new ArrayList<>();
    private int isSize;
    private CommonAdapter<StudentSignInData> commonAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_signed, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // getArguments() is null if the fragment was created without arguments, and the next line
        // would then throw. Arguments survive recreation, so the list is rebuilt after a restore.
        Bundle bundle = getArguments();
        isRows = (List<StudentSignInData>) bundle.get("data");
        // getInt returns 0 when "size" is absent, which shows the no-data label. The label follows
        // this count, not the list's own size, so both must agree.
        isSize = (int) bundle.getInt("size");
        if (isSize == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        commonAdapter = new CommonAdapter<StudentSignInData>(getActivity(), isRows, R.layout.list_item_search) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, StudentSignInData item) {
                // Every row gets the same fixed icon. Only the name differs from one student to
                // the next.
                viewHolder.setImageResource(R.id.iv_search_img, R.mipmap.my_icon);
                viewHolder.setText(R.id.tv_search_name, item.getStudentName());
            }
        };
        lvStudentSigned.setAdapter(commonAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
