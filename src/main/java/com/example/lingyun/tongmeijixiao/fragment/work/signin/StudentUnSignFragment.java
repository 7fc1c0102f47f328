/*
 * Lists the students passed in through the fragment's arguments and shows a no-data label when the
 * given count is zero. The creator must put the list under "data" and its count under "size" in
 * the argument Bundle. initView reads both after binding and gives the list to a CommonAdapter,
 * with one row per student showing an icon and a name.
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

public class StudentUnSignFragment extends Fragment {

    Unbinder binding;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lv_student_unsign)
    ListView lvStudentUnsign;

    /**
     * Only a starting value. initView overwrites it with the list stored in the arguments.
     */
    private List<StudentSignInData> noRows = new ArrayList<>();
    private int noSize;
    private CommonAdapter<StudentSignInData> commonAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_un_sign, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Without arguments this is null and the following read throws. Because arguments are kept
        // across recreation, a restored fragment rebuilds the same list.
        Bundle bundle = getArguments();
        noRows = (List<StudentSignInData>) bundle.get("data");
        // A missing "size" key reads as 0 and makes the no-data label visible. Visibility follows
        // this number rather than noRows.size(), so the two must be kept consistent.
        noSize = (int) bundle.getInt("size");
        if (noSize == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        commonAdapter = new CommonAdapter<StudentSignInData>(getActivity(), noRows, R.layout.list_item_search) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, StudentSignInData item) {
                // The icon is the same fixed resource on every row. Only the student name varies.
                viewHolder.setImageResource(R.id.iv_search_img, R.mipmap.my_icon);
                viewHolder.setText(R.id.tv_search_name, item.getStudentName());
            }
        };
        lvStudentUnsign.setAdapter(commonAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
