/*
 * Lists the customers who viewed the room. load() calls findRoomCusHistory with the room oid as
 * its only parameter. onResult turns each returned history into a row of customer name, then trace
 * date and tracing person separated by two spaces. Null fields show as empty text, and an empty or
 * missing result shows a toast but still refreshes so that old rows disappear.
 */
package com.ellelix.collaboration.fragment.house;

import com.ellelix.collaboration.bean.CusHistoryInfoBean;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

import org.json.JSONArray;

/**
 * 房屋详情·带看：看过该房间的客户（服务 findRoomCusHistory [房间 oid] → CusHistoryInfoBean），
 * 每行为客户名与"带看日期 置业顾问"
 */
public class CusHistoryFragment extends HouseListFragment {
    private CusHistoryInfoBean historyInfo = new CusHistoryInfoBean();

    @Override
    protected void load() {
        JSONArray params = new JSONArray();
        params.put(room.getOid());
        RequestUtils.request(getActivity(), "findRoomCusHistory", params, historyInfo, handler);
    }

    @Override
    protected void onResult(Object obj) {
        if (obj instanceof CusHistoryInfoBean) {
            historyInfo = (CusHistoryInfoBean) obj;
            rows.clear();
            // A null result skips the loop and leaves rows empty, which leads to the empty-data
            // toast below.
            if (historyInfo.getResult() != null) {
                for (CusHistoryInfoBean.HistoryBean history : historyInfo.getResult()) {
                    rows.add(new String[]{textOf(history.getCusName()), textOf(history.getTraceDate()) + "  " + textOf(history.getTracePeople())});
                }
            }
            if (rows.isEmpty()) {
                ToastUtils.showToast(R.string.data_empty, getActivity());
            }
            refresh();
        }
    }
}
