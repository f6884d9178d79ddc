/*
 * Holds one goods row read from JSON by field name: name, price as text, sales count and thumbnail
 * path.
 */
package com.renremex.benben.bean;

import com.renremex.benben.base.BasicBean;

public class GoodsBean extends BasicBean {

    private String name;
    /**
     * Text, so a price such as "99.00" keeps both decimals.
     */
    private String shop_price;
    private int sales;
    private String thumb;

    public String getName() {
        return name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getSales() {
        return sales;
    }

    public String getThumb() {
        return thumb;
    }
}
