/*
 * Holds one cost-subject row as strings, most of them money, counts or rates. Plain setters store
 * these values raw, and the getters pass each numeric value through NumberFormatter.formatAmount
 * on every call, so reading never changes the stored text. The identity getters form a fallback
 * chain: getCode, getAcctCode and getAcctcode fill in for one another, getName picks acctName or
 * subjectName, getFullName builds a label from those two when none was set, and getOid borrows
 * subject. Remarks, dates and other text fields are returned untouched, and the two colour getters
 * return fixed hex literals.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

import com.ellelix.collaboration.utils.NumberFormatter;

import java.util.List;

public class SubjectBean extends MyTag {

    /**
     * code is one of three code fields, with acctcode and acctCode below; getCode falls back to
     * the other two only when this one is null, so an empty string here still wins.
     */
    private String code;
    private String rate;
    private String apportionType;
    private String happenCost;
    private String diff;
    private String diffRate;
    private String dynamicCost;
    private String finalCost;
    private String unHappen;
    private String savings;
    private String overspending;
    private String forbidAmount;
    private String forbidScale;
    private String forbidOut;
    private String forbidOutRate;
    private String preWarnOutRate;
    private String finalbalanceRate;
    private String preWarnAmount;
    private String preWarnScale;
    private String preWarnOut;
    private String adjust;
    private String dynamicColor;
    private String finalColor;
    private String intendCost;
    private String subject;
    private String fullName;

    /**
     * acctcode and acctCode further down differ only in letter case but are separate fields with
     * separate getters, each falling back to getCode when null.
     */
    private String acctcode;
    private String department;
    private String remark;
    private String month;
    private String gestor;
    private String changeCost;
    private String targetCost;

    private String acctCode;
    private String acctName;

    private String currentUnitPrice;
    private String currentCount;
    private String originalUnitPrice;
    private String originalCount;
    private String expectOutBalanceRate;
    private String targetAndAlreadHappenCost;
    private String handDate;

    private String struid;
    private String unit;
    private String oid;
    private String thisFinalUpDiff;
    private String thisFinalUpDiffRate;
    private String expectFinalDiffRemark;
    private String thisFinalUpDiffRemark;
    private String unHappenRemark;
    private String leaf;
    private String adjustMentCostTotal;
    private String unHappenCost;
    private String adjustMentCost;
    private String adjustMentCostCounts;
    private String predictionDate;
    private String adjustRemark;
    private String accountClassify;
    private String adjustCount;
    private String adjustPrice;
    private String subjectName;
    private String origFinalCost;
    private String upDynamicFinal;

    /**
     * Returned as stored, with no formatting, and null when never set.
     */
    private List<DisplayValueBean> displayLists;

    public String getAccountClassify() {
        return accountClassify;
    }

    /**
     * Returns acctCode when set; otherwise getCode, which returns code or, when code is also null,
     * acctCode and acctcode joined. Because acctCode is null on this path, that join yields only
     * acctcode, so with acctCode null, code null and acctcode "6602" this returns "6602". The
     * chain ends because getCode reads the fields directly and never calls back into this getter.
     */
    public String getAcctCode() {
        return acctCode==null?getCode():acctCode;
    }

    public String getAcctName() {
        return acctName;
    }

    /**
     * Mirror of getAcctCode for the lower-case field: with acctcode null and code null it returns
     * acctCode through getCode's join, so acctCode "5001" gives "5001".
     */
    public String getAcctcode() {
        return acctcode==null?getCode():acctcode;
    }

    /**
     * Each read formats the raw adjust string again through NumberFormatter.formatAmount, while
     * the setter stores its input unchanged, so a caller that needs the raw value must keep it
     * itself. The other numeric getters below follow the same pattern.
     */
    public String getAdjust() {
        return NumberFormatter.formatAmount(adjust);
    }

    public String getAdjustCount() {
        return NumberFormatter.formatAmount(adjustCount);
    }

    public String getAdjustMentCost() {
        return NumberFormatter.formatAmount(adjustMentCost);
    }

    public String getAdjustMentCostCounts() {
        return NumberFormatter.formatAmount(adjustMentCostCounts);
    }

    public String getAdjustMentCostTotal() {
        return NumberFormatter.formatAmount(adjustMentCostTotal);
    }

    public String getAdjustPrice() {
        return NumberFormatter.formatAmount(adjustPrice);
    }

    public String getAdjustRemark() {
        return adjustRemark;
    }

    public String getApportionType() {
        return apportionType;
    }

    public String getChangeCost() {
        return NumberFormatter.formatAmount(changeCost);
    }

    /**
     * Worked cases: code "A1" returns "A1". Code null with acctCode "5001" and acctcode null joins
     * to "5001null", and the replace leaves "5001". All three null gives "nullnull", which becomes
     * the empty string rather than null.
     */
    public String getCode() {
        // falls back to the joined account codes, leaving out missing parts
        return code==null?(this.acctCode+this.acctcode).replaceAll("null",""):code;
    }

    public String getCurrentCount() {
        return NumberFormatter.formatAmount(currentCount);
    }

    public String getCurrentUnitPrice() {
        return NumberFormatter.formatAmount(currentUnitPrice);
    }

    public String getDepartment() {
        return department;
    }

    public String getDiff() {
        return NumberFormatter.formatAmount(diff);
    }

    /**
     * Rates go through the same formatAmount call as money amounts, so any scaling or suffix comes
     * from that formatter and not from this class.
     */
    public String getDiffRate() {
        return NumberFormatter.formatAmount(diffRate);
    }

    public List<DisplayValueBean> getDisplayLists() {
        return displayLists;
    }

    public String getDynamicCost() {
        return NumberFormatter.formatAmount(dynamicCost);
    }

    public String getExpectFinalDiffRemark() {
        return expectFinalDiffRemark;
    }

    public String getExpectOutBalanceRate() {
        return NumberFormatter.formatAmount(expectOutBalanceRate);
    }

    public String getFinalCost() {
        return NumberFormatter.formatAmount(finalCost);
    }

    public String getFinalbalanceRate() {
        return NumberFormatter.formatAmount(finalbalanceRate);
    }

    public String getForbidAmount() {
        return NumberFormatter.formatAmount(forbidAmount);
    }

    public String getForbidOut() {
        return NumberFormatter.formatAmount(forbidOut);
    }

    public String getForbidOutRate() {
        return NumberFormatter.formatAmount(forbidOutRate);
    }

    public String getForbidScale() {
        return NumberFormatter.formatAmount(forbidScale);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as unset, so an empty fullName is replaced by a
     * built label: getAcctcode(), a colon, then getName(). For example, acctcode "5001" and
     * acctName "Labour" give "5001:Labour". A non-empty fullName is returned as is.
     */
    public String getFullName() {
        return TextUtils.isEmpty(fullName)?(getAcctcode()+":"+getName()):fullName;
    }

    public String getGestor() {
        return gestor;
    }

    /**
     * Dates are kept and returned as raw text; nothing here parses or formats them.
     */
    public String getHandDate() {
        return handDate;
    }

    public String getHappenCost() {
        return NumberFormatter.formatAmount(happenCost);
    }

    public String getIntendCost() {
        return NumberFormatter.formatAmount(intendCost);
    }

    public String getLeaf() {
        return leaf;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Only null selects the fallback, so an empty acctName is returned as the name. subjectName is
     * used only when acctName was never set or was set to null, and it may itself be null.
     */
    public String getName() {
        return acctName==null?getSubjectName():getAcctName();
    }

    /**
     * As with the other fallbacks, an empty oid is kept; only null switches to subject, which may
     * also be null.
     */
    public String getOid() {
        // falls back to subject when no oid was set
        return oid==null?getSubject():oid;
    }

    public String getOrigFinalCost() {
        return NumberFormatter.formatAmount(origFinalCost);
    }

    public String getOriginalCount() {
        return NumberFormatter.formatAmount(originalCount);
    }

    public String getOriginalUnitPrice() {
        return NumberFormatter.formatAmount(originalUnitPrice);
    }

    public String getOverspending() {
        return NumberFormatter.formatAmount(overspending);
    }

    public String getPreWarnAmount() {
        return NumberFormatter.formatAmount(preWarnAmount);
    }

    public String getPreWarnOut() {
        return NumberFormatter.formatAmount(preWarnOut);
    }

    public String getPreWarnOutRate() {
        return NumberFormatter.formatAmount(preWarnOutRate);
    }

    public String getPreWarnScale() {
        return NumberFormatter.formatAmount(preWarnScale);
    }

    public String getPredictionDate() {
        return predictionDate;
    }

    public String getRate() {
        return NumberFormatter.formatAmount(rate);
    }

    public String getRemark() {
        return remark;
    }

    public String getSavings() {
        return NumberFormatter.formatAmount(savings);
    }

    public String getStruid() {
        return struid;
    }

    /**
     * Besides having its own getter, subject is the value getOid returns when oid is null.
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Read by getName when acctName is null.
     */
    public String getSubjectName() {
        return subjectName;
    }

    public String getTargetAndAlreadHappenCost() {
        return NumberFormatter.formatAmount(targetAndAlreadHappenCost);
    }

    public String getTargetCost() {
        return NumberFormatter.formatAmount(targetCost);
    }

    public String getThisFinalUpDiff() {
        return NumberFormatter.formatAmount(thisFinalUpDiff);
    }

    public String getThisFinalUpDiffRate() {
        return NumberFormatter.formatAmount(thisFinalUpDiffRate);
    }

    public String getThisFinalUpDiffRemark() {
        return thisFinalUpDiffRemark;
    }

    /**
     * unHappen and unHappenCost are separate fields, each formatted on its own read.
     */
    public String getUnHappen() {
        return NumberFormatter.formatAmount(unHappen);
    }

    public String getUnHappenCost() {
        return NumberFormatter.formatAmount(unHappenCost);
    }

    public String getUnHappenRemark() {
        return unHappenRemark;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpDynamicFinal() {
        return NumberFormatter.formatAmount(upDynamicFinal);
    }

    public void setAccountClassify(String accountClassify) {
        this.accountClassify = accountClassify;
    }

    /**
     * Changing acctCode also changes what getCode and getAcctcode return whenever code or acctcode
     * is null.
     */
    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    /**
     * Setting null here makes getName, and with it an unset getFullName, use subjectName.
     */
    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    /**
     * Also feeds getCode's join and the prefix of the label built by getFullName.
     */
    public void setAcctcode(String acctcode) {
        this.acctcode = acctcode;
    }

    public void setAdjust(String adjust) {
        this.adjust = adjust;
    }

    public void setAdjustCount(String adjustCount) {
        this.adjustCount = adjustCount;
    }

    public void setAdjustMentCost(String adjustMentCost) {
        this.adjustMentCost = adjustMentCost;
    }

    public void setAdjustMentCostCounts(String adjustMentCostCounts) {
        this.adjustMentCostCounts = adjustMentCostCounts;
    }

    public void setAdjustMentCostTotal(String adjustMentCostTotal) {
        this.adjustMentCostTotal = adjustMentCostTotal;
    }

    public void setAdjustPrice(String adjustPrice) {
        this.adjustPrice = adjustPrice;
    }

    public void setAdjustRemark(String adjustRemark) {
        this.adjustRemark = adjustRemark;
    }

    public void setApportionType(String apportionType) {
        this.apportionType = apportionType;
    }

    public void setChangeCost(String changeCost) {
        this.changeCost = changeCost;
    }

    /**
     * Passing null turns the account-code fallback in getCode back on; any non-null value, empty
     * included, overrides it.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }

    public void setCurrentUnitPrice(String currentUnitPrice) {
        this.currentUnitPrice = currentUnitPrice;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setDiffRate(String diffRate) {
        this.diffRate = diffRate;
    }

    public void setDisplayLists(List<DisplayValueBean> displayLists) {
        this.displayLists = displayLists;
    }

    public void setDynamicColor(String dynamicColor) {
        this.dynamicColor = dynamicColor;
    }

    public void setDynamicCost(String dynamicCost) {
        this.dynamicCost = dynamicCost;
    }

    public void setExpectFinalDiffRemark(String expectFinalDiffRemark) {
        this.expectFinalDiffRemark = expectFinalDiffRemark;
    }

    public void setExpectOutBalanceRate(String expectOutBalanceRate) {
        this.expectOutBalanceRate = expectOutBalanceRate;
    }

    public void setFinalColor(String finalColor) {
        this.finalColor = finalColor;
    }

    public void setFinalCost(String finalCost) {
        this.finalCost = finalCost;
    }

    public void setFinalbalanceRate(String finalbalanceRate) {
        this.finalbalanceRate = finalbalanceRate;
    }

    public void setForbidAmount(String forbidAmount) {
        this.forbidAmount = forbidAmount;
    }

    public void setForbidOut(String forbidOut) {
        this.forbidOut = forbidOut;
    }

    public void setForbidOutRate(String forbidOutRate) {
        this.forbidOutRate = forbidOutRate;
    }

    public void setForbidScale(String forbidScale) {
        this.forbidScale = forbidScale;
    }

    /**
     * Null or empty makes getFullName build its label from the code and name instead.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGestor(String gestor) {
        this.gestor = gestor;
    }

    public void setHandDate(String handDate) {
        this.handDate = handDate;
    }

    public void setHappenCost(String happenCost) {
        this.happenCost = happenCost;
    }

    public void setIntendCost(String intendCost) {
        this.intendCost = intendCost;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Null makes getOid report subject instead.
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrigFinalCost(String origFinalCost) {
        this.origFinalCost = origFinalCost;
    }

    public void setOriginalCount(String originalCount) {
        this.originalCount = originalCount;
    }

    public void setOriginalUnitPrice(String originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setOverspending(String overspending) {
        this.overspending = overspending;
    }

    public void setPreWarnAmount(String preWarnAmount) {
        this.preWarnAmount = preWarnAmount;
    }

    public void setPreWarnOut(String preWarnOut) {
        this.preWarnOut = preWarnOut;
    }

    public void setPreWarnOutRate(String preWarnOutRate) {
        this.preWarnOutRate = preWarnOutRate;
    }

    public void setPreWarnScale(String preWarnScale) {
        this.preWarnScale = preWarnScale;
    }

    public void setPredictionDate(String predictionDate) {
        this.predictionDate = predictionDate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSavings(String savings) {
        this.savings = savings;
    }

    public void setStruid(String struid) {
        this.struid = struid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTargetAndAlreadHappenCost(String targetAndAlreadHappenCost) {
        this.targetAndAlreadHappenCost = targetAndAlreadHappenCost;
    }

    public void setTargetCost(String targetCost) {
        this.targetCost = targetCost;
    }

    public void setThisFinalUpDiff(String thisFinalUpDiff) {
        this.thisFinalUpDiff = thisFinalUpDiff;
    }

    public void setThisFinalUpDiffRate(String thisFinalUpDiffRate) {
        this.thisFinalUpDiffRate = thisFinalUpDiffRate;
    }

    public void setThisFinalUpDiffRemark(String thisFinalUpDiffRemark) {
        this.thisFinalUpDiffRemark = thisFinalUpDiffRemark;
    }

    public void setUnHappen(String unHappen) {
        this.unHappen = unHappen;
    }

    public void setUnHappenCost(String unHappenCost) {
        this.unHappenCost = unHappenCost;
    }

    public void setUnHappenRemark(String unHappenRemark) {
        this.unHappenRemark = unHappenRemark;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpDynamicFinal(String upDynamicFinal) {
        this.upDynamicFinal = upDynamicFinal;
    }

    /**
     * Returns a fixed hex colour string that does not depend on any data in the row.
     */
    public String getDynamicColor() {
        return "#F86262";
    }

    /**
     * Returns a second fixed hex colour, likewise the same for every row.
     */
    public String getFinalColor() {
        return "#5AD2BF";
    }

}
