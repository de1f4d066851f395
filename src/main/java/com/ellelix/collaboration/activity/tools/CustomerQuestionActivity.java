/*
 * Shows a customer questionnaire analysis screen: a list built by CharacterPieAdapter from a
 * report result, with a side drawer of grouped filters that shapes the report request. initView
 * asks for the filter definitions of the current project. When they return, onRequestSuccess fills
 * the shared filterList, remembers the sale group and media filters, preselects the first
 * questionnaire and immediately requests the report, whose reply replaces the list's adapter.
 * Choices in the sale group or media filters rebuild the dependent sale and media line lists from
 * the chosen items' children. Confirming the drawer re-requests the report, resetting swaps in a
 * fresh filter adapter, and switching project restarts the whole chain by reloading the filters.
 */
package com.ellelix.collaboration.activity.tools;

import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.CheckedListener;
import app.common.ViewClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.CharacterPieAdapter;
import com.ellelix.collaboration.adapter.ExpandFilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CharacterInfoBean;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.OtherBaseVO;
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

public class CustomerQuestionActivity extends Base3Activity  implements ExpandFilterAdapter.FilterAdapterProvider {
    TextView title;
    AutoLinearLayout right;
    AutoLinearLayout titleLeftlinear;
    EditText filterKeywordEt;
    PinnedHeaderExpandableListView filterExLv;
    TextView filterReset;
    TextView filterSure;
    DrawerLayout drawerLayout;
    TextView titleRightSure;
    ListView characterLv;
    /**
     * Set from the filter response and read by the cascade click handlers to map a selected index
     * to its item's children; null until the first filter list arrives.
     */
    private FilterListBean.FilterBean saleGroupFilter = null;
    private FilterListBean.FilterBean mediaFilter = null;
    /**
     * Shared list behind every ExpandFilterAdapter built here, including the one made on reset, so
     * clearing and refilling it in onRequestSuccess changes what the current adapter shows.
     */
    private List<FilterListBean.FilterBean> filterList = new ArrayList<>();
    private ExpandFilterAdapter filterAdapter = null;
    /**
     * Kept so that an adapter built on reset gets the same cascade behaviour as the first one.
     */
    private ExpandFilterAdapter.FilterChangeListener filterListener = null;
    public FilterListBean filterListBean = new FilterListBean();
    private CharacterInfoBean characterInfo = new CharacterInfoBean();
    View titleLine;
    AutoLinearLayout titlelinear;
    ImageView titleLeft;
    ImageView rightIv;
    AutoLinearLayout mapLinear;

    @Override
    public BaseExpandableListAdapter getFilterAdapter() {
        return filterAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title falls back to a fixed default when no project name is stored.
        title.setText(PrefUtils.getValue(this, "projectName", "客户问卷分析"));
        right.setVisibility(View.VISIBLE);
        titleLeftlinear.setVisibility(View.VISIBLE);
        filterAdapter = new ExpandFilterAdapter(filterList,this);
        // The listener is assigned to filterListener in the same expression so the filterReset
        // branch can reattach it.
        filterAdapter.setFilterListener(filterListener = new ExpandFilterAdapter.FilterChangeListener() {
            @Override
            public void onFilterSelected(FilterChildAdapter childAdapter, FilterListBean.FilterBean filterItem) {
                // Only the saleGroup and media filters drive dependent lists; any other filter
                // gets no click listener here.
                if ("saleGroup".equals(filterItem.getProperty())) {
                    childAdapter.setViewClickListener(new ViewClickListener() {
                        @Override
                        public void onClick(View clickView, int data) {
                            // rebuild the sale list from the children of the chosen sale groups
                            List<Integer> indexList = (List<Integer>) filterAdapter.getSelectedIndexes().get("saleGroup");
                            FilterChildAdapter saleAdapter = ((FilterChildAdapter) filterAdapter.getAdapterMap().get("sale"));
                            saleAdapter.getData().clear();
                            // Each selected index points into saleGroupFilter's items, whose
                            // children are appended in indexList order; for example, with groups 0
                            // and 2 chosen, holding three and one children, the sale list ends
                            // with four entries, group 0's three first. A chosen group with null
                            // or empty children adds nothing.
                            for (Integer integer : indexList) {
                                // The item is cast to OtherBaseVO to reach its children, so
                                // saleGroup items are expected to be of that type.
                                List<BaseVO> salesList = ((OtherBaseVO) saleGroupFilter.getItems().get(integer)).getChilds();
                                if (salesList != null && salesList.size() != 0) {
                                    for (BaseVO baseVO : salesList) {
                                        saleAdapter.getData().add(new KeyValueBean(baseVO.getOid(), baseVO.getName()));
                                    }
                                }
                            }
                            saleAdapter.refresh();
                        }
                    });
                } else if ("media".equals(filterItem.getProperty())) {
                    childAdapter.setViewClickListener(new ViewClickListener() {
                        @Override
                        public void onClick(View clickView, int data) {
                            // rebuild the media line list from the children of the chosen media
                            List<Integer> indexList = (List<Integer>) filterAdapter.getSelectedIndexes().get("media");
                            // Mirrors the saleGroup cascade: indexes into mediaFilter's items and
                            // fills the mediaLine list with their children.
                            FilterChildAdapter mediaLineAdapter = ((FilterChildAdapter) filterAdapter.getAdapterMap().get("mediaLine"));
                            mediaLineAdapter.getData().clear();
                            for (Integer integer : indexList) {
                                List<BaseVO> mediaLineList = ((OtherBaseVO) mediaFilter.getItems().get(integer)).getChilds();
                                if (mediaLineList != null && mediaLineList.size() != 0) {
                                    for (BaseVO baseVO : mediaLineList) {
                                        mediaLineAdapter.getData().add(new KeyValueBean(baseVO.getOid(), baseVO.getName()));
                                    }
                                }
                            }
                            mediaLineAdapter.refresh();
                        }
                    });
                }
            }
        });
        filterExLv.setAdapter(filterAdapter);
        // The first array element names the filter query, and the second carries the project id
        // read from preferences, or an empty string when none is stored.
        JSONArray data = new JSONArray();
        data.put("findCustomerQuestionQueryFilter");
        JSONObject params = new JSONObject();
        JsonHelper.putString(params, "project", PrefUtils.getValue(this, "projectoid", ""));
        data.put(params);
        // The reply arrives through onRequestSuccess as a FilterListBean, which fills the drawer
        // and then triggers the first report request.
        RequestUtils.request(this, "findQueryFilter", data, filterListBean, handler, true);
        ExpandFilterAdapter.bindPinnedHeader(filterExLv, this, this);
    }

