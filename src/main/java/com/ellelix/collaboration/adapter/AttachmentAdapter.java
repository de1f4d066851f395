/*
 * Binds AttachmentBean items to the attachment_item layout through BaseRecyclerAdapter, which
 * calls convert for each row; each row shows only the file name text.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.AttachmentBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 附件列表（RecyclerView 用）：每行显示文件名，与 ListView 用的 AttachmentListAdapter 同一子项布局
 */
public class AttachmentAdapter extends BaseRecyclerAdapter<AttachmentBean> {

    public AttachmentAdapter(List<AttachmentBean> list, Context context) {
        super(context, R.layout.attachment_item, list);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, AttachmentBean item, int position) {
        holder.setText(R.id.attachmentName, item.getFileName());
    }
}
