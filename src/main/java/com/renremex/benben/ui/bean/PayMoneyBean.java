/*
 * Holds one recharge amount as shown text plus a selected flag that starts false and changes only
 * through setSelect.
 */
package com.renremex.benben.ui.bean;

import com.renremex.benben.base.BasicBean;

public class PayMoneyBean extends BasicBean {

    private String money;
    private boolean isSelect;

    public PayMoneyBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
