/*
 * Binds goods items into rows of the fixed item_look_live layout, showing name, price and sales
 * count and loading the thumbnail image through Glide.
 */
package com.renremex.benben.adapter;

import android.widget.ImageView;

import com.renremex.benben.R;
import com.renremex.benben.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LookGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public LookGoodsAdapter() {
        super(R.layout.item_look_live);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        holder.setText(R.id.tv_goods_name, bean.getName());
        holder.setText(R.id.tv_price, bean.getShop_price());
        // The empty-string prefix converts the sales value to text before it is shown.
        holder.setText(R.id.tv_num, "" + bean.getSales());
        Glide.with(getContext()).load(bean.getThumb()).into(ivGoods);
    }
}
