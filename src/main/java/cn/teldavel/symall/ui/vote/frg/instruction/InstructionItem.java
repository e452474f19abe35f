/*
 * Groups InstructionContent entries under one section title; the list is kept by reference and is
 * null until setItems is called.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

import java.util.List;

public class InstructionItem {
    private List<InstructionContent> items;
    private String title;

    public List<InstructionContent> getItems() {
        return items;
    }

    public void setItems(List<InstructionContent> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
