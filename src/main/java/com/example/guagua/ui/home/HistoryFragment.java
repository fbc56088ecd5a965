/*
 * Lists saved optimization records from DataCollectionCenter and lets a long press delete one
 * after confirmation. The list is reloaded each time the fragment is shown again, because
 * FragmentActionManager switches screens by hide and show and does not call onCreateView again.
 */
package com.example.guagua.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.guagua.Adapter.HistoryAdapter;
import com.example.guagua.databinding.FragmentHistoryBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.ImageSave;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {
    private FragmentHistoryBinding binding;
    private HistoryAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.historyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });



        // Starts with an empty list, and data is filled in by onHiddenChanged, so nothing appears
        // until the fragment has been shown through ShowFragment.
        adapter = new HistoryAdapter(binding.historyList.getContext(),new ArrayList<>());
        binding.historyList.setAdapter(adapter);
        binding.historyList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DelFileDir(position);
                // Returning true consumes the long press so that no regular item click follows it.
                return true;
            }
        });
        return root;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to visible reloads. A null or empty result skips setmDatas,
        // and the adapter is notified in both cases.
        if (!hidden) {
            adapter.remove();
            List<ImageSave> list = DataCollectionCenter.getInstance().LoadImageSave();
            if(list!=null && list.size()>0)
            {
                adapter.setmDatas(list);
            }
            adapter.notifyDataSetChanged();
        }

    }

    public void  DelFileDir(int position)
    {
        // The record is captured now, while position still points at it, and is used later by the
        // dialog's callback.
        ImageSave imageSave = (ImageSave) adapter.getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("您是否确定删除此次优化纪录（非覆盖保存会删除保存的图片，覆盖优化不会删除保存的图片");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null save path means there are no files to remove; the record is still deleted
                // from storage and from the list.
                if(imageSave.getSavepath() != null)
                {
                    File file = new File(imageSave.getSavepath());
                    // A directory must be empty before File.delete can remove it, so its direct
                    // children are deleted first; a plain file skips the loop and is removed by
                    // the delete below.
                    if (file.exists() && file.isDirectory()){
                        File[] files = file.listFiles();
                        for (File item : files) {
                            item.delete();
                        }
                    }
                    file.delete();
                }
                // Storage is updated before the adapter so that the next reload from
                // DataCollectionCenter no longer returns this record.
                DataCollectionCenter.getInstance().DelSavedImages(imageSave);
                adapter.remove(position);//删除List的数据
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(),"删除成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