    @Override
    public void onRequestSuccess(Message msg) {
        Object result = msg.obj;
        // Responses are told apart by the class of msg.obj: a CharacterInfoBean is a report and a
        // FilterListBean is a filter definition list.
        if (result instanceof CharacterInfoBean) {
            characterInfo = (CharacterInfoBean) result;
            // A report with a null result keeps the previous adapter on characterLv.
            if (characterInfo.getResult() != null) {
                characterLv.setAdapter(new CharacterPieAdapter(this, characterInfo.getResult()));
            }
        } else if (result instanceof FilterListBean) {
            filterListBean = (FilterListBean) result;
            if (filterListBean.getResult() != null) {
                // Cleared before refilling so that a project switch replaces the old filters
                // instead of adding to them.
                filterList.clear();
                List<FilterListBean.FilterBean> list = filterListBean.getResult();
                if (list != null) {
                    for (FilterListBean.FilterBean bean : list) {
                        // If several entries share a property, the last one wins.
                        if ("saleGroup".equals(bean.getProperty())) {
                            saleGroupFilter = bean;
                        } else if ("media".equals(bean.getProperty())) {
                            mediaFilter = bean;
                        }
                    }
                }
                filterList.addAll(list);
                filterAdapter.notifyDataSetChanged();
                FilterChildAdapter questionnaireAdapter = (FilterChildAdapter) filterAdapter.getAdapterMap().get("questionnaire");
                // Preselects the first questionnaire before request() appends the adapter's
                // filters, so the automatic report is for that questionnaire.
                questionnaireAdapter.selectItem(0);
                // Every group is expanded so that all filter options are visible without tapping
                // headers.
                for (int i = 0; i < filterList.size(); i++) {
                    filterExLv.expandGroup(i);
                }
                request();
            }
        }
    }

    @Override
    public void onRequestFail(Message msg) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlelinear:
                // After a project is chosen, only the title and the filter list are reloaded here;
                // the report follows once the new filters arrive in onRequestSuccess.
                ToastUtils.showProjectPopup(BaseApplication.saleCompanys, this, findViewById(R.id.titleLine), new CheckedListener() {
                    @Override
                    public void onChecked(Object value) {
                        title.setText(PrefUtils.getValue(CustomerQuestionActivity.this, "projectName", "客户问卷分析"));
                        JSONArray data = new JSONArray();
                        data.put("findCustomerQuestionQueryFilter");
                        JSONObject params = new JSONObject();
                        JsonHelper.putString(params, "project", PrefUtils.getValue(CustomerQuestionActivity.this, "projectoid", ""));
                        data.put(params);
                        RequestUtils.request(CustomerQuestionActivity.this, "findQueryFilter", data, filterListBean, handler, true);
                    }
                });
                break;
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.filterReset:
                // Reset works by discarding the adapter, together with any selection state held in
                // that instance, and building a new one over the same filterList and listener; the
                // groups are then expanded again for it.
                filterAdapter = new ExpandFilterAdapter(filterList,this);
                filterAdapter.setFilterListener(filterListener);
                filterExLv.setAdapter(filterAdapter);
                for (int i = 0; i < filterList.size(); i++) {
                    filterExLv.expandGroup(i);
                }
                break;
            case R.id.filterSure:
                // The report is requested before the drawer closes, using whatever the current
                // adapter has selected.
                request();
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.right:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    public void request() {
        // Unlike the filter request, the data array holds only the parameter object: the project
        // id plus whatever appendFilters adds from the current selections.
        JSONArray data = new JSONArray();
        JSONObject params = new JSONObject();
        JsonHelper.putString(params, "project", PrefUtils.getValue(this, "projectoid", ""));
        // filterAdapter is created in initView, so request() depends on initView having run.
        filterAdapter.appendFilters(params);
        data.put(params);
        RequestUtils.request(this, "customerCharacteristicsAnalysisReport", data, characterInfo, handler, true);
    }
}
