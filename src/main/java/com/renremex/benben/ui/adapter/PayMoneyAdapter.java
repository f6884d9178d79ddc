/*
 * Fills the list once, in the constructor, with one PayMoneyBean per string of the pay_money
 * array, in array order. Each row is a bare TextView showing the amount, with money_select as
 * background when its bean is selected and money_normal otherwise.
 */
package com.renremex.benben.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renremex.benben.R;
import com.renremex.benben.adapter.AFinalRecyclerViewAdapter;
import com.renremex.benben.adapter.BaseRecyclerViewHolder;
import com.renremex.benben.ui.bean.PayMoneyBean;

/**
 * The amounts of pay_money; the selected one shows on money_select.
 */
public class PayMoneyAdapter extends AFinalRecyclerViewAdapter<PayMoneyBean> {

    public PayMoneyAdapter(Context context) {
        for (String money : context.getResources().getStringArray(R.array.pay_money)) {
            getList().add(new PayMoneyBean(money));
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_money, parent, false));
    }

    @Override
    protected void onBindView(BaseRecyclerViewHolder holder, PayMoneyBean item) {
        // The root of item_pay_money must be a TextView, or this cast throws ClassCastException.
        TextView tvMoney = (TextView) holder.itemView;
        tvMoney.setText(item.getMoney());
        // Selection lives in the bean, so whoever calls setSelect must also notify the adapter
        // before the color changes.
        tvMoney.setBackgroundResource(item.isSelect() ? R.color.money_select : R.color.money_normal);
    }
}
