/*
 * Holds one member row read from JSON: the image path under head_img and the nickname.
 */
package com.renremex.benben.bean;

import com.renremex.benben.base.BasicBean;

public class MemberBean extends BasicBean {

    private String head_img;
    private String user_nickname;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
