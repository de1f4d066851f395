/*
 * Lists notices with title, publisher, date, pin marker, unread dot and view count, and adds a
 * selection checkbox when edit mode is on. The selection lives in selectedItems and is changed by
 * checkbox clicks, toggleSelection, addSelected and selectAll. Each of these calls
 * notifyDataSetChanged, so convert redraws the checkboxes from that list. getSelectedItems returns
 * the field itself, so callers see the live selection.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellelix.collaboration.bean.NoticeListInfoBean;
import com.ellelix.collaboration.weight.CircleView;
import com.zhy.autolayout.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends CommonListAdapter<NoticeListInfoBean.NoticeItemBean> {
    /**
     * These view fields hold only the row currently being bound and are reassigned in every
     * convert call.
     */
    private TextView titleTv;
    private CircleView stateView;
    private TextView publisherTv, dateTv, viewCountTv, commentTv;
    private View imageLayout;
    private CheckBox checkBox;

    /**
     * Membership is checked with List.contains, so it depends on the notice bean's equals; the
     * toggle paths remove a present item instead of adding it twice.
     */
    private List<NoticeListInfoBean.NoticeItemBean> selectedItems = new ArrayList<>();
    private boolean editMode = false;

    public NoticeListAdapter(Context context, List<NoticeListInfoBean.NoticeItemBean> list) {
        super(context, list, com.hanweite.rimcould.R.layout.layout_listview_newsitem);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // convert stored the notice on the checkbox under this id, so a recycled checkbox
            // toggles the notice it currently shows.
            NoticeListInfoBean.NoticeItemBean item = (NoticeListInfoBean.NoticeItemBean) v.getTag(R.id.checkbox);
            if(selectedItems.contains(item)){
                selectedItems.remove(item);
            }else{
                selectedItems.add(item);
            }
            notifyDataSetChanged();
        }
    };

    public void toggleSelection(NoticeListInfoBean.NoticeItemBean message) {
        if (selectedItems.contains(message)) {
            selectedItems.remove(message);
        } else {
            selectedItems.add(message);
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void convert(CommonHolder holder, NoticeListInfoBean.NoticeItemBean noticeItemBean) {
        stateView = holder.getView(com.hanweite.rimcould.R.id.newsState);
        titleTv = holder.getView(com.hanweite.rimcould.R.id.titleTv);
        publisherTv = holder.getView(com.hanweite.rimcould.R.id.newPeople);
        dateTv = holder.getView(com.hanweite.rimcould.R.id.newDate);
        viewCountTv = holder.getView(com.hanweite.rimcould.R.id.seeCount);
        commentTv = holder.getView(com.hanweite.rimcould.R.id.pinglunTv);
        commentTv.setVisibility(View.GONE);
        imageLayout = holder.getView(com.hanweite.rimcould.R.id.imageLinear);
        imageLayout.setVisibility(View.GONE);
        // Rows other than the first start with the pin and state views hidden; the toTop and
        // addInfo checks below set both views again, so those checks decide what finally shows.
        if (holder.getPosition() != 0) {
            holder.getView(com.hanweite.rimcould.R.id.zhiding).setVisibility(View.GONE);
            holder.getView(com.hanweite.rimcould.R.id.newsState).setVisibility(View.INVISIBLE);
        }

        titleTv.setText(noticeItemBean.getNoticeTitle());
        publisherTv.setText(noticeItemBean.getIssuePerson());
        dateTv.setText(noticeItemBean.getIssueDate());

        // Only the exact string "false" hides the pin; null or any other value shows it.
        if ("false".equals(noticeItemBean.getToTop())) {
            holder.getView(com.hanweite.rimcould.R.id.zhiding).setVisibility(View.GONE);
        } else {
            holder.getView(com.hanweite.rimcould.R.id.zhiding).setVisibility(View.VISIBLE);
        }

        if (noticeItemBean.getAddInfo() != null) {
            if(noticeItemBean.getAddInfo().isReaded()){
                stateView.setVisibility(View.INVISIBLE);
            }else{
                stateView.setVisibility(View.VISIBLE);
            }
            // "\r" separates the label from the count, as in "浏览\r12".
            viewCountTv.setText("浏览\r" + noticeItemBean.getAddInfo().getViewNum());
        } else {
            // With no addInfo, the notice is drawn as read and the count is left blank.
            stateView.setVisibility(View.INVISIBLE);
            viewCountTv.setText("");
        }

        checkBox = holder.getView(R.id.checkbox);
        if(editMode){
            checkBox.setVisibility(View.VISIBLE);
           // The checked state is recomputed from selectedItems on every bind, so a recycled row
           // does not keep another notice's tick.
           checkBox.setChecked(selectedItems.contains(noticeItemBean));
           checkBox.setTag(R.id.checkbox,noticeItemBean);
           checkBox.setOnClickListener(itemClickListener);
        }else{
            checkBox.setVisibility(View.GONE);
        }
    }

    public List<NoticeListInfoBean.NoticeItemBean> getSelectedItems(){
        return selectedItems;
    }

    public void addSelected(NoticeListInfoBean.NoticeItemBean bean){
        selectedItems.add(bean);
        notifyDataSetChanged();
    }

    public void selectAll(){
        selectedItems.clear();
        // Replaces any earlier selection with every notice currently in the superclass's dataList.
        selectedItems.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean edit){
        this.editMode = edit;
        // Redraws so the checkboxes appear or disappear on rows already on screen; leaving edit
        // mode leaves selectedItems as it is.
        notifyDataSetChanged();
    }
}
