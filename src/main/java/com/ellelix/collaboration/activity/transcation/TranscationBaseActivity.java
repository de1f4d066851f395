/*
 * Hosts one of four transaction list fragments, selected by the "struId" intent extra, under a
 * title bar with a keyword box and a right-side drawer of expandable filter groups. initView picks
 * and attaches the fragment, wires the listeners, then calls changeProject to request the filter
 * definitions for the current project. onRequestSuccess loads those definitions into filterItems,
 * expands every group and calls request. request merges the adapter's selections with project,
 * keyword and struId into one JSON object and hands it to the fragment. The drawer's reset,
 * confirm, the search key, project switching and returning with the refresh flag set all lead back
 * to request.
 */
package com.ellelix.collaboration.activity.transcation;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CheckedListener;
import app.common.ViewClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.activity.house.ChooseHouseActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.adapter.ExpandFilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.OtherBaseVO;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.fragment.transcation.CentralizedChooseHouseFragment;
import com.ellelix.collaboration.fragment.transcation.RoomReserveFragment;
import com.ellelix.collaboration.fragment.transcation.RowNumberFragment;
import com.ellelix.collaboration.fragment.transcation.SaleVoucherFragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranscationBaseActivity extends Base3Activity {
    ImageView titleLeft;
    AutoLinearLayout titleLeftlinear;
    AutoLinearLayout titlelinear;
    ImageView rightIv;
    AutoLinearLayout right;
    TextView titleRightSure;
    AutoLinearLayout mapLinear;
    View titleLine;
    EditText keywordEt;
    AutoLinearLayout keywordClear;
    AutoLinearLayout keywordlinear;
    FrameLayout fragmentContainer;
    TextView title;
    ImageView addIv;


    EditText filterKeywordEt;
    PinnedHeaderExpandableListView filterExLv;
    TextView filterReset;
    TextView filterSure;
    DrawerLayout drawerLayout;

    /**
     * Replaced in initView by the intent extra before any request uses it.
     */
    private String struId="0082100I1004";
    private ExpandFilterAdapter.FilterChangeListener filterListener;
    private FragmentManager fragmentManager=null;
    Base3Fragment fragment=null;

    /**
     * The same list backs both the first adapter and any adapter rebuilt by filterReset. It is
     * cleared and refilled on each filter response.
     */
    private List<FilterListBean.FilterBean> filterItems = new ArrayList<>();
    private ExpandFilterAdapter filterAdapter = null;
    /**
     * Passed to RequestUtils as the response type, and replaced by the parsed response in
     * onRequestSuccess.
     */
    public FilterListBean filterListBean = new FilterListBean();

    /**
     * Sets the title to the stored project name, falling back to "交易管理", and sends the filter
     * query. The array holds the method name first and the parameter object (project id, struId)
     * second. The reply arrives through handler in onRequestSuccess. Called at startup and after a
     * sale company is picked in the title popup.
     */
    public void changeProject(){
        title.setText(PrefUtils.getValue(this, "projectName", "交易管理"));
        JSONArray array = new JSONArray();
        array.put("findSaleVoucherQueryFilter");

        JSONObject object = new JSONObject();
        JsonHelper.putString(object, "project", PrefUtils.getValue(this, "projectoid", ""));
        JsonHelper.putString(object, "struId", struId);
        array.put(object);
        RequestUtils.request(this, "findQueryFilter", array, filterListBean, handler, true);
    }
    /**
     * The "saleGroup" filter from the latest response. Its items supply the child lists used to
     * rebuild the "sale" options.
     */
    private FilterListBean.FilterBean saleGroupFilter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transcation_base;
    }

    @Override
    protected void initView() {
        // Fragment choice by exact match. "0082100I1001" gives RowNumberFragment, "0082100I1002"
        // gives CentralizedChooseHouseFragment, and "0082100I1006" gives RoomReserveFragment. Any
        // other value, including a missing extra (null), gives SaleVoucherFragment.
        struId=getIntent().getStringExtra("struId");
        if ("0082100I1001".equals(struId)){
            this.fragment=new RowNumberFragment();
        }else if ("0082100I1002".equals(struId)) {
            this.fragment = new CentralizedChooseHouseFragment();
        }else if ("0082100I1006".equals(struId)) {
            this.fragment = new RoomReserveFragment();
        }
        else{
            this.fragment=new SaleVoucherFragment();
        }
        if (this.fragment instanceof CentralizedChooseHouseFragment) {
            //新增选房：先选房间，再为客户选房（ChooseHouseActivity 锁定房间）
            addIv.setVisibility(View.VISIBLE);
            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TranscationBaseActivity.this, HouseDataActivity.class);
                    intent.putExtra("choosetype", "single");
                    // The request code 170 is what onActivityResult checks to continue the add
                    // flow.
                    startActivityForResult(intent, 170);
                }
            });
        }
        fragmentManager=getSupportFragmentManager();
        // replace leaves exactly this fragment in the container.
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer,fragment).commit();
        right.setVisibility(View.VISIBLE);
        titleLeftlinear.setVisibility(View.VISIBLE);
        filterAdapter = new ExpandFilterAdapter(filterItems, this);
        filterExLv.setAdapter(filterAdapter);
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 triggers a search, and only if a fragment exists. The
                // keyboard is hidden for every action, and returning false lets the EditText still
                // apply its default handling.
                if (actionId == 3) {
                    if (fragment != null && keywordEt.getText() != null) {
                        request();
                    }
                }
                ToastUtils.hideKeyboard(keywordEt,TranscationBaseActivity.this);
                return false;
            }
        });


        // Kept in a field so the adapter built by filterReset gets the same hook.
        filterListener = new ExpandFilterAdapter.FilterChangeListener() {
            @Override
            public void onFilterSelected(FilterChildAdapter adapter, FilterListBean.FilterBean filter) {
                // Only the "saleGroup" group's child adapter gets this click listener.
                if ("saleGroup".equals(filter.getProperty())) {
                    // 根据选中的销售组刷新销售选项
                    adapter.setViewClickListener(new ViewClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            try {
                                // On each click the "sale" options are rebuilt from scratch:
                                // cleared, then the children of every selected sale group are
                                // appended in selection order. For example, with groups 0 and 2
                                // selected holding 2 and 3 children, the list ends with 5 entries.
                                // Any exception is only printed, leaving the list as far as it was
                                // filled.
                                List<Integer> selectedIndexes = (List<Integer>) filterAdapter.getSelectedIndexes().get("saleGroup");
                                FilterChildAdapter childAdapter = (FilterChildAdapter) filterAdapter.getAdapterMap().get("sale");
                                childAdapter.getData().clear();
                                for(Integer i : selectedIndexes){
                                    List<BaseVO> list = ((OtherBaseVO)saleGroupFilter.getItems().get(i)).getChilds();
                                    if(list!=null)
                                    for(BaseVO baseVO : list){
                                        childAdapter.getData().add(new KeyValueBean(baseVO.getOid(),baseVO.getName()));
                                    }
                                }
                                childAdapter.refresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
        filterAdapter.setFilterListener(filterListener);
        // Must run last, because the reply fills filterAdapter and then calls request, which reads
        // keywordEt and fragment.
        changeProject();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestFail(android.os.Message msg) {
    }

    @Override
    public void onRequestSuccess(android.os.Message msg) {
        // Only filter-definition replies are handled here; other reply types are ignored.
        if (msg.obj instanceof FilterListBean) {
            filterListBean = (FilterListBean) msg.obj;
            if (filterListBean.getResult() != null) {
                filterItems.clear();
                List<FilterListBean.FilterBean> filters = filterListBean.getResult();
                if(filters!=null){
                    for(FilterListBean.FilterBean filterBean : filters){
                        if("saleGroup".equals(filterBean.getProperty())){
                            saleGroupFilter = filterBean;
                        }
                    }
                }
                filterItems.addAll(filters);
                // Groups are expanded after the notify so that every index up to
                // filterItems.size() - 1 exists in the list view.
                filterAdapter.notifyDataSetChanged();
                for (int i = 0; i < filterItems.size(); i++) {
                    filterExLv.expandGroup(i);
                }
                // Loads the fragment's data as soon as filters are available, so a project change
                // also refreshes the list.
                request();
            }
        }
    }

    /**
     * Dispatches the clicks from the six views bound to this handler, identified by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.titlelinear:
                //选择销售公司
                ToastUtils.showProjectPopup(BaseApplication.saleCompanys, this, findViewById(R.id.titleLine),new CheckedListener() {
                    @Override
                    public void onChecked(Object project) {
                        changeProject();
                    }
                });
                break;
            case R.id.right:
                this.drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.keywordClear:
                keywordEt.setText("");
                break;
            case R.id.filterReset:
                // Reset keeps the loaded filter groups but discards every selection by building a
                // new adapter over the same filterItems. The groups are then expanded again
                // because the list view now has a new adapter.
                filterAdapter = new ExpandFilterAdapter(filterItems, this);
                filterAdapter.setFilterListener(filterListener);
                filterExLv.setAdapter(filterAdapter);
                for (int i = 0; i < filterItems.size(); i++) {
                    filterExLv.expandGroup(i);
                }
                break;
            case R.id.filterSure:
                // The data request runs before the drawer closes, so the confirmed selections
                // apply at once.
                request();
                this.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues the add flow only for request 170 when a room was returned in the "data"
        // extra. It opens ChooseHouseActivity with that room and a ClassBean fixed to the
        // centralized house-choosing code and name.
        if (requestCode == 170 && data != null && data.getSerializableExtra("data") != null) {
            InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
            classBean.setClassCode("CentralizedChooseHouse");
            classBean.setClassName("选房");
            Intent intent = new Intent(this, ChooseHouseActivity.class);
            intent.putExtra("classBean", classBean);
            intent.putExtra("room", (RoomBean) data.getSerializableExtra("data"));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 选房单提交或关闭后刷新列表
        if (ToastUtils.needRefresh && filterAdapter != null && !filterItems.isEmpty()) {
            ToastUtils.needRefresh = false;
            request();
        }
    }

    /**
     * Does nothing without a fragment. The filter JSON starts from the adapter's current
     * selections, then gains the project, keyword and struId. Any exception is printed and the
     * fragment is not called.
     */
    public void request(){
        if(fragment!=null){
            try {
                JSONObject filterJson = filterAdapter.toJson();
                JsonHelper.putString(filterJson,"project",PrefUtils.getValue(this, "projectoid", ""));
                JsonHelper.putString(filterJson,"keyword",keywordEt.getText().toString());
                JsonHelper.putString(filterJson,"struId",struId);
                fragment.handleData(filterJson);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
