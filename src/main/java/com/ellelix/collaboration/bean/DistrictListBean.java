/*
 * Models a paged district response with four nested static types. The outer class holds status,
 * sessionID and a ResultBean. ResultBean holds a page and a list of DistrictBean rows, and each
 * DistrictBean holds flat String fields plus an AddInfoBean whose valueObject is a DistrictVO.
 * DistrictBean keeps references such as newProject or oldSalesMan as single Strings, while
 * DistrictVO keeps the same names as BaseVO objects and unionSales as a List of them, matching the
 * nested objects in the sample. Nothing keeps the flat and nested copies of a value in agreement.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class DistrictListBean extends MyTag {

    /**
     * result : {"dataList":[{"addInfo":{"valueObject":{"distributeDate":"distributeDate","distributePeople":{"name":"name","oid":"oid","picture":"picture"},"name":"name","newProject":{"name":"name","oid":"oid","picture":"picture"},"newSaleGroup":"newSaleGroup","newSaleMan":{"name":"name","oid":"oid","picture":"picture"},"oid":"oid","oldProject":{"name":"name","oid":"oid","picture":"picture"},"oldSaleGroup":"oldSaleGroup","oldSalesMan":{"name":"name","oid":"oid","picture":"picture"},"saleOpporunity":{"name":"name","oid":"oid","picture":"picture"},"status":"status","unionSales":[{"name":"name","oid":"oid","picture":"picture"}]}},"distributeDate":"distributeDate","distributePeople":"distributePeople","name":"Config.id","newProject":"newProject","newSaleGroup":"newSaleGroup","newSaleMan":"newSaleMan","oid":"oid","oldProject":"oldProject","oldSaleGroup":"oldSaleGroup","oldSalesMan":"oldSalesMan","saleOpporunity":"saleOpporunity","saleOpporunity$$onlyOid":"saleOpporunity$$onlyOid","status":"status","unionSales":"unionSales"}],"page":{"end":true,"first":true,"pageNumber":1,"pageSize":1,"totalPages":1,"totalRows":2}}
     * sessionID : string
     * status : 1
     */
    private ResultBean result;
    private String sessionID;
    /**
     * An int at the wrapper level; the sample shows 1, and no code here interprets it.
     */
    private int status;
    /**
     * Not part of the sample above; as a primitive it reads false until setPersistence runs.
     */
    private boolean persistence;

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
     * Exists only to wrap valueObject, mirroring the addInfo.valueObject nesting in the sample. A
     * row without addInfo returns null from getAddInfo, so reaching the DistrictVO takes two null
     * checks: one on addInfo and one on valueObject.
     */
    public static class AddInfoBean extends MyTag {
        /**
         * valueObject : {"distributeDate":"distributeDate","distributePeople":{"name":"name","oid":"oid","picture":"picture"},"name":"name","newProject":{"name":"name","oid":"oid","picture":"picture"},"newSaleGroup":"newSaleGroup","newSaleMan":{"name":"name","oid":"oid","picture":"picture"},"oid":"oid","oldProject":{"name":"name","oid":"oid","picture":"picture"},"oldSaleGroup":"oldSaleGroup","oldSalesMan":{"name":"name","oid":"oid","picture":"picture"},"saleOpporunity":{"name":"name","oid":"oid","picture":"picture"},"status":"status","unionSales":[{"name":"name","oid":"oid","picture":"picture"}]}
         */
        private DistrictVO valueObject;

        public DistrictVO getValueObject() {
            return valueObject;
        }

        public void setValueObject(DistrictVO valueObject) {
            this.valueObject = valueObject;
        }
    }

    /**
     * Flat view of one row. Every field is a String, including those that DistrictVO stores as
     * BaseVO, so a value such as newSaleMan can differ between this row and its
     * addInfo.valueObject.
     */
    public static class DistrictBean extends MyTag {
        /**
         * addInfo : {"valueObject":{"distributeDate":"distributeDate","distributePeople":{"name":"name","oid":"oid","picture":"picture"},"name":"name","newProject":{"name":"name","oid":"oid","picture":"picture"},"newSaleGroup":"newSaleGroup","newSaleMan":{"name":"name","oid":"oid","picture":"picture"},"oid":"oid","oldProject":{"name":"name","oid":"oid","picture":"picture"},"oldSaleGroup":"oldSaleGroup","oldSalesMan":{"name":"name","oid":"oid","picture":"picture"},"saleOpporunity":{"name":"name","oid":"oid","picture":"picture"},"status":"status","unionSales":[{"name":"name","oid":"oid","picture":"picture"}]}}
         * distributeDate : distributeDate
         * distributePeople : distributePeople
         * name : Config.id
         * newProject : newProject
         * newSaleGroup : newSaleGroup
         * newSaleMan : newSaleMan
         * oid : oid
         * oldProject : oldProject
         * oldSaleGroup : oldSaleGroup
         * oldSalesMan : oldSalesMan
         * saleOpporunity : saleOpporunity
         * saleOpporunity$$onlyOid : saleOpporunity$$onlyOid
         * status : status
         * unionSales : unionSales
         */
        private AddInfoBean addInfo;
        private String distributeDate;
        private String distributePeople;
        /**
         * endDate is not among the sample keys in the doc comment above; its accessors work like
         * the rest, and it stays null when absent.
         */
        private String endDate;
        private String name;
        private String newProject;
        private String newSaleGroup;
        private String newSaleMan;
        private String oid;
        private String oldProject;
        private String oldSaleGroup;
        private String oldSalesMan;
        /**
         * Spelled saleOpporunity to match the sample key; renaming the field or its accessors
         * would stop it matching that key.
         */
        private String saleOpporunity;
        /**
         * The $$ is legal in a Java identifier and keeps the field name identical to the sample
         * key saleOpporunity$$onlyOid. The accessors carry the same $$ in their names.
         */
        private String saleOpporunity$$onlyOid;
        /**
         * A String on the flat row but an int in DistrictVO, so the same key has different types
         * at the two levels. The DistrictVO one reads 0 when unset, and this one reads null.
         */
        private String status;
        /**
         * A single String here but a List of BaseVO in DistrictVO, so this flat row holds the
         * union sales only as one piece of text, not as separate entries.
         */
        private String unionSales;

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        public String getDistributeDate() {
            return distributeDate;
        }

        public String getDistributePeople() {
            return distributePeople;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getNewProject() {
            return newProject;
        }

        public String getNewSaleGroup() {
            return newSaleGroup;
        }

        public String getNewSaleMan() {
            return newSaleMan;
        }

        public String getOid() {
            return oid;
        }

        public String getOldProject() {
            return oldProject;
        }

        public String getOldSaleGroup() {
            return oldSaleGroup;
        }

        public String getOldSalesMan() {
            return oldSalesMan;
        }

        public String getSaleOpporunity() {
            return saleOpporunity;
        }

        public String getSaleOpporunity$$onlyOid() {
            return saleOpporunity$$onlyOid;
        }

        public String getStatus() {
            return status;
        }

        public String getUnionSales() {
            return unionSales;
        }

        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        public void setDistributeDate(String distributeDate) {
            this.distributeDate = distributeDate;
        }

        public void setDistributePeople(String distributePeople) {
            this.distributePeople = distributePeople;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewProject(String newProject) {
            this.newProject = newProject;
        }

        public void setNewSaleGroup(String newSaleGroup) {
            this.newSaleGroup = newSaleGroup;
        }

        public void setNewSaleMan(String newSaleMan) {
            this.newSaleMan = newSaleMan;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOldProject(String oldProject) {
            this.oldProject = oldProject;
        }

        public void setOldSaleGroup(String oldSaleGroup) {
            this.oldSaleGroup = oldSaleGroup;
        }

        public void setOldSalesMan(String oldSalesMan) {
            this.oldSalesMan = oldSalesMan;
        }

        public void setSaleOpporunity(String saleOpporunity) {
            this.saleOpporunity = saleOpporunity;
        }

        public void setSaleOpporunity$$onlyOid(String saleOpporunity$$onlyOid) {
            this.saleOpporunity$$onlyOid = saleOpporunity$$onlyOid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUnionSales(String unionSales) {
            this.unionSales = unionSales;
        }

    }

    /**
     * This class's own ResultBean, distinct from the one in DepartmentPlanListInfoBean. It extends
     * MyTag and is not declared Serializable.
     */
    public static class ResultBean extends MyTag {
        /**
         * dataList : [{"addInfo":{"valueObject":{"distributeDate":"distributeDate","distributePeople":{"name":"name","oid":"oid","picture":"picture"},"name":"name","newProject":{"name":"name","oid":"oid","picture":"picture"},"newSaleGroup":"newSaleGroup","newSaleMan":{"name":"name","oid":"oid","picture":"picture"},"oid":"oid","oldProject":{"name":"name","oid":"oid","picture":"picture"},"oldSaleGroup":"oldSaleGroup","oldSalesMan":{"name":"name","oid":"oid","picture":"picture"},"saleOpporunity":{"name":"name","oid":"oid","picture":"picture"},"status":"status","unionSales":[{"name":"name","oid":"oid","picture":"picture"}]}},"distributeDate":"distributeDate","distributePeople":"distributePeople","name":"Config.id","newProject":"newProject","newSaleGroup":"newSaleGroup","newSaleMan":"newSaleMan","oid":"oid","oldProject":"oldProject","oldSaleGroup":"oldSaleGroup","oldSalesMan":"oldSalesMan","saleOpporunity":"saleOpporunity","saleOpporunity$$onlyOid":"saleOpporunity$$onlyOid","status":"status","unionSales":"unionSales"}]
         * page : {"end":true,"first":true,"pageNumber":1,"pageSize":1,"totalPages":1,"totalRows":2}
         */
        private List<DistrictBean> dataList;
        /**
         * In the sample, page shows pageSize 1, totalPages 1 and totalRows 2. These counters are
         * stored as given, and nothing here checks them against dataList or against each other.
         */
        private PageBean page;

        public List<DistrictBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<DistrictBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }


    }


    /**
     * Nested object view of the row. People, projects and the opportunity are BaseVO objects,
     * which the sample shows with name, oid and picture, and unionSales is a List of them.
     */
    public static class DistrictVO extends MyTag {
        /**
         * distributeDate : distributeDate
         * distributePeople : {"name":"name","oid":"oid","picture":"picture"}
         * name : name
         * newProject : {"name":"name","oid":"oid","picture":"picture"}
         * newSaleGroup : newSaleGroup
         * newSaleMan : {"name":"name","oid":"oid","picture":"picture"}
         * oid : oid
         * oldProject : {"name":"name","oid":"oid","picture":"picture"}
         * oldSaleGroup : oldSaleGroup
         * oldSalesMan : {"name":"name","oid":"oid","picture":"picture"}
         * saleOpporunity : {"name":"name","oid":"oid","picture":"picture"}
         * status : status
         * unionSales : [{"name":"name","oid":"oid","picture":"picture"}]
         */
        private String distributeDate;
        private BaseVO distributePeople;
        private String name;
        private BaseVO newProject;
        private BaseVO newSaleMan;
        private String oid;
        private BaseVO oldProject;
        /**
         * DistrictVO keeps oldSaleGroup but declares no newSaleGroup field, though the sample
         * lists one for this object. The flat DistrictBean has both.
         */
        private String oldSaleGroup;
        private BaseVO oldSalesMan;
        private BaseVO saleOpporunity;
        /**
         * An int here but a String in DistrictBean; it reads 0 until setStatus runs.
         */
        private int status;
        /**
         * A List of BaseVO, with one entry per element of the sample's unionSales array. It is
         * null until set, and the getter returns the same list reference.
         */
        private List<BaseVO> unionSales;

        public String getDistributeDate() {
            return distributeDate;
        }

        public BaseVO getDistributePeople() {
            return distributePeople;
        }

        public String getName() {
            return name;
        }

        public BaseVO getNewProject() {
            return newProject;
        }

        public BaseVO getNewSaleMan() {
            return newSaleMan;
        }

        public String getOid() {
            return oid;
        }

        public BaseVO getOldProject() {
            return oldProject;
        }

        public String getOldSaleGroup() {
            return oldSaleGroup;
        }

        public BaseVO getOldSalesMan() {
            return oldSalesMan;
        }

        public BaseVO getSaleOpporunity() {
            return saleOpporunity;
        }

        public int getStatus() {
            return status;
        }

        public List<BaseVO> getUnionSales() {
            return unionSales;
        }

        public void setDistributeDate(String distributeDate) {
            this.distributeDate = distributeDate;
        }

        public void setDistributePeople(BaseVO distributePeople) {
            this.distributePeople = distributePeople;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewProject(BaseVO newProject) {
            this.newProject = newProject;
        }

        public void setNewSaleMan(BaseVO newSaleMan) {
            this.newSaleMan = newSaleMan;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOldProject(BaseVO oldProject) {
            this.oldProject = oldProject;
        }

        public void setOldSaleGroup(String oldSaleGroup) {
            this.oldSaleGroup = oldSaleGroup;
        }

        public void setOldSalesMan(BaseVO oldSalesMan) {
            this.oldSalesMan = oldSalesMan;
        }

        public void setSaleOpporunity(BaseVO saleOpporunity) {
            this.saleOpporunity = saleOpporunity;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnionSales(List<BaseVO> unionSales) {
            this.unionSales = unionSales;
        }


    }
}
