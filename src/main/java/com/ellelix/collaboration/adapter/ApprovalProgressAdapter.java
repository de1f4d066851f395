/*
 * Binds each approval step to a row: steps whose handled flag is the string "true" show the
 * handler, the comment with its time and result, and an optional voice or image attachment, while
 * other steps show only the pending name. getView stores the first attachment's key as a tag on
 * the image or voice view. The adapter itself listens for clicks on both views, so onClick reads
 * that tag back to build the download URL. Fields such as currentItem, opinions and filePath are
 * scratch state, overwritten on every bind or click rather than kept per row.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppConstants;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.utils.FileDownloadUtils;
import com.ellelix.collaboration.utils.FileTypeUtils;
import com.ellelix.collaboration.utils.PrefUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ApprovalProgressAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private List<MailListBean.AuditInfoListBean> auditList;
	private MailListBean.AuditInfoListBean currentItem;
	private String opinionText,filePath;
	private List<MailListBean.OpinionBean> opinions;
	private MailListBean.OpinionBean firstOpinion;
	private String participators;
	/**
	 * Passed through to FileDownloadUtils.showImage when an image attachment is tapped.
	 */
	private View parentView;

	public ApprovalProgressAdapter(List<MailListBean.AuditInfoListBean> auditList, Context context, View parentView, View volumeLayout) {
		super();
		this.auditList = auditList;
		this.context = context;
		this.parentView = parentView;
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
		return auditList != null ? auditList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return auditList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up once per inflated row and cached in a ViewHolder stored as the row's
		// tag, so recycled rows reuse it.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_approvalprogress_item, parent, false);
			holder = new ViewHolder();
			holder.handlerLayout = convertView.findViewById(R.id.process_Handlerlinear);
			holder.handlerNameTv = (TextView) convertView
					.findViewById(R.id.process_handlerName);
			holder.commentNameTv = (TextView) convertView.findViewById(R.id.commentItem_name);
			holder.imageVideoLayout = convertView.findViewById(R.id.imageVideoLinear);
			holder.imageIv = (ImageView) convertView.findViewById(R.id.imageIv);
			holder.voiceLayout = convertView.findViewById(R.id.voiceLinear);
			// One listener serves every row, and rows are told apart only by the tag set during
			// binding.
			holder.imageIv.setOnClickListener(this);
			holder.voiceLayout.setOnClickListener(this);
			holder.commentTimeTv = (TextView) convertView.findViewById(R.id.commentItem_time);
			holder.commentStateTv = (TextView) convertView.findViewById(R.id.commentItem_state);
			holder.unHandlerNameTv = (TextView) convertView
					.findViewById(R.id.process_unHandlerName);

			convertView.setTag(holder);
			// Scales the newly inflated row's dimensions; recycled rows were already scaled, so
			// this runs only on inflate.
			AutoUtils.autoSize(convertView);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		currentItem = auditList.get(position);
		String handled = currentItem.getHandled();
		// Compared as text, so null or any value other than exactly "true" falls into the pending
		// branch.
		if("true".equals(handled)){
			holder.handlerLayout.setVisibility(View.VISIBLE);
			holder.unHandlerNameTv.setVisibility(View.GONE);
			holder.handlerNameTv.setText(currentItem.getName() + currentItem.getParticipators());

			opinions = currentItem.getOpinionPathList();
			if(null != opinions){
				// The attachment shows only when the first entry exists and has both a key (the
				// server path) and a value (used to pick the file type); later entries are
				// ignored.
				if(opinions != null && opinions.size() > 0 && (firstOpinion = opinions.get(0)) != null
						&& (filePath = firstOpinion.getKey()) != null && firstOpinion.getValue() != null){
					holder.imageVideoLayout.setVisibility(View.VISIBLE);
					if (FileTypeUtils.isVoice(firstOpinion.getValue())) {
						// The tag key is the view's own id, which is how onClick finds this row's
						// path.
						holder.voiceLayout.setTag(R.id.voiceLinear, firstOpinion.getKey());
						holder.voiceLayout.setVisibility(View.VISIBLE);
						holder.imageIv.setVisibility(View.GONE);
					} else if(FileTypeUtils.isImage(firstOpinion.getValue())){
						holder.imageIv.setTag(R.id.imageIv, firstOpinion.getKey());
						holder.voiceLayout.setVisibility(View.GONE);
						holder.imageIv.setVisibility(View.VISIBLE);
					}
				}else{
					holder.imageVideoLayout.setVisibility(View.GONE);
				}
			}else{
				holder.imageVideoLayout.setVisibility(View.GONE);
			}
			participators = currentItem.getParticipators();
			// Both branches start with the same separator, so an empty opinion still shows the
			// participator followed by "   :  ".
			if(TextUtils.isEmpty(currentItem.getOpinion())){
				opinionText = "   :  ";
			} else {
				opinionText = "   :  " + currentItem.getOpinion();
			}
			// Html.fromHtml lets one TextView show the participator in dark grey (#333333) and the
			// opinion text in lighter grey (#666666).
			holder.commentNameTv.setText(Html.fromHtml("<font color='#333333'>" + participators + "</font><font color='#666666'>" + opinionText + "</font>"));
			holder.commentTimeTv.setText(currentItem.getAuditTime());
			holder.commentStateTv.setText(currentItem.getResult());
		}else{
			holder.handlerLayout.setVisibility(View.GONE);
			holder.unHandlerNameTv.setVisibility(View.VISIBLE);
			holder.unHandlerNameTv.setText(currentItem.getName()
					+ (TextUtils.isEmpty(currentItem.getParticipators()) ? "" : currentItem.getParticipators()));
		}
		return convertView;
	}

	private static final class ViewHolder {
		private TextView handlerNameTv; // 处理人名字
		private TextView unHandlerNameTv; // 未处理人名字

		private TextView commentNameTv; // 批示人、批示时间、批示结果
		private TextView commentTimeTv;
		private TextView commentStateTv;

		private View handlerLayout; // 已处理view
	    private View imageVideoLayout,voiceLayout;
		private ImageView imageIv;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageIv:
				// The URL is AppConstants.httpPrefix, then the saved server address, a slash and
				// the stored key; for example, key "files/a.jpg" gives prefix + address +
				// "/files/a.jpg".
				filePath = AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/"+v.getTag(R.id.imageIv);
				FileDownloadUtils.showImage(filePath, context,parentView,true);
				break;
			case R.id.voiceLinear:
				filePath = AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/"+v.getTag(R.id.voiceLinear);
				// The play icon is looked up inside the tapped voice layout, so playVoice gets
				// that row's own icon.
				View iv_play = v.findViewById(R.id.voiceIv);
				FileDownloadUtils.playVoice(filePath, iv_play, context,true);
				break;
		}
	}
}
