/*
 * Drop-down action menu for one approval record, rebuilt on each showAt from the anchor view's
 * tag. Each action is a text row that dismisses the popup and starts an Intent prepared in
 * advance. The progress entry is always added, and the add-sign entry only when the record's add
 * info allows it.
 */
package com.ellelix.collaboration.weight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellelix.collaboration.activity.user.AddSignActivity;
import com.ellelix.collaboration.activity.user.ApprovalProgressActivity;
import com.ellelix.collaboration.bean.MailListBean;

/**
 * 审批单的更多操作：审批进度；可以加签时还有"加签"。锚点控件的 tag 是当前审批单（MailListBean.DataListBean）
 */
public class ActionPopup extends PopupWindow {
	private final Activity activity;
	private final LinearLayout content;

	/**
	 * Focusable and outside-touchable with a background drawable set, so a tap outside closes the
	 * popup. The content stays an empty vertical list until showAt fills it.
	 */
	public ActionPopup(Activity activity) {
		super(activity);
		this.activity = activity;
		content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void showAt(View anchor) {
		// The anchor's tag must be a MailListBean.DataListBean. It is read on every call, so one
		// popup can serve many rows.
		final MailListBean.DataListBean mail = (MailListBean.DataListBean) anchor.getTag();
		// Clears the rows from the previous showing before rebuilding.
		content.removeAllViews();
		addAction("审批进度", new Intent(activity, ApprovalProgressActivity.class).putExtra("oid", mail.getOid()));
		if (mail.getAddInfo() != null && mail.getAddInfo().isCanPlusSign()) {
			addAction("加签", new Intent(activity, AddSignActivity.class).putExtra("item", mail));
		}
		// Opens below the anchor, aligned to its end edge.
		showAsDropDown(anchor, 0, 0, Gravity.END);
	}

	private void addAction(String name, final Intent intent) {
		TextView item = new TextView(activity);
		// Converts 16dp to pixels, e.g. 32px at density 2.0, with half of that above and below the
		// text.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		item.setPadding(padding, padding / 2, padding, padding / 2);
		item.setTextColor(Color.DKGRAY);
		item.setTextSize(15);
		item.setText(name);
		// 各项与列表弹窗的行一样以 text1 为 id
		item.setId(android.R.id.text1);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is closed before the target screen starts.
				dismiss();
				activity.startActivity(intent);
			}
		});
		content.addView(item);
	}
}
