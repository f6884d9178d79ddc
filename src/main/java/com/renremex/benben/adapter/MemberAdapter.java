/*
 * Shows each member in the same item_member layout as Member2Adapter, but reads the picture from
 * the head_img field instead of an avatar field.
 */
package com.renremex.benben.adapter;

import android.widget.ImageView;

import com.renremex.benben.R;
import com.renremex.benben.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    public MemberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean bean) {
        ImageView ivMember = holder.getView(R.id.iv_avatar);
        // The image is loaded by Glide with the adapter's context, separately from the text
        // binding.
        Glide.with(getContext()).load(bean.getHead_img()).into(ivMember);
        holder.setText(R.id.tv_name, bean.getUser_nickname());
    }
}
