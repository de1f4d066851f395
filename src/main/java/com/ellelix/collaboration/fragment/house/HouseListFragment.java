/*
 * Base for the house detail tabs: each subclass fills rows with {name, value} pairs and calls
 * refresh, and a shared ListView adapter renders them. The room and rentalType arguments are read
 * in createView. setupViews calls load only after the adapter exists and only when room is
 * non-null, so subclasses can use room without checking it. Replies to requests sent with the
 * shared handler reach onResult as msg.obj, and each subclass checks its type.
 */
package com.ellelix.collaboration.fragment.house;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.ResponseHandler;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋详情各标签页的基类：参数 "room"（RoomBean）、"rentalType"，内容为"名称 - 值"两列的列表
 */
abstract class HouseListFragment extends Base2Fragment implements AdapterView.OnItemClickListener {

    protected RoomBean room;
    protected String rentalType;
    /** 每行 {名称, 值} */
    protected List<String[]> rows = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView listView;

    /**
     * Subclasses pass this to their requests; a successful reply's object is forwarded to
     * onResult.
     */
    protected ResponseHandler handler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            onResult(msg.obj);
        }
    };

    @Override
    public View createView(LayoutInflater inflater) {
        // Without arguments, room stays null and setupViews never calls load.
        if (getArguments() != null) {
            room = (RoomBean) getArguments().getSerializable("room");
            rentalType = getArguments().getString("rentalType");
        }
        return inflater.inflate(R.layout.fragment_init_detail, null);
    }

    @Override
    protected void setupViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.initDetailLv);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Recycled row views are reused; each row array must have at least two entries,
                // since indexes 0 and 1 are read.
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_init_detail_item, parent, false);
                }
                String[] row = rows.get(position);
                ((TextView) view.findViewById(R.id.initDetailName)).setText(row[0]);
                ((TextView) view.findViewById(R.id.initDetailValue)).setText(row[1]);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // With no room argument nothing loads and the list stays empty.
        if (room != null) {
            load();
        }
    }

    /** 加载本页数据（room 不为空时调用） */
    protected abstract void load();

    /** 请求返回 */
    protected void onResult(Object obj) {
    }

    protected void refresh() {
        // Guards against refresh being called before setupViews has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Turns null into an empty string so rows never hold null text.
     */
    protected static String textOf(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void loadData() {
    }

    /**
     * Exposes the same handler that subclasses pass to their requests.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }
}
