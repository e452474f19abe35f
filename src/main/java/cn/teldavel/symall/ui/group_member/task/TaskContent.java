/*
 * Holds one task in the task center: a code, three name parts, a description, a button label and a
 * gray-button flag, each with a plain getter and setter and no logic.
 */
package cn.teldavel.symall.ui.group_member.task;

/**
 * 任务中心的一个任务; code 决定点击后去哪里
 */
public class TaskContent {

    private String code;
    private String name;
    /**
     * preName and sufName are stored beside name; no joining of the three is done here.
     */
    private String preName;
    private String sufName;
    private String desc;
    private String buttonWord;
    /**
     * Defaults to false; the flag and buttonWord are set independently, so this class does not
     * keep the label and the gray state consistent.
     */
    private boolean grayButton;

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

    public String getPreName() {
        return preName;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }

    public String getSufName() {
        return sufName;
    }

    public void setSufName(String sufName) {
        this.sufName = sufName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

    public boolean isGrayButton() {
        return grayButton;
    }

    public void setGrayButton(boolean grayButton) {
        this.grayButton = grayButton;
    }
}
