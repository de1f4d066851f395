/*
 * Drives an expandable filter drawer in which each filter bean becomes a group with one child
 * view. That child shows a date range editor, a numeric range editor with a unit, or a
 * three-column grid of selectable tags, chosen by the bean's type string. Tag choices live in
 * selectedIndexes as index lists keyed by type, and picked or typed bounds live in filterValues
 * under property+"_GTE" and property+"_LTE". appendFilters and toJson turn both maps into a JSON
 * query. Collapsing and re-expanding a group is how its child view is rebuilt after a change.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.FocusWatcher;
import app.common.ObjectValueListener;
import app.common.TextChangeWatcher;
import app.common.ViewClickListener;

import com.ellelix.collaboration.adapter.FilterAdapter.GroupCheckListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.OtherBaseVO;
import com.ellelix.collaboration.utils.ChineseTextUtils;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.ellelix.collaboration.weight.TagFlowLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ExpandFilterAdapter extends BaseExpandableListAdapter {
	/**
	 * Overwritten on every getChildView call, so it only holds the views of the child being built.
	 */
	private ChildViewHolder childHolder = null;
	/**
	 * Scratch reference to the last child adapter created by getChildView or notifyDataSetChanged.
	 */
	private FilterChildAdapter tagAdapter;
	private List<FilterListBean.FilterBean> filters;
	/**
	 * Properties in filter order, so an index here is that property's group position;
	 * refreshFilter relies on this.
	 */
	private List<String> filterProperties = new ArrayList<>();
	private Context context;
	private GroupCheckListener saleGroupListener;
	private GroupCheckListener projectListener;
	private GroupCheckListener companyListener;
	/**
	 * Types whose beans have filterType "company"; filled by notifyDataSetChanged and narrowed
	 * whenever a company is clicked.
	 */
	private List<String> companyTypes = new ArrayList<>();
	private FilterChangeListener filterListener = null;
	/**
	 * Told each time a tag-grid child adapter is rebuilt, before that adapter is registered and
	 * attached.
	 */
	public static interface FilterChangeListener{
		void onFilterSelected(FilterChildAdapter adapter, FilterListBean.FilterBean bean);
	}

	/**
	 * A null list gives zero groups and an empty filterProperties.
	 */
	public ExpandFilterAdapter(List<FilterListBean.FilterBean> filters, Context context) {
		this.filters = filters;
		this.context = context;
		if (filters!=null) {
			for (FilterListBean.FilterBean filter : filters) {
				filterProperties.add(filter.getProperty());
			}
		}
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
		// A fresh layout is inflated on every call and convertView is ignored, so each expand
		// builds new views and new adapters that read the current maps.
		childHolder = new ChildViewHolder();
		convertView = LayoutInflater.from(context).inflate(R.layout.layout_taglayout, parent, false);
		AutoUtils.autoSize(convertView);
		childHolder.tagFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.tagflowlayout);
		childHolder.tagRecycler = (RecyclerView) convertView.findViewById(R.id.tagRecycler);
		childHolder.tagRecycler.setHasFixedSize(true);
		childHolder.tagRecycler.setNestedScrollingEnabled(false);
		childHolder.dateLayout = convertView.findViewById(R.id.datelinear);
		childHolder.priceLayout = convertView.findViewById(R.id.pricelinear);
		childHolder.startDateText = (TextView) convertView.findViewById(R.id.start_dateTv);
		childHolder.endDateText = (TextView) convertView.findViewById(R.id.end_dateTv);
		// The type picks the editor, and the property names the keys used in filterValues.
		String type = filters.get(groupPosition).getType();
		final String property = filters.get(groupPosition).getProperty();
		// Date groups show an optional grid of preset periods plus start and end pickers, all
		// backed by filterValues.
		if ("日期".equals(type)) {
			childHolder.tagFlowLayout.setVisibility(View.GONE);
			if (filters.get(groupPosition).getDatas()!=null&& filters.get(groupPosition).getDatas().size()>0) {
				childHolder.tagRecycler.setVisibility(View.VISIBLE);
				GridLayoutManager layoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
				layoutManager.setSmoothScrollbarEnabled(true); //设置平滑滚动
				layoutManager.setAutoMeasureEnabled(true); //设置是否支持 notifyDataSetChanged 自动刷新view大小，默认不支持
				childHolder.tagRecycler.setLayoutManager(layoutManager); //设置布局管理器
				// Presets are keyed by type, so date groups sharing a type share one index list.
				if (selectedIndexes.get(type)==null) {
					selectedIndexes.put(type, new ArrayList<Integer>());
				}
				final List<Integer> checkedPeriods = selectedIndexes.get(type);
				tagAdapter = new FilterChildAdapter(filters.get(groupPosition).getDatas(), checkedPeriods, context);
				tagAdapter.setViewClickListener(new ViewClickListener() {
					@Override
					public void onClick(View view, int position) {
						KeyValueBean keyValueBean = filters.get(groupPosition).getDatas().get(position);
						// A preset clicked again is deselected, which clears the bounds.
						boolean checked = checkedPeriods.contains(position);
						// DateUtils2 turns the preset's value into start and end dates, and a
						// deselection stores null under both keys.
						lowerBound=checked?DateUtils2.getStartDate(keyValueBean.getValue()):null;
						upperBound=checked?DateUtils2.getEndDate(keyValueBean.getValue()):null;
						ExpandableListView expandableListView = (ExpandableListView) parent;
						String property = filters.get(groupPosition).getProperty();
						filterValues.put(property+"_LTE", upperBound);
						filterValues.put(property+"_GTE", lowerBound);
						// Collapsing and expanding rebuilds this child, which reloads the bounds
						// from filterValues into the date fields.
						expandableListView.collapseGroup(groupPosition);
						expandableListView.expandGroup(groupPosition);
					}
				});
				// Single selection, so only one preset period is chosen at a time.
				tagAdapter.setSelectMode(1);
				adapterMap.put(type, tagAdapter);
				childHolder.tagRecycler.setAdapter(tagAdapter);
				// The shown bounds are read back from filterValues, so lowerBound and upperBound
				// reflect the group built last.
				lowerBound=filterValues.get(property+"_GTE");
				upperBound=filterValues.get(property+"_LTE");
			}else {
				childHolder.tagRecycler.setVisibility(View.GONE);
				String filterName = filters.get(groupPosition).getProperty();
				lowerBound=filterValues.get(filterName+"_GTE");
				upperBound=filterValues.get(filterName+"_LTE");
			}
			// The property goes into the tag so each picker callback can find its key from the
			// clicked view alone.
			childHolder.startDateText.setTag(filters.get(groupPosition).getProperty());
			childHolder.endDateText.setTag(filters.get(groupPosition).getProperty());
			childHolder.dateLayout.setVisibility(View.VISIBLE);
			childHolder.startDateText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					DatePickerUtils.showDatePickerWithCallback(context, null, new ObjectValueListener() {
						@Override
						public void onItemValue(int position, Object object) {
							TextView textView = (TextView) view;
							String property = (String) textView.getTag();
							String date=(String)object;
							textView.setText(date);
							DebugLog.warn("ExpandFIlterAdapter",property+"--"+object);
							// Only the map and the text change here; lowerBound keeps its old
							// value until the child is rebuilt.
							filterValues.put(property+"_GTE", date);
						}
					});
				}
			});
			childHolder.startDateText.setText(lowerBound);
			// Writing the bound back makes the key exist in filterValues even with a null value,
			// so appendFilters visits it.
			filterValues.put(filters.get(groupPosition).getProperty()+"_GTE", lowerBound);
			childHolder.endDateText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					DatePickerUtils.showDatePickerWithCallback(context, null, new ObjectValueListener() {
						@Override
						public void onItemValue(int position, Object object) {
							TextView textView = (TextView) view;
							String date=(String)object;
							textView.setText(date);
							String property = (String) textView.getTag();
							DebugLog.warn("ExpandFIlterAdapter",property+"--"+object);
							filterValues.put(property+"_LTE", date);
						}
					});
				}
			});
			childHolder.endDateText.setText(upperBound);

			filterValues.put(filters.get(groupPosition).getProperty()+"_LTE", upperBound);
		}else if ("面积".equals(type)||"单价".equals(type)||"区间".equals(type)) {
			childHolder.tagFlowLayout.setVisibility(View.GONE);
			childHolder.tagRecycler.setVisibility(View.GONE);
			childHolder.priceLayout.setVisibility(View.VISIBLE);
			childHolder.lowerText = (TextView) convertView.findViewById(R.id.lower);
			childHolder.higherText = (TextView) convertView.findViewById(R.id.hight);
			childHolder.unitText = (TextView) convertView.findViewById(R.id.itemDw);
			childHolder.lowerText.setTag(filters.get(groupPosition).getProperty());
			childHolder.higherText.setTag(filters.get(groupPosition).getProperty());
			if ("面积".equals(type)) {
				childHolder.unitText.setText("㎡");
			}else if ("单价".equals(type)) {
				childHolder.unitText.setText("元");
			}else{
				childHolder.unitText.setText("");
			}
			// The watchers wrapped around each field deliver its text to onValueChanged, and the
			// tag gives the property, so each field writes only its own key.
			childHolder.lowerText.setOnFocusChangeListener(new FocusWatcher(childHolder.lowerText, new TextChangeWatcher(childHolder.lowerText, new TextChangeWatcher.TextChangeListener() {
				@Override
				public void onValueChanged(TextView textView, String value) {
					String property = (String) textView.getTag();
					DebugLog.warn("ExpandFIlterAdapter",property+"--"+value);
					filterValues.put(property+"_GTE", value);

				}
			})));
			childHolder.higherText.setOnFocusChangeListener(new FocusWatcher(childHolder.higherText, new TextChangeWatcher(childHolder.higherText, new TextChangeWatcher.TextChangeListener() {
				@Override
				public void onValueChanged(TextView textView, String value) {
					String property = (String) textView.getTag();
					DebugLog.warn("ExpandFIlterAdapter",property+"--"+value);
					filterValues.put(property+"_LTE", value);

				}
			})));
		} else {
			// Every other type becomes a tag grid whose chosen indexes are kept per type.
			if (selectedIndexes.get(type) == null) {
				selectedIndexes.put(type, new ArrayList<Integer>());
			}
			childHolder.tagFlowLayout.setVisibility(View.GONE);
			childHolder.tagRecycler.setVisibility(View.VISIBLE);
			GridLayoutManager layoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
			layoutManager.setSmoothScrollbarEnabled(false); //设置平滑滚动
			layoutManager.setAutoMeasureEnabled(true); //设置是否支持 notifyDataSetChanged 自动刷新view大小，默认不支持
			childHolder.tagRecycler.setLayoutManager(layoutManager); //设置布局管理器
			// The list stored under the type is the same instance given to the adapter, so
			// whatever the adapter keeps in it is what appendFilters later reads.
			tagAdapter = new FilterChildAdapter(filters.get(groupPosition).getDatas(), selectedIndexes.get(type), context);
			tagAdapter.setFilterBean(filters.get(groupPosition));
			String isMult = filters.get(groupPosition).getMult();// 是否多选
			// Only the exact string "true" allows any number of picks; anything else, null
			// included, means single selection.
			if ("true".equals(isMult)) {
				tagAdapter.setSelectMode(Integer.MAX_VALUE);
			} else {
				tagAdapter.setSelectMode(1);
			}
			// saleGroup, project and company each pass their current index list to the matching
			// GroupCheckListener after a click.
			if ("saleGroup".equals(type)) {
				tagAdapter.setViewClickListener(new ViewClickListener(){

					@Override
					public void onClick(View view, int position) {
						if(saleGroupListener!=null){
							saleGroupListener.onGroupChecked(selectedIndexes.get("saleGroup"));
						}
					}
				});
			}
			if ("project".equals(type)) {
				tagAdapter.setViewClickListener(new ViewClickListener(){

					@Override
					public void onClick(View view, int position) {
						if(projectListener!=null){
							projectListener.onGroupChecked(selectedIndexes.get("project"));
						}
					}
				});
			}
			if ("company".equals(type)) {
				tagAdapter.setViewClickListener(new ViewClickListener(){

					@Override
					public void onClick(View view, int position) {
						if(companyListener!=null){
							companyListener.onGroupChecked(selectedIndexes.get("company"));
						}
						List<Integer> company = selectedIndexes.get("company");
						DebugLog.warn("公司过滤",company.size()+"---"+companyTypes.size()+"--"+companyTypes.toString());
						// Only the first selected index is used to choose the company.
						if (company!=null&&company.size()>0) {
							FilterChildAdapter companyAdapter = adapterMap.get("company");
							if (companyAdapter!=null&&companyAdapter.getData()!=null&&!companyAdapter.getData().isEmpty()) {
								int companyIndex = company.get(0);
								KeyValueBean keyValueBean = companyAdapter.getData().get(companyIndex);

								// Narrow the company-dependent filters to the items of the selected company
								if (companyTypes.size()>0) {
									for (String editType : companyTypes) {
										FilterChildAdapter fBAdapter = adapterMap.get(editType);
										DebugLog.warn("公司过滤-"+editType,keyValueBean.getKey()+"--"+keyValueBean.getValue()+"--"+fBAdapter);
										if (fBAdapter!=null) {
											List<KeyValueBean> keyValueBeans = fBAdapter.getData();
											// The adapter's own data list is cleared and refilled
											// in place, so the narrowed items appear without a new
											// adapter.
											keyValueBeans.clear();
											List<OtherBaseVO> items = fBAdapter.getFilterBean().getItems();
											if (items!=null) {
												for(OtherBaseVO otherBaseVO:items){
													// Example: with selected company key "C1", items
													// whose companyOid is "C1" or null are kept and
													// those with "C2" are dropped.
													if(otherBaseVO.getCompanyOid()==null||otherBaseVO.getCompanyOid().equals(keyValueBean.getKey())){
														keyValueBeans.add(new KeyValueBean(otherBaseVO.getOid(),otherBaseVO.getName()));
													}
												}
											}
											fBAdapter.notifyDataSetChanged();
										}
									}
								}
							}
						}
					}
				});
				// The company grid must keep a choice and starts on its first item.
				tagAdapter.setRequireSelection(true);
				tagAdapter.setDefaultSelection(0);
			}
			if (filterListener!=null) {
				filterListener.onFilterSelected(tagAdapter, filters.get(groupPosition));
			}
			// Both maps are overwritten on each rebuild, so they hold the adapter built last for
			// each type and each property.
			adapterMap.put(type, tagAdapter);
			propertyAdapters.put(property, tagAdapter);
			childHolder.tagRecycler.setAdapter(tagAdapter);
		}
		return convertView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children carry no data object; the editor reads its bean straight from filters.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has exactly one child, the editor view built in getChildView.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return filters.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null filter list shows no groups.
		if (filters==null) {
			return 0;
		}else{
			return filters.size();
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Unlike child rows, group rows reuse convertView through the holder stored in its tag.
		ChildViewHolder groupHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shai_group, null);
			groupHolder = new ChildViewHolder();
			//自定义图标
			groupHolder.groupIcon = (ImageView) convertView.findViewById(R.id.shai_group_Icon);
			// 文本
			groupHolder.groupText = (TextView) convertView.findViewById(R.id.shai_group_to);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (ChildViewHolder) convertView.getTag();
		}
		// 显示数据

		groupHolder.groupText.setText(ChineseTextUtils.toTraditional(filters.get(groupPosition).getName()));

		// The icon follows the expanded state passed in by the list view.
		if (isExpanded) {
			groupHolder.groupIcon.setImageResource(R.mipmap.btn_down);
		} else {
			groupHolder.groupIcon.setImageResource(R.mipmap.btn_right);
		}
		return convertView;
	}
	@Override
	public void notifyDataSetChanged() {
		// Every selection is dropped and new empty lists are made later, so notifying this adapter
		// resets all tag choices.
		selectedIndexes.clear();
		adapterMap.clear();
		// Rebuild the child adapters of every filter that has items
		for (FilterListBean.FilterBean bean : filters) {
			if (bean.getItems()!=null&&!bean.getItems().isEmpty()) {
				String type = bean.getType();
				if (selectedIndexes.get(type)==null) {
					selectedIndexes.put(type, new ArrayList<Integer>());
				}
				tagAdapter = new FilterChildAdapter(bean.getDatas(), selectedIndexes.get(type), context);
				tagAdapter.setFilterBean(bean);
				// companyTypes only grows, and a type is added once even when several beans share
				// it.
				if ("company".equals(bean.getFilterType())&&!companyTypes.contains(type)) {
					companyTypes.add(type);
				}
				adapterMap.put(type, tagAdapter);
			}
		}
		// The super call makes the list view redraw its groups.
		super.notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable, so clicks are left to the editors inside them.
		return false;
	}

	private final class ChildViewHolder {
		private TextView groupText;
		private ImageView groupIcon;
		private TagFlowLayout tagFlowLayout;
		private RecyclerView tagRecycler;
		private View dateLayout, priceLayout;
		private TextView startDateText;
		private TextView endDateText;
		private TextView lowerText,higherText,unitText;
	}

	/**
	 * Child adapters keyed by type; the company click handler finds the adapters to narrow here.
	 */
	private Map<String, FilterChildAdapter> adapterMap = new HashMap<>();
	/**
	 * The same adapters keyed by property, used by refreshFilter.
	 */
	private Map<String, FilterChildAdapter> propertyAdapters = new HashMap<>();
	/**
	 * Selected item indexes per type, read by appendFilters.
	 */
	private Map<String, List<Integer>> selectedIndexes = new HashMap<>();
	/**
	 * Scratch bounds for the date group being built or clicked; the lasting values are in
	 * filterValues.
	 */
	public String upperBound=null;
	public String lowerBound=null;
	/**
	 * Range and date bounds, with property+"_GTE" holding the lower value and property+"_LTE" the
	 * upper one.
	 */
	public Map<String,String> filterValues = new HashMap<>();
	public void setFilterListener(FilterChangeListener listener){
		this.filterListener = listener;
	}

	/**
	 * 页面当前的查询条件（提交查询时由页面设入），抽屉打开时可据此显示
	 */
	private JSONObject condition = null;

	public void setCondition(JSONObject condition) {
		this.condition = condition;
	}

	public JSONObject getCondition() {
		return condition;
	}

	public void setLowerBound(String lowerBound) {
		this.lowerBound = lowerBound;
	}
	/**
	 * Builds a new JSON object that appendFilters fills with tag choices and range values.
	 */
	public JSONObject toJson(){
		JSONObject jsonData = new JSONObject();
		return appendFilters(jsonData);
	}

	public Map getFilterValues() {
		return filterValues;
	}

	public void setUpperBound(String upperBound) {
		this.upperBound = upperBound;
	}

	/**
	 * The live map is returned, so a caller that changes it changes what appendFilters emits.
	 */
	public Map<String, List<Integer>> getSelectedIndexes() {
		return selectedIndexes;
	}

	public Map<String,FilterChildAdapter> getAdapterMap(){
		return adapterMap;
	}

	/**
	 * Resets one tag group by clearing its selection and data through its adapter, then rebuilds
	 * the child by collapsing and expanding it; an unknown property does nothing.
	 */
	public void refreshFilter(ExpandableListView listView, String property){
		FilterChildAdapter filterChildAdapter = propertyAdapters.get(property);
		if (filterChildAdapter!=null) {
			filterChildAdapter.clearSelection();
			filterChildAdapter.resetDatas();
			// The position comes from filterProperties, which follows the filter order given to
			// the constructor.
			int groupIndex = filterProperties.indexOf(property);
			listView.collapseGroup(groupIndex);
			listView.expandGroup(groupIndex);
		}
	}
	public void setGroupCheckListener(GroupCheckListener listener){
		this.saleGroupListener = listener;
	}

	/**
	 * Lets the pinned header ask for the current adapter on each update, so it follows adapter
	 * changes.
	 */
	public interface FilterAdapterProvider{
		BaseExpandableListAdapter getFilterAdapter();
	}
	/**
	 * Installs a header that stays at the top of the list and shows the first visible group's name
	 * and expand icon.
	 */
	public static void bindPinnedHeader(final PinnedHeaderExpandableListView listView, final Context context, final FilterAdapterProvider provider){
		listView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.HeaderUpdateListener() {
			private FilterViewHolder viewHolder;

			@Override
			public View getPinnedHeader() {
				// The header is full width and uses the same layout as the group rows.
				View headerView = LayoutInflater.from(context).inflate(R.layout.shai_group, null);
				headerView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return headerView;
			}

			@Override
			public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
				// Nothing is updated while there is no adapter or no group.
				if (provider.getFilterAdapter()!=null&&provider.getFilterAdapter().getGroupCount()>0) {
					final FilterListBean.FilterBean firstVisibleGroup = (FilterListBean.FilterBean) provider.getFilterAdapter().getGroup(firstVisibleGroupPos);
					// A new holder is made on each update, binding the header's two views again.
					viewHolder = new FilterViewHolder(headerView);
					viewHolder.shaiGroupTo.setText(firstVisibleGroup.getName());
					if (listView.isGroupExpanded(firstVisibleGroupPos)) {
						viewHolder.shaiGroupIcon.setImageResource(R.mipmap.btn_down);
					}else{
						viewHolder.shaiGroupIcon.setImageResource(R.mipmap.btn_right);
					}
				}
			}
		});
	}
	/**
	 * Holder for the pinned header views; its fields are set by ButterKnife.bind and again by
	 * findViewById.
	 */
	static class FilterViewHolder {
		TextView shaiGroupTo;
		ImageView shaiGroupIcon;

		FilterViewHolder(View view) {
			ButterKnife.bind(this, view);
			shaiGroupTo = (TextView) view.findViewById(R.id.shai_group_to);
			shaiGroupIcon = (ImageView) view.findViewById(R.id.shai_group_Icon);
		}
	}

	/**
	 * Example: indexes [0, 2] for a type whose items have keys a, b and c put "a,c" under that
	 * type, and then each filterValues entry is added under its own key.
	 */
	public JSONObject appendFilters(JSONObject jsonData){
		Map<String, List<Integer>> selectedIndexes = getSelectedIndexes();
		Map<String, List<KeyValueBean>> allDatasMap = new HashMap<>();
		for (FilterListBean.FilterBean filterItem : filters) {
			DebugLog.warn(filterItem.getType(), filterItem.getName());
			// Items are found by type, so when two filters share a type the later one's items win.
			allDatasMap.put(filterItem.getType(), filterItem.getDatas());
		}

		for (String type : selectedIndexes.keySet()) {
			List<KeyValueBean> allItems = allDatasMap.get(type);
			List<Integer> list = selectedIndexes.get(type);
			StringBuilder stringBuilder = new StringBuilder();
			// Types with no items or no choice add nothing, which also keeps substring from
			// running on an empty builder.
			if (allItems != null && !allItems.isEmpty() && list != null && !list.isEmpty()) {
				for (Integer integer : list) {
					// Each stored index must be valid for the type's current items, or get throws.
					KeyValueBean keyValueBean = allItems.get(integer);
					DebugLog.warn(type, keyValueBean.getValue());
					stringBuilder.append(keyValueBean.getKey()).append(",");
				}
				// Cutting the last character drops the trailing comma left by the loop.
				JsonHelper.putString(jsonData, type, stringBuilder.substring(0, stringBuilder.length() - 1));
			}
		}
		Map filterValues = getFilterValues();
		Set keySet = filterValues.keySet();
		if (!keySet.isEmpty()) {
			Iterator iterator = keySet.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				DebugLog.warn(key, filterValues.get(key) + "");
				JsonHelper.putObject(jsonData, key, filterValues.get(key));
			}
		}
		return jsonData;
	}
}
