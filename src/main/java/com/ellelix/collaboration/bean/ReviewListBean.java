/*
 * Holds a nested tree of mutable data objects for a review list. An outer wrapper carries
 * persistence, sessionID and status flags around one ResultBean. That ResultBean pairs a list of
 * InitDataBean entries with a single ValueObjectBean. Every class here only stores and returns
 * values: no method computes, validates or copies anything, so each getter hands back exactly the
 * reference last given to its setter. All classes, nested ones included, extend MyTag and are
 * static, so each can be built on its own without an outer instance. Unset object fields read as
 * null, ints as 0 and booleans as false.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Outer wrapper whose three scalar fields sit beside result, which carries the payload. Callers
 * reach the data through getResult() and must handle null there when no result was set.
 */
public class ReviewListBean extends MyTag {

    /**
     * Starts false and changes only through setPersistence; it is read through isPersistence,
     * following the JavaBeans is-prefix for boolean properties.
     */
    private boolean persistence;
    /**
     * Null until setResult is called; the wrapper keeps a reference to the caller's ResultBean
     * rather than a copy.
     */
    private ResultBean result;
    /**
     * Stored as given, with no format or length check; null until set.
     */
    private String sessionID;
    /**
     * A raw int with no meaning assigned in this class, so checks against particular codes belong
     * to callers; an unset wrapper reports 0.
     */
    private int status;

    /**
     * Returns the stored ResultBean itself, so changes made through the returned object are seen
     * by every holder of this wrapper.
     */
    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Pairs a list of InitDataBean entries with one ValueObjectBean. The two are set
     * independently, and no code here links an entry to any field of the value object.
     */
    public static class ResultBean  extends  MyTag{
        /**
         * The setter stores the caller's list without copying, so later adds or removes on that
         * list show through getInitData; a null argument stays null rather than becoming an empty
         * list.
         */
        private List<InitDataBean> initData;
        /**
         * Single value object, not a list; setting it again replaces the previous reference.
         */
        private ValueObjectBean valueObject;

