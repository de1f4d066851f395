/*
 * Hosts a cost-report screen made of a title bar, three dropdown headers (project, period, report
 * menu) that open a shared animated filter panel, and a container showing the chosen report as a
 * child fragment. setupViews builds the menu list, the period tags and mode, and the current
 * company's projects, then calls setupTagLists to attach three FilterChildAdapter lists and
 * switchSubject to show the child. Selections live in index lists shared with the adapters, plus
 * selectedProject and selectedMenu. buildCondition turns these and the date fields into one JSON
 * condition, and submitCondition hands it to the current child through handleData. Choosing a
 * different menu opens CostFragmentActivity with that condition, and the share button merges
 * screenshots of this fragment and its child into one watermarked image.
 */
package com.ellelix.collaboration.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.ViewClickListener;
import app.common.ViewTextListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostFragmentActivity;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.fragment.cost.ActualCostFragment;
import com.ellelix.collaboration.fragment.cost.CostOverWarnFragment;
import com.ellelix.collaboration.fragment.cost.CostSavingsFragment;
import com.ellelix.collaboration.fragment.cost.CostSubjectFragment;
import com.ellelix.collaboration.fragment.cost.DynamicCostDiffFragment;
import com.ellelix.collaboration.fragment.cost.DynamicCostMonitoringFragment;
import com.ellelix.collaboration.fragment.cost.DynamicCostPredictionFragment;
import com.ellelix.collaboration.fragment.cost.FinalCostAdjustFragment;
import com.ellelix.collaboration.fragment.cost.UnHappenIntendAdjustFragment;
import com.ellelix.collaboration.utils.AnimUtils;
import com.ellelix.collaboration.utils.BitmapSaver;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.utils.ShareUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * It is the TextWatcher for the project search box, where only afterTextChanged does work. It is
 * also the ViewTextListener that receives date picker results in onViewText.
 */
public class CostMainFragment extends Base3Fragment implements ViewTextListener, TextWatcher {

	/**
	 * Fields without a modifier are package-private so the view binder in this package can assign
	 * them. They are null before binding and after unbind.
	 */
	AutoLinearLayout allLiearLayout;

	/**
	 * This is the panel that slides in and out. setupViews finds it by id because the binder does
	 * not bind it.
	 */
	private View popLinear;

	TextView projecttv;

	ImageView projectiv;

	AutoLinearLayout projectlinear;

	TextView datetv;

	ImageView dateiv;

	AutoLinearLayout datelinear;

	TextView ywytv;

	ImageView ywyiv;

	AutoLinearLayout ywylinear;


	/**
	 * This EditText is the project search box; typing in it drives afterTextChanged.
	 */
	EditText searchProjectIv;

	RecyclerView projectTagRecycler;

	AutoLinearLayout popProjectLinear;

	TextView popStartDate;

	AutoRelativeLayout startLinear;

	TextView popEndDate;

	AutoRelativeLayout yearMonthLinear;

	TextView yearMonthDate;

	AutoRelativeLayout endLinear;

	TextView popDateSure;

	RecyclerView dateTagRecycler;

	WheelView year;

	WheelView month;

	WheelView day;

	LinearLayout timepicker;

	TextView dateCancel;

	TextView dateSure;

	AutoLinearLayout popDateLinear;

	RecyclerView saleTagRecycler;

	AutoLinearLayout popSalelinear;

	TextView filterCancel;

	TextView filterSure;

	AutoLinearLayout popFilterSure;

	TextView titleLeft;

	AutoLinearLayout titleLeftlinear;

	TextView titleText;

	TextView titleRight;
	AutoLinearLayout titleRightlinear;
	View titleLine;

	AutoRelativeLayout filterLinear;

	private Context context;
	
