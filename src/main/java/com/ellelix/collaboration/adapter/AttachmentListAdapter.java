/*
 * Shows a list of attachments, one attachment_item row each, with the file name as the only bound
 * text; inflation and holder reuse come from CommonListAdapter.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.AttachmentBean;

import java.util.List;

public class AttachmentListAdapter extends CommonListAdapter<AttachmentBean>{

	public AttachmentListAdapter(Context context, List<AttachmentBean> list) {
		super(context, list, R.layout.attachment_item);
	}

	@Override
	public void convert(CommonHolder holder, AttachmentBean attachmentBean) {
		holder.setText(R.id.attachmentName, attachmentBean.getFileName());
	}
}
