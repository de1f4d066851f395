/*
 * Edits one Withdrawing record with toilet, gestor, voucher date and remark fields. An "item"
 * extra puts the form in edit mode and prefills it. A new record needs two requests: create
 * returns an oid, then save sends the fields together with that oid. The tag on createVO ("create"
 * or "save") tells onRequestSuccess which reply arrived. A finished save sets
 * ToastUtils.needRefresh and closes the screen.
 */
package com.ellelix.collaboration.washing.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.CreateVOBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.washing.bean.WithdrawingListInfoBean;
import com.hanweite.rimcould.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 扣款单：新增（extra 无）或修改（extra "item" = WithdrawingBean）。
 * 新增时先 create("Withdrawing") 取 oid，再 save；保存成功后列表刷新（ToastUtils.needRefresh）
 */
public class WithdrawingActivity extends Base3Activity implements View.OnClickListener {

    private EditText toiletEt;
    private EditText gestorEt;
    private EditText voucherDateEt;
    private EditText remarkEt;

    /**
     * Null when creating a record, and set from the "item" extra when editing one.
     */
    private WithdrawingListInfoBean.WithdrawingBean item;

    /**
     * Reassigned from each reply in onRequestSuccess, and its tag is read there to choose the next
     * step.
     */
    private CreateVOBean createVO = new CreateVOBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawing;
    }

    @Override
    protected void initExtra() {
        item = (WithdrawingListInfoBean.WithdrawingBean) getIntent().getSerializableExtra("item");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_Text)).setText(R.string.washing_withdrawing);
        ((TextView) findViewById(R.id.title_right)).setText(R.string.washing_save);
        toiletEt = (EditText) findViewById(R.id.toiletEt);
        gestorEt = (EditText) findViewById(R.id.gestorEt);
        voucherDateEt = (EditText) findViewById(R.id.voucherDateEt);
        remarkEt = (EditText) findViewById(R.id.remarkEt);
        if (item != null) {
            toiletEt.setText(item.getToilet());
            gestorEt.setText(item.getGestor());
            voucherDateEt.setText(item.getVoucherDate());
            remarkEt.setText(item.getRemark());
        } else {
            // New records default to today's date in yyyy-MM-dd form.
            voucherDateEt.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.title_leftlinear).setOnClickListener(this);
        findViewById(R.id.title_rightlinear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_leftlinear) {
            finish();
        } else if (v.getId() == R.id.title_rightlinear) {
            // The remark is optional. The other three fields must be non-blank after trimming.
            if (TextUtils.isEmpty(toiletEt.getText().toString().trim())
                    || TextUtils.isEmpty(gestorEt.getText().toString().trim())
                    || TextUtils.isEmpty(voucherDateEt.getText().toString().trim())) {
                ToastUtils.showToast(R.string.washing_incomplete, this);
                return;
            }
            ToastUtils.hideKeyboard(v, this);
            // An item without an oid is treated as new and goes through create first.
            if (item != null && !TextUtils.isEmpty(item.getOid())) {
                save(item.getOid());
            } else {
                // The tag is set before the call so the reply is routed on to save().
                createVO.tag = "create";
                RequestUtils.create("Withdrawing", createVO, this, handler);
            }
        }
    }

    /**
     * Builds the JSON body from the trimmed fields plus the oid. It serves edits (existing oid)
     * and also runs right after create (fresh oid).
     */
    private void save(String oid) {
        JSONObject object = new JSONObject();
        JsonHelper.putObject(object, "oid", oid);
        JsonHelper.putObject(object, "toilet", toiletEt.getText().toString().trim());
        JsonHelper.putObject(object, "gestor", gestorEt.getText().toString().trim());
        JsonHelper.putObject(object, "voucherDate", voucherDateEt.getText().toString().trim());
        JsonHelper.putObject(object, "remark", remarkEt.getText().toString().trim());
        // Switching the tag to "save" makes the next reply close the screen instead of calling
        // save again.
        createVO.tag = "save";
        RequestUtils.save("Withdrawing", object, createVO, this, handler);
    }

    @Override
    public void onRequestSuccess(Message msg) {
        if (msg.obj instanceof CreateVOBean) {
            createVO = (CreateVOBean) msg.obj;
            // Reply to create: save now, using the oid the server just assigned.
            if ("create".equals(createVO.tag)) {
                save(createVO.getResult().getOid());
            } else {
                // Asks the list to reload when it is shown again.
                ToastUtils.needRefresh = true;
                ToastUtils.showToast(R.string.save_success, this);
                finish();
            }
        }
    }

    @Override
    public void onRequestFail(Message msg) {

    }
}
