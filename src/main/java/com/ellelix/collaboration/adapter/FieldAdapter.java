/*
 * Renders form fields as customer_add_item rows and picks one presentation per field uiType: text
 * input, checkbox, image, or a value with a more icon. Typed text and checkbox changes are written
 * straight back to the field's addInfo. Row clicks go to viewClickListener, with the tags set in
 * onBindViewHolder. Each holder's bound is null during binding, so the listeners ignore changes
 * made by code. When a Handler is given, leaving the name, mobile or home phone input runs
 * checkCustomer. setNameField, setPhoneFields and setCompanyProject supply the values that check
 * reads.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.CustomerCheckBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.common.AppConstants;
import app.common.ViewClickListener;

/**
 * 客户、房源等表单的字段列表（子项布局 customer_add_item）。
 * Text 字段直接输入（TextMult 多行输入）；CheckBox 字段勾选（值为 "true"/"false"）；其余字段（选择、日期、图片……）
 * 点击整行交给 setOnViewClickListener 设的监听处理，行上挂着：
 * R.layout.customer_add_item → 字段 InitDataBean，R.id.valueTv / R.id.valueEt → 显示值的 TextView，
 * R.id.imageIv → 图片的 ImageView，监听选好后写回字段并设到这些视图上。
 * 构造时给了 Handler 的，客户名或电话输入完（失去焦点）即按 BaseApplication.CHECKMODE 向服务器查重，
 * 结果（CustomerCheckBean）发给该 Handler。
 */
