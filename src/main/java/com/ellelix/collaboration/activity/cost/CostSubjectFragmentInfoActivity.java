/*
 * Hosts one detail fragment under a shared title bar, picked by the intent's "menu" extra.
 * getLayoutId reads the subjectBean, menu and title extras. initView then sets the title and, for
 * a matching menu name, creates that fragment, gives it the intent extras as arguments and puts it
 * into fragmentContainer. Four menu names also need a non-null subjectBean; CostSubjectFragment
 * does not. An unmatched name or a missing bean leaves the container empty, and the back container
 * finishes the activity.
 */
package com.ellelix.collaboration.activity.cost;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.fragment.cost.CostSavingsDetailFragment;
import com.ellelix.collaboration.fragment.cost.CostSubjectFragment;
import com.ellelix.collaboration.fragment.cost.DynamicCostDiffDetailFragment;
import com.ellelix.collaboration.fragment.cost.FinalCostAdjustDetailFragment;
import com.ellelix.collaboration.fragment.cost.UnHappenIntendAdjustDetailFragment;
import com.zhy.autolayout.AutoLinearLayout;

public class CostSubjectFragmentInfoActivity extends Base3Activity {

    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    FrameLayout fragmentContainer;

    private SubjectBean subjectBean;
    private String menuName;
    private FragmentManager fragmentManager = null;
    Base3Fragment currentFragment = null;

    private String pageTitle;

    @Override
    public void onRequestSuccess(Message msg) {
    }

    @Override
    public void onRequestFail(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        // An absent extra gives null, which blocks four of the five fragment branches; an extra of
        // another Serializable type makes this cast throw ClassCastException.
        subjectBean = (SubjectBean) getIntent().getSerializableExtra("subjectBean");
        menuName = getIntent().getStringExtra("menu");
        pageTitle = getIntent().getStringExtra("title");
        return R.layout.activity_cost_subject_fragment_info;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // A missing "title" extra gives null, which TextView shows as empty text.
        titleText.setText(pageTitle);
        if ("FinalCostAdjustDetailFragment".equals(menuName) && subjectBean != null) {
            currentFragment = new FinalCostAdjustDetailFragment();
            // The whole extras bundle is passed on, so the fragment receives subjectBean, menu and
            // title under the same keys the activity read them by.
            Bundle bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            // replace drops whatever fragment is already in the container before adding this one;
            // commit schedules the transaction instead of running it immediately.
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, currentFragment).commit();
        } else if ("UnHappenIntendAdjustDetailFragment".equals(menuName) && subjectBean != null) {
            currentFragment = new UnHappenIntendAdjustDetailFragment();
            Bundle bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, currentFragment).commit();
        } else if ("DynamicCostDiffDetailFragment".equals(menuName) && subjectBean != null) {
            currentFragment = new DynamicCostDiffDetailFragment();
            Bundle bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, currentFragment).commit();
        }
        else if ("CostSavingsDetailFragment".equals(menuName) && subjectBean != null) {
            currentFragment = new CostSavingsDetailFragment();
            Bundle bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, currentFragment).commit();
        }
        else if ("CostSubjectFragment".equals(menuName)) {
            currentFragment = new CostSubjectFragment();
            Bundle bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, currentFragment).commit();
        }
    }

    @Override
    protected void initExtra() {


    }



    /**
     * Called by the view binder when the left title container is tapped; closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
