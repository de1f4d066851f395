/*
 * Models the response to submitting a reply: an envelope with a session id, an integer status and
 * a persistence flag around one result object describing the stored reply. The result carries the
 * reply text, its own status, audit and publish state, and four nested parties: the replying
 * person, the creator, the company and the replied person. Each party is an oid, name and code
 * triple. All classes are plain getter-setter holders extending MyTag with no logic, so values
 * come out exactly as they were set.
 */
package com.ellelix.collaboration.bean;

public class SubmitReplyResultBean extends MyTag{

    private String sessionID;
    /**
     * Envelope status, separate from the int status inside ResultBean; the two can differ and
     * neither is checked here.
     */
    private int status;
    /**
     * Primitive, so it reads false, and status reads 0, when never set, while the object fields
     * stay null.
     */
    private boolean persistence;
    /**
     * Null until set, so callers must check it before reaching the nested parties.
     */
    private ResultBean result;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance; it holds the details of a
     * single reply.
     */
    public static class ResultBean extends MyTag{

        private String oid;
        /**
         * createTime stays a raw string; no parsing or formatting happens here.
         */
        private String createTime;
        /**
         * The spelling replyPesron is shared by the field and its accessors, and renaming one
         * without the others splits the property name.
         */
        private ReplyPesronBean replyPesron;
        private String replyContent;
        private int status;
        /**
         * audit is kept as free text, while publish is a boolean and status an int, so each state
         * uses a different type.
         */
        private String audit;
        private boolean publish;
        private CreatorBean creator;
        private CompanyBean company;
        private ReplyedPesronBean replyedPesron;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ReplyPesronBean getReplyPesron() {
            return replyPesron;
        }

        public void setReplyPesron(ReplyPesronBean replyPesron) {
            this.replyPesron = replyPesron;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public boolean isPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public ReplyedPesronBean getReplyedPesron() {
            return replyedPesron;
        }

        public void setReplyedPesron(ReplyedPesronBean replyedPesron) {
            this.replyedPesron = replyedPesron;
        }

        /**
         * The four party classes below share the same oid, name and code shape but are distinct
         * types, so an instance of one cannot be assigned where another is expected.
         */
        public static class ReplyPesronBean extends MyTag{

            private String oid;
            private String name;
            private String code;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class CreatorBean extends MyTag{

            private String oid;
            private String name;
            private String code;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class CompanyBean extends MyTag{

            private String oid;
            private String name;
            private String code;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * Same triple as ReplyPesronBean, but stored under the replyedPesron field of ResultBean
         * rather than replyPesron.
         */
        public static class ReplyedPesronBean extends MyTag{

            private String oid;
            private String name;
            private String code;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
