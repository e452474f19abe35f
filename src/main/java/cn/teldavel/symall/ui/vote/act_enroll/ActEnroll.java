/*
 * Data holder for an enrollment payload nested three levels deep. The outer object has a rule
 * entry and a time entry, each a name/value string pair, plus an info block. That info block pairs
 * a name with a detail object holding an audit message, button text, image, title and a
 * gray-button flag. Every field is plain state that is set and returned as stored, and nothing is
 * derived or checked. An unset nested object therefore reads as null, so callers must check each
 * level before descending, as in getInfo().getDetail().getTitle().
 */
package cn.teldavel.symall.ui.vote.act_enroll;

public class ActEnroll {
    private EnrollRule enrollRule;
    private EnrollTime enrollTime;
    private Info info;

    public EnrollRule getEnrollRule() {
        return enrollRule;
    }

    public void setEnrollRule(EnrollRule enrollRule) {
        this.enrollRule = enrollRule;
    }

    public EnrollTime getEnrollTime() {
        return enrollTime;
    }

    public void setEnrollTime(EnrollTime enrollTime) {
        this.enrollTime = enrollTime;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * A name/value pair; EnrollTime has the same shape but is a separate type, so one cannot be
     * assigned where the other is expected.
     */
    public static class EnrollRule {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class EnrollTime {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Groups a display name with its Detail object; both are independent and may be null.
     */
    public static class Info {
        private Info.Detail detail;
        private String name;

        public Info.Detail getDetail() {
            return detail;
        }

        public void setDetail(Info.Detail detail) {
            this.detail = detail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class Detail {
            private String auditMessage;
            private String buttonWord;
            private String image;
            private String title;
            /**
             * Primitive boolean, so a value that was never set reads as false rather than null.
             */
            private boolean grayButton;

            public String getAuditMessage() {
                return auditMessage;
            }

            public void setAuditMessage(String auditMessage) {
                this.auditMessage = auditMessage;
            }

            public String getButtonWord() {
                return buttonWord;
            }

            public void setButtonWord(String buttonWord) {
                this.buttonWord = buttonWord;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isGrayButton() {
                return grayButton;
            }

            public void setGrayButton(boolean grayButton) {
                this.grayButton = grayButton;
            }
        }
    }
}