        /**
         * Callers iterating this must guard against null, since the field starts null and
         * setInitData accepts null.
         */
        public List<InitDataBean> getInitData() {
            return initData;
        }

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setInitData(List<InitDataBean> initData) {
            this.initData = initData;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        /**
         * One entry of initData, with a label, a propertyPath, a seqNum and two nested objects,
         * addInfo and mproperty. The list keeps whatever order it was set with, and nothing here
         * sorts or deduplicates by seqNum or propertyPath.
         */
        public static class InitDataBean  extends  MyTag{
            /**
             * Null when absent, so reading valueString needs a null check on addInfo first.
             */
            private AddInfoBean addInfo;
            private String label;
            private MpropertyBean mproperty;
            /**
             * Plain string kept as given; no parsing into path segments happens here.
             */
            private String propertyPath;
            /**
             * Defaults to 0 when never set, so an unset entry cannot be told apart from one
             * explicitly set to 0.
             */
            private int seqNum;

            public AddInfoBean getAddInfo() {
                return addInfo;
            }

            public String getLabel() {
                return label;
            }

            public MpropertyBean getMproperty() {
                return mproperty;
            }

            public String getPropertyPath() {
                return propertyPath;
            }

            public int getSeqNum() {
                return seqNum;
            }

            public void setAddInfo(AddInfoBean addInfo) {
                this.addInfo = addInfo;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Replaces the whole mproperty subtree, including its mdataType chain, with the given
             * reference.
             */
            public void setMproperty(MpropertyBean mproperty) {
                this.mproperty = mproperty;
            }

            public void setPropertyPath(String propertyPath) {
                this.propertyPath = propertyPath;
            }

            public void setSeqNum(int seqNum) {
                this.seqNum = seqNum;
            }

            /**
             * Holds a single string, valueString. An entry without addInfo yields null from
             * getAddInfo, so reading the string needs null checks at both levels.
             */
            public static class AddInfoBean  extends  MyTag{
                private String valueString;

                public String getValueString() {
                    return valueString;
                }

                public void setValueString(String valueString) {
                    this.valueString = valueString;
                }
            }

            /**
             * Describes the property behind an entry with code, name, a nullity flag and an
             * mdataType object one level deeper.
             */
            public static class MpropertyBean  extends  MyTag{
                private String code;
                private MdataTypeBean mdataType;
                private String name;
                /**
                 * A boolean read through isNullity under the JavaBeans is-prefix; it stays false
                 * until setNullity is called.
                 */
                private boolean nullity;

                public String getCode() {
                    return code;
                }

                /**
                 * May be null; the chain entry to mproperty to mdataType to menumerationType to
                 * its list can be null at any step.
                 */
                public MdataTypeBean getMdataType() {
                    return mdataType;
                }

                public String getName() {
                    return name;
                }

                public boolean isNullity() {
                    return nullity;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setMdataType(MdataTypeBean mdataType) {
                    this.mdataType = mdataType;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNullity(boolean nullity) {
                    this.nullity = nullity;
                }

                /**
                 * Carries a type code and, one level further down, menumerationType, which holds
                 * the literal list.
                 */
                public static class MdataTypeBean  extends  MyTag{
                    /**
                     * Independent of MpropertyBean's own code field; both are plain strings and
                     * nothing here relates them.
                     */
                    private String code;
                    private MenumerationTypeBean menumerationType;

                    public String getCode() {
                        return code;
                    }

                    public MenumerationTypeBean getMenumerationType() {
                        return menumerationType;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setMenumerationType(MenumerationTypeBean menumerationType) {
                        this.menumerationType = menumerationType;
                    }

                    /**
                     * Holds its literals as List<Object>, so element types are unchecked: callers
                     * must test each element with instanceof or cast it, and a wrong cast fails at
                     * run time with ClassCastException.
                     */
                    public static class MenumerationTypeBean  extends  MyTag{
                        /**
                         * The list is stored and returned as the same reference, so setting it
                         * shares the caller's list.
                         */
                        private List<Object> menumerationLiteralList;

                        public List<Object> getMenumerationLiteralList() {
                            return menumerationLiteralList;
                        }

                        public void setMenumerationLiteralList(List<Object> menumerationLiteralList) {
                            this.menumerationLiteralList = menumerationLiteralList;
                        }
                    }
                }
            }
        }

        /**
         * A flat record of values plus six nested objects (applyman, contract, fundName, gestor,
         * project, projectVO) and an attachments list. Money fields such as assignMoney,
         * paidupNAmount, paidupOAmount, paymentPlanNAmount, paymentPlanOAmount and unPayAmount are
         * Strings, so any sum or comparison needs parsing first. No relation between these amounts
         * is computed or checked here, so, for example, unPayAmount is not derived from the plan
         * and paid-up figures.
         */
        public static class ValueObjectBean  extends  MyTag{
            /**
             * Null unless set; reading the applicant's name needs a null check on this object
             * first.
             */
            private ApplymanBean applyman;
            private String assignMoney;
            /**
             * A string separate from ContractBean's own attachmentProperty; setting one leaves the
             * other unchanged.
             */
            private String attachmentProperty;
            /**
             * The list of AttachmentBean elements is shared with the setter's caller rather than
             * copied, and it stays null when never set.
             */
            private List<AttachmentBean> attachments;
            /**
             * audited and status are plain ints with no range defined here; an unset value reads
             * as 0.
             */
            private int audited;
            /**
             * False until set, and read through isComplete.
             */
            private boolean complete;
            private ContractBean contract;
            private FundNameBean fundName;
            private GestorBean gestor;
            /**
             * handlDate and paymentPlanDate are Strings with no format enforced here, so parsing
             * and validation fall to whoever reads them.
             */
            private String handlDate;
            /**
             * month and year are stored independently with no range check, so a value such as 13
             * or 0 passes through unchanged; both read 0 when unset.
             */
            private int month;
            /**
             * Stored as given. ValueObjectBean does not override equals or hashCode, unlike
             * RoomBean, which compares rooms by oid.
             */
            private String oid;
            private String paidupNAmount;
            private String paidupOAmount;
            private String paymentPlanDate;
            private String paymentPlanNAmount;
            private String paymentPlanOAmount;
            private String paymentRemark;
            /**
             * project and projectVO have identical field sets but are separate types, so one
             * cannot be assigned to the other and copying between them must go field by field.
             */
            private ProjectBean project;
            private ProjectVOBean projectVO;
            private int status;
            private String unPayAmount;
            /**
             * vocherSource appears here, on contract and on project as separate ints, and nothing
             * keeps the three in step.
             */
            private int vocherSource;
            /**
             * A String, while ContractBean holds its own voucherID; the two are independent copies
             * of whatever each was set to.
             */
            private String voucherID;
            private int year;

            public ApplymanBean getApplyman() {
                return applyman;
            }

            public String getAssignMoney() {
                return assignMoney;
            }

            public String getAttachmentProperty() {
                return attachmentProperty;
            }

            /**
             * Returns the stored list itself or null, so modifying the result changes this
             * record's attachments.
             */
            public List<AttachmentBean> getAttachments() {
                return attachments;
            }

            public int getAudited() {
                return audited;
            }

            public ContractBean getContract() {
                return contract;
            }

            public FundNameBean getFundName() {
                return fundName;
            }

            public GestorBean getGestor() {
                return gestor;
            }

            public String getHandlDate() {
                return handlDate;
            }

            public int getMonth() {
                return month;
            }

            public String getOid() {
                return oid;
            }

            public String getPaidupNAmount() {
                return paidupNAmount;
            }

            public String getPaidupOAmount() {
                return paidupOAmount;
            }

            public String getPaymentPlanDate() {
                return paymentPlanDate;
            }

            public String getPaymentPlanNAmount() {
                return paymentPlanNAmount;
            }

            public String getPaymentPlanOAmount() {
                return paymentPlanOAmount;
            }

            public String getPaymentRemark() {
                return paymentRemark;
            }

            public ProjectBean getProject() {
                return project;
            }

            public ProjectVOBean getProjectVO() {
                return projectVO;
            }

            public int getStatus() {
                return status;
            }

            public String getUnPayAmount() {
                return unPayAmount;
            }

            public int getVocherSource() {
                return vocherSource;
            }

            public String getVoucherID() {
                return voucherID;
            }

            public int getYear() {
                return year;
            }

            public boolean isComplete() {
                return complete;
            }

            public void setApplyman(ApplymanBean applyman) {
                this.applyman = applyman;
            }

            public void setAssignMoney(String assignMoney) {
                this.assignMoney = assignMoney;
            }

            public void setAttachmentProperty(String attachmentProperty) {
                this.attachmentProperty = attachmentProperty;
            }

            public void setAttachments(List<AttachmentBean> attachments) {
                this.attachments = attachments;
            }

            public void setAudited(int audited) {
                this.audited = audited;
            }

            public void setComplete(boolean complete) {
                this.complete = complete;
            }

            public void setContract(ContractBean contract) {
                this.contract = contract;
            }

            public void setFundName(FundNameBean fundName) {
                this.fundName = fundName;
            }

            public void setGestor(GestorBean gestor) {
                this.gestor = gestor;
            }

            public void setHandlDate(String handlDate) {
                this.handlDate = handlDate;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public void setPaidupNAmount(String paidupNAmount) {
                this.paidupNAmount = paidupNAmount;
            }

            public void setPaidupOAmount(String paidupOAmount) {
                this.paidupOAmount = paidupOAmount;
            }

            public void setPaymentPlanDate(String paymentPlanDate) {
                this.paymentPlanDate = paymentPlanDate;
            }

            public void setPaymentPlanNAmount(String paymentPlanNAmount) {
                this.paymentPlanNAmount = paymentPlanNAmount;
            }

            public void setPaymentPlanOAmount(String paymentPlanOAmount) {
                this.paymentPlanOAmount = paymentPlanOAmount;
            }

            public void setPaymentRemark(String paymentRemark) {
                this.paymentRemark = paymentRemark;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public void setProjectVO(ProjectVOBean projectVO) {
                this.projectVO = projectVO;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnPayAmount(String unPayAmount) {
                this.unPayAmount = unPayAmount;
            }

            public void setVocherSource(int vocherSource) {
                this.vocherSource = vocherSource;
            }

            public void setVoucherID(String voucherID) {
                this.voucherID = voucherID;
            }

            public void setYear(int year) {
                this.year = year;
            }

            /**
             * Holds only a name. GestorBean has the same shape but is a distinct type, so the two
             * are not interchangeable.
             */
            public static class ApplymanBean  extends  MyTag{
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Contract details as a flat set of ints, booleans and three strings:
             * attachmentProperty, title and voucherID. Int fields such as contractKind,
             * contractSource, costType, finalStatus, shareStatus and stampTaxStatus are kept as
             * raw codes, and no meaning for them is defined here.
             */
            public static class ContractBean  extends  MyTag{
                private String attachmentProperty;
                private int contractKind;
                private int contractSource;
                private int costType;
                private boolean dummy;
                private boolean engineeringCheck;
                /**
                 * Held as an int, so it carries whole numbers only, and it reads 0 when never set.
                 */
                private int exchangeRate;
                private int finalStatus;
                private boolean generatePaymentPlan;
                private boolean independence;
                /**
                 * Because these two fields themselves begin with "is", their accessors are
                 * isIsAuthorize/setIsAuthorize and isIsShare/setIsShare, so the JavaBeans property
                 * names are isAuthorize and isShare. Renaming either a field or an accessor
                 * changes the name that any introspection-based mapper sees.
                 */
                private boolean isAuthorize;
                private boolean isShare;
                /**
                 * Plain flag read through isLock; nothing here enforces it when other setters are
                 * called.
                 */
                private boolean lock;
                private int shareStatus;
                private int stampTaxStatus;
                /**
                 * stopContract, subpackageContract, threeParts, unProjectContract and unitContract
                 * are independent booleans, and any combination of them can be set.
                 */
                private boolean stopContract;
                private boolean subpackageContract;
                private boolean threeParts;
                private String title;
                private boolean unProjectContract;
                private boolean unitContract;
                private int vocherSource;
                private String voucherID;

                public String getAttachmentProperty() {
                    return attachmentProperty;
                }

                public int getContractKind() {
                    return contractKind;
                }

                public int getContractSource() {
                    return contractSource;
                }

                public int getCostType() {
                    return costType;
                }

                public int getExchangeRate() {
                    return exchangeRate;
                }

                public int getFinalStatus() {
                    return finalStatus;
                }

                public int getShareStatus() {
                    return shareStatus;
                }

                public int getStampTaxStatus() {
                    return stampTaxStatus;
                }

                public String getTitle() {
                    return title;
                }

                public int getVocherSource() {
                    return vocherSource;
                }

                public String getVoucherID() {
                    return voucherID;
                }

                public boolean isDummy() {
                    return dummy;
                }

                public boolean isEngineeringCheck() {
                    return engineeringCheck;
                }

                public boolean isGeneratePaymentPlan() {
                    return generatePaymentPlan;
                }

                public boolean isIndependence() {
                    return independence;
                }

                /**
                 * Returns the isAuthorize field; the doubled prefix comes from that field's name.
                 */
                public boolean isIsAuthorize() {
                    return isAuthorize;
                }

                public boolean isIsShare() {
                    return isShare;
                }

                public boolean isLock() {
                    return lock;
                }

                public boolean isStopContract() {
                    return stopContract;
                }

                public boolean isSubpackageContract() {
                    return subpackageContract;
                }

                public boolean isThreeParts() {
                    return threeParts;
                }

                public boolean isUnProjectContract() {
                    return unProjectContract;
                }

                public boolean isUnitContract() {
                    return unitContract;
                }

                public void setAttachmentProperty(String attachmentProperty) {
                    this.attachmentProperty = attachmentProperty;
                }

                public void setContractKind(int contractKind) {
                    this.contractKind = contractKind;
                }

                public void setContractSource(int contractSource) {
                    this.contractSource = contractSource;
                }

                public void setCostType(int costType) {
                    this.costType = costType;
                }

                public void setDummy(boolean dummy) {
                    this.dummy = dummy;
                }

                public void setEngineeringCheck(boolean engineeringCheck) {
                    this.engineeringCheck = engineeringCheck;
                }

                public void setExchangeRate(int exchangeRate) {
                    this.exchangeRate = exchangeRate;
                }

                public void setFinalStatus(int finalStatus) {
                    this.finalStatus = finalStatus;
                }

                public void setGeneratePaymentPlan(boolean generatePaymentPlan) {
                    this.generatePaymentPlan = generatePaymentPlan;
                }

                public void setIndependence(boolean independence) {
                    this.independence = independence;
                }

                public void setIsAuthorize(boolean isAuthorize) {
                    this.isAuthorize = isAuthorize;
                }

                public void setIsShare(boolean isShare) {
                    this.isShare = isShare;
                }

                public void setLock(boolean lock) {
                    this.lock = lock;
                }

                public void setShareStatus(int shareStatus) {
                    this.shareStatus = shareStatus;
                }

                public void setStampTaxStatus(int stampTaxStatus) {
                    this.stampTaxStatus = stampTaxStatus;
                }

                public void setStopContract(boolean stopContract) {
                    this.stopContract = stopContract;
                }

                public void setSubpackageContract(boolean subpackageContract) {
                    this.subpackageContract = subpackageContract;
                }

                public void setThreeParts(boolean threeParts) {
                    this.threeParts = threeParts;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUnProjectContract(boolean unProjectContract) {
                    this.unProjectContract = unProjectContract;
                }

                public void setUnitContract(boolean unitContract) {
                    this.unitContract = unitContract;
                }

                public void setVocherSource(int vocherSource) {
                    this.vocherSource = vocherSource;
                }

                public void setVoucherID(String voucherID) {
                    this.voucherID = voucherID;
                }
            }

            /**
             * Pairs a name with inExpenseProperty, an int code that is not interpreted here and
             * defaults to 0.
             */
            public static class FundNameBean  extends  MyTag{
                private int inExpenseProperty;
                private String name;

                public int getInExpenseProperty() {
                    return inExpenseProperty;
                }

                public String getName() {
                    return name;
                }

                public void setInExpenseProperty(int inExpenseProperty) {
                    this.inExpenseProperty = inExpenseProperty;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same single-name shape as ApplymanBean, kept as its own type.
             */
            public static class GestorBean  extends  MyTag{
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Project data: seven booleans, the int codes salesModel and vocherSource, and a name.
             * ProjectVOBean repeats exactly these fields and accessors.
             */
            public static class ProjectBean  extends  MyTag{
                /**
                 * close and projectClosure are two separate booleans, and setting one does not
                 * change the other; projectStrart is likewise independent of both.
                 */
                private boolean close;
                private boolean develop;
                private boolean marketing;
                private String name;
                private boolean projectClosure;
                private boolean projectStrart;
                /**
                 * Int code stored unchanged, reading 0 when unset; no values for it are listed
                 * here.
                 */
                private int salesModel;
                private boolean tenantry;
                private boolean tenement;
                private int vocherSource;

                public String getName() {
                    return name;
                }

                public int getSalesModel() {
                    return salesModel;
                }

                public int getVocherSource() {
                    return vocherSource;
                }

                public boolean isClose() {
                    return close;
                }

                public boolean isDevelop() {
                    return develop;
                }

                public boolean isMarketing() {
                    return marketing;
                }

                public boolean isProjectClosure() {
                    return projectClosure;
                }

                public boolean isProjectStrart() {
                    return projectStrart;
                }

                public boolean isTenantry() {
                    return tenantry;
                }

                public boolean isTenement() {
                    return tenement;
                }

                public void setClose(boolean close) {
                    this.close = close;
                }

                public void setDevelop(boolean develop) {
                    this.develop = develop;
                }

                public void setMarketing(boolean marketing) {
                    this.marketing = marketing;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProjectClosure(boolean projectClosure) {
                    this.projectClosure = projectClosure;
                }

                public void setProjectStrart(boolean projectStrart) {
                    this.projectStrart = projectStrart;
                }

                public void setSalesModel(int salesModel) {
                    this.salesModel = salesModel;
                }

                public void setTenantry(boolean tenantry) {
                    this.tenantry = tenantry;
                }

                public void setTenement(boolean tenement) {
                    this.tenement = tenement;
                }

                public void setVocherSource(int vocherSource) {
                    this.vocherSource = vocherSource;
                }
            }

            /**
             * Duplicates ProjectBean's fields and accessors as a separate type. Changing one
             * class's fields does not affect the other, so both must be edited together to keep
             * the same shape.
             */
            public static class ProjectVOBean  extends  MyTag{
                private boolean close;
                private boolean develop;
                private boolean marketing;
                private String name;
                private boolean projectClosure;
                private boolean projectStrart;
                private int salesModel;
                private boolean tenantry;
                private boolean tenement;
                private int vocherSource;

                public String getName() {
                    return name;
                }

                public int getSalesModel() {
                    return salesModel;
                }

                public int getVocherSource() {
                    return vocherSource;
                }

                public boolean isClose() {
                    return close;
                }

                public boolean isDevelop() {
                    return develop;
                }

                public boolean isMarketing() {
                    return marketing;
                }

                public boolean isProjectClosure() {
                    return projectClosure;
                }

                public boolean isProjectStrart() {
                    return projectStrart;
                }

                public boolean isTenantry() {
                    return tenantry;
                }

                public boolean isTenement() {
                    return tenement;
                }

                public void setClose(boolean close) {
                    this.close = close;
                }

                public void setDevelop(boolean develop) {
                    this.develop = develop;
                }

                public void setMarketing(boolean marketing) {
                    this.marketing = marketing;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProjectClosure(boolean projectClosure) {
                    this.projectClosure = projectClosure;
                }

                public void setProjectStrart(boolean projectStrart) {
                    this.projectStrart = projectStrart;
                }

                public void setSalesModel(int salesModel) {
                    this.salesModel = salesModel;
                }

                public void setTenantry(boolean tenantry) {
                    this.tenantry = tenantry;
                }

                public void setTenement(boolean tenement) {
                    this.tenement = tenement;
                }

                public void setVocherSource(int vocherSource) {
                    this.vocherSource = vocherSource;
                }
            }
        }
    }
}
