/*
 * Holds one member row read from JSON, with the image path under the key avatar.
 */
package com.renremex.benben.bean;

import com.renremex.benben.base.BasicBean;

public class MemberBean2 extends BasicBean {

    private String avatar;
    private String user_nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
