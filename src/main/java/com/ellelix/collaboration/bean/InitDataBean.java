/*
 * Describes one form field and its runtime state. InitDataBean pairs a property path, label, value
 * and UI type with an AddInfoBean of display options and an MpropertyBean of metadata, while
 * nested beans carry class, relation, enumeration and query-scheme details. Equality and hashing
 * depend only on propertyPath, so collections treat two fields with the same path as one. Some
 * members tie the data to views: AddInfoBean.setValueString writes into a bound TextView, and the
 * transient inputView, fragment and adapter fields hold UI objects beside the data. getUiType and
 * getMproperty derive or adjust what they return from other fields, so the order of setter calls
 * affects results.
 */
package com.ellelix.collaboration.bean;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitDataBean extends MyTag {
    /**
     * Display options for a field. Keys not declared as fields are kept in the otherInfo map
     * through the overrides of MyTag's get and put.
     */
    public static class AddInfoBean extends MyTag {
        /**
         * Public and without accessors, so any code can write it directly; nothing in this file
         * reads it.
         */
        public Object dataValue;
        private int index;
        private String tab;

        private String color;
        private String type;
        private ClassBean bean;
        private String schemeCode;

        /**
         * Holds the view bound to this field. It is transient, so serialization that honours the
         * modifier skips it, and after such a round trip it stays null until set again.
         */
        private transient Object inputView;
        private boolean hidden;
        private String nullity;
        private Map otherInfo;
        private String value;
        private String valueString;
        private Map filterCond;

        /**
         * Returns null for every key until the first put, because otherInfo is only created there.
         */
        @Override
        public Object get(String key) {
            if (otherInfo == null) return null;
            return otherInfo.get(key);
        }

        /**
         * Creates the backing HashMap on first use, so a bean that never calls put keeps otherInfo
         * null. A repeated key replaces the earlier value.
         */
        @Override
        public void put(String key, Object value) {
            if (otherInfo == null) otherInfo = new HashMap();
            otherInfo.put(key, value);
        }

        public Map getFilterCond() {
            return filterCond;
        }

        public void setFilterCond(Map filterCond) {
            this.filterCond = filterCond;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Object getInputView() {
            return inputView;
        }

        public void setInputView(Object inputView) {
            this.inputView = inputView;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public ClassBean getBean() {
            return bean;
        }

        public void setBean(ClassBean bean) {
            this.bean = bean;
        }

        public String getNullity() {
            return nullity;
        }

        public void setNullity(String nullity) {
            this.nullity = nullity;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Falls back to a fixed default tab label when tab is null or empty, so callers grouping
         * fields by tab never get null. For example, tab "" and tab null both land in the default
         * group.
         */
        public String getTab() {
            return TextUtils.isEmpty(tab) ? "基本信息" : tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getValueString() {
            return valueString;
        }

        /**
         * Keeps the stored string and the bound view in step, except while the view has focus. For
         * example, if the user is typing in the TextView, a new value updates valueString but
         * leaves the visible text alone, so the input in progress is not overwritten.
         */
        public void setValueString(String valueString) {
            // instanceof is false for null, so a missing view skips the update.
            if (getInputView() != null && getInputView() instanceof TextView) {
                TextView textView = (TextView) getInputView();
                if (!textView.hasFocus()) {  //当没获取焦点时，重新设置显示文字
                    textView.setText(valueString);
                }
            }
            // Assigned in every case, after any view update, so getValueString reflects the latest
            // call even when the view was left untouched.
            this.valueString = valueString;
        }
    }

    public static class ClassBean extends MyTag {

        private String classCode;
        private String className;
        private String oid;
        private String oprStatus;

        private boolean review;

        public String getClassCode() {
            return classCode;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public boolean isReview() {
            return review;
        }

        public void setReview(boolean review) {
            this.review = review;
        }

        public String getOprStatus() {
            return oprStatus;
        }

        public void setOprStatus(String oprStatus) {
            this.oprStatus = oprStatus;
        }
    }

    /**
     * Relation metadata: kind and multiplicity as int codes, the target class as MclassBean, and
     * the property as MpropertyBean. MpropertyBean can in turn hold an MRelationBean, so the two
     * may form a chain.
     */
    public static class MRelationBean extends MyTag {
        /** 关联属性 */

        private int massociationKindCon;
        private MclassBean mclass;
        private int mmultiplicityTypeCon;
        private MpropertyBean mproperty;

        public int getMassociationKindCon() {
            return massociationKindCon;
        }

        public void setMassociationKindCon(int massociationKindCon) {
            this.massociationKindCon = massociationKindCon;
        }

        public MclassBean getMclass() {
            return mclass;
        }

        public void setMclass(MclassBean mclass) {
            this.mclass = mclass;
        }

        public int getMmultiplicityTypeCon() {
            return mmultiplicityTypeCon;
        }

        public void setMmultiplicityTypeCon(int mmultiplicityTypeCon) {
            this.mmultiplicityTypeCon = mmultiplicityTypeCon;
        }

        public MpropertyBean getMproperty() {
            return mproperty;
        }

        public void setMproperty(MpropertyBean mproperty) {
            this.mproperty = mproperty;
        }

        public static class MclassBean extends MyTag {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Enumeration type that holds its literals as a list of name/id pairs.
     */
    public static class MenumerationTypeBean extends MyTag {
        private List<MenumerationLiteralListBean> menumerationLiteralList;

        public List<MenumerationLiteralListBean> getMenumerationLiteralList() {
            return menumerationLiteralList;
        }

        public void setMenumerationLiteralList(List<MenumerationLiteralListBean> menumerationLiteralList) {
            this.menumerationLiteralList = menumerationLiteralList;
        }

        public static class MenumerationLiteralListBean extends MyTag {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }
    }

    /**
     * Property metadata. InitDataBean.getMproperty may rewrite its nullity flag and name before
     * handing it out.
     */
    public static class MpropertyBean extends MyTag {

        private String code;
        private String name;
        private boolean nullity;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isNullity() {
            return nullity;
        }

        public void setNullity(boolean nullity) {
            this.nullity = nullity;
        }

        private MdataTypeBean mdataType;
        private MRelationBean mrelation;

        public MdataTypeBean getMdataType() {
            return mdataType;
        }

        public void setMdataType(MdataTypeBean mdataType) {
            this.mdataType = mdataType;
        }

        public MRelationBean getMrelation() {
            return mrelation;
        }

        public void setMrelation(MRelationBean mrelation) {
            this.mrelation = mrelation;
        }
    }

    public static class MQueryParams extends MyTag {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A data type code with an optional MenumerationTypeBean that carries literal name/id pairs.
     */
    public static class MdataTypeBean extends MyTag {

        private String code;
        private MenumerationTypeBean menumerationType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public MenumerationTypeBean getMenumerationType() {
            return menumerationType;
        }

        public void setMenumerationType(MenumerationTypeBean menumerationType) {
            this.menumerationType = menumerationType;
        }
    }

    private String label;
    private String propertyPath;
    private String uiType;
    private Object value;
    private AddInfoBean addInfo;
    private MQueryParams mqueryScheme;
    private String nameColor;
    private String lineOid;
    private Object lineParent;
    private MpropertyBean mproperty;

    /**
     * Numeric component type. setMuicomponentTypeCon also derives uiType from it through
     * FieldTypeNames.typeName.
     */
    private short muicomponentTypeCon;
    /**
     * fragment and adapter are transient, so serialization that honours the modifier leaves out
     * these UI references, just as it leaves out inputView.
     */
    private transient Object fragment;
    private boolean readOnly;
    private transient RecyclerView.Adapter adapter;

    /**
     * Compares only propertyPath, using TextUtils.equals, which treats two nulls as equal. Label,
     * value and all other fields are ignored, so a field with path "a.b" equals any other bean
     * with path "a.b".
     */
    @Override
    public boolean equals(Object obj) {
        InitDataBean bean = (InitDataBean) obj;
        return TextUtils.equals(getPropertyPath(), bean.getPropertyPath());
    }

    /**
     * Consistent with equals: beans with equal paths give equal hashes, and a null path hashes to
     * 0, matching how two null paths compare equal.
     */
    @Override
    public int hashCode() {
        return getPropertyPath() == null ? 0 : getPropertyPath().hashCode();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPropertyPath() {
        return propertyPath;
    }

    public void setPropertyPath(String propertyPath) {
        this.propertyPath = propertyPath;
    }

    /**
     * Prefers an explicitly stored uiType. When that is null or empty, it derives the name from
     * muicomponentTypeCon on each call, so a bean filled only with the numeric code still yields a
     * type name.
     */
    public String getUiType() {
        return TextUtils.isEmpty(uiType) ? FieldTypeNames.typeName(muicomponentTypeCon) : uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public MQueryParams getMqueryScheme() {
        return mqueryScheme;
    }

    public void setMqueryScheme(MQueryParams mqueryScheme) {
        this.mqueryScheme = mqueryScheme;
    }

    public Object getFragment() {
        return fragment;
    }

    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getLineOid() {
        return lineOid;
    }

    public void setLineOid(String lineOid) {
        this.lineOid = lineOid;
    }

    public Object getLineParent() {
        return lineParent;
    }

    public void setLineParent(Object lineParent) {
        this.lineParent = lineParent;
    }

    /**
     * Adjusts the MpropertyBean in place before returning it, so the changes persist in that
     * shared object and simply repeat on later calls.
     */
    public MpropertyBean getMproperty() {
        //  增加nullity
        if (mproperty != null
                && mproperty.isNullity()
                && getAddInfo() != null
                && "false".equals(getAddInfo().getNullity())) {
            // Clears the nullity flag only when the property has it set and addInfo's nullity
            // string is exactly "false". A null addInfo, a null string or any other text leaves
            // the flag unchanged.
            mproperty.setNullity(false);
        }

        //  修改name
        if (mproperty != null && !TextUtils.isEmpty(getLabel())) {
            // A non-empty label overrides the property name. For example, label "Amount" with
            // property name "amt" returns a property whose name is now "Amount", and the old name
            // is lost.
            mproperty.setName(getLabel());
        }
        return mproperty;
    }

    public void setMproperty(MpropertyBean mproperty) {
        this.mproperty = mproperty;
    }

    public short getMuicomponentTypeCon() {
        return muicomponentTypeCon;
    }

    /**
     * Overwrites uiType with the derived name, so an earlier setUiType call is lost. To keep a
     * custom type, call setUiType after this setter.
     */
    public void setMuicomponentTypeCon(short muicomponentTypeCon) {
        uiType = FieldTypeNames.typeName(muicomponentTypeCon);
        this.muicomponentTypeCon = muicomponentTypeCon;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
