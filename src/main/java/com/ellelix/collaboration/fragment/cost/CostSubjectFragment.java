/*
 * Shows dynamic cost figures per cost subject: a horizontal structure strip, a keyword box and a
 * vertical list where each subject row holds a two-column grid of values. Conditions arrive as the
 * "cond" argument parsed in createView or as a JSONArray given to handleData. refreshCostData
 * writes structure id, subject id and keyword into the shared condObject, requests
 * getRequestMethod() with costInfo as result holder, and handleResponse refills subjectList.
 * Tapping a value cell opens a drill-down with a copy of the conditions, except happenCost, which
 * chains a contract request, then a fee request, before opening CostActivity. Subclasses swap the
 * request method, list adapter and reply handling.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostActivity;
import com.ellelix.collaboration.activity.cost.CostFragmentActivity;
import com.ellelix.collaboration.activity.cost.CostSubjectFragmentInfoActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.CostAmountInfoBean;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.ShengDaCostInfoBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.charts.PieCharData;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.BitmapSaver;
import com.ellelix.collaboration.utils.FileTypeUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *描述：动态成本按科目
 */
public class CostSubjectFragment extends Base3Fragment {

    /**
     * Set to the hosting activity in createView; while it is still null, refreshCostData updates
     * the conditions but sends nothing.
     */
    public Context context;

    RecyclerView struRecycler;
    RecyclerView listRecycler;
    EditText keywordEt;
    AutoRelativeLayout keywordLinear;

    View allLiearLayout;

    /**
     * Entries for the horizontal structure strip; StrutAdapter reads each map's "name" and a tap
     * reads its "subject" to refresh that level.
     */
    private List<Map> structList = new ArrayList<>();
    /**
     * Backing list of the subject adapter; handleResponse clears and refills this same list in
     * place, so the adapter holding it sees the new rows after notifyDataSetChanged.
     */
    public List<SubjectBean> subjectList = new ArrayList<>();
    /**
     * Passed as the result holder of each cost request and replaced by the bean that
     * handleResponse receives.
     */
    public ShengDaCostInfoBean costInfo = new ShengDaCostInfoBean();

    /**
     * Subject whose data is shown; set from the "subject" argument, from handleData, or from a
     * tapped structure entry, and refreshed again by a keyword search.
     */
    private SubjectBean currentSubject = null;
    private StrutAdapter structAdapter = null;
    public BaseRecyclerAdapter subjectAdapter = null;
    JSONArray condArray = null;
    /**
     * Request conditions shared by every request; refreshCostData edits this object in place,
     * while click handlers work on a copy, so keys they add never leak into later cost requests.
     */
    JSONObject condObject = null;

    /**
     * Results of the two happened-cost checks; handleResponse sets hasContract on the contract
     * reply and hasFee on the fee reply before deciding whether to open CostActivity.
     */
    boolean hasContract=false;
    boolean hasFee=false;

    @Override
    public View getCaptureView() {
        return allLiearLayout;
    }
    /**
     * Captures the header view and the full subject list as two bitmaps, merges them over the blue
     * colour, saves the merge as a PNG named by the current time in milliseconds and opens that
     * file, then returns the two separate captures.
     */
    @Override
    public List<Bitmap> getBitmapList() {
        List<Bitmap> list = new ArrayList<>();
        list.add(ScreenshotUtils.bitmapOfView(context,allLiearLayout));
        list.add(ScreenshotUtils.captureRecyclerView(listRecycler));

        Bitmap b=ScreenshotUtils.mergeBitmapsWithColor(context,list,context.getResources().getColor(R.color.blue));

        FileTypeUtils.openFile(BitmapSaver.saveBitmap(b,System.currentTimeMillis()+".png"),getActivity());

        return list;
    }

    /**
     * Holder for the amount request in flight; its tag, "contract" or "fee", tells handleResponse
     * which step of the happened-cost check a reply belongs to.
     */
    private CostAmountInfoBean amountInfo = new CostAmountInfoBean();

