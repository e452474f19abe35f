/*
 * Carries a member's real-name verification data: whether it may still be edited, the ID card
 * number, the real name, and a RuleDTO with rule text. RuleDTO keeps titles and contents as two
 * separate string lists. Nothing makes the two lists the same length, so code that pairs them by
 * index must check both sizes.
 */
package cn.teldavel.symall.ui.mine.autonym.entity;

import java.util.List;

public class AutonymInfo {
    /**
     * False until set, so data without this value reads as not modifiable.
     */
    private boolean modifiable;
    private String idCardNo;
    private String realName;
    private RuleDTO rule;

    public boolean isModifiable() {
        return modifiable;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public RuleDTO getRule() {
        return rule;
    }

    public void setRule(RuleDTO rule) {
        this.rule = rule;
    }

    public static class RuleDTO {
        private List<String> content;
        private List<String> title;

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }
    }
}