public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.FieldViewHolder> {
    /**
     * 查重客户的服务：参数 [{company, project, name?, mobile?, homeTel?}]，返回 CustomerCheckBean
     */
    public static final String SERVICE_CHECK_CUSTOMER = "checkCustomer";

    /**
     * Fields shown in the rows. They are not copied, so edits land on the caller's beans.
     */
    private List<InitDataBean> fields;
    private Context context;
    /**
     * Null turns off the duplicate check.
     */
    private Handler handler;
    private ViewClickListener viewClickListener;
    private String company;
    private String project;
    /**
     * Compared by identity with the bound field. It decides phone input type and whether leaving
     * the field starts a check.
     */
    private InitDataBean nameField;
    private InitDataBean mobileField;
    private InitDataBean homeTelField;
    /**
     * Reused as the target bean for every check request.
     */
    private CustomerCheckBean checkBean = new CustomerCheckBean();

    public FieldAdapter(List<InitDataBean> fields, Context context) {
        this(fields, context, null);
    }

    public FieldAdapter(List<InitDataBean> fields, Context context, Handler handler) {
        this.fields = fields;
        this.context = context;
        this.handler = handler;
    }

    public void setOnViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * 查重时带上的公司、项目
     */
    public void setCompanyProject(String company, String project) {
        this.company = company;
        this.project = project;
    }

    public void setNameField(InitDataBean nameField) {
        this.nameField = nameField;
    }

    public void setPhoneFields(InitDataBean mobileField, InitDataBean homeTelField) {
        this.mobileField = mobileField;
        this.homeTelField = homeTelField;
    }

    /**
     * 其他页面返回的结果（如地图选点）：extras 里与字段 propertyPath 同名的值写入该字段，然后刷新
     */
    public void handleResult(Intent data) {
        // Fields without a propertyPath or addInfo are skipped. A matched value is written to both
        // value and display string. A non-String extra under that key reads as null.
        if (data != null && data.getExtras() != null && fields != null) {
            for (InitDataBean field : fields) {
                String path = field.getPropertyPath();
                if (path != null && field.getAddInfo() != null && data.getExtras().containsKey(path)) {
                    String value = data.getStringExtra(path);
                    field.getAddInfo().setValue(value);
                    field.getAddInfo().setValueString(value);
                }
            }
        }
        // Refreshes even when no data came back.
        notifyDataSetChanged();
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_add_item, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fields == null ? 0 : fields.size();
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        InitDataBean field = fields.get(position);
        holder.bound = null;    // 填值时不触发输入监听
        InitDataBean.MpropertyBean property = field.getMproperty();
        // Uses the label first, then the property name, then an empty string.
        String name = !TextUtils.isEmpty(field.getLabel()) ? field.getLabel() : (property != null ? property.getName() : "");
        String value = field.getAddInfo() != null ? field.getAddInfo().getValueString() : "";
        String uiType = field.getUiType();

        holder.nameTv.setText(name);
        // The star shows when isNullity is false; INVISIBLE keeps its space so names stay aligned.
        holder.starIv.setVisibility(property != null && !property.isNullity() ? View.VISIBLE : View.INVISIBLE);
        // Every optional view is hidden first so a recycled row never keeps views from its
        // previous field type.
        holder.valueTv.setVisibility(View.GONE);
        holder.valueEt.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.imageIv.setVisibility(View.GONE);
        holder.moreIv.setVisibility(View.GONE);
        holder.zwView.setVisibility(View.GONE);
        holder.signatureIv.setVisibility(View.GONE);
        holder.imageRecycler.setVisibility(View.GONE);

        if ("Text".equals(uiType) || "TextMult".equals(uiType)) {
            holder.valueEt.setVisibility(View.VISIBLE);
            // Fires afterTextChanged, which is ignored because bound is null at this point.
            holder.valueEt.setText(value);
            holder.valueEt.setHint("请输入" + name);
            holder.valueEt.setEnabled(!field.isReadOnly());
            // The phone test comes first, so a phone field with a numeric data type still gets the
            // phone keyboard. Names containing 电话 or 手机 count as phone fields too.
            if (field == mobileField || field == homeTelField || name.contains("电话") || name.contains("手机")) {
                holder.valueEt.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (property != null && property.getMdataType() != null
                    && ("DECIMAL".equals(property.getMdataType().getCode()) || "INT".equals(property.getMdataType().getCode()))) {
                // INT fields also accept a decimal point.
                holder.valueEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if ("TextMult".equals(uiType)) {
                holder.valueEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                holder.valueEt.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if ("CheckBox".equals(uiType)) {
            holder.zwView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // Boolean.valueOf treats anything but "true" (case ignored), including null, as
            // unchecked.
            holder.checkBox.setChecked(Boolean.valueOf(field.getAddInfo() != null ? field.getAddInfo().getValue() : null));
            holder.checkBox.setEnabled(!field.isReadOnly());
        } else if ("Image".equals(uiType)) {
            holder.zwView.setVisibility(View.VISIBLE);
            holder.imageIv.setVisibility(View.VISIBLE);
            holder.moreIv.setVisibility(View.VISIBLE);
            holder.moreIv.setImageResource(R.mipmap.btn_more);
            // An empty value clears the image so a recycled row drops the old picture.
            if (TextUtils.isEmpty(value)) {
                holder.imageIv.setImageDrawable(null);
            } else if (value.contains("attachment")) {
                BaseApplication.bind(holder.imageIv, AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/" + value);
            } else {
                BaseApplication.bind(holder.imageIv, value);
            }
        } else {
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.valueTv.setText(value);
            holder.valueTv.setHint("请选择" + name);
            // Read-only fields keep the icon's space but hide it.
            holder.moreIv.setVisibility(field.isReadOnly() ? View.INVISIBLE : View.VISIBLE);
            // Map fields show a location icon instead of the more arrow.
            holder.moreIv.setImageResource("Map".equals(uiType) ? R.mipmap.icon_location : R.mipmap.btn_more);
        }

        holder.itemView.setTag(R.layout.customer_add_item, field);
        holder.itemView.setTag(R.id.valueTv, holder.valueTv);
        holder.itemView.setTag(R.id.valueEt, holder.valueEt);
        holder.itemView.setTag(R.id.imageIv, holder.imageIv);
        // Set last; from here on the listeners act on user input.
        holder.bound = field;
    }

    /**
     * 客户名、电话填好后查重；按保护模式决定要哪些值，缺了就不查
     */
    private void checkCustomer() {
        // Without a Handler there is nowhere to deliver the result, so no request is sent.
        if (handler == null) {
            return;
        }
        String name = valueOf(nameField);
        String mobile = valueOf(mobileField);
        String homeTel = valueOf(homeTelField);
        boolean hasPhone = !TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(homeTel);
        JSONObject condition = new JSONObject();
        JsonHelper.putString(condition, "company", company);
        JsonHelper.putString(condition, "project", project);
        // For example, in CHECKMODE_NAME_TEL a filled name with both phones empty returns early;
        // once a mobile is filled, the request sends company, project, name and mobile.
        switch (BaseApplication.CHECKMODE) {
            case BaseApplication.CHECKMODE_NAME_TEL:
                if (TextUtils.isEmpty(name) || !hasPhone) {
                    return;
                }
                JsonHelper.putString(condition, "name", name);
                break;
            case BaseApplication.CHECKMODE_NAME:
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                JsonHelper.putString(condition, "name", name);
                break;
            // Phone-only mode sends no name.
            case BaseApplication.CHECKMODE_TEL:
                if (!hasPhone) {
                    return;
                }
                break;
            default:
                // 按证件号查重的模式不在这里查
                return;
        }
        // Phones are added in every mode that reaches this point, so name-only mode also sends any
        // filled phone.
        if (!TextUtils.isEmpty(mobile)) {
            JsonHelper.putString(condition, "mobile", mobile);
        }
        if (!TextUtils.isEmpty(homeTel)) {
            JsonHelper.putString(condition, "homeTel", homeTel);
        }
        JSONArray params = new JSONArray();
        params.put(condition);
        RequestUtils.request(context, SERVICE_CHECK_CUSTOMER, params, checkBean, handler, false);
    }

    /**
     * Returns null when the field is unset or has no addInfo; callers test the result with
     * TextUtils.isEmpty.
     */
    private static String valueOf(InitDataBean field) {
        if (field == null || field.getAddInfo() == null) {
            return null;
        }
        return field.getAddInfo().getValueString();
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv, valueTv;
        private EditText valueEt;
        private ImageView starIv, moreIv, imageIv, signatureIv;
        private View zwView;
        private CheckBox checkBox;
        private RecyclerView imageRecycler;
        /**
         * Field currently bound, or null while onBindViewHolder fills the views.
         */
        private InitDataBean bound;

        public FieldViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            valueEt = (EditText) itemView.findViewById(R.id.valueEt);
            starIv = (ImageView) itemView.findViewById(R.id.starIv);
            moreIv = (ImageView) itemView.findViewById(R.id.moreIv);
            imageIv = (ImageView) itemView.findViewById(R.id.imageIv);
            signatureIv = (ImageView) itemView.findViewById(R.id.signatureIv);
            zwView = itemView.findViewById(R.id.zwView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            imageRecycler = (RecyclerView) itemView.findViewById(R.id.imageRecycler);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Ignores clicks during binding, on rows without an adapter position
                    // (NO_POSITION) and on read-only fields.
                    if (bound == null || position == RecyclerView.NO_POSITION || bound.isReadOnly()) {
                        return;
                    }
                    if (viewClickListener != null) {
                        viewClickListener.onClick(view, position);
                    }
                }
            });
            valueEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both value and display string are updated on every text change.
                    if (bound != null && bound.getAddInfo() != null) {
                        bound.getAddInfo().setValue(s.toString());
                        bound.getAddInfo().setValueString(s.toString());
                    }
                }
            });
            valueEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The check runs only when focus leaves one of the three tracked fields, once
                    // per finished entry rather than on every keystroke.
                    if (!hasFocus && bound != null
                            && (bound == nameField || bound == mobileField || bound == homeTelField)) {
                        checkCustomer();
                    }
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (bound != null && bound.getAddInfo() != null) {
                        // Stored as "true" or "false", which Boolean.valueOf reads back in
                        // onBindViewHolder.
                        bound.getAddInfo().setValue(String.valueOf(isChecked));
                        bound.getAddInfo().setValueString(String.valueOf(isChecked));
                    }
                }
            });
        }
    }
}
