/*
 * Requests a customer characteristics report for the stored project and shows its results as a
 * list of pie items. setupViews reads the scheme argument and gives resultHandler its progress
 * view. handleData then sends the request, and onSuccess stores the parsed bean and sets a
 * CharacterPieAdapter on characterLv.
 */
package com.ellelix.collaboration.fragment.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.CharacterPieAdapter;
import com.ellelix.collaboration.bean.CharacterInfoBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class CharacterFragment extends Base2Fragment {
    ListView characterLv;
    private View progressView;
    /**
     * Starts as "1", but setupViews overwrites it with the scheme argument.
     */
    String scheme = "1";
    private Context context;
    private CharacterInfoBean info = new CharacterInfoBean();
    @Override
    public void loadData() {

    }

    private ResponseHandler resultHandler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            Object object = msg.obj;
            if (object instanceof CharacterInfoBean) {
                info = (CharacterInfoBean) object;
                // A null result list keeps the previous adapter.
                if (info.getResult() != null) {
                    characterLv.setAdapter(new CharacterPieAdapter(context, info.getResult()));
                }
            }
        }

        @Override
        public void onNetworkError(Message msg) {

        }
    };

    @Override
    public Handler getHandler() {
        return resultHandler;
    }

    @Override
    public void handleData(Object result) {
        try {
            String project = (String) result;
            JSONArray arry = new JSONArray();
            JSONObject obj = new JSONObject();
            // The project id is taken from preferences under projectoid, with an empty string as
            // the default, not from the passed result. The scheme is added beside it.
            JsonHelper.putString(obj,"project", PrefUtils.getValue(context,"projectoid",""));
            JsonHelper.putString(obj,"scheme",scheme);
            arry.put(obj);
            // The progress view is shown before the request, and resultHandler received the same
            // view as its loading view in setupViews.
            progressView.setVisibility(View.VISIBLE);
            RequestUtils.request(context, "customerCharacteristicsAnalysisReport", arry, info, resultHandler);
            super.handleData(result);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public View createView(LayoutInflater inflater) {
        // context is only set here, so handleData and onSuccess depend on createView having run
        // first.
        context = getActivity();
        return inflater.inflate(R.layout.fragment_character, null);
    }

    @Override
    protected void setupViews(View view) {

        progressView = view.findViewById(R.id.progressLinear);

        resultHandler.setLoadingView(progressView);

        String type = getArguments().getString("tab");
        scheme = getArguments().getString("scheme");


    }
}
