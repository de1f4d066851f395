/*
 * Binds a list of InitDataBean form fields to rows of the customer_add_item layout, showing for
 * each row an edit box, read-only text, a checkbox, a single image, a signature image or an image
 * grid, chosen by the item's uiType. Edits flow back into each bean's addInfo, where value holds
 * the raw key or text and valueString holds the displayed text. Row clicks go through
 * itemClickListener, which stores the clicked item and its views in fields. The single- and
 * multi-choice dialogs, the image picker and the date pickers later write their result through
 * those fields, so a result always lands on the most recently clicked row. Related Staff,
 * SaleOpporunity and Room fields instead start an activity for result, and callers can plug in
 * listeners to fill dialogs and to hear about clicks, checks and value changes.
 */
package com.ellelix.collaboration.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.PopupHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.MultiChoiceDialog;
import com.zhy.autolayout.utils.AutoUtils;

import app.common.AppConstants;
import app.common.ImagePickCallback;
import app.common.ItemClickListener;
import app.common.MyClickListener;
import app.common.ObjectValueListener;
import app.common.ViewClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Several fields below are scratch state rather than per-row state: currentItem, property, addInfo
 * and dataType are overwritten on every bind, and the clicked* fields on every row click.
 */
public class InitDataAdapter2 extends RecyclerView.Adapter<InitDataAdapter2.ItemViewHolder> {
    /**
     * The caller's list is kept by reference, so getItems returns the same list the caller passed
     * in, with any values written into its beans.
     */
    private List<InitDataBean> items;
    private Context context;
    /**
     * Reassigned at the start of each onBindViewHolder call and also by the checkbox listener, so
     * it only names the row being bound while binding runs.
     */
    private InitDataBean currentItem;
    private InitDataBean.MpropertyBean property;
    private InitDataBean.AddInfoBean addInfo;
    /**
     * Set during binding and also overwritten by focusChangeListener with the focused row's data
     * type.
     */
    private InitDataBean.MdataTypeBean dataType;
    /**
     * Casts the adapter's context to Activity and anchors the popup on that activity's titleLine
     * view, so the adapter must be built with an Activity that contains that view.
     */
    private View.OnClickListener signatureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Activity activity=((Activity)context);
            PopupHelper.showSignaturePopupWithImage(context, activity.findViewById(R.id.titleLine), (ImageView) view);
        }
    };
    /**
     * Handles clicks on TextMult rows. The row's bean comes from the R.id.valueTv tag set in
     * onBindViewHolder, and the popup result is written to the view and to both value and
     * valueString.
     */
    private View.OnClickListener textMultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Activity activity=((Activity)context);
            final TextView textView=(TextView)view;
            final InitDataBean bean=(InitDataBean)view.getTag(R.id.valueTv);
            PopupHelper.showTextInputPopup(context, activity.findViewById(R.id.titleLine), (TextView) view, new ObjectValueListener() {
                @Override
                public void onItemValue(int i, Object object) {
                    String value=(String)object;
                    textView.setText(value);
                    bean.getAddInfo().setValue(value);
                    bean.getAddInfo().setValueString(value);
                }
            });
        }
    };
    /**
     * Field initializers run before this body, so singleChoiceListener and multiChoiceListener
     * already exist when they are attached. Both dialogs are created once and reused for every
     * row.
     */
    public InitDataAdapter2(List<InitDataBean> items,Context context) {
        this.items=items;
        this.context=context;
        singleChoiceDialog = new ItemPickerDialog(context);
        singleChoiceDialog.setOnItemClickListener(singleChoiceListener);

        multiChoiceDialog = new MultiChoiceDialog(context);
        multiChoiceDialog.setOnConfirmListener(multiChoiceListener);
    }

    @Override
    public InitDataAdapter2.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves adding the view to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.customer_add_item, parent, false);
        AutoUtils.autoSize(v);
        return new InitDataAdapter2.ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty form with zero rows.
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }
    }
    public List<InitDataBean> getItems() {
        return items;
    }
    @Override
    public void onBindViewHolder(final InitDataAdapter2.ItemViewHolder holder, final int position) {
        // Each bean also receives a reference to this adapter when it is bound.
        currentItem = items.get(position);
        //为每个数据项设定当前的Adapter实例
        currentItem.setAdapter(this);
        property = currentItem.getMproperty();
        // A row with no property gets a placeholder that is optional (nullity true) and named
        // after the label, or "" when there is no label. The placeholder is stored back on the
        // bean, so the log line, the click handler and the focus listener can read getMproperty()
        // without a null check.
        if(property==null){
            property=new InitDataBean.MpropertyBean();
            property.setNullity(true);
            property.setName(currentItem.getLabel()==null?"":currentItem.getLabel());
            currentItem.setMproperty(property);
        }
        addInfo = currentItem.getAddInfo();
        dataType = property!=null?property.getMdataType():null;
        // Holders are recycled, so every optional widget is hidden first. Each uiType branch below
        // then shows only the widgets it needs.
        holder.checkBox.setVisibility(View.GONE);
        holder.imageIv.setVisibility(View.GONE);
        holder.valueTv.setVisibility(View.GONE);
        // textMultClickListener reads the row's bean from this tag.
        holder.valueTv.setTag(R.id.valueTv, currentItem);
        holder.valueEt.setVisibility(View.GONE);
        holder.moreIv.setVisibility(View.GONE);
        holder.imageRecycler.setVisibility(View.GONE);
        holder.signatureIv.setVisibility(View.GONE);

        // A non-empty label wins over the property name. A placeholder property carries the label
        // or "".
        holder.nameTv.setText(TextUtils.isEmpty(currentItem.getLabel())?property.getName():currentItem.getLabel());
        //绑定view，辅助所有与文本输入有关的设置相关工作
        holder.valueEt.removeTextChangedListener((TextWatcher) holder.valueEt.getTag());
        holder.valueTv.setText(addInfo.getValueString());
        holder.valueEt.setText(addInfo.getValueString());
        // nullity true marks an optional field, so the star is hidden. INVISIBLE keeps its space,
        // which keeps the labels aligned.
        if (property.isNullity()) {
            holder.starIv.setVisibility(View.INVISIBLE);        //非必填项不显示星号
        } else {
            holder.starIv.setVisibility(View.VISIBLE);
        }
        //初始化必须的监听器和提示
        holder.valueEt.setOnFocusChangeListener(focusChangeListener);
        // The new watcher is only stored here. It is attached right away only if the field already
        // has focus; otherwise focusChangeListener attaches it when focus arrives, so programmatic
        // setText never counts as a user edit.
        holder.valueEt.setTag(R.id.valueEt, currentItem);
        holder.valueEt.setTag(new ValueTextWatcher(currentItem));
        if(holder.valueEt.hasFocus()){
            holder.valueEt.addTextChangedListener((TextWatcher) holder.valueEt.getTag());
        }
        holder.valueEt.setHint("");
        holder.valueTv.setHint("");
        // Clickability is reset because a recycled holder may have been a clickable TextMult row.
        holder.valueTv.setClickable(false);
        holder.signatureIv.setVisibility(View.GONE);
        holder.zwView.setVisibility(View.GONE);

        // Names containing this fixed fragment show the text view with the arrow hidden but still
        // taking space. The uiType branches below can still change these widgets. property is
        // never null at this point.
        if(property!=null&&property.getName().contains("\u4e1a\u52a1\u7ec4")){
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.moreIv.setVisibility(View.INVISIBLE);
        }

        holder.imageRecycler.setVisibility(View.GONE);

        // Logs the property path, uiType, component type code and optional flag of each bound row.
        DebugLog.warn(InitDataAdapter2.class.getName(),
                currentItem.getPropertyPath() + "_"
                        + currentItem.getUiType() + "_"
                        + (int) currentItem.getMuicomponentTypeCon() + "_"
                        + currentItem.getMproperty().isNullity()
        );

        //根据数据类型设定控件是否可见，以及文本位置控件是输入框还是自由文本
        if ("Text".equals(currentItem.getUiType())) {
            //文本型
            holder.valueEt.setVisibility(View.VISIBLE);
            holder.valueEt.setHint("\u8bf7\u8f93\u5165"+property.getName());
            // The input type changes only when a data type is present. For example, the code
            // "DECIMAL" allows digits with a decimal point, while "INT", or a name containing
            // either fixed fragment, allows digits only. Any other code allows multi-line free
            // text.
            if (dataType != null) {

                if ("DECIMAL".equals(dataType.getCode())) {
                    holder.valueEt.setInputType(
                            InputType.TYPE_CLASS_NUMBER
                                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if ("INT".equals(dataType.getCode())
                        || property.getName().contains("\u7535\u8bdd")
                        || property.getName().contains("\u624b\u673a")) {
                    holder.valueEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    holder.valueEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
            }
        } else if("TextMult".equals(currentItem.getUiType())){
            holder.valueTv.setHint("\u8bf7\u8f93\u5165"+property.getName());
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.valueTv.setClickable(true);
            holder.valueTv.setOnClickListener(textMultClickListener);
        }else if ("CheckBox".equals(currentItem.getUiType())) {
            holder.zwView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(Boolean.valueOf(addInfo.getValue()));
            holder.checkBox.setTag(R.id.checkBox, currentItem);
        } else if ("Image".equals(currentItem.getUiType())) {
            //控件为单个附件，有一个单独的图标显示
            holder.imageIv.setVisibility(View.VISIBLE);
            holder.zwView.setVisibility(View.VISIBLE);
            holder.moreIv.setVisibility(View.VISIBLE);
            //含attachment的路径需要拼接服务器地址
            if(currentItem.getAddInfo().getValueString().contains("attachment")){
                BaseApplication.bind(holder.imageIv, AppConstants.httpPrefix+ PrefUtils.getServerAddress(context)+"/"+currentItem.getAddInfo().getValueString());
            }else{
                BaseApplication.bind(holder.imageIv, currentItem.getAddInfo().getValueString());
            }
        } else if ("ImageSign".equals(currentItem.getUiType())) {
            //签名控件
            holder.moreIv.setVisibility(View.VISIBLE);
            holder.signatureIv.setVisibility(View.VISIBLE);
            // The bean is tagged onto the signature view, and a click opens the signature popup
            // that draws into this ImageView.
            holder.signatureIv.setTag(R.id.signatureIv, currentItem);
            holder.signatureIv.setOnClickListener(signatureClickListener);
        } else if("ImageMult".equals(currentItem.getUiType())||"ImageMultTxt".equals(currentItem.getUiType())){
            holder.valueTv.setVisibility(View.INVISIBLE);
            holder.imageRecycler.setVisibility(View.VISIBLE);
            String keys=addInfo.getValueString();
            ArrayList<RecyclerImageBean> imgs=(ArrayList<RecyclerImageBean>)addInfo.get("images");
            if(imgs==null){
                imgs=(ArrayList<RecyclerImageBean>)RecyclerImageBean.stringTo(keys,context);
                addInfo.put("images",imgs);
            }
            DebugLog.warn("\u56fe\u7247\u6570\u636e"+imgs.size(),keys);
            ToastUtils.bindImageRecycler(holder.imageRecycler,imgs,(Activity)context,"ImageMult".equals(currentItem.getUiType()));
        } else if (!TextUtils.isEmpty(currentItem.getUiType())) {
            //有UiType
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.moreIv.setVisibility(View.VISIBLE);
            if("Map".equals(currentItem.getUiType())){
                holder.moreIv.setImageResource(R.mipmap.icon_location);
            }else{
                holder.moreIv.setImageResource(R.mipmap.btn_more);
            }
        } else {
            //默认为自由文本
            holder.valueTv.setVisibility(View.VISIBLE);
        }

        //绑定事件 视图 底层数据到相应的holder
        holder.itemView.setTag(R.layout.customer_add_item, currentItem);
        holder.itemView.setTag(R.id.valueTv, holder.valueTv);
        holder.itemView.setTag(R.id.valueEt, holder.valueEt);
        holder.itemView.setTag(R.id.imageIv, holder.imageIv);
        holder.itemView.setTag(R.id.checkBox, holder.checkBox);
        holder.itemView.setTag(R.string.datalist, items);
        holder.itemView.setTag(R.string.dataAdapter,this);
        // A new listener is created on each bind, and it takes the bean from the checkbox tag
        // instead of from currentItem, which by then may refer to another row. The state is stored
        // as the strings "true" or "false" in both value and valueString.
        holder.checkBox.setTag(R.layout.customer_add_item, holder.itemView);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                currentItem = (InitDataBean) compoundButton.getTag(R.id.checkBox);
                currentItem.getAddInfo().setValue(b + "");
                currentItem.getAddInfo().setValueString(b + "");
                DebugLog.warn("onCheckBoxChangeListener", checkChangeListener+"--");
                if(null!=checkChangeListener){
                    checkChangeListener.onchange(items,currentItem,InitDataAdapter2.this);
                }
            }
        });
        // The plain itemView tag holds the position. The holder's click listener turns it back
        // into an int through its string form.
        holder.itemView.setTag(Integer.valueOf(position));
        // The input view stored on addInfo is the edit box when it is visible and the read-only
        // text otherwise.
        addInfo.setInputView(holder.valueEt.getVisibility() == View.VISIBLE ? holder.valueEt : holder.valueTv);
    }

    /**
     * 条目点击事件
     * 需要根据类型进行跳转或者弹出选择框
     * 同时把当前点击的数据 也传送过去
     */
    public ViewClickListener itemClickListener = new ViewClickListener() {
        @Override
        public void onClick(View view, int position) {
            ToastUtils.hideKeyboard(view,context);

            clickedItem = (InitDataBean) view.getTag(R.layout.customer_add_item);
            if(currentClickListener!=null){
                currentClickListener.onCurrentClickInitDataBean(InitDataAdapter2.this,clickedItem);
            }
            clickedValueTv = (TextView) view.getTag(R.id.valueTv);
            clickedValueEt = (TextView) view.getTag(R.id.valueEt);
            clickedImageView = (ImageView) view.getTag(R.id.imageIv);
            DebugLog.warn("\u70b9\u51fb\u7684\u662f" + clickedItem.getMproperty().getName(), "\u7c7b\u578b" + clickedItem.getUiType() + "--" + (int) clickedItem.getMuicomponentTypeCon());
            if ("Image".equals(clickedItem.getUiType())) {
                // Only the first returned path is used. The raw local path is shown in the row's
                // image view and stored as both value and valueString.
                ImagePicker.pick((Activity) context, ImagePicker.buildConfig(new ImagePickCallback() {
                    @Override
                    public void onSuccess(List<String> imgPaths) {
                        super.onSuccess(imgPaths);
                        String imgPath = imgPaths.get(0);
                        BaseApplication.bind(clickedImageView, imgPath);
                        clickedItem.getAddInfo().setValue(imgPath);
                        clickedItem.getAddInfo().setValueString(imgPath);
                    }
                }));
            } else if ("RadioButton".equals(clickedItem.getUiType())) {
                //关联类为企业Company，员工Staff，客户SaleOpporunity，房间Room时单独处理
                if(clickedItem.getMproperty()!=null&&clickedItem.getMproperty().getMrelation()!=null&&clickedItem.getMproperty().getMrelation().getMclass()!=null){
                    InitDataBean.MRelationBean.MclassBean mclass=clickedItem.getMproperty().getMrelation().getMclass();
                    DebugLog.warn("\u70b9\u51fb\u7684\u662f" + mclass.getName(), "\u7c7b\u578b" + mclass.getCode());
                    // Company choices come from the application's cached company list, keyed by
                    // oid. If that list is null, no dialog appears, but the method still returns.
                    if("Company".equals(mclass.getCode())){
                        //企业信息
                        dialogItems.clear();
                        List<CompanyBean> companys= BaseApplication.companyInfos;
                        if(companys!=null){
                            for (CompanyBean company : companys) {
                                dialogItems.add(new KeyValueBean(company.getOid(),company.getName()));
                            }
                            singleChoiceDialog.showItems(dialogItems);
                        }
                        return;
                    }else if("Staff".equals(mclass.getCode())){
                        // The chosen staff comes back to the host activity's onActivityResult
                        // under request code 4626. The click handler only starts the screen.
                        // Nothing starts when the context is not an Activity.
                        if(context instanceof Activity) {
                            Activity activity=((Activity) context);
                            Intent intent = new Intent(activity, StaffQueryActivity.class);
                            intent.putExtra("type","single");
                            activity.startActivityForResult(intent,4626);
                        }
                        return;
                    }else if("SaleOpporunity".equals(mclass.getCode())){
                        if(context instanceof Activity) {
                            Activity activity=((Activity) context);
                            Intent intent = new Intent(activity, CustomerChooseActivity.class);
                            intent.putExtra("type","single");
                            activity.startActivityForResult(intent, 255);
                        }
                        return;
                    }else if("Room".equals(mclass.getCode())){
                        if(context instanceof Activity) {
                            Activity activity=((Activity) context);
                            Intent intent = new Intent(activity, HouseDataActivity.class);
                            intent.putExtra("choosetype","single");
                            activity.startActivityForResult(intent,170);
                        }
                        return;
                    }
                }
                // Fallback for RadioButton rows: the dialog list is rebuilt from the item's value,
                // then shown.
                setValueDialog(clickedItem.getValue());
                singleChoiceDialog.showItems(dialogItems);
            } else if ("CheckBox".equals(clickedItem.getUiType())|| "CheckBoxList".equals(clickedItem.getUiType())) {
                // A missing relation or class falls through to the generic multi-choice dialog.
                InitDataBean.MRelationBean.MclassBean mclass=clickedItem.getMproperty().getMrelation()!=null?clickedItem.getMproperty().getMrelation().getMclass():null;
                if(mclass!=null&&"Staff".equals(mclass.getCode())){
                    if(context instanceof Activity) {
                        Activity activity=((Activity) context);
                        Intent intent = new Intent(activity, StaffQueryActivity.class);
                        intent.putExtra("type","mult");
                        activity.startActivityForResult(intent,4626);
                    }
                    return;
                }
                if(mclass!=null&&"SaleOpporunity".equals(mclass.getCode())){
                    if(context instanceof Activity) {
                        Activity activity=((Activity) context);
                        Intent intent = new Intent(activity, CustomerChooseActivity.class);
                        intent.putExtra("type","mult");
                        activity.startActivityForResult(intent, 255);
                    }
                    return;
                }
                if(mclass!=null&&"Room".equals(mclass.getCode())){
                    if(context instanceof Activity){
                        Activity activity=((Activity) context);
                        Intent intent = new Intent(activity, HouseDataActivity.class);
                        intent.putExtra("choosetype","mult");
                        activity.startActivityForResult(intent,170);
                    }
                    return;
                }
                // The multi-choice dialog shows the same shared dialogItems list that
                // setValueDialog fills.
                setValueDialog(clickedItem.getValue());
                multiChoiceDialog.showItems(dialogItems);
            }else if ("Date".equals(clickedItem.getUiType())) {
                // The context must be a FragmentActivity for the picker's fragment manager. The
                // listener writes the formatted date back to the clicked row.
                FragmentActivity activity = (FragmentActivity) context;
                DatePickerUtils.showDatePicker(context, activity.getSupportFragmentManager(),
                        new DateSelectListener(clickedValueTv, clickedItem,itemChangeListener, TimePickerView.Type.YEAR_MONTH_DAY));
            }else if ("DateTime".equals(clickedItem.getUiType())) {
                FragmentActivity activity = (FragmentActivity) context;
                DatePickerUtils.showDateTimePicker(context, activity.getSupportFragmentManager(),
                        new DateSelectListener(clickedValueTv, clickedItem,itemChangeListener, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN));
            }else if ("Map".equals(clickedItem.getUiType())) {

            }
        }
    };
    /**
     * Shared between itemClickListener and the dialog callbacks. They describe only the latest
     * click, so a dialog result always goes to that row.
     */
    private InitDataBean clickedItem;
    private TextView clickedValueTv;
    private TextView clickedValueEt;
    private ImageView clickedImageView;
    private OnCurrentClickListener currentClickListener=null;

    public void setCurrentClickListener(OnCurrentClickListener currentClickListener){
        this.currentClickListener=currentClickListener;
    }

    /**
     * Picker callback that formats the chosen date and writes it to a text view and a bean. The
     * two- and three-argument constructors register no change listener, and the format defaults to
     * year-month-day.
     */
    public static class DateSelectListener implements com.ellelix.collaboration.weight.picker.DateSelectListener {
        private TextView textView;
        private InitDataBean bean;
        private TimePickerView.Type pickerType=TimePickerView.Type.YEAR_MONTH_DAY;
        private OnItemChangeListener  itemChangeListener;

        public DateSelectListener(TextView textView,InitDataBean bean){
            this.textView=textView;
            this.bean=bean;
        }

        public DateSelectListener(TextView textView, InitDataBean bean, TimePickerView.Type type) {
            this.textView=textView;
            this.bean=bean;
            this.pickerType=type;
        }

        public DateSelectListener(TextView textView, InitDataBean bean, InitDataAdapter2.OnItemChangeListener itemChangeListener, TimePickerView.Type type) {
            this.textView=textView;
            this.bean=bean;
            this.itemChangeListener=itemChangeListener;
            this.pickerType=type;
        }

        @Override
        public void onDateSelected(Date date) {
            String dateStr=DatePickerUtils.formatDateByType(pickerType,date);
            textView.setText(dateStr);
            bean.getAddInfo().setValueString(dateStr);
            bean.getAddInfo().setValue(dateStr);
            if(itemChangeListener!=null){
                itemChangeListener.afterInitDataItemChangeListener(null,bean);
            }
        }

    }
    /**
     * Reused as scratch while setValueDialog builds entries, and as the chosen entry in
     * singleChoiceListener.
     */
    private KeyValueBean selectedKeyValue ;
    private List<InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean> literalList;
    private List<BaseDataInfoBean.DataListBean> dataList;

    /**
     * 显示单选的对话框
     */
    private ItemPickerDialog singleChoiceDialog ;

    /**
     * One list backs the Company list, the single-choice dialog and the multi-choice dialog. It is
     * cleared before each refill.
     */
    private List<KeyValueBean> dialogItems = new ArrayList<>();

    /**
     * 监听点击，更改值，回填数据中
     */
    private  ItemClickListener singleChoiceListener = new ItemClickListener() {
        @Override
        public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
           /*
            * 把选中的值 更新到相应的控件 和本地InitDataInfo对象中
            */
            selectedKeyValue = dialogItems.get((int)id);
            clickedValueTv.setText(selectedKeyValue.getValue());
            clickedItem.getAddInfo().setValueString(selectedKeyValue.getValue());
            clickedItem.getAddInfo().setValue(selectedKeyValue.getKey());
            clickedItem.getAddInfo().dataValue = selectedKeyValue.dataValue;

            singleChoiceDialog.dismiss();
            // Only the single-choice path notifies itemChangeListener here, passing the full item
            // list.
            if(itemChangeListener!=null){
                itemChangeListener.afterInitDataItemChangeListener(items,clickedItem);
            }
        }
    };

    /**
     * 显示多选的对话框
     */
    private MultiChoiceDialog multiChoiceDialog ;

    private MyClickListener multiChoiceListener = new MyClickListener() {
        @Override
        public void onMyClick(View v) {
           /*
            * 把选中的值 更新到相应的控件 和本地InitDataInfo对象中
            */
            List<KeyValueBean> selectKeyValues = multiChoiceDialog.getSelectedItems();
            StringBuilder sbText = new StringBuilder();
            StringBuilder sbValue = new StringBuilder();
            for (KeyValueBean keyValueBean : selectKeyValues) {
                sbText.append(keyValueBean.getValue()).append(",");
                sbValue.append(keyValueBean.getKey()).append(",");
            }
            if (!TextUtils.isEmpty(sbText)) {
                String textResult = sbText.substring(0, sbText.length() - 1);
                String valueResult = sbValue.substring(0, sbValue.length() - 1);
                clickedValueTv.setText(textResult);
                clickedItem.getAddInfo().setValueString(textResult);
                clickedItem.getAddInfo().setValue(valueResult);
            }
            multiChoiceDialog.dismiss();
        }
    };
    /**
     * 控件值修改的通用监听器，针对所有的自由文本类控件，亦或者数字控件
     */
    public class ValueTextWatcher implements TextWatcher {
        private InitDataBean bean;
        public ValueTextWatcher(InitDataBean bean){
            this.bean=bean;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(editable!=null&&!TextUtils.isEmpty(editable.toString())){
                bean.getAddInfo().setValueString(editable.toString());
                bean.getAddInfo().setValue(editable.toString());
            }else{
                bean.getAddInfo().setValueString("");
                bean.getAddInfo().setValue("");
            }
            if(itemChangeListener!=null){
                itemChangeListener.afterInitDataItemChangeListener(items,bean);
            }
        }
    }

    /**
     * The watcher is attached when the field gains focus and removed when it loses focus, so only
     * the focused field writes into its bean. When a data type is present, the input type is set
     * again on focus. For "INT" or a phone-like name, this uses the phone class rather than the
     * number class used during binding.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        private TextWatcher watcher;
        @Override
        public void onFocusChange(View view, boolean b) {

            EditText view1 = (EditText) view;
            watcher = (TextWatcher) view1.getTag();
            // The view must be the EditText bound in onBindViewHolder, with its bean under
            // R.id.valueEt and its watcher as the plain tag.
            InitDataBean item = (InitDataBean) view.getTag(R.id.valueEt);
            dataType = item.getMproperty().getMdataType();
            if (b) {
                if (dataType != null) {
                    if ("DECIMAL".equals(dataType.getCode())) {
                        view1.setInputType(InputType.TYPE_CLASS_NUMBER
                                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if ("INT".equals(dataType.getCode())
                            || item.getMproperty().getName().contains("\u7535\u8bdd")
                            || item.getMproperty().getName().contains("\u624b\u673a")) {
                        view1.setInputType(InputType.TYPE_CLASS_PHONE);
                    } else {
                        view1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                }
                view1.addTextChangedListener(watcher);
            } else {
                view1.removeTextChangedListener(watcher);
            }
        }
    };
    private OnItemChangeListener itemChangeListener;
    private OnCheckChangeListener checkChangeListener=null;

    /**
     * 将单个实体类中的数组，存入填充对话框
     * @param object
     */
    private void setValueDialog(Object object) {
        DialogDataListener dataListener=this.dialogDataListener;
        DebugLog.warn("setValueDialog",dataListener==null?"onDialogSetDataListener is null":dataListener.toString());
        try {
            dialogItems.clear();
            if (object instanceof InitDataBean.MenumerationTypeBean) {
                literalList = ((InitDataBean.MenumerationTypeBean) object).getMenumerationLiteralList();
                if (literalList != null && literalList.size() > 0) {
                    for (int i = 0; i < literalList.size(); i++) {
                        selectedKeyValue = new KeyValueBean();
                        selectedKeyValue.setKey("" + literalList.get(i).getId());
                        selectedKeyValue.setValue(literalList.get(i).getName());
                        selectedKeyValue.dataValue = literalList.get(i);
                        if (dialogDataListener != null) {
                            dialogDataListener.setDialogDatas(clickedItem,dialogItems,selectedKeyValue);
                        } else {
                            dialogItems.add(selectedKeyValue);
                        }
                    }
                }
            } else if (object instanceof BaseDataInfoBean) {
                // Optional fields get a leading blank entry, so the user can clear the value.
                if(clickedItem!=null&&clickedItem.getMproperty()!=null&&clickedItem.getMproperty().isNullity()){
                    dialogItems.add(new KeyValueBean("",""));
                }
                dataList = ((BaseDataInfoBean) object).getResult().getDataList();
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        selectedKeyValue = new KeyValueBean();
                        selectedKeyValue.setKey("" + dataList.get(i).getOid());
                        selectedKeyValue.setValue(dataList.get(i).getName());
                        selectedKeyValue.dataValue = dataList.get(i);
                        if (dialogDataListener != null) {
                            dialogDataListener.setDialogDatas(clickedItem,dialogItems,selectedKeyValue);
                        } else {
                            dialogItems.add(selectedKeyValue);
                        }
                    }
                }
            }else if (object == null) {
                //具体哪些控件的数据，需要回调说明
                if (dialogDataListener != null) {
                    dialogDataListener.setDialogDatas(clickedItem,dialogItems,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogDataListener(DialogDataListener dialogDataListener) {
        this.dialogDataListener = dialogDataListener;
    }

    private DialogDataListener dialogDataListener;
    /**
     * Lets the caller filter or reshape dialog entries. It receives the clicked bean, the live
     * dialog list and one candidate entry, or null when the caller must supply all entries.
     */
    public static interface DialogDataListener {
        /**
         * 为对话框填充数据的回调
         * @param bean
         * @param dialogItems
         * @param keyValue
         */
        public void setDialogDatas(InitDataBean bean, List dialogItems, KeyValueBean keyValue) ;
    }
    /**
     * Called at the start of each row click, before the adapter acts on it.
     */
    public static interface OnCurrentClickListener {
        /**
         * 点击某个控件时，需要回调当前的控件所在的RecyclerAdapter 和InitDataBean的数据
         * @param clickedItem
         */
        public void onCurrentClickInitDataBean(InitDataAdapter2 adapter,InitDataBean clickedItem) ;
    }
    /**
     * Called after a row's value changes from typing, a date pick or a single-choice pick. The
     * list argument may be null.
     */
    public interface OnItemChangeListener{
        /**
         * 数据项修改完以后，需要进行的操作，有需要调整的操作，可以在里面进行
         * @param clickedItem
         */
        void afterInitDataItemChangeListener(List items,InitDataBean clickedItem);
    }

    public void setItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    /**
     * ItemViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView valueTv;
        private TextView valueEt;
        private ImageView starIv;
        private ImageView moreIv;
        private ImageView imageIv;
        private View zwView;
        private CheckBox checkBox;
        private RecyclerView imageRecycler;
        private ImageView signatureIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            valueEt = (TextView) itemView.findViewById(R.id.valueEt);
            TextView zwTv = (TextView) itemView.findViewById(R.id.zw);
            starIv = (ImageView) itemView.findViewById(R.id.starIv);
            moreIv = (ImageView) itemView.findViewById(R.id.moreIv);
            imageIv = (ImageView) itemView.findViewById(R.id.imageIv);
            zwView = itemView.findViewById(R.id.zwView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            imageRecycler = (RecyclerView)itemView.findViewById(R.id.imageRecycler);
            signatureIv = (ImageView)itemView.findViewById(R.id.signatureIv);

            // The position comes from the plain itemView tag set in onBindViewHolder, read through
            // its string form.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onClick(view, Integer.valueOf(view.getTag() + ""));
                }
            });
        }
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener){
        this.checkChangeListener=checkChangeListener;
    }

    /**
     * Called on every checkbox toggle, after the new state is stored in the bean.
     */
    public interface OnCheckChangeListener{
        void onchange(List<InitDataBean> items, InitDataBean clickedItem, InitDataAdapter2 adapter);
    }
}
