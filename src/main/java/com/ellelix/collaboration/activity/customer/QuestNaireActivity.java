/*
 * Shows a questionnaire as a list of questions, each with its own nested answer list, and submits
 * the answers as a QuestionnaireResult record. initData requests the questions and either loads
 * the existing result (when isIsWrite) or creates a new one. The shared ResponseHandler tells
 * responses apart by bean type: questions build the adapter, a result sets hasResult and
 * resultJson, and the save response shows its message and closes the screen on success. The submit
 * click fills resultJson with header fields, checks required questions, turns each answer into a
 * line and saves. A noBack value of "true" hides the back area and ignores the back key.
 */
package com.ellelix.collaboration.activity.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.AnswerAdapter;
import com.ellelix.collaboration.bean.DelImageResultBean;
import com.ellelix.collaboration.bean.QuestionInfoBean;
import com.ellelix.collaboration.bean.QuestionNaireListBean;
import com.ellelix.collaboration.bean.QuestionResultBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestNaireActivity extends Base2Activity {

    RecyclerView container;
    View titleLine;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    private QuestionNaireListBean.ResultBean questionNaire;
    private String saleOpportunity;
    TextView titleText;
    AutoLinearLayout titleLeftlinear;
    /**
     * getStringExtra returns null when the extra is absent, and the "true".equals checks treat
     * null as not set.
     */
    private String noBack = "false";
    /**
     * Built from the loaded or newly created result and reused as the body of the save, so fields
     * the server supplied are sent back with the answers.
     */
    private JSONObject resultJson;

    @Override
    public Handler bindHandler() {
        return messageHandler;
    }

    @Override
    protected void initView() {
        // The intent must carry questionNaire, because the title, both requests and submit all
        // read it.
        questionNaire = (QuestionNaireListBean.ResultBean) getIntent().getSerializableExtra("questionNaire");
        saleOpportunity = (String) getIntent().getSerializableExtra("saleOpporunity");
        noBack = getIntent().getStringExtra("noBack");
        if ("true".equals(noBack)) {
            titleLeftlinear.setVisibility(View.INVISIBLE);
        }
        titleText.setText(questionNaire.getQuestName());
        titleRight.setText("提交");

    }

    @Override
    public void onBackPressed() {
        if ("true".equals(noBack)) {
            return;
        }
        super.onBackPressed();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_rightlinear:
                // Submit does nothing until a result response has arrived, because that result is
                // the base of the saved object.
                if (hasResult) {
                    if (resultJson == null) {
                        resultJson = new JSONObject();
                    }
                    JSONObject questionNaireJson = resultJson;
                    // oprStatus is 2 when an existing result is being edited and 1 for a new one.
                    JsonHelper.putObject(questionNaireJson, "oprStatus", questionNaire.isIsWrite() ? 2 : 1);
                    JsonHelper.putObject(questionNaireJson, "questResult", questionNaire.getResultParent());
                    JsonHelper.putObject(questionNaireJson, "questionnaire", questionNaire.getQuestOid());
                    // New results always get the sale opportunity, company and project, while
                    // edited results get them only when the loaded result has no
                    // answerSaleOpporunity, so an existing link is kept.
                    if (!questionNaire.isIsWrite()) {
                        JsonHelper.putString(questionNaireJson, "answerSaleOpporunity", saleOpportunity);
                        JsonHelper.putString(questionNaireJson, "company", PrefUtils.getValue(this, "companyId", ""));
                        JsonHelper.putString(questionNaireJson, "project", PrefUtils.getValue(this, "projectoid", ""));
                    } else {
                        if (JsonHelper.getObject(questionNaireJson, ("answerSaleOpporunity")) == null) {
                            JsonHelper.putString(questionNaireJson, "answerSaleOpporunity", saleOpportunity);
                            JsonHelper.putString(questionNaireJson, "company", PrefUtils.getValue(this, "companyId", ""));
                            JsonHelper.putString(questionNaireJson, "project", PrefUtils.getValue(this, "projectoid", ""));
                        }
                    }
                    JSONArray array = new JSONArray();
                    // Keys are QuestBean objects that gain an adapter only once their row has been
                    // bound; a question never scrolled into view has none, so its saved result is
                    // used instead.
                    Map map = questAdapter.getAnswerMap();
                    if (map != null && questions != null) {
                        // The list is a field that is reused across submit attempts, so it is
                        // cleared here; otherwise a retry after a failed required check would send
                        // duplicate lines.
                        answers.clear();
                        for (QuestionInfoBean.QuestBean questBean : questions) {
                            AnswerAdapter answerAdapter = (AnswerAdapter) map.get(questBean);
                            List<QuestionInfoBean.AnswerBean> singleAnswers = answerAdapter != null ? answerAdapter.getAnswers() : questBean.getResult();
                            if ("1".equals(questBean.getRequired())) {
                                // A required question ("1") with no answers stops the whole submit
                                // with a toast, and nothing is sent.
                                if (singleAnswers == null || singleAnswers.isEmpty()) {
                                    ToastUtils.showToast(questBean.getQuestName() + " 为必填不可空,请核实!", this);
                                    return;
                                }
                            }
                            if (singleAnswers != null) {
                                answers.addAll(singleAnswers);
                            }
                        }
                    }
                    for (QuestionInfoBean.AnswerBean answerBean : answers) {
                        DebugLog.warn("answer", answerBean.hashCode() + "-" + answerBean.getQuestOid() + "---" + answerBean.getAnswerOid() +
                                "--" + answerBean.isText() + answerBean.getTextAnswer() + "--" + (answerBean.isText() ? answerBean.getInputAnswerText() : answerBean.getAnswerText()));
                        JSONObject answerJson = new JSONObject();
                        JsonHelper.putObject(answerJson, "question", answerBean.getQuestOid());
                        JsonHelper.putObject(answerJson, "answer", answerBean.getAnswerOid());
                        // Free-text answers send the typed input, while the others send the
                        // option's own text.
                        JsonHelper.putObject(answerJson, "answerText", answerBean.isText() ? answerBean.getInputAnswerText() : answerBean.getAnswerText());
                        array.put(answerJson);
                    }
                    JsonHelper.putJsonArray(questionNaireJson, "questionnaireResultLine", array);
                    DebugLog.warn("questionNaire---Json", questionNaireJson.toString());
                    // The save reply comes back to messageHandler as a DelImageResultBean.
                    RequestUtils.save("QuestionnaireResult", questionNaireJson, delImageResult, this, messageHandler);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quest_naire;
    }

    @Override
    protected void initData() {
        // The initQuest body is an array holding one object: the questionnaire oid plus
        // resultParent when editing.
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        JsonHelper.putObject(obj, "questionNaireOid", questionNaire.getQuestOid());
        if (questionNaire.isIsWrite())
            JsonHelper.putObject(obj, "resultParent", questionNaire.getResultParent());
        array.put(obj);
        RequestUtils.request(this, "initQuest", array, questionInfo, messageHandler);
        // Both requests are sent at once with no order between their replies, so the handler
        // checks each bean type on its own.
        if (questionNaire.isIsWrite())
            RequestUtils.loadVoucher("QuestionnaireResult", questionNaire.getResultParent(), questionResult, this, messageHandler);
        else
            RequestUtils.create("QuestionnaireResult", questionResult, this, messageHandler);
    }

    private QuestionInfoBean questionInfo = new QuestionInfoBean();
    private QuestionResultBean questionResult = new QuestionResultBean();
    private boolean hasResult = false;
    private DelImageResultBean delImageResult = new DelImageResultBean();
    private ResponseHandler messageHandler = new ResponseHandler() {

        @Override
        public void onSuccess(Message msg) {
            if (msg.obj instanceof QuestionInfoBean) {
                questionInfo = (QuestionInfoBean) msg.obj;
                showQuestions(questionInfo);
            }
            if (msg.obj instanceof QuestionResultBean) {
                hasResult = true;
                questionResult = (QuestionResultBean) msg.obj;
                // The result is converted to a JSON string with Gson and parsed again to get a
                // JSONObject; if parsing fails, resultJson keeps its earlier value, and submit
                // starts from an empty object when that is null.
                String jsonStr = new Gson().toJson(questionResult.getResult());
                try {
                    resultJson = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (msg.obj instanceof DelImageResultBean) {
                delImageResult = (DelImageResultBean) msg.obj;
                ToastUtils.showToast(delImageResult.getResult().getMsg(), QuestNaireActivity.this);
                // needRefresh is set and the screen closed only on success; on failure the screen
                // stays open so the user can submit again.
                if (delImageResult.getResult().isSuccess()) {
                    ToastUtils.needRefresh = true;
                    finish();
                }
            }
        }

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, QuestNaireActivity.this);
        }
    };
    private List<QuestionInfoBean.AnswerBean> answers = new ArrayList<>();
    /**
     * Stays null until the questions reply arrives and showQuestions sets it.
     */
    private List<QuestionInfoBean.QuestBean> questions = null;
    private QuestionAdapter questAdapter = null;

    private void showQuestions(QuestionInfoBean questionInfoBean) {
        questions = questionInfoBean.getResult();
        container.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questAdapter = new QuestionAdapter(this, questions);
        container.setAdapter(questAdapter);
    }

    public class QuestionAdapter extends BaseRecyclerAdapter<QuestionInfoBean.QuestBean> {

        /**
         * Holds one AnswerAdapter per question; because convert reuses the stored adapter, choices
         * survive when rows are recycled.
         */
        public Map answerMap = new HashMap();

        public QuestionAdapter(Context context, List<QuestionInfoBean.QuestBean> mData) {
            super(context, R.layout.layout_questlinear, mData);
        }

        public Map getAnswerMap() {
            return answerMap;
        }

        @Override
        protected void convert(RecyclerViewHolder holder, QuestionInfoBean.QuestBean questBean, int position) {
            TextView questName = (TextView) holder.getView(R.id.questName);
            RecyclerView answerlv = (RecyclerView) holder.getView(R.id.answerLv);
            answerlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Numbering starts at one: position 0 shows "1. " and then the question name.
            questName.setText((position + 1) + ". " + questBean.getQuestName());
            AnswerAdapter adapter = (AnswerAdapter) answerMap.get(questBean);
            ImageView img = (ImageView) holder.getView(R.id.starIv);
            img.setVisibility("1".equals(questBean.getRequired()) ? View.VISIBLE : View.GONE);
            if (adapter == null) {
                adapter = new AnswerAdapter(context, questBean.getAnswer());
                if (questBean.getResult() != null) {
                    List<QuestionInfoBean.AnswerBean> result = questBean.getResult();
                    List<QuestionInfoBean.AnswerBean> answers = questBean.getAnswer();
                    // Restore the saved text of free-text answers
                    for (QuestionInfoBean.AnswerBean answerBean : answers) {
                        if ("1".equals(answerBean.getTextAnswer())) {
                            // indexOf matches a saved answer to this option through AnswerBean
                            // equality, and the saved text is then copied onto the option.
                            int index = result.indexOf(answerBean);
                            if (index >= 0 && index < result.size()) {
                                answerBean.setAnswerText(result.get(index).getAnswerText());
                            }
                        }
                    }
                    // The saved result becomes the adapter's starting selection.
                    adapter.setAnswers(result);
                } else {
                    adapter.setAnswers(new ArrayList<QuestionInfoBean.AnswerBean>());
                }
                // Only selectType 1 turns on single select.
                adapter.setSingleSelect(questBean.getSelectType()==1);
                // Stored once per question, so later binds of the same question skip this whole
                // block.
                answerMap.put(questBean, adapter);
            }
            answerlv.setAdapter(adapter);
        }
    }
}
