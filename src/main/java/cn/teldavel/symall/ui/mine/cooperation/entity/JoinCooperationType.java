/*
 * Holds a name and an introduction text. Being Serializable, it can be passed through Java
 * serialization, for example as an Intent extra.
 */
package cn.teldavel.symall.ui.mine.cooperation.entity;

import java.io.Serializable;

public class JoinCooperationType implements Serializable {
    private String introduce;
    private String name;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
