package com.applovin.impl.a.a;

import android.content.Intent;
import android.view.View;

import com.dradenex.coloring.crossstitch.ui.purchase.SubscribeActivity;

import app.subscribe.BeanViewHolder;
import app.subscribe.GiftViewHolder;
import app.subscribe.SubViewHolder;

/**
 * The app's click listeners merged into one class (kind picks the case). The store rows: 13 buys
 * the gift row's product, 14 the beans row's product, 15 opens the subscription screen.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13: {
                GiftViewHolder holder = (GiftViewHolder) target;
                holder.viewModel.repository.purchase(holder.activity, holder.binding.titleText);
                break;
            }
            case 14: {
                BeanViewHolder holder = (BeanViewHolder) target;
                holder.viewModel.repository.purchase(holder.activity, holder.binding.text);
                break;
            }
            case 15: {
                SubViewHolder holder = (SubViewHolder) target;
                holder.activity.startActivity(new Intent(holder.activity, SubscribeActivity.class));
                break;
            }
            default:
                throw new IllegalStateException("c_2 kind " + kind);
        }
    }
}
