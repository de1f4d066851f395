/*
 * Shows the attachments that belong to one record in a vertical list. The constructor stores the
 * bill type, parent id and record id. onCreateView inflates the layout, takes the Activity as
 * context and calls loadData, which sends a page request with a JSON filter whose "parent" key
 * holds the parent id, and hands the request the fragment's handler. When a Message carrying an
 * AttaListBean reaches onSuccess, its data list fills the attachments list and the RecyclerView
 * gets its layout manager and adapter.
 */
package com.ellelix.collaboration.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.AttachmentAdapter;
import com.ellelix.collaboration.bean.AttaListBean;
import com.ellelix.collaboration.bean.AttachmentBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***
 * 附件列表
 */
@SuppressLint("ValidFragment")
public class AttaFragment extends BaseFragment  {
    private String parentId;
    private int recordId;
    private String billType;
    private Context context;
    private RecyclerView attaRecycler;
    private AttaListBean attaListBean = new AttaListBean();
    private AttachmentAdapter adapter;
    private List<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
    private View rootView;
    /**
     * Only onSuccess acts, so a network error leaves whatever list is on screen unchanged.
     */
    private ResponseHandler handler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {

        }

        @Override
        public void onSuccess(Message msg) {
            Object obj = msg.obj;
            // Messages whose obj is not an AttaListBean are ignored, and a null data list keeps
            // the previous rows and adapter in place.
            if (obj instanceof AttaListBean) {
                attaListBean = (AttaListBean) obj;
                if (attaListBean.getResult().getDataList() != null) {
                    // Auto-measure lets the RecyclerView wrap its content height, and nested
                    // scrolling is turned off below, so the list is sized to its rows.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    linearLayoutManager.setAutoMeasureEnabled(true);
                    linearLayoutManager.setSmoothScrollbarEnabled(true);
                    // Rows replace the contents of the attachments list, and a new adapter is
                    // built over that list on every successful response.
                    attachments.clear();
                    attachments.addAll(attaListBean.getResult().getDataList());
                    adapter = new AttachmentAdapter(attachments, context);
                    attaRecycler.setLayoutManager(linearLayoutManager);
                    attaRecycler.setHasFixedSize(true);
                    attaRecycler.setNestedScrollingEnabled(false);
                    attaRecycler.setAdapter(adapter);
                }
            }
        }
    };



    /**
     * The context is not taken here but in onCreateView, so loadData cannot run before the view is
     * created.
     */
    public AttaFragment(String billType, String id, int recordId) {
        this.billType = billType;
        this.parentId = id;
        this.recordId = recordId;
    }

    /**
     * With this constructor, parentId and billType stay null and recordId stays 0, and the request
     * receives them unchanged.
     */
    public AttaFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_atta, container, false);
        attaRecycler = rootView.findViewById(R.id.attaRecycler);
        // context must be set before loadData, because the request, the layout manager and the
        // adapter all receive it.
        context = getActivity();
        loadData();
        return rootView;
    }

    private void loadData() {
        JSONObject object = new JSONObject();
        JsonHelper.putString(object, "parent", parentId);
        // Page 1 is requested, and attaListBean goes along with the handler; the result comes back
        // as msg.obj in onSuccess.
        RequestUtils.queryPage(context, billType, 1, recordId, object, attaListBean, handler);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }
}
