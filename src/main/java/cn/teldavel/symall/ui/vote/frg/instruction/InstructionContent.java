/*
 * Title and intro text pair, one entry inside an InstructionItem's list; both are plain strings
 * with no validation.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

public class InstructionContent {
    private String intro;
    private String title;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
