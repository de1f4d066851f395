/*
 * Prepares form fields described by the server. groupAndLoadData splits them into tabs in
 * first-seen order and can ask bindInitData to fill each choice field's options. Enumeration
 * options are set on the field immediately. Query-scheme options arrive later as a reply to the
 * handler, carrying the field in BaseDataInfoBean.object so the receiver knows which field to
 * fill.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 服务器下发的表单字段（InitDataBean）工具：按分组整理字段，并为选择类字段准备候选数据
 */
public class InitDataHelper {

	/**
	 * 按字段的分组（addInfo.tab，空时为“基本信息”）整理 datas。
	 * groups、groupNames 先清空，再填入 分组名→该组字段（保持原顺序）与分组出现的顺序。
	 * loadData 为 true 时，同时为每个选择类字段加载候选数据（见 bindInitData），回复发给 handler。
	 */
	public static void groupAndLoadData(List<InitDataBean> datas, Map<String, List<InitDataBean>> groups,
			List<String> groupNames, Context context, Handler handler, boolean loadData) {
		// Both outputs are cleared even when datas is null, so callers never see stale groups.
		groups.clear();
		groupNames.clear();
		if (datas == null) {
			return;
		}
		for (InitDataBean bean : datas) {
			String tab = bean.getAddInfo() == null ? "基本信息" : bean.getAddInfo().getTab();
			// Fields are grouped by tab; e.g. tabs A, B, A give groupNames [A, B], with A holding
			// the first and third fields.
			List<InitDataBean> group = groups.get(tab);
			if (group == null) {
				group = new ArrayList<>();
				groups.put(tab, group);
				groupNames.add(tab);
			}
			group.add(bean);
			// Loading is skipped without notice when context or handler is null, but grouping
			// still happens.
			if (loadData && context != null && handler != null) {
				bindInitData(bean, context, handler);
			}
		}
	}

	/**
	 * 为单选/多选字段准备候选数据：
	 * 枚举类型直接取字段自带的枚举列表；有查询方案的按当前公司、项目（及字段的过滤条件）查询第一页，
	 * 回复为 BaseDataInfoBean，其 object 为该字段，由接收方 setValue 到字段上。
	 */
	public static void bindInitData(InitDataBean bean, Context context, Handler handler) {
		// A field whose value is already a BaseDataInfoBean is skipped, so repeated calls do not
		// query again.
		if (bean == null || bean.getValue() instanceof BaseDataInfoBean) {
			return;
		}
		String uiType = bean.getUiType();
		// Only RadioButton, CheckBox and CheckBoxList fields get options.
		if (!"RadioButton".equals(uiType) && !"CheckBox".equals(uiType) && !"CheckBoxList".equals(uiType)) {
			return;
		}
		InitDataBean.MpropertyBean property = bean.getMproperty();
		if (property != null && property.getMdataType() != null
				&& property.getMdataType().getMenumerationType() != null) {
			// An enumeration type takes precedence over any query scheme.
			bean.setValue(property.getMdataType().getMenumerationType());
			return;
		}
		if (bean.getMqueryScheme() == null || TextUtils.isEmpty(bean.getMqueryScheme().getCode())) {
			return;
		}
		JSONObject condition = new JSONObject();
		// company is always sent, empty when not stored; project is sent only when non-empty.
		JsonHelper.putString(condition, "company", PrefUtils.getValue(context, "companyId", ""));
		String project = PrefUtils.getValue(context, "projectoid", "");
		if (!TextUtils.isEmpty(project)) {
			JsonHelper.putString(condition, "project", project);
		}
		Map filterCond = bean.getAddInfo() == null ? null : bean.getAddInfo().getFilterCond();
		if (filterCond != null) {
			Iterator iterator = filterCond.keySet().iterator();
			while (iterator.hasNext()) {
				Object key = iterator.next();
				// Each filter entry from addInfo is added to the condition under its key's string
				// form.
				JsonHelper.putObject(condition, String.valueOf(key), filterCond.get(key));
			}
		}
		BaseDataInfoBean dataInfo = new BaseDataInfoBean();
		dataInfo.object = bean;
		// Only the first page of up to 100 options is fetched.
		RequestUtils.queryPage(context, bean.getMqueryScheme().getCode(), 1, 100, condition, dataInfo, handler);
	}
}
