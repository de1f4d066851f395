/*
 * Lists the items of one sales progress entry, which SaleProgressContainerFragment passes in under
 * the "item" argument. createView captures the activity as context, and setupViews reads the
 * argument and sets a SaleProgressItemAdapter on listView.
 */
package com.ellelix.collaboration.fragment.tools;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.SaleProgressItemAdapter;
import com.ellelix.collaboration.bean.SaleProgressInfoBean;
import com.ellelix.collaboration.fragment.Base2Fragment;

public class SaleProgressItemFragment extends Base2Fragment {
    private SaleProgressInfoBean.SaleProgressBean progressBean;
    private Context context ;
    ListView listView;

    @Override
    public void loadData() {

    }

    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        context = getActivity();
        return inflater.inflate(R.layout.fragment_sale_progress_item, null);
    }

    @Override
    protected void setupViews(View view) {

        progressBean = (SaleProgressInfoBean.SaleProgressBean) getArguments().getSerializable("item");

        // Without an item argument, no adapter is set and the list stays empty.
        if(progressBean!=null){
            listView.setAdapter(new SaleProgressItemAdapter(context,progressBean.getItems()));
        }

    }
}
