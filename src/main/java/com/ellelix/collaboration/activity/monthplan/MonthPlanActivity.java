/*
 * Shows one plan task's summary and hosts the fragment that lists its urge records. The fragment
 * is added or reused in initView and is handed the task once, in the first onStart. Every
 * touch-down records its raw screen position in x and y before normal dispatch, so the fragment
 * can place its long-press menu where the finger went down.
 */
package com.ellelix.collaboration.activity.monthplan;

import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.bean.DepartmentPlanBean;
import com.ellelix.collaboration.fragment.monthplan.MonthPlanUrgeFragment;

/**
 * 任务督办：上方显示任务概要（extra "item"：DepartmentPlanBean），下方为该任务的督办记录
 * （MonthPlanUrgeFragment，长按记录在按下位置弹出删除菜单，位置取自 x、y）。
 */
public class MonthPlanActivity extends Base2Activity {

    /**
     * 最近一次按下的屏幕坐标，供记录列表的长按菜单定位
     */
    public int x, y;

    private DepartmentPlanBean item;
    private MonthPlanUrgeFragment urgeFragment;
    /**
     * Limits handleData to one call per activity instance, even though onStart runs again each
     * time the screen comes back into view.
     */
    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_plan;
    }

    @Override
    protected void initExtra() {
        item = (DepartmentPlanBean) getIntent().getSerializableExtra("item");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_Text)).setText("任务督办");
        // Without a task the screen closes; urgeFragment then stays null, so onStart loads
        // nothing.
        if (item == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.monthPlanName)).setText(item.getName());
        ((TextView) findViewById(R.id.monthPlanPerson)).setText("责任人：" + textOf(item.getResponsePeople()));
        ((TextView) findViewById(R.id.monthPlanDate)).setText("计划时间：" + textOf(item.getPlanBeginDate()) + " 至 " + textOf(item.getPlanEndDate()));
        ((TextView) findViewById(R.id.monthPlanContent)).setText("任务内容：" + textOf(item.getTaskContent()));

        // Reuses a fragment the manager has already restored into the container, so a recreated
        // screen does not stack a second list.
        urgeFragment = (MonthPlanUrgeFragment) getSupportFragmentManager().findFragmentById(R.id.monthPlanContainer);
        if (urgeFragment == null) {
            urgeFragment = new MonthPlanUrgeFragment();
            // commitNow attaches the fragment at once, so it exists before onStart hands it the
            // task.
            getSupportFragmentManager().beginTransaction().add(R.id.monthPlanContainer, urgeFragment).commitNow();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.title_leftlinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 记录列表的视图在界面 onStart 时才创建，首次显示后交给它加载该任务的督办记录
        if (urgeFragment != null && !loaded) {
            loaded = true;
            urgeFragment.handleData(item);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is recorded, so moves and ups leave x and y at the press point; raw
        // coordinates are relative to the screen, not to this view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            x = (int) ev.getRawX();
            y = (int) ev.getRawY();
        }
        // The event still goes on to the views as usual; recording it never consumes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Handler bindHandler() {
        return null;
    }
}
