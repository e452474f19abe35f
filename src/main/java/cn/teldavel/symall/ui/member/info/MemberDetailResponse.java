/*
 * Holds a member's profile: id, username, name, contact details, birth, gender, portrait path and
 * whether the account is complete. It is Serializable so screens can pass it along as an extra.
 */
package cn.teldavel.symall.ui.member.info;

import java.io.Serializable;

/**
 * 会员的个人信息
 */
public class MemberDetailResponse implements Serializable {

    /**
     * A boxed Long, so a missing id stays null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    private Long id;
    private String username;
    private String name;
    private String mobile;
    private String email;
    private String birth;
    /**
     * A plain int, so an absent gender reads as 0; nothing here defines what each number means.
     */
    private int gender;
    private String portraitPath;
    /**
     * Defaults to false when never set.
     */
    private boolean accountComplete;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public boolean isAccountComplete() {
        return accountComplete;
    }

    public void setAccountComplete(boolean accountComplete) {
        this.accountComplete = accountComplete;
    }
}
