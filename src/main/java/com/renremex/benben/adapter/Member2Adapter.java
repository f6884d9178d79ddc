/*
 * Shows each member as an item_member row: Glide loads the avatar URL into the image view and the
 * nickname is set as text.
 */
package com.renremex.benben.adapter;

import android.widget.ImageView;

import com.renremex.benben.R;
import com.renremex.benben.bean.MemberBean2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Member2Adapter extends BaseQuickAdapter<MemberBean2, BaseViewHolder> {
    public Member2Adapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean2 bean) {
        ImageView ivMember = holder.getView(R.id.iv_avatar);
        // Glide loads asynchronously using the adapter's context, so the picture can appear after
        // the row is bound.
        Glide.with(getContext()).load(bean.getAvatar()).into(ivMember);
        holder.setText(R.id.tv_name, bean.getUser_nickname());
    }
}
