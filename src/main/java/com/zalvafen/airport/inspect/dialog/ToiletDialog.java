/*
 * Confirmation dialog showing a ToiletInfo's toilet name, staff name and staff number, which
 * setToiletInfo fills in. Back does not close it. Both buttons go through onClick, which dismisses
 * the dialog first. It then calls onConfirm or onCancel depending on the button.
 */
package com.zalvafen.airport.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalvafen.airport.inspect.R;
import com.zalvafen.airport.inspect.bean.ToiletInfo;

/**
 * 卫生间确认对话框：显示卫生间名称、保洁员姓名和工号，确认或取消
 */
public class ToiletDialog extends Dialog implements View.OnClickListener {

    /**
     * 按钮点击回调
     */
    public interface ClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }

    private TextView toiletNameText;
    private TextView staffNameText;
    private TextView staffNumberText;
    private ClickListener clickListener;

    public ToiletDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inspect_toilet);
        // Back does not close it, so the dialog ends only through its two buttons.
        setCancelable(false);
        toiletNameText = (TextView) findViewById(R.id.tv_inspect_toilet_name);
        staffNameText = (TextView) findViewById(R.id.tv_inspect_staff_name);
        staffNumberText = (TextView) findViewById(R.id.tv_inspect_staff_number);
        findViewById(R.id.btn_inspect_toilet_confirm).setOnClickListener(this);
        findViewById(R.id.btn_inspect_toilet_cancel).setOnClickListener(this);
    }

    /**
     * One listener serves both buttons; setting it again replaces the earlier one.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 显示卫生间信息
     */
    public void setToiletInfo(ToiletInfo info) {
        // info must not be null; each getter's text goes straight into its TextView.
        toiletNameText.setText(info.getToiletName());
        staffNameText.setText(info.getStaffName());
        staffNumberText.setText(info.getStaffNumber());
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the callback, so the dialog closes even when no listener is set.
        dismiss();
        if (clickListener == null) {
            return;
        }
        if (view.getId() == R.id.btn_inspect_toilet_confirm) {
            clickListener.onConfirm(view);
        } else {
            clickListener.onCancel(view);
        }
    }
}
