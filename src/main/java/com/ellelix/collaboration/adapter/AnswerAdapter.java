/*
 * Binds a question's answer options to a RecyclerView and keeps the chosen ones in answers. Each
 * holder remembers the option it shows in bound. onBindViewHolder sets bound to null while filling
 * views and restores it afterwards; the checkbox and text listeners ignore events while it is
 * null. A checkbox click goes through check and then rebinds every row. Typing into an option's
 * text box stores the text on that option and checks it. In single-select mode, check empties
 * answers before adding, so each check leaves only that option.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.QuestionInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷一道题的选项：勾选即作答（单选题只留一个），"文本框" 选项（textAnswer 为 "1"）下面有输入框，
 * 输入的内容存在该选项的 inputAnswerText 里，输入了内容即视为选中。
 * 已选的答案在 getAnswers 里，按 answerOid 比较（见 AnswerBean.equals）。
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
    private Context context;
    /**
     * Options shown in the rows. They are not copied, so typed text is written onto the caller's
     * objects.
     */
    private List<QuestionInfoBean.AnswerBean> options;
    /**
     * Selected options. contains and remove on this list rely on AnswerBean equality.
     */
    private List<QuestionInfoBean.AnswerBean> answers = new ArrayList<>();
    private boolean singleSelect = false;

    public AnswerAdapter(Context context, List<QuestionInfoBean.AnswerBean> options) {
        this.context = context;
        this.options = options;
    }

    public List<QuestionInfoBean.AnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionInfoBean.AnswerBean> answers) {
        // A null argument becomes an empty list so later contains and add calls always have a
        // list. A non-null list is kept and changed in place.
        this.answers = answers == null ? new ArrayList<QuestionInfoBean.AnswerBean>() : answers;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here; the mode takes effect at the next check.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_quest_answer_item, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        QuestionInfoBean.AnswerBean option = options.get(position);
        holder.bound = null;    // 填值时不触发输入监听
        holder.answerCb.setText(option.getAnswerText());
        holder.answerCb.setChecked(answers.contains(option));
        if ("1".equals(option.getTextAnswer())) {
            holder.answerEt.setVisibility(View.VISIBLE);
            // This setText fires afterTextChanged, which returns early because bound is still
            // null.
            holder.answerEt.setText(option.getInputAnswerText());
        } else {
            holder.answerEt.setVisibility(View.GONE);
        }
        // Set last so the listeners act only on user changes made after binding.
        holder.bound = option;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * 勾选或取消一个选项；选中时放入的是选项本身，以便带上输入的文字
     */
    private void check(QuestionInfoBean.AnswerBean option, boolean checked) {
        // Removed first so checking an already selected option never adds a duplicate. For
        // example, with answers [A], check(A, true) leaves [A]; in single-select mode, check(B,
        // true) leaves [B].
        answers.remove(option);
        if (checked) {
            if (singleSelect) {
                answers.clear();
            }
            answers.add(option);
        }
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        private CheckBox answerCb;
        private EditText answerEt;
        private QuestionInfoBean.AnswerBean bound;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            answerCb = (CheckBox) itemView.findViewById(R.id.answerCb);
            answerEt = (EditText) itemView.findViewById(R.id.answerEt);
            answerCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive while the row is mid-bind are ignored.
                    if (bound == null) {
                        return;
                    }
                    check(bound, answerCb.isChecked());
                    // Full rebind, because in single-select mode other rows may have been
                    // unchecked.
                    notifyDataSetChanged();
                }
            });
            answerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound == null) {
                        return;
                    }
                    bound.setInputAnswerText(s.toString());
                    // Clearing the text does not uncheck the option.
                    if (!TextUtils.isEmpty(s)) {
                        boolean wasChecked = answers.contains(bound);
                        check(bound, true);
                        // Views are updated only when the selection actually changed. This row's
                        // box is checked directly instead of being rebound.
                        if (!wasChecked) {
                            answerCb.setChecked(true);
                            // 单选时其它选项已被取消，刷新它们的勾选（这一行正在输入，不重绑）
                            for (int i = 0; i < getItemCount(); i++) {
                                // Other rows are refreshed only in single-select mode; in
                                // multi-select mode they are not affected.
                                if (singleSelect && i != getAdapterPosition()) {
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
