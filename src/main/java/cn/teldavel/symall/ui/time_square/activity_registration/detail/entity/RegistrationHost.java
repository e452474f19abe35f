/*
 * Groups the host section: a heading title and the list of code/name rows that
 * RegistrationHostContentAdapter binds. The setter stores the list reference it is given, so later
 * changes to that list show through.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

import java.util.List;

public class RegistrationHost {
    private String title;
    private List<RegistrationHostContent> items;

    public String getTitle() {
        return title;
    }

    public RegistrationHost setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<RegistrationHostContent> getItems() {
        return items;
    }

    public RegistrationHost setItems(List<RegistrationHostContent> items) {
        this.items = items;
        return this;
    }
}
