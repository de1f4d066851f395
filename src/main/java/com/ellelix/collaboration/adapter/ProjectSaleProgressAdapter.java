/*
 * Binds each project's sales progress into a list row, loading the project image through xUtils or
 * falling back to a bundled image. Three amount and rate pairs are formatted by NumberFormatter:
 * contracted amount against total value, payment against contracted amount, and sales fee. Every
 * label is followed by a carriage-return character before its value.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.ProjectXSQKBean;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.PrefUtils;
import app.common.AppConstants;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ProjectSaleProgressAdapter extends CommonListAdapter<ProjectXSQKBean.ResultBean> {
    /**
     * The image options are built once per adapter and shared by every row: memory cache on,
     * auto-rotate on, one drawable shown while loading and another shown on failure.
     */
    private ImageOptions imageOptions = new ImageOptions.Builder()
            .setUseMemCache(true)
            .setAutoRotate(true)
            .setLoadingDrawableId(com.hanweite.rimcould.R.mipmap.test)
            .setFailureDrawableId(com.hanweite.rimcould.R.mipmap.load_failed_img)
            .build();
    public ProjectSaleProgressAdapter(Context context, List<ProjectXSQKBean.ResultBean> mDatas) {
        super(context, mDatas, R.layout.listview_projectsaleqk_item);
    }

    @Override
    public void convert(CommonHolder holder, ProjectXSQKBean.ResultBean item) {
        //图片
        if (!TextUtils.isEmpty(item.getImageProgressEeport())) {
            // The URL joins httpPrefix, the stored server address, "/" and the image path, so a
            // path img/p.jpg becomes prefix + server + "/img/p.jpg".
            x.image().bind((ImageView) holder.getView(R.id.project_itemImage), AppConstants.httpPrefix +
                    PrefUtils.getServerAddress(context) + "/" + item.getImageProgressEeport(), imageOptions);
        } else {
            // The fallback image is set explicitly, so a recycled row never keeps the previous
            // project's picture.
            holder.setImageResource(R.id.project_itemImage, R.mipmap.test);
        }

        holder.setText(R.id.project_itemName, item.getProjectName());
        // The label, the '\r' char and the formatted amount are joined by string concatenation.
        holder.setText(R.id.project_itemTotal, "货值总额:"+'\r'+ NumberFormatter.defaultAmount(item.getPlannedAmount()));
        holder.setText(R.id.project_itemSignValue, "签约金额:"+'\r'+NumberFormatter.defaultAmount(item
                .getActualAmount()));
        holder.setText(R.id.project_itemSignRate, "完成率:"+'\r'+ NumberFormatter.formatPercentPadded(item.getCompletionRate()));
        holder.setText(R.id.project_itemHKValue, "回款金额:"+'\r'+NumberFormatter.defaultAmount(item
                .getPaymentAmount()));
        holder.setText(R.id.project_itemHKRate, "完成率:"+'\r'+ NumberFormatter.formatPercentPadded(item.getPaymentRate()));
        holder.setText(R.id.project_itemSaleValue, "销售费用:"+'\r'+NumberFormatter.defaultAmount(item
                .getFeeAmount()));
        holder.setText(R.id.project_itemSaleRate, "完成率:"+'\r'+ NumberFormatter.formatPercentPadded(item.getFeeRate()));
    }
}
