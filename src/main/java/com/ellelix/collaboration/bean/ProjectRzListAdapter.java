/*
 * Fills each project row of a list. convert loads a thumbnail from a URL built from the server
 * address and the bean's image path, writes the planned and actual amounts, and turns the rate
 * text into an integer percent. That percent drives a horizontal progress bar and is also appended
 * to the project name. All rows share one image-options object and the progressBar and
 * progressPercent fields, which each convert call sets again before it uses them.
 */
package com.ellelix.collaboration.bean;

import android.content.Context;
import android.widget.ImageView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.CommonHolder;
import com.ellelix.collaboration.adapter.CommonListAdapter;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.HorizontalProgressBarWithNumber;

import java.util.List;

import app.common.AppConstants;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ProjectRzListAdapter extends CommonListAdapter<ProjectRZListBean.ResultBean> {

    /**
     * Built once per adapter and reused for every row. It turns on the memory cache and
     * auto-rotate, and shows one drawable while loading and another after a failed load.
     */
    private ImageOptions imageOptions = new ImageOptions.Builder()
            //设置使用缓存
            .setUseMemCache(true)
            .setAutoRotate(true)
            //设置加载过程中的图片
            .setLoadingDrawableId(R.mipmap.test)
            //设置加载失败后的图片
            .setFailureDrawableId(R.mipmap.load_failed_img)
            .build();

    public ProjectRzListAdapter(Context context, List<ProjectRZListBean.ResultBean> list) {
        super(context, list, R.layout.listview_homeproject_item);
    }

    /**
     * This state is shared across rows and overwritten on every convert call.
     */
    private HorizontalProgressBarWithNumber progressBar;
    /**
     * Both branches of the rate check assign this before the name text reads it, so one row's
     * percent never carries over into the next row.
     */
    int progressPercent;
    @Override
    public void convert(CommonHolder holder, ProjectRZListBean.ResultBean resultBean) {
        ImageView home_project_item_image = (ImageView) holder.getView(R.id.home_project_item_image);
        // This is plain concatenation, so a null image path ends up as the text "null" at the end
        // of the URL.
        String url = AppConstants.httpPrefix + PrefUtils.getServerAddress(this.context) + "/" + resultBean.getImageProgressEeport();
        x.image().bind(home_project_item_image, url, imageOptions);
        // A missing amount shows as "0万元"; an amount that is present is shown exactly as stored,
        // with no unit added.
        holder.setText(R.id.home_project_item_sign, "计划金额:"+(resultBean.getPlanAmount()!=null?resultBean.getPlanAmount():"0万元")
                +",实际金额:"+(resultBean.getAmount()!= null?resultBean.getAmount():"0万元"));
        progressBar = (HorizontalProgressBarWithNumber) holder.getView(R.id.home_project_item_progress);
        progressBar.setmIfDrawText(false);
        if(resultBean.getRate()!= null){
            // "%" is removed before parsing. For example, "45.5%" becomes 45.5. Any other text
            // counts as 0.
            double v;
            try {
                v = Double.valueOf(resultBean.getRate().replace("%", ""));
            } catch (NumberFormatException e) {
                v = 0;
            }
            // The parsed value goes through NumberFormatter.toPercentInt, and that int is used
            // both as the bar value and as the number shown after the project name.
            progressPercent = NumberFormatter.toPercentInt(v);
            progressBar.setUpValue(progressPercent);
        }else {
            progressPercent = 0;
            progressBar.setUpValue(0);
        }
        holder.setText(R.id.home_project_item_name, resultBean.getProjectName()+"("+progressPercent+"%)");
    }

}
