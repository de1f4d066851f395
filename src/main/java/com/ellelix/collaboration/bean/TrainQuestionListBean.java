package com.ellelix.collaboration.bean;

/**
 * Holder of the TrainQuestionBean type (a training paper), used by ProjectQuestionPaperListBean and
 * passed to OnlineAnswerActivity as the Serializable extra "item". Nothing in the app requests
 * this reply itself, so only the nested type is declared.
 */
public class TrainQuestionListBean extends MyTag {

    /**
     * One training paper. Moved here unchanged from the former top-level
     * TrainQuestionListBean$TrainQuestionBean, which had the same binary name.
     */
    public static class TrainQuestionBean extends MyTag {

        private String oid;
        private String company;
        private String createTime;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;
        private String project;
        private String companyName;
        /**
         * These three are primitive ints, so a value never set reads 0. A zero and an absent value
         * look the same.
         */
        private int surplusTime;
        private int answerCount;
        private int rowindex;

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public int getRowindex() {
            return rowindex;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }
    }
}
