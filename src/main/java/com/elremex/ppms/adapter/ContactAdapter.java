/*
 * Builds contact rows with the recycle_contact_item layout and hands the adapter's
 * ContactOnClickListener straight to each new ContactHolder.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.ContactHolder;

import java.util.List;

public class ContactAdapter extends BaseAdapterRV {
    public ContactAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        ContactHolder contactHolder = new ContactHolder(context, parent
                , this, viewType, R.layout.recycle_contact_item);
        // The listener is copied into a holder only when that holder is created, so holders built
        // before setOnClickListener keep no listener until they are created again.
        if (onClickListener != null) {
            contactHolder.setOnClickListener(onClickListener);
        }
        return contactHolder;
    }

    ContactHolder.ContactOnClickListener onClickListener;
    public void setOnClickListener(ContactHolder.ContactOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
