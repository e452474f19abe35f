/*
 * Answer to a cancellation request: jumpType names the next page and result carries its text. Both
 * this class and ResultDTO are Serializable, so the whole answer can be handed on to that page as
 * one extra.
 */
package cn.teldavel.symall.ui.member.account_cancel.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 申请注销的结果; jumpType 决定去验证码页还是失败页
 */
public class ApplyCancelResult implements Serializable {

    /**
     * Kept as a plain string; this class attaches no meaning to its values, so the caller's
     * comparisons define them.
     */
    private String jumpType;
    private ResultDTO result;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * 结果内容: 标题(验证码页为手机号)、副标题与不能注销的原因
     */
    public static class ResultDTO implements Serializable {

        private String title;
        private String subTitle;
        /**
         * Left null unless it is set, so readers should check it before iterating.
         */
        private List<String> reasons;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public List<String> getReasons() {
            return reasons;
        }

        public void setReasons(List<String> reasons) {
            this.reasons = reasons;
        }
    }
}
