/*
 * Shows one room's details: a header with the room's first image, name, amount, model, area and
 * price, above a tab strip and a pager of fragments. initView reads the room and rental type from
 * the intent, fills the header, starts loading the room's form data through dataCallback, and
 * builds one fragment per configured tab. The loaded data is filtered by rental type. It is handed
 * to the detail fragment right away if that tab is showing, or else when its tab is selected.
 * Header clicks open an image viewer, open CustomizedPriceActivity with the room, or close the
 * screen.
 */
package com.ellelix.collaboration.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppConstants;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.activity.tools.CustomizedPriceActivity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.bean.ResultInitDataBean;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.bean.UIBean;
import com.ellelix.collaboration.fragment.InitDetailFragment;
import com.ellelix.collaboration.fragment.house.AttachmentFragment;
import com.ellelix.collaboration.fragment.house.CusHistoryFragment;
import com.ellelix.collaboration.fragment.house.SalePhaseFragment;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.DisplayUtils;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HouseDetailActivity extends Base2Activity {

    /**
     * Fields without private are assigned and cleared by the view binder, which needs package
     * access to them.
     */
    TextView titleText;
    LinearLayout titleLeftlinear;
    TextView titleLeft;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    View titleLine;

    RelativeLayout houseShare;


    SlidingTabLayout houseTabLayout;
    ViewPager houseVp;

    private Bundle bundle;
    ImageView houseImg;
    private ArrayList<RecyclerImageBean> imageList;
    TextView houseName;
    TextView houseAmount;
    TextView houseModel;
    TextView houseArea;
    TextView housePrice;
    private String rentalType = null;//租售类别
    //数据
    private List<String> tabTypes = new ArrayList<>();//类型
    private List<String> tabNames = new ArrayList<>();//名字
    /**
     * Used both as tab types and as tab names when the UI config has no room tab list.
     */
    private String defaultTabTitles[] = new String[]{"详情", "阶段", "带看", "附件"};

    private RoomBean room;

    //动态控件
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;
    TextView imageCount;
    private InitDetailFragment detailFragment;
    /**
     * Null until a response with init data arrives. The tab listener passes it on as it is, null
     * included.
     */
    private List<InitDataBean> initDataList;
    //接口返回
    private ResultInitDataBean initResult = new ResultInitDataBean();
    private View progressView;
    /**
     * Receives the outcome of the room data request. A network error shows a toast. initView sets
     * progressView as the handler's loading view.
     */
    ResponseHandler dataCallback = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, HouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Message message) {
            Object o = message.obj;

            // Any other payload is ignored, and initResult and initDataList stay as they were.
            if (!(o instanceof ResultInitDataBean)) {
                return;
            }
            initResult = (ResultInitDataBean) o;
            if (initResult.getResult().getAddInfo().getInitData() != null) {
                // detailFragment stays null when the UI config has no 详情 tab.
                initDataList = initResult.getResult().getAddInfo().getInitData();
                //移除对应标签的数据，这里要注意：遍历集合删除元素
                Iterator<InitDataBean> it = initDataList.iterator();
                // Removing through the iterator keeps the loop valid. Calling remove on the list
                // itself while looping would throw ConcurrentModificationException.
                while (it.hasNext()) {
                    InitDataBean initDataBean = it.next();
                    String al = initDataBean.getAddInfo().getTab();
                    // "|" binds tighter than "&&", so this reads: (rentalType is empty or "销售")
                    // and the tab contains "租赁". For example, a null rentalType with tab "租赁"
                    // removes the entry, and rentalType "租赁" with tab "销售" removes it through the
                    // next branch. An entry with a null tab is kept in either case.
                    if (TextUtils.isEmpty(rentalType) | "销售".equals(rentalType) && al != null && al.contains("租赁")) {
                        it.remove();
                    } else if ("租赁".equals(rentalType) && al != null && al.contains("销售")) {
                        it.remove();
                    }
                }
                // Pushed only while the detail tab is showing. Otherwise onTabSelect hands
                // initDataList over later.
                if (detailFragment != null && houseVp.getCurrentItem() == fragments.indexOf(detailFragment)) {
                    detailFragment.setInitData(initDataList);
                }
            }
        }
    };

    @Override
    public Handler bindHandler() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void initView() {
        titleText.setText("房屋详情");
        progressView = findViewById(R.id.progressLinear);
        dataCallback.setLoadingView(progressView);
        // The intent must carry a "room" extra; the lines below use it without a null check.
        room = (RoomBean) getIntent().getSerializableExtra("room");
        rentalType = getIntent().getStringExtra("rentalType");
        imageCount.setVisibility(View.GONE);
        // When the room has no images, the counter stays hidden and houseImg keeps its layout
        // content.
        imageList = new ArrayList<>(RecyclerImageBean.stringTo(room.getImage(), this));
        titleRight.setBackgroundResource(R.mipmap.ico_calu);
        titleRight.getLayoutParams().height = DisplayUtils.dp2px(this, 25.0F);
        titleRight.getLayoutParams().width = DisplayUtils.dp2px(this, 25.0F);
        if (imageList.size() > 0) {
            imageCount.setVisibility(View.VISIBLE);
            // The counter starts at the first image; for example, three images show "1/3".
            imageCount.setText("1/" + imageList.size());
            // The URL joins the app's HTTP prefix, the stored server address, a slash and the
            // image's full name.
            BaseApplication.bind(houseImg, AppConstants.httpPrefix + PrefUtils.getServerAddress(this) + "/" + imageList.get(0).getImgFullName());
        }
        houseName.setText(room.getName());
        String buildArea, buildPrice, amount;
        // Missing values display as zero; for example, a null amount shows "0元".
        buildArea = room.getBuildArea() != null ? room.getBuildArea() : "0";
        buildPrice = room.getBuildPrice() != null ? room.getBuildPrice() : "0";
        amount = room.getAmount() != null ? room.getAmount() : "0";
        houseAmount.setText(amount + "元");
        houseModel.setText(room.getRoomModel());
        houseArea.setText(buildArea + "平米");
        housePrice.setText(buildPrice + "元/㎡");
        progressView.setVisibility(View.VISIBLE);
        // The answer lands in dataCallback.onSuccess, which fills initDataList and pushes it only
        // if the detail tab is the current page.
        RequestUtils.loadVoucher("Room", room.getOid(), initResult, this, dataCallback);
        //自定义菜单
        if (BaseApplication.getUiBean() != null && BaseApplication.getUiBean().getRoom() != null) {
            for (UIBean.UiItemBean itemBean : BaseApplication.getUiBean().getRoom()) {
                DebugLog.warn("TAB", itemBean.getMc() + "--" + itemBean.getType());
                // Types pick the fragment class and names label the tabs; the two lists are kept
                // index for index.
                tabTypes.add(itemBean.getType());
                tabNames.add(itemBean.getMc());
            }

        } else {
            Collections.addAll(tabTypes, defaultTabTitles);
            // Both fields now refer to the same list, so each default tab's label equals its type.
            tabNames = tabTypes;
        }
        // One fragment is built per tab, in order, so a tab's position equals its index in
        // fragments. An unknown type gets an empty Fragment. If "详情" appears twice, detailFragment
        // points to the later one.
        for (int i = 0; i < tabTypes.size(); i++) {
            if ("详情".equals(tabTypes.get(i))) {
                detailFragment = new InitDetailFragment();
                currentFragment = detailFragment;
            } else if ("阶段".equals(tabTypes.get(i))) {
                currentFragment = new SalePhaseFragment();
            } else if ("带看".equals(tabTypes.get(i))) {
                currentFragment = new CusHistoryFragment();
            } else if ("附件".equals(tabTypes.get(i))) {
                currentFragment = new AttachmentFragment();
            } else {
                currentFragment = new Fragment();
            }
            // A new Bundle for each fragment, so no two fragments share an arguments object.
            bundle = new Bundle();
            bundle.putSerializable("room", room);
            bundle.putString("rentalType", rentalType);
            currentFragment.setArguments(bundle);
            fragments.add(currentFragment);
        }
        FragmentListPagerAdapter myAdapter = new FragmentListPagerAdapter(getSupportFragmentManager()
                , tabNames, fragments);
        houseVp.setAdapter(myAdapter);
        houseTabLayout.setViewPager(houseVp, tabNames.toArray(new String[0]));
        houseTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // initDataList may still be null here if the response has not yet arrived.
                if (detailFragment != null && position == fragments.indexOf(detailFragment)) {
                    detailFragment.setInitData(initDataList);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting hides the progress view, then pushes the data again just as a
                // selection does.
                progressView.setVisibility(View.GONE);
                if (detailFragment != null && position == fragments.indexOf(detailFragment)) {
                    detailFragment.setInitData(initDataList);
                }
            }
        });
    }

    /**
     * Dispatches by view id for the three views the binder routes here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.houseImg:
                // The viewer opens at the first image.
                ToastUtils.showImages(this, imageList, 0);
                break;

            case R.id.title_rightlinear:
                Intent intent = new Intent(this, CustomizedPriceActivity.class);
                // The room is passed on under the same "room" key this screen reads from its own
                // intent.
                intent.putExtra("room", room);
                startActivity(intent);
                break;
            case R.id.title_leftlinear:
                finish();
                break;

        }
    }

    /**
     * Left empty: all loading happens in initView.
     */
    @Override
    protected void initData() {

    }
}
