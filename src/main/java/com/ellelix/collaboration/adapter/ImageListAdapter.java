/*
 * Lists attachment file names in a ListView through CommonListAdapter's convert hook. In edit mode
 * each row can delete its own entry from the shared data list. setEditMode redraws all rows so the
 * delete buttons appear or disappear together.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.RecyclerImageBean;

import java.util.List;

/**
 * 附件文件列表（ListView 用）：每行显示文件名；编辑模式下行尾有删除按钮，点击即从列表移除。
 * 行 id 即下标（见 CommonListAdapter.getItemId）。
 */
public class ImageListAdapter extends CommonListAdapter<RecyclerImageBean> {
    private boolean editMode = false;

    public ImageListAdapter(Context context, List<RecyclerImageBean> list) {
        super(context, list, R.layout.listview_file_item);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonHolder holder, RecyclerImageBean item) {
        String name = item.getImgName();
        if (TextUtils.isEmpty(name)) {
            // Falls back from the short name to the full name and then to the path, so a row shows
            // the first of these that is set.
            name = TextUtils.isEmpty(item.getImgFullName()) ? item.getPathStr() : item.getImgFullName();
        }
        holder.setText(R.id.fileNameTv, name);
        View deleteIv = holder.getView(R.id.deleteIv);
        deleteIv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The bean is stored on the button so the click removes the item bound in this pass.
        // remove(Object) drops the first entry equal to it.
        deleteIv.setTag(R.id.deleteIv, item);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataList.remove(v.getTag(R.id.deleteIv));
                notifyDataSetChanged();
            }
        });
    }
}