	/**
	 * In month mode these become the twelve period tags, so tag position p stands for month p+1.
	 */
	private String[] monthNames = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
	private List<KeyValueBean> dateItems;
	private List<KeyValueBean> saleItems;
	/**
	 * Holds the tag string of the header whose panel is open. Tapping that same header while the
	 * panel is visible closes it rather than reopening it.
	 */
	private String currentFilterType;
	/**
	 * The report code this screen was opened for. It also serves as the fragmentCache key in
	 * switchSubject.
	 */
	private String menuCode;
	/**
	 * Maps each report code to its menu name and is filled while setupViews builds the menu list.
	 */
	private Map menuNames;
	private String menuTitle;
	/**
	 * Non-null when the screen was opened with a "cond" argument, which also turns the left button
	 * into back. After that, buildCondition keeps writing into this same object.
	 */
	private JSONObject condition;
	private FilterChildAdapter projectAdapter;
	private FilterChildAdapter dateAdapter;
	private FilterChildAdapter saleAdapter;
	/**
	 * Either "year", "yearMonth" or "date". It decides how period tag clicks fill the date fields
	 * and which keys buildCondition writes.
	 */
	private String dateMode;
	private List<CompanyBean> companyList;
	private KeyValueBean selectedProject;
	private KeyValueBean selectedMenu;
	/**
	 * The three selection lists are shared with their adapters by reference. Each click listener
	 * clears the list and then adds one index.
	 */
	private List<Integer> projectSelection;
	private List<Integer> dateSelection;
	private List<Integer> saleSelection;
	/**
	 * Whichever of popStartDate, popEndDate or yearMonthDate was tapped last; onViewText writes
	 * the picked date into it.
	 */
	private TextView pickedDateView;

	/**
	 * Snapshot of the company's projects, taken at the end of setupViews and again on a company
	 * switch. The search box filters from this copy into filteredProjects.
	 */
	private List<KeyValueBean> allProjects;
	/**
	 * Backs the project adapter. It is cleared and refilled in place so the adapter keeps pointing
	 * at the same list object.
	 */
	private List<KeyValueBean> filteredProjects;

	/**
	 * Set in setupViews just before switchSubject first runs, which uses it to replace the child.
	 */
	FragmentManager childFragmentManager;

	/**
	 * The report child that receives conditions. It is null until switchSubject runs, and the
	 * export handler needs it to be set.
	 */
	private Base3Fragment currentFragment;
	/**
	 * Despite its name, buildCondition sets this to the selected project's name. The export
	 * handler uses it in the watermark.
	 */
	private String companyName;
	/**
	 * The readable period for the watermark, for example "YYYY" in year mode, "YYYY-MM" in month
	 * mode, or the start and end dates joined by "至".
	 */
	private String periodText;
	private LoadingDialog loadingDialog;

	View datePicker;



	/**
	 * Sets defaults that createView and setupViews may override: report MENU01 with its title, and
	 * period mode "year".
	 */
	public CostMainFragment() {
		String[] colors = {"#0000ff", "#33aaff", "#aa88ff", "#ff44aa", "#ff0000", "#ffaa33", "#ff8866", "#4488aa", "#88ff66", "#aaaa33"};
		this.dateItems = new ArrayList();
		this.saleItems = new ArrayList();
		this.currentFilterType = null;
		this.menuCode = "DynamicCostMonitoringMENU01";
		this.menuNames = new HashMap();
		this.menuTitle = "动态监控";
		this.condition = null;
		this.dateMode = "year";
		this.projectSelection = new ArrayList();
		this.dateSelection = new ArrayList();
		this.saleSelection = new ArrayList();
		this.allProjects = new ArrayList();
		this.filteredProjects = new ArrayList();
		this.childFragmentManager = null;
		this.currentFragment = null;
		this.companyName = "";
		this.periodText = "";
		this.loadingDialog = null;

	}

	@Override
	public void afterTextChanged(Editable s) {
		projectSelection.clear();
		filteredProjects.clear();
		if (TextUtils.isEmpty(s)) {
			filteredProjects.addAll(allProjects);
		} else {
			for (KeyValueBean item : allProjects){
				if (item.getValue().contains(s.toString())){
					filteredProjects.add(item);
				}
			}
		}
		// The adapter was built on this same list object, so refreshing it shows the new contents
		// without creating a new adapter.
		projectAdapter.refresh();
	}

