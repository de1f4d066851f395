/*
 * Shows one line's InitDataBean fields as a page, in one of two modes chosen by selectedIndex. The
 * constructor that takes arguments sets selectedIndex to -1 and displays the supplied dataList. In
 * that mode it tags each item with this fragment and its line, wires the delete button to the
 * LineOprListener and connects the adapter to the activity's listeners. With the no-argument
 * constructor, selectedIndex stays 0, so loadData instead requests a line page over the network.
 * The handler then picks one result's data, groups it and shows it, or shows an empty view. The
 * same handler also assigns BaseDataInfoBean responses to the InitDataBean they carry.
 */
package com.ellelix.collaboration.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.CommonAddInitDataActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.InitListDataBean;
import com.ellelix.collaboration.bean.LineInfomationListBean;
import com.ellelix.collaboration.utils.InitDataHelper;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CommonViewPagerItemFragment extends BaseFragment {

    /**
     * Source of the adapter listeners and of isLineAddButtonDisplay; only the argument constructor
     * sets it, and only the local-data path uses it.
     */
    private CommonAddInitDataActivity activity;
    private InitListDataBean.AddInfoBean.LinesBean lineBean = null;
    private RecyclerView recyclerView;
    private Context context;
    private TextView emptyView;
    private View rootView;
    private List<InitDataBean> dataList;
    private InitDataAdapter2 dataAdapter;
    private LineOprListener listener;
    /**
     * Passed to loadLinePage for the request and replaced by the LineInfomationListBean the
     * handler receives.
     */
    private LineInfomationListBean lineInfo = new LineInfomationListBean();
    private List<InitListDataBean.ResultBean> resultList;
    private ResponseHandler handler = new ResponseHandler() {

        @Override
        public void onSuccess(Message response) {
            // onSuccess dispatches on the type of response.obj; other types are ignored.
            final Object convert = response.obj;
            if (convert instanceof LineInfomationListBean) {
                lineInfo = (LineInfomationListBean) convert;
                resultList = lineInfo.getResult().getDataList();
                if (resultList != null && resultList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                // With a single result or a selectedIndex below 1, entry 0 is used; otherwise
                // selectedIndex counts from 1, so 2 picks index 1.
                if (resultList.size() == 1 || selectedIndex < 1) {
                    dataList = resultList.get(0).getAddInfo().getInitData();
                } else {
                    dataList = resultList.get(selectedIndex - 1).getAddInfo().getInitData();
                }
                // If the chosen result has no data, the views keep the state set above.
                if (dataList == null) {
                    return;
                }
                // groupAndLoadData fills groupedData and groupKeys; no keys means the list is shown
                // ungrouped.
                InitDataHelper.groupAndLoadData(dataList, groupedData, groupKeys, context, handler, false);
                if (groupKeys.size() == 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                            LinearLayoutManager.VERTICAL, false);
                    layoutManager.setAutoMeasureEnabled(true);
                    layoutManager.setSmoothScrollbarEnabled(true);
                    InitDataAdapter2 adapter = new InitDataAdapter2(dataList, context);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Groups are concatenated in groupKeys order, so keys [A, B] list every A item
                    // before any B item.
                    List<InitDataBean> allGroups = new LinkedList<>();
                    for (int i = 0; i < groupKeys.size(); i++) {
                        allGroups.addAll(groupedData.get(groupKeys.get(i)));
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                            LinearLayoutManager.VERTICAL, false);
                    layoutManager.setAutoMeasureEnabled(true);
                    layoutManager.setSmoothScrollbarEnabled(true);
                    // Unlike the adapter in loadData, this one gets no listeners from the
                    // activity.
                    InitDataAdapter2 adapter = new InitDataAdapter2(allGroups, context);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(adapter);
                }
            } else if (convert instanceof BaseDataInfoBean) {
                BaseDataInfoBean bean = (BaseDataInfoBean) convert;
                // When the response carries an InitDataBean, that item takes the whole response as
                // its value.
                if (bean.object instanceof InitDataBean) {
                    InitDataBean item = (InitDataBean) bean.object;
                    item.setValue(bean);
                    if (item.getMproperty().isNullity()) {
                        // For a property whose isNullity is true, an empty DataListBean is
                        // inserted at position 0 of the returned list.
                        bean.getResult().getDataList().add(0, new BaseDataInfoBean.DataListBean());
                    }
                }
            }
        }

        @Override
        public void onNetworkError(Message response) {

        }
    };
    /**
     * Used only on the network path; parentId is sent as "parent" in the request body.
     */
    private String channelId;
    private String parentId;

    /**
     * Returns the same handler that this fragment passes to its requests and to groupAndLoadData.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Filled by InitDataHelper.groupAndLoadData; in the network path an empty groupKeys means the
     * data is shown ungrouped.
     */
    private Map<String, List<InitDataBean>> groupedData = new HashMap<>();
    private List<String> groupKeys = new LinkedList<>();
    /**
     * -1 selects the local-data mode; 0 or more selects the network mode and is also the page
     * index sent to loadLinePage.
     */
    private int selectedIndex;
    private TextView deleteTv;

    public CommonViewPagerItemFragment(List<InitDataBean> dataList, CommonAddInitDataActivity activity, InitListDataBean.AddInfoBean.LinesBean lineBean, LineOprListener listener) {
        new InitListDataBean();
        // -1 forces loadData onto the local-data path for the supplied list.
        selectedIndex = -1;
        this.dataList = dataList;
        this.activity = activity;
        this.lineBean = lineBean;
        this.listener = listener;
    }

    public CommonViewPagerItemFragment() {
        new InitListDataBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The context is taken before loadData because both of its paths use it.
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_view_pager_item, container, false);
        emptyView = (TextView) rootView.findViewById(R.id.emptyView);
        deleteTv = (TextView) rootView.findViewById(R.id.deleteTv);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Called from onCreateView after the views are found, so each recreation of the view
        // repeats the load or request.
        loadData();
        return rootView;
    }

    private void loadData() {
        if (selectedIndex > -1) {
            JSONObject data = new JSONObject();
            JsonHelper.putString(data, "parent", parentId);
            RequestUtils.loadLinePage(context, channelId, selectedIndex, data, lineInfo, handler);
        } else {
            // Each item is given this fragment and its line, so that it can refer back to where it
            // is displayed.
            for (InitDataBean dataBean : dataList) {
                dataBean.setFragment(this);
                dataBean.setLineParent(lineBean);
            }
            // The delete button is shown only when the activity reports the add button as
            // displayed for this line.
            deleteTv.setVisibility(activity.isLineAddButtonDisplay(lineBean) ? View.VISIBLE : View.GONE);
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 is reported to the listener together with this line and this
                    // fragment.
                    listener.onLineOprListener(2, lineBean, CommonViewPagerItemFragment.this);
                }
            });
            InitDataHelper.groupAndLoadData(dataList, groupedData, groupKeys, getContext(), handler, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setSmoothScrollbarEnabled(true);
            // The adapter displays dataList itself rather than the grouped copy.
            dataAdapter = new InitDataAdapter2(dataList, context);
            dataAdapter.setDialogDataListener(activity);
            dataAdapter.setItemChangeListener(activity);
            dataAdapter.setCurrentClickListener(activity);
            dataAdapter.setCheckChangeListener(activity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dataAdapter);
        }
    }

    /**
     * Callback through which the page reports an operation on its line, identified by type.
     */
    public interface LineOprListener {
        void onLineOprListener(int type, InitListDataBean.AddInfoBean.LinesBean line, CommonViewPagerItemFragment fragment);
    }
}
