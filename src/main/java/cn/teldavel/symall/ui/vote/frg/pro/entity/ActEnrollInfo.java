/*
 * Holds an enrollment notice made of a message, a show flag and one nested button description.
 * Every setter returns the same instance, so a caller can fill the object in one chained
 * expression.
 */
package cn.teldavel.symall.ui.vote.frg.pro.entity;

public class ActEnrollInfo {

    private String msg;
    private ActEnrollButton button;
    private boolean show;

    public String getMsg() {
        return msg;
    }

    public ActEnrollInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ActEnrollButton getButton() {
        return button;
    }

    public ActEnrollInfo setButton(ActEnrollButton button) {
        this.button = button;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ActEnrollInfo setShow(boolean show) {
        this.show = show;
        return this;
    }

    /**
     * Describes the button: a code, its display text, the vote item id it refers to and a gray
     * flag. Setters chain the same way as the outer class.
     */
    public static class ActEnrollButton {

        /**
         * Three values a caller can compare against getCode(); no code in this class checks them
         * or limits code to them.
         */
        public static final String code_enroll = "enroll";
        public static final String code_enroll_no = "no_enroll";
        public static final String code_view = "view";

        private String code;
        private String word;
        private String voteItemId;
        private boolean gray;

        public String getCode() {
            return code;
        }

        public ActEnrollButton setCode(String code) {
            this.code = code;
            return this;
        }

        public String getWord() {
            return word;
        }

        public ActEnrollButton setWord(String word) {
            this.word = word;
            return this;
        }

        public String getVoteItemId() {
            return voteItemId;
        }

        public ActEnrollButton setVoteItemId(String voteItemId) {
            this.voteItemId = voteItemId;
            return this;
        }

        public boolean isGray() {
            return gray;
        }

        public ActEnrollButton setGray(boolean gray) {
            this.gray = gray;
            return this;
        }
    }

}
