/*
 * Lets the user create or edit a customer contact and save it as a CustomerContactLine record.
 * getLayoutId reads the optional "contact" and "parent" extras; a present contact puts the screen
 * in edit mode, and fillForm copies its values into the form. initExtra queries certificate types,
 * and their reply fills the picker list and a default choice. Saving takes two requests through
 * the shared requestCallback. A create or loadVoucher call tagged "create" or "modify" gets a
 * reply that triggers saveValueObject with the returned oid and status, and the "save" reply
 * finishes the activity. createObject.tag tells the handler which step a reply belongs to.
 */
package com.ellelix.collaboration.activity.customer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.ContactBean;
import com.ellelix.collaboration.bean.CreateObjectBean;
import com.ellelix.collaboration.bean.CreateVOBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddContactActivity extends Base2Activity implements ItemClickListener {
    private ContactBean contact;
    private JSONObject jsonBody;
    private CreateObjectBean createObject = new CreateObjectBean();
    private CreateVOBean createVO = new CreateVOBean();

    /**
     * One handler serves every request here; replies are told apart by the runtime type of
     * msg.obj, BaseDataInfoBean for the certificate query and CreateObjectBean for both save
     * steps.
     */
    private ResponseHandler requestCallback = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            if(msg.obj instanceof BaseDataInfoBean){
                idTypeData =(BaseDataInfoBean)msg.obj;
                loadingIdTypes =false;
                idTypeList=idTypeData.getResult().getDataList();
                // A null list leaves the current selection and label unchanged; so does a contact's own type.
                if(idTypeList!=null&&!idTypeList.isEmpty()&&selectedIdType==null){
                    // Example: a reply with types [A, B] and nothing chosen yet selects A and
                    // shows its name; B is then reachable only through the picker.
                    selectedIdType=idTypeList.get(0);
                    idType.setText(selectedIdType.getName());
                }
            }
            if(msg.obj instanceof CreateObjectBean){
                createObject =(CreateObjectBean)msg.obj;
                // Re-tagging to "save" before saveValueObject hands this object to
                // RequestUtils.save marks the second step, so a reply carrying that tag takes the
                // finishing branch below instead of saving again.
                if("modify".equals(createObject.tag)||"create".equals(createObject.tag)) {
                    createObject.tag="save";
                    // Shows the loading view again while the second request runs.
                    progressView.setVisibility(View.VISIBLE);
                    saveValueObject(createObject.getResult().getValueObject().getOid(),
                            createObject.getResult().getValueObject().getOprStatus());
                }
                else if("save".equals(createObject.tag)){
                    // Raised before finish, so code reading the static ToastUtils.needRefresh flag
                    // after this screen closes sees that a save completed.
                    ToastUtils.needRefresh = true;
                    finish();
                }

            }

        }

        @Override
        public void onNetworkError(Message msg) {
            // Clears the flag so the picker no longer shows the wait toast; idTypeList stays null,
            // so tapping the certificate row then opens nothing.
            loadingIdTypes =false;
        }
    };

    private ContactBean.ContactVO contactInfo;

    @Override
    public Handler bindHandler() {
        return requestCallback;
    }

    LinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    LinearLayout titleRightlinear;
    EditText name;
    TextView sex;
    /**
     * Shared by both pickers and rebuilt each time one opens, so it always holds the labels of the
     * dialog shown last.
     */
    private List<String> optionLabels = new ArrayList<>();
    private ItemPickerDialog pickerDialog;
    LinearLayout sexLinear;
    EditText relate;
    EditText number;
    EditText email;
    TextView idType;
    LinearLayout idTypeLinear;
    EditText idNumber;
    EditText address;
    private BaseDataInfoBean idTypeData = new BaseDataInfoBean();
    private List<BaseDataInfoBean.DataListBean>idTypeList;
    /**
     * Certificate type sent on save; null until the query reply, the edited contact's stored type
     * or a user pick sets it.
     */
    private BaseDataInfoBean.DataListBean selectedIdType;
    RadioGroup sexGroup;
    private View progressView;
    /**
     * Either "sex" or "id", set when a picker opens and read by onMyItemClick to know which list
     * the chosen index belongs to.
     */
    private String pickerType;
    private boolean loadingIdTypes =false;
    private String parentOid;

    @Override
    protected void initView() {
        titleText.setText("联系人");
        titleRight.setText("保存");
        progressView = findViewById(R.id.progressLinear);
        pickerDialog = new ItemPickerDialog(this);
        pickerDialog.setOnItemClickListener(this);
        requestCallback.setLoadingView(progressView);
        // Only in edit mode; contactInfo was filled in getLayoutId under the same
        // non-null check.
        if (contact != null) {
            fillForm();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.idTypeLinear://选证件类型
                pickerType="id";
                // While the certificate query is still pending, a toast asks the user to wait and
                // the picker stays closed.
                if(loadingIdTypes){
                    ToastUtils.showToast("基础资料加载中,请稍候...",this);
                    return;
                }
                if(idTypeList!=null) {
                    // Labels are rebuilt from idTypeList in order, so dialog index i matches
                    // idTypeList.get(i) in onMyItemClick.
                    optionLabels.clear();
                    for (BaseVO bean : idTypeList) {
                        optionLabels.add(bean.getName());
                    }
                    pickerDialog.showItems(optionLabels);
                }
                break;
            case R.id.title_rightlinear://保存
                // The first step differs by mode: a new contact is created, while an existing one
                // is loaded by its oid. Either reply then drives saveValueObject through the
                // handler.
                progressView.setVisibility(View.VISIBLE);
                if (contact == null) {
                    createObject.tag = "create";
                    RequestUtils.create("CustomerContactLine",createObject,this ,requestCallback);
                } else {
                    createObject.tag = "modify";
                    RequestUtils.loadVoucher("CustomerContactLine", contact.getOid(),createObject, this, requestCallback);
                }
                break;
            case R.id.sexLinear:
            //选择性别
                pickerType="sex";
                // Index 0 and 1 map to these two labels; a pick only changes the sex TextView, not
                // sexGroup, which is what saving reads.
                optionLabels.clear();
                optionLabels.add("男");
                optionLabels.add("女");
                pickerDialog.showItems(optionLabels);
                break;
        }

    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
            if("sex".equals(pickerType)) {
                // id is used as the index into the list the dialog was last shown with; for
                // example, index 1 selects the second label.
                sex.setText(optionLabels.get((int) id));
            }
            else if("id".equals(pickerType)){
                selectedIdType=idTypeList.get((int) id);
                idType.setText(selectedIdType.getName());
            }
    }

    public void save(String oid, int oprStatus) {
        jsonBody=new JSONObject();
        JsonHelper.putObject(jsonBody,"oid",oid);

        jsonBody=JsonHelper.putObject(jsonBody,"oprStatus",oprStatus==1?oprStatus:2);

        jsonBody=JsonHelper.putObject(jsonBody,"parent",parentOid);

        jsonBody=JsonHelper.putObject(jsonBody,"name", name.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"sex",sexGroup.getCheckedRadioButtonId()==R.id.man?"1":"2");

        jsonBody=JsonHelper.putObject(jsonBody,"relation", relate.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"email", email.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"officeTel", number.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"certificateType", selectedIdType.getOid());
        jsonBody=JsonHelper.putObject(jsonBody,"certificate", idNumber.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"address", address.getText().toString());

        RequestUtils.save("CustomerContactLine",jsonBody,createVO,this , requestCallback);
    }
    /**
     * Builds the second-step JSON from the current form and posts it. An oprStatus other than 1 is
     * sent as 2, so 0 becomes 2 while 1 stays 1. parent and certificateType are nested objects
     * holding only an oid, and certificateType is omitted when no type is selected. Sex is "1"
     * when the man button is checked and "2" otherwise, including when none is checked.
     */
    public void saveValueObject(String oid, int oprStatus) {

        jsonBody=new JSONObject();
        JsonHelper.putObject(jsonBody,"oid",oid);
        jsonBody=JsonHelper.putObject(jsonBody,"oprStatus",oprStatus==1?oprStatus:2);
        JSONObject parentJson=new JSONObject();
        JsonHelper.putObject(parentJson,"oid",parentOid);
        jsonBody=JsonHelper.putObject(jsonBody,"parent",parentJson);
        jsonBody=JsonHelper.putObject(jsonBody,"name", name.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"sex",sexGroup.getCheckedRadioButtonId()==R.id.man?"1":"2");

        jsonBody=JsonHelper.putObject(jsonBody,"relation", relate.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"email", email.getText().toString());

        // The phone field goes out under linkTel, the same field fillForm reads through
        // getLinkTel.
        jsonBody=JsonHelper.putObject(jsonBody,"linkTel", number.getText().toString());

        if (selectedIdType != null) {
            JSONObject certificateTypeJson=new JSONObject();
            JsonHelper.putObject(certificateTypeJson,"oid", selectedIdType.getOid());
            jsonBody=JsonHelper.putObject(jsonBody,"certificateType",certificateTypeJson);
        }
        jsonBody=JsonHelper.putObject(jsonBody,"certificate", idNumber.getText().toString());

        jsonBody=JsonHelper.putObject(jsonBody,"address", address.getText().toString());

        RequestUtils.save("CustomerContactLine",jsonBody,createObject,this , requestCallback);
    }
    /**
     * The radio is checked as man only for the exact label 男; any other value, including null,
     * checks woman. The certificate label shown comes from contact, while selectedIdType is
     * rebuilt from contactInfo's oid and name, so a later save keeps the stored type.
     */
    private void fillForm() {
        name.setText(contact.getName());
        sex.setText(contact.getSex());
        sexGroup.check("男".equals(contact.getSex())?R.id.man:R.id.woman);
        relate.setText(contact.getRelation());
        number.setText(contact.getLinkTel());
        email.setText(contact.getEmail());
        idType.setText(contact.getCertificateType());
        if (contactInfo.getCertificateType() != null) {
            selectedIdType=new BaseDataInfoBean.DataListBean();
            selectedIdType.setOid(contactInfo.getCertificateType().getOid());
            selectedIdType.setName(contactInfo.getCertificateType().getName());
        }
        idNumber.setText(contact.getCertificate());
        address.setText(contact.getAddress());
    }

    @Override
    protected int getLayoutId() {
        contact=(ContactBean)getIntent().getSerializableExtra("contact");
        // contactInfo stays null for a new contact; fillForm, its only reader, runs only when
        // contact is non-null.
        if(contact!=null) contactInfo=contact.getAddInfo().getValueObject();
        // Sent as the nested parent oid on save; a missing extra gives null.
        parentOid=getIntent().getStringExtra("parent");
        return R.layout.activity_add_contact;
    }
    @Override
    protected void initExtra(){
        // Set before the query goes out, so a tap on the certificate row meanwhile shows the wait
        // toast instead of an empty picker.
        loadingIdTypes=true;
        jsonBody=new JSONObject();
        // Filters the certificate query by the company and project ids stored in preferences.
        JsonHelper.putObject(jsonBody,"company", PrefUtils.getValue(this, "companyId",""));
        JsonHelper.putObject(jsonBody,"project", PrefUtils.getValue(this,"projectoid",""));
        // The reply reaches requestCallback as a BaseDataInfoBean, which clears loadingIdTypes and
        // fills idTypeList.
        RequestUtils.queryPage(this,"CertificateTypeValidQuery", 1, 100, jsonBody,idTypeData,requestCallback);
    }
}