	/**
	 * Handles every view that the binder wired, choosing a branch by view id.
	 */
	public void onViewClicked(View view) {
		ToastUtils.showViewHint(view,context);
		switch (view.getId()) {
			case R.id.datelinear:
				// A second tap on the open header closes the panel and returns before any styling
				// or state changes.
				if ("时间".equals(currentFilterType) && filterLinear.getVisibility() == View.VISIBLE) {
					hideFilterPanel();
					return;
				}
				currentFilterType = "时间";
				// The chosen header gets white text and the selected arrow, the other two are
				// reset, and only its own section inside the panel is made visible.
				projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
				dateiv.setImageResource(R.mipmap.icon_dropdown_selected);
				ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
				projecttv.setTextColor(getResources().getColor(R.color.bluebg));
				datetv.setTextColor(getResources().getColor(R.color.white));
				ywytv.setTextColor(getResources().getColor(R.color.bluebg));
				popProjectLinear.setVisibility(View.GONE);
				popDateLinear.setVisibility(View.VISIBLE);
				popSalelinear.setVisibility(View.GONE);
				// The panel is shown only when it is hidden, so switching headers while it is open
				// swaps the section without replaying the show animation.
				if (filterLinear.getVisibility() == View.GONE) {
					showFilterPanel();
				}
				break;
			case R.id.filterLinear:
				// A click on the filterLinear container itself closes the panel without
				// submitting.
				hideFilterPanel();
				break;
			case R.id.filterSure:
				hideFilterPanel();
				submitCondition();
				break;
			case R.id.popDateSure:
				// Applies the dates typed in the panel, but unlike filterSure it leaves the panel
				// open.
				submitCondition();
				break;
			case R.id.popEndDate:
				// Each date field swaps the tag list for the wheel picker and records itself, so
				// onViewText knows which field gets the result.
				dateTagRecycler.setVisibility(View.GONE);
				datePicker.setVisibility(View.VISIBLE);
				pickedDateView = (TextView) view;
				break;
			case R.id.popStartDate:
				dateTagRecycler.setVisibility(View.GONE);
				datePicker.setVisibility(View.VISIBLE);
				pickedDateView = (TextView) view;
				break;
			case R.id.projectlinear:
				if ("项目".equals(currentFilterType) && filterLinear.getVisibility() == View.VISIBLE) {
					hideFilterPanel();
					return;
				}
				currentFilterType = "项目";
				// The project and view headers hide popFilterSure, while the date header leaves
				// its visibility unchanged.
				popFilterSure.setVisibility(View.GONE);
				projecttv.setTextColor(getResources().getColor(R.color.white));
				datetv.setTextColor(getResources().getColor(R.color.bluebg));
				ywytv.setTextColor(getResources().getColor(R.color.bluebg));
				projectiv.setImageResource(R.mipmap.icon_dropdown_selected);
				dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
				ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
				popProjectLinear.setVisibility(View.VISIBLE);
				popDateLinear.setVisibility(View.GONE);
				popSalelinear.setVisibility(View.GONE);
				if (filterLinear.getVisibility() == View.GONE) {
					showFilterPanel();
				}
				break;
			case R.id.title_leftlinear:
				// setupViews sets the "back" tag only when a condition came in as an argument. In
				// that case the left button finishes the activity; otherwise it opens the company
				// chooser.
				if ("back".equals(view.getTag(R.id.title_leftlinear))) {
					getActivity().finish();
				} else {
					ToastUtils.showCompanyPopup(context, titleLine, new ItemClickListener() {
						@Override
						public void onMyItemClick(AdapterView<?> parent, View v, int position, long id) {
							// On a company pick, the id and name are saved to preferences, the
							// project list is rebuilt for that company with the same rules as
							// setupViews, the first project is selected, the condition is
							// resubmitted and the adapters are rebuilt.
							CompanyBean currentBean = (CompanyBean) v.getTag();
							PrefUtils.putValue(context, "companyId", currentBean.getOid());
							PrefUtils.putValue(context, "companyName", currentBean.getName());
							String companyId = currentBean.getOid();
							filteredProjects.clear();
							if (companyList != null) {
								for (CompanyBean info : companyList) {
									// An empty companyId matches the first company. The break at
									// the end of the body stops the loop after the first matching
									// company.
									if (!TextUtils.isEmpty(companyId) && !companyId.equals(info.getOid())) {
										continue;
									}
									List<KeyValueBean> projects = info.getAllProject();
									if (projects != null) {
										for (KeyValueBean project : projects) {
											if (project.moduleCon("6")) {
												filteredProjects.add(project);
											}
										}
									} else if (info.getProject() != null) {
										filteredProjects.addAll(info.getProject());
									}
									break;
								}
							}
							// The snapshot is refreshed so that later searches filter the new
							// company's projects.
							allProjects.clear();
							allProjects.addAll(filteredProjects);
							projectSelection.clear();
							// If the new company has no projects, projectSelection stays empty and
							// selectedProject keeps its previous value.
							if (filteredProjects.size() > 0) {
								projectSelection.add(0);
								selectedProject = filteredProjects.get(0);
							}
							submitCondition();
							setupTagLists();
						}
					}, companyList,false);
				}
				break;
			case R.id.title_rightlinear:
				// The right title button starts the screenshot export.
				showExportDialog();
				break;
			case R.id.ywylinear:
				if ("视图".equals(currentFilterType) && filterLinear.getVisibility() == View.VISIBLE) {
					hideFilterPanel();
					return;
				}
				// This header opens the report menu list, held in saleItems.
				currentFilterType = "视图";
				popFilterSure.setVisibility(View.GONE);
				projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
				dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
				ywyiv.setImageResource(R.mipmap.icon_dropdown_selected);
				projecttv.setTextColor(getResources().getColor(R.color.bluebg));
				datetv.setTextColor(getResources().getColor(R.color.bluebg));
				ywytv.setTextColor(getResources().getColor(R.color.white));
				popProjectLinear.setVisibility(View.GONE);
				popDateLinear.setVisibility(View.GONE);
				popSalelinear.setVisibility(View.VISIBLE);
				if (filterLinear.getVisibility() == View.GONE) {
					showFilterPanel();
				}
				break;
			case R.id.yearMonthDate:
				dateTagRecycler.setVisibility(View.GONE);
				datePicker.setVisibility(View.VISIBLE);
				pickedDateView = (TextView) view;
		}
	}