    /**
     * Subject whose value cell was tapped last; both amount requests and the CostActivity
     * conditions take its structure id.
     */
    private SubjectBean selectedSubject = null;
    /**
     * Shared by every value grid built in SubjectListAdapter; each cell view carries its
     * DisplayValueBean as the tag under the item layout id, and that bean's parent is the subject
     * row it belongs to.
     */
    public AdapterListeners.ItemClickListener itemClickListener = new AdapterListeners.ItemClickListener() {
        @Override
        public void onItemClick(View v, RecyclerView.ViewHolder holder, int p) {
            DisplayValueBean dvb = (DisplayValueBean) v.getTag(R.layout.layout_cost_value_item);
            SubjectBean subject = (SubjectBean) dvb.getParent();

            selectedSubject = subject;

            // 已发生成本：先查询合同与非合同数据
            if ("happenCost".equals(dvb.getCode())) {
                loadContractAmount();
            } else {

                // Other codes choose the drill-down's menu code, first matching test winning; for
                // example a "finalCost" cell opens with DynamicCostMonitoringMENU03, while a code
                // matched by no test, such as "diff", returns without opening anything.
                String menuCode = "DynamicCostMonitoringMENU05";
                if ("savings".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU07";
                } else if ("thisFinalUpDiff".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU05";
                } else if ("dynamicCost".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU02";
                } else if ("finalCost".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU03";
                } else if ("intendCost".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU04";
                } else if ("thisFinalUpDiff".equals(dvb.getCode())|| "happenCost".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU06";
                }else if ("savings".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU07";
                }else if ("overspending".equals(dvb.getCode())) {
                    menuCode = "DynamicCostMonitoringMENU08";
                } else {
                    return;
                }

                Intent intent = new Intent(context, CostFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("menuCode", menuCode);
                // A copy of the conditions is sent, so the shared condObject keeps its values; the
                // copy carries the subject's structure id under both "struId" and "struID".
                JSONObject obj = null;
                try {
                    obj = new JSONObject(condObject.toString());
                    JsonHelper.putString(obj, "struId", subject.getStruid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonHelper.putString(obj, "struID", subject.getStruid());
                bundle.putString("cond", obj.toString());
                bundle.putSerializable("subject", subject);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        }

        @Override
        public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int p) {
            return false;
        }
    };

    /**
     * First step of the happened-cost check: asks getProjectSubjectAmountData for the "contract"
     * type with a copy of the conditions carrying the selected subject's struId; a reply tagged
     * "contract" makes handleResponse start loadFeeAmount.
     */
    public void loadContractAmount() {
        JSONArray reqParamsArray = new JSONArray();
        reqParamsArray.put("contract");
        amountInfo = new CostAmountInfoBean();
        amountInfo.tag = "contract";
        JSONObject obj = null;
        try {
            obj = new JSONObject(condObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonHelper.putString(obj, "struId", selectedSubject.getStruid());
        reqParamsArray.put(obj);
        RequestUtils.request(getContext(), "getProjectSubjectAmountData", reqParamsArray, amountInfo, handler);
    }

    /**
     * Second step of the same check: the same service with the "cost" type, tagged "fee", whose
     * reply together with hasContract decides whether CostActivity opens.
     */
    public void loadFeeAmount() {
        amountInfo = new CostAmountInfoBean();
        amountInfo.tag = "fee";
        JSONArray reqParamsArray = new JSONArray();
        reqParamsArray.put("cost");
        JSONObject obj = null;
        try {
            obj = new JSONObject(condObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonHelper.putString(obj, "struId", selectedSubject.getStruid());
        reqParamsArray.put(obj);
        RequestUtils.request(getContext(), "getProjectSubjectAmountData", reqParamsArray, amountInfo, handler);
    }

    /**
     * Resolves img sources for Html.fromHtml, where each src is read as a decimal drawable
     * resource id; the drawable is sized to three quarters of its intrinsic size, so a 40 by 40
     * icon is drawn 30 by 30.
     */
    public Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            Drawable d = getResources().getDrawable(id);
            if(id == R.mipmap.img_arrow_normal){
                d.setBounds(0, 0, d.getIntrinsicWidth()*3/4, d.getIntrinsicHeight()*3/4);
            }else {
                d.setBounds(0, 0, d.getIntrinsicWidth()*3/4, d.getIntrinsicHeight()*3/4);
            }
            return d;
        }
    };
    /**
     * Sets up the vertical subject list; tapping a row always updates currentSubject, and only a
     * row whose leaf flag is "0" opens CostSubjectFragmentInfoActivity with the subject and a
     * condition copy whose subjectID is the row's oid.
     */
    public void initSubjectList() {
        listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new SubjectListAdapter(context, subjectList);

        listRecycler.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int p) {
                currentSubject = subjectList.get(p);
                if ("0".equals(currentSubject.getLeaf())) {
                    SubjectBean subject = subjectList.get(p);
                    Intent intent = new Intent(context, CostSubjectFragmentInfoActivity.class);
                    intent.putExtra("menu", "CostSubjectFragment");
                    intent.putExtra("subjectBean", subject);
                    intent.putExtra("title", "动态成本明细");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subject", subject);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(condObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonHelper.putString(obj, "subjectID", subject.getOid());
                    bundle.putString("cond", obj.toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int p) {
                return false;
            }
        });
    }

    /**
     * Binds one subject row: an "acctcode:name" title, a drill-down icon shown only when leaf is
     * "0", and a two-column grid of the row's display values with a new DisplayValueAdapter on
     * each bind.
     */
    public class SubjectListAdapter extends BaseRecyclerAdapter<SubjectBean> {
        TextView nameView;

        RecyclerView valueRecycler;

        ImageView iconView;

        public SubjectListAdapter(Context context, List<SubjectBean> list) {
            super(context, R.layout.layout_cost_subject_list_item, list);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SubjectBean subjectBean, int position) {
            nameView = (TextView) holder.getView(R.id.subjectNameTv);
            nameView.setText(subjectBean.getAcctcode()+":"+subjectBean.getName());
            iconView = (ImageView) holder.getView(R.id.iconIv);
            iconView.setVisibility("0".equals(subjectBean.getLeaf()) ? View.VISIBLE : View.GONE);
            valueRecycler = (RecyclerView) holder.getView(R.id.itemRecycler);
            valueRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            List<DisplayValueBean> valueBeanList = subjectBean.getDisplayLists();
            // Each value is linked back to its subject so itemClickListener can find the row; only
            // dynamicCost, diff, upDynamicCost and unHappenCost cells stay unmarked.
            if(valueBeanList!=null){
                for (DisplayValueBean b:valueBeanList){
                    b.setParent(subjectBean);
                    if(!("dynamicCost".equals(b.getCode()) || "diff".equals(b.getCode()) || "upDynamicCost".equals(b.getCode()) || "unHappenCost".equals(b.getCode()))){
                        //可下钻的项标记为可点击
                        b.setClick(true);
                    }
                }
            }
            BaseRecyclerAdapter<DisplayValueBean> adapter = new DisplayValueAdapter(context, valueBeanList);
            adapter.setOnItemClickListener(itemClickListener);

            valueRecycler.setAdapter(adapter);
        }
    }

    /**
     * Draws the structure strip: the last entry is grey with no arrow and earlier ones are blue
     * with an arrow, so with three entries positions 0 and 1 are blue and 2 is grey.
     */
    public class StrutAdapter extends BaseRecyclerAdapter<Map> {
        public StrutAdapter(Context context, List<Map> list) {
            super(context, R.layout.layout_subject_strut_item, list);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, Map strut, int position) {
            TextView nameView = (TextView) holder.getView(R.id.nameTv);
            ImageView arrowIcon = (ImageView) holder.getView(R.id.rightIv);
            nameView.setText((String) strut.get("name"));
            if (position == structList.size() - 1) {
                nameView.setTextColor(context.getResources().getColor(R.color.graytv));
                arrowIcon.setVisibility(View.GONE);
            } else {
                nameView.setTextColor(context.getResources().getColor(R.color.blue));
                arrowIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the "cond" string and "subject" argument before inflating; if parsing fails the
     * exception is printed and condObject stays null, so setupViews makes no first request.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        context = getActivity();
        try {
            if (getArguments() != null) {
                String cond = getArguments().getString("cond");
                currentSubject = (SubjectBean) getArguments().get("subject");
                condObject = new JSONObject(cond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_cost_report, null);
    }

    /**
     * Handles replies of both request kinds, told apart by the bean type in msg.obj.
     */
    @Override
    public void handleResponse(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof ShengDaCostInfoBean) {
            costInfo = (ShengDaCostInfoBean) obj;
            ShengDaCostInfoBean.ResultBean result = costInfo.getResult();

            // Refreshes the structure strip and scrolls to its last entry; any exception here is
            // swallowed so the list update below still runs.
            try {
                structAdapter.notifyDataSetChanged();
                struRecycler.scrollToPosition(structList.size() - 1);
            } catch (Exception e) {
            }

            // The list is cleared before the null check, so a reply without subjects empties the
            // screen and shows a toast.
            subjectList.clear();
            if(result.getSubjectList()==null){
                ToastUtils.showToast("请求数据结果为空!",context);
            } else {
                subjectList.addAll(result.getSubjectList());
            }
            subjectAdapter.notifyDataSetChanged();
        } else if (obj instanceof CostAmountInfoBean) {
            amountInfo = (CostAmountInfoBean) obj;
            if ("contract".equals(amountInfo.tag)) {
                // Contract step: the first list entry's count sets hasContract, so "3" gives true
                // and "0" false, and the fee step starts either way.
                hasContract=Integer.valueOf(((PieCharData) amountInfo.getResult().getList().get(0)).getCount())>0;
                loadFeeAmount();
            } else if ("fee".equals(amountInfo.tag)) {
                // Fee step: the apply count sets hasFee, then a condition copy with the selected
                // subject's struId is prepared for CostActivity.
                hasFee= Integer.valueOf(amountInfo.getResult().getApplyCount())>0;

                Intent intent=new Intent(context,CostActivity.class);
                JSONObject condObj = null;
                try {
                    condObj = new JSONObject(condObject.toString());
                    JsonHelper.putString(condObj, "struId", selectedSubject.getStruid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The type string is "合同," with contracts only, "非合同" with fees only and "合同,非合同"
                // with both; with neither it stays empty, a toast is shown and nothing opens.
                String typeName="";
                if(hasContract){
                    typeName+="合同,";
                }
                if(hasFee){
                    typeName +="非合同";
                }
                if(TextUtils.isEmpty(typeName)){
                    ToastUtils.showToast("已发生成本数据为空,请核实!",context);
                    return;
                }
                intent.putExtra("cond",condObj.toString());
                intent.putExtra("type",typeName);
                startActivity(intent);
            }

        }
    }

    /**
     * Wires the keyword search, subject list and structure strip, then requests data only if
     * createView found conditions; a search action hides the keyboard and refreshes currentSubject
     * with the typed keyword, and returning false leaves the action unconsumed.
     */
    @Override
    protected void setupViews(View view) {
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ToastUtils.hideKeyboard(textView,context);
                    refreshCostData(currentSubject);
                }
                return false;
            }
        });
        initSubjectList();


        struRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        structAdapter = new StrutAdapter(context, structList);
        struRecycler.setAdapter(structAdapter);
        structAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int p) {
                Map struct = structList.get(p);
                currentSubject = (SubjectBean) struct.get("subject");
                refreshCostData(currentSubject);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int p) {
                return false;
            }
        });

        if (condObject != null) {
            refreshCostData(currentSubject);
        }

    }

    /**
     * Builds the conditions for one subject and sends the cost request; condObject must already be
     * set. A null subject becomes a placeholder named as the top level with no ids, and old struID
     * and keyWord are removed first so an emptied keyword box drops the previous keyword.
     */
    public void refreshCostData(SubjectBean currentSubject) {
        if (currentSubject == null) {
            currentSubject = new SubjectBean();
            currentSubject.setAcctName("一级科目");
        }
        condObject.remove("struID");
        condObject.remove("keyWord");

        JsonHelper.putString(condObject, "struID", currentSubject.getStruid());
        JsonHelper.putString(condObject, "subjectID", currentSubject.getOid());

        if (keywordEt != null && !TextUtils.isEmpty(keywordEt.getText())) {
            JsonHelper.putString(condObject, "keyWord", keywordEt.getText().toString());
        }

        // condArray is rebuilt around the same condObject, so the removals below still reach the
        // array that is sent.
        condArray = new JSONArray();
        condArray.put(condObject);

        if(context==null){
            return;
        }

        // Ids that read back empty are removed, so the request carries no blank struID or
        // subjectID, as with the placeholder subject.
        String struID = JsonHelper.getString(condObject, "struID");
        if (TextUtils.isEmpty(struID)) {
            condObject.remove("struID");
        }
        String subjectID = JsonHelper.getString(condObject, "subjectID");
        if (TextUtils.isEmpty(subjectID)) {
            condObject.remove("subjectID");
        }
        RequestUtils.request(context, getRequestMethod(), condArray, costInfo, handler, true);
    }

    /**
     * Accepts conditions as a JSONArray: its first object becomes condObject itself, not a copy,
     * and a subject is built from its struID and name, falling back to the top-level name when
     * name is empty, before refreshing.
     */
    @Override
    public void handleData(Object data) throws Exception {
        super.handleData(data);

        if (data instanceof JSONArray) {
            condArray = (JSONArray) data;
            condObject = condArray.getJSONObject(0);

            currentSubject = new SubjectBean();
            currentSubject.setStruid(JsonHelper.getString(condObject, "struID"));
            currentSubject.setAcctName(TextUtils.isEmpty(JsonHelper.getString(condObject, "name")) ? "一级科目" : JsonHelper.getString(condObject, "name"));

            refreshCostData(currentSubject);
        }
    }

    @Override
    public void handleMessage2(Message msg) {

    }

    @Override
    public void loadData() {

    }

    /**
     * Service method for the cost request; subclasses override it, and DynamicCostDiffFragment
     * also picks its row behaviour from this value.
     */
    public String getRequestMethod() {
        return "getDynamicCostDetail";
    }


}
