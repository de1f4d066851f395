/*
 * Collects region choices from the projects in BaseApplication.saleCompanys and shows them in a
 * titleless list dialog. showRegions reloads the regions each time, then sets the list up either
 * for single taps or for checkboxes with a confirm button. The same regions list supplies the
 * adapter's names, so list positions index into it. Results go to the CheckedListener as one
 * BaseVO or as a list of them.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

import app.common.CheckedListener;

/**
 * 区域选择：列出当前项目（偏好 projectoid）登录时带回的区域（KeyValueBean.intentionRegions），
 * 该项目没有时列出所有项目的区域。
 * 普通区域单选，点中即回调 onChecked(BaseVO)；意向区域多选，点确定回调 onChecked(List&lt;BaseVO&gt;)
 */
public class RegionDialog extends Dialog implements View.OnClickListener {
	private final List<BaseVO> regions = new ArrayList<>();
	private final ListView listView;
	private final View sureView;
	private CheckedListener listener;
	/**
	 * Set by showRegions and read by the item click handler, which ignores taps in multiple mode
	 * so that they only toggle checks.
	 */
	private boolean multiple;

	public RegionDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_multi_choice);
		listView = (ListView) findViewById(R.id.dialog_list);
		sureView = findViewById(R.id.dialog_sure);
		sureView.setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (multiple) return;
				dismiss();
				// In single mode the tapped region is reported directly after the dialog closes.
				if (listener != null) listener.onChecked(regions.get(position));
			}
		});
	}

	public void setListener(CheckedListener listener) {
		this.listener = listener;
	}

	/**
	 * @param intention 是否意向区域（多选）
	 */
	public void showRegions(boolean intention) {
		multiple = intention;
		loadRegions();
		// With no regions at all a toast is shown and the dialog stays closed.
		if (regions.isEmpty()) {
			ToastUtils.showToast(R.string.weight_region_empty, getContext());
			return;
		}
		List<String> names = new ArrayList<>();
		for (BaseVO region : regions) names.add(region.getName());
		int itemLayout = intention ? R.layout.item_dialog_check : R.layout.item_dialog_text;
		// Single mode uses no choice mode, since a tap reports and closes at once; the confirm
		// button is hidden in that mode.
		listView.setChoiceMode(intention ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
		listView.clearChoices();
		listView.setAdapter(new ArrayAdapter<>(getContext(), itemLayout, names));
		sureView.setVisibility(intention ? View.VISIBLE : View.GONE);
		show();
	}

	private void loadRegions() {
		regions.clear();
		String projectOid = PrefUtils.getValue(getContext(), "projectoid", "");
		List<BaseVO> all = new ArrayList<>();
		for (CompanyBean company : BaseApplication.saleCompanys) {
			if (company.getProject() == null) continue;
			for (KeyValueBean project : company.getProject()) {
				if (project.getIntentionRegions() == null) continue;
				// Projects with the stored key under several companies are merged, with duplicates
				// dropped.
				if (projectOid.equals(project.getKey())) addDistinct(regions, project.getIntentionRegions());
				addDistinct(all, project.getIntentionRegions());
			}
		}
		// Example: the stored project has r1 and r2, and another project has r2 and r3: the list
		// shows r1, r2. If no project matches, or the match has no regions, it shows r1, r2, r3.
		if (regions.isEmpty()) regions.addAll(all);
	}

	private static void addDistinct(List<BaseVO> target, List<BaseVO> source) {
		for (BaseVO vo : source) {
			boolean found = false;
			for (BaseVO old : target) {
				// Matches by oid only; a region with a null oid never matches and is always added.
				if (old.getOid() != null && old.getOid().equals(vo.getOid())) {
					found = true;
					break;
				}
			}
			if (!found) target.add(vo);
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons close the dialog; only confirm reports, passing the checked regions in list
		// order, which may be an empty list.
		dismiss();
		if (v.getId() == R.id.dialog_sure && listener != null) {
			List<BaseVO> checked = new ArrayList<>();
			for (int i = 0; i < regions.size(); i++) {
				if (listView.isItemChecked(i)) checked.add(regions.get(i));
			}
			listener.onChecked(checked);
		}
	}
}