	/**
	 * Builds three adapters in single-select mode (mode 1), each sharing its data list and
	 * selection list with this fragment. Each click listener stores the index, hides the panel and
	 * submits. It runs at the end of setupViews and again after a company change.
	 */
	private void setupTagLists() {
		DebugLog.warn("data", "p:" + filteredProjects.size() + "t:" + dateItems.size()+"ty:"+saleItems.size());


		projectAdapter = new FilterChildAdapter(this.filteredProjects, this.projectSelection, this.context, R.layout.tag_recycler_item2);
		projectAdapter.setSelectMode(1);
		projectTagRecycler.setAdapter(projectAdapter);
		projectAdapter.setViewClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view, int position) {
				projectSelection.clear();
				projectSelection.add(position);
				// The index is looked up in filteredProjects, which is the list the adapter shows,
				// so a click after a search picks the visible item.
				selectedProject = (KeyValueBean) filteredProjects.get(position);
				hideFilterPanel();
				submitCondition();
			}
		});
		dateAdapter = new FilterChildAdapter(dateItems, dateSelection, context,R.layout.tag_recycler_item2);
		dateAdapter.setSelectMode(1);
		dateAdapter.setViewClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view, int position) {
				dateSelection.clear();
				dateSelection.add(position);
				// In "date" mode the tag value is passed to DateUtils2 to fill the start and end
				// fields.
				if ("date".equals(dateMode)) {
					String dateType = ((KeyValueBean) dateItems.get(position)).getValue();
					popStartDate.setText(DateUtils2.getStartDate(dateType));
					popEndDate.setText(DateUtils2.getEndDate(dateType));
				} else if ("yearMonth".equals(dateMode)) {
					// In month mode the year is always the current one. Position 2, for example,
					// gives the current year followed by "-03".
					String dateType = new SimpleDateFormat("yyyy").format(new Date());
					yearMonthDate.setText(dateType + "-" + String.format("%02d", position + 1));
				} else if ("year".equals(dateMode)) {
					// In year mode the tags count down from the current year, as built in
					// setupViews: position 0 is this year and position 3 is three years earlier.
					int dateType = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
					yearMonthDate.setText(String.valueOf(dateType - position));
				}
				hideFilterPanel();
				submitCondition();
			}
		});
		dateTagRecycler.setAdapter(dateAdapter);
		saleAdapter = new FilterChildAdapter(saleItems, saleSelection, context,R.layout.tag_recycler_item2);
		saleAdapter.setSelectMode(1);
		saleTagRecycler.setAdapter(saleAdapter);
		saleAdapter.setViewClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view, int position) {
				saleSelection.clear();
				saleSelection.add(position);
				selectedMenu = (KeyValueBean) saleItems.get(position);
				hideFilterPanel();
				// Picking the screen's own menu just refreshes its child. Any other menu opens
				// CostFragmentActivity with that menu code and the current condition. Because that
				// condition is passed as "cond", the new screen shows a back button and starts
				// from the same filters.
				if (menuCode.equals(selectedMenu.getKey())){
					switchSubject(menuTitle);
				} else {
					Intent intent = new Intent(context, CostFragmentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("menuCode", selectedMenu.getKey());
					bundle.putString("cond", condition.toString());
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});

	}

	@Override
	public View getCaptureView() {
		// The root layout is the view this fragment offers for capture.
		return allLiearLayout;
	}

	/**
	 * Fills the shared condition object in place and returns it. It writes "project", then the
	 * date keys for the current dateMode, then "type" from selectedMenu, and keys written in an
	 * earlier mode are not removed. It also updates companyName and periodText. Both
	 * selectedProject and selectedMenu must already be set.
	 */
	public JSONObject buildCondition() {
		if (condition == null) {
			condition = new JSONObject();
		}
		// With yearMonthDate showing "YYYY-MM", splits holds ["YYYY", "MM"]. Year mode reads only
		// splits[0], while month mode needs the dash to reach splits[1].
		String[] splits = yearMonthDate.getText().toString().split("-");
		JsonHelper.putString(condition, "project", selectedProject.getKey());
		companyName = selectedProject.getValue();
		if ("year".equals(dateMode)) {
			JsonHelper.putString(condition, "year", splits[0]);
			periodText = JsonHelper.getString(condition, "year");
		} else if ("yearMonth".equals(dateMode)) {
			JsonHelper.putString(condition, "year", splits[0]);
			JsonHelper.putString(condition, "month", splits[1]);
			periodText=JsonHelper.getString(condition,"year")+"-"+JsonHelper.getObject(condition,"month");
		} else {
			JsonHelper.putString(condition, "startDate", popStartDate.getText().toString());
			JsonHelper.putString(condition, "endDate", popEndDate.getText().toString());
			periodText = JsonHelper.getString(condition, "startDate")+"至"+JsonHelper.getObject(condition, "endDate");
		}

		JsonHelper.putString(condition, "type", selectedMenu.getKey());
		return condition;
	}

	public void submitCondition() {
		// The condition is sent as a one-element JSONArray. Any exception from the child's
		// handleData is printed and swallowed so that it does not escape the click handler.
		JSONArray arr = new JSONArray();
		condition = buildCondition();
		arr.put(condition);
		if (currentFragment != null) {
			try {
				DebugLog.warn("CostMainFragment", currentFragment.toString());
				currentFragment.handleData(arr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Animates popLinear out and waits for the animation to finish before hiding filterLinear. It
	 * then puts the tag list back in place of the picker and resets the field backgrounds and all
	 * three header styles.
	 */
	public void hideFilterPanel() {
		Animation animation = AnimUtils.createHideAnimation(context, Gravity.TOP);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				filterLinear.setVisibility(View.GONE);
				startLinear.setBackgroundResource(R.drawable.shape_edit);
				endLinear.setBackgroundResource(R.drawable.shape_edit);
				yearMonthLinear.setBackgroundResource(R.drawable.shape_edit);
				dateTagRecycler.setVisibility(View.VISIBLE);
				datePicker.setVisibility(View.GONE);
				projecttv.setTextColor(getResources().getColor(R.color.bluebg));
				datetv.setTextColor(getResources().getColor(R.color.bluebg));
				ywytv.setTextColor(getResources().getColor(R.color.bluebg));
				projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
				dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
				ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		popLinear.startAnimation(animation);
		animation.start();
	}

	public void showFilterPanel() {
		// Both containers are made visible before the animation starts so the slide-in can be
		// seen.
		filterLinear.setVisibility(View.VISIBLE);
		popLinear.setVisibility(View.VISIBLE);
		Animation animation = AnimUtils.createShowAnimation(context, Gravity.TOP);
		popLinear.startAnimation(animation);
		animation.start();
	}

	public void showExportDialog() {
		// The loading dialog is created once and then reused for later exports.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
		// The 500 ms delay lets the dialog appear before the capture work, which runs on this
		// handler's thread, starts.
		exportHandler.sendEmptyMessageDelayed(1, 500);
	}
	/**
	 * Handles any message as an export request. It collects this fragment's bitmaps and then the
	 * child's, merges them on a white background with companyName and periodText as the watermark,
	 * saves the result under a timestamp file name, shares that path and dismisses the dialog.
	 */
	public Handler exportHandler = new Handler() {

		@Override
		public void handleMessage(@NonNull Message msg) {

			super.handleMessage(msg);
			List<Bitmap> bitmaplist = new ArrayList<>();
			List<Bitmap> bitmaps = getBitmapList();
			if (bitmaps != null) {
				bitmaplist.addAll(bitmaps);
			}
			bitmaps = currentFragment.getBitmapList();
			if (bitmaps != null) {
				bitmaplist.addAll(bitmaps);
			}
			Bitmap bitmap = ScreenshotUtils.mergeBitmapsWithWatermark(context, bitmaplist, context.getResources().getColor(R.color.white),companyName+"    "+periodText);
			String path = BitmapSaver.saveBitmap(bitmap, System.currentTimeMillis() + ".png");
			ShareUtils.shareImage(context, path);
			loadingDialog.dismiss();
		}
	};

	@Override
	public View createView(LayoutInflater inflater) {
		try {
			menuCode = getArguments().getString("menuCode");
			if (TextUtils.isEmpty(menuCode)) {
				menuCode = "DynamicCostMonitoringMENU01";
			}
			String cond = getArguments().getString("cond");
			if (cond != null) {
				condition = new JSONObject(cond);
			}
		} catch (Exception e) {
		}
		context = getActivity();
		companyList = BaseApplication.companyInfos;
		return inflater.inflate(R.layout.fragment_sheng_da_cost_main, null);
	}

	@Override
	public void loadData() {

	}

	@Override
	protected void setupViews(View view) {
		view.findViewById(R.id.allLiearLayout);
		popLinear = view.findViewById(R.id.popLinear);
		searchProjectIv.addTextChangedListener(this);

		projectTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
		dateTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
		saleTagRecycler.setLayoutManager(new GridLayoutManager(context, 2));

		String currentCompanyId = PrefUtils.getValue(context, "companyId", "");
		filteredProjects.clear();
		HashMap<String, MenuBean> menuMap = (HashMap) ObjectStore.loadObject("i.rim");
		if (menuMap != null) {
			menuMap.keySet();
			// Stored menus are looked up under nine fixed keys, and missing keys are skipped. The
			// menu whose report code equals menuCode becomes selected and supplies the title.
			for (int i = 1; i <= 9; i++) {
				MenuBean menuBean = (MenuBean) menuMap.get("0082400A000" + i);
				if (menuBean == null) {
					continue;
				}
				// 第 i 个成本菜单对应报表 DynamicCostMonitoringMENU0i（switchSubject 与各报表下钻用的编码）
				String reportCode = "DynamicCostMonitoringMENU0" + i;
				menuNames.put(reportCode, menuBean.getName());
				saleItems.add(new KeyValueBean(reportCode, menuBean.getName()));
				DebugLog.warn("menu:" + menuBean.getCode(), menuBean.getName() + "--" + menuBean.getStruId()+"--"+menuCode);
				if (menuCode.equals(reportCode)) {
					// The matching menu is the entry just added, so its index is saleItems.size()
					// - 1.
					selectedMenu = saleItems.get(saleItems.size() - 1);
					saleSelection.clear();
					saleSelection.add(saleItems.size() - 1);
					menuTitle = selectedMenu.getValue();
				}
			}
		}
		// fall back to the built-in menu list when no stored menus are available
		if (saleItems.size() == 0) {
			// This local array shadows the menuNames field, which is why the loop writes through
			// this.menuNames.
			String[] menuNames = {"动态监控", "动态成本明细", "目标成本调整", "动态预测调整", "与上期动态偏差", "实际成本分析", "目标节余明细", "目标超支预警提醒", "动态成本回顾"};
			for (int i = 1; i <= 9; i++) {
				MenuBean menuBean = new MenuBean();
				menuBean.setCode("DynamicCostMonitoringMENU0" + i);
				menuBean.setName(menuNames[i - 1]);
				this.menuNames.put(menuBean.getCode(), menuBean.getName());
				saleItems.add(new KeyValueBean(menuBean.getCode(), menuBean.getName()));
				DebugLog.warn("menu:" + menuBean.getCode(), menuBean.getName() + "--" + menuBean.getStruId()+"--"+menuCode);
				if (menuCode.equals(menuBean.getCode())) {
					// i - 1 equals the new entry's index because this branch runs only while
					// saleItems is empty.
					selectedMenu = saleItems.get(i - 1);
					saleSelection.clear();
					saleSelection.add(i - 1);
					menuTitle = selectedMenu.getValue();
				}
			}
		}
		DebugLog.warn("title:" + menuTitle, menuCode+" cond:"+(condition==null?"":condition.toString()));

		// Only MENU01 and MENU06 show the share icon. Other menus hide the button but keep its
		// space, since it is set to INVISIBLE.
		if ("DynamicCostMonitoringMENU01".equals(menuCode)||"DynamicCostMonitoringMENU06".equals(menuCode)){
			titleRight.setBackgroundResource(R.mipmap.icon_share_normal);
		}else {
			titleRight.setVisibility(View.INVISIBLE);
		}
		// Month tags get keys "0" to "11" in month order.
		for (int i=0;i<monthNames.length;i++){
			dateItems.add(new KeyValueBean(i+"",monthNames[i]));
		}


			if ("DynamicCostMonitoringMENU06".equals(menuCode)){//DynamicCostMonitoringMENU06实际成本分析
		}

			// MENU09 replaces the month tags with twelve years counting down from the current
			// year, uses year mode, and starts with no tag selected.
			if ("DynamicCostMonitoringMENU09".equals(menuCode)){

				dateItems.clear();
				int dateType = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
				for (int i=0;i<12;i++){
					dateItems.add(new KeyValueBean(i+"",String.valueOf(dateType-i)));
				}
				startLinear.setVisibility(View.GONE);
				endLinear.setVisibility(View.GONE);
				yearMonthLinear.setVisibility(View.VISIBLE);
				yearMonthDate.setText(new SimpleDateFormat("yyyy").format(new Date()));
				dateMode = "year";
				dateSelection.clear();
				DatePickerUtils.setupYearWheel(datePicker,context,this);
			}else {

				// Every other menu uses month mode with the current month preselected;
				// Calendar.MONTH is zero-based, which matches the tag index.
				DatePickerUtils.initYearMonthWheels(datePicker, context, this);
				startLinear.setVisibility(View.GONE);
				endLinear.setVisibility(View.GONE);
				yearMonthLinear.setVisibility(View.VISIBLE);
				dateMode = "yearMonth";
				yearMonthDate.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));
				int dateType = Calendar.getInstance().get(Calendar.MONTH);
				dateSelection.add(dateType);
				if (condition != null) {

					String year = JsonHelper.getString(condition, "year");
					String month = JsonHelper.getString(condition, "month");
					// When the incoming condition carries both year and month, the field shows
					// them. The month tag selection is then cleared because it may no longer
					// match.
					if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
						yearMonthDate.setText(year + "-" + month);
						dateSelection.clear();
					}
				}
			}



		// With no incoming condition this is a root screen, so the left button shows the menu
		// icon.
		if (condition == null) {
			titleLeft.setBackgroundResource(R.mipmap.topbtn_menu);
		} else {
			titleLeftlinear.setTag(R.id.title_leftlinear,"back");
			titleLeft.setBackgroundResource(R.mipmap.topbtn_back);
		}
		//get all project
		if (companyList != null) {
			for (CompanyBean info : companyList) {
				if (!TextUtils.isEmpty(currentCompanyId) && !currentCompanyId.equals(info.getOid())) {
					continue;
				}
				List<KeyValueBean> projects = info.getAllProject();
				if (projects != null) {
					for (KeyValueBean project : projects) {
						// Module codes are compared as whole comma-separated items, so "16" does
						// not count as "6". Projects with no module list count for every module, as
						// in the company popup.
						if (project.moduleCon("6")) {
							filteredProjects.add(project);
						}
					}
				} else if (info.getProject() != null) {
					filteredProjects.addAll(info.getProject());
				}
				break;
			}
		}
		// saleItems is never empty here because the built-in fallback fills it, so the first menu
		// is always available as the default.
		if(selectedMenu==null){
			selectedMenu = saleItems.get(0);
		}
		if (saleSelection.size() <= 0) {
			saleSelection.add(0);
		}
		if (this.filteredProjects.size() > 0) {
			projectSelection.add(0);
			selectedProject = filteredProjects.get(0);
		} else {
			// An empty project is used so buildCondition can still read a key and value when the
			// company has no projects.
			selectedProject = new KeyValueBean("", "");
		}
		if (condition != null) {
			// Restores the project named in the incoming condition by key. If none matches, the
			// first project stays selected.
			String project = JsonHelper.getString(condition, "project");
			for (int i = 0; i < filteredProjects.size(); i++) {
				KeyValueBean item = filteredProjects.get(i);
				if (item.getKey().equals(project)) {
					projectSelection.clear();
					projectSelection.add(i);
					selectedProject = item;
					break;
				}
			}
		}

		allProjects.clear();
		allProjects.addAll(filteredProjects);
		titleText.setText(menuTitle);
		setupTagLists();
		childFragmentManager = getChildFragmentManager();
		// This runs last because it builds the first condition from everything set above.
		switchSubject(menuTitle);

	}

	/**
	 * switchSubject looks this up by menuCode. On a hit it reuses that child and only resubmits
	 * the condition.
	 */
	private Map<String, Base3Fragment> fragmentCache = new HashMap<>();

	public void switchSubject(String subjectTitle) {
		// The child class is chosen from selectedMenu's key: MENU02 to MENU09 each have their own
		// class, and any other key gets DynamicCostMonitoringFragment.
		currentFragment = fragmentCache.get(menuCode);
		titleText.setText(subjectTitle);
		DebugLog.warn("changeSubjectType",""+currentFragment);
		if (currentFragment == null) {
			if ("DynamicCostMonitoringMENU02".equals(selectedMenu.getKey())) {
				currentFragment = new CostSubjectFragment();
			} else if ("DynamicCostMonitoringMENU03".equals(selectedMenu.getKey())) {
				currentFragment = new FinalCostAdjustFragment();
			} else if ("DynamicCostMonitoringMENU04".equals(selectedMenu.getKey())) {
				currentFragment = new UnHappenIntendAdjustFragment();
			} else if ("DynamicCostMonitoringMENU05".equals(selectedMenu.getKey())) {
				currentFragment = new DynamicCostDiffFragment();
			} else if ("DynamicCostMonitoringMENU06".equals(selectedMenu.getKey())) {
				currentFragment = new ActualCostFragment();
			} else if ("DynamicCostMonitoringMENU07".equals(selectedMenu.getKey())) {
				currentFragment = new CostSavingsFragment();
			} else if ("DynamicCostMonitoringMENU08".equals(selectedMenu.getKey())) {
				currentFragment = new CostOverWarnFragment();
			} else if ("DynamicCostMonitoringMENU09".equals(selectedMenu.getKey())) {
				currentFragment = new DynamicCostPredictionFragment();
			} else {
				currentFragment = new DynamicCostMonitoringFragment();
			}
			Bundle bundle = new Bundle();
			bundle.putString("menuCode", selectedMenu.getKey());
			// Built here so a new child has the condition in its arguments when it starts, rather
			// than through handleData. On a root screen this also gives condition its first
			// value.
			condition = buildCondition();
			bundle.putString("cond", condition.toString());
			currentFragment.setArguments(bundle);
			childFragmentManager
					.beginTransaction()
					.replace(R.id.fragmentContainer, currentFragment).commit();
		}else {
			// An existing child is not replaced; it only receives the current condition.
			submitCondition();
		}
	}

	/**
	 * Only afterTextChanged does any filtering, so this callback and onTextChanged stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onViewText(View view, String text) {
		switch (view.getId()){
			case R.id.dateSure :
				pickedDateView.setText(text);
				break;
			case R.id.dateCancel :
				dateTagRecycler.setVisibility(View.VISIBLE);
				datePicker.setVisibility(View.GONE);
				startLinear.setBackgroundResource(R.drawable.shape_edit);
				endLinear.setBackgroundResource(R.drawable.shape_edit);
				yearMonthLinear.setBackgroundResource(R.drawable.shape_edit);
				break;
		}
	}

	@Override
	public void handleResponse(Message msg) {

	}

	@Override
	public void handleMessage2(android.os.Message msg) {

	}
}
