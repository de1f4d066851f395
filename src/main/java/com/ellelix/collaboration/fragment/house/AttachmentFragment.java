/*
 * Lists the room's attachments, one row per file with its name and a view label, and opens the
 * tapped one in the image viewer. load() sends a paged query for page 1 with up to 100 rows,
 * filtered by parent equal to the room oid. The reply comes back through the inherited handler
 * into onResult, which rebuilds attachments and rows together in the same order, so one list
 * position indexes both.
 */
package com.ellelix.collaboration.fragment.house;

import android.view.View;
import android.widget.AdapterView;

import com.ellelix.collaboration.bean.AttaListBean;
import com.ellelix.collaboration.bean.AttachmentBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋详情·附件：房间的附件（查询方案 Attachment，条件 parent = 房间 oid），点一行查看
 */
public class AttachmentFragment extends HouseListFragment {
    private AttaListBean attaList = new AttaListBean();
    private List<AttachmentBean> attachments = new ArrayList<>();

    @Override
    protected void load() {
        JSONObject condition = new JSONObject();
        JsonHelper.putString(condition, "parent", room.getOid());
        // attaList is the reply tag, which is why onResult looks for an AttaListBean; attachments
        // beyond the first 100 are not fetched.
        RequestUtils.queryPage(getActivity(), "Attachment", 1, 100, condition, attaList, handler);
    }

    @Override
    protected void onResult(Object obj) {
        if (obj instanceof AttaListBean) {
            attaList = (AttaListBean) obj;
            // Both lists are cleared and refilled together so attachments.get(position) in
            // onItemClick matches the row shown at that position.
            attachments.clear();
            rows.clear();
            // A missing result or data list leaves both lists empty, and refresh then shows an
            // empty list.
            if (attaList.getResult() != null && attaList.getResult().getDataList() != null) {
                attachments.addAll(attaList.getResult().getDataList());
            }
            for (AttachmentBean attachment : attachments) {
                rows.add(new String[]{textOf(attachment.getFileName()), "查看"});
            }
            refresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<RecyclerImageBean> images = new ArrayList<>();
        // Only the tapped attachment is converted and shown, starting at index 0 of a one-item
        // list.
        images.add(RecyclerImageBean.attachemtBeanTo(attachments.get(position), getActivity()));
        ToastUtils.showImages(getActivity(), images, 0);
    }
}
