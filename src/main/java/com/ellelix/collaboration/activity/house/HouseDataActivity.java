/*
 * Lists the current project's rooms 20 at a time. A search reloads from page 1, and scrolling to
 * the end of the list adds the next page while more pages exist. Every request goes through
 * loadRooms, which records the page asked for; a reply replaces the list for page 1 or appends for
 * later pages, and a failure steps the page number back so that the same page is asked for again.
 * The "choosetype" extra sets the title bar, whether rows show check boxes, and what a row tap and
 * the right title button do.
 */
package com.ellelix.collaboration.activity.house;

import static com.ellelix.collaboration.utils.ViewUtils.addPage;
import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.CommonListAdapter;
import com.ellelix.collaboration.adapter.CommonHolder;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.bean.RoomListInfoBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.ViewUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表（当前项目，pref "projectoid"），可按名称搜索，分页加载（查询方案 RoomQuery）。
 * extra "choosetype"：single 点选一间即返回（结果 extra "data"：RoomBean）；
 * mult 勾选后点确定返回（"list"：ArrayList<RoomBean>，"data" 为第一间）；
 * 不带该参数时为浏览：点房间打开房屋详情，标题右侧"新增"打开新增房源。
 */
public class HouseDataActivity extends Base3Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int PAGE_SIZE = 20;

	private String chooseType;
	private EditText keywordEt;
	private View progressView;
	private List<RoomBean> rooms = new ArrayList<>();
	/**
	 * Rows read chooseType and selectedRooms when they are drawn, so notifyDataSetChanged after a
	 * tap is enough to redraw the check boxes.
	 */
	private final CommonListAdapter<RoomBean> adapter = new CommonListAdapter<RoomBean>(this, rooms, R.layout.layout_house_data_item) {
		@Override
		public void convert(CommonHolder holder, RoomBean room) {
			CheckBox check = holder.getView(R.id.houseItemCheck);
			check.setVisibility("mult".equals(chooseType) ? View.VISIBLE : View.GONE);
			check.setChecked(selectedRooms.contains(room));
			holder.setText(R.id.houseItemName, textOf(room.getName()));
			TextView status = holder.getView(R.id.houseItemStatus);
			status.setText(textOf(room.getRoomStatus()));
			try {
				// The status color comes from the room's color string; an empty string, or one
				// that Color.parseColor rejects with IllegalArgumentException, gives gray.
				status.setTextColor(TextUtils.isEmpty(room.getColor()) ? Color.GRAY : Color.parseColor(room.getColor()));
			} catch (IllegalArgumentException e) {
				status.setTextColor(Color.GRAY);
			}
			holder.setText(R.id.houseItemInfo, textOf(room.getRoomModel()) + "  " + textOf(room.getBuildArea()) + "平米");
			// The amount gets the yuan suffix only when present; otherwise the line is blank.
			holder.setText(R.id.houseItemAmount, TextUtils.isEmpty(room.getAmount()) ? "" : room.getAmount() + "元");
		}
	};
	/**
	 * Rooms ticked in mult mode, in tap order; membership goes by RoomBean.equals, and a new
	 * search does not clear the list, so picks survive a change of keyword.
	 */
	private ArrayList<RoomBean> selectedRooms = new ArrayList<>();
	/**
	 * Reply bean handed to queryPage; each reply replaces it.
	 */
	private RoomListInfoBean roomList = new RoomListInfoBean();
	/**
	 * Page last requested. It is set before the reply arrives, so the success and failure paths
	 * know which page the reply belongs to.
	 */
	private int currentPage = 1;
	private boolean hasNext = false;
	/**
	 * Stops the scroll-end trigger from asking for another page while one is in flight; searches
	 * and refreshes call loadRooms without checking it.
	 */
	private boolean loading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_house_data;
	}

	@Override
	protected void initExtra() {
		chooseType = getIntent().getStringExtra("choosetype");
	}

	@Override
	protected void initView() {
		TextView titleRight = (TextView) findViewById(R.id.title_right);
		if ("mult".equals(chooseType)) {
			((TextView) findViewById(R.id.title_Text)).setText("选择房间");
			titleRight.setText(R.string.sure);
		} else if ("single".equals(chooseType)) {
			((TextView) findViewById(R.id.title_Text)).setText("选择房间");
			findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.title_Text)).setText(PrefUtils.getValue(this, "projectName", "房源"));
			titleRight.setText("新增");
		}
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		findViewById(R.id.houseSearchTv).setOnClickListener(this);
		progressView = findViewById(R.id.houseProgress);
		keywordEt = (EditText) findViewById(R.id.houseKeywordEt);
		ViewUtils.onSearch(keywordEt, new Runnable() {
			@Override
			public void run() {
				loadRooms(1);
			}
		});
		ListView listView = (ListView) findViewById(R.id.houseLv);
		listView.setEmptyView(findViewById(R.id.houseEmptyTv));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// 滑到底部且还有下一页时加载下一页
		ViewUtils.onScrolledToEnd(listView, new Runnable() {
			@Override
			public void run() {
				if (hasNext && !loading) loadRooms(currentPage + 1);
			}
		});
	}

	@Override
	protected void initData() {
		loadRooms(1);
	}

	private void loadRooms(int page) {
		loading = true;
		// Example: with page 1 loaded and hasNext true, reaching the end requests page 2 and sets
		// currentPage to 2 at once.
		currentPage = page;
		JSONObject condition = new JSONObject();
		// Project oid comes from prefs, or an empty string when none is stored.
		JsonHelper.putString(condition, "project", PrefUtils.getValue(this, "projectoid", ""));
		String keyword = keywordEt.getText().toString().trim();
		// The keyword is sent only when it is non-blank after trimming.
		if (!TextUtils.isEmpty(keyword)) {
			JsonHelper.putString(condition, "keyword", keyword);
		}
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.queryPage(this, "RoomQuery", page, PAGE_SIZE, condition, roomList, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RoomBean room = rooms.get(position);
		if ("single".equals(chooseType)) {
			Intent data = new Intent();
			data.putExtra("data", room);
			// Result code 200 marks a pick for the caller in both selection modes.
			setResult(200, data);
			finish();
		} else if ("mult".equals(chooseType)) {
			if (selectedRooms.contains(room)) {
				selectedRooms.remove(room);
			} else {
				selectedRooms.add(room);
			}
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(this, HouseDetailActivity.class);
			intent.putExtra("room", room);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.houseSearchTv:
				ToastUtils.hideKeyboard(keywordEt, this);
				loadRooms(1);
				break;
			case R.id.title_rightlinear:
				if ("mult".equals(chooseType)) {
					if (selectedRooms.isEmpty()) {
						ToastUtils.showToast("请选择房间!", this);
						return;
					}
					Intent data = new Intent();
					// "data" is the first room ticked, not the first in list order.
					data.putExtra("list", selectedRooms);
					data.putExtra("data", selectedRooms.get(0));
					setResult(200, data);
					finish();
				} else {
					startActivity(new Intent(this, AddHouseActivity.class));
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 新增房源保存后回到列表时重新加载
		if (ToastUtils.needRefresh && chooseType == null) {
			ToastUtils.needRefresh = false;
			loadRooms(1);
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		loading = false;
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof RoomListInfoBean) {
			roomList = (RoomListInfoBean) msg.obj;
			// Page 1 replaces the list; later pages append to it.
			if (currentPage == 1) {
				rooms.clear();
			}
			// hasNext is reset first, so a reply without a result stops further page loads.
			hasNext = false;
			if (roomList.getResult() != null) {
				hasNext = addPage(rooms, roomList.getResult().getDataList(), roomList.getResult().getPage());
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		loading = false;
		// Steps back to the last loaded page, so the next scroll to the end asks again for the
		// page that failed: if page 3 fails, currentPage becomes 2 and the next trigger requests
		// 3.
		if (currentPage > 1) {
			currentPage--;
		}
		progressView.setVisibility(View.GONE);
	}
}
