/*
 * Binds each goods item into a row whose layout id the caller supplies, setting name, price and
 * sales text and loading the thumbnail with Glide.
 */
package com.renremex.benben.adapter;

import android.widget.ImageView;

import com.renremex.benben.R;
import com.renremex.benben.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * The layout passed here must provide every view id that convert reads.
     */
    public GoodsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        holder.setText(R.id.tv_goods_name, bean.getName());
        holder.setText(R.id.tv_price, bean.getShop_price());
        // Concatenating with an empty string turns the sales value into text before it is set.
        holder.setText(R.id.tv_num, "" + bean.getSales());
        Glide.with(getContext()).load(bean.getThumb()).into(ivGoods);
    }
}
