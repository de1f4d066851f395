/*
 * Renders a list of check classifications, each with a header checkbox, a name and a nested list
 * of check contents whose rows offer three mutually exclusive result boxes. Both adapters write
 * the user's choices straight into the bound beans: the header stores "true" or "false" in the
 * classification's info, and each content row stores "1", "2", "3" or "0" in its result. Checking
 * a header forces every content under it to "3" and locks the nested list until the header is
 * unchecked. Listeners read the bean from view tags rather than from captured variables, because
 * recycled views are rebound to other beans.
 */
package com.ellelix.collaboration.washing.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.washing.bean.CheckClassifyBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 检查分类列表，每项内含检查内容子列表
 */
public class CheckClassifyAdapter extends BaseRecyclerAdapter<CheckClassifyBean> {

    /**
     * Set once from the constructor; when false the header checkbox is disabled and no nested list
     * is editable, whatever the info value.
     */
    private boolean editable = true;

    public CheckClassifyAdapter(Context context, List<CheckClassifyBean> data, boolean editable) {
        super(context, R.layout.layout_checkclassify_item, data);
        this.editable = editable;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final CheckClassifyBean checkClassifyBean, final int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A fresh child adapter is built on every bind over the bean's own contents list, so edits
        // made in the child land in the same objects the outer list holds.
        CheckContentAdapter answerAdapter = new CheckContentAdapter(context, checkClassifyBean.getContents());
        // Only the exact string "true" counts as checked; null or any other value leaves the
        // header unchecked.
        boolean classifyChecked = "true".equals(checkClassifyBean.getInfo());
        // Children are editable only when both conditions hold; for example, editable true with
        // info "true" gives a locked nested list.
        answerAdapter.setEditable(editable && !classifyChecked);
        recyclerView.setAdapter(answerAdapter);

        holder.setText(R.id.questName, checkClassifyBean.getName());
        CheckBox answerCheckBox = (CheckBox) holder.getView(com.zhy.autolayout.R.id.checkbox);
        answerCheckBox.setEnabled(editable);
        // The old listener is removed before setChecked; otherwise a recycled checkbox would fire
        // it and overwrite the info of the bean it was previously bound to.
        answerCheckBox.setOnCheckedChangeListener(null);
        answerCheckBox.setChecked(classifyChecked);

        // The bean and its child adapter are stored as tags so the listener acts on whatever this
        // view is bound to at click time.
        answerCheckBox.setTag(com.zhy.autolayout.R.id.checkbox, checkClassifyBean);
        answerCheckBox.setTag(R.id.recycler, answerAdapter);
        //勾选状态存储为Info
        answerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CheckClassifyBean classifyBean = (CheckClassifyBean) compoundButton.getTag(com.zhy.autolayout.R.id.checkbox);
                // Unchecking only records "false" and re-enables the children; the results set to
                // "3" when checking are not restored.
                classifyBean.setInfo(isChecked ? "true" : "false");
                if (isChecked) {
                    List<CheckClassifyBean.CheckContentBean> contents = classifyBean.getContents();
                    if (contents != null) {
                        for (CheckClassifyBean.CheckContentBean content : contents) {
                            //勾选时所有内容结果置为3
                            content.setResult("3");
                        }
                    }
                }
                CheckContentAdapter checkContentAdapter = (CheckContentAdapter) compoundButton.getTag(R.id.recycler);
                //勾选时子项不可选择
                checkContentAdapter.setEditable(!isChecked);
                // A full refresh is needed so each child row rebinds with the new results and
                // enabled state.
                checkContentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each row shows its result by checking at most one of three boxes; a result of "0", null or
     * any other value checks none.
     */
    public static class CheckContentAdapter extends BaseRecyclerAdapter<CheckClassifyBean.CheckContentBean> {

        private boolean editable = true;

        public CheckContentAdapter(Context context, List<CheckClassifyBean.CheckContentBean> data) {
            super(context, R.layout.layout_answer_item, data);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, final CheckClassifyBean.CheckContentBean checkClassifyBean, final int position) {
            CheckBox answerCheckBox = (CheckBox) holder.getView(R.id.answerCheckBox);
            CheckBox answerCheckBox2 = (CheckBox) holder.getView(R.id.answerCheckBox2);
            CheckBox answerCheckBox3 = (CheckBox) holder.getView(R.id.answerCheckBox3);
            answerCheckBox2.setVisibility(View.VISIBLE);
            answerCheckBox3.setVisibility(View.VISIBLE);

            TextView valueTv = (TextView) holder.getView(R.id.valueTv);
            answerCheckBox.setChecked("1".equals(checkClassifyBean.getResult()));
            answerCheckBox2.setChecked("2".equals(checkClassifyBean.getResult()));
            answerCheckBox3.setChecked("3".equals(checkClassifyBean.getResult()));
            valueTv.setText(checkClassifyBean.getName());

            answerCheckBox.setTag(R.id.answerCheckBox, checkClassifyBean);
            answerCheckBox2.setTag(R.id.answerCheckBox2, checkClassifyBean);
            answerCheckBox3.setTag(R.id.answerCheckBox3, checkClassifyBean);

            answerCheckBox.setEnabled(editable);
            answerCheckBox2.setEnabled(editable);
            answerCheckBox3.setEnabled(editable);

            //结果1
            answerCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    CheckClassifyBean.CheckContentBean checkClassify = (CheckClassifyBean.CheckContentBean) checkBox.getTag(R.id.answerCheckBox);
                    // The box's new checked state decides the result: checking stores this box's
                    // code, and unchecking stores "0". The row rebind below then redraws all three
                    // boxes from the result, which clears the other two; for example, with result
                    // "1", clicking box 3 stores "3" and box 1 comes back unchecked.
                    checkClassify.setResult(checkBox.isChecked() ? "1" : "0");
                    // The row position is found by equality on the bean within this adapter's
                    // data.
                    notifyItemChanged(data.indexOf(checkClassify));
                }
            });

            //结果2
            answerCheckBox2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    CheckClassifyBean.CheckContentBean checkClassify = (CheckClassifyBean.CheckContentBean) checkBox.getTag(R.id.answerCheckBox2);
                    checkClassify.setResult(checkBox.isChecked() ? "2" : "0");
                    notifyItemChanged(data.indexOf(checkClassify));
                }
            });
            //结果3
            answerCheckBox3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;

                    CheckClassifyBean.CheckContentBean checkClassify = (CheckClassifyBean.CheckContentBean) checkBox.getTag(R.id.answerCheckBox3);

                    checkClassify.setResult(checkBox.isChecked() ? "3" : "0");
                    notifyItemChanged(data.indexOf(checkClassify));
                }
            });


        }

        /**
         * Takes effect only on the next bind; the header listener follows it with
         * notifyDataSetChanged, and the outer convert sets it before setAdapter.
         */
        public void setEditable(boolean editable) {
            this.editable = editable;
        }
    }
}
