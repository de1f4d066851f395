/*
 * Runs an online exam for one training question paper and then records the result. initView reads
 * the paper from the intent and requests all of its subjects. Their reply enters onRequestSuccess,
 * which either starts the questions or, when a history extra exists, goes straight to creating a
 * result. Each press of the title bar's right button goes through nextQuestionSubject. That method
 * checks the shown subject, shows the next one (a choice list or a fill-in-the-blank text), and
 * after the last subject starts a create-then-save request pair. The tag on the shared createVO
 * tells onRequestSuccess which step a reply belongs to, and resultSubmitting blocks a second
 * submission until a request fails.
 */
package com.ellelix.collaboration.washing.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.MyClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.CreateVOBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.QuestionSubjectListBean;
import com.ellelix.collaboration.bean.TrainQuestionListBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.OidGenerator;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.FillBlankView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineAnswerActivity extends Base3Activity {

    RecyclerView answerRecycler;
    LinearLayout noFillBlankView;
    TextView pageIndexTv;
    TextView questTv;
    private AnswerAdapter answerAdapter;

    private KeyValueBean history = null;


    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never reassigned.
     */
    private List answerList = new ArrayList<>();

    private TrainQuestionListBean.TrainQuestionBean trainQuestion = null;

    private QuestionSubjectListBean questionSubjectList = new QuestionSubjectListBean();

    /**
     * Null until the first call to nextQuestionSubject, which then skips answer checking.
     */
    private QuestionSubjectListBean.QuestionSubjectBean currentSubject = null;

    List<QuestionSubjectListBean.QuestionSubjectBean> subjects = null;

    FillBlankView fillBlankView;

    /**
     * The type of msg.obj tells which request answered: the subject list, a created or saved
     * result, or anything else.
     */
    @Override
    public void onRequestSuccess(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof QuestionSubjectListBean) {//获取考题
            questionSubjectList = ((QuestionSubjectListBean) obj);
            subjects = questionSubjectList.getResult().getDataList();
            // With a history extra the questions are skipped and a result is created at once from
            // its voucherDate and project.
            if (history != null) {//曾经考过
                createVO.tag = "create";
                JSONObject object2 = new JSONObject();
                JsonHelper.putObject(object2, "voucherDate", history.getAddInfo("voucherDate"));
                JsonHelper.putObject(object2, "project", history.getAddInfo("project"));
                RequestUtils.create("QuestionResult", object2, createVO, this, handler);
            } else {
                if (subjects != null && !subjects.isEmpty()) {
                    nextQuestionSubject();
                } else {
                    ToastUtils.showToast("本次培训内容没有考试答题,请确认!", this);
                }
            }

        } else if (obj instanceof CreateVOBean) {//创建成功
            createVO = ((CreateVOBean) obj);
            // A "create" tag means a result record exists, and the full result is now saved under
            // its oid.
            if ("create".equals(createVO.tag)) {
                JSONObject parent = new JSONObject();
                JsonHelper.putObject(parent, "oid", createVO.getResult().getOid());
                JsonHelper.putObject(parent, "oprStatus", 1);
                JsonHelper.putObject(parent, "company", trainQuestion.getCompany());
                JsonHelper.putObject(parent, "question", trainQuestion.getOid());
                JsonHelper.putObject(parent, "project", trainQuestion.getProject());
                JsonHelper.putObject(parent, "name", PrefUtils.getValue(this, "trainPersonName", ""));
                JsonHelper.putObject(parent, "unitName", PrefUtils.getValue(this, "trainPersonUnit", ""));
                JsonHelper.putObject(parent, "identification", PrefUtils.getValue(this, "trainPersonId", ""));
                JSONArray lines = new JSONArray();
                int index = 0;
                JSONObject child;
                StringBuilder ans;
                // One line per subject, with indexes 0, 1, 2 in list order. Each line's answer
                // lists the oids of the options flagged 1.
                for (QuestionSubjectListBean.QuestionSubjectBean s : subjects) {
                    child = new JSONObject();
                    JsonHelper.putObject(child, "index", index++);
                    JsonHelper.putObject(child, "subject", s.getOid());
                    ans = new StringBuilder();
                    for (QuestionSubjectListBean.AnswersBean a : s.getAnswers()) {
                        if (1 == a.getAnswer()) {
                            ans.append(a.getOid()).append(",");
                        }
                    }

                    // Drops the trailing comma: with correct oids a and b the builder holds "a,b,"
                    // and "a,b" is sent.
                    JsonHelper.putObject(child, "answer", "" + ans.substring(0, ans.length() - 1));
                    lines.put(child);
                }
                JsonHelper.putObject(parent, "questionResultLine", lines);
                // Retagging sends the save reply into the else branch below rather than starting
                // another save.
                createVO.tag = "save";
                RequestUtils.save("QuestionResult", parent, createVO, this, handler);
            } else {
                // Shows the success panel; the runnable closes the screen 1.5 seconds later.
                findViewById(R.id.successLinear).setVisibility(View.VISIBLE);
                finishHandler.postDelayed(runnable, 1500);
            }
        } else {
            // A refused create or save brings no CreateVOBean; the result may be submitted again.
            resultSubmitting = false;
        }
    }

    @Override
    public void onRequestFail(Message msg) {
        // Re-enables submission so the last question's button can retry.
        resultSubmitting = false;
    }

    private QuestionSubjectListBean.AnswersBean currentAnswer = null;

    @Override
    protected void initView() {
        titleText.setText("填空题");
        titleRight.setText("提交");
        // The activity expects an "item" extra; without one, the getOid call below throws.
        trainQuestion = (TrainQuestionListBean.TrainQuestionBean) getIntent().getSerializableExtra("item");
        answerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        answerAdapter = new AnswerAdapter(this, answerList);
        answerAdapter.setSingleChoice(true);
        answerRecycler.setAdapter(answerAdapter);
        history = ((KeyValueBean) getIntent().getSerializableExtra("history"));
        JSONObject req = new JSONObject();
        JsonHelper.putObject(req, "parent", trainQuestion.getOid());
        // A page size of Integer.MAX_VALUE fetches every subject of the paper in one page.
        RequestUtils.queryPage(this, "QuestionPaperLineQuery", 1, Integer.MAX_VALUE, req, questionSubjectList, handler);
    }

    @Override
    protected void initData() {

    }

    /**
     * The first call comes from the subject reply, while currentSubject is still null, so it only
     * shows subject 0. Each later call returns early, without advancing, when the shown answer is
     * wrong.
     */
    public void nextQuestionSubject() {
        if (currentSubject != null) {
            //验证是否是正确
            List selected = answerAdapter.getSelectedAnswers();
            List<QuestionSubjectListBean.AnswersBean> answers = currentSubject.getAnswers();
            // 只保留正确答案
            Iterator<QuestionSubjectListBean.AnswersBean> iterator = answers.iterator();
            while (iterator.hasNext()) {
                currentAnswer = iterator.next();
                if (currentAnswer.getAnswer() != 1) {
                    iterator.remove();
                }
            }
            if (currentSubject.getClassify() == 4) {//4 直接填空
                List<String> answerList = fillBlankView.getAnswerList();
                List<String> aList = new ArrayList<>();
                for (String s : answerList) {
                    // Input and expected answers go through the same normalizing and stripping of
                    // every punctuation character, so "abc." and "abc" match.
                    aList.add(OidGenerator.normalize(s).replaceAll("\\p{P}", ""));
                }
                // The counts must match. After that, each expected answer only has to appear
                // somewhere in the input, so the order of the blanks does not matter.
                if (aList.size() != answers.size()) {
                    ToastUtils.showToast("所填答案不正确,请核实!", this);
                    return;
                }
                for (int i = 0; i < answers.size(); i++) {
                    currentAnswer = answers.get(i);
                    if (!aList.contains(OidGenerator.normalize(currentAnswer.getName()).replaceAll("\\p{P}", ""))) {
                        ToastUtils.showToast("所填答案不正确,请核实!", this);
                        return;
                    }
                }

            } else {
                // The chosen set must equal the correct set: same size, and every correct option
                // was chosen.
                if (selected.size() != answers.size()) {
                    ToastUtils.showToast("所选答案不正确,请核实!", this);
                    return;
                }
                for (int i = 0; i < answers.size(); i++) {
                    currentAnswer = answers.get(i);
                    if (!selected.contains(currentAnswer)) {
                        ToastUtils.showToast("所选答案不正确,请核实!", this);
                        return;
                    }
                }
            }
        }
        if (currentIndex == subjects.size() - 1) {
            titleRight.setText("提交");
        }
        // Reached on the press after the last subject is shown. For 5 subjects, currentIndex is
        // then 5.
        if (currentIndex >= subjects.size()) {//全部答完,创建答题结果
            // Ignores repeated presses while a create or save is still pending.
            if (resultSubmitting) {
                return;
            }
            resultSubmitting = true;
            createVO.tag = "create";
            // This create carries no body; its "create" tag makes onRequestSuccess then build and
            // save the full result.
            RequestUtils.create("QuestionResult", createVO, this, handler);
        } else {
            currentSubject = subjects.get(currentIndex);
            fillBlankView.setVisibility(View.GONE);
            noFillBlankView.setVisibility(View.GONE);
            //类型2:多选,4:填空
            if (currentSubject.getClassify() == 4) {//4 直接填空
                List<FillBlankView.BlankSpan> spans = new ArrayList<>();
                fillBlankView.setVisibility(View.VISIBLE);
                // ASCII brackets are changed to full-width ones so that only one pair of bracket
                // characters has to be parsed.
                String content = currentSubject.getName().replaceAll("\\(", "（").replaceAll("\\)", "）");
                DebugLog.warn("content1:" + content.length(), content);
                // An empty pair gets four tabs, which gives the blank some width.
                content = content.replaceAll("（）", "（\t\t\t\t）");
                DebugLog.warn("content2:" + content.length(), content);
                String[] lefts = content.split("（");
                String[] rights = content.split("）");
                // split drops trailing empty strings. "A（x）" splits into two parts on "（" but only
                // one part on "）", which is allowed because the text ends with "）". Other
                // mismatches only raise a warning, and the text is still shown.
                if (lefts.length != rights.length) {//排除右括号在最后的情况
                    if (!(lefts.length == rights.length + 1 && content.endsWith("）"))) {
                        ToastUtils.showToast("该填空题的(   )不闭合,请核实!", this);
                    }
                }
                int left = 0;
                int right = 0;
                // Each span runs from the i-th "（" up to just after the i-th "）". For "A（x）B（y）C"
                // the spans are (1,4) and (5,8).
                for (int i = 0; i < lefts.length - 1; i++) {
                    left = left + lefts[i].length() + 1;
                    right = right + rights[i].length() + 1;
                    DebugLog.warn("left:" + left, "right:" + right);
                    spans.add(new FillBlankView.BlankSpan(left - 1, right));
                }
                fillBlankView.setData(content, spans);
            } else {
                noFillBlankView.setVisibility(View.VISIBLE);
                questTv.setText(currentSubject.getName());
                // Classify 2 allows several choices; any other classify allows one. Setting this
                // also clears the previous selection.
                answerAdapter.setSingleChoice(currentSubject.getClassify() != 2);//多选,非单选
                answerList.clear();
                titleText.setText(currentSubject.getClassifyName());
                answerList.addAll(currentSubject.getAnswers());
                answerAdapter.notifyDataSetChanged();
            }
            // The counter now equals the number of subjects shown, so the first subject of 5
            // displays "1/5".
            currentIndex++;
            pageIndexTv.setText(currentIndex + "/" + subjects.size());
        }
    }

    /**
     * Lists one subject's options as checkboxes and keeps the chosen option objects that
     * nextQuestionSubject compares against.
     */
    public static class AnswerAdapter extends BaseRecyclerAdapter<QuestionSubjectListBean.AnswersBean> {

        CheckBox checkBox = null;


        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is stored in convert under the checkbox id, which the listener reads
                // back through the clicked view's own id.
                Object item = v.getTag(v.getId());
                // In single mode a click always leaves just that item selected. Clicking the
                // selected item a gives clear → [], then add → [a], so it cannot be deselected.
                if (singleChoice) {
                    selectedAnswers.clear();
                }
                if (selectedAnswers.contains(item)) {
                    selectedAnswers.remove(item);
                } else {
                    selectedAnswers.add(item);
                }
                // Rebinds every row, so each checkbox's state is taken again from selectedAnswers.
                notifyDataSetChanged();
            }
        };

        private List selectedAnswers = new ArrayList<>();

        private boolean singleChoice = true;//单选true,多选false;


        public AnswerAdapter(Context context, List<QuestionSubjectListBean.AnswersBean> list) {
            super(context, R.layout.layout_single_item, list);
        }

        public List getSelectedAnswers() {
            return selectedAnswers;
        }

        @Override
        protected void convert(RecyclerViewHolder holder, QuestionSubjectListBean.AnswersBean item, int position) {
            // The holder reuses rows, so the checked state, tag and listener are set again on
            // every bind.
            checkBox = (CheckBox) holder.getView(com.zhy.autolayout.R.id.checkbox);
            checkBox.setTag(com.zhy.autolayout.R.id.checkbox, item);
            checkBox.setText(item.getName());
            checkBox.setChecked(selectedAnswers.contains(item));
            checkBox.setOnClickListener(itemClickListener);
        }

        public void setSingleChoice(boolean singleChoice) {
            this.singleChoice = singleChoice;
            // A new list rather than clear(), so a list returned earlier by getSelectedAnswers is
            // not changed.
            selectedAnswers = new ArrayList<>();
        }
    }

    /**
     * Shared by every create and save call; its tag decides how onRequestSuccess treats the next
     * CreateVOBean.
     */
    private CreateVOBean createVO = new CreateVOBean();

    public Handler finishHandler = new Handler();

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Sets the shared needRefresh flag before closing.
            ToastUtils.needRefresh = true;
            finish();
        }
    };

    /**
     * The index of the next subject to show, which is also the number of subjects shown so far.
     */
    private int currentIndex = 0;

    private boolean resultSubmitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_answer;
    }


    TextView titleLeft;
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    View titleLine;

    @Override
    public void onBackPressed() {
        // The dialog is built on the first back press and reused after that.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this, "确认退出本次考试?", "退出", "取消");
            exitDialog.setOnConfirmListener(new MyClickListener() {
                @Override
                public void onMyClick(View v) {
                    // Calls the superclass method so the activity really leaves; calling this
                    // class's onBackPressed would just show the dialog again.
                    OnlineAnswerActivity.super.onBackPressed();
                }
            });
        }
        exitDialog.show();
    }

    ConfirmDialog exitDialog = null;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                onBackPressed();
                break;
            // The right button both advances to the next subject and submits after the last one.
            case R.id.title_rightlinear:
                nextQuestionSubject();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending close so the runnable does not call finish after the activity is
        // destroyed.
        finishHandler.removeCallbacks(runnable);
    }
}
