/*
 * Binds one address row: name and phone, the address text with an icon in front when it is the
 * default, a selection marker and an edit button. The selection marker is driven by the owning
 * adapter's mSelectedPosition, read on every bind. Row taps and edit-icon taps go to two separate
 * ResultListeners, each given the row position and AddressInfo; either may be null and is then
 * skipped.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.address;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.AddressInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class AddressListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<AddressInfo, AddressListViewHolder>, AddressInfo> {
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    private ResultListener<AddressInfo> listener;
    private ResultListener<AddressInfo> editListener;

    public AddressListViewHolder(BusinessBaseAdapter<AddressInfo, AddressListViewHolder> adapter, ResultListener<AddressInfo> listener, ResultListener<AddressInfo> editListener) {
        super(adapter);
        this.listener = listener;
        this.editListener = editListener;
    }

    @Override
    public void onBindContentView(int position, AddressInfo data) {
        // Name and phone are joined with no separator, e.g. "Ann" and "5550100" give "Ann5550100".
        tvName.setText(data.getName() + data.getPhone());
        if (data.Is_default()) {
            // The leading space is a placeholder that the ImageSpan below draws as the icon, e.g.
            // "12 Elm St" becomes " 12 Elm St" with the icon over index 0.
            SpannableString spannableString = new SpannableString(" " + data.getAddress());
            Drawable pictureDrawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_address_normal);
            // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size; a drawable's bounds start empty, and without this no icon would appear.
            pictureDrawable.setBounds(0, 0, pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(pictureDrawable, ImageSpan.ALIGN_BASELINE);
            // The span covers only the placeholder at index 0; INCLUSIVE_EXCLUSIVE means text
            // inserted at the start would join the span while text after it would not.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvAddress.setText(spannableString);
        } else {
            // Plain text here also replaces any icon left over when a recycled row last showed a
            // default address.
            tvAddress.setText(data.getAddress());
        }
        // mSelectedPosition is compared with the address id, not the row position, so the marker
        // shows on the row whose id equals that value; INVISIBLE rather than GONE keeps the
        // marker's space so rows stay aligned.
        if (getAdapter().mSelectedPosition == data.getId()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.INVISIBLE);
        }
        // Both listeners are set anew on each bind so a recycled row reports its current position
        // and data.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onCallback(position, data);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });
    }

    /**
     * Stored by onInflateContentView, which must run before onBindContentView since binding sets
     * the row click listener on this view.
     */
    View itemView;

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_address;
    }
}
